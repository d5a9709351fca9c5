package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A titled link of the account page and the action it opens. */
public class ItemLink implements Serializable {
    public String title = "";
    public ActionItem target;

    public ItemLink(JSONObject json) {
        if (json != null) {
            title = json.optString("title");
            target = ActionItem.parse(json.optJSONObject("target"));
        }
    }
}
