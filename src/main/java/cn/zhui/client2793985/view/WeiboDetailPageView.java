/*
 * Shows one post with its reposts and comments in a single screen. init either binds a page it is
 * given or starts loadRunnable on a new thread behind a progress dialog; showPageById resets
 * paging, tab and adapters on the UI thread before WeiboDetailBinder fills the views. loadMore
 * starts another thread for the next page, and showResult closes the dialog, clears the loading
 * flag and lists the status's choices. Paging counters, tab, adapters and result are read and
 * written by other classes through static accessors, and each view getter looks its widget up
 * again on every call.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DialogItemClickListener;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;
import unnamed.WeiboCommentListAdapter;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailPageLoader;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailReloadListener;
import unnamed.WeiboPageResult;
import unnamed.WeiboTextPart;

/**
 * A post: author, text, image or forwarded post, time and counts, and its reposts and comments
 * under two tabs, each loaded page by page.
 */
public class WeiboDetailPageView extends LinearLayout {
    /**
     * Main-looper handler, so showPageById can be called from a loading thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem params;
    private HtmlPageInfo page;
    private WeiboPageResult result;
    /**
     * Created in init; showPage, loadMore and showResult use it, so init must run first.
     */
    private LoadingDialog progressDialog;
    /**
     * Set through setLoading and cleared in showResult.
     */
    private boolean loading;
    /**
     * Starts at 1 and is reset to 1 each time showPageById binds a post.
     */
    private byte currentTab = 1;
    /**
     * pageCount and pageNumber both start at 2 and are reset together to 2 whenever a post is
     * bound.
     */
    private int pageCount = 2;
    private int pageNumber = 2;
    private String commentNextPage;
    /**
     * The repost list's adapter, set through setRepostAdapter; both adapters are dropped when a
     * post is bound again.
     */
    private WeiboCommentListAdapter adapter;
    private WeiboCommentListAdapter commentAdapter;
    /**
     * One instance, started on a new Thread by each showPage call.
     */
    private final Runnable loadRunnable = new WeiboDetailLoadTask(this);
    private final ListView listView;

