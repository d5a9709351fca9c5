/*
 * Covers the post detail page, the person page and the compose form. Each is opened from the home
 * screen or through launch, which sends an ActionItem through ActionLauncher from a fresh main
 * activity and builds the started BaseActivity. Every tap that leaves a page is checked through
 * opened, which waits for the next started intent and consumes it, so successive taps are read in
 * order. Form tests set MyApplication.token themselves, reset it to null at the end, and read the
 * server seed afterwards to see what was stored.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.ActionView;
import cn.zhui.client2793985.view.PersonDetailPageView;
import cn.zhui.client2793985.view.WeiboDetailPageView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PersonDetailResult;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class PostsTest extends AppTestBase {
    /** The next screen the activity starts, once its open task has fetched it. */
    private static Intent opened(Activity activity) throws Exception {
        // peekNextStartedActivity leaves the queue alone so it can be polled;
        // getNextStartedActivity then removes the intent, so the next call sees only a later
        // start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Screens started through ActionLauncher carry their ActionItem as a serializable extra, and
     * the tests check its params and type.
     */
    private static ActionItem action(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /**
     * type, viewType and params choose the page. These tests use type 8 with viewType 3 for a
     * post, type 8 with viewType 301 for a person, and TYPE_API_FORM for the compose form.
     */
    private BaseActivity launch(int type, int viewType, String params) throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = type;
        item.viewType = viewType;
        item.params = params;
        ActionLauncher.launch(home, item, null);
        return Robolectric.buildActivity(BaseActivity.class, opened(home)).setup().get();
    }

    @Test
    public void postShowsAuthorTextAndForwardedPost() throws Exception {
        // The home entry opens Mei's post, which forwards Lin's, so the forward block is shown and
        // the post's own image is hidden.
        BaseActivity activity = openFromHome("A post");
        WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
        waitFor(() -> WeiboDetailPageView.getNameView(view).getText().toString().equals("Mei"));
        assertEquals("Lin's tea looks good", ((TextView) WeiboDetailPageView.getTextLayout(view).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, WeiboDetailPageView.getForwardLayout(view).getVisibility());
        assertEquals(View.GONE, WeiboDetailPageView.getImageView(view).getVisibility());
        assertEquals("Lin", WeiboDetailPageView.getForwardNameView(view).getText().toString());
        assertEquals("Mon 10:05", WeiboDetailPageView.getTimeView(view).getText().toString());
        assertEquals("Comments:1", WeiboDetailPageView.getCommentTab(view).getText().toString());
        // After 500 ms of looper time the list has a height above zero.
        WeiboDetailPageView.getCommentTab(view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(WeiboDetailPageView.getListView(view).getLayoutParams().height > 0);

        // Each tap starts one screen. The forwarded image opens with its path as SourceID, the two
        // names open person pages, and share passes the title and text.
        WeiboDetailPageView.getForwardImageView(view).performClick();
        assertEquals("/img/tea.png", opened(activity).getStringExtra("SourceID"));
        WeiboDetailPageView.getForwardNameView(view).performClick();
        assertEquals("PersonID=lin", action(opened(activity)).params);
        WeiboDetailPageView.getNameView(view).performClick();
        assertEquals("PersonID=mei", action(opened(activity)).params);
        WeiboDetailPageView.getShareButton(view).performClick();
        Intent share = opened(activity);
        assertEquals("Mei's post", share.getStringExtra("Title"));
        assertEquals("Lin's tea looks good", share.getStringExtra("Description"));
    }

    @Test
    public void postTabsLoadMoreAndOpenEntries() throws Exception {
        // Post 1 opens on a two-row list and, having no forward, shows its own image.
        BaseActivity activity = launch(8, 3, "PostID=1");
        WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
        ListView list = WeiboDetailPageView.getListView(view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, WeiboDetailPageView.getImageView(view).getVisibility());
        WeiboDetailPageView.getImageView(view).performClick();
        assertEquals("/img/tea.png", opened(activity).getStringExtra("SourceID"));

        // The comment tab lists six comments. Tapping the last row, index 5, loads one more to
        // make seven, and the repost tab then shows two rows.
        WeiboDetailPageView.getCommentTab(view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Going there next week", ((unnamed.PageItem) list.getAdapter().getItem(0)).text);
        list.getAdapter().getView(5, null, list).performClick();
        waitFor(() -> list.getAdapter().getCount() == 7);
        WeiboDetailPageView.getRepostTab(view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, list.getAdapter().getCount());

        // The comment button opens a comment form for post 1, and the repost button opens a
        // TYPE_API_FORM screen.
        WeiboDetailPageView.getCommentButton(view).performClick();
        assertEquals("Form=comment&PostID=1", action(opened(activity)).params);
        WeiboDetailPageView.getRepostButton(view).performClick();
        assertEquals(ActionLauncher.TYPE_API_FORM, action(opened(activity)).type);
    }

    @Test
    public void commentTabOfAPostWithoutCommentsShowsNoReposts() throws Exception {
        // With post 1's comments emptied, the comment tab must set the adapter to null rather than
        // keep the earlier rows.
        server.seed().getJSONObject("posts").getJSONObject("1").put("comments", new org.json.JSONArray());
        BaseActivity activity = launch(8, 3, "PostID=1");
        WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
        ListView list = WeiboDetailPageView.getListView(view);
        waitFor(() -> list.getAdapter() != null);
        WeiboDetailPageView.getCommentTab(view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(null, list.getAdapter());
    }

    @Test
    public void postLoadFailureOffersRetryOrClose() throws Exception {
        BaseActivity activity = launch(8, 3, "PostID=1");
        WeiboDetailPageView view = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
        // Stopping the server makes the refresh fail with an error alert. A new stub server is
        // then started and UrlConfig is pointed at its port before the retry.
        server.stop();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        AlertDialog error = latestAlert();
        server = new stubs.StubServer(0, "stubs/server/seed.json");
        UrlConfig.server = "http://localhost:" + server.port();
        // The retry asks for PostID=9, which the seed lacks. That shows a status dialog titled No
        // such post whose first item is the retry string, and the error dialog's negative button
        // finishes the activity.
        WeiboDetailPageView.getParams(view).params = "PostID=9";
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != error && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No such post", shadowOf(status).getTitle());
        assertEquals(activity.getString(R.string.retry), status.getListView().getAdapter().getItem(0));
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void personPageOpensStatsButtonsAndItems() throws Exception {
        // Lin's page shows a name, signature, stats and two items. Each stat, both action buttons
        // and the more button open an ActionItem with the params checked below.
        BaseActivity activity = openFromHome("Lin's page");
        PersonDetailPageView view = (PersonDetailPageView) activity.contentLayout.getChildAt(0);
        ListView items = PersonDetailPageView.getItemListView(view);
        waitFor(() -> items.getAdapter() != null);
        assertEquals("Lin", PersonDetailPageView.getNameView(view).getText().toString());
        assertEquals("Tea and trains", PersonDetailPageView.getSignatureView(view).getText().toString());
        assertEquals("3", PersonDetailPageView.getFirstStatCountView(view).getText().toString());
        assertEquals("Following", PersonDetailPageView.getSecondStatLabelView(view).getText().toString());
        assertEquals(2, items.getAdapter().getCount());

        PersonDetailPageView.getFirstStatLayout(view).performClick();
        assertEquals("PostID=4", action(opened(activity)).params);
        PersonDetailPageView.getSecondStatLayout(view).performClick();
        assertEquals("PersonID=mei", action(opened(activity)).params);
        PersonDetailPageView.getThirdStatLayout(view).performClick();
        assertEquals("PersonID=mei", action(opened(activity)).params);
        PersonDetailPageView.getActionButton(view).performClick();
        assertEquals("Form=follow&PersonID=lin", action(opened(activity)).params);
        PersonDetailPageView.getSecondActionButton(view).performClick();
        assertEquals("Form=comment&PostID=4", action(opened(activity)).params);
        PersonDetailPageView.getMoreButton(view).performClick();
        assertEquals("PersonID=lin&All=1", action(opened(activity)).params);

        // Row 1's image starts a screen with its path as SourceID, while tapping the row itself
        // opens post 3.
        View row = items.getAdapter().getView(1, null, items);
        row.findViewById(R.id.person_detail_image).performClick();
        assertEquals("/img/train.png", opened(activity).getStringExtra("SourceID"));
        row.performClick();
        assertEquals("PostID=3", action(opened(activity)).params);

        // Rebinding with a header that holds only an active actionButton shows that button with
        // its text; idle runs pending main-looper tasks before the check.
        JSONObject header = new JSONObject().put("actionButton", new JSONObject().put("text", "Message").put("active", true));
        PersonDetailPageView.bindDetail(view, activity, new PersonDetailResult(new JSONObject().put("header", header)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PersonDetailPageView.getActionButton(view).isShown());
        assertEquals("Message", PersonDetailPageView.getActionButton(view).getText().toString());
    }

    @Test
    public void personPageWithEveryPostHasNoMoreAndShowsForwards() throws Exception {
        // With All=1 the more button is gone; Mei's first item is a forward whose hotspot shows
        // Lin and opens the forwarded image.
        BaseActivity activity = launch(8, 301, "PersonID=mei&All=1");
        PersonDetailPageView view = (PersonDetailPageView) activity.contentLayout.getChildAt(0);
        ListView items = PersonDetailPageView.getItemListView(view);
        waitFor(() -> items.getAdapter() != null);
        assertEquals(View.GONE, PersonDetailPageView.getMoreButton(view).getVisibility());
        View row = items.getAdapter().getView(0, null, items);
        assertEquals(View.VISIBLE, row.findViewById(R.id.person_detail_hotspot_layout).getVisibility());
        assertEquals("Lin", ((TextView) row.findViewById(R.id.person_detail_hotspot_title)).getText().toString());
        row.findViewById(R.id.person_detail_hotspot_image).performClick();
        assertEquals("/img/tea.png", opened(activity).getStringExtra("SourceID"));
    }

    @Test
    public void followChangesThePersonPage() throws Exception {
        MyApplication.token = "demo-token";
        // The follow form has one child view. Sending it finishes the form, and Lin's page then
        // shows Following with a third stat of 2.
        BaseActivity form = launch(ActionLauncher.TYPE_API_FORM, 0, "Form=follow&PersonID=lin");
        ActionView view = (ActionView) form.contentLayout.getChildAt(0);
        waitFor(() -> view.getChildCount() == 1);
        view.findViewById(R.id.card_compose_button).performClick();
        waitFor(form::isFinishing);
        BaseActivity person = launch(8, 301, "PersonID=lin");
        PersonDetailPageView page = (PersonDetailPageView) person.contentLayout.getChildAt(0);
        waitFor(() -> PersonDetailPageView.getActionButton(page).getText().toString().equals("Following"));
        assertEquals("2", PersonDetailPageView.getThirdStatCountView(page).getText().toString());
        MyApplication.token = null;
    }

    @Test
    public void formCountsCharactersAndSendsWithCheckedRows() throws Exception {
        BaseActivity form = launch(ActionLauncher.TYPE_API_FORM, 0, "Form=comment&PostID=1");
        ActionView view = (ActionView) form.contentLayout.getChildAt(0);
        waitFor(() -> view.getChildCount() == 2);
        EditText input = view.findViewById(R.id.card_compose_input);
        TextView counter = view.findViewById(R.id.card_compose_counter);
        // The input cuts 150 characters to 140 and the counter turns red; Lovely tea, 10
        // characters, then reads 10/140.
        input.setText("x".repeat(150));
        assertEquals(140, input.getText().length());
        assertEquals(Color.RED, counter.getCurrentTextColor());
        input.setText("Lovely tea");
        assertEquals("10/140", counter.getText().toString());
        ((CheckBox) view.findViewById(R.id.card_checkbox)).setChecked(true);

        // With the checkbox ticked and a token set, sending stores the comment and also a repost.
        MyApplication.token = "demo-token";
        view.findViewById(R.id.card_compose_button).performClick();
        waitFor(form::isFinishing);
        assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
        // Post 1 starts with seven comments and two reposts, so the new entries land at comment
        // index 7 and repost index 2.
        org.json.JSONObject post = server.seed().getJSONObject("posts").getJSONObject("1");
        assertEquals("Lovely tea", post.getJSONArray("comments").getJSONObject(7).getString("text"));
        assertEquals("demo", post.getJSONArray("reposts").getJSONObject(2).getString("name"));
        MyApplication.token = null;
    }

    @Test
    public void sharedPostIsSentFromTheSharesForm() throws Exception {
        MyApplication.token = "demo-token";
        BaseActivity activity = openFromHome("A post");
        WeiboDetailPageView post = (WeiboDetailPageView) activity.contentLayout.getChildAt(0);
        waitFor(() -> WeiboDetailPageView.getNameView(post).getText().length() > 0);
        // Sharing opens ShareActivity. Its entry at position 2 opens a form, whose text is stored
        // with the post title as the first entry in the seed's shares.
        WeiboDetailPageView.getShareButton(post).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, opened(activity)).setup().get();
        shadowOf((ListView) share.findViewById(R.id.share_list)).performItemClick(2);
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, opened(share)).setup().get();
        ActionView view = (ActionView) form.contentLayout.getChildAt(0);
        ((EditText) view.findViewById(R.id.card_compose_input)).setText("Look");
        view.findViewById(R.id.card_compose_button).performClick();
        waitFor(form::isFinishing);
        org.json.JSONObject sent = server.seed().getJSONArray("shares").getJSONObject(0);
        assertEquals("Mei's post", sent.getString("title"));
        assertEquals("Look", sent.getString("text"));
        MyApplication.token = null;
    }

    @Test
    public void formRefusesAnEmptyCommentAndAGuest() throws Exception {
        // Without a token, send shows the login alert; with a token but no text it asks for text,
        // and post 1 keeps its seven comments.
        BaseActivity form = launch(ActionLauncher.TYPE_API_FORM, 0, "Form=comment&PostID=1");
        ActionView view = (ActionView) form.contentLayout.getChildAt(0);
        waitFor(() -> view.getChildCount() == 2);
        view.findViewById(R.id.card_compose_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Please log in first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        MyApplication.token = "demo-token";
        view.findViewById(R.id.card_compose_button).performClick();
        waitFor(() -> "Write something first".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(7, server.seed().getJSONObject("posts").getJSONObject("1").getJSONArray("comments").length());
        MyApplication.token = null;
    }
}
