/*
 * Covers the share screen and the options list, which the home page's side menu opens, along with
 * the update check behind one of the option rows. openFromMenu builds main, waits for its six menu
 * rows, clicks one, checks which activity class the intent names and builds that activity. shown
 * reads the newest AlertDialog message, or an empty string when there is none. The seed's "shares"
 * array records what each share submit sent, and server.stop() turns the calls that follow into
 * failures.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionGroup;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ShareOptionsTest extends AppTestBase {
    /** The screen that the home page's side-menu row opens. */
    private <T extends Activity> T openFromMenu(int row, Class<T> type) throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        ListView menu = home.findViewById(R.id.menu_list);
        // The menu fills after the activity starts, so the test waits for all six rows before
        // clicking one by position.
        waitFor(() -> menu.getAdapter().getCount() == 6);
        menu.getAdapter().getView(row, null, menu).performClick();
        Intent intent = nextStarted(home);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returning "" instead of null lets waitFor predicates call equals and startsWith without
        // null checks.
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    private static void click(ListView list, int position) {
        // populateItems makes the ListView create its child views, so getChildAt can return the
        // row at that position.
        shadowOf(list).populateItems();
        list.getChildAt(position).performClick();
    }

    @Test
    public void shareSubmitsAndOpensTheServersForm() throws Exception {
        ShareActivity share = openFromMenu(4, ShareActivity.class);
        ListView targets = share.findViewById(R.id.share_list);
        // There are four share targets. Target 2 goes to the server, which answers with a form
        // action of type 3, ShareType 3 and the params "&ShareID=1"; the first recorded share
        // holds the title that was sent.
        assertEquals(4, targets.getAdapter().getCount());
        shadowOf(targets).performItemClick(2);
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent form = nextStarted(share);
        assertEquals(3, ((ActionItem) form.getSerializableExtra("ActionItem")).type);
        assertEquals(3, form.getIntExtra("ShareType", 0));
        assertEquals("&ShareID=1", ((ActionGroup) form.getSerializableExtra("ApiFormShowList")).items.get(0).params);
        assertEquals("Zhui", server.seed().getJSONArray("shares").getJSONObject(0).getJSONObject("action").getString("title"));
        waitFor(share::isFinishing);
    }

    @Test
    public void shareKeepsAnImageAddressWithItsOwnQuery() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("ActionItem", new ActionItem()).putExtra("ImageURL", "http://localhost/img.png?w=80&h=60");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        shadowOf((ListView) share.findViewById(R.id.share_list)).performItemClick(2);
        nextStarted(share);
        assertEquals("http://localhost/img.png?w=80&h=60", server.seed().getJSONArray("shares").getJSONObject(0).getString("imgurl"));
    }

    @Test
    public void shareShowsWeChatMissingServerRefusalAndFailure() throws Exception {
        ShareActivity share = openFromMenu(4, ShareActivity.class);
        ListView targets = share.findViewById(R.id.share_list);
        // Target 0 shows its alert straight away; target 3 shows the server's refusal. Once the
        // server is stopped, target 2 ends in some other message, stores no share and leaves the
        // screen open.
        shadowOf(targets).performItemClick(0);
        assertEquals(share.getString(R.string.wechat_not_installed), shown());
        shadowOf(targets).performItemClick(3);
        waitFor(() -> shown().equals("Link your Tencent Weibo account first"));
        server.stop();
        shadowOf(targets).performItemClick(2);
        waitFor(() -> !shown().startsWith("Link your"));
        assertEquals(0, server.seed().getJSONArray("shares").length());
        assertFalse(share.isFinishing());
    }

    @Test
    public void optionsOpenTheirScreensAndCheckForUpdates() throws Exception {
        OptionListActivity options = openFromMenu(3, OptionListActivity.class);
        ListView rows = options.listView;
        // There are seven option rows. Row 0 opens local settings, row 1 opens account management
        // (named only by class-name string), and row 2 checks for updates, showing a size and a
        // version.
        assertEquals(7, rows.getAdapter().getCount());
        click(rows, 0);
        assertEquals(LocalSettingsActivity.class.getName(), nextStarted(options).getComponent().getClassName());
        click(rows, 1);
        assertEquals("cn.zhui.client2793985.ManageAccountActivity", nextStarted(options).getComponent().getClassName());
        click(rows, 2);
        waitFor(() -> shown().contains("3.1 MB"));
        assertTrue(shown().contains("2.0"));
    }

    @Test
    public void updateCheckSaysWhenNoneIsNeededOrItFails() throws Exception {
        OptionListActivity options = openFromMenu(3, OptionListActivity.class);
        // Seeding version "1.0" makes the check answer that no update is needed; once the server
        // is stopped, the check shows load_failed.
        server.seed().getJSONObject("update").put("version", "1.0");
        click(options.listView, 2);
        waitFor(() -> shown().equals("You have the latest version"));
        server.stop();
        click(options.listView, 2);
        waitFor(() -> shown().equals(options.getString(R.string.load_failed)));
    }

    @Test
    public void optionsFromUserInfoHideAccountAndReturnOnLogOut() throws Exception {
        MyApplication.token = "demo-token";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OptionListActivity.class)
                .putExtra("isExtends", true).putExtra("isFromUserInfo", true).putExtra("HideAccount", true);
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        assertEquals(6, options.listView.getAdapter().getCount());
        click(options.listView, 5);
        assertEquals(10099, shadowOf(options).getResultCode());
        assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
        assertEquals(null, MyApplication.token);
        assertTrue(options.isFinishing());
    }
}
