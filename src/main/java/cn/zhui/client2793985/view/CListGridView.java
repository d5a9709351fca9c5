/*
 * Combines three GridViews from its layout: an optional tab row, a gallery strip and the entries
 * grid. bind installs the entries and gallery adapters, then either starts loadTask on a worker
 * thread or applies the given result with update. Results from the worker go through showResult,
 * which posts update to the main-looper handler. update appends items and images, builds the tabs
 * once, refreshes all adapters and clears the loading state. Choosing a tab goes through setAction
 * and then showAction, which resets to page 1 and marks the lists for clearing before the reload.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridImageAdapter;
import unnamed.GridItemAdapter;
import unnamed.GridLoadTask;
import unnamed.GridStatusOptionClickListener;
import unnamed.ItemListResult;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;
import unnamed.TextListAdapter;

/**
 * The grid list: tabs, a strip of gallery images that reload the list, and a grid of image cells.
 */
public class CListGridView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem action;
    private ItemListResult result;
    private final ArrayList entries = new ArrayList();
    private final ArrayList galleryImages = new ArrayList();
    private ArrayList<ActionItem> tabs;
    private final GridView tabsView;
    private final GridView galleryView;
    private final GridView entriesView;
    private LoadingDialog progressDialog;
    private final GridLoadTask loadTask = new GridLoadTask(this);
    private int page = 1;
    /**
     * The position of the current action in tabs, or -1 after setAction with an item that is not
     * in tabs.
     */
    private int selectedIndex;
    private boolean loading;
    private boolean fetching;
    /**
     * When true, the next update clears entries and images before appending, so a new tab or a
     * reload starts from an empty grid.
     */
    private boolean reloadList;

    public CListGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.clist_grid, this, true);
        tabsView = (GridView) findViewById(R.id.grid_tabs);
        galleryView = (GridView) findViewById(R.id.grid_gallery);
        entriesView = (GridView) findViewById(R.id.grid_entries);
    }

    public void bind(BaseActivity activity, ActionItem action, ItemListResult result) {
        this.activity = activity;
        this.action = action;
        progressDialog = LoadingDialog.create(activity);
        entriesView.setAdapter(new GridImageAdapter(this, activity));
        galleryView.setAdapter(new GridItemAdapter(this, activity));
        if (result == null) {
            new Thread(loadTask).start();
        } else {
            this.result = result;
            // update is called directly here, so bind must run on the UI thread.
            update();
        }
    }

    public void showStatusOptions(BaseActivity activity, ResponseStatus status) {
        // Closes the progress dialog before offering the status choices.
        progressDialog.dismiss();
        CharSequence[] choices = status.choices(activity.getString(R.string.retry));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new GridStatusOptionClickListener(this, status, activity, choices)).show();
    }

    private void update() {
        // Reset here so that later pages of the same list append.
        if (reloadList) {
            entries.clear();
            galleryImages.clear();
            reloadList = false;
        }
        entries.addAll(result.items);
        galleryImages.addAll(result.images);
        // Tabs come from the first result that has sub-items and are not replaced afterwards,
        // because of the null check.
        if (tabs == null && result.subItems.size() > 0) {
            tabs = result.subItems;
            // One column per tab, so all tabs fit on one row: 4 tabs give 4 columns.
            tabsView.setNumColumns(tabs.size());
            tabsView.setAdapter(new TextListAdapter(this, tabs));
            tabsView.setVisibility(VISIBLE);
        }
        ((BaseAdapter) entriesView.getAdapter()).notifyDataSetChanged();
        ((BaseAdapter) galleryView.getAdapter()).notifyDataSetChanged();
        // The gallery strip is hidden while no images have been collected.
        galleryView.setVisibility(galleryImages.isEmpty() ? GONE : VISIBLE);
        if (tabsView.getAdapter() != null) {
            ((BaseAdapter) tabsView.getAdapter()).notifyDataSetChanged();
        }
        progressDialog.dismiss();
        loading = false;
    }

    public static void showResult(final CListGridView view) {
        view.handler.post(new Runnable() {
            public void run() {
                view.update();
            }
        });
    }

    public static void setAction(CListGridView view, ActionItem item) {
        // tabs must already be set; indexOf compares with equals.
        view.selectedIndex = view.tabs.indexOf(item);
        view.action = item;
    }

    public static void showAction(CListGridView view) {
        view.page = 1;
        view.reloadList = true;
        // The progress dialog is shown here and is dismissed by update or showStatusOptions.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void setReloadList(CListGridView view, boolean reloadList) {
        view.reloadList = reloadList;
    }

    public static boolean getLoadFlag(CListGridView view) {
        return view.reloadList;
    }

    public static ArrayList getEntries(CListGridView view) {
        return view.entries;
    }

    public static ArrayList getGalleryImages(CListGridView view) {
        return view.galleryImages;
    }

    public static int getCellSize(CListGridView view) {
        // A third of the screen width, rounded down: 1080 px gives 360.
        return view.activity.screenWidth / 3;
    }

    public static ActionItem getActionItem(CListGridView view) {
        return view.action;
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static void setPage(CListGridView view, int page) {
        view.page = page;
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static ItemListResult getResult(CListGridView view) {
        return view.result;
    }

    public static void setResult(CListGridView view, ItemListResult result) {
        view.result = result;
    }

    public static void setLoading(CListGridView view, boolean loading) {
        view.loading = loading;
    }

    public static void setFetching(CListGridView view, boolean fetching) {
        view.fetching = fetching;
    }

    public static LoadingDialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static GridLoadTask getLoadTask(CListGridView view) {
        return view.loadTask;
    }
}
