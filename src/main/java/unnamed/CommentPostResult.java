/*
 * Parses the reply to posting a comment: its status, plus the posted comment when the reply has a
 * "comment" key, otherwise null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPostResult {
    public ResponseStatus status;
    public Comment comment;

    public CommentPostResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        comment = json.has("comment") ? new Comment(json.getJSONObject("comment")) : null;
    }
}
