/*
 * Handles taps on the first-spec options of the detail page. It keeps at most one option checked
 * and records its index, then updates the second-spec options. When a full SKU is chosen it shows
 * that SKU's stock, price and id. Deselecting falls back to the product's base price and an unset
 * SKU. SingleSpecSelectListener does the same for the second spec, and both share the selection
 * indexes and SKU table kept in WeShopDetailPageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyBorderTextView;
import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class MultiSpecSelectListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public MultiSpecSelectListener(WeShopDetailPageView view)
	{
		this.view=view;
	}
	public final void onClick(View clicked)
	{
		MyBorderTextView option = (MyBorderTextView)clicked;
		// A tap on the checked option clears it. The first index and SKU id go to -1, the stock
		// text empties, and all second-spec options are enabled again.
		if (option.isChecked())
		{
			option.setChecked(false);
			WeShopDetailPageView.setFirstSpecIndex(this.view, -1);
			WeShopDetailPageView.setSkuId(this.view, -1L);
			//对存库的显示
			WeShopDetailPageView.stockText(this.view).setText("");
			option.invalidate();
			MyBorderTextView[] secondViews;
			if (WeShopDetailPageView.pageData(this.view).product.hasSecondSpec)
			{
				secondViews = WeShopDetailPageView.secondSpecViews(this.view);
				int count = secondViews.length;
				for (int k = 0; k < count; k++)
				{
					MyBorderTextView secondView = secondViews[k];
					secondView.setEnabled(true);
				}
			}
		}
		else
		{
			// Walks all first-spec options so exactly the tapped one ends up checked and its index
			// stored.
			for (int j=0;j<WeShopDetailPageView.firstSpecViews(this.view).length; j++)
			{
				if (clicked != WeShopDetailPageView.firstSpecViews(this.view)[j])
				{
					WeShopDetailPageView.firstSpecViews(this.view)[j].setChecked(false);
					WeShopDetailPageView.firstSpecViews(this.view)[j].invalidate();
				}
				else
				{
					WeShopDetailPageView.firstSpecViews(this.view)[j].setChecked(true);
					WeShopDetailPageView.setFirstSpecIndex(this.view, j);
					WeShopDetailPageView.firstSpecViews(this.view)[j].invalidate();
				}
			}
		}
		if (WeShopDetailPageView.firstSpecIndex(this.view) != -1)
		{
			if (WeShopDetailPageView.pageData(this.view).product.hasSecondSpec)
			{
				// With a first spec chosen, the second-spec options are refreshed before the SKU
				// lookup below.
				WeShopDetailPageView.updateSecondSpecState(this.view);
			}
			// A SKU is complete either when a second spec is also chosen or when the product has
			// no second spec; otherwise price and stock are left unchanged.
			if ((WeShopDetailPageView.secondSpecIndex(this.view) != -1) || (!WeShopDetailPageView.pageData(this.view).product.hasSecondSpec))
			{
				int first = WeShopDetailPageView.firstSpecIndex(this.view);

				// SKUs form a row-major table with one row per first-spec value: index = first *
				// secondCount + second. With 3 second values, first 1 and second 2 give index 5.
				// Without a second spec the index is just the first index.
				int stock = WeShopDetailPageView.pageData(this.view).product.skus[(first*(WeShopDetailPageView.pageData(this.view).product.hasSecondSpec?WeShopDetailPageView.pageData(this.view).product.secondSpecValues.size():1)+(WeShopDetailPageView.pageData(this.view).product.hasSecondSpec?WeShopDetailPageView.secondSpecIndex(this.view):0))].stock;
				// The "#" in the stock template is replaced by the number, and the quantity picker
				// is capped at that stock.
				WeShopDetailPageView.stockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.sku_stock_count).replace("#", String.valueOf(stock)));
				WeShopDetailPageView.quantityPicker(this.view).setMax(stock);//num的最大值  
				SkuItem sku = WeShopDetailPageView.pageData(this.view).product.skus[(first*(WeShopDetailPageView.pageData(this.view).product.hasSecondSpec?WeShopDetailPageView.pageData(this.view).product.secondSpecValues.size():1)+(WeShopDetailPageView.pageData(this.view).product.hasSecondSpec?WeShopDetailPageView.secondSpecIndex(this.view):0))];
				WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(sku.price));
				// The shown price is unit price times the picker's quantity: 12.5 and 3 give the
				// currency followed by "37.50".
				WeShopDetailPageView.priceText(this.view).setText(WeShopDetailPageView.pageData(this.view).product.priceInfo.currency+String.format("%.2f", WeShopDetailPageView.unitPrice(this.view)*WeShopDetailPageView.quantityPicker(this.view).getValue()));
				WeShopDetailPageView.setSkuId(this.view, WeShopDetailPageView.pageData(this.view).product.skus[first*(WeShopDetailPageView.pageData(this.view).product.hasSecondSpec?WeShopDetailPageView.pageData(this.view).product.secondSpecValues.size():1) + (WeShopDetailPageView.pageData(this.view).product.hasSecondSpec?WeShopDetailPageView.secondSpecIndex(this.view):0)].id);
			}
		}
		else
		{
			// With no first spec chosen, the picker cap becomes 99999 and the base price is shown.
			// SKU id -1 then goes with any add-to-cart request.
			WeShopDetailPageView.quantityPicker(this.view).setMax(99999);
			WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.pageData(this.view).product.priceInfo.price));
			WeShopDetailPageView.priceText(this.view).setText(WeShopDetailPageView.pageData(this.view).product.priceInfo.currency+String.format("%.2f", Double.valueOf(WeShopDetailPageView.unitPrice(this.view)*WeShopDetailPageView.quantityPicker(this.view).getValue())));
			WeShopDetailPageView.setSkuId(this.view, -1L);
		}
	}
}
