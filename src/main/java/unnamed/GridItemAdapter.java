/*
 * Binds the grid view's image items to image cells of the view's cell size, centred without
 * scaling. items starts as the list from getImageItems, and GridDataLoader reassigns it on later
 * pages. Each bind requests the image asynchronously and attaches a GridItemTapListener that
 * reloads the grid for that image.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3411624.BaseActivity;
import cn.zhui.client3411624.component.MyGridImageView;
import cn.zhui.client3411624.view.CListGridView;

import java.util.ArrayList;

/**
 * 网格视图列表字段适配器
 * 
 */
public final class GridItemAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;
	final CListGridView gridView;

	/**
	 * 构造方法
	 * 
	 * @param pGridView
	 *            GridView
	 * @param pActivity
	 *            Activity
	 */
	GridItemAdapter(CListGridView pGridView, BaseActivity pActivity) {
		gridView = pGridView;
		items = CListGridView.getImageItems(gridView);
		activity = pActivity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;

		// 如果view未被实例化过，缓存池中没有对应缓存
		if (convertView == null) {
			// 转换类
			ImageData item = (ImageData) items.get(position);
			// When no cell is recycled and the item is null, null is returned instead of a view.
			if (item == null) {
				return null;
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
			// CENTER draws the image at its own size in the middle of the cell; recycled cells
			// keep this setting.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		// 获取缓存池中缓存
		else {
			imageView = (MyGridImageView) (convertView);
		}

		// 异步加载图片
		ImageData imageData = (ImageData) items.get(position);
		// Unlike GridImageAdapter, the URL is built from a single cell size, and the loader gets 0
		// as its second dimension.
		activity.imageLoader.loadImage(activity,//
				ApiClient.getImageUrl(activity,//
						imageData.imageUrl,//
						CListGridView.getCellSize(gridView)//
				),//
				imageView, //
				activity.defaultImage,//
				CListGridView.getCellSize(gridView),//
				0,//
				null, 0);

		// 设置监听器
		imageView.setClickable(true);
		// Rebinding the listener on each call keeps a recycled cell tied to the image now at this
		// position.
		imageView.setOnClickListener(new GridItemTapListener(this, imageData));
		return imageView;
	}
}