    public WeiboDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's children to this view, so findViewById below finds
        // the list.
        LayoutInflater.from(context).inflate(R.layout.weibo_detail, this, true);
        listView = (ListView) findViewById(R.id.weibo_list);
    }

    /** Shows pageInfo, or fetches the action's post when there is none yet. */
    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo pageInfo) {
        // activity and progressDialog are set before the branch below, because showPage shows the
        // dialog straight away.
        this.activity = activity;
        params = action;
        progressDialog = LoadingDialog.create(activity);
        // Replaces any reload and load callbacks the activity held.
        activity.reloadCallback = new WeiboDetailReloadListener(this);
        activity.loadCallback = new WeiboDetailRefreshListener(this);
        // With no pageInfo the post is fetched and page stays null until setHtml stores one;
        // otherwise pageInfo becomes page and its post is bound.
        if (pageInfo == null) {
            showPage(this, activity);
        } else {
            page = pageInfo;
            showPageById(this, activity, pageInfo.weibo);
        }
    }

    /** Fetches the post again. */
    public static void showPage(WeiboDetailPageView view, BaseActivity activity) {
        // The dialog is shown before the thread starts, so it is up for the whole load.
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }

    /** Binds the post on the UI thread. */
    public static void showPageById(final WeiboDetailPageView view, final BaseActivity activity, final WeiboDetail detail) {
        // All resets run on the UI thread before binding, so the binder starts with no adapters,
        // both page counters at 2 and tab 1.
        view.handler.post(new Runnable() {
            public void run() {
                view.adapter = null;
                view.commentAdapter = null;
                // The chained assignment sets pageNumber to 2 and then pageCount to the same
                // value.
                view.pageCount = view.pageNumber = 2;
                view.currentTab = 1;
                // Detaching the adapter empties the list before the binder fills it.
                view.listView.setAdapter(null);
                // run is called directly, so binding happens in this posted runnable on the UI
                // thread, not on a new thread.
                new WeiboDetailBinder(view, detail, activity).run();
            }
        });
    }

    /** Fetches the next page of the tab shown. */
    public void loadMore() {
        // Shows the dialog and starts the page loader; the loading flag is not checked here.
        progressDialog.show();
        new Thread(new WeiboDetailPageLoader(this)).start();
    }

    /** The status of a failed load: its message, its actions and a retry unless hidden. */
    public void showResult(BaseActivity activity, ResponseStatus status) {
        // Dismissing and clearing loading before the dialog lets another load start once this one
        // has failed.
        progressDialog.dismiss();
        loading = false;
        // The retry label is handed to the status to build the choices; the same array goes to the
        // listener so it can match a clicked index to its choice.
        CharSequence[] items = status.choices(activity.getString(R.string.retry));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new DialogItemClickListener(this, status, activity, items)).show();
    }

    /** Sets the list as tall as its rows, as it scrolls with the post. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        // Returns without change when the list has no adapter.
        ListAdapter rows = list.getAdapter();
        if (rows == null) {
            return;
        }
        int height = 0;
        // Each row is built without a recycled view and measured at most screenWidth wide with
        // unbounded height; activity must be set, so init must have run. Three rows of 100 pixels
        // with 2-pixel dividers give 300 + 2 × 2 = 304.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            row.measure(MeasureSpec.makeMeasureSpec(activity.screenWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layout = list.getLayoutParams();
        // Dividers fall only between rows, hence count - 1; max keeps an empty adapter at height 0
        // rather than minus one divider.
        layout.height = height + list.getDividerHeight() * Math.max(0, rows.getCount() - 1);
        list.setLayoutParams(layout);
    }

    /** Shows the runs of a post's text in layout. */
    public static void showTextParts(WeiboDetailPageView view, ArrayList parts, LinearLayout layout) {
        // Every element must be a WeiboTextPart or the cast throws; an empty list gives one empty
        // TextView.
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(((WeiboTextPart) part).text);
        }
        // Earlier children are removed, so repeated calls replace the text rather than add to it.
        layout.removeAllViews();
        TextView shown = new TextView(view.getContext());
        shown.setText(text);
        layout.addView(shown);
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    /**
     * Returns the same field as getParams.
     */
    public static ActionItem getActionItem(WeiboDetailPageView view) {
        return view.params;
    }

    public static ActionItem getParams(WeiboDetailPageView view) {
        return view.params;
    }

    public static HtmlPageInfo getPage(WeiboDetailPageView view) {
        return view.page;
    }

    public static void setHtml(WeiboDetailPageView view, HtmlPageInfo page) {
        view.page = page;
    }

    /**
     * Returns the stored WeiboPageResult, the field setResult writes.
     */
    public static WeiboPageResult getLoader(WeiboDetailPageView view) {
        return view.result;
    }

    public static void setResult(WeiboDetailPageView view, WeiboPageResult result) {
        view.result = result;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadRunnable(WeiboDetailPageView view) {
        return view.loadRunnable;
    }

    public static byte getCurrentTab(WeiboDetailPageView view) {
        return view.currentTab;
    }

    public static void setCurrentTab(WeiboDetailPageView view, byte tab) {
        view.currentTab = tab;
    }

    /** The post the page shows, as the server names it. */
    public static String getUserId(WeiboDetailPageView view) {
        // Reads the action's params string; params is null before init.
        return view.params.params;
    }

    public static int getPageCount(WeiboDetailPageView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeiboDetailPageView view, int page) {
        view.pageCount = page;
    }

    public static int getPageNumber(WeiboDetailPageView view) {
        return view.pageNumber;
    }

    public static void setPageNumber(WeiboDetailPageView view, int page) {
        view.pageNumber = page;
    }

    public static void setCommentNextPage(WeiboDetailPageView view, String nextPage) {
        view.commentNextPage = nextPage;
    }

    public static WeiboCommentListAdapter getAdapter(WeiboDetailPageView view) {
        return view.adapter;
    }

    public static void setRepostAdapter(WeiboDetailPageView view, WeiboCommentListAdapter adapter) {
        view.adapter = adapter;
    }

    public static WeiboCommentListAdapter getCommentAdapter(WeiboDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeiboDetailPageView view, WeiboCommentListAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static ListView getListView(WeiboDetailPageView view) {
        return view.listView;
    }

    /**
     * Each getter below calls findViewById anew and returns null when the layout lacks that id.
     */
    public static ImageView getAvatarView(WeiboDetailPageView view) {
        return (ImageView) view.findViewById(R.id.weibo_avatar);
    }

    public static TextView getNameView(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_name);
    }

    public static LinearLayout getTextLayout(WeiboDetailPageView view) {
        return (LinearLayout) view.findViewById(R.id.weibo_text);
    }

    public static ImageView getImageView(WeiboDetailPageView view) {
        return (ImageView) view.findViewById(R.id.weibo_image);
    }

    public static View getForwardLayout(WeiboDetailPageView view) {
        return view.findViewById(R.id.weibo_forward);
    }

    public static TextView getForwardNameView(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_forward_name);
    }

    public static LinearLayout getForwardTextLayout(WeiboDetailPageView view) {
        return (LinearLayout) view.findViewById(R.id.weibo_forward_text);
    }

    public static ImageView getForwardImageView(WeiboDetailPageView view) {
        return (ImageView) view.findViewById(R.id.weibo_forward_image);
    }

    public static TextView getForwardRepostView(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_forward_reposts);
    }

    public static TextView getForwardCommentView(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_forward_comments);
    }

    public static TextView getTimeView(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_time);
    }

    public static TextView getRepostTab(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_repost_tab);
    }

    public static TextView getCommentTab(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_comment_tab);
    }

    public static Button getCommentButton(WeiboDetailPageView view) {
        return (Button) view.findViewById(R.id.weibo_comment);
    }

    public static Button getRepostButton(WeiboDetailPageView view) {
        return (Button) view.findViewById(R.id.weibo_repost);
    }

    public static Button getShareButton(WeiboDetailPageView view) {
        return (Button) view.findViewById(R.id.weibo_share);
    }
}
