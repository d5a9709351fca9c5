/*
 * Parses one tracking step: title, time and detail.
 */
package unnamed;

import org.json.JSONObject;

/** One entry of a package's tracking timeline. */
public class LogisticEntry {
    public String title;
    public String time;
    public String detail;
    /**
     * The constructor never sets this, so it stays "" until assigned elsewhere.
     */
    public String displayDate = "";

    /**
     * json must be non-null; calling optString on null throws NullPointerException.
     */
    public LogisticEntry(JSONObject json) {
        title = json.optString("title");
        time = json.optString("time");
        detail = json.optString("detail");
    }
}
