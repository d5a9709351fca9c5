/*
 * Routes every getView call to the subclass's getItemView; the constructor arguments are not
 * stored, so subclasses keep their own data and supply the count and items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2793985.BaseActivity;

import java.util.List;

/** A list adapter whose rows come from getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
    public BaseListAdapter(BaseActivity activity, ListDataProvider provider, List list) {
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
