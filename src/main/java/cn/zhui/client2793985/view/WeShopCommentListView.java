/*
 * Shows pages of comments in a list and keeps the paging, filter and reply state that worker
 * runnables read and change through the static accessors below. init stores the activity, action
 * and first page, binds that page and wires scrolling, the filter button, the send button and the
 * activity's result and reload callbacks. Each load or post runs on a new thread. bindComments
 * then marks whether the last page is reached and posts CommentListUpdater to the main looper.
 * init must run before any of these events fire, because the listeners and loaders rely on the
 * fields it fills.
 */
package cn.zhui.client2793985.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentListActivityResultListener;
import unnamed.CommentListAdapter;
import unnamed.CommentListRefresher;
import unnamed.CommentListReloader;
import unnamed.CommentListUpdater;
import unnamed.CommentMoreLoader;
import unnamed.CommentPage;
import unnamed.CommentPageLoader;
import unnamed.CommentPoster;
import unnamed.ListContainer;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;

/**
 * The comments of a shop item or topic: pages of rows, the all/mine filter and the comment box.
 */
public class WeShopCommentListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    private final ModuleInfo moduleInfo = new ModuleInfo();
    private String baseUrl;
    private CommentPage commentPage;
    /**
     * Final, so the adapter built in init keeps this very list while loaders change its contents
     * through getComments.
     */
    private final ArrayList comments = new ArrayList();
    private CommentListAdapter commentAdapter;
    /**
     * Bound to the main looper, so runnables posted from loader threads run on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private final ListContainer listView;
    private final ListFooter listFooter = new ListFooter();
    private final ImageView filterButton;
    private final EditText commentInput;
    /**
     * Starts at 1; onScroll raises it before a more-loader starts, and reloadComments resets it to
     * 1, which is what isRefreshing tests.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * Set by onScroll and cleared only through setLoadingMore; while true, reaching the list's end
     * starts no further load.
     */
    private boolean loadingMore;
    private boolean selfOnly;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    /** The list's kind and the parameters its pages are loaded with. */
    public static class ModuleInfo {
        public int type;
        public String url;
    }

    /** Whether the last page is shown. */
    public static class ListFooter {
        public boolean noMore;
    }

    /**
     * Only finds the inflated child views; init must follow before the view is used.
     */
    public WeShopCommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.weshop_comment_list, this);
        listView = (ListContainer) findViewById(R.id.comment_list);
        filterButton = (ImageView) findViewById(R.id.comment_filter);
        commentInput = (EditText) findViewById(R.id.comment_input);
    }

    public void init(BaseActivity activity, ActionItem action, CommentPage page) {
        this.activity = activity;
        this.action = action;
        moduleInfo.type = action.type;
        // Chained assignment: moduleInfo.url and baseUrl both get action.params.
        moduleInfo.url = baseUrl = action.params;
        progressDialog = LoadingDialog.create(activity);
        commentPage = page;
        commentAdapter = new CommentListAdapter(this, activity, listView, comments);
        listView.setAdapter(commentAdapter);
        // Needs commentPage, so it must come after the assignment above.
        bindComments(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible, e.g. first 10 + visible 5 >= total 15; total
                // > 0 keeps an empty list from loading, and noMore stops it after the last page.
                if (total > 0 && first + visible >= total && !loadingMore && !listFooter.noMore) {
                    loadingMore = true;
                    // Raised before the thread starts, so the loader sees the next page number.
                    pageIndex++;
                    new Thread(new CommentMoreLoader(WeShopCommentListView.this)).start();
                }
            }
        });
        filterButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Shown here on the UI thread before the page loader's thread starts.
                progressDialog.show();
                new Thread(new CommentPageLoader(WeShopCommentListView.this)).start();
            }
        });
        findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new Thread(new CommentPoster(WeShopCommentListView.this)).start();
            }
        });
        // Both callbacks replace whatever the activity held before.
        activity.resultCallback = new CommentListActivityResultListener(this);
        activity.reloadCallback = new PageReloadCallback() {
            public void onReload() {
                // run() is called directly on the thread that calls onReload, not on a new thread.
                new CommentListRefresher(WeShopCommentListView.this).run();
            }
        };
    }

    /** Shows the comment page just loaded, from any thread. */
    public static void bindComments(WeShopCommentListView view) {
        // E.g. page 3 of 3 gives true and page 2 of 3 false; this runs on the calling thread, and
        // only the list update is posted.
        view.listFooter.noMore = view.commentPage.paging.pageIndex == view.commentPage.paging.pageCount;
        view.uiHandler.post(new CommentListUpdater(view));
    }

    /** Loads page 1 again in place of the rows shown. */
    public static void reloadComments(WeShopCommentListView view) {
        // Reset before the reloader starts, so isRefreshing reports true while it runs.
        view.pageIndex = 1;
        new Thread(new CommentListReloader(view)).start();
    }

    public static void showMessage(WeShopCommentListView view, Context context, String message) {
        // The context is cast to Activity; any other context throws ClassCastException.
        ActionLauncher.showError((Activity) context, message, null);
    }

    public static boolean isRefreshing(WeShopCommentListView view) {
        return view.pageIndex == 1;
    }

    public static BaseActivity getOwnerContext(WeShopCommentListView view) {
        return view.activity;
    }

    public static ActionItem getAction(WeShopCommentListView view) {
        return view.action;
    }

    public static ModuleInfo getModuleInfo(WeShopCommentListView view) {
        return view.moduleInfo;
    }

    public static String getBaseUrl(WeShopCommentListView view) {
        return view.baseUrl;
    }

    public static CommentPage getCommentPage(WeShopCommentListView view) {
        return view.commentPage;
    }

    public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
        view.commentPage = page;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static CommentListAdapter getCommentAdapter(WeShopCommentListView view) {
        return view.commentAdapter;
    }

    public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static Handler getUiHandler(WeShopCommentListView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static ListContainer getListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static ListFooter getListFooter(WeShopCommentListView view) {
        return view.listFooter;
    }

    public static ImageView getFilterButton(WeShopCommentListView view) {
        return view.filterButton;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        // Needs init to have set activity first.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static int getPageIndex(WeShopCommentListView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopCommentListView view, int index) {
        view.pageIndex = index;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int count) {
        view.pageCount = count;
    }

    public static void setLoadingMore(WeShopCommentListView view, boolean loading) {
        view.loadingMore = loading;
    }

    public static boolean isSelfOnly(WeShopCommentListView view) {
        return view.selfOnly;
    }

    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
        view.selfOnly = selfOnly;
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long id) {
        view.replyUserId = id;
    }
}
