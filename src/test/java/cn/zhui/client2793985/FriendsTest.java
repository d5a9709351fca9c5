/*
 * Tests the shop's social screens: the friend feed, a user's personal center and the account page,
 * opened from the home list or through ActionLauncher. Tests log in by setting a token in
 * MyApplication and edit the test server's seed JSON in place so that later reloads return
 * different data. pull() feeds a downward drag to both the activity's and the list's touch
 * listeners, and waitLater advances the main looper's clock between checks so delayed work runs.
 * The token is cleared after every test so a login never carries over.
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopFriendDynamicView;
import cn.zhui.client2793985.view.WeShopPersonalCenterView;
import cn.zhui.client2793985.view.WeShopUserInfoView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTestBase {
    @After
    public void logOut() {
        MyApplication.token = null;
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    private static void waitLater(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            // The clock moves on 300 ms before each check, so work posted with a delay can run
            // while the condition is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits for an intent started by the given activity, takes it off the queue and builds a
     * set-up BaseActivity from it.
     */
    private static BaseActivity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A pull down by 300 pixels on the list, through the activity as a finger would. */
    private static void pull(BaseActivity activity, ListView list) {
        // Each step is {action, y}: down at y 100, then move and up at y 400, all at x 10, so the
        // finger travels 300 pixels.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), step[0], 10, step[1], 0);
            // Every event goes to the activity's touchListener and then to the list's own
            // listener; the list's listener is read from its shadow because View has no public
            // getter for it.
            activity.touchListener.onTouchEvent(event);
            shadowOf(list).getOnTouchListener().onTouch(list, event);
        }
    }

    private static String dialogMessage() throws Exception {
        // ProgressDialog is itself an AlertDialog, so it is excluded to read the message of the
        // real alert rather than a loading dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /**
     * Logs in and opens the account screen, returning once its user panel is visible.
     */
    private WeShopUserInfoView userInfo() throws Exception {
        MyApplication.token = "demo-token";
        WeShopUserInfoView view = (WeShopUserInfoView) openFromHome("My shop account").contentLayout.getChildAt(0);
        waitFor(() -> WeShopUserInfoView.getUserPanel(view).getVisibility() == View.VISIBLE);
        return view;
    }

    /**
     * Logs in and opens Lin's personal center, whose data the server stores under homepage "2".
     */
    private WeShopPersonalCenterView lin() throws Exception {
        MyApplication.token = "demo-token";
        return (WeShopPersonalCenterView) openFromHome("Lin's homepage").contentLayout.getChildAt(0);
    }

    /**
     * The feed's first page has 20 rows of several kinds: image posts with only as many icons as
     * they have images, a link row, a footer row, and comment counts. Loading more adds 3 rows and
     * marks the end. After "7" is added to homepage 3's fans, a pull reloads the feed from the
     * top, starting with Wang's post, and clears the end flag.
     */
    @Test
    public void friendFeedShowsRowKindsLoadsMoreAndRefreshesWhenPulled() throws Exception {
        WeShopUserInfoView account = userInfo();
        account.findViewById(R.id.user_friends).performClick();
        BaseActivity activity = next(WeShopUserInfoView.getActivity(account));
        WeShopFriendDynamicView view = (WeShopFriendDynamicView) activity.contentLayout.getChildAt(0);
        ListView list = WeShopFriendDynamicView.getListView(view);
        assertEquals(20, list.getAdapter().getCount());
        View images = list.getAdapter().getView(1, null, list);
        assertEquals("Post 2", text(images, R.id.dynamic_title));
        assertEquals(View.VISIBLE, images.findViewById(R.id.dynamic_icon2).getVisibility());
        assertEquals(View.GONE, images.findViewById(R.id.dynamic_icon3).getVisibility());
        assertEquals("2", text(images, R.id.dynamic_count1));
        View link = list.getAdapter().getView(2, null, list);
        assertEquals("Read the article", ((TextView) ((android.view.ViewGroup) link.findViewById(R.id.dynamic_link)).getChildAt(0)).getText());
        assertEquals("Lin added a note", text(list.getAdapter().getView(3, null, list), R.id.dynamic_footer));
        assertEquals("1 comments", text(list.getAdapter().getView(0, null, list), R.id.dynamic_comment));

        view.loadMore();
        waitLater(() -> list.getAdapter().getCount() == 23);
        assertTrue(WeShopFriendDynamicView.getListView(view).reachedEnd);

        server.seed().getJSONObject("homepages").getJSONObject("3").getJSONArray("fans").put("7");
        pull(activity, list);
        waitLater(() -> list.getAdapter().getCount() == 20 && ((unnamed.DynamicItem) list.getAdapter().getItem(0)).title.equals("Hello from Wang"));
        assertFalse(WeShopFriendDynamicView.getListView(view).reachedEnd);
    }

    @Test
    public void friendFeedNeedsTheShopLogin() throws Exception {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_FRIEND_DYNAMICS;
        ActionLauncher.launch(Robolectric.buildActivity(main.class).setup().get(), action, null);
        assertEquals("Please log in first", dialogMessage());
    }

    /**
     * Switching tabs swaps the list's adapter, so the waits compare it with the view's named
     * adapters rather than only counting rows. Products show prices and open an item. Pictures
     * include an entry with no images, and pictures open in ImageViewDialogActivity. Articles open
     * their source, and recycled rows take the new row's values. A result from the opened screen
     * reloads the header.
     */
    @Test
    public void personalCenterShowsItsListsAndRowsOpenTheirActions() throws Exception {
        WeShopPersonalCenterView view = lin();
        BaseActivity activity = WeShopPersonalCenterView.getActivity(view);
        ListView list = WeShopPersonalCenterView.getListView(view);
        assertEquals("Lin", text(view, R.id.center_name));
        assertEquals("Fans 1", text(view, R.id.center_fans));
        assertEquals(2, list.getAdapter().getCount());
        View pair = list.getAdapter().getView(1, null, list);
        assertEquals("Green hat", text(pair, R.id.pair_left_title));
        assertEquals(View.INVISIBLE, pair.findViewById(R.id.pair_right).getVisibility());

        view.findViewById(R.id.center_tab_products).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getAdapter() != WeShopPersonalCenterView.getMainAdapter(view));
        assertEquals("¥88.00", text(list.getAdapter().getView(0, null, list), R.id.pair_right_price));
        list.getAdapter().getView(0, null, list).findViewById(R.id.pair_left).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("WeShopItemInfo"));

        // An entry with an empty imageUrls array, to check that a picture row without images still
        // shows its caption.
        JSONObject bare = new JSONObject().put("type", 3).put("text", "No picture")
                .put("picture", new JSONObject().put("caption", "Nothing yet").put("imageUrls", new org.json.JSONArray()));
        server.seed().getJSONObject("homepages").getJSONObject("2").getJSONArray("pictures").put(bare);
        view.findViewById(R.id.center_tab_pictures).performClick();
        waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getSecondAdapter(view) && list.getAdapter() != null);
        View picture = list.getAdapter().getView(0, null, list);
        assertEquals("The shop at night", text(picture, R.id.row_title));
        assertEquals("Nothing yet", text(list.getAdapter().getView(2, null, list), R.id.row_title));
        picture.findViewById(R.id.row_picture).performClick();
        assertEquals(ImageViewDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Rendering the bare entry into the view made for a picture row must clear the name.
        assertEquals("", text(list.getAdapter().getView(2, picture, list), R.id.name));

        view.findViewById(R.id.center_tab_articles).performClick();
        waitFor(() -> list.getAdapter() == WeShopPersonalCenterView.getListAdapter(view) && list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Our cups", text(list.getAdapter().getView(1, null, list), R.id.row_title));
        assertEquals("Our cups", text(list.getAdapter().getView(1, picture, list), R.id.row_title));
        list.getAdapter().getView(0, null, list).findViewById(R.id.row_action).performClick();
        Intent article = nextStarted(activity);
        assertEquals("art1", article.getStringExtra("SourceID"));

        server.seed().getJSONObject("homepages").getJSONObject("2").getJSONArray("fans").put("3");
        // Returning RESULT_OK from the article reloads the header, which now counts the fan added
        // to the seed just above.
        shadowOf(activity).receiveResult(article, Activity.RESULT_OK, null);
        waitFor(() -> text(view, R.id.center_fans).equals("Fans 2"));
        assertEquals("Unfollow", text(view, R.id.center_follow));
    }

    /**
     * With homepage "2" removed from the seed, every load fails. A refresh and each tab must show
     * the progress dialog and then close it despite the failure.
     */
    @Test
    public void failedPersonalCenterLoadsCloseTheProgress() throws Exception {
        WeShopPersonalCenterView view = lin();
        server.seed().getJSONObject("homepages").remove("2");
        WeShopPersonalCenterView.refreshData(view);
        // 0 marks the refresh already started above, so only real tab ids are clicked.
        for (int tab : new int[] {0, R.id.center_tab_products, R.id.center_tab_pictures, R.id.center_tab_articles}) {
            if (tab != 0) {
                view.findViewById(tab).performClick();
            }
            assertTrue(WeShopPersonalCenterView.getProgressDialog(view).isShowing());
            waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
        }
    }

    /**
     * The demo user starts as one of Lin's fans. The first click unfollows and empties the
     * server's fan list, and the second follows again. Without a token, a click only shows a toast
     * and the server keeps one fan.
     */
    @Test
    public void followAndUnfollowChangeTheButtonAndTheFans() throws Exception {
        WeShopPersonalCenterView view = lin();
        TextView button = view.findViewById(R.id.center_follow);
        button.performClick();
        waitFor(() -> button.getText().toString().equals("Follow TA"));
        assertEquals("Fans 0", text(view, R.id.center_fans));
        assertEquals(0, server.seed().getJSONObject("homepages").getJSONObject("2").getJSONArray("fans").length());
        button.performClick();
        waitFor(() -> button.getText().toString().equals("Unfollow"));
        assertEquals("Fans 1", text(view, R.id.center_fans));

        MyApplication.token = null;
        button.performClick();
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.seed().getJSONObject("homepages").getJSONObject("2").getJSONArray("fans").length());
    }

    @Test
    public void pullingThePersonalCenterReloadsTheListShown() throws Exception {
        WeShopPersonalCenterView view = lin();
        ListView list = WeShopPersonalCenterView.getListView(view);
        // Replaces homepage 2's entries with a single lamp, so the reload after the pull is
        // recognisable by a count of 1.
        JSONObject lamp = new JSONObject().put("title", "Lamp").put("images", new org.json.JSONArray().put("/img/lamp.png"));
        server.seed().getJSONObject("homepages").getJSONObject("2").put("entries", new org.json.JSONArray().put(lamp));
        pull(WeShopPersonalCenterView.getActivity(view), list);
        waitLater(() -> list.getAdapter().getCount() == 1);
        assertEquals("Lamp", text(list.getAdapter().getView(0, null, list), R.id.pair_left_title));
        // Once the pull is over, the header returns to a top margin of minus 150 dp, converted
        // with the device density through dip2px.
        int rest = -unnamed.DensityUtil.dip2px(view.getContext(), 150);
        waitFor(() -> ((android.widget.LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(view).getLayoutParams()).topMargin == rest);
    }

    @Test
    public void unknownHomepageShowsTheServersMessage() throws Exception {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_HOMEPAGE;
        action.params = "&hpUid=99";
        ActionLauncher.launch(Robolectric.buildActivity(main.class).setup().get(), action, null);
        assertEquals("No such user", dialogMessage());
    }

    /**
     * Covers the account screen: name, counts, and the screens its entries open. A new order for
     * user 7 with status 8 is added to the seed. A result with request code 60234 then reloads the
     * counts, so the fifth count appears with 1. A result code of 10099 carrying isFromUserInfo
     * finishes the activity.
     */
    @Test
    public void userInfoShowsProfileCountsAndOpensItsEntries() throws Exception {
        WeShopUserInfoView view = userInfo();
        BaseActivity activity = WeShopUserInfoView.getActivity(view);
        assertEquals("demo", text(view, R.id.user_name));
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        assertEquals("2", text(view, R.id.user_count1));
        assertEquals("1", text(view, R.id.user_count3));

        view.findViewById(R.id.user_avatar).performClick();
        BaseActivity home = next(activity);
        assertEquals("demo", text(home.contentLayout.getChildAt(0), R.id.center_name));
        view.findViewById(R.id.user_link4).performClick();
        assertEquals(ImageViewDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.user_settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), settings.getComponent().getClassName());
        // The default passed is true, so this holds only if the extra is present and set to false.
        assertFalse(settings.getBooleanExtra("HideAccount", true));

        view.findViewById(R.id.user_filter4).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("WeShopMyOrder"));
        server.seed().getJSONArray("orders").put(new JSONObject().put("orderId", "6").put("userId", "7").put("status", 8));
        activity.resultCallback.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> view.findViewById(R.id.user_count5).getVisibility() == View.VISIBLE);
        assertEquals("1", text(view, R.id.user_count5));

        activity.resultCallback.onActivityResult(60234, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userInfoWithoutShopLoginSaysSoAndShowsNoProfile() throws Exception {
        WeShopUserInfoView view = (WeShopUserInfoView) openFromHome("My shop account").contentLayout.getChildAt(0);
        assertEquals("Please log in first", dialogMessage());
        assertEquals(View.GONE, WeShopUserInfoView.getUserPanel(view).getVisibility());
    }
}
