/*
 * Shows the settings menu as a list of option rows. onCreate records the HideAccount extra and
 * sets an OptionListView as content. loadItems then builds the rows into the activity's listView.
 */
package cn.zhui.client2793985;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/**
 * The settings menu. Extras: HideAccount leaves out the account row, isFromUserInfo is handed back
 * with the log-out result.
 */
public class OptionListActivity extends Activity {
    public ListView listView;
    public boolean useAltIcons;
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HideAccount is stored in useAltIcons; when true, loadItems leaves out the account row.
        useAltIcons = getIntent().getBooleanExtra("HideAccount", false);
        setContentView(new OptionListView(this, this));
    }

    /**
     * listView must already be assigned, or the call to setAdapter fails. Rows are added in a
     * fixed order with ids 2, 1, 3, 4, 5, 6 and 7.
     */
    public static void loadItems(OptionListActivity activity) {
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        items.add(new OptionItem(activity, activity.getString(R.string.option_local), 2));
        // With the account row left out the menu has six rows, otherwise seven.
        if (!activity.useAltIcons) {
            items.add(new OptionItem(activity, activity.getString(R.string.option_account), 1));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.feedback), 4));
        items.add(new OptionItem(activity, activity.getString(R.string.option_about), 5));
        items.add(new OptionItem(activity, activity.getString(R.string.option_share), 6));
        items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }
}
