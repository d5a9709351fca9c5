/*
 * Shows a user's homepage with four tabbed lists; the tab constants pick matching slots in tabs,
 * pageIndex, pageCount and results. init fills the header, uses the given result as the main tab's
 * first page, wires the follow button, the touch and scroll listeners and the activity callbacks,
 * then shows the main tab. showTab puts a tab's existing adapter on the shared PagedListView, or
 * calls load(1) when the tab has none yet. load records the page for the shown tab and starts that
 * tab's task on a new thread with the progress dialog up. Scrolling to the end calls loadMore, and
 * refreshData loads page 1 again.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.DensityUtil;
import unnamed.FollowStatusFetchTask;
import unnamed.HomepageUser;
import unnamed.ImageItem;
import unnamed.LoadingDialog;
import unnamed.PageReloadCallback;
import unnamed.PagedListView;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHider;
import unnamed.PersonalCenterInfoLoader;
import unnamed.PersonalCenterListLoader;
import unnamed.PersonalCenterLoadMoreTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefresher;
import unnamed.PersonalCenterReloader;
import unnamed.PersonalCenterResultCallback;
import unnamed.PersonalCenterSecondListLoader;
import unnamed.PersonalCenterTouchListener;
import unnamed.ProductPair;
import unnamed.ProductPairAdapter;
import unnamed.TouchTracker;

/**
 * Someone's homepage: the owner with the follow button, and four lists in tabs (main, products two
 * to a row, pictures, articles), each paged at its end; pulled down, the shown list reloads.
 */
