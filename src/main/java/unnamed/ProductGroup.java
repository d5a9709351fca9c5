/*
 * Collects a homepage group's products from JSON as image items, in array order. A null object or
 * a missing array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Products shown together on a homepage. */
public class ProductGroup implements Serializable {
    public ArrayList<ImageItem> products = new ArrayList<ImageItem>();

    public ProductGroup(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray("products");
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new ImageItem(array.optJSONObject(i)));
        }
    }
}
