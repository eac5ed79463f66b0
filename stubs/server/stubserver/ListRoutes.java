package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** Removing an entry from a list that allows it (the lists are served by MapShakeRoutes). */
final class ListRoutes {

	static void register(final StubServer s) {
		s.on("/action/ListItemDelete", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray lists = s.data.getJSONArray("Lists");
			for (int i = 0; i < lists.length(); i++) {
				JSONObject list = lists.getJSONObject(i);
				if (list.getInt("ZID") != r.intParam("ZID") || list.getInt("ActionID") != r.intParam("ActionID")
						|| !list.optString("SourceID").equals(r.param("SourceID")))
					continue;
				if (!list.optBoolean("Deletable"))
					return StubServer.fail("这个列表不能删除");
				JSONArray items = list.getJSONArray("Items");
				for (int j = 0; j < items.length(); j++)
					if (items.getJSONObject(j).optString("ID").equals(r.param("ItemID"))) {
						items.remove(j);
						return StubServer.ok();
					}
				return StubServer.fail("没有这一项");
			}
			return StubServer.fail("没有这个列表");
		});
	}
}
