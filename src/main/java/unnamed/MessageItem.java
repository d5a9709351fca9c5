package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One chat message; id names its picture (0: none), uid 0 marks the load-more row. */
public class MessageItem implements Serializable {
    public long uid;
    public boolean mine;
    public String content = "";
    public String time = "";
    public String avatarUrl = "";
    public int id;

    public MessageItem() {
    }

    public MessageItem(JSONObject json) {
        uid = json.optLong("uid");
        mine = json.optBoolean("mine");
        content = json.optString("content");
        time = json.optString("time");
        avatarUrl = json.optString("avatarUrl");
        id = json.optInt("id");
    }
}
