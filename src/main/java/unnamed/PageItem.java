/*
 * Copies the four text fields of one repost or comment from JSON. A missing key becomes an empty
 * string through optString.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One repost or comment of a post. */
public class PageItem implements Serializable {
    public String name;
    public String avatarUrl;
    public String text;
    public String timeText;

    /**
     * The JSON object must be non-null, because it is read without a check.
     */
    public PageItem(JSONObject json) {
        name = json.optString("name");
        avatarUrl = json.optString("avatarUrl");
        text = json.optString("text");
        timeText = json.optString("timeText");
    }
}
