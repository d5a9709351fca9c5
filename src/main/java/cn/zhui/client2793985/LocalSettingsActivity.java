/*
 * Builds the local settings screen in code rather than from XML: two check boxes and three lists,
 * all persisted under their keys in the default shared preferences. onCreate loads the interval
 * arrays and builds the hour labels, creates each preference through check or list, then sets its
 * summary and attaches a change listener that gets both the activity and the preference. The
 * screen is installed only after every preference has been added.
 */
package cn.zhui.client2793985;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Background notification, its poll interval, quiet hours and vibration.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Filled from resources in onCreate before the interval list is built, since that list takes
     * them as its entries and values.
     */
    public String[] intervalValues;
    public String[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        // Hours "0" to "23" serve as both the shown labels and the stored values, so a stored
        // start time of "22" means hour 22.
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = String.valueOf(i);
        }
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference notify = check(screen, "bgnotification", R.string.set_bgnotification);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
        // The default of "15" is used only when nothing is stored under "interval" yet.
        ListPreference interval = list(screen, "interval", R.string.set_interval, intervalEntries, intervalValues, "15");
        // getEntry returns the label paired with the stored value, or null when that value is not
        // in interval_values.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
        ListPreference start = list(screen, "starttime", R.string.set_starttime, hours, hours, "0");
        // The summary is the raw stored hour plus a suffix, so a stored "22" shows as "22"
        // followed by time_suffix; with nothing stored it shows the default "0".
        start.setSummary(start.getValue() + getString(R.string.time_suffix));
        start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
        ListPreference end = list(screen, "endtime", R.string.set_endtime, hours, hours, "0");
        end.setSummary(end.getValue() + getString(R.string.time_suffix));
        end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
        CheckBoxPreference vibrate = check(screen, "vibrate", R.string.set_vibrate);
        vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
        setPreferenceScreen(screen);
    }

    /**
     * Adds the check box before reading it, so the summary matches the stored state rather than
     * the default.
     */
    private CheckBoxPreference check(PreferenceScreen screen, String key, int title) {
        CheckBoxPreference preference = new CheckBoxPreference(this);
        preference.setKey(key);
        preference.setTitle(title);
        preference.setDefaultValue(false);
        screen.addPreference(preference);
        // isChecked is read only after addPreference because attaching the preference loads its
        // persisted value, or the default of false when none is stored.
        preference.setSummary(preference.isChecked() ? R.string.summary_on : R.string.summary_off);
        return preference;
    }

    /**
     * Returns the list without a summary; callers set it afterwards, since getValue holds the
     * stored value only once the preference has been added to the screen.
     */
    private ListPreference list(PreferenceScreen screen, String key, int title, String[] entries, String[] values, String value) {
        ListPreference preference = new ListPreference(this);
        preference.setKey(key);
        preference.setTitle(title);
        preference.setDialogTitle(title);
        preference.setEntries(entries);
        preference.setEntryValues(values);
        preference.setDefaultValue(value);
        screen.addPreference(preference);
        return preference;
    }
}
