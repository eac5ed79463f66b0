package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My orders by state and their detail, operations (cancel, confirm receipt) and parcels; the
 * user's receivers; the area tree (provinces, cities, districts by Parent code); shops near the
 * user with their districts; the posts of the user and of those followed; the message history.
 * An order: ID, UserID, State (WaitPay, WaitShip, WaitReceive, WaitComment, Refund, Cancelled),
 * ShopName, SellerUID, Time, Number, Remark, Lines [ItemID, Title, ImageUrl, Sku, Price, Count,
 * Parcel, Product], Parcels [Company, Number, Events]; the actions of each state are in
 * OrderActions and OrderLineActions ("{id}", "{parcel}" filled in).
 */
final class MyOrdersRoutes {
	private static final String[] STATES = { "", "", "", "WaitPay", "WaitShip", "WaitReceive", "WaitComment", "", "Refund" };

	static void register(final StubServer s) {
		s.on("/weshop/order/WsMyOrders", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			int filter = r.intParam("FilterType");
			if (filter < 0 || filter >= STATES.length || (filter > 0 && STATES[filter].equals("")))
				return StubServer.fail("没有这种订单");
			JSONArray own = new JSONArray();
			JSONArray orders = s.data.getJSONArray("Orders");
			for (int i = orders.length() - 1; i >= 0; i--) {
				JSONObject o = orders.getJSONObject(i);
				if (o.getInt("UserID") == r.user.getInt("ID") && (filter == 0 || o.getString("State").equals(STATES[filter])))
					own.put(o);
			}
			int size = Math.max(1, r.intParam("PageSize")), page = Math.max(1, r.intParam("CurrentPage"));
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(own.length(), page * size); i++) {
				JSONObject o = own.getJSONObject(i);
				JSONArray items = new JSONArray();
				JSONArray lines = o.getJSONArray("Lines");
				for (int j = 0; j < lines.length(); j++)
					items.put(new JSONObject().put("ImageUrl", lines.getJSONObject(j).getString("ImageUrl"))
							.put("Title", lines.getJSONObject(j).getString("Title"))
							.put("ItemID", lines.getJSONObject(j).getInt("ItemID")).put("OrderID", o.getInt("ID")));
				slice.put(new JSONObject().put("ID", o.getInt("ID")).put("Title", o.getString("ShopName"))
						.put("PriceText", "实付：¥" + amount(o)).put("Time", o.getString("Time"))
						.put("SellerUID", o.getInt("SellerUID")).put("Items", items)
						.put("Actions", actions(s, "OrderActions", o, 0)));
			}
			return StubServer.ok().put("Orders", slice);
		});

		s.on("/weshop/order/WsOrderDetail", r -> {
			JSONObject o = order(s, r);
			if (o == null)
				return StubServer.fail("没有这个订单");
			JSONArray items = new JSONArray();
			JSONArray lines = o.getJSONArray("Lines");
			int count = 0;
			for (int j = 0; j < lines.length(); j++) {
				JSONObject line = lines.getJSONObject(j);
				count += line.getInt("Count");
				items.put(new JSONObject(line.toString()).put("Price", "¥" + line.getString("Price"))
						.put("Actions", actions(s, "OrderLineActions", o, line.optInt("Parcel"))));
			}
			items.put(new JSONObject());
			return StubServer.ok().put("Actions", actions(s, "OrderActions", o, 0)).put("Items", items)
					.put("Summary", new JSONObject().put("Amount", "¥" + amount(o)).put("Count", "共" + count + "件")
							.put("Number", "订单号：" + o.getString("Number")))
					.put("RemarkInfo", new JSONObject().put("Label", "买家留言：").put("Remark", o.optString("Remark")));
		});

		s.on("/weshop/order/WsOrderOperate", r -> {
			JSONObject o = order(s, r);
			if (o == null)
				return StubServer.fail("没有这个订单");
			String op = r.param("Op");
			if (op.equals("Cancel") && o.getString("State").equals("WaitPay")) {
				o.put("State", "Cancelled");
				return StubServer.status(true, "订单已取消");
			}
			if (op.equals("Receive") && o.getString("State").equals("WaitReceive")) {
				o.put("State", "WaitComment");
				return StubServer.status(true, "已确认收货");
			}
			return StubServer.fail("订单状态已变化，不能这样操作");
		});

		s.on("/weshop/order/WsOrderLogistic", r -> {
			JSONObject o = order(s, r);
			if (o == null)
				return StubServer.fail("没有这个订单");
			JSONArray parcels = o.getJSONArray("Parcels");
			int parcel = Math.max(1, r.intParam("Parcel"));
			if (parcel > parcels.length())
				return StubServer.fail("订单尚未发货");
			JSONArray tabs = new JSONArray();
			for (int i = 1; i <= parcels.length(); i++)
				tabs.put(new JSONObject().put("Title", "包裹" + i).put("ActionType", 122)
						.put("ActionParam", "OrderID=" + o.getInt("ID") + "&Parcel=" + i));
			return StubServer.okWith(parcels.getJSONObject(parcel - 1)).put("Parcels", tabs).put("Selected", parcel - 1);
		});

		s.on("/weshop/user/WsReceiverList", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray own = new JSONArray();
			JSONArray all = s.data.getJSONArray("Receivers");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("UserID") == r.user.getInt("ID"))
					own.put(new JSONObject(all.getJSONObject(i).toString()).put("FullAddress", fullAddress(s, all.getJSONObject(i))));
			return StubServer.ok().put("Receivers", own);
		});

		s.on("/weshop/user/WsReceiverAdd", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject receiver = new JSONObject().put("UserID", r.user.getInt("ID"));
			String refusal = fill(s, r, receiver);
			if (refusal != null)
				return StubServer.fail(refusal);
			receiver.put("ID", s.nextId("Receiver"));
			s.data.getJSONArray("Receivers").put(receiver);
			return StubServer.status(true, "已保存").put("ReceiverID", receiver.getInt("ID"));
		});

		s.on("/weshop/user/WsReceiverUpdate", r -> {
			JSONObject receiver = r.user == null ? null : AccountRoutes.find(s.data.getJSONArray("Receivers"), "ID", r.param("ID"));
			if (receiver == null || receiver.getInt("UserID") != r.user.getInt("ID"))
				return StubServer.fail("没有这个收货地址");
			String refusal = fill(s, r, receiver);
			return refusal != null ? StubServer.fail(refusal) : StubServer.status(true, "已保存");
		});

		s.on("/weshop/user/WsAreaList", r -> {
			JSONArray children = new JSONArray();
			JSONArray areas = s.data.getJSONArray("Areas");
			for (int i = 0; i < areas.length(); i++)
				if (areas.getJSONObject(i).getInt("Parent") == r.intParam("Code"))
					children.put(new JSONObject(areas.getJSONObject(i).toString()).put("ID", areas.getJSONObject(i).getInt("Code")));
			if (r.intParam("Code") != 1 && area(s, r.intParam("Code")) == null)
				return StubServer.fail("没有这个地区");
			return StubServer.ok().put("Areas", children);
		});

		s.on("/weshop/shoploc/WsLocList", r -> {
			JSONArray shops = s.data.getJSONArray("AroundShops");
			JSONArray found = new JSONArray(), districts = new JSONArray();
			String seen = ",";
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if (!seen.contains("," + shop.getInt("District") + ",")) {
					seen += shop.getInt("District") + ",";
					JSONObject district = area(s, shop.getInt("District"));
					districts.put(new JSONObject().put("ID", district.getInt("Code")).put("Code", district.getInt("Code"))
							.put("Name", district.getString("Name")));
				}
				if ((r.intParam("DistrictID") == 0 || shop.getInt("District") == r.intParam("DistrictID"))
						&& shop.getString("Name").contains(r.param("Keyword")))
					found.put(new JSONObject(shop.toString()).put("Distance", MapShakeRoutes.distance(r.param("Location"), shop)));
			}
			int size = Math.max(1, r.intParam("PageSize")), page = Math.max(1, r.intParam("CurrentPage"));
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++)
				slice.put(found.get(i));
			JSONObject district = area(s, r.intParam("DistrictID"));
			return StubServer.ok().put("Shops", slice).put("Districts", districts)
					.put("PageInfo", new JSONObject().put("CurrentPage", page).put("TotalPages", (found.length() + size - 1) / size))
					.put("Filter", "周边商店" + (district == null ? "" : "·" + district.getString("Name"))
							+ (r.param("Keyword").equals("") ? "" : "·" + r.param("Keyword")));
		});

		s.on("/weshop/shoploc/wslocdetails", r -> {
			JSONObject shop = AccountRoutes.find(s.data.getJSONArray("AroundShops"), "ID", r.param("locId"));
			return shop == null ? StubServer.fail("没有这个商店") : StubServer.ok().put("Detail", shop);
		});

		s.on("/weshop/user/WsFriendDynamic", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			String followed = "," + r.user.getInt("ID") + ",";
			JSONArray follows = s.data.getJSONArray("Follows");
			for (int i = 0; i < follows.length(); i++)
				if (follows.getJSONObject(i).getInt("FollowerID") == r.user.getInt("ID"))
					followed += follows.getJSONObject(i).getInt("UserID") + ",";
			JSONArray posts = s.data.getJSONArray("Dynamics"), shown = new JSONArray();
			for (int i = posts.length() - 1; i >= 0; i--)
				if (followed.contains("," + posts.getJSONObject(i).getInt("UserID") + ",")) {
					JSONObject author = AccountRoutes.find(s.data.getJSONArray("Users"), "ID", posts.getJSONObject(i).getString("UserID"));
					shown.put(new JSONObject(posts.getJSONObject(i).toString()).put("UserName", author.getString("UserName"))
							.put("AvatarUrl", author.optString("AvatarUrl", "/img/avatar" + author.getInt("ID") + ".png")));
				}
			return StubServer.ok().put("Dynamics", shown);
		});

		s.on("/weshop/user/WsMessageHistory", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray messages = s.data.getJSONArray("Messages"), own = new JSONArray();
			for (int i = messages.length() - 1; i >= 0; i--) {
				JSONObject m = messages.getJSONObject(i);
				if (m.getInt("FromUID") == r.user.getInt("ID") || m.getInt("ToUID") == r.user.getInt("ID"))
					own.put(new JSONObject(m.toString()).put("From",
							AccountRoutes.find(s.data.getJSONArray("Users"), "ID", m.getString("FromUID")).getString("UserName")));
			}
			return StubServer.ok().put("Messages", own);
		});
	}

	/** The user's order of the request's OrderID. */
	private static JSONObject order(StubServer s, StubServer.Request r) throws Exception {
		JSONObject o = r.user == null ? null : AccountRoutes.find(s.data.getJSONArray("Orders"), "ID", r.param("OrderID"));
		return o != null && o.getInt("UserID") == r.user.getInt("ID") ? o : null;
	}

	/** What the order costs: its Total (goods, freight and coupon) where it has one, else the sum of its lines. */
	static String amount(JSONObject o) throws Exception {
		if (o.has("Total"))
			return o.getString("Total");
		double sum = 0;
		JSONArray lines = o.getJSONArray("Lines");
		for (int i = 0; i < lines.length(); i++)
			sum += Double.parseDouble(lines.getJSONObject(i).getString("Price")) * lines.getJSONObject(i).getInt("Count");
		return String.format("%.2f", sum);
	}

	/** The actions of the order's state from the list under key, for order o and its parcel. */
	private static JSONArray actions(StubServer s, String key, JSONObject o, int parcel) throws Exception {
		JSONArray list = s.data.getJSONObject(key).optJSONArray(o.getString("State"));
		return new JSONArray((list == null ? "[]" : list.toString()).replace("{id}", "" + o.getInt("ID"))
				.replace("{parcel}", "" + parcel));
	}

	private static JSONObject area(StubServer s, int code) throws Exception {
		return AccountRoutes.find(s.data.getJSONArray("Areas"), "Code", "" + code);
	}

	private static String fullAddress(StubServer s, JSONObject receiver) throws Exception {
		return area(s, receiver.getInt("ProvinceID")).getString("Name") + " " + area(s, receiver.getInt("CityID")).getString("Name")
				+ " " + area(s, receiver.getInt("DistrictID")).getString("Name") + " " + receiver.getString("Address");
	}

	/** Puts the request's receiver fields on receiver, or tells which rule they break. */
	private static String fill(StubServer s, StubServer.Request r, JSONObject receiver) throws Exception {
		JSONObject district = area(s, r.intParam("District")), city = area(s, r.intParam("City"));
		if (district == null || city == null || district.getInt("Parent") != city.getInt("Code")
				|| city.getInt("Parent") != r.intParam("Province"))
			return "请选择省、市、区";
		if (r.param("address").trim().equals("") || r.param("receiverName").trim().equals(""))
			return "请填写地址和收货人";
		if (!r.param("mobileNumber").matches("1\\d{10}"))
			return "手机号码不正确";
		receiver.put("ProvinceID", r.intParam("Province")).put("CityID", r.intParam("City")).put("DistrictID", r.intParam("District"))
				.put("Address", r.param("address")).put("ReceiverName", r.param("receiverName"))
				.put("MobileNumber", r.param("mobileNumber")).put("PostCode", r.param("postCode"));
		JSONArray all = s.data.getJSONArray("Receivers");
		for (int i = 0; r.param("IsDefault").equals("true") && i < all.length(); i++)
			if (all.getJSONObject(i).getInt("UserID") == receiver.getInt("UserID"))
				all.getJSONObject(i).put("IsDefault", false);
		receiver.put("IsDefault", r.param("IsDefault").equals("true"));
		return null;
	}
}
