/*
 * Adapts a list of ActionItem objects to rows inflated from list_tab_item for a CListView. A row's
 * title uses the selected colour when its position equals the view's selected index, and its icon
 * depends on linkType. Tapping the title goes to ListItemClickListener, which changes the
 * selection and reloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CListView;

import java.util.ArrayList;

public final class ListTextAdapter extends BaseAdapter {
    final CListView view;
    BaseActivity activity;
    private ArrayList items;
    private LayoutInflater inflater;

    public ListTextAdapter(CListView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem)this.items.get(position);
        // A null item hands back convertView unchanged, which is null when no view is being
        // recycled.
        if (item == null)
            return convertView;
        ListItemHolder holder = null;
        // A recycled view without a holder tag is inflated anew. The holder keeps the title and
        // icon lookups so reused rows skip findViewById.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder= new ListItemHolder(this);
            convertView = this.inflater.inflate(R.layout.list_tab_item, null);
            holder.title = ( (TextView)convertView.findViewById(R.id.tab_title));
            holder.icon =((ImageView) convertView.findViewById(R.id.tab_icon));
            convertView.setTag(holder);
        }else {
            	holder= (ListItemHolder)convertView.getTag();
        }
        // The colour is set on both branches because a recycled row may still carry the colour
        // from its last position.
        if (CListView.getSelectedIndex(this.view) == position){
        	holder.title.setTextColor(this.view.getResources().getColor(R.color.tab_text_selected));
        }else{
        	 holder.title.setTextColor(this.view.getResources().getColor(R.color.tab_text));
        }

        // Only link types 10 and 11 set an icon; other items clear it.
        if (item.linkType == 10)
        	holder.icon.setImageResource(R.drawable.link_map);
        	else if (item.linkType == 11) {
        		holder.icon.setImageResource(R.drawable.link_call);
        } else {
        	holder.icon.setImageDrawable(null);
        }
        holder.title.setText(item.title);
        // Only the title view takes clicks, and its listener is replaced on each bind.
        holder.title.setOnClickListener(new ListItemClickListener(this, item));
        return convertView;
    }
}
