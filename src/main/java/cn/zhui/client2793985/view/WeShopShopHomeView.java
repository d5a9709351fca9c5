/*
 * Shows a shop's items two to a row, filtered by category panel or keyword search and loaded page
 * by page. setData wires up the search box, the category button, the list's touch and scroll
 * handling, and the activity's touch listener and reload callback, then starts an unfiltered
 * search. Every load goes through start(), which shows the loading dialog and runs SearchRunnable
 * on a new thread with the current category, tag and searched keywords. search and refreshData
 * clear the collected items and return to page 1, while loadMore moves to the next page. The
 * runnables that finish a load read and write the paging, item and adapter state through the
 * static accessors.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CategoryPanelLayout;
import unnamed.CollapseSearchRunnable;
import unnamed.LayoutParamsRunnable;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;
import unnamed.PagedListView;
import unnamed.SearchBoxTouchEventListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchRunnable;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResult;
import unnamed.ShopItemPair;
import unnamed.ShopUserInfo;
import unnamed.ShowKeyboardTask;

/**
 * A shop's home: its items two to a row, found by category panel or keyword search, page by page.
 */
public class WeShopShopHomeView extends RelativeLayout {
    private BaseActivity activity;
    private ShopUserInfo userInfo;
    private int screenWidth;
    private final EditText searchEdit;
    private final PagedListView listView;
    private final LinearLayout contentLayout;
    private final CategoryPanelLayout categoryPanel;
    private LoadingDialog progressDialog;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ShopHomeAdapter shopAdapter;
    /**
     * Items collected across all loaded pages; search and refreshData empty it before the first
     * page is fetched again.
     */
    private ArrayList allItems = new ArrayList();
    private ArrayList displayList = new ArrayList();
    /**
     * Page numbers start at 1; loadMore raises this by one per request.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private long categoryId;
    private String tag = "";
    /**
     * Written and read only through setKeywords and getKeywords; searches send searchedKeywords
     * instead.
     */
    private String keywords = "";
    private String searchedKeywords = "";
    /**
     * Set to false by search and to true by loadMore and refreshData, for the load-completion code
     * to read through isReloading.
     */
    private boolean reloading;
    private boolean searchPending;
    /**
     * Set to true by expandSearch, and to false by collapseSearch or through setSearchExpanded.
     */
    private boolean searchExpanded;

