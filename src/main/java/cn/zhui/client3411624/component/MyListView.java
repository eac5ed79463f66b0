package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list of a page; allLoaded tells that its last page is shown. */
public class MyListView extends ListView {
	public boolean allLoaded;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
