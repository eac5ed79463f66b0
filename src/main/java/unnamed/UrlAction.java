package unnamed;

/** A link as ApiClient.parseUrl reads it. */
public class UrlAction {
	public UrlActionType type;
	public String value = "";
	// a web address the WebView loads itself
	public boolean external;
	public boolean reload;
	public String url = "";
	public String navId = "";
}
