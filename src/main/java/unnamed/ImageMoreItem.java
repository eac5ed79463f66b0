package unnamed;

import org.json.JSONObject;

/** A "more" cell that may end a list of pictures; the next page takes its place. */
public class ImageMoreItem extends ImageData {
	public ImageMoreItem(JSONObject o) {
		super(o);
	}
}
