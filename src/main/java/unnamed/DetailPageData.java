/*
 * Turns a product page answer into nested holders whose fields start at empty defaults, so a
 * section absent from the answer keeps them. The string constructor builds a placeholder holding
 * only the cover; the JSON constructor fills everything from the server. Both set showCover from
 * whether the cover URL is non-empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop product's page: pictures, specs with their SKUs and prices, seller, favourite state,
 * share, buy and nav actions, its latest comments and buyers. Before the product is loaded it only
 * holds the cover shown meanwhile.
 */
public class DetailPageData {
	public static class PriceInfo {
		public String currency = "";
		public String price = "0";
	}

	public static class Product {
		public ArrayList pictures = new ArrayList();
		public boolean hasSecondSpec;
		public ArrayList firstSpecValues = new ArrayList();
		public ArrayList secondSpecValues = new ArrayList();
		// row-major: skus[first * secondCount + second], null where the combination does not exist
		public SkuItem[] skus = new SkuItem[0];
		public PriceInfo priceInfo = new PriceInfo();
	}

	public static class UserInfo {
		public long userId;
		public long shopId;
		public String name = "";
		public String avatarUrl = "";
		public ActionItem link;
	}

	public static class FavoriteInfo {
		public boolean favorited;
		public ImageResult.Target target;
		public JSONObject record;
	}

	public static class Comments {
		public ArrayList items = new ArrayList();
	}

	public static class Config {
		public boolean showCover;
	}

	public ApiResponse status;
	public long itemId;
	public String title = "";
	public String description = "";
	public Product product = new Product();
	// the product's detail pictures, shown by its picture page
	public ArrayList pictures = new ArrayList();
	public ArrayList navItems = new ArrayList();
	public ArrayList buyers = new ArrayList();
	public UserInfo userInfo = new UserInfo();
	public FavoriteInfo favoriteInfo = new FavoriteInfo();
	public ActionItem shareAction;
	public ActionItem buyAction;
	public Comments comments = new Comments();
	public Config config = new Config();
	public String coverUrl = "";

	/** Only the cover to show while the product loads. */
	public DetailPageData(String coverUrl) {
		this.coverUrl = coverUrl;
		// coverUrl must be non-null here, because equals is called on it.
		config.showCover = !coverUrl.equals("");
	}

	public DetailPageData(JSONObject o) {
		status = new ApiResponse(o.optJSONObject("StatusInfo"));
		itemId = o.optLong("ID");
		title = o.optString("Title");
		description = o.optString("Description");
		strings(o.optJSONArray("Pictures"), product.pictures);
		strings(o.optJSONArray("DetailPictures"), pictures);
		strings(o.optJSONArray("FirstSpec"), product.firstSpecValues);
		strings(o.optJSONArray("SecondSpec"), product.secondSpecValues);
		// A second spec exists as soon as SecondSpec has at least one value.
		product.hasSecondSpec = product.secondSpecValues.size() > 0;
		JSONArray skus = o.optJSONArray("Skus");
		// The array takes the length of Skus, or 0 when Skus is absent. With 2 first and 3 second
		// values, a full answer has 6 slots.
		product.skus = new SkuItem[skus == null ? 0 : skus.length()];
		for (int i = 0; i < product.skus.length; i++)
			product.skus[i] = skus.isNull(i) ? null : new SkuItem(skus.optJSONObject(i));
		product.priceInfo.currency = o.optString("Currency");
		// Price falls back to "0" when the key is absent; currency becomes "".
		product.priceInfo.price = o.optString("Price", "0");
		JSONObject seller = o.optJSONObject("Seller");
		if (seller != null) {
			userInfo.userId = seller.optLong("UserID");
			// ShopID is read from the top level, but only when Seller is present; otherwise shopId
			// stays 0.
			userInfo.shopId = o.optLong("ShopID");
			userInfo.name = seller.optString("Name");
			userInfo.avatarUrl = seller.optString("AvatarUrl");
			userInfo.link = action(seller.optJSONObject("Link"));
		}
		JSONObject favorite = o.optJSONObject("Favorite");
		if (favorite != null) {
			favoriteInfo.favorited = favorite.optBoolean("Favorited");
			// The favourite's target is derived from the Favorite object itself.
			favoriteInfo.target = ImageResult.target(favorite);
			favoriteInfo.record = favorite.optJSONObject("Record");
		}
		JSONArray nav = o.optJSONArray("Nav");
		for (int i = 0; nav != null && i < nav.length(); i++)
			navItems.add(new NavItem(nav.optJSONObject(i)));
		JSONArray buyerArray = o.optJSONArray("Buyers");
		for (int i = 0; buyerArray != null && i < buyerArray.length(); i++)
			buyers.add(new PicData(buyerArray.optJSONObject(i)));
		shareAction = action(o.optJSONObject("Share"));
		buyAction = action(o.optJSONObject("Buy"));
		// The list is replaced by whatever CommentItem.list returns for the Comments key.
		comments.items = CommentItem.list(o, "Comments");
		coverUrl = o.optString("Cover");
		config.showCover = !coverUrl.equals("");
	}

	/**
	 * A missing object gives an empty ActionItem instead of null, so link, shareAction and
	 * buyAction are non-null after parsing.
	 */
	private static ActionItem action(JSONObject o) {
		return o == null ? new ActionItem() : new ActionItem(o);
	}

	/**
	 * Appends to the given list; a missing array adds nothing.
	 */
	private static void strings(JSONArray array, ArrayList into) {
		for (int i = 0; array != null && i < array.length(); i++)
			into.add(array.optString(i));
	}
}
