package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The shop user's account page: the profile and whether the settings hide the account row ("1"/"0"). */
public class UserData implements Serializable {
    public ItemData info;
    public String hideAccount = "";

    public UserData(JSONObject json) {
        info = json.has("info") ? new ItemData(json.optJSONObject("info")) : null;
        hideAccount = json.optString("hideAccount");
    }
}
