/*
 * Parses a login response into its status and the user's id, name, key, token, phone and email.
 * Absent string keys give "", and text that is not a JSON object throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse {
    public ResponseStatus status;
    public String userId;
    public String userName;
    public String userKey;
    public String token;
    public String phone;
    public String email;

    public LoginResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        // ResponseStatus gets null when "status" is missing or not an object.
        status = new ResponseStatus(json.optJSONObject("status"));
        userId = json.optString("userId");
        userName = json.optString("userName");
        userKey = json.optString("userKey");
        token = json.optString("token");
        phone = json.optString("phone");
        email = json.optString("email");
    }
}
