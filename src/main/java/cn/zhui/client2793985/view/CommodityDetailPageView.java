/*
 * Shows a commodity's page together with a growing grid of related items. init sets the grid
 * adapter and a reload callback, then either shows a given page or starts load on a new thread
 * behind a progress dialog. load fetches the current page through ServerApi and posts the outcome
 * to the main looper. There, show fills the header once and appends the items, or a status dialog
 * appears instead. page counts the next page to fetch, and items holds every item shown so far,
 * which the adapter reads through getItems.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommodityActionDialogListener;
import unnamed.CommodityDetailAdapter;
import unnamed.CommodityHolder;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;
import unnamed.ResponseStatus;
import unnamed.ServerApi;

/**
 * The commodity page: picture, name, buy and entry buttons, and a grid of commodities loaded page
 * by page.
 */
public class CommodityDetailPageView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPageInfo pageInfo;
    private final ArrayList items = new ArrayList();
    /**
     * The next page to fetch. It starts at 1, show raises it after each page, and a reload sets it
     * back to 1.
     */
    private int page = 1;
    private LoadingDialog progressDialog;
    private final GridView grid;
    private final Runnable loadRunnable = new Runnable() {
        public void run() {
            load();
        }
    };

    public CommodityDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.commodity_page, this, true);
        grid = (GridView) findViewById(R.id.commodity_grid);
    }

    /** Shows pageInfo, or fetches the action's commodity when there is none yet. */
    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo pageInfo) {
        this.activity = activity;
        actionItem = action;
        progressDialog = LoadingDialog.create(activity);
        grid.setAdapter(new CommodityDetailAdapter(this, activity));
        activity.reloadCallback = new PageReloadCallback() {
            public void onReload() {
                // Back to page 1, so the next show clears the grid before adding the fresh items.
                page = 1;
                progressDialog.show();
                new Thread(loadRunnable).start();
            }
        };
        if (pageInfo == null) {
            progressDialog.show();
            new Thread(loadRunnable).start();
        } else {
            show(pageInfo);
        }
    }

    private void load() {
        try {
            // Runs on the worker thread and asks for whatever page number page holds at this
            // moment.
            final HtmlPageInfo result = ServerApi.fetchPage(activity, actionItem.zid, actionItem.actionId, "",
                    actionItem.params, page, 0, "", "", 200, actionItem, true);
            handler.post(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    // A failed status shows its choices in a dialog instead of the page.
                    if (result.status.success) {
                        show(result);
                    } else {
                        showStatusDialog(result.status);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception ends the load, and a generic load-failed error is shown on the main
            // looper.
            progressDialog.dismiss();
            handler.post(new Runnable() {
                public void run() {
                    ActionLauncher.showError(activity, activity.getString(R.string.load_failed), null);
                }
            });
        }
    }

    private void show(HtmlPageInfo result) {
        // Only the first page fills the header parts. Later pages keep them and only update the
        // status and add items.
        if (pageInfo == null) {
            pageInfo = result;
            CommodityHolder holder = new CommodityHolder(activity, this, result);
            ((TextView) findViewById(R.id.commodity_title)).setText(result.detail.title);
            // Only the first image is shown, and no image is requested when the list is empty.
            if (result.detail.imageUrls.length > 0) {
                activity.imageLoader.loadImage(activity, result.detail.imageUrls[0],
                        (ImageView) findViewById(R.id.commodity_image), activity.defaultImage, 0, 0, null, 0);
            }
            bindButton(R.id.commodity_buy, result.detail.action, holder.actionListener());
            bindButton(R.id.commodity_entry, result.detail.entry, holder.entryListener());
            findViewById(R.id.commodity_share).setOnClickListener(holder.shareListener());
        }
        pageInfo.status = result.status;
        // On the first page after init or a reload, the old items are dropped. For example, init
        // shows page 1, the items are replaced and page becomes 2, so the next load asks for page
        // 2 and its items are appended.
        if (page == 1) {
            items.clear();
        }
        items.addAll(result.items);
        page++;
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    private void bindButton(int id, ActionItem action, View.OnClickListener listener) {
        Button button = (Button) findViewById(id);
        // A null action hides its button. Otherwise the button shows the action's title and gets
        // the listener.
        button.setVisibility(action == null ? GONE : VISIBLE);
        if (action != null) {
            button.setText(action.title);
            button.setOnClickListener(listener);
        }
    }

    /** The status's actions and, unless all commodities are loaded, more of them. */
    public void showStatusDialog(ResponseStatus status) {
        CharSequence[] choices = status.choices(activity.getString(R.string.load_more));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new CommodityActionDialogListener(this, status, activity, choices)).show();
    }

    public void addMenuItems(Menu options) {
        options.add(R.string.page_actions).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Reads pageInfo's status at tap time, so it reflects the most recently shown
                // page.
                showStatusDialog(pageInfo.status);
                return true;
            }
        });
    }

    public static ActionItem accessCommodityAction(CommodityDetailPageView view) {
        // Valid only after show has stored pageInfo; the same holds for accessEntryAction.
        return view.pageInfo.detail.action;
    }

    public static ActionItem accessEntryAction(CommodityDetailPageView view) {
        return view.pageInfo.detail.entry;
    }

    public static BaseActivity accessContext(CommodityDetailPageView view) {
        return view.activity;
    }

    public static ActionItem accessActionItem(CommodityDetailPageView view) {
        return view.actionItem;
    }

    public static ArrayList getItems(CommodityDetailPageView view) {
        return view.items;
    }

    public static Runnable accessLoadRunnable(CommodityDetailPageView view) {
        return view.loadRunnable;
    }
}
