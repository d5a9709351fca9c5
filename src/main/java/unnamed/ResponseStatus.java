package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The status every server answer carries: success, message, and the actions offered on failure.
 */
public class ResponseStatus implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean hideRetry;

    public ResponseStatus(JSONObject json) {
        if (json != null) {
            success = json.optBoolean("success");
            message = json.optString("message");
            actions = ActionItem.list(json.optJSONArray("actions"));
            hideRetry = json.optBoolean("hideRetry");
        }
    }

    /** The titles of the actions, then more unless retry is hidden: the choices of a status dialog. */
    public CharSequence[] choices(String more) {
        CharSequence[] choices = new CharSequence[hideRetry ? actions.size() : actions.size() + 1];
        for (int i = 0; i < actions.size(); i++) {
            choices[i] = actions.get(i).title;
        }
        if (!hideRetry) {
            choices[actions.size()] = more;
        }
        return choices;
    }
}
