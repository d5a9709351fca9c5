package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Cart rows come in two kinds, goods and group headers, and each kind has its own layout and
 * holder fields.
 */
public final class CartAdapter
  extends BaseAdapter
{
  final WeShopCartView view;
  ArrayList<CartItem> items = new ArrayList<CartItem>();
  BaseActivity activity;
  private LayoutInflater inflater;
  
  public CartAdapter(WeShopCartView paramContext, BaseActivity paramArrayList, ArrayList paramList)
  {
    this.view = paramContext;
    this.activity = paramArrayList;
    this.items = paramList;
    this.inflater = LayoutInflater.from(this.activity);
    // This replaces the view's checked map with one false entry per row index, so every new
    // adapter starts with nothing checked.
    paramContext.checkedMap = new HashMap();
    for (int i = 0; i < paramList.size(); i++) {
      paramContext.checkedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
    }
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartItemViewHolder localHolder;
    // Rows with a spec are goods; rows without one are group headers
    if (paramView == null)
    {
      localHolder = new CartItemViewHolder(view);
      if (((CartItem)this.items.get(paramInt)).commodity != null)
      {
        paramView = this.inflater.inflate(2130903163, null);
        localHolder.countView = ((TextView)paramView.findViewById(2131362258));
        localHolder.checkIcon = ((ImageView)paramView.findViewById(2131362253));
        localHolder.checkLayout = ((LinearLayout)paramView.findViewById(2131362252));
        localHolder.detailLayout = ((LinearLayout)paramView.findViewById(2131362038));
        localHolder.imageView = ((ImageView)paramView.findViewById(2131362254));
        localHolder.titleView = ((TextView)paramView.findViewById(2131362000));
        localHolder.subtitleView = ((TextView)paramView.findViewById(2131362255));
        localHolder.specView = ((TextView)paramView.findViewById(2131362256));
        localHolder.tipView = ((TextView)paramView.findViewById(2131362257));
        localHolder.specView = ((TextView)paramView.findViewById(2131362256));
        localHolder.actionView = ((TextView)paramView.findViewById(2131361809));
      }
      else
      {
        paramView = this.inflater.inflate(2130903162, null);
        localHolder.checkIcon = ((ImageView)paramView.findViewById(2131362250));
        localHolder.nameView = ((TextView)paramView.findViewById(2131362251));
      }
      paramView.setTag(localHolder);
    }
    else
    {
      // The adapter declares one view type, so a recycled view may be the wrong kind. Each kind is
      // detected by which holder field is missing.
      localHolder = (CartItemViewHolder)paramView.getTag();
      // A null actionView marks a header holder, so a goods row inflates a fresh view.
      if ((((CartItem)this.items.get(paramInt)).commodity != null) && (localHolder.actionView == null))
      {
        localHolder = new CartItemViewHolder(view);
        paramView = this.inflater.inflate(2130903163, null);
        localHolder.countView = ((TextView)paramView.findViewById(2131362258));
        localHolder.checkIcon = ((ImageView)paramView.findViewById(2131362253));
        localHolder.checkLayout = ((LinearLayout)paramView.findViewById(2131362252));
        localHolder.detailLayout = ((LinearLayout)paramView.findViewById(2131362038));
        localHolder.imageView = ((ImageView)paramView.findViewById(2131362254));
        localHolder.titleView = ((TextView)paramView.findViewById(2131362000));
        localHolder.subtitleView = ((TextView)paramView.findViewById(2131362255));
        localHolder.specView = ((TextView)paramView.findViewById(2131362256));
        localHolder.tipView = ((TextView)paramView.findViewById(2131362257));
        localHolder.specView = ((TextView)paramView.findViewById(2131362256));
        localHolder.actionView = ((TextView)paramView.findViewById(2131361809));
        paramView.setTag(localHolder);
      }
      else if ((((CartItem)this.items.get(paramInt)).commodity == null) && (localHolder.nameView == null))
      {
        localHolder = new CartItemViewHolder(view);
        paramView = this.inflater.inflate(2130903162, null);
        localHolder.checkIcon = ((ImageView)paramView.findViewById(2131362250));
        localHolder.nameView = ((TextView)paramView.findViewById(2131362251));
        paramView.setTag(localHolder);
      }
    }
    CartItem localItem = (CartItem)this.items.get(paramInt);
    if (((CartItem)this.items.get(paramInt)).commodity != null)
    {
      // The check icon follows the item's own selected flag, not the checked map.
      if (localItem.checked) {
        localHolder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(2130837675));
      } else {
        localHolder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(2130837728));
      }
      // Concatenating with "" turns the int count into text.
      localHolder.countView.setText("" + localItem.quantity);
      localHolder.titleView.setText(localItem.title);
      if ((localItem.subtitle != null) && (!equals(localItem.subtitle))) {
        localHolder.subtitleView.setText(localItem.subtitle);
        localHolder.subtitleView.setVisibility(0);
      } else {
        localHolder.subtitleView.setVisibility(8);
      }
      localHolder.specView.setText(localItem.commodity.spec);
      // The image is requested and shown as a 96dp square converted to pixels.
      this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, localItem.imageUrl, DensityUtil.dip2px(this.activity, 96.0F), DensityUtil.dip2px(this.activity, 96.0F)), localHolder.imageView, null, DensityUtil.dip2px(this.activity, 96.0F), DensityUtil.dip2px(this.activity, 96.0F), null, 0);
      localHolder.tipView.setVisibility(8);
      // The touch listener records the row before the click listener opens the quantity dialog.
      localHolder.countView.setOnTouchListener(new CartItemTouchListener(this, paramInt));
      localHolder.countView.setOnClickListener(new QuantityClickListener(this));
      // Focus is cleared on every bind and restored only on the row being edited, where -1 means
      // no row.
      localHolder.countView.clearFocus();
      if ((WeShopCartView.getEditPosition(view) != -1) && (WeShopCartView.getEditPosition(view) == paramInt)) {
        localHolder.countView.requestFocus();
      }
      localHolder.checkLayout.setOnClickListener(new CartItemCheckListener(this, localItem, paramInt));
      localHolder.actionView.setOnClickListener(new ItemActionClickListener(this, localItem, paramInt));
      localHolder.detailLayout.setOnClickListener(new ItemDetailClickListener(this, localItem));
    }
    else
    {
      if (localItem.checked) {
        localHolder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(2130837675));
      } else {
        localHolder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(2130837728));
      }
      localHolder.nameView.setText(localItem.name);
      // The header's check icon gets its row position.
      localHolder.checkIcon.setOnClickListener(new SelectSubsequentClickListener(this, paramInt));
    }
    return paramView;
  }
}
