package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists (paged, of entries or of pictures, with the tabs of their sibling lists; a place's
 * distance from the caller's Location; some only for a signed-in user) and the shake draws, which
 * take a prize out of the shake's stock and are recorded.
 */
final class MapShakeRoutes {

	static void register(final StubServer s) {
		s.on("/action/List", r -> {
			JSONArray lists = s.data.getJSONArray("Lists");
			JSONObject list = null;
			for (int i = 0; i < lists.length(); i++)
				if (lists.getJSONObject(i).getInt("ZID") == r.intParam("ZID")
						&& lists.getJSONObject(i).getInt("ActionID") == r.intParam("ActionID")
						&& lists.getJSONObject(i).optString("SourceID").equals(r.param("SourceID")))
					list = lists.getJSONObject(i);
			if (list == null)
				return StubServer.fail("没有这个列表");
			if (list.optBoolean("Login") && r.user == null) {
				JSONObject refusal = StubServer.fail("请先登录");
				refusal.getJSONObject("StatusInfo").put("Actions",
						new JSONArray().put(new JSONObject().put("Title", "登录").put("ActionType", 200001)));
				return refusal;
			}
			String key = list.has("Images") ? "Images" : "Items";
			JSONArray matched = new JSONArray();
			JSONArray all = list.getJSONArray(key);
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).optString("Title").contains(r.param("Keyword")))
					matched.put(all.getJSONObject(i));
			int size = r.intParam("PageSize") > 0 ? r.intParam("PageSize") : list.optInt("PageSize", 20);
			int pageCount = Math.max(1, (matched.length() + size - 1) / size);
			int page = Math.min(Math.max(1, r.intParam("CurrentPage")), pageCount);
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < matched.length() && i < page * size; i++) {
				JSONObject item = new JSONObject(matched.getJSONObject(i).toString());
				JSONObject place = item.optJSONObject("Detail") == null ? null : item.getJSONObject("Detail").optJSONObject("MapItem");
				if (place != null)
					place.put("Distance", distance(r.param("Location"), place));
				items.put(item);
			}
			return StubServer.ok().put(key, items).put("CurrentPage", page).put("PageCount", pageCount)
					.put("Title", list.optString("Title")).put("Tabs", list.optJSONArray("Tabs"));
		});

		s.on("/action/Shake", r -> {
			if (r.user == null)
				return StubServer.fail("请先登录");
			JSONArray shakes = s.data.getJSONArray("Shakes");
			JSONObject shake = null;
			for (int i = 0; i < shakes.length(); i++)
				if (shakes.getJSONObject(i).getString("ID").equals(r.param("SourceID")))
					shake = shakes.getJSONObject(i);
			if (shake == null)
				return StubServer.fail("没有这个活动");
			JSONArray prizes = shake.getJSONArray("Prizes");
			JSONArray left = new JSONArray();
			for (int i = 0; i < prizes.length(); i++)
				if (prizes.getJSONObject(i).getInt("Stock") > 0)
					left.put(prizes.getJSONObject(i));
			if (left.length() == 0)
				return StubServer.fail("奖品已经抽完了");
			JSONObject prize = left.getJSONObject((int) (Math.random() * left.length()));
			prize.put("Stock", prize.getInt("Stock") - 1);
			s.data.getJSONArray("ShakeDraws").put(new JSONObject().put("UserID", r.user.getInt("ID"))
					.put("ShakeID", shake.getString("ID")).put("Title", prize.getString("Title")));
			return StubServer.ok().put("Title", prize.getString("Title")).put("ImageUrl", prize.optString("ImageUrl"))
					.put("ShakeType", shake.getInt("Type")).put("Actions", prize.optJSONArray("Actions"));
		});
	}

	/** How far place is from location ("lat,lng"), as shown on the card; "" without a location. */
	static String distance(String location, JSONObject place) throws Exception {
		String[] here = location.split(",");
		if (here.length != 2 || place.optString("Latitude").equals(""))
			return "";
		double lat1 = Math.toRadians(Double.parseDouble(here[0])), lng1 = Math.toRadians(Double.parseDouble(here[1]));
		double lat2 = Math.toRadians(place.getDouble("Latitude")), lng2 = Math.toRadians(place.getDouble("Longitude"));
		double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
		double meters = 6371000 * 2 * Math.asin(Math.sqrt(a));
		return meters < 1000 ? Math.round(meters) + "米" : String.format("%.1f公里", meters / 1000);
	}
}
