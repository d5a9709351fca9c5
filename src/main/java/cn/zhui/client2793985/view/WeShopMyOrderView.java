/*
 * Lists orders a page at a time in a ListView. init registers a result callback on the activity,
 * shows the loading view and runs the load task on a new thread. After a page has come,
 * handleLoaded copies the page count and posts an AppendOrdersTask to the main-thread handler.
 * Scroll positions go to a scroll listener. The paging state (page, pageCount, lastPosition,
 * loading), the result and the orders list live here, and the static accessors read and write
 * them.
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

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.HomeButtonClickListener;
import unnamed.HomeLinkClickListener;
import unnamed.ListDataProvider;
import unnamed.LoadOrdersTask;
import unnamed.OrderActivityResultListener;
import unnamed.OrderInfo;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListScrollListener;
import unnamed.ScrollListener;

/** My orders of one FilterType: a page of orders at a time, more as the list scrolls. */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener, ListDataProvider {
    /**
     * Bound to the main looper, so work posted from the load thread runs on the UI thread, where
     * views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private OrderListResult result;
    private final ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
    private OrderListAdapter adapter;
    private final ListView listView;
    private final View loadingView;
    /**
     * Paging starts at page 1 of 1; handleLoaded replaces pageCount with the count from the stored
     * result.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Stays -1 until a position is stored through setLastPosition.
     */
    private int lastPosition = -1;
    private boolean loading;
    /**
     * Built once with this view; getLoadTask hands out this same Runnable, so a later start runs
     * this instance again.
     */
    private final LoadOrdersTask loadTask = new LoadOrdersTask(this);
    private final ScrollListener scrollListener = new OrderListScrollListener(this);
    private final ActivityResultCallback resultCallback = new OrderActivityResultListener(this);

    public WeShopMyOrderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.weshop_my_order, this, true);
        listView = (ListView) findViewById(R.id.order_list);
        loadingView = findViewById(R.id.order_loading);
        listView.setOnScrollListener(this);
        findViewById(R.id.order_home).setOnClickListener(new HomeButtonClickListener(this));
        View empty = findViewById(R.id.order_empty);
        empty.setOnClickListener(new HomeLinkClickListener(this));
        // ListView shows the empty view while its adapter is null or empty, so it shows until the
        // list has rows; clicking it runs HomeLinkClickListener.
        listView.setEmptyView(empty);
    }

    /** Loads the first page; a screen it opens that answers 60235 reloads it. */
    public void init(BaseActivity activity) {
        this.activity = activity;
        // Set before the load starts, so an activity result that arrives during the first load
        // already reaches this view.
        activity.resultCallback = resultCallback;
        loadingView.setVisibility(View.VISIBLE);
        // The load runs off the UI thread; loadingView stays visible until something hides it, as
        // showMessage does.
        new Thread(loadTask).start();
    }

    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Only the position numbers are passed on; the AbsListView argument is dropped.
        scrollListener.onScrolled(firstVisible, visibleCount, totalCount);
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Runs off the UI thread after a page came: takes its paging and shows its orders. */
    public static void handleLoaded(WeShopMyOrderView view) {
        // Read from the result stored through setResult, so setResult must run first; a null
        // result or page fails here.
        view.pageCount = view.result.page.pageCount;
        // On page 1 with an adapter already made, the adapter is notified before the append task
        // runs; the handler runs posts in the order they were made, so the notify goes first.
        if (view.adapter != null && view.page == 1) {
            view.handler.post(view.adapter::notifyDataSetChanged);
        }
        view.handler.post(new unnamed.AppendOrdersTask(view));
    }

    public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
        // Hides the loading view before the message shows; ActionLauncher gets no follow-up
        // action.
        view.loadingView.setVisibility(View.GONE);
        ActionLauncher.showError(activity, message, null);
    }

    public static void nextPage(WeShopMyOrderView view) {
        view.page++;
    }

    public static int getPage(WeShopMyOrderView view) {
        return view.page;
    }

    public static void setPage(WeShopMyOrderView view, int page) {
        view.page = page;
    }

    public static int getPageCount(WeShopMyOrderView view) {
        return view.pageCount;
    }

    public static int getLastPosition(WeShopMyOrderView view) {
        return view.lastPosition;
    }

    public static void setLastPosition(WeShopMyOrderView view, int position) {
        view.lastPosition = position;
    }

    public static boolean isLoading(WeShopMyOrderView view) {
        return view.loading;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading) {
        view.loading = loading;
    }

    public static OrderListResult getResult(WeShopMyOrderView view) {
        return view.result;
    }

    public static void setResult(WeShopMyOrderView view, OrderListResult result) {
        view.result = result;
    }

    public static ArrayList<OrderInfo> getOrders(WeShopMyOrderView view) {
        // The live list, not a copy; callers change this view's orders directly.
        return view.orders;
    }

    public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
        view.adapter = adapter;
    }

    public static ListView getListView(WeShopMyOrderView view) {
        return view.listView;
    }

    public static View getLoadingView(WeShopMyOrderView view) {
        return view.loadingView;
    }

    public static ListDataProvider getDataProvider(WeShopMyOrderView view) {
        // The view itself, typed as its ListDataProvider side.
        return view;
    }

    public static Runnable getLoadTask(WeShopMyOrderView view) {
        return view.loadTask;
    }

    public static ActivityResultCallback getResultCallback(WeShopMyOrderView view) {
        return view.resultCallback;
    }

    public static Handler getHandler(WeShopMyOrderView view) {
        return view.handler;
    }

    public static BaseActivity getActivity(WeShopMyOrderView view) {
        return view.activity;
    }
}