public class WeShopPersonalCenterView extends LinearLayout {
    /**
     * Indexes into tabs, pageIndex, pageCount and results; the values must stay 0 to 3 in this
     * order to match the ids array in the constructor.
     */
    private static final int MAIN = 0, PRODUCTS = 1, PICTURES = 2, ARTICLES = 3;
    private BaseActivity activity;
    private ActionItem actionItem;
    private HomepageUser userInfo;
    private int screenWidth;
    private LoadingDialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Given to the activity as its touch listener in init and exposed through getTouchTracker.
     */
    private final TouchTracker tracker = new TouchTracker();
    private final PagedListView listView;
    private final View emptyView;
    private final View headerView;
    private final View refreshHint;
    private final TextView fansText;
    private final Button followButton;
    private final ImageView followIcon;
    /**
     * Scales from half size to full size around the view's center; init sets its 300 ms duration.
     */
    private final Animation followAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    private final TextView[] tabs = new TextView[4];
    /**
     * The tab shown; load and loadMore act on this tab.
     */
    private int tab = MAIN;
    /**
     * Every tab starts at page 1 of 1; pageIndex holds the last page asked for and pageCount the
     * last count stored.
     */
    private final int[] pageIndex = {1, 1, 1, 1};
    private final int[] pageCount = {1, 1, 1, 1};
    private final ApiResult[] results = new ApiResult[4];
    /**
     * Main tab: the raw entries, and their pairs for the two-to-a-row adapter.
     */
    private ArrayList mainList = new ArrayList();
    private ArrayList mainPairs = new ArrayList();
    private ProductPairAdapter mainAdapter;
    private ArrayList productList = new ArrayList();
    private ArrayList productPairs = new ArrayList();
    private ProductPairAdapter productAdapter;
    /**
     * A null adapter means the tab has no data yet; showTab then loads the tab's first page.
     */
    private ArrayList secondList = new ArrayList();
    private PersonalCenterAdapter secondAdapter;
    private ArrayList items = new ArrayList();
    private PersonalCenterAdapter listAdapter;
    /**
     * Set to true by refreshData; nothing here clears it except setRefreshing.
     */
    private boolean refreshing;
    /**
     * Read and written only through isNeedRefresh and setNeedRefresh.
     */
    private boolean needRefresh;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // inflate attaches the layout to this view, so findViewById below finds its children.
        inflate(context, R.layout.personal_center, this);
        listView = (PagedListView) findViewById(R.id.center_list);
        emptyView = findViewById(R.id.center_empty);
        headerView = findViewById(R.id.center_header);
        refreshHint = findViewById(R.id.center_refresh_hint);
        fansText = (TextView) findViewById(R.id.center_fans);
        followButton = (Button) findViewById(R.id.center_follow);
        followIcon = (ImageView) findViewById(R.id.center_follow_icon);
        // The id order matches MAIN, PRODUCTS, PICTURES, ARTICLES.
        int[] ids = {R.id.center_tab_main, R.id.center_tab_products, R.id.center_tab_pictures, R.id.center_tab_articles};
        for (int i = 0; i < 4; i++) {
            // A final copy of i for the listener, so each tab passes its own index.
            final int which = i;
            tabs[i] = (TextView) findViewById(ids[i]);
            tabs[i].setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    showTab(which);
                }
            });
        }
    }

    public void init(BaseActivity activity, ActionItem actionItem, ApiResult result) {
        this.activity = activity;
        this.actionItem = actionItem;
        userInfo = result.userInfo;
        screenWidth = activity.screenWidth;
        // Created here, so load and loadMore need init to have run first.
        progressDialog = LoadingDialog.create(activity);
        followAnimation.setDuration(300);
        activity.sideMenu.setTitle(userInfo.name);
        ((TextView) findViewById(R.id.center_name)).setText(userInfo.name);
        // 60 dp turned into pixels, used for the avatar's width and height.
        int size = DensityUtil.dip2px(activity, 60);
        activity.imageLoader.loadImage(activity, userInfo.avatarUrl, (ImageView) findViewById(R.id.center_avatar), activity.defaultAvatar, size, size, null, 0);
        fansText.setText(activity.getString(R.string.fans) + " " + userInfo.fansCount);
        // The ternary binds before the +, so TA is added only to the follow text; a followed user
        // sees the unfollow string alone.
        followButton.setText(userInfo.followed ? activity.getString(R.string.unfollow) : activity.getString(R.string.follow) + "TA");
        followButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Nothing runs unless checkAccess passes; which task runs depends on followed at
                // click time.
                if (DensityUtil.checkAccess(getActivity(WeShopPersonalCenterView.this))) {
                    new Thread(userInfo.followed ? new FollowStatusFetchTask(WeShopPersonalCenterView.this)
                            : new PersonalCenterInfoLoader(WeShopPersonalCenterView.this)).start();
                }
            }
        });
        // The passed result is the main tab's first page, so the main tab needs no load of its
        // own.
        results[MAIN] = result;
        mainList = result.entryList;
        pageIndex[MAIN] = result.pageInfo.currentPage;
        pageCount[MAIN] = result.pageInfo.pageCount;
        // Must come after mainList is set, because the pairs are built from it.
        mainPairs = toPairs(this, mainList);
        mainAdapter = new ProductPairAdapter(this, activity, mainPairs);
        activity.touchListener = tracker;
        listView.setOnTouchListener(new PersonalCenterTouchListener(this));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last visible row reaches the end; for example, first 10 and
                // visible 5 with total 15 gives 15 >= 15. total > 0 keeps an empty list from
                // loading. onScroll fires often, so loadMore's own checks stop repeat loads.
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
        activity.resultCallback = new PersonalCenterResultCallback(this);
        // Posts the reloader to the main thread, so onReload may be called from any thread.
        activity.reloadCallback = new PageReloadCallback() {
            public void onReload() {
                handler.post(new PersonalCenterReloader(WeShopPersonalCenterView.this));
            }
        };
        // The main adapter exists by now, so the main tab's data shows at once, without a load.
        showTab(MAIN);
    }

    /** Shows the tab's list, loading its first page when it has none yet. */
    public void showTab(int which) {
        // Set before the adapter check, so load(1) below asks for this tab.
        tab = which;
        for (int i = 0; i < 4; i++) {
            tabs[i].setSelected(i == which);
        }
        // MAIN and PRODUCTS use a ProductPairAdapter; PICTURES and ARTICLES use a
        // PersonalCenterAdapter.
        BaseAdapter adapter = which == MAIN ? mainAdapter : which == PRODUCTS ? productAdapter : which == PICTURES ? secondAdapter : listAdapter;
        // With no adapter yet, the first page is loaded, and the list keeps its current adapter
        // until another one is set.
        if (adapter == null) {
            load(1);
            return;
        }
        listView.setAdapter(adapter);
        // The end is reached when the last page asked for equals the page count, for example page
        // 3 of 3; loadMore then does nothing for this tab.
        listView.reachedEnd = pageIndex[which] == pageCount[which];
        // An empty adapter hides the list and shows emptyView instead.
        listView.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);
        emptyView.setVisibility(adapter.getCount() > 0 ? GONE : VISIBLE);
    }

    /** The next page of the tab shown. */
    public void loadMore() {
        // Skipped at the last page and while the progress dialog shows, so only one page loads at
        // a time.
        if (!listView.reachedEnd && !progressDialog.isShowing()) {
            load(pageIndex[tab] + 1);
        }
    }

    private void load(int page) {
        // Stored before the task starts, so during the load pageIndex names the page asked for,
        // not the last one shown.
        pageIndex[tab] = page;
        progressDialog.show();
        new Thread(tab == MAIN ? new PersonalCenterLoadTask(this) : tab == PRODUCTS ? new PersonalCenterLoadMoreTask(this)
                : tab == PICTURES ? new PersonalCenterSecondListLoader(this) : new PersonalCenterListLoader(this)).start();
    }

    /** Page 1 of the tab shown again, in place of its pages. */
    public static void refreshData(WeShopPersonalCenterView view) {
        // Marks the coming page 1 as a refresh of the shown tab; isRefreshing reads the flag.
        view.refreshing = true;
        view.load(1);
    }

    public static void startRefresh(WeShopPersonalCenterView view) {
        // The refresher runs on a later main-loop turn and the hider 1000 ms after the post.
        view.handler.post(new PersonalCenterRefresher(view));
        view.handler.postDelayed(new PersonalCenterHider(view), 1000);
    }

    public static void moveHeader(WeShopPersonalCenterView view, int dy) {
        // The cast needs the header's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
        // dy adds to the current margin, so calls add up: a margin of -100 and a dy of 30 give
        // -70. A negative dy moves the header up.
        params.topMargin += dy;
        // Setting the params again makes the new margin take effect at the next layout.
        view.headerView.setLayoutParams(params);
    }

    /** The products two to a row. */
    public static ArrayList toPairs(WeShopPersonalCenterView view, ArrayList products) {
        // Two items to a pair, in list order; an odd count leaves the last pair's right null. For
        // example, five products give three pairs: 0 and 1, 2 and 3, 4 and null. An empty list
        // gives no pairs, and each element must be an ImageItem.
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < products.size(); i += 2) {
            ProductPair pair = new ProductPair(view);
            pair.left = (ImageItem) products.get(i);
            pair.right = i + 1 < products.size() ? (ImageItem) products.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopPersonalCenterView view) {
        return view.actionItem;
    }

    public static Handler getHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view) {
        return view.progressDialog;
    }

    public static PagedListView getListView(WeShopPersonalCenterView view) {
        return view.listView;
    }

    public static View getEmptyView(WeShopPersonalCenterView view) {
        return view.emptyView;
    }

    public static int getScreenWidth(WeShopPersonalCenterView view) {
        return view.screenWidth;
    }

    public static TouchTracker getTouchTracker(WeShopPersonalCenterView view) {
        return view.tracker;
    }

    public static View getHeaderView(WeShopPersonalCenterView view) {
        return view.headerView;
    }

    public static View getRefreshHint(WeShopPersonalCenterView view) {
        return view.refreshHint;
    }

    public static HomepageUser getUserInfo(WeShopPersonalCenterView view) {
        return view.userInfo;
    }

    public static void setUserInfo(WeShopPersonalCenterView view, HomepageUser userInfo) {
        view.userInfo = userInfo;
    }

    public static TextView getFansText(WeShopPersonalCenterView view) {
        return view.fansText;
    }

    public static Button getFollowButton(WeShopPersonalCenterView view) {
        return view.followButton;
    }

    public static ImageView getFollowIcon(WeShopPersonalCenterView view) {
        return view.followIcon;
    }

    public static Animation getFollowAnimation(WeShopPersonalCenterView view) {
        return view.followAnimation;
    }

    public static boolean isRefreshing(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static boolean isNeedRefresh(WeShopPersonalCenterView view) {
        return view.needRefresh;
    }

    public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
        view.needRefresh = needRefresh;
    }

    /**
     * The main tab's slot of pageIndex, apart from the shown tab.
     */
    public static int getMainPageIndex(WeShopPersonalCenterView view) {
        return view.pageIndex[MAIN];
    }

    public static void setMainPageIndex(WeShopPersonalCenterView view, int page) {
        view.pageIndex[MAIN] = page;
    }

    public static int getMainPageCount(WeShopPersonalCenterView view) {
        return view.pageCount[MAIN];
    }

    public static void setMainPageCount(WeShopPersonalCenterView view, int count) {
        view.pageCount[MAIN] = count;
    }

    public static void setMainResult(WeShopPersonalCenterView view, ApiResult result) {
        view.results[MAIN] = result;
    }

    /**
     * Returns the live list; setMainList replaces it, while mainPairs changes only through
     * setMainPairs.
     */
    public static ArrayList getMainList(WeShopPersonalCenterView view) {
        return view.mainList;
    }

    public static void setMainList(WeShopPersonalCenterView view, ArrayList list) {
        view.mainList = list;
    }

    public static ArrayList getMainPairs(WeShopPersonalCenterView view) {
        return view.mainPairs;
    }

    public static void setMainPairs(WeShopPersonalCenterView view, ArrayList pairs) {
        view.mainPairs = pairs;
    }

    /**
     * Set once in init; there is no setter.
     */
    public static ProductPairAdapter getMainAdapter(WeShopPersonalCenterView view) {
        return view.mainAdapter;
    }

    public static int getProductPageIndex(WeShopPersonalCenterView view) {
        return view.pageIndex[PRODUCTS];
    }

    public static void setProductPageIndex(WeShopPersonalCenterView view, int page) {
        view.pageIndex[PRODUCTS] = page;
    }

    public static int getProductPageCount(WeShopPersonalCenterView view) {
        return view.pageCount[PRODUCTS];
    }

    public static void setProductPageCount(WeShopPersonalCenterView view, int count) {
        view.pageCount[PRODUCTS] = count;
    }

    public static void setProductResult(WeShopPersonalCenterView view, ApiResult result) {
        view.results[PRODUCTS] = result;
    }

    /**
     * There is no setter, so this stays the list object made with the view.
     */
    public static ArrayList getProductList(WeShopPersonalCenterView view) {
        return view.productList;
    }

    public static ArrayList getProductPairs(WeShopPersonalCenterView view) {
        return view.productPairs;
    }

    public static void setProductPairs(WeShopPersonalCenterView view, ArrayList pairs) {
        view.productPairs = pairs;
    }

    public static ProductPairAdapter getProductAdapter(WeShopPersonalCenterView view) {
        return view.productAdapter;
    }

    public static void setProductAdapter(WeShopPersonalCenterView view, ProductPairAdapter adapter) {
        view.productAdapter = adapter;
    }

    /**
     * The Second accessors read and write the PICTURES slots.
     */
    public static int getSecondPageIndex(WeShopPersonalCenterView view) {
        return view.pageIndex[PICTURES];
    }

    public static void setSecondPageIndex(WeShopPersonalCenterView view, int page) {
        view.pageIndex[PICTURES] = page;
    }

    public static int getSecondPageCount(WeShopPersonalCenterView view) {
        return view.pageCount[PICTURES];
    }

    public static void setSecondPageCount(WeShopPersonalCenterView view, int count) {
        view.pageCount[PICTURES] = count;
    }

    public static void setSecondResult(WeShopPersonalCenterView view, ApiResult result) {
        view.results[PICTURES] = result;
    }

    public static ArrayList getSecondList(WeShopPersonalCenterView view) {
        return view.secondList;
    }

    public static void setSecondList(WeShopPersonalCenterView view, ArrayList list) {
        view.secondList = list;
    }

    public static PersonalCenterAdapter getSecondAdapter(WeShopPersonalCenterView view) {
        return view.secondAdapter;
    }

    public static void setSecondAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
        view.secondAdapter = adapter;
    }

    /**
     * getCurrentPage, setCurrentPage, getPageCount and setPageCount work on the ARTICLES slots,
     * not on the tab shown.
     */
    public static int getCurrentPage(WeShopPersonalCenterView view) {
        return view.pageIndex[ARTICLES];
    }

    public static void setCurrentPage(WeShopPersonalCenterView view, int page) {
        view.pageIndex[ARTICLES] = page;
    }

    public static int getPageCount(WeShopPersonalCenterView view) {
        return view.pageCount[ARTICLES];
    }

    public static void setPageCount(WeShopPersonalCenterView view, int count) {
        view.pageCount[ARTICLES] = count;
    }

    public static void setListResult(WeShopPersonalCenterView view, ApiResult result) {
        view.results[ARTICLES] = result;
    }

    public static ArrayList getItems(WeShopPersonalCenterView view) {
        return view.items;
    }

    public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
        view.items = items;
    }

    public static PersonalCenterAdapter getListAdapter(WeShopPersonalCenterView view) {
        return view.listAdapter;
    }

    public static void setListAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter) {
        view.listAdapter = adapter;
    }
}
