package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A post page: the post, a first page of its reposts and of its comments, and the actions that
 * comment on it and repost it.
 */
public class WeiboDetail implements Serializable {
    public WeiboContent content;
    public WeiboList reposts;
    public WeiboList comments;
    public ActionItem commentEntry;
    public ActionItem repostEntry;

    public WeiboDetail(JSONObject json) {
        content = json.has("content") ? new WeiboContent(json.optJSONObject("content")) : null;
        reposts = json.has("reposts") ? new WeiboList(json.optJSONObject("reposts")) : null;
        comments = json.has("comments") ? new WeiboList(json.optJSONObject("comments")) : null;
        commentEntry = ActionItem.parse(json.optJSONObject("commentEntry"));
        repostEntry = ActionItem.parse(json.optJSONObject("repostEntry"));
    }
}
