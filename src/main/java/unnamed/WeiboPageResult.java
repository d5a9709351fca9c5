/*
 * Parses a reply holding a further page of a post's reposts or comments, together with its page
 * number.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A further page of a post's reposts or comments. */
public class WeiboPageResult {
    public ResponseStatus result;
    public Data data = new Data();
    public Paging paging = new Paging();

    public WeiboPageResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        result = new ResponseStatus(json.optJSONObject("status"));
        JSONObject page = json.optJSONObject("data") == null ? null : json.getJSONObject("data").optJSONObject("page");
        // An absent data or page object yields an empty list whose nextPage is null, so data.page
        // is never null.
        data.page = new WeiboList(page == null ? new JSONObject() : page);
        // The page number defaults to 1.
        paging.number = json.optJSONObject("paging") == null ? 1 : json.getJSONObject("paging").optInt("number", 1);
    }

    public static class Data {
        public WeiboList page;
    }

    public static class Paging {
        public int number;
    }
}
