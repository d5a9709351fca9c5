/*
 * A two-column grid whose adapter reads the items list of the bound result, inflating a cell
 * layout and filling its title and image for each position. The grid is its own click listener and
 * launches the first action of the tapped entry.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ItemListResult;
import unnamed.ListEntry;

/**
 * The image-text grid: cells of image and title, a tap opening the cell's first action.
 */
public class CListGridImgTxtView extends GridView implements AdapterView.OnItemClickListener {
    private BaseActivity activity;
    private ArrayList items;

    public CListGridImgTxtView(Context context) {
        super(context);
        setNumColumns(2);
        setOnItemClickListener(this);
    }

    public void bind(final BaseActivity activity, ActionItem action, ItemListResult result) {
        this.activity = activity;
        // Keeps the result's own list, not a copy, so the adapter sees whatever that list holds.
        this.items = result.items;
        setAdapter(new BaseAdapter() {
            public int getCount() {
                return items.size();
            }

            public Object getItem(int position) {
                return items.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View cell, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one, inflating only when cell is
                // null.
                if (cell == null) {
                    cell = LayoutInflater.from(activity).inflate(R.layout.grid_imgtxt_item, parent, false);
                }
                ListEntry entry = (ListEntry) items.get(position);
                ((TextView) cell.findViewById(R.id.imgtxt_title)).setText(entry.title);
                // Loads on every getView call, so a recycled cell is given this entry's image and
                // the activity's default image is passed along.
                activity.imageLoader.loadImage(activity, entry.imageUrl, (ImageView) cell.findViewById(R.id.imgtxt_image),
                        activity.defaultImage, 0, 0, null, 0);
                return cell;
            }
        });
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListEntry entry = (ListEntry) items.get(position);
        // Entries without actions ignore taps.
        if (!entry.actions.isEmpty()) {
            ActionLauncher.launch(activity, entry.actions.get(0), null);
        }
    }
}
