/*
 * Parses one page of search results: the status, the page position and the items. Text that is not
 * JSON throws JSONException.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One page of a shop's items found by category, tag and keywords. */
public class SearchResponse {
    public ResponseStatus status;
    public PageInfo page;
    public ArrayList<ImageItem> items = new ArrayList<ImageItem>();

    public SearchResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        page = new PageInfo(json.optJSONObject("page"));
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws JSONException when an element is not an object, so one bad item
            // fails the whole response.
            items.add(new ImageItem(array.getJSONObject(i)));
        }
    }
}
