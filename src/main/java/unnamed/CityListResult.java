/*
 * Parses a city list response: a status, the hasCities and hasNextLevel flags, which are false
 * when absent, and one CityItem per cities entry.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The cities under one parent. */
public class CityListResult implements Serializable {
    public ResponseStatus status;
    public boolean hasCities;
    public boolean hasNextLevel;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        hasCities = json.optBoolean("hasCities");
        hasNextLevel = json.optBoolean("hasNextLevel");
        // A missing cities array leaves the list empty; the two flags are read independently of
        // the array.
        JSONArray array = json.optJSONArray("cities");
        for (int i = 0; array != null && i < array.length(); i++) {
            cities.add(new CityItem(array.optJSONObject(i)));
        }
    }
}
