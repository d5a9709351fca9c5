package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The owner of a homepage, whether the user follows them, and the actions that follow and unfollow. */
public class HomepageUser implements Serializable {
    public String name = "";
    public String avatarUrl = "";
    public boolean followed;
    public int fansCount;
    public ActionItem followAction;
    public ActionItem cancelFollowAction;

    public HomepageUser(JSONObject json) {
        if (json != null) {
            name = json.optString("name");
            avatarUrl = json.optString("avatarUrl");
            followed = json.optBoolean("followed");
            fansCount = json.optInt("fansCount");
            followAction = ActionItem.parse(json.optJSONObject("followAction"));
            cancelFollowAction = ActionItem.parse(json.optJSONObject("cancelFollowAction"));
        }
    }
}
