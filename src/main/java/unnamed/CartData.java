/*
 * Parses the cart JSON into a status and one CartGroup per entry of its groups array; a missing
 * array leaves groups empty, and an entry that is not an object throws JSONException.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The shop user's cart: its lines grouped by shop. */
public class CartData {
    public ResponseStatus status;
    public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

    public CartData(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONArray array = json.optJSONArray("groups");
        for (int i = 0; array != null && i < array.length(); i++) {
            groups.add(new CartGroup(array.getJSONObject(i)));
        }
    }
}
