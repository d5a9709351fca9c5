package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The passport's answer: its status and, on register or login, the login string. */
public class RegResponse {
    public ResponseStatus result;
    public String loginString;

    public RegResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        result = new ResponseStatus(json.optJSONObject("status"));
        loginString = json.optString("loginString");
    }
}
