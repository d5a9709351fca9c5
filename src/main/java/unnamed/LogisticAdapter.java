/*
 * List adapter that renders tracking entries for the logistics view, one row per entry, and keeps
 * a view holder in each row's tag. The first row gets a highlighted background and white text;
 * every other row gets the normal background and dark grey text. That styling is set on every bind
 * because rows are recycled. setItems only swaps the list, so the caller must notify the adapter
 * afterwards.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
    private BaseActivity activity;
    private WeShopLogisticView logisticView;
    private LayoutInflater mInflater;
    /**
     * Entries are cast to LogisticEntry in getView, and getCount reads the size, so the list must
     * not be null.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView weShopLogisticView, BaseActivity baseActivity, List list) {
        this.logisticView = weShopLogisticView;
        this.activity = baseActivity;
        this.mInflater = LayoutInflater.from(this.activity);
        this.items = list;
    }

    public final void setItems(List list) {
        this.items = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        LogisticViewHolder logisticViewHolder;
        // A view without a holder tag is treated as unusable and replaced by a newly inflated row.
        if (view == null || view.getTag() == null) {
            LogisticViewHolder newHolder = new LogisticViewHolder(this.logisticView);
            View newView = this.mInflater.inflate(R.layout.weshop_logistic_row, null);
            newHolder.titleView = (TextView) newView.findViewById(R.id.comment_time);
            newHolder.subtitleView = (TextView) newView.findViewById(R.id.logistic_time);
            newHolder.valueView = (TextView) newView.findViewById(R.id.comment_gender);
            newHolder.container = (RelativeLayout) newView.findViewById(R.id.logistic_row);
            newView.setTag(newHolder);
            rowView = newView;
            logisticViewHolder = newHolder;
        } else {
            rowView = view;
            logisticViewHolder = (LogisticViewHolder) view.getTag();
        }
        // Both branches set the same three properties, so a recycled row never keeps the other
        // row's style.
        if (i == 0) {
            logisticViewHolder.container.setBackgroundResource(R.drawable.logistic_first_bg);
            logisticViewHolder.subtitleView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            logisticViewHolder.valueView.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        } else {
            logisticViewHolder.container.setBackgroundResource(R.drawable.logistic_row_bg);
            logisticViewHolder.subtitleView.setTextColor(Color.parseColor("#444649"));
            logisticViewHolder.valueView.setTextColor(Color.parseColor("#444649"));
        }
        // Each entry's time needs a colon after its first space: for "day 14:30:00" the subtitle
        // below takes indices 4 to 9, giving "14:30".
        LogisticEntry logisticEntry = (LogisticEntry) this.items.get(i);
        // An empty title hides the title view instead of leaving stale text from a recycled row.
        if (logisticEntry.title.equals("")) {
            logisticViewHolder.titleView.setVisibility(8);
        } else {
            logisticViewHolder.titleView.setVisibility(0);
            logisticViewHolder.titleView.setText(logisticEntry.title);
        }
        // Shows the part between the first space and the last colon of the time text
        logisticViewHolder.subtitleView.setText(logisticEntry.time.substring(logisticEntry.time.indexOf(" ") + 1, logisticEntry.time.lastIndexOf(":")));
        logisticViewHolder.valueView.setText(logisticEntry.detail);
        return rowView;
    }
}
