package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** Module pages, paged lists and the push notices the app polls for. */
final class ShellRoutes {

	static void register(final StubServer s) {
		s.on("/action/Module", r -> {
			JSONArray modules = s.data.getJSONArray("Modules");
			for (int i = 0; i < modules.length(); i++)
				if (modules.getJSONObject(i).getInt("ID") == r.intParam("ModuleID"))
					return StubServer.okWith(modules.getJSONObject(i));
			return StubServer.fail("没有这个模块");
		});

		s.on("/action/ArticleList", r -> {
			JSONObject list = s.data.getJSONObject("ArticleLists").optJSONObject(r.param("ListID"));
			if (list == null)
				return StubServer.fail("没有这个列表");
			JSONArray all = list.getJSONArray("Items");
			int size = r.intParam("PageSize") > 0 ? r.intParam("PageSize") : 20;
			int pages = Math.max(1, (all.length() + size - 1) / size);
			int page = Math.max(1, r.intParam("CurrentPage"));
			if (page > pages)
				return StubServer.fail("没有更多了");
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++)
				items.put(all.get(i));
			return StubServer.ok().put("Items", items)
					.put("Paging", new JSONObject().put("CurrentPage", page).put("PageCount", pages));
		});

		s.on("/push/CheckNew", r -> {
			JSONArray notices = s.data.getJSONArray("Notices");
			for (int i = 0; i < notices.length(); i++)
				if (notices.getJSONObject(i).getLong("ID") > Long.parseLong("0" + r.param("LastID")))
					return StubServer.ok().put("Notice", notices.getJSONObject(i));
			return StubServer.ok();
		});
	}
}
