package cn.zhui.client3411624;

import java.io.File;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Picks a file from the device's storage: folders open, ".." goes up, a file is returned as the
 * result's data (a file: Uri).
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {
	private File folder;
	private File[] files;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File dir) {
		folder = dir;
		setTitle(dir.getPath());
		File[] list = dir.listFiles();
		files = list == null ? new File[0] : list;
		Arrays.sort(files);
		String[] names = new String[files.length + 1];
		names[0] = "..";
		for (int i = 0; i < files.length; i++)
			names[i + 1] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
		listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 0) {
			if (folder.getParentFile() != null)
				show(folder.getParentFile());
		} else if (files[position - 1].isDirectory()) {
			show(files[position - 1]);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files[position - 1])));
			finish();
		}
	}
}
