/*
 * Runs the friends' feed list. setData takes the first page and its paging, then sets up the
 * touch, scroll and activity reload hooks. refresh and loadMore each start a task on a new thread,
 * and finishLoading resets the flag and hides the hints. currentPage, pageCount, dynamicList and
 * the loading flag are the state shared with those tasks through the static accessors, and
 * getActivity returns null until setData has run.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.DynamicPage;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicRefreshTask;
import unnamed.LoadPageTask;
import unnamed.PageReloadCallback;
import unnamed.PagedListView;
import unnamed.RefreshViewTask;
import unnamed.TouchTracker;

/**
 * The friends' activity feed: pulled down it reloads page 1, scrolled to the end it adds the next page.
 */
public class WeShopFriendDynamicView extends LinearLayout {
    private BaseActivity activity;
    private final PagedListView listView;
    private final View refreshHint;
    private final View moreHint;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Handed to the activity as its touch listener in setData; the list's touch hook reads its
     * deltaY.
     */
    private final TouchTracker tracker = new TouchTracker();
    private FriendDynamicAdapter adapter;
    private ArrayList dynamicList = new ArrayList();
    private int currentPage = 1;
    private int pageCount = 1;
    /**
     * Set only by loadMore and cleared only by finishLoading, so a second page load can't start
     * while one is running.
     */
    private boolean loading;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.friend_dynamic, this);
        listView = (PagedListView) findViewById(R.id.dynamic_list);
        refreshHint = findViewById(R.id.dynamic_refresh);
        moreHint = findViewById(R.id.dynamic_more);
    }

    public void setData(BaseActivity activity, DynamicPage page) {
        this.activity = activity;
        dynamicList = page.items;
        currentPage = page.page.currentPage;
        pageCount = page.page.pageCount;
        // True once the current page is the last one, e.g. page 3 of 3, which makes loadMore stop
        // requesting pages.
        listView.reachedEnd = currentPage >= pageCount;
        adapter = new FriendDynamicAdapter(this, activity, dynamicList);
        listView.setAdapter(adapter);
        activity.sideMenu.setTitle(activity.getString(R.string.friend_dynamics));
        activity.touchListener = tracker;
        listView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // When the finger is lifted with a deltaY below -100 and the first row is at the
                // top, a refresh starts. Returning false leaves the touch unconsumed, so the list
                // still scrolls as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && tracker.deltaY < -100 && listView.getFirstVisiblePosition() == 0) {
                    refresh();
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // total > 0 stops an empty list from triggering a load. With first 7, visible 3
                // and total 10, the last row is on screen and loadMore runs. onScroll fires many
                // times, so the loading flag is what stops repeated requests.
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
        activity.reloadCallback = new PageReloadCallback() {
            public void onReload() {
                refresh();
            }
        };
    }

    /** Page 1 again, in place of the pages shown. */
    public void refresh() {
        // The refresh hint stays shown until finishLoading hides it.
        refreshHint.setVisibility(VISIBLE);
        new Thread(new FriendDynamicRefreshTask(this)).start();
    }

    /** The next page, after the pages shown. */
    public void loadMore() {
        if (loading) {
            return;
        }
        // At the last page it only posts RefreshViewTask to the main thread and requests nothing.
        if (listView.reachedEnd) {
            uiHandler.post(new RefreshViewTask(this));
            return;
        }
        loading = true;
        moreHint.setVisibility(VISIBLE);
        // The page number goes up before the task starts, e.g. from 1 to 2 when the second page is
        // wanted.
        currentPage++;
        new Thread(new LoadPageTask(this)).start();
    }

    /**
     * Clears the flag and hides both hints, whichever kind of load was running.
     */
    public static void finishLoading(WeShopFriendDynamicView view) {
        view.loading = false;
        view.refreshHint.setVisibility(GONE);
        view.moreHint.setVisibility(GONE);
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView view) {
        return view.activity;
    }

    public static PagedListView getListView(WeShopFriendDynamicView view) {
        return view.listView;
    }

    public static Handler getUiHandler(WeShopFriendDynamicView view) {
        return view.uiHandler;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
        return view.adapter;
    }

    public static ArrayList getDynamicList(WeShopFriendDynamicView view) {
        return view.dynamicList;
    }

    public static void setDynamicList(WeShopFriendDynamicView view, ArrayList list) {
        view.dynamicList = list;
    }

    public static int getCurrentPage(WeShopFriendDynamicView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopFriendDynamicView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopFriendDynamicView view, int count) {
        view.pageCount = count;
    }
}
