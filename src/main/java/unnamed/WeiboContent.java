/*
 * Builds a post from JSON: the author, the text runs, an optional image, an optional forwarded
 * post, the time text and the counts. Each optional object stays null when its key is absent. A
 * forwarded post is parsed by this same constructor, so nesting recurses as deep as the JSON goes.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A post: its author, text, own image or the post it forwards, time and counts. */
public class WeiboContent implements Serializable {
    public User user;
    public ArrayList<WeiboTextPart> textParts = new ArrayList<WeiboTextPart>();
    public Image image;
    public WeiboContent forwarded;
    public String timeText;
    public int repostCount;
    public int commentCount;

    public WeiboContent(JSONObject json) {
        user = json.has("user") ? new User(json.optJSONObject("user")) : null;
        JSONArray parts = json.optJSONArray("textParts");
        // An absent textParts array leaves the list empty.
        for (int i = 0; parts != null && i < parts.length(); i++) {
            textParts.add(new WeiboTextPart(parts.optJSONObject(i)));
        }
        image = json.has("image") ? new Image(json.optJSONObject("image")) : null;
        forwarded = json.has("forwarded") ? new WeiboContent(json.optJSONObject("forwarded")) : null;
        timeText = json.optString("timeText");
        // Counts that are absent or not numeric read as 0.
        repostCount = json.optInt("repostCount");
        commentCount = json.optInt("commentCount");
    }

    public static class User implements Serializable {
        public String name;
        public String avatarUrl;
        public ActionItem action;

        User(JSONObject json) {
            name = json.optString("name");
            avatarUrl = json.optString("avatarUrl");
            action = ActionItem.parse(json.optJSONObject("action"));
        }
    }

    public static class Image implements Serializable {
        public String url;

        Image(JSONObject json) {
            // An absent url reads as an empty string.
            url = json.optString("url");
        }
    }
}
