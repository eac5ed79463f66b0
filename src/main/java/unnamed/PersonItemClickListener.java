package unnamed;

import android.view.View;

/** A tapped post of a person's page opens that post. */
final class PersonItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private FeedItem item;

	PersonItemClickListener(PersonDetailAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