    public WeShopShopHomeView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_shop_home, this);
        searchEdit = (EditText) findViewById(R.id.shop_search);
        listView = (PagedListView) findViewById(R.id.shop_list);
        contentLayout = (LinearLayout) findViewById(R.id.shop_content);
        categoryPanel = new CategoryPanelLayout(this, context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        // Places the panel under the bar. It is added after the inflated layout, so it draws above
        // that content.
        params.addRule(BELOW, R.id.shop_bar);
        addView(categoryPanel, params);
    }

    public void setData(BaseActivity activity, ActionItem actionItem, ShopHomeResult shopHome) {
        this.activity = activity;
        userInfo = shopHome.userInfo;
        screenWidth = activity.screenWidth;
        // The dialog is created here, not in the constructor, so start() cannot be used before
        // setData.
        progressDialog = LoadingDialog.create(activity);
        activity.sideMenu.setTitle(userInfo.name);
        categoryPanel.bindCategories(activity, shopHome.categories);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                expandSearch();
            }
        });
        findViewById(R.id.shop_category).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Collapsing is posted to the handler rather than run inline, then the category
                // panel is shown.
                uiHandler.post(new CollapseSearchRunnable(WeShopShopHomeView.this));
                categoryPanel.show();
            }
        });
        listView.setOnTouchListener(new SearchBoxTouchListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires once the last visible row reaches the end. For example, first 8 with 4
                // visible and total 12 gives 12 >= 12. The total > 0 check keeps an empty list
                // from triggering a load, and loadMore's own guard absorbs the repeated onScroll
                // calls.
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
        activity.touchListener = new SearchBoxTouchEventListener(this);
        activity.reloadCallback = new PageReloadCallback() {
            public void onReload() {
                uiHandler.post(new ShopHomeRefresher(WeShopShopHomeView.this));
            }
        };
        // First load: category 0, with empty tag and keywords.
        search(0, "", "");
    }

    /** A new search from page 1: the list shows only what it finds. */
    public void search(long cid, String tag, String keywords) {
        categoryId = cid;
        this.tag = tag;
        searchedKeywords = keywords;
        allItems.clear();
        currentPage = 1;
        // false marks a fresh search, unlike loadMore and refreshData, which set it to true.
        reloading = false;
        start();
    }

    private void start() {
        progressDialog.show();
        // The runnable receives the category, tag and keywords as they are at this moment, so
        // later changes do not affect a load already running.
        new Thread(new SearchRunnable(this, categoryId, tag, searchedKeywords)).start();
    }

    /** The next page, shown below the pages already loaded. */
    public void loadMore() {
        // Skips the request when the list reports its end, or while an earlier load still shows
        // the dialog; this keeps overlapping pages from being requested.
        if (listView.reachedEnd || progressDialog.isShowing()) {
            return;
        }
        currentPage++;
        reloading = true;
        start();
    }

    private void expandSearch() {
        activity.hideMenu();
        categoryPanel.hide();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The wider params are applied through a posted runnable. The keyboard is shown 200 ms
        // later by a Timer task, which runs on the Timer's own thread; each expand creates a new
        // Timer.
        uiHandler.post(new LayoutParamsRunnable(this, params));
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchExpanded = true;
        new Timer().schedule(new ShowKeyboardTask(this), 200);
    }

    public static void collapseSearch(WeShopShopHomeView view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.searchEdit.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        view.searchEdit.setLayoutParams(params);
        // Making the box unfocusable means the next tap reaches the click listener, which expands
        // the box again.
        view.searchEdit.setFocusable(false);
        view.searchExpanded = false;
    }

    /** The whole search again from page 1. */
    public static void refreshData(WeShopShopHomeView view) {
        view.allItems.clear();
        view.currentPage = 1;
        // Unlike search, this keeps the current category, tag and keywords, and marks the load as
        // a reload.
        view.reloading = true;
        view.start();
    }

    /** The items two to a row. */
    public static ArrayList buildDisplayList(WeShopShopHomeView view, ArrayList items) {
        ArrayList pairs = new ArrayList();
        // Steps by two; an odd count leaves the last pair's right side null. For example, 5 items
        // give 3 pairs, with item 4 alone on the left.
        for (int i = 0; i < items.size(); i += 2) {
            ShopItemPair pair = new ShopItemPair(view);
            pair.left = (unnamed.ImageItem) items.get(i);
            pair.right = i + 1 < items.size() ? (unnamed.ImageItem) items.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
        // Delegates to ActionLauncher.showError with no callback.
        ActionLauncher.showError(activity, message, null);
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ShopUserInfo getUserInfo(WeShopShopHomeView view) {
        return view.userInfo;
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.screenWidth;
    }

    public static EditText getSearchEdit(WeShopShopHomeView view) {
        return view.searchEdit;
    }

    public static PagedListView getListView(WeShopShopHomeView view) {
        return view.listView;
    }

    public static LinearLayout getContentLayout(WeShopShopHomeView view) {
        return view.contentLayout;
    }

    public static CategoryPanelLayout getCategoryPanel(WeShopShopHomeView view) {
        return view.categoryPanel;
    }

    public static LoadingDialog getProgressDialog(WeShopShopHomeView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(WeShopShopHomeView view) {
        return view.uiHandler;
    }

    public static ShopHomeAdapter getShopAdapter(WeShopShopHomeView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static ArrayList getAllItems(WeShopShopHomeView view) {
        return view.allItems;
    }

    public static ArrayList getDisplayList(WeShopShopHomeView view) {
        return view.displayList;
    }

    public static void setDisplayList(WeShopShopHomeView view, ArrayList list) {
        view.displayList = list;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopShopHomeView view, int count) {
        view.pageCount = count;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static void setCategoryId(WeShopShopHomeView view, long id) {
        view.categoryId = id;
    }

    public static String getKeywords(WeShopShopHomeView view) {
        return view.keywords;
    }

    public static void setKeywords(WeShopShopHomeView view, String keywords) {
        view.keywords = keywords;
    }

    public static boolean isReloading(WeShopShopHomeView view) {
        return view.reloading;
    }

    public static void setReloading(WeShopShopHomeView view, boolean reloading) {
        view.reloading = reloading;
    }

    public static boolean isSearchPending(WeShopShopHomeView view) {
        return view.searchPending;
    }

    public static void setSearchPending(WeShopShopHomeView view, boolean pending) {
        view.searchPending = pending;
    }

    public static void setSearchExpanded(WeShopShopHomeView view, boolean expanded) {
        view.searchExpanded = expanded;
    }
}
