/*
 * Builds one grid cell from JSON. A missing imageUrl or text becomes an empty string through
 * optString, and the action is parsed from the optional action object.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One cell of a commodity page's grid. */
public class CommodityItem implements Serializable {
    public String imageUrl;
    public String text;
    public ActionItem action;

    public CommodityItem(JSONObject json) {
        imageUrl = json.optString("imageUrl");
        text = json.optString("text");
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
