package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to a collect or uncollect, with the action that undoes it. */
public class FollowResult {
    public ResponseStatus status;
    public ActionItem collectInfo;
    public ActionItem cancelInfo;

    public FollowResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        collectInfo = ActionItem.parse(json.optJSONObject("collectInfo"));
        cancelInfo = ActionItem.parse(json.optJSONObject("cancelInfo"));
    }
}
