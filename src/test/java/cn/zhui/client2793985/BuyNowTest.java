/*
 * Walks the buy-now path from an item detail through the order, payment and finish screens against
 * the test server from AppTestBase, whose seeded JSON the tests read back to check what was
 * stored. Each test logs in through the static MyApplication.token and clears it afterwards, since
 * the static survives from one test to the next. buyNow opens item 101 and returns the order
 * screen once its total is shown. started and startedWith take the next launched activity the test
 * cares about out of the shadow's queue and skip unrelated ones.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2793985.component.MyRange;
import cn.zhui.client2793985.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ReceiverAddress;

@RunWith(RobolectricTestRunner.class)
public class BuyNowTest extends AppTestBase {
    @Before
    public void logIn() {
        MyApplication.token = "demo-token";
    }

    @After
    public void logOut() {
        MyApplication.token = null;
    }

    /** Opens the item, buys its first spec now and opens the order screen. */
    private BaseActivity buyNow() throws Exception {
        Activity home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = ActionLauncher.TYPE_ITEM_DETAIL;
        item.sourceId = "101";
        ActionLauncher.launch(home, item, null);
        // The detail screen is built from the intent that ActionLauncher started from the home
        // activity, rather than through a real activity stack.
        BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, nextStarted(home)).setup().get();
        // The buy button only exists once the item detail has loaded, so the test polls for it
        // before clicking.
        waitFor(() -> detail.findViewById(R.id.detail_buy) != null);
        detail.findViewById(R.id.detail_buy).performClick();
        Intent orderIntent = nextStarted(detail);
        // Drains every activity the detail screen started for a result, so none are left in its
        // shadow queue.
        while (shadowOf(detail).getNextStartedActivityForResult() != null) {
        }
        BaseActivity order = Robolectric.buildActivity(BaseActivity.class, orderIntent).setup().get();
        // Waits until the order total shows a yuan amount, meaning the order data has loaded and
        // been priced.
        waitFor(() -> text(order, R.id.order_total).startsWith("¥"));
        return order;
    }

    /**
     * Returns an empty string while the view is missing, so it can be polled inside waitFor before
     * the layout exists without throwing.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static ShadowActivity.IntentForResult started(Activity activity) throws Exception {
        // Each poll that finds a for-result start with another request code at the head removes it
        // through getNextStartedActivityForResult, so the wait ends only when a start with request
        // code 60234 is first in the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && (shadowOf(activity).peekNextStartedActivityForResult().requestCode == 60234
                        || shadowOf(activity).getNextStartedActivityForResult() == null));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The next started intent with that extra (or with no extras), skipping others. */
    private static Intent startedWith(Activity activity, String extra) throws Exception {
        // Same skipping scheme as started: with extra null it accepts an intent whose getExtras()
        // is null, otherwise one carrying that extra, and any other head entry is consumed on the
        // poll that sees it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && ((extra == null ? shadowOf(activity).peekNextStartedActivity().getExtras() == null
                        : shadowOf(activity).peekNextStartedActivity().hasExtra(extra))
                        || shadowOf(activity).getNextStartedActivity() == null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private JSONObject lastOrder() throws Exception {
        // The last entry of the seeded orders array is the most recently submitted order; with no
        // orders, index -1 makes getJSONObject throw JSONException.
        return server.seed().getJSONArray("orders").getJSONObject(server.seed().getJSONArray("orders").length() - 1);
    }

    @Test
    public void theCountAndTheReceiverSetThePriceAndSubmitAsksForPaymentThatStaysUnpaid() throws Exception {
        BaseActivity order = buyNow();
        // The totals fit a unit price of 12.50 plus an amount set by the receiver: 12.50 + 6.00 =
        // 18.50 at count 1, 2 × 12.50 + 6.00 = 31.00 at count 2, and 25.00 + 10.00 = 35.00 once
        // receiver 1 is picked.
        waitFor(() -> text(order, R.id.order_total).equals("¥18.50"));
        order.findViewById(R.id.buy_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MyRange) dialog.findViewById(R.id.buy_count_range)).getChildAt(2).performClick();
        dialog.findViewById(R.id.buy_count_ok).performClick();
        waitFor(() -> text(order, R.id.order_total).equals("¥31.00"));
        assertEquals("2", text(order, R.id.buy_count));
        order.findViewById(R.id.order_pick_receiver).performClick();
        // The receiver list opens for a result and carries the receivers in its ReceiverInfo
        // extra; the test answers as that screen would, with result code 10002 and the receiver at
        // index 1.
        ShadowActivity.IntentForResult list = started(order);
        shadowOf(order).receiveResult(list.intent, 10002, new Intent().putExtra("ReceiverInfo",
                ((ReceiverAddress) list.intent.getSerializableExtra("ReceiverInfo")).receivers.get(1)));
        waitFor(() -> text(order, R.id.order_total).equals("¥35.00"));
        ((EditText) order.findViewById(R.id.buy_comment)).setText("Red please");
        // Submitting stores the order with status 3, count 2 and the comment keyed by its orderId,
        // and opens WeShopPayActivity for payment.
        order.findViewById(R.id.order_submit).performClick();
        Intent payIntent = started(order).intent;
        assertEquals(WeShopPayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(3, lastOrder().getInt("status"));
        assertEquals(2, lastOrder().getJSONArray("items").getJSONObject(0).getInt("count"));
        assertEquals("Red please", server.seed().getJSONObject("orderComments").getString(lastOrder().getString("orderId")));

        // The pay screen shows the order id and two payment types; paying here yields the unpaid
        // toast, keeps the screen open and leaves status 3 unchanged.
        WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, payIntent).setup().get();
        assertEquals(lastOrder().getString("orderId"), text(pay, R.id.pay_tids));
        assertEquals(2, ((RadioGroup) pay.findViewById(R.id.pay_types)).getChildCount());
        pay.findViewById(R.id.pay_button).performClick();
        assertEquals(pay.getString(R.string.pay_unpaid), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(3, lastOrder().getInt("status"));
    }

    @Test
    public void cashOnDeliveryFinishesAndTheFinishButtonsGoOn() throws Exception {
        BaseActivity order = buyNow();
        waitFor(() -> text(order, R.id.order_total).equals("¥18.50"));
        ((CheckBox) order.findViewById(R.id.buy_cod)).setChecked(true);
        order.findViewById(R.id.order_submit).performClick();
        Intent finishIntent = started(order).intent;
        assertEquals(4, lastOrder().getInt("status"));
        BaseActivity finish = Robolectric.buildActivity(BaseActivity.class, finishIntent).setup().get();
        finish.findViewById(R.id.finish_home).performClick();
        // The home button starts main with no extras and CLEAR_TOP | SINGLE_TOP, so an existing
        // main screen is brought back instead of stacking a new one.
        Intent home = startedWith(finish, null);
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        finish.findViewById(R.id.finish_message).performClick();
        // The message button starts an intent carrying the Message extra and ActionParam
        // "&ToUID=8"; startedWith skips any other start queued before it.
        Intent chat = startedWith(finish, "Message");
        assertEquals("&ToUID=8", chat.getStringExtra("ActionParam"));
        // Finishing the finish screen sets result code 1 for the screen that started it.
        finish.finish();
        assertEquals(1, shadowOf(finish).getResultCode());
    }

    @Test
    public void submitWithoutAReceiverIsRefused() throws Exception {
        // Emptying the receivers stored under key "7" leaves the order without a receiver, so the
        // total is the bare 12.50 item price with no receiver amount added.
        server.seed().getJSONObject("receivers").put("7", new org.json.JSONArray());
        int orders = server.seed().getJSONArray("orders").length();
        BaseActivity order = buyNow();
        assertEquals("¥12.50", text(order, R.id.order_total));
        order.findViewById(R.id.order_submit).performClick();
        // Submit is refused with an alert, and the seeded orders array keeps its earlier length.
        assertEquals("请填写收货地址！", shadowOf(latestAlert()).getMessage().toString());
        assertEquals(orders, server.seed().getJSONArray("orders").length());
    }

    @Test
    public void aCancelledCountIsForgottenAndAnUnreachableServerOnSubmitIsShown() throws Exception {
        BaseActivity order = buyNow();
        waitFor(() -> text(order, R.id.order_total).equals("¥18.50"));
        order.findViewById(R.id.buy_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MyRange range = dialog.findViewById(R.id.buy_count_range);
        range.getChildAt(2).performClick();
        // The raise to 2 is cancelled, so reopening the dialog shows quantity 1 again: the
        // cancelled value is dropped rather than kept in the range.
        dialog.findViewById(R.id.buy_count_cancel).performClick();
        order.findViewById(R.id.buy_count).performClick();
        assertEquals(1, range.getQuantity());
        // With the server stopped, submit shows the load_failed message in an alert.
        server.stop();
        order.findViewById(R.id.order_submit).performClick();
        assertEquals(order.getString(R.string.load_failed), shadowOf(latestAlert()).getMessage().toString());
    }
}
