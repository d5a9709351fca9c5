package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2793985.LocalSettingsActivity;

public final class VibrateChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibrateChangeListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    this.preference.setSummary(((Boolean)paramObject).booleanValue() ? this.activity.getString(2131165338) : this.activity.getString(2131165339));

    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    localEditor.putBoolean("vibrate", ((Boolean)paramObject).booleanValue());
    localEditor.commit();
    return true;
  }
}
