/*
 * Toggles one cart row's checkbox, keeping the row's checked flag, the view's checkedMap and the
 * running total in step. Rows whose commodity is null act as group rows: unchecking an item also
 * unchecks the group row above it. Checking an item checks that group row only when every other
 * item in the group is checked. The select-all image, the shown total and the list are refreshed
 * at the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

final class CartItemCheckListener implements View.OnClickListener {
	// 勾选框监听器
	private CartAdapter adapter;
	private CartItem item;
	private int position;

	CartItemCheckListener(final CartAdapter adapter, final CartItem item,
			final int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		// item and position are expected to describe the same row; the state is read from item but
		// written through adapter.items.get(position).
		if (item.checked) {
			adapter.view.checkedMap.put(
					position, false);
			adapter.items.get(position).checked = false;
			// Price times quantity is removed from the total: price 9.9 with quantity 3 subtracts
			// 29.7.
			WeShopCartView.setTotalPrice(
					adapter.view,
					WeShopCartView.getTotalPrice(
							adapter.view)
							- Double.parseDouble(item.commodity.price)
							* item.quantity);

			// Walks up to the nearest group row and unchecks it, since its group is no longer
			// fully checked; with no group row above, nothing else changes.
			for (int i = position - 1; i >= 0; --i) {
				if (adapter.items.get(i).commodity == null) {

					adapter.view.checkedMap.put(
							i, false);
					adapter.items.get(i).checked = false;

					break;
				}
			}
			WeShopCartView.getSelectAllImage(adapter.view)
					.setImageDrawable(
							adapter.activity.getResources().getDrawable(
									R.drawable.shop_cart_unselect_bt));
		} else {
			adapter.view.checkedMap.put(position, true);
			adapter.items.get(position).checked = true;

			WeShopCartView.setTotalPrice(
					adapter.view,
					WeShopCartView.getTotalPrice(
							adapter.view) + Double.parseDouble(item.commodity.price)
							* item.quantity);

			// select ends true when every row after this one, up to the next group row or the end
			// of the list, is checked. Being the last row, or having a group row right after it,
			// also counts as true.
			boolean select = false;
			int index = -1;

			if (position == adapter.items.size() - 1) {
				select = true;
			} else {
				for (int i = position + 1; i < adapter.items.size(); ++i) {
					if (adapter.items.get(i).commodity == null) {
						select = true;
						break;
					}
					if (!adapter.items.get(i).checked) {
						select = false;
						break;
					}
					select = true;
				}
			}
			boolean contain = false;
			// contain is left true with a recorded index only when every earlier item back to the
			// group row is checked. An unchecked item stops the walk with contain false. Reaching
			// index 0 without a group row leaves index at -1.
			for (int j = position - 1; j >= 0; --j) {
				if (adapter.items.get(j).checked
						&& adapter.items.get(j).commodity != null) {
					contain = true;
					continue;
				}
				if (!adapter.items.get(j).checked
						&& adapter.items.get(j).commodity != null) {
					contain = false;
					break;
				}
				if (adapter.items.get(j).commodity == null) {
					contain = true;
					index = j;
					break;
				}
			}
			// Example: for rows [group, A checked, B], checking B at 2 finds it is the last row
			// and that A is checked back to the group at 0, so row 0 is checked too.
			if (contain && select && index >= 0) {
				adapter.view.checkedMap
						.put(index, true);
				adapter.items.get(index).checked = true;
			}
		}
		// Only the selected image is set here; the uncheck branch already set the unselected one.
		// A check that does not complete the cart leaves the image as it was.
		if (WeShopCartView.isAllSelected(adapter.view)) {
			WeShopCartView.getSelectAllImage(adapter.view)
					.setImageDrawable(
							adapter.activity.getResources().getDrawable(
									R.drawable.shop_cart_select_bt));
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
