package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accounts (login by name or by phone code, register, change password or name), the user's
 * coupons (pages, redeem codes, offered coupons to accept or reject), the user centre with its
 * order counters, personal centres and following, and payments of bills, which stay unpaid.
 */
final class AccountRoutes {

	static void register(final StubServer s) {
		s.on("/passport/UserLogin", r -> {
			JSONObject user = find(s.data.getJSONArray("Users"), "UserName", r.param("u"));
			if (user == null || !user.optString("Password").equals(r.param("p")) || r.param("p").equals(""))
				return StubServer.fail("用户名或密码错误");
			return StubServer.status(true, "登录成功").put("LoginStr", s.newSession(user)).put("UserName", user.getString("UserName"));
		});

		s.on("/passport/UserReg", r -> {
			String name = r.param("UserName").trim();
			if (name.equals("") || r.param("PassWord").equals(""))
				return StubServer.fail("请输入用户名和密码");
			if (!r.param("PassWord").equals(r.param("RePassWord")))
				return StubServer.fail("两次输入的密码不一致");
			if (!r.param("Mobile").equals("") && !r.param("Mobile").matches("\\d{11}"))
				return StubServer.fail("手机号必须是11位数字");
			if (find(s.data.getJSONArray("Users"), "UserName", name) != null)
				return StubServer.fail("用户名已存在");
			JSONObject user = new JSONObject().put("ID", s.nextId("User")).put("UserName", name).put("Password", r.param("PassWord"))
					.put("Phone", r.param("Mobile")).put("Cart", new JSONArray());
			s.data.getJSONArray("Users").put(user);
			return StubServer.status(true, "注册成功").put("LoginStr", s.newSession(user)).put("UserName", name);
		});

		s.on("/passport/UserPswEdit", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			if (!r.user.optString("Password").equals(r.param("OldPassWord")))
				return StubServer.fail("原密码错误");
			if (r.param("NewPassWord").equals(""))
				return StubServer.fail("新密码不能为空");
			r.user.put("Password", r.param("NewPassWord"));
			return StubServer.status(true, "密码修改成功");
		});

