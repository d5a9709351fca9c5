/*
 * Adapter showing ListRow entries of a full list: each row gets its title text, its image through
 * the activity's loader, and a tap listener only when it has actions. Views are inflated once and
 * reused on later binds.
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
import cn.zhui.client2793985.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of the full list: image and title; a tap opens the row's first action.
 */
public final class ListAdapter extends BaseAdapter {
    final CListFullView listView;
    final BaseActivity activity;
    /**
     * Every element must be a ListRow, because getView casts it and any other type throws
     * ClassCastException.
     */
    private final ArrayList rows;

    public ListAdapter(CListFullView listView, BaseActivity activity, int page, ArrayList rows) {
        this.listView = listView;
        this.activity = activity;
        this.rows = rows;
    }

    public final int getCount() {
        return rows.size();
    }

    public final Object getItem(int position) {
        return rows.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // Passing parent with false takes layout params from the list without attaching the
            // row; the list attaches it itself.
            row = LayoutInflater.from(activity).inflate(R.layout.list_item_image, parent, false);
        }
        // Title, image and listener are set on every bind, so a reused view never keeps the
        // previous row's content.
        ListRow item = (ListRow) rows.get(position);
        ((TextView) row.findViewById(R.id.row_title)).setText(item.title);
        activity.imageLoader.loadImage(activity, item.imageUrl, (ImageView) row.findViewById(R.id.row_image),
                activity.defaultImage, 0, 0, null, 0);
        // The listener is cleared for rows without actions; without this, a recycled view would
        // still open the former row's action.
        row.setOnClickListener(item.actions.isEmpty() ? null : new AdapterItemClickListener(this, item));
        return row;
    }
}
