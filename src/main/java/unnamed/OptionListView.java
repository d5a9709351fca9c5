/*
 * Inflates the options screen into this layout and stores its ListView on the activity with
 * one-pixel dividers. Only then does OptionListActivity load the items, so the list view exists
 * before loading starts.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.OptionListActivity;
import cn.zhui.client2793985.R;

public final class OptionListView extends RelativeLayout {

  public OptionListView(OptionListActivity activity, Context context){
    super(context); 
    inflate(context, R.layout.optionlistactivity, this);
    // get the list view
    activity.listView = (ListView) this.findViewById(R.id.OptionListViewMain);
    activity.listView.setDividerHeight(1);
    
    OptionListActivity.loadItems(activity);
  }  
}
