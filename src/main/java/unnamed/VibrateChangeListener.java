/*
 * Handles the vibrate checkbox: sets its summary to the on or off text and saves the new state as
 * a boolean under "vibrate" in the app's preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2793985.LocalSettingsActivity;
import cn.zhui.client2793985.R;

public final class VibrateChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  public final boolean onPreferenceChange(Preference pref, Object newValue)
  {
    this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off));

    // Mode 0 is MODE_PRIVATE; commit() writes synchronously, so the value is stored before true is
    // returned.
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    editor.putBoolean("vibrate", ((Boolean)newValue).booleanValue());
    editor.commit();
    return true;
  }
}
