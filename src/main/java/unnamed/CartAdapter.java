/*
 * Feeds the flattened cart list into a ListView, drawing goods rows and group header rows from two
 * layouts. Each bind attaches fresh listeners that carry the row's position and item. Those
 * listeners read and write edit state held on WeShopCartView, such as the edit position and the
 * quantity dialog. The item list is the very list the caller passed in, so changes made to it show
 * after the list is redrawn.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter
  extends BaseAdapter
{
  final WeShopCartView view;
  ArrayList<CartItem> items = new ArrayList<CartItem>();
  BaseActivity activity;
  private LayoutInflater inflater;
  
  public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items)
  {
    this.view = cartView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
    // Resets the view's shared check map with one false entry per row index, headers included; for
    // four rows the keys 0 to 3 all map to false.
    cartView.checkedMap = new HashMap();
    for (int i = 0; i < items.size(); i++) {
      cartView.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
    }
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The row index doubles as the id.
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartItemViewHolder holder;
    // Rows with a spec are goods; rows without one are group headers
    if (convertView == null)
    {
      holder = new CartItemViewHolder(view);
      // A new row picks its layout from the item type, and the holder fills only the views of that
      // layout, leaving the others null.
      if (this.items.get(position).commodity != null)
      {
        convertView = this.inflater.inflate(R.layout.shop_cart_item, null);
        holder.countView = ((TextView)convertView.findViewById(R.id.cart_item_count));
        holder.checkIcon = ((ImageView)convertView.findViewById(R.id.cart_item_check));
        holder.checkLayout = ((LinearLayout)convertView.findViewById(R.id.cart_item_check_layout));
        holder.detailLayout = ((LinearLayout)convertView.findViewById(R.id.cart_item_detail));
        holder.imageView = ((ImageView)convertView.findViewById(R.id.cart_item_image));
        holder.titleView = ((TextView)convertView.findViewById(R.id.gallery_name));
        holder.subtitleView = ((TextView)convertView.findViewById(R.id.cart_item_subtitle));
        holder.specView = ((TextView)convertView.findViewById(R.id.cart_item_spec));
        holder.tipView = ((TextView)convertView.findViewById(R.id.cart_item_tip));
        holder.specView = ((TextView)convertView.findViewById(R.id.cart_item_spec));
        holder.actionView = ((TextView)convertView.findViewById(R.id.cart_item_action));
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.shop_cart_group_item, null);
        holder.checkIcon = ((ImageView)convertView.findViewById(R.id.cart_group_check));
        holder.nameView = ((TextView)convertView.findViewById(R.id.cart_group_name));
      }
      // The holder is stored as the tag so a recycled row skips the findViewById lookups.
      convertView.setTag(holder);
    }
    else
    {
      holder = (CartItemViewHolder)convertView.getTag();
      // A recycled view may come from the other row type. A holder without actionView came from a
      // header layout, so a goods row inflates a fresh goods view instead.
      if ((this.items.get(position).commodity != null) && (holder.actionView == null))
      {
        holder = new CartItemViewHolder(view);
        convertView = this.inflater.inflate(R.layout.shop_cart_item, null);
        holder.countView = ((TextView)convertView.findViewById(R.id.cart_item_count));
        holder.checkIcon = ((ImageView)convertView.findViewById(R.id.cart_item_check));
        holder.checkLayout = ((LinearLayout)convertView.findViewById(R.id.cart_item_check_layout));
        holder.detailLayout = ((LinearLayout)convertView.findViewById(R.id.cart_item_detail));
        holder.imageView = ((ImageView)convertView.findViewById(R.id.cart_item_image));
        holder.titleView = ((TextView)convertView.findViewById(R.id.gallery_name));
        holder.subtitleView = ((TextView)convertView.findViewById(R.id.cart_item_subtitle));
        holder.specView = ((TextView)convertView.findViewById(R.id.cart_item_spec));
        holder.tipView = ((TextView)convertView.findViewById(R.id.cart_item_tip));
        holder.specView = ((TextView)convertView.findViewById(R.id.cart_item_spec));
        holder.actionView = ((TextView)convertView.findViewById(R.id.cart_item_action));
        convertView.setTag(holder);
      }
      else if ((this.items.get(position).commodity == null) && (holder.nameView == null))
      {
        // Likewise, a holder without nameView came from a goods layout, so a header row needs a
        // fresh header view.
        holder = new CartItemViewHolder(view);
        convertView = this.inflater.inflate(R.layout.shop_cart_group_item, null);
        holder.checkIcon = ((ImageView)convertView.findViewById(R.id.cart_group_check));
        holder.nameView = ((TextView)convertView.findViewById(R.id.cart_group_name));
        convertView.setTag(holder);
      }
    }
    CartItem item = this.items.get(position);
    if (this.items.get(position).commodity != null)
    {
      // The check icon is set from the item's checked flag on every bind, because a recycled view
      // may still show another item's state.
      if (item.checked) {
        holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.shop_cart_select_bt));
      } else {
        holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.shop_cart_unselect_bt));
      }
      holder.countView.setText("" + item.quantity);
      holder.titleView.setText(item.title);
      if ((item.subtitle != null) && (!equals(item.subtitle))) {
        holder.subtitleView.setText(item.subtitle);
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
        holder.subtitleView.setVisibility(0);
      } else {
        holder.subtitleView.setVisibility(8);
      }
      holder.specView.setText(item.commodity.spec);
      // The image is requested at 96dp square, converted to pixels for both the URL size and the
      // loader.
      this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, item.imageUrl, DensityUtil.dip2px(this.activity, 96.0F), DensityUtil.dip2px(this.activity, 96.0F)), holder.imageView, null, DensityUtil.dip2px(this.activity, 96.0F), DensityUtil.dip2px(this.activity, 96.0F), null, 0);
      holder.tipView.setVisibility(8);
      // The touch listener records this row as the edit position before the click fires, so the
      // quantity dialog opened by the click listener reads the right row.
      holder.countView.setOnTouchListener(new CartItemTouchListener(this, position));
      holder.countView.setOnClickListener(new QuantityClickListener(this));
      // Focus is cleared on every bind and given back only to the row whose position matches the
      // stored edit position; -1 means no row is being edited.
      holder.countView.clearFocus();
      if ((WeShopCartView.getEditPosition(view) != -1) && (WeShopCartView.getEditPosition(view) == position)) {
        holder.countView.requestFocus();
      }
      // Each listener is created per bind and captures the current item and position, so a
      // recycled view acts on the row it now shows.
      holder.checkLayout.setOnClickListener(new CartItemCheckListener(this, item, position));
      holder.actionView.setOnClickListener(new ItemActionClickListener(this, item, position));
      holder.detailLayout.setOnClickListener(new ItemDetailClickListener(this, item));
    }
    else
    {
      // Header rows use the same check icon logic but show the group name.
      if (item.checked) {
        holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.shop_cart_select_bt));
      } else {
        holder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.shop_cart_unselect_bt));
      }
      holder.nameView.setText(item.name);
      // Tapping a header's check icon is handled by SelectSubsequentClickListener with the
      // header's position.
      holder.checkIcon.setOnClickListener(new SelectSubsequentClickListener(this, position));
    }
    return convertView;
  }
}
