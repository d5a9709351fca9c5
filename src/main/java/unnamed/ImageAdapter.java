/*
 * Supplies the image viewer's action rows: each ActionItem in the list becomes a row whose icon,
 * label and click handler depend on its type. Rows are reused through an ImageViewHolder kept in
 * the view tag. The click listeners reach back to this adapter for its activity and context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.ImageViewerActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  /**
   * Holds ActionItem objects; getView casts each element, so an element of another type fails when
   * its row is displayed.
   */
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this yields the same
    // inflater as LayoutInflater.from(context).
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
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
    // The position doubles as the id, so an id stays tied to an item only while the list is not
    // reordered.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageViewHolder holder;
    // A recycled view is reused only if its tag is an ImageViewHolder; otherwise a new row is
    // inflated and tagged with a fresh holder.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ImageViewHolder)))
    {
      holder = (ImageViewHolder)convertView.getTag();
    }
    else
    {
      holder = new ImageViewHolder(this);
      convertView = this.inflater.inflate(R.layout.image_viewer_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.action_icon));
      holder.label = ((TextView)convertView.findViewById(R.id.name));
      convertView.setTag(holder);
    }
    // 100 opens the main screen, 105 starts the image task
    switch (((ActionItem)this.items.get(position)).type)
    {
    // Any type other than 100 or 105 gets no icon, label or listener from this switch.
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.viewer_home));
      holder.label.setText(this.activity.getResources().getString(R.string.viewer_home));
      // A new listener is attached each time the row is bound, replacing the one set on an earlier
      // binding.
      convertView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.viewer_save));
      holder.label.setText(this.activity.getResources().getString(R.string.viewer_save));
      convertView.setOnClickListener(new ImageDownloadClickListener(this));
    }
    return convertView;
  }
}
