package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Content pages, page by page, reformatted for the phone unless the original is asked for; the
 * settings of the app's site; the popup ad shown before web pages.
 */
final class ContentRoutes {

	static void register(final StubServer s) {
		s.on("/action/ContentPage", r -> {
			JSONObject content = find(s.data.getJSONArray("Contents"), r.intParam("ZID"), r.intParam("ActionID"),
					r.param("SourceID"));
			if (content == null)
				return DetailRoutes.detailPage(s, r);
			JSONArray pages = content.getJSONArray("Pages");
			int page = Math.max(1, r.intParam("CurrentPage"));
			// the first page of a members' content is free to read
			if (content.optBoolean("MembersOnly") && page > 1 && r.user == null) {
				JSONObject refusal = StubServer.fail("请先登录后阅读");
				refusal.getJSONObject("StatusInfo").put("Actions", content.optJSONArray("OnRefusal"));
				return refusal;
			}
			if (page > pages.length())
				return StubServer.fail("没有更多内容了");
			String html = pages.getString(page - 1);
			if (r.intParam("NoOptimize") != 1) {
				// for the phone: no page styles, pictures made at the width asked for
				html = html.replaceAll(" style=\"[^\"]*\"", "");
				if (r.intParam("Width") > 0)
					html = html.replaceAll("src=\"([^\"?]+\\.png)\"", "src=\"$1?W=" + r.intParam("Width") + "\"");
			}
			return StubServer.ok().put("Title", content.getString("Title")).put("OrgURL", content.optString("OrgURL"))
					.put("Items", content.optJSONArray("Items")).put("PageCount", pages.length()).put("Html", html);
		});

		s.on("/action/HtmlMode", r -> StubServer.okWith(s.data.getJSONObject("HtmlMode")));

		s.on("/action/Adv", r -> s.data.has("Adv") ? StubServer.ok().put("Adv", s.data.getJSONObject("Adv")) : StubServer.ok());
	}

	/** The content of action actionId for sourceId, or the action's first content when none is named. */
	private static JSONObject find(JSONArray contents, int zid, int actionId, String sourceId) throws Exception {
		for (int i = 0; i < contents.length(); i++) {
			JSONObject content = contents.getJSONObject(i);
			if (content.getInt("ZID") == zid && content.getInt("ActionID") == actionId
					&& (sourceId.equals("") || content.getString("SourceID").equals(sourceId)))
				return content;
		}
		return null;
	}
}
