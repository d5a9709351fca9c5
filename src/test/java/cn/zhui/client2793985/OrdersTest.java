/*
 * Drives the shop order screens in Robolectric against the stub server: the order list, the order
 * detail and the logistics pages. Each is opened either from the home screen or by building a
 * BaseActivity from an ActionItem intent. Login state is the static MyApplication.token, which
 * logIn sets before each test and logOut clears after it, so a test that nulls it affects only
 * itself. Helpers open an activity, wait for a list to reach an exact row count, and build one row
 * to read a TextView from it. order finds an order in the server's seed so assertions can check
 * what an action changed there.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2793985.view.WeShopMyOrderView;
import cn.zhui.client2793985.view.WeShopOrderDetailPage;
import cn.zhui.client2793985.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestBase {
    @Before
    public void logIn() {
        // Any non-null token counts as logged in for these screens; orderRulesAndErrors clears it
        // to reach the login prompt.
        MyApplication.token = "demo-token";
    }

    @After
    public void logOut() {
        MyApplication.token = null;
    }

    /**
     * Builds the launch intent the way the app does, through ActionLauncher.intent with the given
     * type and params. It then adds a boolean extra naming the page, such as WeShopMyOrder, and
     * setup() creates, starts and resumes the activity.
     */
    private static BaseActivity open(int type, String params, String extra) {
        ActionItem action = new ActionItem();
        action.type = type;
        action.params = params;
        return Robolectric.buildActivity(BaseActivity.class, ActionLauncher.intent(org.robolectric.RuntimeEnvironment.getApplication(), action, null)
                .putExtra(extra, true)).setup().get();
    }

    /**
     * Waits until the adapter exists and its count equals count exactly. A call with 22 after a
     * scroll therefore returns only once the next page is appended, and a call with 0 waits for a
     * reload that emptied the list.
     */
    private static ListView list(Activity activity, int id, int count) throws Exception {
        ListView list = (ListView) activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Passes no convertView, so each call builds a new row for the item now at that position.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Scans the seed's orders array with no upper bound, so an absent id ends in the JSONException
     * that getJSONObject throws past the last index. Tests read status from the returned object
     * after an action to see what the server recorded.
     */
    private JSONObject order(String id) throws Exception {
        JSONArray orders = server.seed().getJSONArray("orders");
        for (int i = 0; ; i++) {
            if (orders.getJSONObject(i).getString("orderId").equals(id)) {
                return orders.getJSONObject(i);
            }
        }
    }

    @Test
    public void myOrdersOfAFilterPageOnScrollAndOpenTheDetail() throws Exception {
        // Adds twenty orders, ids 3000 to 3019, each cloned from order 1002 by round-tripping it
        // through a string, so setting orderId and time on the copy leaves 1002 unchanged.
        for (int i = 0; i < 20; i++) {
            server.seed().getJSONArray("orders").put(new JSONObject(order("1002").toString()).put("orderId", String.valueOf(3000 + i)).put("time", i));
        }
        MyApplication.token = "demo-token";
        // Waits for the account page's user panel before tapping the third filter; the intent that
        // tap starts becomes the order list activity.
        WeShopUserInfoView info = (WeShopUserInfoView) openFromHome("My shop account").contentLayout.getChildAt(0);
        waitFor(() -> WeShopUserInfoView.getUserPanel(info).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.user_filter3).performClick();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, nextStarted(WeShopUserInfoView.getActivity(info))).setup().get();
        WeShopMyOrderView view = (WeShopMyOrderView) activity.contentLayout.getChildAt(0);
        ListView list = list(activity, R.id.order_list, 20);
        assertEquals("Order 1001 · Waiting for payment", text(row(list, 0), R.id.title));
        assertEquals("¥30.00", text(row(list, 0), R.id.price));
        // The onScroll arguments are first visible 15, visible count 5 and total 20, and 15 + 5 =
        // 20 means the last row is on screen. That must fetch the next page, after which the list
        // holds 22 rows.
        view.onScroll(list, 15, 5, 20);
        list(activity, R.id.order_list, 22);

        // The detail intent carries OrderId=1001 plus the list's FilterType=3 and the
        // WeShopOrderDetail extra. A second tap must give the same ActionParam, showing the filter
        // is not appended again.
        row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("OrderId=1001&FilterType=3", detail.getStringExtra("ActionParam"));
        assertTrue(detail.hasExtra("WeShopOrderDetail"));
        row(list, 0).performClick();
        assertEquals("OrderId=1001&FilterType=3", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("ActionParam"));
    }

    @Test
    public void orderActionsRunAndTheListReloads() throws Exception {
        // With FilterType=5 the list holds one order, 1004; its first button opens the logistics
        // page with the item, OID and ToUID params.
        BaseActivity activity = open(232, "FilterType=5", "WeShopMyOrder");
        ListView list = list(activity, R.id.order_list, 1);
        row(list, 0).findViewById(R.id.button).performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertTrue(track.hasExtra("WeShopLogistic"));
        assertEquals("OrderId=1004&itemid=101&OID=1004&ToUID=8", track.getStringExtra("ActionParam"));

        // The confirm action is taken from the adapter item before the tap, so after the dialog's
        // positive button the test can check that this same ActionItem gained the Op=confirm
        // prefix.
        ActionItem confirm = (ActionItem) ((unnamed.OrderInfo) list.getAdapter().getItem(0)).actions.get(1);
        row(list, 0).findViewById(R.id.button_2).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The confirmed order leaves this filter, so the reload ends with zero rows; the seed then
        // shows status 6, and the activity's result code is 60235.
        list(activity, R.id.order_list, 0);
        assertEquals("Op=confirm&OrderId=1004&itemid=101&OID=1004&ToUID=8", confirm.params);
        assertEquals(6, order("1004").getInt("status"));
        assertEquals(60235, shadowOf(activity).getResultCode());
    }

    @Test
    public void messageTheSellerOpensTheChatWithTheSeller() throws Exception {
        // With FilterType=4 the only row's first button starts the chat screen for a result; its
        // params begin with & and carry ToUID=8.
        BaseActivity activity = open(232, "FilterType=4", "WeShopMyOrder");
        row(list(activity, R.id.order_list, 1), 0).findViewById(R.id.button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("&ToUID=8&itemid=102&OID=1003", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("ActionParam"));
    }

    @Test
    public void orderDetailShowsReceiverAndGoodsPaysOnceAndReloadsAfterCancel() throws Exception {
        // Order 1001's detail list has two rows: first the receiver and payment details, then one
        // goods row.
        BaseActivity activity = open(233, "OrderId=1001", "WeShopOrderDetail");
        WeShopOrderDetailPage page = (WeShopOrderDetailPage) activity.contentLayout.getChildAt(0);
        ListView list = list(activity, R.id.order_detail_list, 2);
        assertEquals("Demo", text(row(list, 0), R.id.text_received_user_name));
        assertEquals("Express", text(row(list, 0), R.id.text_pay_method));
        assertEquals("Red shirt", text(row(list, 1), R.id.text_1));
        assertEquals("Qty: 2", text(row(list, 1), R.id.text_count_label));
        TextView pay = (TextView) activity.findViewById(R.id.order_detail_action2);
        assertEquals("Pay", pay.getText().toString());
        // Paying disables the second action, so a repeat tap cannot start payment twice, and the
        // started screen gets the order id as TID.
        pay.performClick();
        assertFalse(((ActionItem) WeShopOrderDetailPage.getOrderDetail(page).actions.get(1)).enabled);
        assertEquals("1001", nextStarted(activity).getStringExtra("TID"));

        // Cancelling through the first action reloads the detail with no actions, which hides that
        // button; the seed then shows status 7 and the same result code as on the list page.
        activity.findViewById(R.id.order_detail_action1).performClick();
        waitFor(() -> WeShopOrderDetailPage.getOrderDetail(page).actions.isEmpty());
        waitFor(() -> activity.findViewById(R.id.order_detail_action1).getVisibility() == View.GONE);
        assertEquals(7, order("1001").getInt("status"));
        assertEquals(60235, shadowOf(activity).getResultCode());
    }

    @Test
    public void goodsRowOrderActionsTakeTheFilterOnce() throws Exception {
        BaseActivity activity = open(233, "OrderId=1004", "WeShopOrderDetail");
        ListView list = list(activity, R.id.order_detail_list, 3);
        // Order 1004's goods row is adapter item 1, and its confirm action sits at index 1, the
        // one button_2 triggers.
        unnamed.OrderDetailItem goods = (unnamed.OrderDetailItem) list.getAdapter().getItem(1);
        ActionItem confirm = (ActionItem) goods.actions.get(1);
        View row = row(list, 1);
        // Each button is tapped twice, and the swap makes the first button reach the same confirm
        // action. Even so, Op= and FilterType=0 are added to its params only once.
        row.findViewById(R.id.button_2).performClick();
        row.findViewById(R.id.button_2).performClick();
        java.util.Collections.swap(goods.actions, 0, 1);
        row.findViewById(R.id.button).performClick();
        row.findViewById(R.id.button).performClick();
        assertEquals("Op=confirm&OrderId=1004&FilterType=0", confirm.params);
        // Exactly three plain AlertDialogs, not counting progress dialogs, must have appeared, and
        // the seed must then show status 6.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)).count() == 3);
        assertEquals(6, order("1004").getInt("status"));
    }

    @Test
    public void logisticsLabelEachDayOnceAndTodayByName() throws Exception {
        // Appends two traces to the first package of order 1005: one on a fixed earlier day, and
        // one stamped with the current time so the newest entry falls on today.
        JSONArray traces = order("1005").getJSONArray("packages").getJSONObject(0).getJSONArray("traces");
        traces.put(new JSONObject().put("time", "2024-05-09 11:00:00").put("title", "").put("detail", "Held at the hub"));
        traces.put(new JSONObject().put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                .put("title", "").put("detail", "Back to the sender"));
        BaseActivity activity = open(234, "OrderId=1005", "WeShopLogistic");
        ListView list = list(activity, R.id.logistic_list, 4);
        // Entries run newest first, four rows in all. Today's entry uses the logistic_today string
        // and earlier days use a month-day label.
        String[] labels = { activity.getString(R.string.logistic_today), "05-09", "05-02", "05-01" };
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((unnamed.LogisticEntry) list.getAdapter().getItem(i)).displayDate);
        }
    }

    @Test
    public void logisticsShowTheChosenPackageNewestFirstOrSayItHasNone() throws Exception {
        // Order 1004 has two packages, one tab each. The first lists three traces newest first
        // with the time of day, and its third row shows the carrier and tracking number.
        BaseActivity activity = open(234, "OrderId=1004", "WeShopLogistic");
        ListView list = list(activity, R.id.logistic_list, 3);
        assertEquals("Out for delivery", text(row(list, 0), R.id.comment_gender));
        assertEquals("08:05", text(row(list, 0), R.id.logistic_time));
        assertEquals("SF Express 5012345", text(row(list, 2), R.id.comment_time));
        android.view.ViewGroup tabs = (android.view.ViewGroup) activity.findViewById(R.id.logistic_filters);
        assertEquals(2, tabs.getChildCount());
        // The second package has no traces, so choosing it empties the adapter and shows a toast
        // instead.
        tabs.getChildAt(1).performClick();
        waitFor(() -> "No tracking entries for this package yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void orderRulesAndErrors() throws Exception {
        // Calls the API directly with no screen. Cancelling a shipped order returns the refusal
        // message, and an unknown order id returns a status message.
        assertEquals("The order is shipped", ServerApi.operateOrder(org.robolectric.RuntimeEnvironment.getApplication(), "Op=cancel&OrderId=1004").message);
        assertEquals("No such order", ServerApi.fetchOrderDetail(org.robolectric.RuntimeEnvironment.getApplication(), "OrderId=1006").status.message);
        // With no token, opening the order list shows the login alert.
        MyApplication.token = null;
        open(232, "FilterType=0", "WeShopMyOrder");
        assertEquals("Please log in first", String.valueOf(shadowOf(latestAlert()).getMessage()));
    }
}
