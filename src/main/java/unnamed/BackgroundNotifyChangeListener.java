/*
 * Reacts to the background-notification checkbox. Turning it on starts the service that the
 * bg_notify_mode string resource selects, and turning it off stops that service. It then updates
 * the checkbox summary and saves the choice under "bgnotification" in the app's preferences file.
 * The mode comes from a string resource, so it is fixed per build. A mode other than "http" or
 * "socket" starts or stops no service but still saves the flag.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2793985.CheckNewService;
import cn.zhui.client2793985.LocalSettingsActivity;
import cn.zhui.client2793985.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    // newValue is the checkbox's new state as a Boolean; the cast throws if this listener is
    // attached to a preference of another type.
    if (((Boolean)newValue).booleanValue()) {
      if (this.activity.getString(R.string.bg_notify_mode).equals("http")) {
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      }
      if (this.activity.getString(R.string.bg_notify_mode).equals("socket")) {
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      }
      this.preference.setSummary(this.activity.getString(R.string.summary_on));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    } else {
      if (this.activity.getString(R.string.bg_notify_mode).equals("http")) {
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      }
      if (this.activity.getString(R.string.bg_notify_mode).equals("socket")) {
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      }
      this.preference.setSummary(this.activity.getString(R.string.summary_off));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true lets the preference accept and keep the new value as well.
    return true;
  }
}
