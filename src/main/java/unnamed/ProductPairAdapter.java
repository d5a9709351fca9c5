/*
 * Supplies rows of two products each from a list of ProductPair. Each row is inflated once and its
 * views kept in a ProductPairHolder tag. Binding sizes both images square at half the screen width
 * less a 15dp inset and loads each product's first image URL. It also sets the title and formatted
 * price and attaches click listeners that open the product's action. A missing right product hides
 * the right half but keeps its space.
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
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class ProductPairAdapter extends BaseAdapter
{
  final WeShopPersonalCenterView personalCenterView;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Replaced by the constructor's list; the adapter reads it by reference.
   */
  ArrayList items = new ArrayList();

  public ProductPairAdapter(WeShopPersonalCenterView personalCenterView, BaseActivity activity, ArrayList items)
  {
    this.personalCenterView = personalCenterView;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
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
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageItem left = ((ProductPair)this.items.get(position)).left;
    ImageItem right = ((ProductPair)this.items.get(position)).right;
    ProductPairHolder holder;
    View result;
    // A non-null convertView is taken to carry a ProductPairHolder tag, since this adapter
    // inflates only one row layout.
    if (convertView == null)
    {
      holder = new ProductPairHolder(this.personalCenterView);
      result = this.inflater.inflate(R.layout.center_product_row, null);
      holder.leftLayout = ((LinearLayout)result.findViewById(R.id.pair_left));
      holder.leftImage = ((ImageView)result.findViewById(R.id.pair_left_image));
      holder.leftTitle = ((TextView)result.findViewById(R.id.pair_left_title));
      holder.leftPrice = ((TextView)result.findViewById(R.id.pair_left_price));
      holder.rightLayout = ((LinearLayout)result.findViewById(R.id.pair_right));
      holder.rightImage = ((ImageView)result.findViewById(R.id.pair_right_image));
      holder.rightTitle = ((TextView)result.findViewById(R.id.pair_right_title));
      holder.rightPrice = ((TextView)result.findViewById(R.id.pair_right_price));
      result.setTag(holder);
    }
    else
    {
      holder = (ProductPairHolder)convertView.getTag();
      result = convertView;
    }
    if (left == null)
    {
      result = null;
    }
    else
    {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.leftImage.getLayoutParams();
      // Side length is (screenWidth − DensityUtil.dip2px(activity, 15)) / 2 in integer pixels. For
      // example, a width of 1080 and an inset of 45 give (1080 − 45) / 2 = 517.
      layoutParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2);
      holder.leftImage.setLayoutParams(layoutParams);
      // The same side is requested as width and height, and only the product's first image is
      // used, so images needs at least one URL.
      this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, (String)left.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2), holder.leftImage, null, (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
      holder.leftTitle.setText(left.title);
      holder.leftPrice.setText(left.price.format());
      holder.leftLayout.setOnClickListener(new ProductPairLeftClickListener(this, left));
      if (right == null)
      {
        // Visibility 4 is INVISIBLE: the right half keeps its width, so the left product stays at
        // half the row.
        holder.rightLayout.setVisibility(4);
      }
      else
      {
        // Made visible again, because a recycled row may have hidden it.
        holder.rightLayout.setVisibility(0);
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams)holder.rightImage.getLayoutParams();
        rightLayoutParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2);
        holder.rightImage.setLayoutParams(rightLayoutParams);
        this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, (String)right.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2), holder.rightImage, null, (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.personalCenterView) - DensityUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
        holder.rightTitle.setText(right.title);
        holder.rightPrice.setText(right.price.format());
        // Listeners are created on each bind, so a recycled row opens the product it now shows.
        holder.rightLayout.setOnClickListener(new ProductPairRightClickListener(this, right));
      }
    }
    return result;
  }
}
