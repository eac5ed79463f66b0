package stubserver;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Content pages (products, posts, persons) by their zone and action, a post's paged lists, the
 * latest release of the app, logging out, and media files (a short generated tone).
 */
final class DetailRoutes {

	static void register(final StubServer s) {
		s.on("/action/DetailPage", r -> detailPage(s, r));

		s.on("/action/PostList", r -> {
			JSONArray items = s.data.getJSONObject("PostLists").optJSONArray(r.param("ListID"));
			if (items == null)
				return StubServer.fail("没有这个列表");
			int size = Math.max(1, r.intParam("PageSize"));
			int current = Math.max(1, r.intParam("CurrentPage"));
			JSONArray rows = new JSONArray();
			for (int i = (current - 1) * size; i < Math.min(items.length(), current * size); i++)
				rows.put(items.get(i));
			return StubServer.ok().put("Items", rows).put("CurrentPage", current)
					.put("PageCount", (items.length() + size - 1) / size);
		});

		s.on("/utility/Update", r -> {
			JSONObject release = s.data.optJSONObject("Update");
			if (release == null)
				return StubServer.fail("暂无新版本");
			return StubServer.okWith(release);
		});

		s.on("/weshop/login/WsUserLogout", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			s.sessions.remove(r.param("LoginStr"));
			r.user.put("LoginStr", "");
			return StubServer.ok();
		});
	}

	/** A product, post or person page by its zone and action. */
	static JSONObject detailPage(StubServer s, StubServer.Request r) throws Exception {
		JSONArray pages = s.data.getJSONArray("ContentPages");
		for (int i = 0; i < pages.length(); i++) {
			JSONObject p = pages.getJSONObject(i);
			if (p.getInt("ZID") != r.intParam("ZID") || p.getInt("ActionID") != r.intParam("ActionID"))
				continue;
			if (p.optBoolean("LoginRequired") && r.user == null) {
				JSONObject refusal = StubServer.fail("请先登录");
				refusal.getJSONObject("StatusInfo").put("Actions", p.optJSONArray("OnRefusal"));
				return refusal;
			}
			return StubServer.okWith(p);
		}
		return StubServer.fail("没有这个页面");
	}

	/** A one-second 440 Hz tone as 8 kHz 8-bit mono WAV. */
	static byte[] wav() {
		int n = 8000;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes("RIFF".getBytes());
		writeLittleEndian(out, 36 + n);
		out.writeBytes("WAVEfmt ".getBytes());
		writeLittleEndian(out, 16);
		writeLittleEndian(out, 1 | 1 << 16);
		writeLittleEndian(out, 8000);
		writeLittleEndian(out, 8000);
		writeLittleEndian(out, 1 | 8 << 16);
		out.writeBytes("data".getBytes());
		writeLittleEndian(out, n);
		for (int i = 0; i < n; i++)
			out.write(128 + (int) (60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
		return out.toByteArray();
	}

	private static void writeLittleEndian(ByteArrayOutputStream out, int v) {
		out.write(v);
		out.write(v >> 8);
		out.write(v >> 16);
		out.write(v >> 24);
	}
}
