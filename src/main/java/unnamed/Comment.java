package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class Comment implements Serializable {
    public long id;
    public long hpUid;
    public String nickName;
    public String content;
    public String dateText;
    public boolean deletable;

    public Comment(JSONObject json) {
        id = json.optLong("id");
        hpUid = json.optLong("hpUid");
        nickName = json.optString("nickName");
        content = json.optString("content");
        dateText = json.optString("dateText");
        deletable = json.optBoolean("deletable");
    }
}
