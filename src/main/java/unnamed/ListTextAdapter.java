package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.view.CListView;

import java.util.ArrayList;

/**
 * Adapter of ActionItem text rows for CListView; it uses the same row layout as TextListAdapter
 * and highlights the row at getSelectedIndex.
 */
public final class ListTextAdapter extends BaseAdapter {
    final CListView view;
    BaseActivity activity;
    private ArrayList items;
    private LayoutInflater inflater;

    public ListTextAdapter(CListView paramCListView, BaseActivity paramBaseActivity, ArrayList paramArrayList) {
        this.view = paramCListView;
        this.activity = paramBaseActivity;
        this.items = paramArrayList;
        this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
        // A null item returns the recycled view as is, which may be null.
        if (localActionItem == null)
            return paramView;
        ListItemHolder localListItemHolder = null;
        // Rows are inflated only when there is no view or no holder tag; otherwise the holder from
        // the tag is reused.
        if ((paramView == null) || (paramView.getTag() == null)) {
            localListItemHolder= new ListItemHolder(this);
            paramView = this.inflater.inflate(2130903084, null);
            localListItemHolder.title = ( (TextView)paramView.findViewById(2131361877));
            localListItemHolder.icon =((ImageView) paramView.findViewById(2131362009));
            paramView.setTag(localListItemHolder);
        }else {
            	localListItemHolder= (ListItemHolder)paramView.getTag();
        }
        if (CListView.getSelectedIndex(this.view) == paramInt){
        	localListItemHolder.title.setTextColor(this.view.getResources().getColor(2131230819));
        }else{
        	 localListItemHolder.title.setTextColor(this.view.getResources().getColor(2131230818));
        }

        // Only link types 10 and 11 set an icon; other items clear it.
        if (localActionItem.linkType == 10)
        	localListItemHolder.icon.setImageResource(2130837514);
        	else if (localActionItem.linkType == 11) {
        		localListItemHolder.icon.setImageResource(2130837513);
        } else {
        	localListItemHolder.icon.setImageDrawable(null);
        }
        localListItemHolder.title.setText(localActionItem.title);
        // Clicking the title selects this item and reloads the list; see ListItemClickListener.
        localListItemHolder.title.setOnClickListener(new ListItemClickListener(this, localActionItem));
        return paramView;
    }
}
