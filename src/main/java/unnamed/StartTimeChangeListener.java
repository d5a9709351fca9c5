package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2793985.LocalSettingsActivity;

public final class StartTimeChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimeChangeListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    this.preference.setSummary((String)paramObject + this.activity.getString(2131165205));
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    localEditor.putString("starttime", (String)paramObject);
    localEditor.commit();
    return true;
  }
}
