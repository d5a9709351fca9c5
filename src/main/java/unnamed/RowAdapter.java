/*
 * Shows GalleryImage rows, each with a title and an image, and opens a row's action on tap. The
 * adapter itself is every row's click listener, and it finds the tapped image through the row's
 * tag.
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

/**
 * Image rows of CListView for a page that has only images; a tap opens the image's action.
 */
public final class RowAdapter extends BaseAdapter implements View.OnClickListener {
    public ArrayList rows;
    private final BaseActivity context;

    public RowAdapter(CListView view, BaseActivity context, int style, ArrayList rows) {
        this.context = context;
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
        // A recycled row is reused as it is. Its title, image, tag and listener are all set again
        // below, so nothing from the earlier item remains.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.list_item_image, parent, false);
        }
        GalleryImage image = (GalleryImage) rows.get(position);
        ((TextView) row.findViewById(R.id.row_title)).setText(image.title);
        context.imageLoader.loadImage(context, image.imageUrl, (ImageView) row.findViewById(R.id.row_image),
                R.drawable.image_default, 0, 0, null, 0);
        // The tag links the row to its image, which onClick reads back.
        row.setTag(image);
        row.setOnClickListener(this);
        return row;
    }

    public final void onClick(View row) {
        ActionLauncher.launch(context, ((GalleryImage) row.getTag()).action, null);
    }
}
