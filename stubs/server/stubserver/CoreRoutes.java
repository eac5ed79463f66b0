package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/** Home content, the device's automatic account, the session check and the cart count. */
final class CoreRoutes {

	static void register(final StubServer s) {
		s.on("/action/Home", r -> StubServer.okWith(s.data.getJSONObject("Home")));

		s.on("/action/ActionItems", r -> {
			for (JSONArray groups : new JSONArray[] { s.data.getJSONObject("Home").getJSONArray("Groups"), s.data.getJSONArray("ActionGroups") })
				for (int i = 0; i < groups.length(); i++)
					if (groups.getJSONObject(i).getInt("ID") == r.intParam("GroupID"))
						return StubServer.okWith(groups.getJSONObject(i));
			return StubServer.fail("没有这个分组");
		});

		s.on("/passport/UserRegAuto", r -> {
			if (r.param("DevName").equals(""))
				return StubServer.fail("缺少设备名");
			int id = s.nextId("User");
			JSONObject user = new JSONObject().put("ID", id).put("UserName", "guest" + id)
					.put("Password", s.randomDigits(6)).put("DevName", r.param("DevName")).put("Cart", new JSONArray());
			s.data.getJSONArray("Users").put(user);
			String token = s.newSession(user);
			return StubServer.status(true, "设备注册成功").put("LoginStr", token).put("UserName", user.getString("UserName"))
					.put("Password", user.getString("Password"));
		});

		s.on("/weshop/login/WsUserLoginCheck", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			return StubServer.ok().put("UserID", r.user.getInt("ID")).put("UserName", r.user.getString("UserName"))
					.put("UserKey", Integer.toHexString(("user" + r.user.getInt("ID")).hashCode()));
		});

		s.on("/weshop/order/WsShopCartListSimple", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray cart = r.user.getJSONArray("Cart");
			int count = 0;
			for (int i = 0; i < cart.length(); i++)
				count += cart.getJSONObject(i).getInt("Num");
			return StubServer.ok().put("Count", count);
		});
	}
}
