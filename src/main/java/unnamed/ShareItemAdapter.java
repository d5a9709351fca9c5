/*
 * Binds the share activity's list of ShareItem objects to rows inflated from share_item, showing
 * each item's icon and label. Rows are recycled through a ShareItemViewHolder stored in the view
 * tag. The position serves as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter
{
  private ShareActivity activity;
  private Context context;
  private List items;
  private LayoutInflater inflater;

  public ShareItemAdapter(ShareActivity activity, Context context, List items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ShareItemViewHolder holder;
    // A null convertView means a new row: inflate it, look up its two views once and keep them in
    // the tag, so later bindings skip findViewById.
    if (convertView == null)
    {
      holder = new ShareItemViewHolder(this.activity);
      convertView = this.inflater.inflate(R.layout.share_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.share_item_icon));
      holder.label = ((TextView)convertView.findViewById(R.id.share_item_label));
      convertView.setTag(holder);
    } else {
      holder = (ShareItemViewHolder)convertView.getTag();
    }
    // iconRes is unboxed here, so an item built with a null icon throws NullPointerException.
    holder.icon.setImageResource(((ShareItem)this.items.get(position)).iconRes.intValue());
    holder.label.setText(((ShareItem)this.items.get(position)).label);
    return convertView;
  }
}
