package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The status every server answer carries: success, message, and the actions offered on failure.
 */
public class CommodityDetailData implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean hideRetry;

    public CommodityDetailData(JSONObject json) {
        if (json != null) {
            success = json.optBoolean("success");
            message = json.optString("message");
            actions = ActionItem.list(json.optJSONArray("actions"));
            hideRetry = json.optBoolean("hideRetry");
        }
    }
}
