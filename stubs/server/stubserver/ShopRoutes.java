package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shops: a shop's home and the search of its items; the user's cart and its checkout (the
 * delivery address, freight by city, coupons, notes to sellers), which makes one order per shop;
 * the pricing of an order of one item with the best promotion and a coupon; payments of orders by
 * channel, which leave them unpaid until the payment is confirmed; and disputes about orders.
 */
final class ShopRoutes {

	static void register(final StubServer s) {
		s.on("/weshop/shop/wsindex", r -> {
			JSONObject shop = find(s, "ShopHomes", "ID", r.param("ShopID"));
			if (shop == null)
				return StubServer.fail("没有这个店铺");
			return StubServer.ok().put("Name", shop.getString("Name")).put("Logo", shop.optString("Logo"))
					.put("Categories", shop.getJSONArray("Categories"));
		});

		s.on("/weshop/shop/WsSearchItems", r -> {
			if (find(s, "ShopHomes", "ID", r.param("ShopID")) == null)
				return StubServer.fail("没有这个店铺");
			JSONArray found = new JSONArray(), items = s.data.getJSONArray("ShopItems");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				if (item.getInt("ShopID") == r.intParam("ShopID") && (r.intParam("cid") == 0 || item.getInt("CategoryID") == r.intParam("cid"))
						&& (r.param("tag").equals("") || has(item.optJSONArray("Tags"), r.param("tag")))
						&& item.getString("Title").contains(r.param("keywords").trim()))
					found.put(new JSONObject().put("Title", item.getString("Title")).put("Images", new JSONArray().put(image(item)))
							.put("Price", money(item.getDouble("Price"))).put("Action", item.optJSONObject("Action")));
			}
			int size = Math.max(1, r.intParam("PageSize")), page = Math.max(1, r.intParam("CurrentPage"));
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++)
				slice.put(found.get(i));
			return StubServer.ok().put("Items", slice).put("PageInfo",
					new JSONObject().put("CurrentPage", page).put("PageCount", Math.max(1, (found.length() + size - 1) / size)));
		});

		s.on("/weshop/order/WsShopCart", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray groups = new JSONArray();
			double total = 0;
			for (JSONArray lines : byShop(s, r.user).values()) {
				JSONObject shop = find(s, "ShopHomes", "ID", lines.getJSONObject(0).getString("ShopID"));
				JSONArray items = new JSONArray();
				int count = 0;
				double goods = 0;
				for (int i = 0; i < lines.length(); i++) {
					JSONObject line = lines.getJSONObject(i);
					items.put(new JSONObject().put("Title", line.get("Title")).put("Spec", line.get("Spec")).put("Num", line.get("Num"))
							.put("Price", money(line.getDouble("Price"))));
					count += line.getInt("Num");
					goods += line.getDouble("Price") * line.getInt("Num");
				}
				total += goods;
				groups.put(new JSONObject().put("Name", shop.getString("Name")).put("Logo", shop.optString("Logo"))
						.put("Count", "共" + count + "件").put("Total", "小计 " + money(goods).getString("Format")).put("Items", items));
			}
			JSONObject answer = StubServer.ok().put("Groups", groups).put("Total", "合计 " + money(total).getString("Format"));
			return groups.length() == 0 ? answer
					: answer.put("Action", new JSONObject().put("Title", "去结算").put("ActionType", 112).put("KeepHistory", true));
		});

		s.on("/weshop/order/WsShopCartUpdate", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray cart = r.user.getJSONArray("Cart");
			for (int i = 0; i < cart.length(); i++) {
				JSONObject entry = cart.getJSONObject(i);
				if (entry.getInt("ItemID") == r.intParam("ItemID") && entry.optInt("SkuID") == r.intParam("SkuID")) {
					JSONObject line = line(s, entry);
					if (r.intParam("Num") < 1)
						return StubServer.fail("数量至少为1");
					if (line != null && r.intParam("Num") > line.getInt("Stock"))
						return StubServer.fail("库存不足：" + line.getString("Title"));
					entry.put("Num", r.intParam("Num"));
					return StubServer.ok();
				}
			}
			return StubServer.fail("购物车里没有这件商品");
		});

		// a checkout: the cart gets an id and the checkout an identity its submit must bring back
		s.on("/weshop/order/WsOrderCart", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			LinkedHashMap<Integer, JSONArray> shops = byShop(s, r.user);
			if (shops.isEmpty())
				return StubServer.fail("购物车是空的");
			if (r.user.optString("CartID").equals(""))
				r.user.put("CartID", "C" + s.nextId("Cart"));
			r.user.put("OrderIdentity", s.randomDigits(12));
			JSONArray receivers = receivers(s, r.user);
			JSONObject receiver = receivers.length() == 0 ? null : receivers.getJSONObject(0);
			for (int i = 0; i < receivers.length(); i++)
				if (receivers.getJSONObject(i).optBoolean("IsDefault"))
					receiver = receivers.getJSONObject(i);
			JSONArray groups = new JSONArray();
			r.user.put("CouponFees", new JSONObject());
			for (JSONArray lines : shops.values()) {
				JSONObject shop = find(s, "ShopHomes", "ID", lines.getJSONObject(0).getString("ShopID"));
				double goods = 0;
				for (int i = 0; i < lines.length(); i++)
					goods += lines.getJSONObject(i).getDouble("Price") * lines.getJSONObject(i).getInt("Num");
				// coupons are priced against the freight to the address the checkout starts with, also at submit
				JSONObject freight = receiver == null ? null : freight(shop, receiver.getInt("CityID"));
				double fee = freight == null || freight.getInt("Code") != 1 ? 0 : freight.getJSONObject("Fee").getDouble("Value");
				r.user.getJSONObject("CouponFees").put(String.valueOf(shop.getInt("ID")), fee);
				groups.put(new JSONObject().put("ShopID", shop.getInt("ID")).put("Name", shop.getString("Name")).put("Items", lines)
						.put("Subtotal", money(goods).getString("Format")).put("Tag", shop.optString("Tag"))
						.put("Options", new JSONArray().put(new JSONObject().put("Name", "运费").put("Detail", "请选择收货地址")))
						.put("Coupons", coupons(s, r.user, goods, fee)));
			}
			return StubServer.ok().put("CartID", r.user.getString("CartID")).put("OrderIdentity", r.user.getString("OrderIdentity"))
					.put("HasReceiver", receiver != null).put("Receiver", receiver).put("Currency", "¥").put("Groups", groups)
					.put("Action", new JSONObject().put("Title", "继续购物").put("ActionType", 110).put("KeepHistory", true)
							.put("ActionParam", "ShopID=" + groups.getJSONObject(0).getInt("ShopID")));
		});

		s.on("/weshop/order/WsOrderCartYunfeiCalculator", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			if (!r.param("cartId").equals(r.user.optString("CartID")))
				return StubServer.fail("购物车已变化，请重新结算");
			JSONArray items = new JSONArray();
			for (Integer shopId : byShop(s, r.user).keySet())
				items.put(new JSONObject().put("SellerID", shopId).put("Result",
						freight(find(s, "ShopHomes", "ID", String.valueOf(shopId)), r.intParam("cityId"))));
			return StubServer.ok().put("Items", items);
		});

		s.on("/weshop/order/WsOrderCartSubmit", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			if (!r.param("CartID").equals(r.user.optString("CartID")) || !r.param("OrderIdentity").equals(r.user.optString("OrderIdentity")))
				return StubServer.fail("订单已提交，请勿重复提交");
			JSONObject receiver = null;
			JSONArray receivers = receivers(s, r.user);
			for (int i = 0; i < receivers.length(); i++)
				if (receivers.getJSONObject(i).getInt("ID") == r.intParam("ReceiverId"))
					receiver = receivers.getJSONObject(i);
			if (receiver == null)
				return StubServer.fail("请填写收货地址");
			// everything is checked before anything is changed
			JSONArray orders = new JSONArray(), used = new JSONArray();
			for (JSONArray lines : byShop(s, r.user).values()) {
				JSONObject shop = find(s, "ShopHomes", "ID", lines.getJSONObject(0).getString("ShopID"));
				double goods = 0, discount = 0;
				JSONArray items = new JSONArray();
				for (int i = 0; i < lines.length(); i++) {
					JSONObject line = lines.getJSONObject(i), action = product(s, line.getString("ItemID")).optJSONObject("Action");
					if (line.getInt("Num") > line.getInt("Stock"))
						return StubServer.fail("库存不足：" + line.getString("Title"));
					goods += line.getDouble("Price") * line.getInt("Num");
					if (action == null) // an item of the product pages opens its page
						action = new JSONObject().put("Title", line.getString("Title")).put("ActionType", 106).put("ActionParam", "&ItemID=" + line.getInt("ItemID"));
					items.put(new JSONObject().put("ItemID", line.getInt("ItemID")).put("SkuID", line.getInt("SkuID"))
							.put("Title", line.getString("Title")).put("ImageUrl", line.getString("Image")).put("Sku", line.getString("Spec"))
							.put("Price", format(line.getDouble("Price"))).put("Count", line.getInt("Num")).put("Product", action));
				}
				JSONObject freight = freight(shop, receiver.getInt("CityID"));
				if (freight.getInt("Code") != 1)
					return StubServer.fail(shop.getString("Name") + "：" + freight.getString("Message"));
				double fee = freight.getJSONObject("Fee").getDouble("Value");
				String couponId = r.param("counponId_" + shop.getInt("ID"));
				if (!couponId.equals("")) {
					JSONObject coupon = usable(coupons(s, r.user, goods, r.user.getJSONObject("CouponFees").optDouble(String.valueOf(shop.getInt("ID")), fee)), couponId);
					if (coupon == null || has(used, couponId))
						return StubServer.fail("优惠券不可用");
					used.put(couponId);
					discount = coupon.getJSONObject("Amount").getDouble("Value");
				}
				// an order as My orders reads it (MyOrdersRoutes), its Total what paying it charges
				orders.put(new JSONObject().put("UserID", r.user.getInt("ID")).put("State", "WaitPay").put("ShopID", shop.getInt("ID"))
						.put("ShopName", shop.getString("Name")).put("SellerUID", shop.getInt("SellerUID")).put("Lines", items)
						.put("Parcels", new JSONArray()).put("Goods", format(goods))
						.put("Discount", format(discount)).put("Freight", format(fee)).put("Total", format(goods - discount + fee))
						.put("ReceiverID", receiver.getInt("ID")).put("CouponID", couponId)
						.put("Remark", r.param("sellerComment_" + shop.getInt("ID"))).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
			}
			String tids = "";
			double total = 0;
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i).put("ID", s.nextId("Order"));
				order.put("Number", order.getString("Time").replaceAll("\\D", "").substring(0, 8) + String.format("%03d", order.getInt("ID")));
				s.data.getJSONArray("Orders").put(order);
				tids += (i > 0 ? "," : "") + order.getInt("ID");
				total += order.getDouble("Total");
				JSONArray lines = order.getJSONArray("Lines");
				for (int j = 0; j < lines.length(); j++) {
					JSONObject stock = stockOf(s, lines.getJSONObject(j));
					stock.put("Stock", stock.getInt("Stock") - lines.getJSONObject(j).getInt("Count"));
				}
			}
			for (int i = 0; i < used.length(); i++)
				find(s, "Coupons", "ID", used.getString(i)).put("Used", true);
			r.user.put("Cart", new JSONArray()).remove("CartID");
			r.user.remove("OrderIdentity");
			r.user.remove("CouponFees");
			return StubServer.status(true, "订单已提交").put("TIDs", tids).put("NeedPay", total > 0).put("PayTypes", "1,2,3,4,5");
		});

		// buy now: one item priced with the shop's best promotion and the coupon asked for
		s.on("/weshop/order/WsOrderConfirm", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject line = line(s, new JSONObject().put("ItemID", r.intParam("ItemID")).put("SkuID", r.intParam("SkuID"))
					.put("Num", Math.max(1, r.intParam("BuyCount"))));
			if (line == null)
				return StubServer.fail("请选择商品规格");
			if (line.getInt("Num") > line.getInt("Stock"))
				return StubServer.fail("库存不足");
			JSONObject shop = find(s, "ShopHomes", "ID", line.getString("ShopID"));
			double goods = line.getDouble("Price") * line.getInt("Num"), fee = shop.getJSONObject("Freight").getDouble("Fee");
			JSONObject best = null;
			JSONArray promotions = shop.getJSONArray("Promotions");
			for (int i = 0; i < promotions.length(); i++)
				if (goods >= promotions.getJSONObject(i).getDouble("Least")
						&& (best == null || promotions.getJSONObject(i).getDouble("Amount") > best.getDouble("Amount")))
					best = promotions.getJSONObject(i);
			JSONObject promotion = new JSONObject().put("Count", promotions.length());
			if (best != null)
				promotion.put("Selected", new JSONObject().put("ID", best.getInt("ID")).put("Title", best.getString("Title"))
						.put("Amount", format(-best.getDouble("Amount"))));
			JSONArray coupons = coupons(s, r.user, goods, fee);
			JSONObject coupon = usable(coupons, r.param("CouponID"));
			coupon = coupon == null ? coupons.getJSONObject(0) : coupon;
			double off = coupon.getJSONObject("Amount").getDouble("Value");
			double total = goods + fee - off - (best == null ? 0 : best.getDouble("Amount"));
			return StubServer.ok().put("Title", line.getString("Title")).put("Spec", line.getString("Spec"))
					.put("Price", money(line.getDouble("Price"))).put("Quantity", line.getInt("Num")).put("Stock", line.getInt("Stock"))
					.put("Goods", format(goods)).put("Freight", format(fee)).put("Total", format(total)).put("Currency", "¥")
					.put("Promotion", promotion).put("Coupon", new JSONObject().put("Items", coupons).put("Selected",
							new JSONObject().put("ID", coupon.getInt("ID")).put("Title", coupon.getString("Title")).put("Amount", format(-off))))
					.put("Action", new JSONObject().put("Title", "进入店铺").put("ActionType", 110).put("KeepHistory", true)
							.put("ActionParam", "ShopID=" + shop.getInt("ID")));
		});

		s.on("/weshop/order/WsOrderPay", r -> {
			JSONArray orders = orders(s, r);
			if (orders == null)
				return StubServer.fail("请先登录");
			double amount = 0;
			JSONArray ids = new JSONArray();
			for (int i = 0; i < orders.length(); i++)
				if (orders.getJSONObject(i).getString("State").equals("WaitPay")) {
					amount += Double.parseDouble(MyOrdersRoutes.amount(orders.getJSONObject(i)));
					ids.put(orders.getJSONObject(i).getInt("ID"));
				}
			if (ids.length() == 0)
				return StubServer.fail("没有待付款的订单");
			int type = r.intParam("PayType");
			if (type < 1 || type > 5)
				return StubServer.fail("不支持的支付方式");
			String tradeNo = "P" + s.nextId("Payment");
			s.data.getJSONArray("Payments").put(new JSONObject().put("TradeNo", tradeNo).put("Orders", ids).put("UserID", r.user.getInt("ID"))
					.put("PayType", type).put("Amount", format(amount)).put("Paid", false));
			String[] channel = { "", "out_trade_no=\"" + tradeNo + "\"&subject=\"订单" + ids.join(",") + "\"&total_fee=\"" + format(amount) + "\"",
					tradeNo, "/html/webpay.html?TradeNo=" + tradeNo, "/html/webpay.html?TradeNo=" + tradeNo,
					"898110000000001|" + tradeNo + "|" + format(amount) };
			return StubServer.ok().put("OrderID", channel[type]).put("PayParams", tradeNo);
		});

		// orders are paid once a payment of theirs is confirmed (Paid, set by the payment's confirmation)
		s.on("/weshop/order/WsOrderPayCheck", r -> {
			JSONArray orders = orders(s, r);
			if (orders == null)
				return StubServer.fail("请先登录");
			boolean paid = orders.length() > 0;
			JSONArray payments = s.data.getJSONArray("Payments");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				for (int j = 0; j < payments.length(); j++)
					if (payments.getJSONObject(j).optBoolean("Paid") && has(payments.getJSONObject(j).optJSONArray("Orders"), order.getString("ID"))
							&& order.getString("State").equals("WaitPay"))
						order.put("State", "WaitShip");
				paid &= !order.getString("State").equals("WaitPay");
			}
			return StubServer.ok().put("Paid", paid);
		});

		s.on("/weshop/order/WsOrderArgue", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject order = find(s, "Orders", "ID", r.param("OID"));
			if (order == null || order.getInt("UserID") != r.user.getInt("ID"))
				return StubServer.fail("没有这个订单");
			if (r.param("msg").trim().equals(""))
				return StubServer.fail("请填写维权内容");
			order.put("Argue", r.param("msg").trim()).put("State", "Refund");
			return StubServer.status(true, "维权申请已提交");
		});
	}

	/** The first entry of the list under key whose field reads value. */
	private static JSONObject find(StubServer s, String key, String field, String value) throws Exception {
		return AccountRoutes.find(s.data.getJSONArray(key), field, value);
	}

	private static JSONObject money(double value) throws Exception {
		return new JSONObject().put("Value", format(value)).put("Format", "¥" + format(value));
	}

	private static String format(double value) {
		return String.format("%.2f", value);
	}

	private static String image(JSONObject item) throws Exception {
		return item.has("Cover") ? item.getString("Cover")
				: item.optJSONArray("Images") == null ? "/img/item" + item.getInt("ID") + ".png" : item.getJSONArray("Images").getString(0);
	}

	/** An item of the shop lists, or else of the product pages (WsItems): one catalogue by ID. */
	private static JSONObject product(StubServer s, String id) throws Exception {
		JSONObject item = find(s, "ShopItems", "ID", id);
		return item != null ? item : find(s, "WsItems", "ID", id);
	}

	/**
	 * The item or the spec of an item that a cart entry names (SkuID for items with specs). A
	 * product page's specs are a grid of its first spec by its second; the spec's name is made
	 * from both.
	 */
	private static JSONObject stockOf(StubServer s, JSONObject entry) throws Exception {
		JSONObject item = product(s, entry.getString("ItemID"));
		if (item == null || !item.has("Skus"))
			return item;
		JSONArray skus = item.getJSONArray("Skus");
		for (int i = 0; i < skus.length(); i++)
			if (!skus.isNull(i) && skus.getJSONObject(i).getInt("ID") == entry.optInt("SkuID")) {
				JSONObject sku = skus.getJSONObject(i);
				if (item.has("FirstSpec") && !sku.has("Spec")) {
					int columns = item.getJSONArray("SecondSpec").length();
					sku.put("Spec", item.getJSONArray("FirstSpec").getString(i / columns) + " "
							+ item.getJSONArray("SecondSpec").getString(i % columns));
				}
				return sku;
			}
		return null;
	}

	/** A cart entry with its item's shop, title, spec, price, stock and picture; null for none. */
	private static JSONObject line(StubServer s, JSONObject entry) throws Exception {
		JSONObject item = product(s, entry.getString("ItemID")), stock = stockOf(s, entry);
		if (stock == null)
			return null;
		return new JSONObject().put("ItemID", item.getInt("ID")).put("SkuID", entry.optInt("SkuID")).put("Num", entry.getInt("Num"))
				.put("ShopID", item.getInt("ShopID")).put("Title", item.getString("Title")).put("Spec", stock.optString("Spec"))
				.put("Price", stock.getDouble("Price")).put("Stock", stock.getInt("Stock")).put("Image", image(item));
	}

	/** The user's cart lines by shop, in the cart's order. */
	private static LinkedHashMap<Integer, JSONArray> byShop(StubServer s, JSONObject user) throws Exception {
		LinkedHashMap<Integer, JSONArray> shops = new LinkedHashMap<Integer, JSONArray>();
		JSONArray cart = user.getJSONArray("Cart");
		for (int i = 0; i < cart.length(); i++) {
			JSONObject line = line(s, cart.getJSONObject(i));
			if (line != null) {
				shops.putIfAbsent(line.getInt("ShopID"), new JSONArray());
				shops.get(line.getInt("ShopID")).put(line);
			}
		}
		return shops;
	}

	private static JSONArray receivers(StubServer s, JSONObject user) throws Exception {
		JSONArray mine = new JSONArray(), all = s.data.getJSONArray("Receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("UserID") == user.getInt("ID"))
				mine.put(all.getJSONObject(i));
		return mine;
	}

	/** Code 1 with the fee of delivering to city, or 0 where the shop does not deliver. */
	private static JSONObject freight(JSONObject shop, int city) throws Exception {
		JSONObject freight = shop.getJSONObject("Freight");
		if (has(freight.getJSONArray("NoDelivery"), String.valueOf(city)))
			return new JSONObject().put("Code", 0).put("Message", "该地区不配送");
		return new JSONObject().put("Code", 1).put("Message", "快递")
				.put("Fee", money(freight.getJSONObject("Cities").optDouble(String.valueOf(city), freight.getDouble("Fee"))));
	}

	/**
	 * "No coupon", then the user's unused coupons that fit goods (type 1: at least MinOrder) and
	 * the freight (type 3: at most the freight).
	 */
	private static JSONArray coupons(StubServer s, JSONObject user, double goods, double fee) throws Exception {
		JSONArray fit = new JSONArray().put(new JSONObject().put("Type", 0).put("ID", 0).put("Title", "不使用优惠券").put("Selected", true)
				.put("Amount", money(0)).put("Condition", money(0)));
		JSONArray all = s.data.getJSONArray("Coupons");
		for (int i = 0; i < all.length(); i++) {
			JSONObject c = all.getJSONObject(i);
			double least = c.optDouble("MinOrder", 0), amount = c.getDouble("MaxValue");
			if (c.getInt("UserID") == user.getInt("ID") && !c.optBoolean("Used") && !c.has("LogID")
					&& (c.getInt("Type") == 1 && goods >= least || c.getInt("Type") == 3))
				fit.put(new JSONObject().put("Type", c.getInt("Type")).put("ID", c.getInt("ID")).put("Title", c.getString("Title"))
						.put("Amount", money(c.getInt("Type") == 3 && fee > 0 ? Math.min(amount, fee) : amount)).put("Condition", money(least)));
		}
		return fit;
	}

	/** The coupon of id among coupons, not "no coupon"; null for none. */
	private static JSONObject usable(JSONArray coupons, String id) throws Exception {
		JSONObject coupon = AccountRoutes.find(coupons, "ID", id);
		return coupon == null || coupon.getInt("Type") == 0 ? null : coupon;
	}

	/** Whether list holds value (compared as text). */
	private static boolean has(JSONArray list, String value) throws Exception {
		for (int i = 0; list != null && i < list.length(); i++)
			if (list.getString(i).equals(value))
				return true;
		return false;
	}

	/** The user's orders of TID and TIDs ("1,2"); null when no one is signed in. */
	private static JSONArray orders(StubServer s, StubServer.Request r) throws Exception {
		if (r.user == null)
			return null;
		JSONArray mine = new JSONArray();
		for (String id : (r.param("TIDs") + "," + r.param("TID")).split(",")) {
			JSONObject order = find(s, "Orders", "ID", id.trim());
			if (order != null && order.getInt("UserID") == r.user.getInt("ID"))
				mine.put(order);
		}
		return mine;
	}
}
