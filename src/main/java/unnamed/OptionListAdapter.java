/*
 * Adapter for the options menu list. Each row shows an OptionItem's title and a drawable looked up
 * by name from the row position. Each row also gets a click listener chosen by the item's type and
 * a touch listener bound to its position. Rows are reused through a view holder kept in the view's
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.OptionListActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

//list adaptor.
public final class OptionListAdapter extends BaseAdapter {
  final OptionListActivity activity;
  /**
   * The constructor replaces this with its argument, so the adapter uses the caller's list object.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items){
    super();
    this.activity = activity;
    this.items = items;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  @Override
  public final int getCount() {
    return items.size();
  }
  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }
  @Override
  public final long getItemId(int position) {
    // The id is the menu type, not the position, so two items of the same type share an id.
    return ((OptionItem)items.get(position)).type;
  }
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent) {
    final OptionItem item = (OptionItem)items.get(position);
    // For a null entry, no view is built and convertView is returned as given, possibly null.
    if (item != null) {
      OptionItemViewHolder holder; 
      // A recycled view without a holder tag is not reused; a fresh row is inflated instead.
      if(convertView != null && convertView.getTag() != null) {
        holder = (OptionItemViewHolder) convertView.getTag();
      } else {
        // create the view and its holder
        holder = new OptionItemViewHolder(this);
        // Inflating with a null parent attaches nothing and ignores the parent's layout params.
        convertView = inflater.inflate(R.layout.optionlistitem, null);
        holder.title = (TextView)convertView.findViewById(R.id.OptionListItemTitle);
        holder.icon = (ImageView)convertView.findViewById(R.id.OptionListItemIcon);
        convertView.setTag(holder);
      }
      final View listviewitem = convertView;
      // fill in the title and icon
      holder.title.setText(item.title);
      // Alternate icons skip icon_menu1: positions 0 to 5 load icon_menu0, then icon_menu2 through
      // icon_menu6. Positions 6 and above set no icon in this branch.
      if(activity.useAltIcons) {
        switch(position) {
        case 0: {
          holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position)));
          break;
        }
        case 1: {
          holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        }
        case 2: {
          holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        }
        case 3: {
          holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        }
        case 4: {
          holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        }
        case 5: {
          holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + (position + 1)));
          break;
        }
        }
      } else {
        // Default icons follow the position directly, so position 3 loads icon_menu3.
        holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position ));
      }
      // add actions
      switch(item.type){
      // Types 1 to 7 each map to one screen's listener; any other type sets no click listener
      // here.
      case 1: {
        listviewitem.setOnClickListener(new OptionAccountClickListener(this));
        break;
      }      
      case 2: {
        listviewitem.setOnClickListener(new OptionLocalSettingsClickListener(this));
        break;
      }
      case 3: {
        listviewitem.setOnClickListener(new OptionUpdateClickListener(this));
        break;
      }
      case 4: {
        listviewitem.setOnClickListener(new OptionFeedbackClickListener(this));
        break;
      }
      case 5: {
        listviewitem.setOnClickListener(new OptionAboutClickListener(this));
        break;
      }
      case 6: {
        listviewitem.setOnClickListener(new OptionShareClickListener(this));
        break;
      }
      case 7: {
        listviewitem.setOnClickListener(new OptionLogoutClickListener(this));
        break;
      }
      }
      // The touch listener is attached to every row whatever its type, and it receives the row
      // position.
      listviewitem.setOnTouchListener(new OptionItemTouchListener(this, position));
      activity.listView.setBackgroundResource(R.drawable.background);
    }
    return convertView;
  }
}
