/*
 * Exercises the shopping cart screen against the test server: ticking lines and shops to build the
 * checkout total, changing counts, deleting lines, and load failures. fillCart logs in, seeds a
 * second shop with one item and adds three lines through ServerApi, so the list starts with five
 * rows: a header and two lines for the first shop, then a header and one line for the Book shop.
 * row builds a fresh row view from the adapter on each call, and line reads a cart entry back from
 * the server's seeded JSON by cartId.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2793985.component.MyRange;
import unnamed.CartItem;
import unnamed.OrderCartInfo;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTestBase {
    @Before
    public void fillCart() throws Exception {
        MyApplication.token = "demo-token";
        JSONObject seed = server.seed();
        seed.getJSONObject("shops").put("2", new JSONObject().put("name", "Book shop").put("seller", "reader").put("sellerId", 9)
                .put("collectors", new JSONArray()).put("categories", new JSONArray()));
        seed.getJSONArray("shopItems").put(new JSONObject().put("itemId", 201).put("shopId", 2).put("cid", 0).put("gid", 9)
                .put("title", "Blue book").put("price", "30.00"));
        // Three lines: item 101 with 1011 and count 2, item 101 with 1012 and count 1, and item
        // 201 with 2010 and count 1; the tests address them as cartId 1, 2 and 3.
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 101, 1011, 2);
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 101, 1012, 1);
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 201, 2010, 1);
    }

    @After
    public void logOut() {
        MyApplication.token = null;
    }

    private BaseActivity cart() throws Exception {
        BaseActivity cart = openFromHome("My cart");
        ListView list = cart.findViewById(R.id.cart_list);
        waitFor(() -> list.getAdapter() != null);
        return cart;
    }

    private static View row(BaseActivity cart, int position) {
        ListView list = cart.findViewById(R.id.cart_list);
        // Passing null as convertView builds a new row view on each call, so clicks act through
        // the adapter's listeners for that position, not on an on-screen row.
        return list.getAdapter().getView(position, null, list);
    }

    private static String total(BaseActivity cart) {
        return ((TextView) cart.findViewById(R.id.cart_total)).getText().toString();
    }

    /**
     * Returns null when no entry has that cartId, which is how the deletion test shows a line is
     * gone.
     */
    private JSONObject line(int cartId) throws Exception {
        JSONArray cart = server.seed().getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++) {
            if (cart.getJSONObject(i).getInt("cartId") == cartId) {
                return cart.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void checkedLinesAndShopsMakeTheTotalAndCheckoutOpensTheConfirmation() throws Exception {
        BaseActivity cart = cart();
        ListView list = cart.findViewById(R.id.cart_list);
        assertEquals(5, list.getAdapter().getCount());
        row(cart, 1).findViewById(R.id.cart_item_check_layout).performClick();
        assertEquals("25.00", total(cart));
        row(cart, 0).findViewById(R.id.cart_group_check).performClick();
        assertEquals("37.50", total(cart));
        row(cart, 3).findViewById(R.id.cart_group_check).performClick();
        assertEquals("67.50", total(cart));
        row(cart, 4).findViewById(R.id.cart_item_check_layout).performClick();
        assertEquals("37.50", total(cart));
        cart.findViewById(R.id.cart_checkout).performClick();
        // Checkout starts the confirmation for result with request code 60123; each poll removes a
        // head entry with another request code, and the OrderCartInfo carries the checked cart ids
        // "1,2" and goods total 37.5.
        waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null
                && (shadowOf(cart).peekNextStartedActivityForResult().requestCode == 60123
                        || shadowOf(cart).getNextStartedActivityForResult() == null));
        ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        OrderCartInfo info = (OrderCartInfo) next.intent.getSerializableExtra("OrderCartInfo");
        assertEquals("1,2", info.cartId);
        assertEquals(37.5, info.goodsTotal, 0.001);
    }

    @Test
    public void checkoutWithNothingCheckedIsRefused() throws Exception {
        BaseActivity cart = cart();
        cart.findViewById(R.id.cart_checkout).performClick();
        assertEquals(cart.getString(R.string.cart_none_checked), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The count view's touch listener gets an ACTION_DOWN before the click opens the dialog, as a
     * real tap delivers both; child 2 of the range is then clicked plus times, each raising the
     * quantity by one.
     */
    private static Dialog countDialog(BaseActivity cart, int position, int plus) {
        View count = row(cart, position).findViewById(R.id.cart_item_count);
        shadowOf(count).getOnTouchListener().onTouch(count, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        count.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        cn.zhui.client2793985.component.MyRange range = dialog.findViewById(R.id.buy_count_range);
        for (int i = 0; i < plus; i++) {
            range.getChildAt(2).performClick();
        }
        return dialog;
    }

    @Test
    public void aLinesCountChangesOnTheServerAndTheCheckedTotalFollows() throws Exception {
        BaseActivity cart = cart();
        row(cart, 1).findViewById(R.id.cart_item_check_layout).performClick();
        countDialog(cart, 1, 3).findViewById(R.id.buy_count_ok).performClick();
        waitFor(() -> total(cart).equals("62.50"));
        assertEquals(5, line(1).getInt("count"));
    }

    @Test
    public void aCountOverStockIsRefusedByTheServer() throws Exception {
        BaseActivity cart = cart();
        // Capping stock at 2 makes the raise to 3 fail on the server, which answers "Only 2 left",
        // and the stored count stays 2.
        line(1).put("stock", 2);
        countDialog(cart, 1, 1).findViewById(R.id.buy_count_ok).performClick();
        AlertDialog alert = latestAlert();
        assertEquals("Only 2 left", shadowOf(alert).getMessage().toString());
        assertEquals(2, line(1).getInt("count"));
    }

    @Test
    public void deletingALineRemovesItAndTheHeadersOfAOneShopCart() throws Exception {
        BaseActivity cart = cart();
        ListView list = cart.findViewById(R.id.cart_list);
        // Row 4's action, confirmed by the alert's positive button, deletes the Book shop's only
        // line.
        row(cart, 4).findViewById(R.id.cart_item_action).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled on each poll so the deletion's posted UI work runs; two rows
        // remain, so with one shop left no shop header is shown, only its two lines.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return list.getAdapter().getCount() == 2;
        });
        assertEquals(null, line(3));
        assertEquals(2, MyApplication.cartCount);
        // Adding item 201 again makes a new entry, cartId 4, instead of reusing the deleted id 3.
        ServerApi.addToCart(RuntimeEnvironment.getApplication(), 201, 2010, 1);
        assertEquals(null, line(3));
        assertEquals("Blue book", line(4).getString("name"));
    }

    @Test
    public void aFailedLoadShowsTheServersMessageAndExitClosesTheCart() throws Exception {
        // Without a token the load fails with the server's message, and the alert's neutral button
        // closes the cart.
        MyApplication.token = null;
        BaseActivity activity = openFromHome("My cart");
        assertEquals("Please log in first", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void aRecycledRowAndAReopenedCountDialogShowTheirOwnLine() throws Exception {
        BaseActivity cart = cart();
        ListView list = cart.findViewById(R.id.cart_list);
        // Row 1's view is reused as convertView for row 4 after its line gets a subtitle, and the
        // subtitle must show, so a recycled row takes the visibility its own line needs.
        View row = row(cart, 1);
        ((CartItem) list.getAdapter().getItem(4)).subtitle = "Paperback";
        assertEquals(View.VISIBLE, list.getAdapter().getView(4, row, list).findViewById(R.id.cart_item_subtitle).getVisibility());
        // Raising row 1's count and cancelling must not carry over into row 4's dialog, which
        // opens at quantity 1 with its own stock of 10.
        countDialog(cart, 1, 1).cancel();
        Dialog dialog = countDialog(cart, 4, 0);
        assertEquals(1, ((MyRange) dialog.findViewById(R.id.buy_count_range)).getQuantity());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.buy_count_stock)).getText().toString());
    }

    @Test
    public void anUnreachableServerShowsTheLoadFailure() throws Exception {
        // The intent is built before the server stops, so only the cart's own load meets the
        // unreachable server and shows load_failed.
        Intent intent = actionIntent("My cart");
        server.stop();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.load_failed), shadowOf(latestAlert()).getMessage().toString());
    }
}
