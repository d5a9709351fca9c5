package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPostResult {
    public CommodityDetailData status;
    public Comment comment;

    public CommentPostResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new CommodityDetailData(json.optJSONObject("status"));
        comment = json.has("comment") ? new Comment(json.getJSONObject("comment")) : null;
    }
}
