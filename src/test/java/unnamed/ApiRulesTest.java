/*
 * Checks the app's request and link rules without a running server: how ApiResponse reads its
 * status fields or falls back on a null body, how UrlHelper encodes the session and location into
 * the common query suffix, how ApiClient builds image addresses, and how ApiClient.parseUrl sorts
 * links by scheme. The class does not extend AppBase, so it sets and clears UrlHelper's static
 * fields itself.
 */
package unnamed;

import static org.junit.Assert.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

/** The rules every request and link rests on. */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void statusInfoIsReadOrFails() throws Exception {
		// A null body still yields a response: not successful, an empty message and no actions.
		ApiResponse missing = new ApiResponse(null);
		assertFalse(missing.success);
		assertEquals("", missing.message);
		assertTrue(missing.actions.isEmpty());
		ApiResponse read = new ApiResponse(new JSONObject().put("Success", true).put("RetryDisabled", true)
				.put("Actions", new JSONArray().put(new JSONObject().put("Title", "去看看").put("UIControl", 7))));
		assertTrue(read.success && read.retryDisabled);
		assertEquals(7, ((ActionItem) read.actions.get(0)).uiControl);
	}

	@Test
	public void commonParamsCarryTheEncodedSession() {
		UrlHelper.loginStr = "a b&c";
		UrlHelper.location = "31.2,121.5";
		// Values are form-encoded: the space becomes "+", "&" becomes "%26" and the comma "%2C",
		// each after its own key.
		assertEquals("&LoginStr=a+b%26c&Location=31.2%2C121.5", UrlHelper.getCommonParams(context));
		assertEquals("http://127.0.0.1:18080", UrlHelper.getBaseUrl(context, ""));
		// The fields are static and outlive this test, so they go back to empty here.
		UrlHelper.loginStr = "";
		UrlHelper.location = "";
	}

	@Test
	public void imageAddressesAreMadeFromServerPaths() {
		assertEquals("", ApiClient.getImageUrl(context, null, 0, 0));
		assertEquals("http://127.0.0.1:18080/img/a.png", ApiClient.getImageUrl(context, "/img/a.png", 0, 0));
		// The three-argument form appends W with H as 0, and an address without a query gets "?"
		// first.
		assertEquals("http://h/a.png?W=64&H=0", ApiClient.getImageUrl(context, "http://h/a.png", 64));
		// An address that already has a query gets the size after "&".
		assertEquals("http://h/a.png?v=1&W=9&H=9", ApiClient.getImageUrl(context, "http://h/a.png?v=1", 9, 9));
	}

	@Test
	public void linksAreReadByScheme() {
		// Upper and lower case schemes both resolve, and the value after the colon stays a string.
		UrlAction action = ApiClient.parseUrl(context, "ACTION:3");
		assertEquals(UrlActionType.ACTION, action.type);
		assertEquals("3", action.value);
		assertEquals(UrlActionType.ACTIONGROUP, ApiClient.parseUrl(context, "actiongroup:12").type);
		assertTrue(ApiClient.parseUrl(context, "https://127.0.0.1/a.html").external);
		UrlAction mail = ApiClient.parseUrl(context, "mailto:a@b.c");
		// A scheme the parser does not know gives no type and is not marked external.
		assertNull(mail.type);
		assertFalse(mail.external);
	}
}
