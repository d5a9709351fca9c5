/*
 * Lists the latest conversations. bindMessages stores the activity and first result, takes the
 * result's page count, registers a result listener on the activity and runs AdapterUpdateRunnable
 * at once. The view is also the list's scroll listener and forwards each scroll to
 * LoadMoreScrollListener. Later pages come from DataLoadTask. onLoadFinished then reads the paging
 * from result, clears the flag and posts the same runnable to the main looper. page, pageCount,
 * loading, result, items and the adapter are shared with those helpers through the static
 * accessors.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ActivityResultListener;
import unnamed.AdapterUpdateRunnable;
import unnamed.ConversationItem;
import unnamed.DataLoadTask;
import unnamed.LoadMoreScrollListener;
import unnamed.MessageListAdapter;
import unnamed.MessageResult;
import unnamed.ScrollListener;

/** The latest conversations: one row per user, more pages as the list scrolls. */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private MessageResult result;
    /**
     * Final: the list object stays the same and helpers change its contents through getItems.
     */
    private final ArrayList<ConversationItem> items = new ArrayList<ConversationItem>();
    private MessageListAdapter adapter;
    private final ListView listView;
    private final View footer;
    private int page = 1;
    private int pageCount = 1;
    private boolean loading;
    /**
     * Two formats: the full server form with seconds, and a shorter month-day form with no year or
     * seconds.
     */
    private final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private final DataLoadTask loadTask = new DataLoadTask(this);
    /**
     * Receives the scroll positions that onScroll forwards.
     */
    private final ScrollListener scrollListener = new LoadMoreScrollListener(this);

    public WeShopMessageLastListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weshop_message_last, this, true);
        listView = (ListView) findViewById(R.id.message_last_list);
        footer = findViewById(R.id.message_last_footer);
        // Registers this view, so onScroll below gets every scroll of the list.
        listView.setOnScrollListener(this);
    }

    /** Shows the first page and reloads it when a chat returns 60235. */
    public void bindMessages(BaseActivity activity, MessageResult result) {
        this.activity = activity;
        this.result = result;
        pageCount = result.paging.pageCount;
        activity.resultCallback = new ActivityResultListener(this);
        new AdapterUpdateRunnable(this).run();
    }

    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Only the three positions are passed on; the AbsListView argument is dropped.
        scrollListener.onScrolled(firstVisible, visibleCount, totalCount);
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Runs off the UI thread after a page came: takes its paging and shows it. */
    public static void onLoadFinished(WeShopMessageLastListView view) {
        // pageCount is read from view.result, so the new page has to be stored with setResult
        // before this call, or the old paging is used again.
        view.pageCount = view.result.paging.pageCount;
        view.loading = false;
        view.uiHandler.post(new AdapterUpdateRunnable(view));
    }

    public static void showToast(WeShopMessageLastListView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Marks the next page as loading. */
    public static void markLoading(WeShopMessageLastListView view) {
        // Sets the flag and advances the page together, e.g. page 1 becomes 2 with loading true.
        view.loading = true;
        view.page++;
    }

    public static void setLoading(WeShopMessageLastListView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isLoading(WeShopMessageLastListView view) {
        return view.loading;
    }

    public static int getPage(WeShopMessageLastListView view) {
        return view.page;
    }

    public static void setPage(WeShopMessageLastListView view, int page) {
        view.page = page;
    }

    public static int getPageCount(WeShopMessageLastListView view) {
        return view.pageCount;
    }

    public static MessageResult getResult(WeShopMessageLastListView view) {
        return view.result;
    }

    public static void setResult(WeShopMessageLastListView view, MessageResult result) {
        view.result = result;
    }

    public static ArrayList<ConversationItem> getItems(WeShopMessageLastListView view) {
        return view.items;
    }

    public static MessageListAdapter getAdapter(WeShopMessageLastListView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
        view.adapter = adapter;
    }

    public static ListView getListView(WeShopMessageLastListView view) {
        return view.listView;
    }

    public static View getFooter(WeShopMessageLastListView view) {
        return view.footer;
    }

    public static Runnable getLoadTask(WeShopMessageLastListView view) {
        return view.loadTask;
    }

    public static Handler getHandler(WeShopMessageLastListView view) {
        return view.uiHandler;
    }

    /**
     * Being static with a view argument, it doesn't override View.getContext(). It returns the
     * stored activity, which is null until bindMessages runs.
     */
    public static Context getContext(WeShopMessageLastListView view) {
        return view.activity;
    }

    public static BaseActivity getActivity(WeShopMessageLastListView view) {
        return view.activity;
    }

    public static SimpleDateFormat getServerDateFormat(WeShopMessageLastListView view) {
        return view.serverDateFormat;
    }

    public static SimpleDateFormat getDisplayDateFormat(WeShopMessageLastListView view) {
        return view.displayDateFormat;
    }
}
