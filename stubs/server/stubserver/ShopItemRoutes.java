package stubserver;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shop products: a product's page with its specs, SKUs, seller and the user's favourite,
 * adding it to the user's cart, favourites, comments and reviews (paged, posted, answered, liked,
 * deleted), picture uploads, and rating a received order.
 */
final class ShopItemRoutes {

	static void register(final StubServer s) {
		s.on("/weshop/item/WsItemDetail", r -> {
			JSONObject item = item(s, r.intParam("ItemID"));
			if (item == null)
				return StubServer.fail("商品不存在");
			JSONObject page = StubServer.okWith(item);
			JSONObject favorite = new JSONObject().put("Target", new JSONObject().put("ID", item.getInt("ID")));
			JSONObject record = r.user == null ? null : favorite(s, r.user.getInt("ID"), item.getInt("ID"));
			page.put("Favorite", favorite.put("Favorited", record != null).put("Record", record));
			JSONArray latest = new JSONArray();
			JSONArray comments = comments(s, item.getInt("ID"), false, null);
			for (int i = 0; i < Math.min(3, comments.length()); i++)
				latest.put(comment(s, comments.getJSONObject(i), r.user));
			return page.put("Comments", latest);
		});

		s.on("/weshop/order/WsShopCartAdd", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONObject item = item(s, r.intParam("ItemID"));
			if (item == null)
				return StubServer.fail("商品不存在");
			int skuId = r.intParam("SkuId");
			int stock = item.optInt("Stock");
			if (item.getJSONArray("Skus").length() > 0) {
				JSONObject sku = null;
				for (int i = 0; i < item.getJSONArray("Skus").length(); i++)
					if (!item.getJSONArray("Skus").isNull(i) && item.getJSONArray("Skus").getJSONObject(i).getInt("ID") == skuId)
						sku = item.getJSONArray("Skus").getJSONObject(i);
				if (sku == null)
					return StubServer.fail("请选择商品规格");
				stock = sku.getInt("Stock");
			}
			JSONArray cart = r.user.getJSONArray("Cart");
			JSONObject line = null;
			for (int i = 0; i < cart.length(); i++)
				if (cart.getJSONObject(i).getInt("ItemID") == item.getInt("ID") && cart.getJSONObject(i).getInt("SkuID") == skuId)
					line = cart.getJSONObject(i);
			int num = r.intParam("Num") + (line == null ? 0 : line.getInt("Num"));
			if (r.intParam("Num") < 1)
				return StubServer.fail("数量不对");
			if (num > stock)
				return StubServer.fail("库存不足");
			if (line == null)
				cart.put(line = new JSONObject().put("ItemID", item.getInt("ID")).put("SkuID", skuId));
			line.put("Num", num);
			int count = 0;
			for (int i = 0; i < cart.length(); i++)
				count += cart.getJSONObject(i).getInt("Num");
			return StubServer.ok().put("Count", count);
		});

