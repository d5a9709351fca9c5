/*
 * Drives the background news features under Robolectric: the local settings screen that switches
 * the check service on and off, the polling CheckNewService and the push TuisongService that post
 * notifications, and the quiet-hours rule that holds news back. All tests share the application's
 * default SharedPreferences and its NotificationManager through the fields below, so each test
 * seeds the preferences it needs before starting a service. postsTheNews is the common check for
 * both services: it switches on vibration and background notification, starts the service, waits
 * for two notifications and a stored last news id of 2, then inspects the first notification.
 */
package cn.zhui.client2793985;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.NewsResult;

@RunWith(RobolectricTestRunner.class)
public class BackgroundNotifyTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The name follows Android's package name plus "_preferences" rule for default preferences, so
     * this is the store the settings screen writes; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client2793985_preferences", 0);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Invokes the preference's change listener directly instead of going through the preference
     * UI, so the summary text, service restarts and stored values the test sees come from that
     * listener; it throws NullPointerException if the key has no preference or no listener.
     */
    private static void change(LocalSettingsActivity settings, String key, Object value) {
        Preference preference = settings.findPreference(key);
        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    private void postsTheNews(Class<? extends Service> type) throws Exception {
        prefs.edit().putBoolean("vibrate", true).putBoolean("bgnotification", true).commit();
        ServiceController<? extends Service> service = Robolectric.buildService(type).create().startCommand(0, 1);
        // Polls until two notifications are posted and last news id 2 is stored, and only then
        // destroys the service, so the asserts below see the finished result.
        waitFor(() -> shadowOf(notifications).size() == 2 && prefs.getInt("lastnews", 0) == 2);
        service.destroy();
        Notification first = shadowOf(notifications).getNotification(0);
        assertEquals("Latest news is in", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Masks out only the vibrate bit of defaults, so the check passes whatever other default
        // flags are set alongside it.
        assertEquals(Notification.DEFAULT_VIBRATE, first.defaults & Notification.DEFAULT_VIBRATE);
        assertEquals(2, prefs.getInt("lastnews", 0));
    }

    @Test
    public void localSettingsStartAndStopTheServiceAndKeepTheirValues() throws Exception {
        LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        // Item 0 of the settings list is the background notification switch; clicking it stores
        // true and starts CheckNewService.
        shadowOf(settings.getListView()).performItemClick(0);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("bgnotification", false));
        assertEquals(settings.getString(R.string.summary_on), settings.findPreference("bgnotification").getSummary());
        // Changing the interval to "60" shows "1 hour" and restarts the service, seen as one stop
        // followed by one start of CheckNewService.
        change(settings, "interval", "60");
        assertEquals("1 hour", settings.findPreference("interval").getSummary());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        change(settings, "starttime", "22");
        change(settings, "endtime", "7");
        change(settings, "vibrate", true);
        assertEquals("22:00", settings.findPreference("starttime").getSummary());
        assertEquals("60/22/7/true", prefs.getString("interval", "") + "/" + prefs.getString("starttime", "") + "/"
                + prefs.getString("endtime", "") + "/" + prefs.getBoolean("vibrate", false));
        // A second click on the same item turns the switch off, stops the service and stores
        // false.
        shadowOf(settings.getListView()).performItemClick(0);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("bgnotification", true));
    }

    @Test
    public void checkNewServicePostsTheNewsOnlyWhenNotificationIsOn() throws Exception {
        // Without bgnotification set, the service stops itself having posted nothing; the test
        // then turns notification on and reruns it through postsTheNews.
        CheckNewService off = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(off).isStoppedBySelf());
        assertEquals(0, shadowOf(notifications).size());
        postsTheNews(CheckNewService.class);
    }

    @Test
    public void pushServicePostsTheNewsFromTheSocket() throws Exception {
        postsTheNews(TuisongService.class);
    }

    @Test
    public void quietHoursHoldTheNewsBack() throws Exception {
        // Makes the current hour the start of a one-hour quiet window; at 23, for example, the end
        // is (23 + 1) % 24 = 0, so the window wraps past midnight and the current hour is still
        // inside it.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        prefs.edit().putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24).commit();
        // Inside quiet hours showNews posts no notification and leaves lastnews at 0, so the
        // held-back news id 5 is not recorded as seen.
        CheckNewService.showNews(app, new NewsResult("{status:{success:true},lastId:5,actions:[{title:'News'}]}"));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(0, prefs.getInt("lastnews", 0));
        prefs.edit().putString("starttime", "22").putString("endtime", "7").commit();
        // With start 22 and end 7 the window wraps midnight: 23 and 3 are quiet, while 7, the end
        // hour itself, and 12 are not.
        assertTrue(CheckNewService.isQuiet(prefs, 23) && CheckNewService.isQuiet(prefs, 3));
        assertFalse(CheckNewService.isQuiet(prefs, 7) || CheckNewService.isQuiet(prefs, 12));
        // Equal start and end, both 22, give no quiet hour at all rather than a whole quiet day.
        prefs.edit().putString("endtime", "22").commit();
        assertFalse(CheckNewService.isQuiet(prefs, 22));
    }
}
