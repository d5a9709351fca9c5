/*
 * Finishes a cart row deletion once its removal animation ends, reaching the adapter, row and
 * position through the chain of parents that started the delete. It removes the row and either
 * drops a group row left with no items or rechecks that group. It then takes a checked row's
 * amount off the total and rebuilds checkedMap to match the shifted indexes. With no rows left it
 * switches to the empty-cart layout. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

final class DeleteAnimationListener implements Animation.AnimationListener {
	private DeleteAnimationRunnable parent;

	DeleteAnimationListener(final DeleteAnimationRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// Removing shifts later rows down by one, so from here position indexes the row that
		// followed the deleted one.
		parent.parent.parent.itemCheckListener.adapter.items.remove(parent.parent.parent.itemCheckListener.position);
		// The deleted row was the last one and the row before it is a group row, so that group has
		// no items left and its row goes too. Example: for [group, A], deleting A at 1 leaves size
		// 1, which equals position, so row 0 is removed.
		if (parent.parent.parent.itemCheckListener.position == parent.parent.parent.itemCheckListener.adapter.items
				.size()
				&& parent.parent.parent.itemCheckListener.adapter.items
						.get(parent.parent.parent.itemCheckListener.position - 1).commodity == null) {
			parent.parent.parent.itemCheckListener.adapter.items.remove(parent.parent.parent.itemCheckListener.position - 1);
		} else {
			// A group row just before position and another at position means the deleted row was
			// its group's only item, so the earlier group row is removed. Example: [g1, A, g2, B,
			// C] minus A gives [g1, g2, B, C], and g1 at 0 is dropped.
			if (parent.parent.parent.itemCheckListener.position < parent.parent.parent.itemCheckListener.adapter.items
					.size() - 1
					&& parent.parent.parent.itemCheckListener.adapter.items
							.get(parent.parent.parent.itemCheckListener.position - 1).commodity == null
					&& parent.parent.parent.itemCheckListener.adapter.items
							.get(parent.parent.parent.itemCheckListener.position).commodity == null) {
				parent.parent.parent.itemCheckListener.adapter.items.remove(parent.parent.parent.itemCheckListener.position - 1);
			} else {
				// Otherwise the group keeps other items. Its group row is checked only when all
				// remaining items before and after the deleted one are checked, the same rule a
				// checkbox tick uses.
				boolean select = false;
				boolean isNext = false;
				int index = -1;
				// isNext covers rows from position to the next group row or the end of the list;
				// having no rows after the deleted one counts as true.
				if (parent.parent.parent.itemCheckListener.position == parent.parent.parent.itemCheckListener.adapter.items
						.size()) {
					isNext = true;
				} else {
					for (int i = parent.parent.parent.itemCheckListener.position; i < parent.parent.parent.itemCheckListener.adapter.items
							.size(); ++i) {
						if (parent.parent.parent.itemCheckListener.adapter.items
								.get(i).commodity == null) {
							isNext = true;
							break;
						}
						if (parent.parent.parent.itemCheckListener.adapter.items
								.get(i).commodity == null
								|| !parent.parent.parent.itemCheckListener.adapter.items
										.get(i).checked) {
							isNext = false;
							break;
						}
						isNext = true;
					}
				}
				// Walking upward, an unchecked item clears select and index, and reaching the
				// group row records its index. If no group row is found, index stays -1 and
				// nothing is checked.
				for (int j = parent.parent.parent.itemCheckListener.position - 1; j >= 0; --j) {
					if (parent.parent.parent.itemCheckListener.adapter.items
							.get(j).checked
							&& parent.parent.parent.itemCheckListener.adapter.items
									.get(j).commodity != null) {
						select = true;
						continue;
					}
					if (!parent.parent.parent.itemCheckListener.adapter.items
							.get(j).checked
							&& parent.parent.parent.itemCheckListener.adapter.items
									.get(j).commodity != null) {
						select = false;
						index = -1;
						break;
					}
					if (parent.parent.parent.itemCheckListener.adapter.items
							.get(j).commodity == null) {
						select = true;
						index = j;
						break;
					}
				}

				if (select && isNext && index >= 0) {
					parent.parent.parent.itemCheckListener.adapter.view.checkedMap
							.put(index, true);
					parent.parent.parent.itemCheckListener.adapter.items
							.get(index).checked = true;
				}
			}
		}

		// item still refers to the removed row, so its checked flag and amount stay usable: price
		// 4.5 with quantity 2 takes 9 off the total.
		if (parent.parent.parent.itemCheckListener.item.checked) {
			WeShopCartView
					.setTotalPrice(parent.parent.parent.itemCheckListener.adapter.view,
							WeShopCartView
									.getTotalPrice(parent.parent.parent.itemCheckListener.adapter.view)
									- Double.parseDouble(parent.parent.parent.itemCheckListener.item.commodity.price)
									* parent.parent.parent.itemCheckListener.item.quantity);

			WeShopCartView
					.getTotalPriceText(parent.parent.parent.itemCheckListener.adapter.view)
					.setText(
							""
									+ DensityUtil
											.formatPrice(Math.abs(WeShopCartView
													.getTotalPrice(parent.parent.parent.itemCheckListener.adapter.view))));
		}
		int counter = 0;
		// Counts rows whose action is null; when exactly one such row exists, the row at index 0
		// is removed.
		for (int i = 0; i < parent.parent.parent.itemCheckListener.adapter.items
				.size(); ++i) {
			if (parent.parent.parent.itemCheckListener.adapter.items
					.get(i).action == null)
				++counter;
		}
		if (counter == 1) {
			parent.parent.parent.itemCheckListener.adapter.items.remove(0);
		}
		WeShopCartView
				.setItems(parent.parent.parent.itemCheckListener.adapter.view,
						parent.parent.parent.itemCheckListener.adapter.items);
		// checkedMap is keyed by list index and the removals above shifted the indexes, so it is
		// rebuilt from each row's checked flag rather than patched.
		parent.parent.parent.itemCheckListener.adapter.view.checkedMap.clear();
		for (int i = 0; i < parent.parent.parent.itemCheckListener.adapter.items
				.size(); ++i) {
			if (parent.parent.parent.itemCheckListener.adapter.items.get(i).checked)
				parent.parent.parent.itemCheckListener.adapter.view.checkedMap
						.put(i, true);
			else
				parent.parent.parent.itemCheckListener.adapter.view.checkedMap
						.put(i, false);
		}
		// With an empty list the empty-cart layout is shown, the list, bottom bar and cart_ckeck_1
		// are hidden, and the select-all check is skipped.
		if (parent.parent.parent.itemCheckListener.adapter.items.size() == 0) {
			parent.parent.parent.itemCheckListener.adapter.view
					.findViewById(R.id.ll_shopcart_bottom_nolist).setVisibility(View.VISIBLE);
			parent.parent.parent.itemCheckListener.adapter.view.findViewById(
					R.id.ll_shopcart_list).setVisibility(View.GONE);
			parent.parent.parent.itemCheckListener.adapter.view.findViewById(
					R.id.cart_bottom).setVisibility(View.GONE);
			parent.parent.parent.itemCheckListener.adapter.view.findViewById(
					R.id.cart_ckeck_1).setVisibility(View.GONE);
		} else if (WeShopCartView
				.isAllSelected(parent.parent.parent.itemCheckListener.adapter.view)) {
			WeShopCartView.getSelectAllImage(parent.parent.parent.itemCheckListener.adapter.view)
					.setImageDrawable(
							parent.parent.parent.itemCheckListener.adapter.activity
									.getResources().getDrawable(
											R.drawable.shop_cart_select_bt));
		}
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
