package unnamed;

import java.net.URLEncoder;

import android.content.Context;

import cn.zhui.client3411624.R;

/** Server address, page extension and the parameters every request carries. */
public final class UrlHelper {
	public static String extension = "json";
	// login string of the signed-in or registered account
	public static String loginStr = "";
	// last location fix as "lat,lng"
	public static String location = "";

	/** The server's address without a trailing slash; there is one server for every key. */
	public static String getBaseUrl(Context context, String serverId) {
		return context.getString(R.string.server_url);
	}

	/** Starts with "&", so it can follow any query. */
	public static String getCommonParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Location=" + URLEncoder.encode(location);
	}
}