		s.on("/weshop/user/WsFavoriteAdd", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			if (item(s, r.intParam("ItemID")) == null)
				return StubServer.fail("商品不存在");
			if (favorite(s, r.user.getInt("ID"), r.intParam("ItemID")) != null)
				return StubServer.fail("已经收藏过了");
			JSONObject record = new JSONObject().put("ID", s.nextId("WsFavorite")).put("UserID", r.user.getInt("ID"))
					.put("ItemID", r.intParam("ItemID"));
			s.data.getJSONArray("WsFavorites").put(record);
			return StubServer.ok().put("Record", record);
		});

		s.on("/weshop/user/WsFavoriteDel", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray favorites = s.data.getJSONArray("WsFavorites");
			for (int i = 0; i < favorites.length(); i++) {
				JSONObject record = favorites.getJSONObject(i);
				if (record.getInt("ID") == r.intParam("ID") && record.getInt("UserID") == r.user.getInt("ID")) {
					favorites.remove(i);
					return StubServer.ok().put("Target", new JSONObject().put("ID", record.getInt("ItemID")));
				}
			}
			return StubServer.fail("没有这个收藏");
		});

		s.on("/weshop/item/WsCommentList", r -> {
			if (item(s, r.intParam("TargetID")) == null)
				return StubServer.fail("商品不存在");
			if (r.param("self").equals("1") && r.user == null)
				return StubServer.fail("请先登录");
			JSONArray all = comments(s, r.intParam("TargetID"), r.intParam("Type") == 222, r.param("self").equals("1") ? r.user : null);
			int size = Math.max(1, r.intParam("PageSize"));
			int current = Math.max(1, r.intParam("CurrentPage"));
			JSONArray rows = new JSONArray();
			for (int i = (current - 1) * size; i < Math.min(all.length(), current * size); i++)
				rows.put(comment(s, all.getJSONObject(i), r.user));
			return StubServer.ok().put("Items", rows).put("CurrentPage", current)
					.put("PageCount", Math.max(1, (all.length() + size - 1) / size));
		});

		s.on("/weshop/item/WsCommentAdd", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			int target = r.intParam("TargetID") > 0 ? r.intParam("TargetID") : r.intParam("ItemID");
			if (item(s, target) == null)
				return StubServer.fail("商品不存在");
			if (r.param("Content").trim().equals(""))
				return StubServer.fail("请输入内容");
			JSONArray images = new JSONArray();
			for (String id : r.param("PicIds").split(","))
				if (!id.equals("")) {
					if (!s.uploads.containsKey(id))
						return StubServer.fail("图片不存在");
					images.put("/img/" + id + ".png");
				}
			JSONObject comment = new JSONObject().put("ID", s.nextId("WsComment")).put("TargetID", target)
					.put("UserID", r.user.getInt("ID")).put("Content", r.param("Content")).put("Date", LocalDate.now().toString())
					.put("Images", images).put("Review", r.param("Review").equals("1")).put("ReplyID", r.intParam("ReplyID"))
					.put("ReplyUID", r.intParam("ReplyUID")).put("LikedBy", new JSONArray());
			s.data.getJSONArray("WsComments").put(comment);
			return StubServer.ok().put("Comment", comment(s, comment, r.user));
		});

		s.on("/weshop/item/WsCommentDel", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray comments = s.data.getJSONArray("WsComments");
			for (int i = 0; i < comments.length(); i++)
				if (comments.getJSONObject(i).getInt("ID") == r.intParam("CommentID")) {
					if (comments.getJSONObject(i).getInt("UserID") != r.user.getInt("ID"))
						return StubServer.fail("只能删除自己的评论");
					comments.remove(i);
					return StubServer.ok();
				}
			return StubServer.fail("评论不存在");
		});

		s.on("/weshop/item/WsCommentApproval", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray comments = s.data.getJSONArray("WsComments");
			for (int i = 0; i < comments.length(); i++)
				if (comments.getJSONObject(i).getInt("ID") == r.intParam("commentId")) {
					JSONArray liked = comments.getJSONObject(i).getJSONArray("LikedBy");
					for (int j = 0; j < liked.length(); j++)
						if (liked.getInt(j) == r.user.getInt("ID"))
							return StubServer.fail("已经赞过了");
					liked.put(r.user.getInt("ID"));
					return StubServer.status(true, "点赞成功");
				}
			return StubServer.fail("评论不存在");
		});

		s.on("/api/PicUpload", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			byte[] picture = filePart(r.body);
			if (picture == null || picture.length == 0)
				return StubServer.fail("图片是空的");
			String id = "P" + s.nextId("WsPic");
			s.uploads.put(id, picture);
			return StubServer.ok().put("Files", new JSONArray().put(new JSONObject().put("ID", id)));
		});

		s.on("/weshop/order/WsOrderFinish", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray orders = s.data.getJSONArray("Orders");
			for (int i = 0; i < orders.length(); i++) {
				JSONObject order = orders.getJSONObject(i);
				if (order.getInt("ID") != r.intParam("DetailID") || order.getInt("UserID") != r.user.getInt("ID"))
					continue;
				if (!order.getString("State").equals("WaitComment"))
					return StubServer.fail("这个订单现在不能评价");
				order.put("State", "Finished").put("Evaluation", new JSONObject().put("Msg", r.param("msg")).put("PicIds", r.param("PicIds")));
				return StubServer.ok();
			}
			return StubServer.fail("订单不存在");
		});
	}

	static JSONObject item(StubServer s, int id) throws Exception {
		JSONArray items = s.data.getJSONArray("WsItems");
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).getInt("ID") == id)
				return items.getJSONObject(i);
		return null;
	}

	private static JSONObject favorite(StubServer s, int userId, int itemId) throws Exception {
		JSONArray favorites = s.data.getJSONArray("WsFavorites");
		for (int i = 0; i < favorites.length(); i++)
			if (favorites.getJSONObject(i).getInt("UserID") == userId && favorites.getJSONObject(i).getInt("ItemID") == itemId)
				return favorites.getJSONObject(i);
		return null;
	}

	/** The comments (or reviews) on target, of user only when given, newest first. */
	private static JSONArray comments(StubServer s, int target, boolean reviews, JSONObject user) throws Exception {
		JSONArray all = s.data.getJSONArray("WsComments");
		JSONArray found = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject c = all.getJSONObject(i);
			if (c.getInt("TargetID") == target && c.optBoolean("Review") == reviews && (user == null || c.getInt("UserID") == user.getInt("ID")))
				found.put(c);
		}
		return found;
	}

	/** A comment as viewer sees it. */
	private static JSONObject comment(StubServer s, JSONObject c, JSONObject viewer) throws Exception {
		JSONObject author = null;
		JSONArray users = s.data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getInt("ID") == c.getInt("UserID"))
				author = users.getJSONObject(i);
		int type = !c.optBoolean("Review") ? 0 : c.getJSONArray("Images").length() > 0 ? 1 : 2;
		return new JSONObject().put("CommentID", c.getInt("ID")).put("UserID", c.getInt("UserID"))
				.put("UserName", author.getString("UserName")).put("AvatarUrl", author.optString("AvatarUrl", "/img/avatar" + c.getInt("UserID") + ".png"))
				.put("Content", c.getString("Content")).put("Date", c.getString("Date")).put("Images", c.getJSONArray("Images"))
				.put("Type", type).put("ReplyUID", c.getInt("UserID")).put("ReplyCount", c.getJSONArray("LikedBy").length())
				.put("Deletable", viewer != null && viewer.getInt("ID") == c.getInt("UserID"));
	}

	/** The content of the first file part of a multipart body. */
	private static byte[] filePart(byte[] body) throws Exception {
		String text = new String(body, "ISO-8859-1");
		int name = text.indexOf("filename=");
		int start = text.indexOf("\r\n\r\n", name);
		if (name < 0 || start < 0)
			return null;
		String boundary = "\r\n" + text.substring(0, text.indexOf("\r\n"));
		int end = text.indexOf(boundary, start + 4);
		return text.substring(start + 4, end < 0 ? text.length() : end).getBytes("ISO-8859-1");
	}
}
