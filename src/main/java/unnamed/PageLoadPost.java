package unnamed;

/** A link reloads the content in place: the loading dialog shows until it came. */
final class PageLoadPost implements Runnable {
	private WebPageClient client;

	PageLoadPost(WebPageClient client) {
		this.client = client;
	}

	public final void run() {
		client.view.progressDialog.show();
	}
}
