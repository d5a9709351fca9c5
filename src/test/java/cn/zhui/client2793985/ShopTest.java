/*
 * Exercises the shop home list, the item detail page and its comments, each reached by running an
 * ActionItem through ActionLauncher and building the activity it starts. item opens a detail page
 * for an id from a new main activity, so one test can hold several pages of the same item at once.
 * latestDialogMessage waits for a plain alert and reads its message. Tests compare what the views
 * show with what the server seed returns and stores, and the login token is set before each test
 * and cleared after it.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopDetailPageView;
import cn.zhui.client2793985.view.WeShopShopHomeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Comment;
import unnamed.ItemDetailResult;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTestBase {
    @Before
    public void logIn() {
        MyApplication.token = "demo-token";
    }

    @After
    public void logOut() {
        MyApplication.token = null;
    }

    /** Runs the action from an activity and opens the screen it starts. */
    private BaseActivity open(Activity from, ActionItem action) throws Exception {
        ActionLauncher.launch(from, action, null);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, nextStarted(from)).setup().get();
    }

    private WeShopDetailPageView item(String id) throws Exception {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_ITEM_DETAIL;
        action.sourceId = id;
        return (WeShopDetailPageView) open(Robolectric.buildActivity(main.class).setup().get(), action).contentLayout.getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String latestDialogMessage() throws Exception {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded; otherwise the loading
        // dialog would match before the message arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void shopHomePagesFiltersSearchesAndOpensAnItem() throws Exception {
        BaseActivity activity = openFromHome("Shop");
        WeShopShopHomeView view = (WeShopShopHomeView) activity.contentLayout.getChildAt(0);
        ListView list = WeShopShopHomeView.getListView(view);
        // The first page holds 10 items. loadMore brings the total to 12, and the list then
        // reports that it has reached the end.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        view.loadMore();
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertTrue(WeShopShopHomeView.getListView(view).reachedEnd);

        ExpandableListView categories = view.findViewById(R.id.category_list);
        ExpandableListAdapter adapter = categories.getExpandableListAdapter();
        // Clicking group 1 filters the list to 3 items; child 0 of that group gives 4.
        categories.performItemClick(adapter.getGroupView(1, false, null, categories),
                categories.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        waitFor(() -> list.getAdapter().getCount() == 3);
        adapter.getChildView(0, 1, false, null, categories).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);

        EditText search = view.findViewById(R.id.shop_search);
        // The search action on the keyboard runs the query, leaves a single match and clears the
        // box.
        search.performClick();
        search.setText("red");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("", search.getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Red shirt", text(row, R.id.tv_title_left));
        // The price is shown with the currency sign and two decimals.
        assertEquals("¥12.50", text(row, R.id.tv_price_left));

        // Opening the item passes its ItemDetailResult with itemId 101.
        row.findViewById(R.id.row_left).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ItemDetailResult detail = (ItemDetailResult) nextStarted(activity).getSerializableExtra("WeShopItemInfo");
        assertEquals(101, detail.item.itemId);
    }

    @Test
    public void unknownShopShowsTheServersMessage() throws Exception {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_SHOP_HOME;
        // Shop 9 is not in the seed, so the server's message appears as an alert.
        action.params = "&shopId=9";
        ActionLauncher.launch(Robolectric.buildActivity(main.class).setup().get(), action, null);
        assertEquals("No such shop", latestDialogMessage());
    }

    @Test
    public void detailPicksSpecAndCountThenBuysAndAddsToCart() throws Exception {
        WeShopDetailPageView view = item("101");
        assertEquals("Red shirt", text(view, R.id.detail_title));
        view.findViewById(R.id.detail_share).performClick();
        Intent share = nextStarted(WeShopDetailPageView.getActivity(view));
        assertEquals("Red shirt", share.getStringExtra("Title"));
        assertEquals("A red cotton shirt.", share.getStringExtra("Description"));
        assertEquals("In stock: 5", text(view, R.id.detail_stock));
        // Child 2 of the quantity picker is the plus button. One tap takes the count from 1 to 2,
        // so at ¥12.50 each the total is ¥25.00.
        View plus = WeShopDetailPageView.getQuantityPicker(view).getChildAt(2);
        plus.performClick();
        assertEquals("¥25.00", text(view, R.id.detail_total));

        RadioGroup specs = view.findViewById(R.id.detail_specs);
        // With spec 1 chosen, two taps leave the count at 2 and the total at ¥25.00.
        specs.getChildAt(1).performClick();
        plus.performClick();
        plus.performClick();
        assertEquals(2, WeShopDetailPageView.getQuantityPicker(view).getQuantity());
        assertEquals("¥25.00", text(view, R.id.detail_total));

        view.findViewById(R.id.detail_buy).performClick();
        // Buy passes the item id, the chosen spec's SkuId 1012 and the count in ActionParam.
        assertEquals("&ItemId=101&SkuId=1012&BuyCount=2", nextStarted(WeShopDetailPageView.getActivity(view)).getStringExtra("ActionParam"));

        // The first add puts one line in the cart. A second add of the same count is refused with
        // the server's "Only 2 left".
        view.findViewById(R.id.detail_cart).performClick();
        waitFor(() -> "Added to cart (1 in cart)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, MyApplication.cartCount);
        view.findViewById(R.id.detail_cart).performClick();
        waitFor(() -> "Only 2 left".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteAndCollectGoOnAndOff() throws Exception {
        // Both pages load the item before any change, so the first page keeps the older favourite
        // state and count.
        WeShopDetailPageView stale = item("101");
        WeShopDetailPageView view = item("101");
        assertEquals("7", text(view, R.id.detail_fav_count));
        view.findViewById(R.id.detail_fav_icon).performClick();
        waitFor(() -> WeShopDetailPageView.getDetail(view).item.favorite);
        assertEquals("8", text(view, R.id.detail_fav_count));
        assertEquals(7, WeShopDetailPageView.getDetail(view).item.favoriteItems.get(0).id);
        assertEquals(6, WeShopDetailPageView.getFavoriteGallery(view).getAdapter().getCount());

        // The stale page's tap is refused by the server, and its count stays at 7.
        stale.findViewById(R.id.detail_fav_icon).performClick();
        assertEquals("Already in your favourites", latestDialogMessage());
        assertEquals(7, WeShopDetailPageView.getDetail(stale).item.favoriteCount);
        // This page is opened while the item is a favourite, so it shows 8. After the other page
        // removes the favourite, its tap is refused and it keeps 8.
        WeShopDetailPageView held = item("101");

        view.findViewById(R.id.detail_fav_icon).performClick();
        waitFor(() -> !WeShopDetailPageView.getDetail(view).item.favorite);
        assertEquals("7", text(view, R.id.detail_fav_count));
        held.findViewById(R.id.detail_fav_icon).performClick();
        assertEquals("Not in your favourites", latestDialogMessage());
        assertEquals(8, WeShopDetailPageView.getDetail(held).item.favoriteCount);

        TextView collect = view.findViewById(R.id.detail_collect);
        // Collect switches on and then off, and the button text follows each change.
        collect.performClick();
        waitFor(() -> "Collected".equals(collect.getText().toString()));
        assertEquals("Shop collected", ShadowToast.getTextOfLatestToast());
        collect.performClick();
        waitFor(() -> "Collect shop".equals(collect.getText().toString()));
    }

    @Test
    public void withoutLoginNothingIsSent() throws Exception {
        // With no token, tapping favourite shows a toast and never shows the progress dialog, so
        // no request is made.
        MyApplication.token = null;
        WeShopDetailPageView view = item("101");
        view.findViewById(R.id.detail_fav_icon).performClick();
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
        assertFalse(WeShopDetailPageView.getProgressDialog(view).isShowing());
    }

    @Test
    public void commentsPostAndReplyAtTheTopAndOpenTheirActions() throws Exception {
        WeShopDetailPageView view = item("101");
        ListView comments = WeShopDetailPageView.getCommentList(view);
        EditText input = view.findViewById(R.id.detail_comment_input);
        // A new comment is added at the top, the count goes from 2 to 3 and the input is cleared.
        input.setText("Fits well");
        view.findViewById(R.id.detail_comment_send).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 3);
        assertEquals("Fits well", ((Comment) comments.getAdapter().getItem(0)).content);
        assertEquals("", input.getText().toString());

        // The reply button fills the input with an "@name:" prefix. The reply goes to the top
        // while the count stays 3, and the server stores replyUid 21 on the newest comment of item
        // 101.
        comments.getAdapter().getView(1, null, comments).findViewById(R.id.comment_reply).performClick();
        assertEquals("@Ann:", input.getText().toString());
        input.append("thanks");
        view.findViewById(R.id.detail_comment_send).performClick();
        waitFor(() -> ((Comment) comments.getAdapter().getItem(0)).content.equals("@Ann:thanks"));
        assertEquals(3, comments.getAdapter().getCount());
        org.json.JSONArray items = server.seed().getJSONArray("shopItems");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getLong("itemId") == 101) {
                assertEquals(21, items.getJSONObject(i).getJSONArray("comments").getJSONObject(0).getLong("replyUid"));
            }
        }

        // Sending with an empty input gives an alert instead of a request.
        view.findViewById(R.id.detail_comment_send).performClick();
        assertEquals("Please write a comment", latestDialogMessage());

        // Consult starts a chat with ToUID=8. The next queued start is then thrown away, so the
        // contact intent is the one read next.
        view.findViewById(R.id.detail_consult).performClick();
        assertEquals("&ToUID=8", startedChat(WeShopDetailPageView.getActivity(view)).getStringExtra("ActionParam"));
        shadowOf(WeShopDetailPageView.getActivity(view)).getNextStartedActivity();
        view.findViewById(R.id.detail_contact).performClick();
        Intent contact = nextStarted(WeShopDetailPageView.getActivity(view));
        // Contact passes the item and seller ids and also carries a Comment extra.
        assertEquals("&ItemId=101&SellerId=8", contact.getStringExtra("ActionParam"));
        assertTrue(contact.hasExtra("Comment"));
    }

    @Test
    public void badItemIdShowsTheServerError() throws Exception {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_ITEM_DETAIL;
        // A non-numeric id ends in the could-not-be-reached message.
        action.sourceId = "x";
        ActionLauncher.launch(Robolectric.buildActivity(main.class).setup().get(), action, null);
        assertEquals("The server could not be reached.", latestDialogMessage());
    }
}
