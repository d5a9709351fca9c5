/*
 * A ListView that collects the page's image rows into rows and hands them to a ListAdapter
 * together with the activity and the page number.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client2793985.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ItemListResult;
import unnamed.ListAdapter;

/**
 * The full list: one row per image row of the page, a tap opening the row's first action.
 */
public class CListFullView extends ListView {
    private final ArrayList rows = new ArrayList();
    private int page = 1;

    public CListFullView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem action, ItemListResult result) {
        // Appends without clearing, so repeated bind calls grow the list.
        rows.addAll(result.images);
        setAdapter(new ListAdapter(this, activity, page, rows));
    }

    public static ArrayList getRows(CListFullView view) {
        return view.rows;
    }

    public static int getPage(CListFullView view) {
        return view.page;
    }

    public static ListView getListView(CListFullView view) {
        return view;
    }
}
