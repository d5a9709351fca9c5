package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2793985.CheckNewService;
import cn.zhui.client2793985.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotifyChangeListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2793985_preferences", 0).edit();
    if (((Boolean)paramObject).booleanValue()) {
      if (this.activity.getString(2131165693).equals("http")) {
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      }
      if (this.activity.getString(2131165693).equals("socket")) {
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      }
      this.preference.setSummary(this.activity.getString(2131165338));
      localEditor.putBoolean("bgnotification", true);
      localEditor.commit();
    } else {
      if (this.activity.getString(2131165693).equals("http")) {
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      }
      if (this.activity.getString(2131165693).equals("socket")) {
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      }
      this.preference.setSummary(this.activity.getString(2131165339));
      localEditor.putBoolean("bgnotification", false);
      localEditor.commit();
    }
    return true;
  }
}
