/*
 * Parses a module page: title, html, background color and image, and a list of actions. Absent
 * strings give "", and text that is not a JSON object throws JSONException.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** A module page: html for the web view, or native content (actions) on a background. */
public class ModulePage implements Serializable {
    public ResponseStatus status;
    public String title;
    public String html;
    public int backgroundColor;
    public String backgroundUrl;
    public ArrayList<ActionItem> actions;

    public ModulePage(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        title = json.optString("title");
        html = json.optString("html");
        String color = json.optString("backgroundColor");
        // An empty or absent color gives 0, which is transparent. Otherwise Color.parseColor
        // applies: "#FF0000" gives 0xFFFF0000, and an unrecognized string throws
        // IllegalArgumentException.
        backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
        backgroundUrl = json.optString("backgroundUrl");
        // ActionItem.list gets null when "actions" is absent or not an array.
        actions = ActionItem.list(json.optJSONArray("actions"));
    }
}
