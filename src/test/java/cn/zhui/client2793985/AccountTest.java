/*
 * Drives the account screens through Robolectric against the stub server: registration, login, the
 * account menu, renaming, password change and user info. Each test types into fields, clicks
 * submit, then waits on the main looper for a dialog or for the screen to finish. It then checks
 * the shown message, the stored preferences or the result code. It also checks what the server now
 * holds, through a freshly opened user-info screen.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerApi;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {
    @Before
    public void loggedOut() {
        // The login string is a static field that outlives each activity, so it is cleared before
        // every test to start logged out.
        UrlConfig.loginString = null;
    }

    /**
     * Starts the activity with an explicit intent for its own class and runs it through setup to
     * the resumed state.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the text of the most recent dialog; this fails if that dialog is not an AlertDialog or
     * no dialog has been shown yet.
     */
    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /**
     * Opens a new user-info screen and waits until its text fills, so the text reflects what the
     * server holds at that moment.
     */
    private static String userInfo() throws Exception {
        TextView text = open(UserInfoActivity.class).findViewById(R.id.user_info_text);
        waitFor(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    @Test
    public void registerKeepsTheLoginStringAndReturnsOk() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.login_register).performClick();
        // The register button starts RegActivity for result. Its intent is kept so that result can
        // be fed back to the login screen afterwards.
        Intent regIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, regIntent).setup().get();
        type(reg, R.id.reg_name, "newbie");
        type(reg, R.id.reg_password, "pw1");
        type(reg, R.id.reg_phone, "13900000001");
        reg.findViewById(R.id.reg_submit).performClick();
        waitFor(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals("newbie", reg.getSharedPreferences("login", 0).getString("username", null));
        // The profile must show the new name and phone; the expected id 8 is the one the stub
        // server hands out.
        assertTrue(userInfo().startsWith("User name: newbie\nUser id: 8\nPhone: 13900000001\nEmail: "));
        // Feeding RESULT_OK back checks that the login screen closes itself once registration
        // succeeds.
        shadowOf(login).receiveResult(regIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerShowsTheServersRefusalOrFailure() throws Exception {
        RegActivity reg = open(RegActivity.class);
        type(reg, R.id.reg_name, "demo");
        type(reg, R.id.reg_password, "pw1");
        reg.findViewById(R.id.reg_submit).performClick();
        // "demo" already exists on the stub server, so the first submit is refused with the
        // server's own message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("This user name is taken", dialogMessage());
        // Stopping the server turns the next submit into a connection failure. That shows the
        // load_failed text instead of a server message, and the screen stays open.
        server.stop();
        type(reg, R.id.reg_name, "newbie");
        reg.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> dialogMessage().equals(reg.getString(R.string.load_failed)));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void registerWithoutPasswordSendsNothing() throws Exception {
        RegActivity reg = open(RegActivity.class);
        type(reg, R.id.reg_name, "newbie");
        reg.findViewById(R.id.reg_submit).performClick();
        // With no password no request goes out, so there is no event to wait on. A fixed 300 ms
        // pause gives any request time to take effect before the checks run.
        Thread.sleep(300);
        assertFalse(reg.isFinishing());
        assertNull(UrlConfig.loginString);
    }

    @Test
    public void loginShowsTheServersMessageOrKeepsTheLoginString() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, "demo");
        type(login, R.id.login_password, "wrong");
        login.findViewById(R.id.login_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong user name or password", dialogMessage());
        // Only the password is retyped, on the same screen, so this also checks that a refused
        // login leaves the screen usable.
        type(login, R.id.login_password, "demo123");
        login.findViewById(R.id.login_submit).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The string kept in the "login" preferences must equal the static one after login.
        assertEquals(UrlConfig.loginString, login.getSharedPreferences("login", 0).getString("loginstr", null));
        assertTrue(userInfo().startsWith("User name: demo\n"));
    }

    @Test
    public void manageAccountRowsOpenTheirScreens() throws Exception {
        Intent intent = actionIntent("My account");
        ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, intent).setup().get();
        // The menu's list is found as the first child of the content frame rather than by id.
        ListView rows = (ListView) ((android.view.ViewGroup) manage.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
        for (int i = 0; i < screens.length; i++) {
            shadowOf(rows).performItemClick(i);
            Intent opened = nextStarted(manage);
            // Row i must start screens[i] with isExtends set. nextStarted takes the intent off the
            // queue, so each row's start is checked on its own.
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertTrue(opened.getBooleanExtra("isExtends", false));
        }
    }

    @Test
    public void changeUsernameReachesTheServer() throws Exception {
        // This test seeds the login string in the "login" preferences rather than in
        // UrlConfig.loginString.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        ChangeUsernameActivity rename = open(ChangeUsernameActivity.class);
        type(rename, R.id.change_username_name, "demo");
        rename.findViewById(R.id.change_username_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("This user name is taken", dialogMessage());
        type(rename, R.id.change_username_name, "demo2");
        rename.findViewById(R.id.change_username_submit).performClick();
        waitFor(rename::isFinishing);
        assertEquals("User name changed", ShadowToast.getTextOfLatestToast());
        // A fresh user-info screen showing the new name proves the rename reached the server.
        assertTrue(userInfo().startsWith("User name: demo2\n"));
    }

    @Test
    public void changePasswordNeedsTheOldPassword() throws Exception {
        // Here the login string is set on UrlConfig directly.
        UrlConfig.loginString = "demo-token";
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.change_password_old, "wrong");
        type(change, R.id.change_password_new, "new1");
        change.findViewById(R.id.change_password_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Wrong old password", dialogMessage());
        type(change, R.id.change_password_old, "demo123");
        change.findViewById(R.id.change_password_submit).performClick();
        waitFor(change::isFinishing);
        // A new login with the new password succeeding through ServerApi proves the change took
        // effect on the server.
        assertTrue(ServerApi.login(change, "demo", "new1").result.success);
    }

    @Test
    public void userInfoWithoutLoginShowsTheServersMessage() throws Exception {
        // The @Before leaves no login string, so the server refuses and its message is shown.
        open(UserInfoActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Please log in first", dialogMessage());
    }
}
