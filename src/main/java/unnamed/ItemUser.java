/*
 * Parses a user from JSON; a null object leaves all four fields "".
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ItemUser implements Serializable {
    public String id = "";
    public String hpUid = "";
    public String name = "";
    public String avatarUrl = "";

    public ItemUser(JSONObject json) {
        if (json != null) {
            id = json.optString("id");
            // hpUid falls back to id when absent. For example, {"id":"7"} gives hpUid "7".
            hpUid = json.optString("hpUid", id);
            name = json.optString("name");
            avatarUrl = json.optString("avatarUrl");
        }
    }
}
