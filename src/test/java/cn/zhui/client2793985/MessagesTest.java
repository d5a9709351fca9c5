/*
 * Drives the message screens end to end under Robolectric against the stub server, checking both
 * the conversation list and a single chat. Each test gets a token from logIn, opens a screen from
 * the home activity or through ActionLauncher, and reads rows straight from the list adapters.
 * Asynchronous loads are awaited with waitFor on the adapter count, and server failures are
 * produced by stopping the server or editing its seed JSON. logOut clears the token after every
 * test.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;
import cn.zhui.client2793985.view.WeShopMessageLastListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MessageItem;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {
    /**
     * MyApplication.token is static, so it is shared by every test in the JVM; setting it before
     * each test lets the message requests run as a logged-in user.
     */
    @Before
    public void logIn() {
        MyApplication.token = "demo-token";
    }

    /**
     * Clearing the static token keeps a logged-in state from leaking into other test classes that
     * expect to start logged out.
     */
    @After
    public void logOut() {
        MyApplication.token = null;
    }

    /**
     * The conversation view is the first child of the activity's content layout; the cast fails if
     * that screen did not open there.
     */
    private static ListView conversations(BaseActivity activity) {
        return WeShopMessageLastListView.getListView((WeShopMessageLastListView) activity.contentLayout.getChildAt(0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the chat with user 21 as the conversation list would (type 240, "&ToUID="). */
    private BaseActivity openChat() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem chat = new ActionItem();
        chat.type = 240;
        chat.params = "&ToUID=21&ItemId=0";
        ActionLauncher.launch(home, chat, null);
        return Robolectric.buildActivity(BaseActivity.class, startedChat(home)).setup().get();
    }

    /**
     * The chat view also sits at child 0 of contentLayout, so a fresh lookup after a reload still
     * finds it.
     */
    private static WeShopMessageHistroyListView chatOf(BaseActivity activity) {
        return (WeShopMessageHistroyListView) activity.contentLayout.getChildAt(0);
    }

    @Test
    public void conversationsShowPageMoreAndOpenAChat() throws Exception {
        BaseActivity activity = openFromHome("Messages");
        WeShopMessageLastListView view = (WeShopMessageLastListView) activity.contentLayout.getChildAt(0);
        ListView list = conversations(activity);
        // The first conversation page holds 20 rows, and row 0 shows user 21's latest message with
        // one unread.
        assertEquals(20, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Li Lei", text(row, R.id.message_name));
        assertEquals("1", text(row, R.id.count_label));
        assertEquals("Message 14", text(row, R.id.body));
        assertEquals("05-01 12:30", text(row, R.id.message_time_val));

        // Passing first visible 15 plus 5 visible out of 20 total marks the end of the list and
        // asks for the next page; the count goes from 20 to 23, and after that last page the
        // footer is hidden.
        view.onScroll(list, 15, 5, 20);
        waitFor(() -> list.getAdapter().getCount() == 23);
        assertEquals(View.GONE, WeShopMessageLastListView.getFooter(view).getVisibility());

        // Clicking the first row starts the chat with user 21, carrying the same
        // "&ToUID=21&ItemId=0" parameter that openChat uses.
        row.performClick();
        Intent chat = startedChat(activity);
        assertEquals("&ToUID=21&ItemId=0", chat.getStringExtra("ActionParam"));
        assertTrue(chat.hasExtra("Message"));

        // With the token cleared, the reload triggered by the 60234/60235 result must fail with
        // the login toast and still leave the view out of its loading state.
        MyApplication.token = null;
        activity.resultCallback.onActivityResult(60234, 60235, null);
        waitFor(() -> "Please log in first".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!WeShopMessageLastListView.isLoading(view));
    }

    @Test
    public void badgeCapsAt99AndHidesWhenAllIsRead() throws Exception {
        // Seeds 120 unread messages from user 23 to user 7, more than the badge can count.
        for (int i = 0; i < 120; i++) {
            server.seed().getJSONArray("messages").put(new JSONObject().put("id", 1000 + i).put("from", 23).put("to", 7)
                    .put("content", "Ping " + i).put("time", "2024-06-01 08:00:00").put("read", false));
        }
        ListView list = conversations(openFromHome("Messages"));
        // 120 unread shows as "99+" rather than the number, and row 3, which has nothing unread,
        // hides its badge with INVISIBLE.
        assertEquals("99+", text(list.getAdapter().getView(0, null, list), R.id.count_label));
        assertEquals(View.INVISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.count_label).getVisibility());
    }

    @Test
    public void recycledConversationRowsTakeTheirOwnTimeAndUserZeroGetsAnEmptyRow() throws Exception {
        // Adds a conversation from user 0, which the list renders with a different row layout.
        server.seed().getJSONArray("messages").put(new JSONObject().put("id", 2000).put("from", 0).put("to", 7)
                .put("content", "Welcome").put("time", "2024-07-01 08:00:00").put("read", true));
        ListView list = conversations(openFromHome("Messages"));
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(list.getAdapter().getView(0, null, list) != null);
        // Reusing row 1's view for the user-0 conversation yields a view without a message_name
        // field, so that row does not take over a normal row's layout.
        assertEquals(null, list.getAdapter().getView(0, row, list).findViewById(R.id.message_name));
        ((unnamed.ConversationItem) list.getAdapter().getItem(2)).time = "";
        assertEquals("", text(list.getAdapter().getView(2, row, list), R.id.message_time_val));
    }

    @Test
    public void chatShowsBothSidesTimesAfterGapsAndOlderPages() throws Exception {
        BaseActivity chat = openChat();
        ListView list = WeShopMessageHistroyListView.getMessageListView(chatOf(chat));
        // The chat opens with 11 entries: position 0 serves as the load-older row and positions 1
        // to 10 hold the newest ten messages, ending with "Message 14".
        assertEquals(11, list.getAdapter().getCount());
        MessageItem newest = (MessageItem) list.getAdapter().getItem(10);
        assertEquals("Message 14", newest.content);
        assertTrue(newest.mine);
        assertEquals("2024-05-01 11:50:00", ((MessageItem) list.getAdapter().getItem(9)).time);
        // Item 9 carries its timestamp while item 8 has an empty time, so a time is kept only on
        // some messages and the rest show none.
        assertEquals("", ((MessageItem) list.getAdapter().getItem(8)).time);
        View other = list.getAdapter().getView(9, null, list);
        assertEquals("Message 13", text(other, R.id.activity_message_item_name));
        assertEquals(View.VISIBLE, other.findViewById(R.id.activity_message_item_time).getVisibility());

        // Clicking position 0 starts loading older messages, and a fresh view of that position
        // shows the progress indicator while the load runs.
        list.getAdapter().getView(0, null, list).performClick();
        View loading = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, loading.findViewById(R.id.activity_product_list_refresh_progress).getVisibility());
        // After the older page arrives there are 14 entries with "Message 1" first, so the
        // load-older row no longer takes position 0.
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals("Message 1", ((MessageItem) list.getAdapter().getItem(0)).content);
    }

    @Test
    public void scrollingToTheTopLoadsOlderPagesUntilTheLast() throws Exception {
        BaseActivity chat = openChat();
        ListView list = WeShopMessageHistroyListView.getMessageListView(chatOf(chat));
        // First visible position 0 means the list is at the top, which triggers the older-page
        // load, the same as clicking the top row.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 11);
        waitFor(() -> list.getAdapter().getCount() == 14);
        // A second scroll to the top after the last page has loaded must not request page 3, so
        // the page stays at 2 and no load is pending.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 14);
        assertEquals(2, WeShopMessageHistroyListView.getPage(chatOf(chat)));
        assertTrue(!WeShopMessageHistroyListView.isLoading(chatOf(chat)));
    }

    @Test
    public void twoScrollsAtTheTopLoadOnePage() throws Exception {
        // Ten extra older messages from user 21 make sure a third page exists, so the page count
        // can only be held at 2 by the loading guard.
        for (int i = 0; i < 10; i++) {
            server.seed().getJSONArray("messages").put(new JSONObject().put("id", 3000 + i).put("from", 21).put("to", 7)
                    .put("content", "Old " + i).put("time", "2024-04-01 08:0" + i + ":00").put("read", true));
        }
        BaseActivity chat = openChat();
        ListView list = WeShopMessageHistroyListView.getMessageListView(chatOf(chat));
        // Two top scrolls in a row before the first load returns: the second must be ignored while
        // loading, giving page 2 and 11 + 10 = 21 entries, not two pages.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 11);
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 11);
        assertEquals(2, WeShopMessageHistroyListView.getPage(chatOf(chat)));
        waitFor(() -> list.getAdapter().getCount() == 21);
    }

    @Test
    public void sentMessageShowsInTheChat() throws Exception {
        BaseActivity chat = openChat();
        WeShopMessageHistroyListView view = chatOf(chat);
        ListView list = WeShopMessageHistroyListView.getMessageListView(view);
        // A successful send appends one entry (11 to 12) marked as the user's own with a non-empty
        // time, then clears the input.
        WeShopMessageHistroyListView.getMessageInput(view).setText("Is it still for sale?");
        chat.findViewById(R.id.message_history_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 12);
        MessageItem sent = (MessageItem) list.getAdapter().getItem(11);
        assertEquals("Is it still for sale?", sent.content);
        assertTrue(sent.mine && !sent.time.equals(""));
        assertEquals("", WeShopMessageHistroyListView.getMessageInput(view).getText().toString());
    }

    @Test
    public void failedSendShowsTheServersMessage() throws Exception {
        BaseActivity chat = openChat();
        // Sending with an empty input shows the server's refusal text in an alert and leaves the
        // list at 11 entries.
        chat.findViewById(R.id.message_history_send).performClick();
        assertEquals("Enter a message", shadowOf(latestAlert()).getMessage().toString());
        assertEquals(11, WeShopMessageHistroyListView.getMessageListView(chatOf(chat)).getAdapter().getCount());
    }

    @Test
    public void pictureSlidesInAndSenderOpensTheirHomePage() throws Exception {
        BaseActivity chat = openChat();
        WeShopMessageHistroyListView view = chatOf(chat);
        ListView list = WeShopMessageHistroyListView.getMessageListView(view);
        View row = list.getAdapter().getView(9, null, list);
        // Tapping the content of message 9, which has a picture, opens the preview panel filled
        // with the item's name and description; the close button hides it again.
        row.findViewById(R.id.activity_message_item_content).performClick();
        assertEquals(View.VISIBLE, WeShopMessageHistroyListView.getPreviewPanel(view).getVisibility());
        assertEquals("Blue teapot", WeShopMessageHistroyListView.getPreviewName(view).getText().toString());
        assertEquals("The teapot I asked about", WeShopMessageHistroyListView.getPreviewDescription(view).getText().toString());
        WeShopMessageHistroyListView.getPreviewClose(view).performClick();
        assertEquals(View.GONE, WeShopMessageHistroyListView.getPreviewPanel(view).getVisibility());
        // Message 8 has no picture, so its content area is GONE.
        assertEquals(View.GONE, list.getAdapter().getView(8, null, list).findViewById(R.id.activity_message_item_content).getVisibility());

        // Tapping the sender's avatar shows a LoadingDialog while the home-page request runs; the
        // next activity starts with a "HomePage" extra once the dialog is dismissed.
        row.findViewById(R.id.activity_message_item_avatar).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof unnamed.LoadingDialog);
        waitFor(() -> !loading.isShowing());
        assertTrue(nextStarted(chat).hasExtra("HomePage"));
    }

    @Test
    public void returningFromAChatReloadsTheConversations() throws Exception {
        BaseActivity activity = openFromHome("Messages");
        ListView list = conversations(activity);
        list.getAdapter().getView(0, null, list).performClick();
        BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, startedChat(activity)).setup().get();
        WeShopMessageHistroyListView.getMessageInput(chatOf(chat)).setText("See you");
        chat.findViewById(R.id.message_history_send).performClick();
        // Waits until the sent message is in the chat's own list (12 items) before finishing, so
        // the result the activity sets reflects a completed send.
        waitFor(() -> WeShopMessageHistroyListView.getMessages(chatOf(chat)).size() == 12);
        chat.finish();
        assertEquals(60235, shadowOf(chat).getResultCode());

        // Passes the chat's result back to the conversation list by hand; the reload must keep 20
        // rows, put "See you" on the first row and hide its unread badge.
        activity.resultCallback.onActivityResult(60234, 60235, null);
        waitFor(() -> list.getAdapter().getCount() == 20
                && text(list.getAdapter().getView(0, null, list), R.id.body).equals("See you"));
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.count_label).getVisibility());
    }

    @Test
    public void notLoggedInShowsTheServersMessage() throws Exception {
        // Without a token, launching action 241 gets the server's login message as an alert and
        // starts no activity.
        MyApplication.token = null;
        main home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem messages = new ActionItem();
        messages.type = 241;
        ActionLauncher.launch(home, messages, null);
        assertEquals("Please log in first", shadowOf(latestAlert()).getMessage().toString());
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void olderPageFailureShowsTheError() throws Exception {
        BaseActivity chat = openChat();
        WeShopMessageHistroyListView view = chatOf(chat);
        ListView list = WeShopMessageHistroyListView.getMessageListView(view);
        // With the server stopped, the older-page request fails: an alert appears, loading is
        // reset, and the page and entry count stay at 1 and 11.
        server.stop();
        list.getAdapter().getView(0, null, list).performClick();
        latestAlert();
        assertTrue(!WeShopMessageHistroyListView.isLoading(view));
        assertEquals(1, WeShopMessageHistroyListView.getPage(view));
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void olderPageRefusedByTheServerLoadsOnTheNextScroll() throws Exception {
        BaseActivity chat = openChat();
        WeShopMessageHistroyListView view = chatOf(chat);
        ListView list = WeShopMessageHistroyListView.getMessageListView(view);
        // Removing user 21 from msgUsers makes the server refuse the older page; the test keeps
        // the removed value so it can be restored.
        Object peer = server.seed().getJSONObject("msgUsers").remove("21");
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 11);
        assertEquals("No such user", shadowOf(latestAlert()).getMessage().toString());
        assertTrue(!WeShopMessageHistroyListView.isLoading(view));
        // After the refusal, loading must be cleared, so once the user is restored the next top
        // scroll loads the page (11 to 14).
        server.seed().getJSONObject("msgUsers").put("21", peer);
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 11);
        waitFor(() -> list.getAdapter().getCount() == 14);
    }

    @Test
    public void sendFailingOnTheNetworkSaysSoAndKeepsTheText() throws Exception {
        BaseActivity chat = openChat();
        WeShopMessageHistroyListView.getMessageInput(chatOf(chat)).setText("Hello");
        // A network failure during send shows an alert but keeps the typed text so it can be sent
        // again.
        server.stop();
        chat.findViewById(R.id.message_history_send).performClick();
        latestAlert();
        assertEquals("Hello", WeShopMessageHistroyListView.getMessageInput(chatOf(chat)).getText().toString());
    }
}
