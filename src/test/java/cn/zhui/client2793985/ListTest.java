/*
 * Drives the list screen with Robolectric against the stub server: paging on scroll, refresh from
 * the menu, tab filters, error dialogs with retry and exit, favourites and a result callback. Each
 * test opens a BaseActivity, either from the home screen by title or from a hand-built ActionItem
 * intent, and takes the CListView from it. It then reads the inner ListView and paging state
 * through CListView's static accessors. Most loads finish after the triggering call returns, so
 * counts are polled with waitFor until they reach the value the seed data gives.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import cn.zhui.client2793985.view.CListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import org.json.JSONArray;

import unnamed.ActionItem;
import unnamed.GalleryImage;
import unnamed.ImageItem;
import unnamed.ItemData;
import unnamed.ServerApi;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTestBase {
    /**
     * The list screen places its CListView as the first child of contentLayout; the cast fails if
     * a different view type is shown there.
     */
    private static CListView listOf(BaseActivity activity) {
        return (CListView) activity.contentLayout.getChildAt(0);
    }

    @Test
    public void listOpensPagesRefreshesAndOpensItems() throws Exception {
        BaseActivity activity = openFromHome("News");
        CListView view = listOf(activity);
        ListView list = CListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 50);
        // Items carry their own detail images; the first item's first image path comes straight
        // from the seed.
        assertEquals("/img/n1-1.png", ((ImageItem) ((ItemData) list.getAdapter().getItem(0)).detail.images.get(0)).imageUrl);

        // The arguments are first visible 45, visible 5 and total 50. Since 45 + 5 reaches the
        // last row, the view asks for page 2, which adds 10 rows to make 60.
        view.onScroll(list, 45, 5, 50);
        waitFor(() -> list.getAdapter().getCount() == 60);
        assertEquals(2, CListView.getPageIndex(view));

        // Refresh drops the extra page and reloads from page 1, so the count falls back to 50 and
        // the page index resets to 1.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        waitFor(() -> list.getAdapter().getCount() == 50);
        assertEquals(1, CListView.getPageIndex(view));

        // Robolectric does not lay out list rows by itself; populating them gives the ListView a
        // child to click.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        Intent opened = nextStarted(activity);
        // Clicking a news item starts a new screen whose ActionItem extra is that item's action.
        assertEquals("Photos of news 1", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void tabReloadsTheListWithItsFilter() throws Exception {
        CListView view = listOf(openFromHome("News"));
        ListView list = CListView.getListView(view);
        waitFor(() -> list.getAdapter() != null);
        GridView tabs = view.findViewById(R.id.clist_tabs);
        // Clicking the title inside the view of the tab at index 2 reloads the list with that
        // tab's filter; the seed returns 30 rows for it.
        tabs.getAdapter().getView(2, null, tabs).findViewById(R.id.tab_title).performClick();
        waitFor(() -> list.getAdapter().getCount() == 30);
        assertEquals(2, CListView.getSelectedIndex(view));
        ((ActionItem) tabs.getAdapter().getItem(0)).linkType = 11;
        // Tab 0 gets linkType 11, and its view is then rebound to tab 1 as a convertView. The icon
        // must come back empty, so a reused tab view does not keep the previous tab's image.
        android.view.View tab = tabs.getAdapter().getView(0, null, tabs);
        tabs.getAdapter().getView(1, tab, tabs);
        org.junit.Assert.assertNull(((android.widget.ImageView) tab.findViewById(R.id.tab_icon)).getDrawable());
    }

    @Test
    public void failedLoadOffersRetryAndExit() throws Exception {
        BaseActivity activity = openFromHome("Photos");
        ListView list = CListView.getListView(listOf(activity));
        // With the server stopped, the refresh fails and raises an error alert whose positive
        // button retries and whose negative button exits.
        server.stop();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        AlertDialog error = latestAlert();
        // A new stub on port 0 binds any free port. UrlConfig.server must point at it before the
        // retry click, or the request would still go to the stopped server.
        server = new stubs.StubServer(0, "stubs/server/seed.json");
        UrlConfig.server = "http://localhost:" + server.port();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);

        // The negative button of the same dialog finishes the screen.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void listThatCannotOpenShowsTheServerError() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ListView actions = home.findViewById(R.id.main_list);
        waitFor(() -> actions.getAdapter() != null);
        // The home list is loaded first, then the server is stopped, so opening its first entry
        // fails and the alert carries the server_time_error text.
        server.stop();
        shadowOf(actions).performItemClick(0);
        assertEquals(home.getString(R.string.server_time_error), shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void failedStatusShowsItsMessageAndRetries() throws Exception {
        ActionItem missing = new ActionItem();
        // Type 5 with source "missing" gets a failure status from the stub. Its message is shown
        // as a single map row keyed "text", and a dialog with one option offers a retry.
        missing.type = 5;
        missing.sourceId = "missing";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", missing);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ListView list = CListView.getListView(listOf(activity));
        waitFor(() -> list.getAdapter() != null);
        assertEquals("No such list", ((java.util.Map) list.getAdapter().getItem(0)).get("text"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getCount());
        // The retry is expected to use this changed sourceId, so it loads the 8 seeded photos.
        missing.sourceId = "photos";
        shadowOf(dialog.getListView()).performItemClick(0);
        waitFor(() -> list.getAdapter().getCount() == 8);
    }

    @Test
    public void lastPageLoadsNoMore() throws Exception {
        CListView view = listOf(openFromHome("Photos"));
        ListView list = CListView.getListView(view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("/img/p1.png", ((GalleryImage) CListView.getGalleryItems(view).get(0)).imageUrl);
        // 3 + 5 equals the total of 8, which is the bottom of the list. The photos list has only
        // one page, so the page index stays 1 and the loading footer is hidden.
        view.onScroll(list, 3, 5, 8);
        assertEquals(1, CListView.getPageIndex(view));
        assertEquals(android.view.View.GONE, CListView.getFooterView(view).getVisibility());
    }

    @Test
    public void favouritesPageAndRefreshAsFavourites() throws Exception {
        JSONArray favourites = server.seed().getJSONObject("favourites").getJSONArray("items");
        // Appends copies of existing entries until there are 22. Because put grows the array, the
        // loop can copy entries it added itself, and it needs at least one seeded favourite to
        // start from.
        for (int i = 0; favourites.length() < 22; i++) {
            favourites.put(favourites.get(i));
        }
        BaseActivity activity = openFromHome("My favourites");
        CListView view = listOf(activity);
        ListView list = CListView.getListView(view);
        // Asserted without waiting, since favourites are there as soon as the screen opens; the
        // first page holds 20 of the 22.
        assertEquals(20, list.getAdapter().getCount());
        // 15 + 5 reaches the 20th row, so the remaining 2 are appended.
        view.onScroll(list, 15, 5, 20);
        waitFor(() -> list.getAdapter().getCount() == 22);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        waitFor(() -> list.getAdapter().getCount() == 20);
        // Rows are still ItemData after a refresh, so refreshing keeps the favourites row type.
        assertEquals(ItemData.class, list.getAdapter().getItem(0).getClass());
    }

    @Test
    public void listActionParamsStayOnTheNextPageAndRefresh() throws Exception {
        ActionItem action = new ActionItem();
        action.type = 5;
        action.sourceId = "gallery";
        action.params = "Tab=local";
        // The first page is fetched here and passed as ListInfo, so the screen starts from it. The
        // Tab=local params must also reach the page-2 request (5 more rows, 55 in all) and the
        // refresh back to 50.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action)
                .putExtra("ListInfo", ServerApi.loadList(org.robolectric.RuntimeEnvironment.getApplication(), action, "", 1, 50, false));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        CListView view = listOf(activity);
        ListView list = CListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 50);
        view.onScroll(list, 45, 5, 50);
        waitFor(() -> list.getAdapter().getCount() == 55);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        waitFor(() -> list.getAdapter().getCount() == 50);
    }

    @Test
    public void returnFromType261RefetchesTheList() throws Exception {
        ActionItem action = new ActionItem();
        action.type = 261;
        action.sourceId = "news";
        action.params = "Tab=local";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", action);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ListView list = CListView.getListView(listOf(activity));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 30);
        // Delivering this result clears the list at once, so the count is 0 before any wait, and
        // then the list fetches its 30 rows again.
        activity.resultCallback.onActivityResult(60234, 0, null);
        assertEquals(0, list.getAdapter().getCount());
        waitFor(() -> list.getAdapter().getCount() == 30);
    }
}
