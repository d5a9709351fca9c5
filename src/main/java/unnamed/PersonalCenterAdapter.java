/*
 * Supplies the personal center list with rows built from ItemData entries. Type 3 draws a picture
 * row and type 4 an article row; each is inflated once and its views kept in a holder. Binding
 * fills the avatar, name and text from the item's user and text, then the picture or article
 * parts. It also attaches new click listeners that launch the item's action and flag the view for
 * refresh. The list passed in is used directly, so changes to it show once the adapter is
 * notified.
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
import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.component.RoundImageView;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class PersonalCenterAdapter extends BaseAdapter
{
  final WeShopPersonalCenterView personalCenterView;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Replaced by the constructor's list, which is kept by reference, not copied.
   */
  ArrayList items = new ArrayList();

  public PersonalCenterAdapter(WeShopPersonalCenterView personalCenterView, BaseActivity activity, ArrayList items)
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
    // Positions double as ids, so ids do not stay fixed when the list changes.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Entries must be ItemData, or the cast fails.
    ItemData item = (ItemData)this.items.get(position);
    View result = null;
    if (item != null)
    {
      // Only types 3 and 4 are drawn; any other type returns convertView untouched.
      switch (item.type)
      {
      case 3:
      {
        BannerRowHolder holder;
        // Inflates the row once and keeps its views in a holder in the tag. A recycled view of
        // the other type is inflated again.
        if (convertView == null || !(convertView.getTag() instanceof BannerRowHolder))
        {
          holder = new BannerRowHolder(this.personalCenterView);
          convertView = this.inflater.inflate(R.layout.center_picture_row, null);
          holder.avatar = ((RoundImageView)convertView.findViewById(R.id.comment_avatar));
          holder.labelText = ((TextView)convertView.findViewById(R.id.row_label));
          holder.nameText = ((TextView)convertView.findViewById(R.id.name));
          holder.contentText = ((TextView)convertView.findViewById(R.id.comment_time));
          holder.captionText = ((TextView)convertView.findViewById(R.id.row_title));
          holder.divider = convertView.findViewById(R.id.row_divider);
          holder.extraLayout = ((LinearLayout)convertView.findViewById(R.id.row_extra));
          holder.imageLayout = ((LinearLayout)convertView.findViewById(R.id.row_images));
          holder.image = ((ImageView)convertView.findViewById(R.id.row_picture));
          convertView.setTag(holder);
        }
        else
        {
          holder = (BannerRowHolder)convertView.getTag();
        }
        // Visibility 8 is GONE, so the divider, label and extra area take no space in any picture
        // row, whatever a recycled row showed.
        holder.divider.setVisibility(8);
        holder.labelText.setVisibility(8);
        holder.extraLayout.setVisibility(8);
        // A null or empty field clears its view, so a recycled row keeps nothing of the entry it
        // showed before.
        if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
        {
          // Width and height of the avatar both come from DensityUtil.dip2px(activity, 50), and
          // the activity's default avatar is the placeholder.
          this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, item.user.avatarUrl, DensityUtil.dip2px(this.activity, 50.0F), 0), holder.avatar, this.activity.defaultAvatar, DensityUtil.dip2px(this.activity, 50.0F), DensityUtil.dip2px(this.activity, 50.0F), null, 0);
        }
        else
        {
          holder.avatar.setImageResource(this.activity.defaultAvatar);
        }
        if ((item.user.name != null) && (!item.user.name.equals(""))) {
          holder.nameText.setText(item.user.name);
        } else {
          holder.nameText.setText("");
        }
        if ((item.text != null) && (!item.text.equals("")))
        {
          holder.contentText.setText(item.text);
        }
        else
        {
          holder.contentText.setText("");
        }
        // Only the first picture URL is loaded, sized to the current width and height of the image
        // layout; with no URLs, the image is cleared.
        if ((item.picture.imageUrls != null) && (!item.picture.imageUrls.isEmpty()))
        {
          this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, (String)item.picture.imageUrls.get(0), holder.imageLayout.getWidth(), 0), holder.image, null, holder.imageLayout.getWidth(), holder.imageLayout.getHeight(), null, 0);
        }
        else
        {
          holder.image.setImageDrawable(null);
        }
        if ((item.picture.caption != null) && (!item.picture.caption.equals(""))) {
          holder.captionText.setText(item.picture.caption);
        } else {
          holder.captionText.setText("");
        }
        // A new listener on each bind ties the click to this position's item, not the one a
        // recycled row held before.
        holder.image.setOnClickListener(new PersonalCenterImageClickListener(this, item));
        break;
      }
      case 4:
      {
        ActionRowHolder holder;
        // Same reuse check as picture rows: a missing view or a holder of the other type means a
        // fresh inflation.
        if (convertView == null || !(convertView.getTag() instanceof ActionRowHolder))
        {
          holder = new ActionRowHolder(this.personalCenterView);
          convertView = this.inflater.inflate(R.layout.center_article_row, null);
          holder.avatar = ((RoundImageView)convertView.findViewById(R.id.comment_avatar));
          holder.labelText = ((TextView)convertView.findViewById(R.id.row_label));
          holder.nameText = ((TextView)convertView.findViewById(R.id.name));
          holder.contentText = ((TextView)convertView.findViewById(R.id.comment_time));
          holder.titleText = ((TextView)convertView.findViewById(R.id.row_title));
          holder.divider = convertView.findViewById(R.id.row_divider);
          holder.actionLayout = ((LinearLayout)convertView.findViewById(R.id.row_action));
          convertView.findViewById(R.id.row_images);
          holder.flagImage = ((ImageView)convertView.findViewById(R.id.row_flag));
          holder.imageGrid = ((LayoutImageView)convertView.findViewById(R.id.layout_images));
          convertView.setTag(holder);
        }
        else
        {
          holder = (ActionRowHolder)convertView.getTag();
        }
        holder.divider.setVisibility(8);
        holder.labelText.setVisibility(8);
        if ((item.user.avatarUrl != null) && (!item.user.avatarUrl.equals("")))
        {
          this.activity.imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, item.user.avatarUrl, DensityUtil.dip2px(this.activity, 50.0F), 0), holder.avatar, this.activity.defaultAvatar, DensityUtil.dip2px(this.activity, 50.0F), DensityUtil.dip2px(this.activity, 50.0F), null, 0);
        }
        else
        {
          holder.avatar.setImageResource(this.activity.defaultAvatar);
        }
        if ((item.user.name != null) && (!item.user.name.equals(""))) {
          holder.nameText.setText(item.user.name);
        } else {
          holder.nameText.setText("");
        }
        if ((item.text != null) && (!item.text.equals("")))
        {
          holder.contentText.setText(item.text);
        }
        else
        {
          holder.contentText.setText("");
        }
        holder.titleText.setText(item.article.title);
        // Visibility 0 is VISIBLE and 8 is GONE, so a hidden flag frees its space.
        if (item.article.showFlag) {
          holder.flagImage.setVisibility(0);
        }
        else {
          holder.flagImage.setVisibility(8);
        }
        // Article clicks are caught by the action layout, not by the whole row.
        holder.actionLayout.setOnClickListener(new PersonalCenterActionClickListener(this, item));
        // A non-null URL list shows the grid, even when the list is empty; null hides it. Each URL
        // is wrapped in a GridImage that has only url set.
        if (item.article.imageUrls != null)
        {
          holder.imageGrid.setVisibility(0);
          List imageItems = new ArrayList();
          for (int i = 0; i < item.article.imageUrls.size(); i++)
          {
            GridImage imageItem = new GridImage();
            imageItem.url = ((String)item.article.imageUrls.get(i));
            imageItems.add(imageItem);
          }
          // The grid receives the whole list at once on each bind.
          holder.imageGrid.setImageResource(this.activity, imageItems);
          break;
        }
        holder.imageGrid.setVisibility(8);
        break;
      }
      default:
        break;
      }
      result = convertView;
    }
    return result;
  }
}
