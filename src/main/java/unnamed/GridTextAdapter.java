/*
 * Supplies tab cells for a grid from a list of ActionItem entries, each inflated from the gallery
 * text layout. A holder stored as the view tag caches the text and icon views, so recycled cells
 * skip inflation. Each bind colours the text by whether its position is the selected tab and picks
 * an icon from iconType. It also attaches a listener that selects the tab and reloads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.view.CListGridView;

import java.util.ArrayList;

/**
 * GridView自定义文本类
 * 
 */
public final class GridTextAdapter extends BaseAdapter {
	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * 构造方法
	 * 
	 * @param pGridView
	 *            GridView
	 * @param list
	 *            数据字面量
	 */
	public GridTextAdapter(CListGridView pGridView, ArrayList list) {
		gridView = pGridView;
		items = list;
		// 获取LayoutInflater系统服务
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// A null entry returns convertView unchanged, which is null when no cell is being
		// recycled.
		if (item != null) {
			GridTextHolder gh;

			// 获取头容器
			if (convertView != null && convertView.getTag() != null) {
				gh = (GridTextHolder) convertView.getTag();
			}
			else {
				gh = new GridTextHolder(this);

				// 加载布局
				convertView = inflater.inflate(R.layout.gallery_text_item, null);

				// 获取布局内各组件
				gh.textView = (TextView) convertView.findViewById(R.id.txt_content);
				gh.imageView = (ImageView) convertView.findViewById(R.id.imDot);

				// 访问tag
				convertView.setTag(gh);
			}

			// 设置颜色
			if (CListGridView.getSelectedTab(gridView) == position) {
				// Selection is compared by position, so the selected tab index must follow the
				// order of items.
				gh.textView.setTextColor(gridView.getResources().getColor(R.color.gallery_text_select));
			}
			else {
				gh.textView.setTextColor(gridView.getResources().getColor(R.color.gallery_text_unselect));
			}

			// 根据图标类型设置图片
			if (item.iconType == 10) {
				// iconType 10 shows arrow_gray and 11 shows arrow_read; any other value clears the
				// icon, so a recycled cell does not keep its old one.
				gh.imageView.setImageResource(R.drawable.arrow_gray);
			}
			else if (item.iconType == 11) {
				gh.imageView.setImageResource(R.drawable.arrow_read);
			}
			else {
				gh.imageView.setImageDrawable(null);
			}

			// 显示文字
			gh.textView.setText(item.title);
			gh.textView.setOnClickListener(new GridTextClickListener(this, item));
		}

		return convertView;
	}
}
