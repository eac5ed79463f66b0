package unnamed;

/** A page shown in a web view: the content itself, or a web address it went on to. */
public class HistoryEntry {
	public String url;
	public boolean content;
	public boolean web;

	public HistoryEntry(String url, boolean content, boolean web) {
		this.url = url;
		this.content = content;
		this.web = web;
	}
}
