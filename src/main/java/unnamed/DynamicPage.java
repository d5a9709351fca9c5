/*
 * Parses one feed page from JSON text: its status, its page info and each element of items as a
 * DynamicItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of the friends' activity feed. */
public class DynamicPage implements Serializable {
    public ResponseStatus status;
    public PageInfo page;
    public ArrayList items = new ArrayList();

    public DynamicPage(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        page = new PageInfo(json.optJSONObject("page"));
        JSONArray array = json.optJSONArray("items");
        // The null check sits in the loop condition, so a missing items array ends the loop at
        // once and leaves the list empty. getJSONObject throws a JSONException for an element that
        // is not an object.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new DynamicItem(array.getJSONObject(i)));
        }
    }
}
