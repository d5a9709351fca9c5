/*
 * Parses the user-info reply into a status and the user data; userData stays null whenever the
 * "userData" key is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResult {
    public ResponseStatus status;
    public UserData userData;

    public UserInfoResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        userData = json.has("userData") ? new UserData(json.getJSONObject("userData")) : null;
    }
}
