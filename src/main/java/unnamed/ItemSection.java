package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A section of the account page: its entries and, for orders, the pay action. */
public class ItemSection implements Serializable {
    public ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    public ActionItem payAction;

    public ItemSection(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ImageItem(array.optJSONObject(i)));
        }
        payAction = json == null ? null : ActionItem.parse(json.optJSONObject("payAction"));
    }
}
