/*
 * An abstract adapter whose getView hands every row to the subclass's getItemView. The constructor
 * keeps none of its arguments, so the subclass must supply the count and the items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2793985.BaseActivity;

import java.util.ArrayList;

/** A list adapter whose rows are built by getItemView. */
public abstract class ImageListAdapter extends BaseAdapter {
    public ImageListAdapter(BaseActivity activity, ListContainer list, ArrayList items) {
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
