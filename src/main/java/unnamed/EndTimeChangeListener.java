/*
 * Shows a newly chosen end time as the list preference summary, followed by the time_suffix
 * string. It saves the value as a string under "endtime" in the app's preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2793985.LocalSettingsActivity;
import cn.zhui.client2793985.R;

public final class EndTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    // A value such as "8" is shown as "8" followed by the suffix text but is stored without the
    // suffix.
    this.preference.setSummary((String)newValue + this.activity.getString(R.string.time_suffix));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    editor.putString("endtime", (String)newValue);
    editor.commit();
    return true;
  }
}
