package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2793985.CheckNewService;
import cn.zhui.client2793985.LocalSettingsActivity;

public final class IntervalChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalChangeListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // find the index of the chosen value to show its entry as summary
    int i = 0;
    while ((i < 3) && (!this.activity.intervalValues[i].equals(paramObject)))
    {
      i++;
    }
    this.preference.setSummary(this.activity.intervalEntries[i]);
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    localEditor.putString("interval", (String)paramObject);
    localEditor.commit();
    if (this.activity.getString(2131165693).equals("http"))
    {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
