/*
 * A Gallery with an info line. bind stores the activity and request, installs load and reload
 * callbacks on the activity, and then either starts loadTask on a new thread or, when given a
 * result, runs GalleryUpdateTask directly. The paging state (page, loading, refresh, waiting) and
 * the lists live here, and the loading, updating and listener classes read and change them through
 * the static accessors. reload resets to page 1 with refresh set and reruns the same loadTask.
 * refreshList posts an update through handler instead of running it in place.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateTask;
import unnamed.ItemListResult;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;

/**
 * The gallery list: items or images side by side, the next page loading when the last one is
 * selected.
 */
public class CListGalleryView extends LinearLayout {
    public GalleryHandler handler;
    private BaseActivity activity;
    private ActionItem request;
    /**
     * The latest page result; when bind got none, it stays null until setResult stores one.
     */
    private ItemListResult result;
    private final ArrayList items = new ArrayList();
    private final ArrayList rows = new ArrayList();
    private final Gallery gallery;
    private final TextView infoView;
    private LoadingDialog progressDialog;
    /**
     * One task instance, started on a fresh thread for each load or reload.
     */
    private final GalleryLoadTask loadTask = new GalleryLoadTask(this);
    private int page = 1;
    private boolean loading;
    private boolean refresh;
    private boolean waiting;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.clist_gallery, this, true);
        gallery = (Gallery) findViewById(R.id.gallery_gallery);
        infoView = (TextView) findViewById(R.id.gallery_info);
        handler = new GalleryHandler(this);
    }

    public void bind(BaseActivity activity, ActionItem action, ItemListResult result) {
        this.activity = activity;
        this.request = action;
        progressDialog = LoadingDialog.create(activity);
        activity.loadCallback = new GalleryLoadCallback(this);
        activity.reloadCallback = new GalleryRefreshCallback(this);
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        if (result == null) {
            new Thread(loadTask).start();
        } else {
            this.result = result;
            // Runs on the calling thread rather than being posted, so the first page shows as part
            // of bind.
            new GalleryUpdateTask(this).run();
        }
    }

    public void showError(BaseActivity activity, ResponseStatus status) {
        // The dialog options come from the status, which is given the retry label.
        CharSequence[] choices = status.choices(activity.getString(R.string.retry));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new GalleryDialogClickListener(this, status, activity, choices)).show();
    }

    public void showEmpty(String info) {
        // Shows no_data only when the result has neither items nor images; otherwise it shows the
        // given text.
        boolean empty = result.items.isEmpty() && result.images.isEmpty();
        applyInfo(this, empty ? activity.getString(R.string.no_data) : info);
    }

    public static void applyInfo(CListGalleryView view, String info) {
        view.infoView.setText(info);
        // The selection listener is added once; later calls keep the first one and the result it
        // was built with.
        if (view.gallery.getOnItemSelectedListener() == null) {
            view.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(view, view.result));
        }
    }

    public static void refreshList(CListGalleryView view) {
        view.handler.post(new GalleryUpdateTask(view));
    }

    public static void reload(CListGalleryView view) {
        view.refresh = true;
        view.page = 1;
        new Thread(view.loadTask).start();
    }

    public static String getModuleId(CListGalleryView view) {
        return view.request.sourceId;
    }

    public static String getExtraParam(CListGalleryView view) {
        // Returns the request params with a leading '&', so "a=1" becomes "&a=1".
        return "&" + view.request.params;
    }

    public static ActionItem getRequest(CListGalleryView view) {
        return view.request;
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static ArrayList getItems(CListGalleryView view) {
        return view.items;
    }

    public static ArrayList getRows(CListGalleryView view) {
        return view.rows;
    }

    public static ArrayList getImages(CListGalleryView view) {
        // Returns the rows list, the same object getRows returns.
        return view.rows;
    }

    public static Gallery getGallery(CListGalleryView view) {
        return view.gallery;
    }

    public static int getImageWidth(CListGalleryView view) {
        // Two fifths of the screen width, rounded down: 720 px gives 288.
        return view.activity.screenWidth * 2 / 5;
    }

    public static int getImageHeight(CListGalleryView view) {
        // The same value as the width, so images are square.
        return view.activity.screenWidth * 2 / 5;
    }

    public static int getPage(CListGalleryView view) {
        return view.page;
    }

    public static void setPage(CListGalleryView view, int page) {
        view.page = page;
    }

    public static void nextPage(CListGalleryView view) {
        view.page++;
    }

    public static int getPageCount(CListGalleryView view) {
        // One page is assumed until a result exists.
        return view.result == null ? 1 : view.result.pageCount;
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static void setLoading(CListGalleryView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefresh(CListGalleryView view) {
        return view.refresh;
    }

    public static void setRefresh(CListGalleryView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static void setWaiting(CListGalleryView view, boolean waiting) {
        view.waiting = waiting;
    }

    public static ItemListResult getResult(CListGalleryView view) {
        return view.result;
    }

    public static void setResult(CListGalleryView view, ItemListResult result) {
        view.result = result;
    }

    public static GalleryLoadTask getLoadTask(CListGalleryView view) {
        return view.loadTask;
    }

    public static LoadingDialog getProgressDialog(CListGalleryView view) {
        return view.progressDialog;
    }

    public static void setProgressDialog(CListGalleryView view, LoadingDialog dialog) {
        view.progressDialog = dialog;
    }
}
