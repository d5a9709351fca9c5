/*
 * Handles a new check interval. It shows the matching display entry as the summary and saves the
 * value under "interval" in the app's preferences file. In "http" notify mode it also restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2793985.CheckNewService;
import cn.zhui.client2793985.LocalSettingsActivity;
import cn.zhui.client2793985.R;

public final class IntervalChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // find the index of the chosen value to show its entry as summary
    int i = 0;
    // Scans at most three entries of intervalValues. For example, if newValue equals
    // intervalValues[1], the loop stops at i = 1 and intervalEntries[1] becomes the summary.
    while ((i < 3) && (!this.activity.intervalValues[i].equals(newValue)))
    {
      i++;
    }
    this.preference.setSummary(this.activity.intervalEntries[i]);
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    editor.putString("interval", (String)newValue);
    editor.commit();
    if (this.activity.getString(R.string.bg_notify_mode).equals("http"))
    {
      // Stopping before starting means a running service is destroyed and created again, not just
      // sent another start request.
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
