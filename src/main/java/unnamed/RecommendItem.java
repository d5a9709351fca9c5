/*
 * Reads a recommendation's title and the action it opens; ActionItem.parse handles the action
 * object.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class RecommendItem implements Serializable {
    public String title;
    public ActionItem action;

    public RecommendItem(JSONObject json) {
        title = json.optString("title");
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
