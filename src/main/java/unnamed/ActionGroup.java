package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A form the server answers (such as a share to send): its status and the actions that send it.
 */
public class ActionGroup implements Serializable {
    public ResponseStatus result;
    public ArrayList<ActionItem> items;

    public ActionGroup(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        result = new ResponseStatus(json.optJSONObject("status"));
        items = ActionItem.list(json.optJSONArray("items"));
    }
}
