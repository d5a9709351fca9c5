package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The kind of a list entry (1: a product) and the product it shows.
 */
public class ItemExtra implements Serializable {
    public int type;
    public ItemPart product;

    public ItemExtra(JSONObject json) {
        if (json != null) {
            type = json.optInt("type");
            product = new ItemPart(json.optJSONObject("product"));
        }
    }
}
