/*
 * Parses a list response into its status, header, page count, total, items (as ItemData), gallery
 * images (as GalleryImage) and sub-items. Absent arrays leave items and images empty. Text that is
 * not a JSON object makes the constructor throw JSONException.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemListResult implements Serializable {
    public ResponseStatus status;
    public String header;
    public int pageCount;
    public int total;
    public ArrayList items = new ArrayList();
    public ArrayList images = new ArrayList();
    public ArrayList<ActionItem> subItems;

    public ItemListResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        header = json.optString("header");
        // With no usable "pageCount" the count is 1, so a single-page list needs no such field.
        pageCount = json.optInt("pageCount", 1);
        total = json.optInt("total");
        JSONArray array = json.optJSONArray("items");
        // getJSONObject throws for an element that is not an object, so one bad item fails the
        // whole response instead of being skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ItemData(array.getJSONObject(i)));
        }
        array = json.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(new GalleryImage(array.getJSONObject(i)));
        }
        subItems = ActionItem.list(json.optJSONArray("subItems"));
    }
}
