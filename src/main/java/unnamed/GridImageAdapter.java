/*
 * Adapts the CListGridView's list of ListEntry objects to square image cells. Each cell is
 * getCellSize pixels on both sides, and its picture is requested and loaded at that size through
 * the activity's image loader. A tap opens one of the entry's actions through
 * GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.component.MyGridImageView;
import cn.zhui.client2793985.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    /**
     * Taken from CListGridView.getEntries when the adapter is built; getCount and getView read it
     * directly.
     */
    ArrayList items;
    BaseActivity activity;
    private CListGridView view;

    public GridImageAdapter(CListGridView view, BaseActivity activity) {
        this.view = view;
        this.items = CListGridView.getEntries(view);
        this.activity = activity;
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
        MyGridImageView image = null;
        ListEntry entry = (ListEntry) this.items.get(position);
        // Only a new cell gets its size and bounds settings; a recycled convertView already
        // carries them from its first bind.
        if (convertView == null) {
           image = new MyGridImageView(this.activity, true);
            image.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
            image.setAdjustViewBounds(false);
        } else {
            image = (MyGridImageView) convertView;
        }
        // A null entry gets an empty cell that opens nothing.
        if (entry == null) {
            image.setImageDrawable(null);
            image.setOnClickListener(null);
            return image;
        }
        // The URL is built for a cell-sized square, and the same size goes to loadImage, with
        // activity.defaultImage as the placeholder.
        String info = ServerApi.imageUrl(this.activity,
                entry.imageUrl,
                CListGridView.getCellSize(this.view),
                CListGridView.getCellSize(this.view));
        this.activity.imageLoader.loadImage(this.activity,
                info,
                image,
                this.activity.defaultImage,
                CListGridView.getCellSize(this.view),
                CListGridView.getCellSize(this.view),
                null, 0);
        image.setClickable(true);
        // A fresh listener is set on every bind, so a recycled cell opens the entry now at this
        // position rather than its previous one.
        image.setOnClickListener(new GridImageClickListener(this, entry));
        return image;
    }
}
