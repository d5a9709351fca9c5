/*
 * Shows a paged list of entries, with an optional header, an empty notice and a row of
 * sub-category tabs, and pages more in as the list scrolls. bind installs the refresh, reload and
 * activity-result callbacks. It then either fetches the first page on a new thread through
 * LoadPageRunnable or shows the given result at once through UpdateListRunnable. Scroll events go
 * to ScrollLoadListener, and reloadPage resets paging and starts the same load runnable again. The
 * loader, updater and listeners read and change the paging state through the static two-argument
 * accessors, and work from background threads reaches the list through postUpdate on the main
 * looper.
 */
package cn.zhui.client2793985.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.DismissClickListener;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemListResult;
import unnamed.ListHomeClickListener;
import unnamed.ListLoadCallback;
import unnamed.ListTextAdapter;
import unnamed.LoadPageRunnable;
import unnamed.RefreshCallback;
import unnamed.ResponseStatus;
import unnamed.ScrollListener;
import unnamed.ScrollLoadListener;
import unnamed.UpdateListRunnable;

/**
 * The plain list: pages of feed entries or images, loaded 50 at a time as the list scrolls, with
 * the sub-category tabs of the first page above it.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem action;
    private ItemListResult listResult;
    private final ArrayList listItems = new ArrayList();
    private final ArrayList galleryItems = new ArrayList();
    private ItemAdapter itemAdapter;
    private final ListView listView;
    private final View footerView;
    private final TextView headerView;
    private final TextView emptyView;
    private final GridView tabsView;
    private ArrayList<ActionItem> tabs;
    private int selectedIndex;
    /**
     * The page the next load asks for. It starts at 1, nextPage advances it, and reloadPage puts
     * it back to 1.
     */
    private int pageIndex = 1;
    private boolean loading;
    private boolean loadError;
    private boolean refresh;
    /**
     * Reset to -1 on every reload. Otherwise it holds whatever position the helpers store through
     * setLastScrollPosition.
     */
    private int lastScrollPosition = -1;
    /**
     * One runnable instance serves the first load and every reload, and each start runs it on a
     * fresh thread.
     */
    private final LoadPageRunnable loadRunnable = new LoadPageRunnable(this);
    private final ScrollListener scrollListener = new ScrollLoadListener(this);

    public CListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.clist, this, true);
        listView = (ListView) findViewById(R.id.clist_list);
        footerView = findViewById(R.id.clist_footer);
        headerView = (TextView) findViewById(R.id.clist_header);
        emptyView = (TextView) findViewById(R.id.clist_empty);
        tabsView = (GridView) findViewById(R.id.clist_tabs);
        findViewById(R.id.clist_home).setOnClickListener(new ListHomeClickListener(this));
        // This view is the list's own scroll listener and forwards each onScroll to
        // scrollListener.
        listView.setOnScrollListener(this);
    }

    /** Shows result as the first page, or loads it when result is null. */
    public void bind(BaseActivity activity, ActionItem action, ItemListResult result) {
        this.activity = activity;
        this.action = action;
        activity.loadCallback = new RefreshCallback(this);
        activity.reloadCallback = new ListLoadCallback(this);
        activity.resultCallback = new ActivityResultHandler(this, action);
        if (result == null) {
            // No result was given, so the first page is fetched off the main thread.
            new Thread(loadRunnable).start();
        } else {
            listResult = result;
            // Run directly rather than posted, so with a given result the list is filled on the
            // calling thread before bind returns.
            new UpdateListRunnable(this).run();
        }
    }

    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        scrollListener.onScrolled(firstVisible, visibleCount, totalCount);
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public void showEmptyView(String header) {
        setHeader(this, header);
        // setHeader has just hidden the empty notice; it comes back only when the result has
        // neither items nor images. listResult must already be set when this is called.
        emptyView.setVisibility(listResult.items.isEmpty() && listResult.images.isEmpty() ? VISIBLE : GONE);
    }

    public void showErrorDialog(BaseActivity activity, ResponseStatus status) {
        // The status supplies the dialog's choices, with the retry label passed in. Tapping a
        // choice goes to ItemClickListener; Cancel goes to DismissClickListener.
        CharSequence[] choices = status.choices(activity.getString(R.string.retry));
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ItemClickListener(this, status, activity, choices))
                .setNegativeButton(R.string.cancel, new DismissClickListener(this)).show();
    }

    public static void setHeader(CListView view, String header) {
        view.headerView.setText(header);
        // A null or empty header hides the header view; any other text shows it.
        view.headerView.setVisibility(header == null || header.equals("") ? GONE : VISIBLE);
        view.emptyView.setVisibility(GONE);
        // Tabs are taken only once, from the first result that has sub-items, and later results
        // never replace them. The grid gets one column per tab, so three tabs give a single row of
        // three.
        if (view.tabs == null && view.listResult.subItems.size() > 0) {
            view.tabs = view.listResult.subItems;
            view.tabsView.setNumColumns(view.tabs.size());
            view.tabsView.setAdapter(new ListTextAdapter(view, view.activity, view.tabs));
            view.tabsView.setVisibility(VISIBLE);
        }
    }

    public static void setSelectedItem(CListView view, ActionItem item) {
        // Stores the item's position in tabs, which getQueryParams later uses to pick that tab's
        // params. The adapter is then told to redraw so the selection shows.
        view.selectedIndex = view.tabs.indexOf(item);
        ((ListTextAdapter) view.tabsView.getAdapter()).notifyDataSetChanged();
    }

    public static int getSelectedIndex(CListView view) {
        return view.selectedIndex;
    }

    /**
     * Behaves exactly like reloadPage.
     */
    public static void reload(CListView view, BaseActivity activity) {
        reloadPage(view, activity);
    }

    public static void reloadPage(CListView view, BaseActivity activity) {
        // Puts paging back to the first page and clears the stored scroll position before
        // restarting the loader. refresh stays true for code that reads it through isRefresh.
        view.refresh = true;
        view.pageIndex = 1;
        view.lastScrollPosition = -1;
        new Thread(view.loadRunnable).start();
    }

    public static void postUpdate(CListView view) {
        // Posted so the update runs on the main looper even when this is called from the loader
        // thread.
        view.uiHandler.post(new UpdateListRunnable(view));
    }

    public static String getListId(CListView view) {
        return view.action.sourceId;
    }

    public static String getQueryParams(CListView view) {
        // Builds the extra query from the action's params, followed by the selected tab's params
        // when tabs exist. With action params "a=1" and tab params "b=2" this gives "&a=1&b=2";
        // without tabs it gives just "&a=1".
        return "&" + view.action.params + (view.tabs == null ? "" : "&" + view.tabs.get(view.selectedIndex).params);
    }

    public static int getStyle(CListView view) {
        return view.action.type;
    }

    public static int getPageCount(CListView view) {
        // Before any result has arrived, one page is assumed.
        return view.listResult == null ? 1 : view.listResult.pageCount;
    }

    public static void nextPage(CListView view) {
        view.pageIndex++;
    }

    public static int getPageIndex(CListView view) {
        return view.pageIndex;
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    public static Handler getHandler(CListView view) {
        return view.uiHandler;
    }

    public static ItemListResult getListResult(CListView view) {
        return view.listResult;
    }

    public static void setListResult(CListView view, ItemListResult result) {
        view.listResult = result;
    }

    public static ArrayList getListItems(CListView view) {
        return view.listItems;
    }

    public static ArrayList getGalleryItems(CListView view) {
        return view.galleryItems;
    }

    public static ItemAdapter getItemAdapter(CListView view) {
        return view.itemAdapter;
    }

    public static void setItemAdapter(CListView view, ItemAdapter adapter) {
        view.itemAdapter = adapter;
    }

    public static ListView getListView(CListView view) {
        return view.listView;
    }

    public static View getFooterView(CListView view) {
        return view.footerView;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static void setLoading(CListView view, boolean loading) {
        view.loading = loading;
    }

    public static void setLoadError(CListView view, boolean loadError) {
        view.loadError = loadError;
    }

    public static boolean isRefresh(CListView view) {
        return view.refresh;
    }

    public static void setRefresh(CListView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static int getLastScrollPosition(CListView view) {
        return view.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListView view, int position) {
        view.lastScrollPosition = position;
    }

    public static Runnable getLoadRunnable(CListView view) {
        return view.loadRunnable;
    }
}
