/*
 * Reads the page to share from the intent and lists three share targets under a title header. A
 * tap builds the page's server address with link() and hands it, with the title and picture
 * address, to the system share chooser or to a WeChat share task. Either way the activity then
 * finishes.
 */
package cn.zhui.client3411624;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ShareWebpageTask;
import unnamed.UrlHelper;

/**
 * Shares a page (its ActionItem, Title and, for a product, ImageURL): the page's address on the
 * server with its title and picture, to another app the user picks.
 */
public class ShareActivity extends Activity implements AdapterView.OnItemClickListener {
	private ActionItem item;
	private String title;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = getIntent().getStringExtra("Title");
		// A missing ImageURL becomes an empty string, so later checks compare with "" instead of
		// testing for null.
		imageUrl = getIntent().hasExtra("ImageURL") ? getIntent().getStringExtra("ImageURL") : "";
		setTitle(R.string.share_title);
		ListView list = new ListView(this);
		TextView header = new TextView(this);
		header.setText(title);
		header.setPadding(16, 16, 16, 16);
		// The header cannot be selected but still takes position 0, so the three entries sit at
		// positions 1 to 3.
		list.addHeaderView(header, null, false);
		list.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1,
				new String[] { getString(R.string.share_to_app), getString(R.string.share_to_wechat),
						getString(R.string.share_to_timeline) }));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	/** The page's address at the server. */
	String link() {
		return UrlHelper.getBaseUrl(this, item.serverId) + "/action/ContentPage." + UrlHelper.extension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + item.sourceId;
	}

	/** Position 1 (after the title): another app; 2, 3: WeChat's chats or its moments. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The last argument is true only for position 3, which splits WeChat's moments from its
		// chats.
		if (position > 1) {
			new ShareWebpageTask(imageUrl.equals("") ? "" : ApiClient.getImageUrl(this, imageUrl, 0, 0), link(), title,
					title, position == 3).execute();
			finish();
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// The text is the title, a space and the link, then a space and the image address when
		// there is a picture.
		send.putExtra(Intent.EXTRA_TEXT, title + " " + link()
				+ (imageUrl.equals("") ? "" : " " + ApiClient.getImageUrl(this, imageUrl, 0, 0)));
		startActivity(Intent.createChooser(send, getString(R.string.share_title)));
		finish();
	}
}
