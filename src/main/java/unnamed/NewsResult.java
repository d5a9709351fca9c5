package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is new since the last check: one action a message, and the id of the newest.
 */
public class NewsResult {
    public ResponseStatus status;
    public int lastId;
    public ArrayList<ActionItem> actions;

    public NewsResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        lastId = json.optInt("lastId");
        actions = ActionItem.list(json.optJSONArray("actions"));
    }
}
