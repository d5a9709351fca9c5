/*
 * Reads one conversation from JSON with org.json opt getters, so missing fields become 0 or empty
 * strings instead of throwing. The user id is what a click on the row passes on.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One conversation of the latest-messages list. */
public class ConversationItem implements Serializable {
    public long userId;
    public String name;
    public int unreadCount;
    public String content;
    public String time;
    public String avatarUrl;

    public ConversationItem(JSONObject json) {
        userId = json.optLong("userId");
        name = json.optString("name");
        unreadCount = json.optInt("unreadCount");
        content = json.optString("content");
        time = json.optString("time");
        avatarUrl = json.optString("avatarUrl");
    }
}
