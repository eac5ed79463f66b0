package cn.zhui.client3411624.view;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import unnamed.ActionMenuAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarHideListener;
import unnamed.MenuBarShowListener;

/**
 * The menu that slides up from the bottom of the screen: a grid of entries (home, settings, exit
 * and the server's own items).
 */
public class BaseMenuBar extends LinearLayout {
	/** What the host does when the menu's settings entry is picked. */
	public interface OnSettingClickListener {
		void onSettingClick();
	}

	private final GridView grid;
	private ImageLoader imageLoader;
	private OnSettingClickListener settingListener;
	private boolean animating;
	private boolean menuShown;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		grid = new GridView(context);
		grid.setNumColumns(4);
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		imageLoader = new ImageLoader(context);
	}

	public void setup(Activity activity, ArrayList items, String title, OnSettingClickListener listener) {
		settingListener = listener;
		grid.setAdapter(new ActionMenuAdapter(this, activity, items, title));
	}

	/** Shows the menu when hidden, hides it when shown; a tap while it moves is ignored. */
	public void toggle() {
		if (animating)
			return;
		Animation animation;
		if (menuShown) {
			animation = new TranslateAnimation(0, 0, 0, getHeight());
			animation.setAnimationListener(new MenuBarHideListener(this));
		} else {
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(0, 0, getHeight(), 0);
			animation.setAnimationListener(new MenuBarShowListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static OnSettingClickListener getSettingListener(BaseMenuBar bar) {
		return bar.settingListener;
	}

	public static void setAnimating(BaseMenuBar bar, boolean value) {
		bar.animating = value;
	}

	public static void setMenuShown(BaseMenuBar bar, boolean value) {
		bar.menuShown = value;
		bar.setVisibility(value ? VISIBLE : GONE);
	}
}
