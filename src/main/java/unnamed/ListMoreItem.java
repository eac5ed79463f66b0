package unnamed;

import org.json.JSONObject;

/** A "more" row that may end a list of entries; the next page takes its place. */
public class ListMoreItem extends ListItem {
	public ListMoreItem(JSONObject o) {
		super(o);
	}
}
