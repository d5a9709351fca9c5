package unnamed;

import org.json.JSONObject;

/**
 * An entry of the friends' feed: its kind (1 text, 2 pictures, 3 link, 4 note with extra text,
 * 5 picture grid), when it was posted and its counts.
 */
public class DynamicItem extends ItemData {
    public String time;
    public boolean liked;
    public int likeCount;
    public int commentCount;
    public int shareCount;

    public DynamicItem(JSONObject json) {
        super(json);
        time = json.optString("time");
        liked = json.optBoolean("liked");
        likeCount = json.optInt("likeCount");
        commentCount = json.optInt("commentCount");
        shareCount = json.optInt("shareCount");
    }
}
