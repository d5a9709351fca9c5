/*
 * Tests the phone-and-code shop login view shown inside BaseActivity and its effect on
 * MyApplication's static login fields. Before each test, AsyncTask work goes to an executor that
 * never runs it, while the login requests still reach the server. Tests that need other screens to
 * load put a real executor back. sendCode and logIn fill one field and click one button, and
 * server.sentCode gives the code issued to a phone. The token and the three shop user fields are
 * cleared after each test.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.zhui.client2793985.view.WeShopLoginView;
import cn.zhui.client2793985.view.WeShopShopHomeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopLoginTest extends AppTestBase {
    private BaseActivity activity;
    private WeShopLoginView view;

    @Before
    public void openShopLogin() throws Exception {
        // The lambda drops every task passed to it, so AsyncTask-based loads stay pending unless a
        // test replaces the executor.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        MyApplication.token = null;
        activity = openFromHome("Shop login");
        // The login view is the first child of contentLayout.
        view = (WeShopLoginView) activity.contentLayout.getChildAt(0);
    }

    @After
    public void loggedOut() {
        MyApplication.token = null;
        // The chained assignment sets all three shop user fields to null.
        MyApplication.shopUserId = MyApplication.shopUserName = MyApplication.shopUserKey = null;
    }

    private void sendCode(String phone) {
        ((EditText) view.findViewById(R.id.wslogin_phone)).setText(phone);
        view.findViewById(R.id.wslogin_get_code).performClick();
    }

    private void logIn(String code) {
        ((EditText) view.findViewById(R.id.wslogin_code)).setText(code);
        view.findViewById(R.id.wslogin_submit).performClick();
    }

    @Test
    public void phoneLoginSetsTheTokenWhileOtherScreensLoad() throws Exception {
        // Passing null restores Robolectric's default executor, so the shop screen opened during
        // the login can load its list.
        ShadowPausedAsyncTask.overrideExecutor(null);
        sendCode("13800138000");
        assertFalse(view.findViewById(R.id.wslogin_get_code).isEnabled());
        waitFor(() -> server.sentCode("13800138000") != null);
        ListView shop = WeShopShopHomeView.getListView((WeShopShopHomeView) openFromHome("Shop").contentLayout.getChildAt(0));
        waitFor(() -> shop.getAdapter() != null);
        // The code button must still be disabled after another screen has loaded while a code is
        // pending.
        assertFalse(view.findViewById(R.id.wslogin_get_code).isEnabled());
        logIn(server.sentCode("13800138000"));
        waitFor(activity::isFinishing);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        // The token issued by the server is 36 characters long.
        assertEquals(36, MyApplication.token.length());
    }

    @Test
    public void phoneMustHaveElevenDigits() throws Exception {
        // An empty phone gives phone_empty and ten digits give phone_invalid. The button stays
        // enabled and no code is sent; the sleep gives any stray request time to reach the server
        // before the check.
        sendCode("");
        assertEquals(activity.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        sendCode("1380013800");
        assertEquals(activity.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        Button code = view.findViewById(R.id.wslogin_get_code);
        assertEquals(true, code.isEnabled());
        Thread.sleep(200);
        assertNull(server.sentCode("1380013800"));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        sendCode("13800138000");
        waitFor(() -> server.sentCode("13800138000") != null);
        // A wrong code shows the server's message and sets no token; once the server is stopped,
        // the next attempt shows load_failed.
        logIn("x");
        waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(MyApplication.token);
        server.stop();
        logIn("123456");
        waitFor(() -> activity.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneWithItsCountryCodeLogsIn() throws Exception {
        // The code is seeded directly for a number written with its country prefix, so the login
        // works without asking for a code first.
        server.seed().getJSONObject("phoneCodes").put("+8613800138", "123456");
        ((EditText) view.findViewById(R.id.wslogin_phone)).setText("+8613800138");
        logIn("123456");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginCheckAtStartFillsTheShopUser() throws Exception {
        sendCode("13900000002");
        waitFor(() -> server.sentCode("13900000002") != null);
        logIn(server.sentCode("13900000002"));
        waitFor(() -> MyApplication.token != null);
        // After a login with the real thread pool in place, starting main runs a login check that
        // fills the shop user name with the phone and the user id with "8".
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        Robolectric.buildActivity(main.class).setup();
        waitFor(() -> "13900000002".equals(MyApplication.shopUserName));
        assertEquals("8", MyApplication.shopUserId);
    }

    @Test
    public void categoryWithoutIdShowsItsMessage() throws Exception {
        // Tapping the first-category entry with no category id shows category_empty.
        view.findViewById(R.id.wslogin_first_category).performClick();
        assertEquals(activity.getString(R.string.category_empty), ShadowToast.getTextOfLatestToast());
    }
}
