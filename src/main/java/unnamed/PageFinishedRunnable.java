package unnamed;

/** A page of the inner web view came: its title becomes the screen's. */
final class PageFinishedRunnable implements Runnable {
	private InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		client.webView.context.setTitle(client.webView.OrgTitle);
	}
}
