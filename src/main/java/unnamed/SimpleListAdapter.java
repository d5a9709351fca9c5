/*
 * A plain SimpleAdapter: each map in data fills one row of resource, binding the values under the
 * from keys to the views with the ids in to.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public final class SimpleListAdapter extends SimpleAdapter {
    public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
