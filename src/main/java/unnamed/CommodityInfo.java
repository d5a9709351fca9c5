/*
 * Builds a commodity from JSON with org.json's opt getters, so a missing title becomes an empty
 * string instead of throwing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/** The commodity of a commodity page: its name, pictures, buy action and entry action. */
public class CommodityInfo implements Serializable {
    public String title;
    public String[] imageUrls;
    public ActionItem action;
    public ActionItem entry;

    public CommodityInfo(JSONObject json) {
        title = json.optString("title");
        JSONArray array = json.optJSONArray("imageUrls");
        // A missing imageUrls array gives a zero-length array, so the loop never reads from the
        // null array. For example, three urls give length 3.
        imageUrls = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] = array.optString(i);
        }
        action = ActionItem.parse(json.optJSONObject("action"));
        entry = ActionItem.parse(json.optJSONObject("entry"));
    }
}
