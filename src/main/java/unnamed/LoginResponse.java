package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse {
    public CommodityDetailData status;
    public String userId;
    public String userName;
    public String userKey;

    public LoginResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new CommodityDetailData(json.optJSONObject("status"));
        userId = json.optString("userId");
        userName = json.optString("userName");
        userKey = json.optString("userKey");
    }
}
