/*
 * Parses one comment from JSON: its ids, the author's nickname, avatar and gender, the text and
 * date text, the approval count, whether it can be deleted, and its images.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment implements Serializable {
    public long commentId;
    public long hpUid;
    public String nickName;
    public String content;
    public String dateText;
    public boolean deletable;
    public String avatarUrl;
    public int gender;
    public int approvalCount;
    public ArrayList<GridImage> images = new ArrayList<GridImage>();

    public Comment(JSONObject json) {
        // Absent fields default to 0, false or an empty string.
        commentId = json.optLong("id");
        hpUid = json.optLong("hpUid");
        nickName = json.optString("nickName");
        content = json.optString("content");
        dateText = json.optString("dateText");
        deletable = json.optBoolean("deletable");
        avatarUrl = json.optString("avatarUrl");
        gender = json.optInt("gender");
        approvalCount = json.optInt("approvalCount");
        JSONArray array = json.optJSONArray("images");
        // images is an array of url strings; each becomes a GridImage with only its url set, and a
        // missing array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            GridImage image = new GridImage();
            image.url = array.optString(i);
            images.add(image);
        }
    }
}
