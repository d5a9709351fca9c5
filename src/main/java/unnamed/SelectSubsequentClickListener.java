/*
 * Toggles a group row together with every item row after it, up to the next row without a
 * commodity. It updates the checked flags, checkedMap and the running total, then refreshes the
 * select-all image, the shown total and the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

final class SelectSubsequentClickListener implements View.OnClickListener {
	// 选中后续监听器
	private CartAdapter adapter;
	private int position;

	SelectSubsequentClickListener(final CartAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		if (adapter.items.get(position).checked) {
			adapter.view.checkedMap.put(
					position, false);
			adapter.items.get(position).checked = false;
			// Unchecking the group unchecks each of its items and subtracts each item's price
			// times quantity. The walk ends at the next group row or at adapter.getCount().
			for (int i = position + 1; i < adapter.getCount(); ++i) {
				if (adapter.items.get(i).commodity == null)
					break;
				WeShopCartView.setTotalPrice(
						adapter.view,
						WeShopCartView.getTotalPrice(
								adapter.view)
								- Double.parseDouble(adapter.items.get(i).commodity.price)
								* adapter.items.get(i).quantity);
				adapter.view.checkedMap.put(i, false);
				adapter.items.get(i).checked = false;
			}
			WeShopCartView.getSelectAllImage(adapter.view).setImageDrawable(
					adapter.activity.getResources().getDrawable(
							R.drawable.shop_cart_unselect_bt));
		} else {
			adapter.view.checkedMap.put(position, true);
			adapter.items.get(position).checked = true;
			for (int j = position + 1; j < adapter.getCount(); ++j) {
				if (adapter.items.get(j).commodity == null)
					break;
				// Only items not yet checked are added, so an item already counted is not counted
				// twice. With A checked and B unchecked at 6 × 2, checking the group adds 12.
				if (!adapter.items.get(j).checked) {
					WeShopCartView.setTotalPrice(
							adapter.view,
							WeShopCartView.getTotalPrice(
									adapter.view)
									+ Double.parseDouble(adapter.items.get(j).commodity.price)
									* adapter.items.get(j).quantity);
				}
				adapter.view.checkedMap.put(j, true);
				adapter.items.get(j).checked = true;
			}
			// The image turns selected only when the whole cart is now selected; the uncheck
			// branch always shows it as unselected.
			if (WeShopCartView.isAllSelected(adapter.view)) {
				WeShopCartView.getSelectAllImage(adapter.view)
						.setImageDrawable(
								adapter.activity.getResources().getDrawable(
										R.drawable.shop_cart_select_bt));
			}
		}
		WeShopCartView.setItems(
				adapter.view,
				adapter.items);
		WeShopCartView.getTotalPriceText(adapter.view)
				.setText(
						""
								+ DensityUtil
										.formatPrice(Math.abs(WeShopCartView.getTotalPrice(adapter.view))));
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}
}
