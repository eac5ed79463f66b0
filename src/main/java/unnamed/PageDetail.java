package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The body of a page: its html (post, person), a product's detail, a person's posts and a post's
 * lists (one ActionItem per tab, its sourceId names the list).
 */
public class PageDetail implements Serializable {
	public String html;
	public DetailPayload payload;
	public ArrayList feeds = new ArrayList();
	public ArrayList lists;

	public PageDetail(JSONObject o) {
		html = o.optString("Html");
		if (o.has("Product"))
			payload = new DetailPayload(o);
		JSONArray array = o.optJSONArray("Feeds");
		for (int i = 0; array != null && i < array.length(); i++)
			feeds.add(new FeedItem(array.optJSONObject(i)));
		lists = ActionItem.list(o, "Lists");
	}
}
