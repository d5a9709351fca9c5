/*
 * Exercises the comment list shown by WeShopCommentListView, for item comments ("Comments") and
 * reviews ("Reviews") opened from the home screen, against the test server whose seeded shopItems
 * hold the comments. open stores the created activity in the activity field and returns the list
 * view once the adapter has the expected number of rows. The static accessors of
 * WeShopCommentListView expose its page index, footer, filter state, module URL and progress
 * dialog for the asserts. Server actions are checked by polling with waitFor until the list, a
 * toast or a dialog shows the answer, and errors are read from the latest alert through
 * latestDialogMessage.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopCommentListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Comment;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends AppTestBase {
    /**
     * Set by open and by openModesAndAnUnknownItem; tests use it for result callbacks, the options
     * menu and the connectivity service.
     */
    private BaseActivity activity;

    @Before
    public void logIn() {
        MyApplication.token = "demo-token";
    }

    @After
    public void logOut() {
        MyApplication.token = null;
    }

    private WeShopCommentListView open(String title, int rows) throws Exception {
        activity = openFromHome(title);
        // The comment view is the first child of the activity's content layout.
        WeShopCommentListView view = (WeShopCommentListView) activity.contentLayout.getChildAt(0);
        ListView list = WeShopCommentListView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return view;
    }

    private static Comment comment(WeShopCommentListView view, int position) {
        return (Comment) WeShopCommentListView.getListView(view).getAdapter().getItem(position);
    }

    private static View row(WeShopCommentListView view, int position) {
        ListView list = WeShopCommentListView.getListView(view);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String latestDialogMessage() throws Exception {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly; otherwise a
        // still-showing progress dialog would be read as the message dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private JSONObject storedComment(int item, int index) throws Exception {
        // Scans shopItems until itemId matches; with no match getJSONObject runs past the end and
        // throws JSONException, which ends the loop.
        for (int i = 0;; i++) {
            JSONObject o = server.seed().getJSONArray("shopItems").getJSONObject(i);
            if (o.getInt("itemId") == item) {
                return o.getJSONArray("comments").getJSONObject(index);
            }
        }
    }

    @Test
    public void listShowsRowsAndLoadsMorePagesToTheLast() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        View first = row(view, 0);
        assertEquals("Ann", text(first, R.id.name));
        assertEquals("Comment 23 on Shirt 2.", text(first, R.id.comment_text));
        assertEquals("1 day ago", text(first, R.id.comment_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.comment_avatar).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.comment_gender).getVisibility());
        assertEquals(2, ((android.view.ViewGroup) first.findViewById(R.id.layout_images)).getChildCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.comment_reply_icon).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.comment_approve).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.comment_delete_text).getVisibility());
        // Rows without a gender or images hide those parts: row 4 drops the gender icon and row 1
        // the image strip.
        assertEquals(View.GONE, row(view, 4).findViewById(R.id.comment_gender).getVisibility());
        assertEquals(View.GONE, row(view, 1).findViewById(R.id.layout_images).getVisibility());

        ListView list = WeShopCommentListView.getListView(view);
        // Selecting the last row of page one and populating the items starts the next page load;
        // page 2 adds the last 3 comments for 23 in all, and the footer then reports no more
        // pages.
        list.setSelection(19);
        shadowOf(list).populateItems();
        waitFor(() -> list.getAdapter().getCount() == 23);
        assertEquals(2, WeShopCommentListView.getPageIndex(view));
        assertTrue(WeShopCommentListView.getListFooter(view).noMore);
    }

    @Test
    public void filterShowsOnlyMineAndAnEmptyResultRestoresAll() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        view.findViewById(R.id.comment_filter).performClick();
        // With no own comments yet, the filter answers with a toast and stays off, keeping the
        // unfiltered URL and a hidden progress dialog.
        waitFor(() -> "You have no comments here yet.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(WeShopCommentListView.isSelfOnly(view));
        assertEquals("&ItemId=102&SellerId=8", WeShopCommentListView.getModuleInfo(view).url);
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());

        EditText input = view.findViewById(R.id.comment_input);
        input.setText("Mine");
        view.findViewById(R.id.comment_send).performClick();
        waitFor(() -> comment(view, 0).content.equals("Mine"));
        // With one own comment posted, the filter shows it alone and appends &self=1 to the module
        // URL.
        view.findViewById(R.id.comment_filter).performClick();
        ListView list = WeShopCommentListView.getListView(view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(WeShopCommentListView.isSelfOnly(view));
        assertTrue(WeShopCommentListView.getModuleInfo(view).url.endsWith("&self=1"));

        // Clicking again turns the filter off and reloads all 20 rows.
        view.findViewById(R.id.comment_filter).performClick();
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertFalse(WeShopCommentListView.isSelfOnly(view));

        // Changing the second stored item's id makes the filter request fail with "No such item";
        // the view then keeps the filter off, the old URL and its 20 rows, and hides its progress
        // dialog.
        server.seed().getJSONArray("shopItems").getJSONObject(1).put("itemId", 0);
        view.findViewById(R.id.comment_filter).performClick();
        assertEquals("No such item", latestDialogMessage());
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
        assertFalse(WeShopCommentListView.isSelfOnly(view));
        assertEquals("&ItemId=102&SellerId=8", WeShopCommentListView.getModuleInfo(view).url);
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void postAndReplyGoOnTopAndAFailureShowsTheServersMessage() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        EditText input = view.findViewById(R.id.comment_input);
        input.setText("Great shirt");
        view.findViewById(R.id.comment_send).performClick();
        waitFor(() -> comment(view, 0).content.equals("Great shirt"));
        // A successful post clears the input and puts the new comment at row 0, so the list grows
        // from 20 to 21.
        assertEquals("", input.getText().toString());
        assertEquals(21, WeShopCommentListView.getListView(view).getAdapter().getCount());

        // After the post, row 2's reply icon prefills "@Bob:"; sending the reply stores it with
        // replyId 822 and replyUid 22.
        row(view, 2).findViewById(R.id.comment_reply_icon).performClick();
        assertEquals("@Bob:", input.getText().toString());
        input.append("thanks");
        view.findViewById(R.id.comment_send).performClick();
        waitFor(() -> comment(view, 0).content.equals("@Bob:thanks"));
        assertEquals(822, storedComment(102, 0).getLong("replyId"));
        assertEquals(22, storedComment(102, 0).getLong("replyUid"));

        // The input is empty again after the reply, so sending is refused with "Please write a
        // comment".
        view.findViewById(R.id.comment_send).performClick();
        assertEquals("Please write a comment", latestDialogMessage());
    }

    @Test
    public void ownCommentIsDeletedWithAFade() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        EditText input = view.findViewById(R.id.comment_input);
        input.setText("Oops");
        view.findViewById(R.id.comment_send).performClick();
        ListView list = WeShopCommentListView.getListView(view);
        // Also waits for laid-out children, because the delete click is made on the row attached
        // to the list at child 0.
        waitFor(() -> list.getAdapter().getCount() == 21 && list.getChildCount() > 0);
        View delete = list.getChildAt(0).findViewById(R.id.comment_delete_text);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The server is back to 23 comments for the second stored item, and the list back to 20
        // rows with Ann on top.
        waitFor(() -> server.seed().optJSONArray("shopItems").optJSONObject(1).optJSONArray("comments").length() == 23);
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("Ann", comment(view, 0).nickName);

        input.setText("Again");
        view.findViewById(R.id.comment_send).performClick();
        waitFor(() -> comment(view, 0).content.equals("Again"));
        // This time the delete view comes from a detached row built by getView, and the list is
        // scrolled so row 0 is off screen before the click; the own comment must still go, leaving
        // Ann on top.
        View again = row(view, 0).findViewById(R.id.comment_delete_text);
        list.setSelection(20);
        shadowOf(list).populateItems();
        waitFor(() -> list.getFirstVisiblePosition() > 0);
        again.performClick();
        waitFor(() -> comment(view, 0).nickName.equals("Ann"));
    }

    @Test
    public void approvalRaisesTheCountOnceAndShowsTheServersMessage() throws Exception {
        WeShopCommentListView view = open("Reviews", 2);
        View row = row(view, 0);
        // Reviews show no reply icon; liking raises the count from 0 to 1 and shows the server's
        // message.
        assertEquals(View.GONE, row.findViewById(R.id.comment_reply_icon).getVisibility());
        assertEquals("Likes 0", text(row, R.id.comment_approve_count));
        row.findViewById(R.id.comment_approve).performClick();
        waitFor(() -> "You like this comment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Likes 1", text(row, R.id.comment_approve_count));
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());

        // A second like is refused by the server, and the count stays 1 both on screen and in the
        // Comment object.
        row.findViewById(R.id.comment_approve).performClick();
        waitFor(() -> "You already like this comment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Likes 1", text(row, R.id.comment_approve_count));
        assertEquals(1, comment(view, 0).approvalCount);

        // With no active network a like click must not leave the progress dialog showing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.findViewById(R.id.comment_approve).performClick();
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    @Test
    public void avatarOpensTheHomepageButNotOnReviews() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        // The log is cleared so that only this click's entries count; a comment's avatar starts an
        // intent with the HomePage extra.
        ShadowLog.clear();
        row(view, 0).findViewById(R.id.comment_avatar).performClick();
        assertTrue(nextStarted((android.app.Activity) view.getContext()).hasExtra("HomePage"));

        view = open("Reviews", 2);
        ShadowLog.clear();
        // On reviews the avatar click writes nothing under the ActionLauncher log tag.
        row(view, 0).findViewById(R.id.comment_avatar).performClick();
        assertTrue(ShadowLog.getLogsForTag("ActionLauncher").isEmpty());
    }

    @Test
    public void result222AndRefreshReloadPageOne() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        ListView list = WeShopCommentListView.getListView(view);
        storedComment(102, 0).put("content", "Edited elsewhere");
        // Both results are delivered for request code 60234; after 222 the list reloads page one,
        // showing the edit to the stored comment and keeping 20 rows.
        activity.resultCallback.onActivityResult(60234, 0, null);
        activity.resultCallback.onActivityResult(60234, 222, null);
        waitFor(() -> comment(view, 0).content.equals("Edited elsewhere"));
        assertEquals(20, list.getAdapter().getCount());

        storedComment(102, 0).put("content", "Edited again");
        // The refresh menu item also reloads page one and resets the footer, so further pages can
        // load again.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        waitFor(() -> comment(view, 0).content.equals("Edited again"));
        assertFalse(WeShopCommentListView.getListFooter(view).noMore);
    }

    @Test
    public void openModesAndAnUnknownItem() throws Exception {
        ActionItem action = new ActionItem();
        action.type = ActionLauncher.TYPE_COMMENTS;
        // Item 999 is not in the seeded data, so launching comments for it ends in "No such item".
        action.params = "&ItemId=999&SellerId=8";
        ActionLauncher.launch(Robolectric.buildActivity(main.class).setup().get(), action, null);
        assertEquals("No such item", latestDialogMessage());

        action.params = "&ItemId=101&SellerId=8";
        action.keepHistory = true;
        main home = Robolectric.buildActivity(main.class).setup().get();
        // With keepHistory set, page index 1 and no container, LoadCommentsTask opens the comments
        // in a new activity for request code 60234.
        new unnamed.LoadCommentsTask(home, action, 1, null, null, null).execute();
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        assertEquals(60234, shadowOf(home).getNextStartedActivityForResult().requestCode);

        cn.zhui.client2793985.component.LayoutRelative box = new cn.zhui.client2793985.component.LayoutRelative(activity = openFromHome("Reviews"));
        // Page index -1 with a container and layout params puts the list view into that container
        // instead, as its only child.
        new unnamed.LoadCommentsTask(activity, action, -1, null, box, new android.widget.RelativeLayout.LayoutParams(-1, -1)).execute();
        waitFor(() -> box.getChildCount() == 1);
        assertTrue(box.getChildAt(0) instanceof WeShopCommentListView);
    }

    @Test
    public void deletePostAndFilterErrorsShowTheMessage() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        EditText input = view.findViewById(R.id.comment_input);
        input.setText("Oops");
        view.findViewById(R.id.comment_send).performClick();
        waitFor(() -> comment(view, 0).content.equals("Oops"));
        View delete = row(view, 0).findViewById(R.id.comment_delete_text);
        // With the server stopped, delete and post each show a connection refused message in an
        // alert, and the failed post leaves the row count at 21.
        server.stop();
        delete.performClick();
        assertTrue(latestDialogMessage().contains("Connection refused"));
        ShadowDialog.getLatestDialog().dismiss();
        input.setText("Again");
        view.findViewById(R.id.comment_send).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertTrue(latestDialogMessage().contains("Connection refused"));
        assertEquals(21, WeShopCommentListView.getListView(view).getAdapter().getCount());

        // A failed filter request hides the progress dialog and keeps the unfiltered URL.
        view.findViewById(R.id.comment_filter).performClick();
        waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
        assertEquals("&ItemId=102&SellerId=8", WeShopCommentListView.getModuleInfo(view).url);
    }

    @Test
    public void moreLoadErrorShowsTheMessage() throws Exception {
        WeShopCommentListView view = open("Comments", 20);
        server.stop();
        ListView list = WeShopCommentListView.getListView(view);
        // Loading the next page with the server stopped shows the connection error as well.
        list.setSelection(19);
        shadowOf(list).populateItems();
        assertTrue(latestDialogMessage().contains("Connection refused"));
    }
}
