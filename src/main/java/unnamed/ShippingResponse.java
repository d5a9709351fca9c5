/*
 * Parses the server's JSON into a status and one ShippingItem per entry of the "items" array, each
 * carrying an id and its shipping line.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The shipping of each shop of a cart order for one receiver. */
public class ShippingResponse {
    public ResponseStatus status;
    public ArrayList<ShippingItem> items = new ArrayList<ShippingItem>();

    public ShippingResponse(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        JSONArray array = json.optJSONArray("items");
        // If "items" is absent, the array is null and the list stays empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            ShippingItem item = new ShippingItem();
            item.id = array.getJSONObject(i).optInt("id");
            // A missing "line" object throws JSONException here, which abandons the whole parse.
            JSONObject line = array.getJSONObject(i).getJSONObject("line");
            item.line = new ShippingLine();
            // An absent status reads as 0.
            item.line.status = line.optInt("status");
            item.line.text = line.optString("text");
            // The detail stays null when the line has no "detail" key, so readers must check it
            // before use.
            item.line.detail = line.has("detail") ? new Price(line.getJSONObject("detail")) : null;
            items.add(item);
        }
    }
}
