/*
 * Parses one page of comments: a status, paging info, and one Comment per entry of the comments
 * array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One page of a comment list. */
public class CommentPage implements Serializable {
    public ResponseStatus status;
    public Paging paging;
    public ArrayList<Comment> comments = new ArrayList<Comment>();

    public CommentPage(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        paging = new Paging(json.optJSONObject("paging"));
        JSONArray array = json.optJSONArray("comments");
        // A missing comments array leaves the page empty; an entry that is not an object throws
        // JSONException.
        for (int i = 0; array != null && i < array.length(); i++) {
            comments.add(new Comment(array.getJSONObject(i)));
        }
    }

    /**
     * Paging defaults to page 1 of 1, both when the paging object is missing and when either field
     * is absent.
     */
    public static class Paging implements Serializable {
        public int pageIndex = 1;
        public int pageCount = 1;

        Paging(JSONObject json) {
            if (json != null) {
                pageIndex = json.optInt("pageIndex", 1);
                pageCount = json.optInt("pageCount", 1);
            }
        }
    }
}
