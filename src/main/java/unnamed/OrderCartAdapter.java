/*
 * Adapter for the order cart list, where each CartLine is shown as a seller group row when its
 * itemName is null and otherwise as an item row with an editable note. A recycled row is reused
 * only if its holder already holds the matching layout; otherwise the other layout is inflated, so
 * one list mixes both kinds without view types. Group rows show count, stock, subtotal, optional
 * surcharge and discount text, and the cart view's shipping rows. Item rows bind a note field to
 * the cart view's seller notes, and selectedPosition keeps focus on the row being edited.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter {
    private BaseActivity activity;
    final WeShopOrderCartView cartView;
    private LayoutInflater mInflater;
    /**
     * Replaced by the list passed to the constructor; every element is read as a CartLine.
     */
    private ArrayList items = new ArrayList();
    /**
     * Position whose note field requests focus after binding; -1 means no row does.
     */
    int selectedPosition = -1;

    public OrderCartAdapter(WeShopOrderCartView weShopOrderCartView, ArrayList arrayList, BaseActivity baseActivity) {
        this.cartView = weShopOrderCartView;
        this.activity = baseActivity;
        this.items = arrayList;
        this.mInflater = LayoutInflater.from(this.activity);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        CartViewHolder cartViewHolder;
        // A fresh row inflates the layout that matches the line's kind.
        if (view == null) {
            if (((CartLine) this.items.get(i)).itemName == null || equals(((CartLine) this.items.get(i)).itemName)) {
                cartViewHolder = new CartViewHolder(this.cartView);
                rowView = this.mInflater.inflate(R.layout.order_cart_group, null);
                cartViewHolder.headerView = (TextView) rowView.findViewById(R.id.order_group_title);
                cartViewHolder.countView = (TextView) rowView.findViewById(R.id.order_group_count);
                cartViewHolder.stockView = (TextView) rowView.findViewById(R.id.cart_item_subtitle);
                cartViewHolder.subtotalView = (TextView) rowView.findViewById(R.id.order_group_subtotal);
                rowView.findViewById(2131362422);
                rowView.findViewById(2131362423);
                cartViewHolder.discountView = (TextView) rowView.findViewById(R.id.order_group_discount);
                cartViewHolder.surchargeView = (TextView) rowView.findViewById(R.id.order_group_surcharge);
                cartViewHolder.shippingBox = (LinearLayout) rowView.findViewById(R.id.order_group_shipping);
            } else {
                cartViewHolder = new CartViewHolder(this.cartView);
                rowView = this.mInflater.inflate(R.layout.order_cart_item, null);
                cartViewHolder.titleView = (TextView) rowView.findViewById(R.id.order_item_title);
                cartViewHolder.priceView = (TextView) rowView.findViewById(R.id.order_item_price);
                cartViewHolder.noteInput = (EditText) rowView.findViewById(R.id.order_item_note);
            }
            // The holder is kept in the tag so a recycled row can be checked against the next
            // line's kind.
            rowView.setTag(cartViewHolder);
        } else {
            rowView = view;
            cartViewHolder = (CartViewHolder) view.getTag();
            // A recycled group row cannot show an item, so a new item row is inflated and the
            // recycled view is not returned.
            if (((CartLine) this.items.get(i)).itemName != null && cartViewHolder.titleView == null) {
                CartViewHolder newHolder = new CartViewHolder(this.cartView);
                View newView = this.mInflater.inflate(R.layout.order_cart_item, null);
                newHolder.titleView = (TextView) newView.findViewById(R.id.order_item_title);
                newHolder.priceView = (TextView) newView.findViewById(R.id.order_item_price);
                newHolder.noteInput = (EditText) newView.findViewById(R.id.order_item_note);
                newView.setTag(newHolder);
                rowView = newView;
                cartViewHolder = newHolder;
            } else if (((CartLine) this.items.get(i)).itemName == null && cartViewHolder.headerView == null) {
                CartViewHolder newHolder = new CartViewHolder(this.cartView);
                rowView = this.mInflater.inflate(R.layout.order_cart_group, null);
                newHolder.headerView = (TextView) rowView.findViewById(R.id.order_group_title);
                newHolder.countView = (TextView) rowView.findViewById(R.id.order_group_count);
                newHolder.stockView = (TextView) rowView.findViewById(R.id.cart_item_subtitle);
                newHolder.subtotalView = (TextView) rowView.findViewById(R.id.order_group_subtotal);
                rowView.findViewById(2131362422);
                rowView.findViewById(2131362423);
                newHolder.discountView = (TextView) rowView.findViewById(R.id.order_group_discount);
                newHolder.surchargeView = (TextView) rowView.findViewById(R.id.order_group_surcharge);
                newHolder.shippingBox = (LinearLayout) rowView.findViewById(R.id.order_group_shipping);
                rowView.setTag(newHolder);
                cartViewHolder = newHolder;
            }
        }
        CartLine cartLine = (CartLine) this.items.get(i);
        if (((CartLine) this.items.get(i)).itemName == null || equals(((CartLine) this.items.get(i)).itemName)) {
            cartViewHolder.headerView.setText(cartLine.title);
            // The count is followed by the piece unit string and two spaces, so 3 becomes "3", the
            // unit, then "  ".
            cartViewHolder.countView.setText(cartLine.count + this.activity.getResources().getString(R.string.unit_piece) + "  ");
            cartViewHolder.stockView.setText(cartLine.stock);
            cartViewHolder.subtotalView.setText(cartLine.subtotal.format());
            if (cartLine.hasShipping) {
                cartViewHolder.shippingBox.setVisibility(0);
                // Rows for this group come from the cart view's shippingRows at the line's
                // shippingIndex and are added into the group's shipping box.
                this.cartView.addShippingRows((List) this.cartView.shippingRows.get(Integer.valueOf(cartLine.shippingIndex)), cartViewHolder.shippingBox);
            } else {
                cartViewHolder.shippingBox.setVisibility(8);
            }
            // A flag of 0 hides the text and any other value shows it, so a recycled row never
            // keeps a stale surcharge; the discount below works the same way.
            if (cartLine.surchargeFlag == 0) {
                cartViewHolder.surchargeView.setVisibility(8);
            } else {
                cartViewHolder.surchargeView.setVisibility(0);
                cartViewHolder.surchargeView.setText(cartLine.surchargeText);
            }
            if (cartLine.discountFlag == 0) {
                cartViewHolder.discountView.setVisibility(8);
            } else {
                cartViewHolder.discountView.setVisibility(0);
                cartViewHolder.discountView.setText(cartLine.discountText);
            }
        } else {
            cartViewHolder.titleView.setText(cartLine.itemName);
            // The price gets two decimals after the cart's currency symbol, so 12.5 shows as the
            // symbol followed by "12.50".
            cartViewHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", Double.valueOf(cartLine.price)));
            // The touch listener gets the position; the text watcher gets the line object itself.
            // The last bind's watcher comes off before the input shows this line's note.
            cartViewHolder.noteInput.setOnTouchListener(new NoteTouchListener(this, i));
            cartViewHolder.noteInput.removeTextChangedListener(cartViewHolder.noteWatcher);
            // The note is read from sellerNotes at the line's shippingIndex, so item lines sharing
            // an index show the same note.
            cartViewHolder.noteInput.setText(this.cartView.sellerNotes.get(cartLine.shippingIndex).note);
            cartViewHolder.noteWatcher = new NoteTextWatcher(this, cartLine);
            cartViewHolder.noteInput.addTextChangedListener(cartViewHolder.noteWatcher);
            // Focus is cleared first, so after recycling only the row at selectedPosition, if any,
            // ends up focused.
            cartViewHolder.noteInput.clearFocus();
            if (this.selectedPosition != -1 && this.selectedPosition == i) {
                cartViewHolder.noteInput.requestFocus();
            }
        }
        return rowView;
    }
}
