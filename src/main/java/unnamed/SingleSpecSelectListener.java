/*
 * Handles taps on the second-spec options of the detail page. It keeps at most one option checked,
 * then disables first-spec options that have no SKU for the chosen second value. Once both specs
 * are set it shows the SKU's stock, price and id. It mirrors MultiSpecSelectListener and shares
 * the same indexes and row-major SKU table, assuming the product has a second spec.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3411624.R;
import cn.zhui.client3411624.component.MyBorderTextView;
import cn.zhui.client3411624.view.WeShopDetailPageView;

public final class SingleSpecSelectListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public SingleSpecSelectListener(WeShopDetailPageView view)
	{
		this.view=view;
	}

	public final void onClick(View v)
	{
		MyBorderTextView specView = (MyBorderTextView)v;
		// Tapping the checked option clears it: the second index goes to -1, the stock text
		// empties, and all first-spec options are enabled again.
		if (specView.isChecked())
		{
			specView.setChecked(false);
			WeShopDetailPageView.setSecondSpecIndex(this.view, -1);
			WeShopDetailPageView.stockText(this.view).setText("");
			specView.invalidate();
			MyBorderTextView[] firstViews = WeShopDetailPageView.firstSpecViews(this.view);
			int count = firstViews.length;
			for (int j = 0; j < count; j++)
			{
				MyBorderTextView firstView = firstViews[j];
				firstView.setEnabled(true);
			}
		}
		else
		{
			// Walks every second-spec option so only the tapped one stays checked and its index is
			// stored.
			for (int i = 0;i<WeShopDetailPageView.secondSpecViews(this.view).length ; i++)
			{
				if (v != WeShopDetailPageView.secondSpecViews(this.view)[i])
				{
					WeShopDetailPageView.secondSpecViews(this.view)[i].setChecked(false);
					WeShopDetailPageView.secondSpecViews(this.view)[i].invalidate();
				}
				else
				{
					WeShopDetailPageView.secondSpecViews(this.view)[i].setChecked(true);
					WeShopDetailPageView.setSecondSpecIndex(this.view, i);
					WeShopDetailPageView.secondSpecViews(this.view)[i].invalidate();
				}
			}
		}
		if (WeShopDetailPageView.secondSpecIndex(this.view) != -1)
		{
			// first-spec options without a SKU for the chosen second spec are disabled
			for (int i = 0; i < WeShopDetailPageView.pageData(this.view).product.firstSpecValues.size(); i++)
			{
				// With 3 second values and second index 2, first option 1 checks skus[3*1+2] =
				// skus[5]; a null slot disables that option.
				if (WeShopDetailPageView.pageData(this.view).product.skus[WeShopDetailPageView.pageData(this.view).product.secondSpecValues.size() * i + WeShopDetailPageView.secondSpecIndex(this.view)] == null)
				{
					WeShopDetailPageView.firstSpecViews(this.view)[i].setEnabled(false);
				}
				else
				{
					WeShopDetailPageView.firstSpecViews(this.view)[i].setEnabled(true);
				}
			}
			// The SKU is complete only once a first spec is also chosen; before that only the
			// enabled states change.
			if (WeShopDetailPageView.firstSpecIndex(this.view) != -1)
			{

				// Same row-major index as in MultiSpecSelectListener, so both listeners must agree
				// on the table layout.
				int skuIndex =WeShopDetailPageView.secondSpecIndex(this.view)+WeShopDetailPageView.firstSpecIndex(this.view)*WeShopDetailPageView.pageData(this.view).product.secondSpecValues.size();
				int stock = WeShopDetailPageView.pageData(this.view).product.skus[skuIndex].stock;
				WeShopDetailPageView.stockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.sku_stock_count).replace("#", String.valueOf(stock)));
				WeShopDetailPageView.quantityPicker(this.view).setMax(stock);
				WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.pageData(this.view).product.skus[skuIndex].price));
				WeShopDetailPageView.priceText(this.view).setText(WeShopDetailPageView.pageData(this.view).product.priceInfo.currency+String.format("%.2f", WeShopDetailPageView.unitPrice(this.view)*WeShopDetailPageView.quantityPicker(this.view).getValue()));
				WeShopDetailPageView.setSkuId(this.view, WeShopDetailPageView.pageData(this.view).product.skus[skuIndex].id);
			}
		}
		else
		{
			// Without a second spec the picker cap is 99999 and the base price times quantity is
			// shown. The SKU id also resets to -1, even if a first spec is still checked.
			WeShopDetailPageView.quantityPicker(this.view).setMax(99999);
			WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.pageData(this.view).product.priceInfo.price));
			WeShopDetailPageView.priceText(this.view).setText(WeShopDetailPageView.pageData(this.view).product.priceInfo.currency + String.format("%.2f", Double.valueOf(WeShopDetailPageView.unitPrice(this.view) * WeShopDetailPageView.quantityPicker(this.view).getValue())));
			WeShopDetailPageView.setSkuId(this.view, -1L);
		}

	}
}
