/*
 * Exercises the content screens under Robolectric. Most tests start the home activity, click a
 * titled row in its list, build a BaseActivity from the intent that click started, and inspect the
 * view placed first in its contentLayout. Article tests read the HTML last given to the WebView
 * through loadDataWithBaseURL. They steer it by calling its WebViewClient's
 * shouldOverrideUrlLoading with content:, action: and plain http links. Menu choices go through a
 * RoboMenu filled by the activity's own onCreateOptionsMenu. Other tests cover the commodity grid,
 * module pages, the inner browser and missing pages, checking which intent each action starts and
 * which alert, toast or page it produces.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.view.CommodityDetailPageView;
import cn.zhui.client2793985.view.ContentShowView;
import cn.zhui.client2793985.view.InnerWebView;
import cn.zhui.client2793985.view.ModulePageView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommodityItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest extends AppTestBase {
    /**
     * Clicks every home-list row whose adapter item equals the title and returns the next intent
     * the home activity started. Matching uses equals on the adapter item itself, so the home
     * adapter is expected to hold the row titles as plain strings.
     */
    private Intent homeIntent(String title) throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ListView actions = home.findViewById(R.id.main_list);
        // The home list gets its adapter only after setup, so rows are read once an adapter is
        // present.
        waitFor(() -> actions.getAdapter() != null);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (title.equals(actions.getAdapter().getItem(i))) {
                shadowOf(actions).performItemClick(i);
            }
        }
        return nextStarted(home);
    }

    /**
     * Opens the screen behind a home-list title in a fresh BaseActivity, taken through setup so
     * its content view exists.
     */
    private BaseActivity open(String title) throws Exception {
        return Robolectric.buildActivity(BaseActivity.class, homeIntent(title)).setup().get();
    }

    /**
     * Article pages are rendered as data rather than loaded by URL, so assertions read the data
     * string of the latest loadDataWithBaseURL call. Before any such call the shadow returns null
     * and reading data throws, which is why article() waits for the first load.
     */
    private static String shown(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Tests identify which action a click launched by the title of the ActionItem carried as a
     * serializable extra on the next started intent.
     */
    private static ActionItem started(Activity activity) throws InterruptedException {
        return (ActionItem) nextStarted(activity).getSerializableExtra("ActionItem");
    }

    private ContentShowView article() throws Exception {
        BaseActivity activity = open("Article");
        ContentShowView view = (ContentShowView) activity.contentLayout.getChildAt(0);
        // Returns only after the article view has handed its first page to the WebView, so callers
        // can read shown() at once.
        waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
        return view;
    }

    /**
     * A new RoboMenu is built and filled on each call, so items the menu adds or drops after
     * earlier choices are found. The item is looked up by its title string, not by id.
     */
    private static void choose(BaseActivity activity, int title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findMenuItem(activity.getString(title))).click();
    }

    /**
     * Anchor links stay in the article: content:#2 shows part two. content:art2 replaces the page
     * and grows historyback, which back and forward then walk. action:0 starts an action and
     * returns true, while an http link returns false and is left to the WebView.
     */
    @Test
    public void articleFollowsLinksAndHistory() throws Exception {
        ContentShowView view = article();
        assertTrue(shown(view.webView).contains("Page one"));
        // By default the rendered page has its script tags removed; the menu test shows that
        // turning the optimize option off keeps them.
        assertFalse(shown(view.webView).contains("<script>"));
        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(view.webView, "content:#2");
        waitFor(() -> shown(view.webView).contains("Part two of the welcome article"));

        assertTrue(client.shouldOverrideUrlLoading(view.webView, "content:art2"));
        waitFor(() -> shown(view.webView).contains("The second article"));
        assertEquals(2, view.historyback.size());
        view.findViewById(R.id.web_back).performClick();
        waitFor(() -> shown(view.webView).contains("Page one"));
        view.findViewById(R.id.web_forward).performClick();
        waitFor(() -> shown(view.webView).contains("The second article"));

        assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:0"));
        assertEquals("Comments", started(view.context).title);
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://example.com/"));

        view.findViewById(R.id.web_refresh).performClick();
        // A refresh must end with loading cleared, Refresh back at "0" and CurrentPage still 2,
        // the page count it had before.
        waitFor(() -> !view.loading && view.Refresh.equals("0") && view.CurrentPage == 2);

        // An unknown source id shows an alert titled with the server's message, and history still
        // works afterwards: back returns to page one.
        client.shouldOverrideUrlLoading(view.webView, "content:none");
        assertEquals("No such page", shadowOf(latestAlert()).getTitle());
        view.findViewById(R.id.web_back).performClick();
        waitFor(() -> shown(view.webView).contains("Page one"));
    }

    /**
     * Each menu choice reloads the article with the new setting. Night mode adds a dark
     * background, switching the optimize option off keeps scripts, and hiding images adds a CSS
     * rule. Text size item 2 gives font-size:large, and open in browser points at the article's
     * server URL.
     */
    @Test
    public void articleMenuTogglesReloadWithTheChoice() throws Exception {
        ContentShowView view = article();
        BaseActivity activity = view.context;
        choose(activity, R.string.NightModeOnText);
        waitFor(() -> shown(view.webView).contains("background:#222222"));
        choose(activity, R.string.OptimizeHtmlText);
        waitFor(() -> shown(view.webView).contains("<script>"));
        choose(activity, R.string.HideImageText);
        waitFor(() -> shown(view.webView).contains("img{display:none}"));

        choose(activity, R.string.text_size);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // No wait is needed: the size choice re-renders before clickOnItem returns.
        assertTrue(shown(view.webView).contains("font-size:large"));

        choose(activity, R.string.open_in_browser);
        Intent browser = nextStarted(activity);
        assertEquals(Uri.parse(UrlConfig.server + "/web/art1.html"), browser.getData());
    }

    /**
     * While more pages exist, the actions dialog has two items and item 1 appends the next page,
     * so page one stays visible beside page two. Once nothing is left to load, only one item
     * remains, and it starts the related action.
     */
    @Test
    public void articleActionsDialogLoadsMoreOrRunsAnAction() throws Exception {
        ContentShowView view = article();
        choose(view.context, R.string.page_actions);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, actions.getListView().getAdapter().getCount());
        shadowOf(actions).clickOnItem(1);
        waitFor(() -> shown(view.webView).contains("Page two"));
        assertTrue(shown(view.webView).contains("Page one"));

        choose(view.context, R.string.page_actions);
        // Each opening builds a new dialog object, so the wait is for one different from the
        // first.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != actions);
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, last.getListView().getAdapter().getCount());
        shadowOf(last).clickOnItem(0);
        assertEquals("Related news", started(view.context).title);
    }

    /**
     * Covers the commodity grid: six items on the first load, and clicks on a cell and on the buy,
     * shop and share buttons. A load-more from the actions dialog brings the grid to eight, and a
     * refresh goes back to the first six.
     */
    @Test
    public void commodityGridAndButtonsRunTheirActions() throws Exception {
        BaseActivity activity = open("Blue teapot");
        CommodityDetailPageView view = (CommodityDetailPageView) activity.contentLayout.getChildAt(0);
        GridView grid = view.findViewById(R.id.commodity_grid);
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // Item 1 is blanked and then rendered into the row view made for item 0. The empty image
        // URL and text must clear item 0's picture and label rather than leave them in the
        // recycled row.
        CommodityItem blank = (CommodityItem) grid.getAdapter().getItem(1);
        blank.imageUrl = "";
        blank.text = "";
        View row = grid.getAdapter().getView(0, null, grid);
        grid.getAdapter().getView(1, row, grid);
        assertNull(((ImageView) row.findViewById(R.id.comodity_item_image)).getDrawable());
        assertEquals("", ((TextView) row.findViewById(R.id.comodity_itemlabel)).getText().toString());
        grid.getAdapter().getView(0, null, grid).performClick();
        // The cell's action starts asynchronously, so the test waits for an intent before reading
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Teapot 2", started(activity).title);
        view.findViewById(R.id.commodity_buy).performClick();
        assertEquals("Buy now", started(activity).title);
        view.findViewById(R.id.commodity_entry).performClick();
        assertEquals("Visit the shop", started(activity).title);
        view.findViewById(R.id.commodity_share).performClick();
        Intent share = nextStarted(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Blue teapot", share.getStringExtra("Title"));

        choose(activity, R.string.page_actions);
        shadowOf(latestAlert()).clickOnItem(0);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        waitFor(() -> grid.getAdapter().getCount() == 6);
    }

    /**
     * The share intent goes to ShareActivity and carries the article's title as it was loaded into
     * contentshowInfo.
     */
    @Test
    public void articleSharesItsTitle() throws Exception {
        ContentShowView view = article();
        view.findViewById(R.id.web_share).performClick();
        Intent share = nextStarted(view.context);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(view.contentshowInfo.title, share.getStringExtra("Title"));
    }

    /**
     * A module page intent carries a ModulePage extra, and the view renders its HTML with the
     * server address as base URL. A tel: link is handled in the app, returning true and starting
     * ACTION_VIEW with the same URI.
     */
    @Test
    public void modulePageShowsHtmlAndSendsSystemLinksOut() throws Exception {
        Intent intent = homeIntent("Module page");
        assertTrue(intent.hasExtra("ModulePage"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ModulePageView view = (ModulePageView) activity.contentLayout.getChildAt(0);
        WebView web = ModulePageView.getWebView(view);
        assertTrue(shown(web).contains("<h1>Module page</h1>"));
        assertEquals(UrlConfig.server, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550100"));
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }

    /**
     * Native module content is a LinearLayout with two children, whose background becomes a
     * BitmapDrawable once its image arrives; clicking the first child starts the News action.
     */
    @Test
    public void moduleNativeContentHasBackgroundAndButtons() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, homeIntent("Module with buttons")).setup().get();
        ModulePageView view = (ModulePageView) activity.contentLayout.getChildAt(0);
        LinearLayout content = (LinearLayout) ModulePageView.getContentView(view);
        assertEquals(2, content.getChildCount());
        waitFor(() -> content.getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        content.getChildAt(0).performClick();
        assertEquals("News", started(activity).title);
    }

    @Test
    public void moduleLoadFailureOffersRetryOrClose() throws Exception {
        Intent intent = homeIntent("Module page");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ModulePageView view = (ModulePageView) activity.contentLayout.getChildAt(0);
        // The loading flag is cleared and the server stopped before the refresh, so the refresh
        // meets a failed request. The error alert's negative button must then close the activity.
        ModulePageView.setLoading(view, false);
        server.stop();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        AlertDialog error = latestAlert();
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }

    /**
     * The inner browser loads its page by URL and hides the share button, and refresh calls reload
     * once. A file request opens a chooser whose result URI reaches the given callback. A
     * confirmed download opens the file URL, and back with no history finishes the activity.
     */
    @Test
    public void innerWebBrowsesUploadsAndConfirmsDownloads() throws Exception {
        BaseActivity activity = open("Web page");
        InnerWebView view = (InnerWebView) activity.contentLayout.getChildAt(0);
        assertEquals(UrlConfig.server + "/web/shop.html", shadowOf(view.webView).getLastLoadedUrl());
        assertEquals(View.GONE, view.findViewById(R.id.web_share).getVisibility());
        view.findViewById(R.id.web_refresh).performClick();
        assertEquals(1, shadowOf(view.webView).getReloadInvocations());

        // The picked URI is captured through the callback that openFileChooser receives, so the
        // test can see what the chooser result delivered.
        AtomicReference<Uri> picked = new AtomicReference<>();
        ((MyWebChromeClient) shadowOf(view.webView).getWebChromeClient()).openFileChooser(picked::set, "image/*", "");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        assertEquals(Uri.parse("content://pics/1"), picked.get());

        // The download listener is called directly with a text file URL and a length of 17 bytes;
        // the answer is a confirmation dialog, not an immediate download.
        shadowOf(view.webView).getDownloadListener().onDownloadStart(UrlConfig.server + "/web/price.txt", "", "", "text/plain", 17);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(UrlConfig.server + "/web/price.txt", nextStarted(activity).getDataString());

        view.findViewById(R.id.web_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * A missing module or page shows the server's message. Launching a module gives the alert at
     * once, while a page's alert appears only after its load returns. Opened directly, the page
     * shows an alert titled with the message, with load more as its first list item. A WebView
     * error becomes a toast that includes the error description.
     */
    @Test
    public void missingPagesShowTheServerMessage() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ActionItem module = new ActionItem();
        module.type = ActionLauncher.TYPE_MODULE;
        module.moduleId = "none";
        ActionLauncher.launch(home, module, null);
        assertEquals("No such module", shadowOf(latestAlert()).getMessage());

        ActionItem page = new ActionItem();
        page.type = ActionLauncher.TYPE_CONTENT;
        page.sourceId = "none";
        ActionLauncher.launch(home, page, null);
        waitFor(() -> "No such page".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Builds the page activity from the same launcher intent to check the alert shown inside
        // the content view itself.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, ActionLauncher.intent(home, page, null)).setup().get();
        ContentShowView view = (ContentShowView) activity.contentLayout.getChildAt(0);
        waitFor(() -> "No such page".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals(activity.getString(R.string.load_more), ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));

        shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -2, "host lookup", "http://nowhere/");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Page error: host lookup", ShadowToast.getTextOfLatestToast());
    }
}
