package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.component.MyGridImageView;
import cn.zhui.client2793985.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter that shows each ListEntry as a square image cell whose sides are getCellSize pixels.
 */
public final class GridImageAdapter extends BaseAdapter {
    ArrayList items;
    BaseActivity activity;
    private CListGridView view;

    public GridImageAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity) {
        this.view = paramCListGridView;
        this.items = CListGridView.getEntries(paramCListGridView);
        this.activity = paramBaseActivity;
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
        MyGridImageView localMyGridImageView = null;
        ListEntry entry = (ListEntry) this.items.get(paramInt);
        if (paramView == null) {
           localMyGridImageView = new MyGridImageView(this.activity, true);
            localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
            localMyGridImageView.setAdjustViewBounds(false);
        } else {
            // Recycled views are taken to be the MyGridImageView cells created above.
            localMyGridImageView = (MyGridImageView) paramView;
        }
        // A null entry gets an empty cell that opens nothing.
        if (entry == null) {
            localMyGridImageView.setImageDrawable(null);
            localMyGridImageView.setOnClickListener(null);
            return localMyGridImageView;
        }
        // Width and height both use the cell size, matching the square layout params.
        String info = ServerApi.imageUrl(this.activity,
                entry.imageUrl,
                CListGridView.getCellSize(this.view),
                CListGridView.getCellSize(this.view));
        this.activity.imageLoader.loadImage(this.activity,
                info,
                localMyGridImageView,
                this.activity.defaultImage,
                CListGridView.getCellSize(this.view),
                CListGridView.getCellSize(this.view),
                null, 0);
        // The listener is replaced on every bind, so a recycled cell never keeps the previous
        // entry's listener.
        localMyGridImageView.setClickable(true);
        localMyGridImageView.setOnClickListener(new GridImageClickListener(this, entry));
        return localMyGridImageView;
    }
}
