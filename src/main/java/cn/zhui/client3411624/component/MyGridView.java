package cn.zhui.client3411624.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid of a module page's grid block. */
public class MyGridView extends GridView {
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
