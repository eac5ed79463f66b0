package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server-described forms: a form's fields and buttons, the options of dependent lists, uploads of
 * the files a form sends, and submissions, which are checked for their required fields and kept.
 */
final class FormRoutes {

	static void register(final StubServer s) {
		s.on("/action/Action", r -> {
			JSONObject entry = find(s.data.getJSONArray("Forms"), r.intParam("ZID"), r.intParam("ActionID"));
			if (entry == null)
				return StubServer.fail("没有这个操作");
			if (!entry.has("Required"))
				return StubServer.okWith(entry);
			JSONObject form = find(s.data.getJSONArray("Forms"), r.intParam("ZID"), entry.getInt("SubmitOf"));
			JSONArray required = entry.getJSONArray("Required");
			for (int i = 0; i < required.length(); i++)
				if (r.param(required.getString(i)).trim().equals("")) {
					JSONObject refusal = StubServer.fail("请填写" + title(form, required.getString(i)));
					refusal.getJSONObject("StatusInfo").put("Actions", entry.optJSONArray("OnRefusal"));
					return refusal;
				}
			JSONObject values = new JSONObject();
			for (String name : r.params.keySet())
				if (!name.matches("(?i)LoginStr|Location|ZID|ActionID|SourceID"))
					values.put(name, r.param(name));
			s.data.getJSONArray("Submissions").put(new JSONObject().put("ActionID", entry.getInt("SubmitOf"))
					.put("SourceID", r.param("SourceID")).put("UserID", r.user == null ? 0 : r.user.getInt("ID"))
					.put("Values", values));
			JSONObject done = StubServer.okWith(entry.getJSONObject("Done"));
			done.getJSONObject("StatusInfo").put("Message", entry.optString("Message"));
			return done;
		});

		s.on("/action/Catalog", r -> {
			JSONObject catalog = s.data.getJSONObject("Catalogs").optJSONObject(r.param("CataLogID"));
			JSONArray items = catalog == null ? null : catalog.optJSONArray(r.param("CataValue"));
			if (items == null)
				return StubServer.fail("没有可选的项");
			return StubServer.ok().put("Items", items);
		});

		s.on("/action/Upload", r -> {
			if (r.body.length == 0)
				return StubServer.fail("文件是空的");
			String id = "F" + s.nextId("File");
			s.uploads.put(id, r.body);
			return StubServer.ok().put("FileID", id);
		});
	}

	private static JSONObject find(JSONArray forms, int zid, int actionId) throws Exception {
		for (int i = 0; i < forms.length(); i++)
			if (forms.getJSONObject(i).getInt("ZID") == zid && forms.getJSONObject(i).getInt("ActionID") == actionId)
				return forms.getJSONObject(i);
		return null;
	}

	private static String title(JSONObject form, String name) throws Exception {
		JSONArray fields = form.getJSONArray("Fields");
		for (int i = 0; i < fields.length(); i++)
			if (fields.getJSONObject(i).getString("Name").equals(name))
				return fields.getJSONObject(i).getString("Title");
		return name;
	}
}
