/*
 * Walks the cart-to-order flow under Robolectric: fillCart puts two lines in the stub server's
 * cart for a logged-in user, and confirm checks them out and builds the confirmation activity from
 * the intent the cart started. The started helper picks the started-for-result intent with a given
 * request code. Tests pick receivers by feeding results back with receiveResult, type per-line
 * notes, and submit, then check the orders, comments and cart in the server's seed JSON. logOut
 * clears the static token after each test.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionItem;
import unnamed.ReceiverAddress;
import unnamed.ReceiverInfo;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class OrderCartTest extends AppTestBase {
    /**
     * Runs before each test, so every confirmation starts with item 101 at quantity 2 and item 102
     * at quantity 1 already in the cart.
     */
    @Before
    public void fillCart() throws Exception {
        MyApplication.token = "demo-token";
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 101, 1011, 2);
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 102, 1020, 1);
    }

    @After
    public void logOut() {
        MyApplication.token = null;
    }

    /** Checks every cart line, checks out and opens the confirmation. */
    private BaseActivity confirm() throws Exception {
        BaseActivity cart = openFromHome("My cart");
        // The cart list fills asynchronously; the check box and checkout button are only clicked
        // once its adapter exists.
        waitFor(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter() != null);
        cart.findViewById(R.id.cart_ckeck_1).performClick();
        cart.findViewById(R.id.cart_checkout).performClick();
        // The confirmation is built from the intent the cart started with request code 60123.
        return Robolectric.buildActivity(BaseActivity.class, started(cart, 60123).intent).setup().get();
    }

    /**
     * Discards started-for-result intents one at a time until the first one left has the wanted
     * request code, then removes and returns it. For example, with an intent under code 60123
     * ahead of one under 60234, asking for 60234 pops the first inside the condition; the getNext
     * call returns non-null, so the condition stays false and is checked again.
     */
    private static ShadowActivity.IntentForResult started(android.app.Activity activity, int requestCode) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && (shadowOf(activity).peekNextStartedActivityForResult().requestCode == requestCode
                        || shadowOf(activity).getNextStartedActivityForResult() == null));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPickedReceiverSetsTheShippingAndSubmitPlacesTheOrdersUnpaid() throws Exception {
        BaseActivity order = confirm();
        assertTrue(text(order, R.id.order_receiver).contains("Li Lei"));
        // The order total loads asynchronously, so the test waits for "¥50.90" before picking a
        // receiver.
        waitFor(() -> text(order, R.id.order_total).equals("¥50.90"));
        order.findViewById(R.id.order_pick_receiver).performClick();
        // Picking a receiver starts action 210 with the current receivers attached, and receiver 1
        // of that list is sent back as the result.
        ShadowActivity.IntentForResult list = started(order, 60234);
        assertEquals(210, ((ActionItem) list.intent.getSerializableExtra("ActionItem")).type);
        ReceiverInfo other = ((ReceiverAddress) list.intent.getSerializableExtra("ReceiverInfo")).receivers.get(1);
        shadowOf(order).receiveResult(list.intent, 10002, new Intent().putExtra("ReceiverInfo", other));
        // The other receiver raises the total from ¥50.90 to ¥54.90, 4.00 more.
        waitFor(() -> text(order, R.id.order_total).equals("¥54.90"));
        ListView lines = order.findViewById(R.id.order_cart_list);
        ((EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.order_item_note)).setText("Gift wrap");
        // Submitting opens WeShopPayActivity and records the last order with status 3, receiver
        // "Han Meimei", total "54.90" and the typed note under its orderId, and it empties the
        // cart.
        order.findViewById(R.id.order_submit).performClick();
        Intent pay = started(order, 60234).intent;
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        JSONArray orders = server.seed().getJSONArray("orders");
        JSONObject placed = orders.getJSONObject(orders.length() - 1);
        assertEquals(3, placed.getInt("status"));
        assertEquals("Han Meimei", placed.getJSONObject("receiver").getString("receiverName"));
        assertEquals("54.90", placed.getString("total"));
        assertEquals("Gift wrap", server.seed().getJSONObject("orderComments").getString(placed.getString("orderId")));
        assertEquals(0, server.seed().getJSONArray("cart").length());
        assertEquals(10009, shadowOf(order).getResultCode());
    }

    @Test
    public void withoutAReceiverSubmitIsRefusedAndPickingOneAddsOne() throws Exception {
        // Clears user 7's receivers so the confirmation has no address to use.
        server.seed().getJSONObject("receivers").put("7", new JSONArray());
        int orders = server.seed().getJSONArray("orders").length();
        BaseActivity order = confirm();
        order.findViewById(R.id.order_submit).performClick();
        assertEquals("请填写收货地址！", shadowOf(latestAlert()).getMessage().toString());
        // With no receivers, the pick button starts action 211 instead of 210, and the refused
        // submit has added no order.
        order.findViewById(R.id.order_pick_receiver).performClick();
        Intent add = started(order, 60234).intent;
        assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
        assertEquals(orders, server.seed().getJSONArray("orders").length());
    }

    @Test
    public void aRecycledNoteInputShowsAndKeepsItsOwnShopsNote() throws Exception {
        // A second shop with item 201 in the cart makes the confirmation hold lines from two
        // shops, which are submitted as two orders.
        server.seed().getJSONObject("shops").put("2", new JSONObject().put("name", "Book shop").put("seller", "reader").put("sellerId", 9)
                .put("collectors", new JSONArray()).put("categories", new JSONArray()));
        server.seed().getJSONArray("shopItems").put(new JSONObject().put("itemId", 201).put("shopId", 2).put("title", "Blue book").put("price", "30.00"));
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 201, 2010, 1);
        BaseActivity order = confirm();
        ListView lines = order.findViewById(R.id.order_cart_list);
        View row = lines.getAdapter().getView(0, null, lines);
        EditText note = row.findViewById(R.id.order_item_note);
        note.setText("Gift wrap");
        // Reusing row 0's view for position 3 returns the same row, and its note field is emptied
        // rather than keeping "Gift wrap".
        assertSame(row, lines.getAdapter().getView(3, row, lines));
        assertEquals("", note.getText().toString());
        note.setText("Leave at the door");
        order.findViewById(R.id.order_submit).performClick();
        started(order, 60234);
        JSONArray orders = server.seed().getJSONArray("orders");
        JSONObject comments = server.seed().getJSONObject("orderComments");
        // Each order gets the note typed for its own shop: the second-to-last order has "Gift
        // wrap" and the last has "Leave at the door".
        assertEquals("Gift wrap", comments.getString(orders.getJSONObject(orders.length() - 2).getString("orderId")));
        assertEquals("Leave at the door", comments.getString(orders.getJSONObject(orders.length() - 1).getString("orderId")));
    }

    @Test
    public void aNoteClearedAfterARefusedSubmitIsNotSent() throws Exception {
        BaseActivity order = confirm();
        waitFor(() -> text(order, R.id.order_total).equals("¥50.90"));
        ListView lines = order.findViewById(R.id.order_cart_list);
        EditText note = lines.getAdapter().getView(0, null, lines).findViewById(R.id.order_item_note);
        note.setText("Gift wrap");
        // Keeps user 7's receivers so they can be restored after the refused submit.
        JSONArray receivers = server.seed().getJSONObject("receivers").getJSONArray("7");
        server.seed().getJSONObject("receivers").put("7", new JSONArray());
        order.findViewById(R.id.order_submit).performClick();
        assertEquals("Please fill in the receiver address", shadowOf(latestAlert()).getMessage().toString());
        server.seed().getJSONObject("receivers").put("7", receivers);
        // A note cleared between a refused and a successful submit is stored as an empty string
        // for the new order.
        note.setText("");
        order.findViewById(R.id.order_submit).performClick();
        started(order, 60234);
        JSONArray orders = server.seed().getJSONArray("orders");
        assertEquals("", server.seed().getJSONObject("orderComments").getString(orders.getJSONObject(orders.length() - 1).getString("orderId")));
    }

    @Test
    public void anUnreachableServerOnSubmitIsShown() throws Exception {
        BaseActivity order = confirm();
        waitFor(() -> text(order, R.id.order_total).equals("¥50.90"));
        // With the server stopped the submit request fails, and the alert shows the
        // R.string.load_failed text.
        server.stop();
        order.findViewById(R.id.order_submit).performClick();
        assertEquals(order.getString(R.string.load_failed), shadowOf(latestAlert()).getMessage().toString());
    }
}
