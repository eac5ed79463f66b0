/*
 * Binds the grid view's list items to square image cells whose side is the view's cell size. items
 * starts as the list from getListItems, and GridDataLoader reassigns it before notifying on later
 * pages. Each bind requests the image asynchronously at cell size in both dimensions and attaches
 * a GridImageClickListener for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.MyGridImageView;
import cn.zhui.client3411624.view.CListGridView;

import java.util.ArrayList;

/**
 * GridView图片适配器
 * 
 */
public final class GridImageAdapter extends BaseAdapter {
	/**
	 * Read by getCount and getView; GridDataLoader reassigns it when later pages arrive.
	 */
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	/**
	 * 构造方法
	 * 
	 * @param pGridView
	 *            GridView
	 * @param pActivity
	 *            Activity
	 */
	GridImageAdapter(CListGridView pGridView, BaseActivity pActivity) {
		gridView = pGridView;
		items = CListGridView.getListItems(gridView);
		activity = pActivity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// 返回条目
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// 返回条目编号
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;

		// 转换类
		ListItem item = (ListItem) items.get(position);

		// A null convertView means no recycled cell is available, so a new view is built; when the
		// item is also null, no view is built and null is returned.
		if (convertView == null) {
			// 如果转换类为空，则返回null
			if (item == null) {
				return imageView;
			}

			// 新建图片视图
			imageView = new MyGridImageView(activity, true);

			// 设置ImageView对象布局
			imageView.setLayoutParams(//
					new AbsListView.LayoutParams(//
							CListGridView.getCellSize(gridView),//
							CListGridView.getCellSize(gridView))//
					);

			// 不调整图片边界
			imageView.setAdjustViewBounds(false);
		} else {
			// A recycled cell keeps its layout settings, so only the image and the click listener
			// are rebound below.
			imageView = (MyGridImageView) (convertView);
		}

		// 异步加载图片
		activity.imageLoader.loadImage(//
				activity,//
				ApiClient.getImageUrl(//
						activity,//
						item.imageUrl,//
						CListGridView.getCellSize(gridView),//
						CListGridView.getCellSize(gridView))//
				,//
				imageView, //
				activity.defaultImage,//
				CListGridView.getCellSize(gridView),//
				CListGridView.getCellSize(gridView),//
				null, 0);

		imageView.setClickable(true);
		// A new listener is set on every bind, so a recycled cell acts on the item now at its
		// position, not the one it showed before.
		imageView.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}
}
