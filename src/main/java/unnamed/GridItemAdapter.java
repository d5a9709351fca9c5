/*
 * Adapts the CListGridView's gallery images to cells of getCellSize pixels on each side and loads
 * each picture through the activity's image loader. A tap reloads the grid with that image's
 * parameter through GridRowClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.component.MyGridImageView;
import cn.zhui.client2793985.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
    final CListGridView view;
    ArrayList items;
    private BaseActivity activity;

    public GridItemAdapter(CListGridView view, BaseActivity activity) {
        this.view = view;
        // Taken from CListGridView.getGalleryImages when the adapter is built; getCount and
        // getView read this list directly.
        this.items = CListGridView.getGalleryImages(view);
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
        // Size, bounds and CENTER scaling are set only when a cell is first created; recycled
        // cells keep them.
        if (convertView == null) {
            image = new MyGridImageView(this.activity, true);
            image.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
            image.setAdjustViewBounds(false);
            image.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            image = (MyGridImageView) convertView;
        }
        GalleryImage galleryImage = (GalleryImage) this.items.get(position);
        // A null image gets an empty cell that opens nothing.
        if (galleryImage == null) {
            image.setImageDrawable(null);
            image.setOnClickListener(null);
            return image;
        }
        // Only the width is the cell size; 0 goes in as the height, both for the URL and for
        // loadImage.
        String str = ServerApi.imageUrl(this.activity,
                galleryImage.imageUrl,
                CListGridView.getCellSize(this.view), 0);
        this.activity.imageLoader.loadImage(this.activity, str, image,
                this.activity.defaultImage,
                CListGridView.getCellSize(this.view),
                0,
                null, 0);
        image.setClickable(true);
        // Replaced on every bind, so a recycled cell reloads with the image now at this position.
        image.setOnClickListener(new GridRowClickListener(this, galleryImage));
        return image;
    }
}