		s.on("/passport/UserNameEdit", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			if (!r.user.getString("UserName").equals(r.param("OldUserName")))
				return StubServer.fail("原用户名错误");
			if (r.param("NewUserName").equals(""))
				return StubServer.fail("新用户名不能为空");
			if (find(s.data.getJSONArray("Users"), "UserName", r.param("NewUserName")) != null)
				return StubServer.fail("用户名已存在");
			r.user.put("UserName", r.param("NewUserName"));
			return StubServer.status(true, "用户名修改成功");
		});

		// the code goes "by SMS": it stays in PhoneCodes and is never answered
		s.on("/weshop/login/WsUserLoginSendPhoneCode", r -> {
			if (!r.param("phone").matches("\\d{11}"))
				return StubServer.fail("手机号格式不正确");
			s.data.getJSONObject("PhoneCodes").put(r.param("phone"), s.randomDigits(6));
			return StubServer.status(true, "验证码已发送");
		});

		s.on("/weshop/login/WsUserLoginByPhone", r -> {
			JSONObject codes = s.data.getJSONObject("PhoneCodes");
			if (r.param("code").equals("") || !r.param("code").equals(codes.optString(r.param("phone"))))
				return StubServer.fail("验证码错误");
			codes.remove(r.param("phone"));
			JSONObject user = find(s.data.getJSONArray("Users"), "Phone", r.param("phone"));
			if (user == null) {
				user = new JSONObject().put("ID", s.nextId("User")).put("UserName", r.param("phone")).put("Phone", r.param("phone"))
						.put("Cart", new JSONArray());
				s.data.getJSONArray("Users").put(user);
			}
			return StubServer.status(true, "登录成功").put("LoginStr", s.newSession(user));
		});

		s.on("/weshop/coupon/wsusercouponlist", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray own = new JSONArray(), offered = new JSONArray();
			JSONArray coupons = s.data.getJSONArray("Coupons");
			for (int i = 0; i < coupons.length(); i++) {
				JSONObject c = coupons.getJSONObject(i);
				if (c.getInt("UserID") == r.user.getInt("ID"))
					(c.has("LogID") ? offered : own).put(new JSONObject(c.toString()).put("ID", c.optBoolean("Used") ? 0 : c.getInt("ID")));
			}
			// ft=-2: every coupon, offered ones too, in one list
			if (r.param("ft").equals("-2")) {
				for (int i = 0; i < offered.length(); i++)
					own.put(offered.get(i));
				return StubServer.ok().put("Coupons", own);
			}
			int size = Math.max(1, r.intParam("PageSize")), page = Math.max(1, r.intParam("CurrentPage"));
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(own.length(), page * size); i++)
				slice.put(own.get(i));
			JSONObject answer = StubServer.ok().put("Coupons", slice).put("PageInfo",
					new JSONObject().put("TotalPages", (own.length() + size - 1) / size).put("TotalCount", own.length()));
			return page == 1 ? answer.put("ExtraCoupons", offered) : answer;
		});

		s.on("/weshop/coupon/WsDrawCoupon", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject code = s.data.getJSONObject("CouponCodes").optJSONObject(r.param("key"));
			if (code == null)
				return StubServer.fail("兑换码无效");
			if (code.optBoolean("Used"))
				return StubServer.fail("兑换码已使用");
			code.put("Used", true);
			JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString()).put("ID", s.nextId("Coupon"))
					.put("UserID", r.user.getInt("ID"));
			s.data.getJSONArray("Coupons").put(coupon);
			return StubServer.status(true, "领取成功").put("Coupon", coupon);
		});

		s.on("/weshop/coupon/WsAcceptCoupon", r -> {
			JSONObject coupon = offered(s, r);
			if (coupon == null)
				return StubServer.fail("没有这张优惠券");
			coupon.remove("LogID");
			return StubServer.status(true, "已接受");
		});

		s.on("/weshop/coupon/WsRejectCoupon", r -> {
			JSONObject coupon = offered(s, r);
			if (coupon == null)
				return StubServer.fail("没有这张优惠券");
			JSONArray coupons = s.data.getJSONArray("Coupons");
			for (int i = 0; i < coupons.length(); i++)
				if (coupons.get(i) == coupon)
					coupons.remove(i);
			return StubServer.status(true, "已拒绝");
		});

		s.on("/weshop/order/wsordernumber", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject counts = StubServer.ok();
			for (String state : new String[] { "WaitPay", "WaitShip", "WaitReceive", "WaitComment", "Refund" })
				counts.put(state, 0);
			JSONArray orders = s.data.getJSONArray("Orders");
			for (int i = 0; i < orders.length(); i++)
				if (orders.getJSONObject(i).getInt("UserID") == r.user.getInt("ID"))
					counts.put(orders.getJSONObject(i).getString("State"), counts.optInt(orders.getJSONObject(i).getString("State")) + 1);
			return counts;
		});

		s.on("/weshop/user/WsUserInfo", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			return StubServer.okWith(s.data.getJSONObject("UserCenter")).put("UserName", r.user.getString("UserName"))
					.put("AvatarUrl", r.user.optString("AvatarUrl", "/img/avatar" + r.user.getInt("ID") + ".png"));
		});

		s.on("/weshop/user/WsHomePage", r -> {
			JSONObject user = r.param("hpUid").equals("") ? r.user : find(s.data.getJSONArray("Users"), "ID", r.param("hpUid"));
			if (user == null)
				return StubServer.fail("没有这个用户");
			int fans = 0;
			boolean followed = false;
			JSONArray follows = s.data.getJSONArray("Follows");
			for (int i = 0; i < follows.length(); i++)
				if (follows.getJSONObject(i).getInt("UserID") == user.getInt("ID")) {
					fans++;
					followed |= r.user != null && follows.getJSONObject(i).getInt("FollowerID") == r.user.getInt("ID");
				}
			return StubServer.okWith(s.data.getJSONObject("PersonalCentre")).put("UserID", user.getInt("ID"))
					.put("UserName", user.getString("UserName")).put("Fans", fans).put("Followed", followed);
		});

		s.on("/weshop/user/WsUserFollow", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			if (find(s.data.getJSONArray("Users"), "ID", r.param("UserID")) == null)
				return StubServer.fail("没有这个用户");
			if (r.intParam("UserID") == r.user.getInt("ID"))
				return StubServer.fail("不能关注自己");
			JSONArray follows = s.data.getJSONArray("Follows");
			for (int i = 0; i < follows.length(); i++)
				if (follows.getJSONObject(i).getInt("UserID") == r.intParam("UserID")
						&& follows.getJSONObject(i).getInt("FollowerID") == r.user.getInt("ID"))
					return StubServer.fail("已经关注");
			JSONObject record = new JSONObject().put("ID", s.nextId("Follow")).put("UserID", r.intParam("UserID"))
					.put("FollowerID", r.user.getInt("ID"));
			follows.put(record);
			return StubServer.status(true, "关注成功").put("Record", record);
		});

		// a payment of a bill by one channel; nothing here marks it paid
		s.on("/pay/PayGet", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject bill = s.data.getJSONObject("Bills").optJSONObject(r.param("SourceID"));
			if (bill == null)
				return StubServer.fail("没有这个账单");
			if (r.intParam("PayType") != 1 && r.intParam("PayType") != 2)
				return StubServer.fail("不支持的支付方式");
			String tradeNo = "P" + s.nextId("Payment");
			s.data.getJSONArray("Payments").put(new JSONObject().put("TradeNo", tradeNo).put("Bill", r.param("SourceID"))
					.put("UserID", r.user.getInt("ID")).put("PayType", r.intParam("PayType")).put("Amount", bill.getString("Amount"))
					.put("Paid", false));
			String order = r.intParam("PayType") == 2 ? tradeNo
					: "out_trade_no=\"" + tradeNo + "\"&subject=\"" + bill.getString("Title") + "\"&total_fee=\"" + bill.getString("Amount") + "\"";
			return StubServer.ok().put("OrderID", order).put("PayParams", tradeNo);
		});
	}

	/** The first entry whose key reads value. */
	static JSONObject find(JSONArray list, String key, String value) throws Exception {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).optString(key).equals(value))
				return list.getJSONObject(i);
		return null;
	}

	/** The coupon offered to the user under the request's logId. */
	private static JSONObject offered(StubServer s, StubServer.Request r) throws Exception {
		if (r.user == null || r.param("logId").equals(""))
			return null;
		JSONObject coupon = find(s.data.getJSONArray("Coupons"), "LogID", r.param("logId"));
		return coupon != null && coupon.getInt("UserID") == r.user.getInt("ID") ? coupon : null;
	}
}
