/*
 * Builds one shop's group from JSON, copying its id, name and stock and parsing each entry of its
 * items array into a CartItem.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The cart lines of one shop. */
public class CartGroup {
    public long id;
    public String name;
    public int stock;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public CartGroup(JSONObject json) throws JSONException {
        id = json.optLong("id");
        name = json.optString("name");
        stock = json.optInt("stock");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            CartItem item = new CartItem(array.getJSONObject(i));
            // Each line is stamped with its group's id, which CartItem's JSON constructor does not
            // read.
            item.groupId = id;
            items.add(item);
        }
    }
}
