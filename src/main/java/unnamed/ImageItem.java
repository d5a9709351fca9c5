/*
 * Parses an image entry from JSON: image url, title, action, id, description, extra image urls and
 * a price.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ImageItem implements Serializable {
    public String imageUrl = "";
    public String title = "";
    public ActionItem action;
    public int id;
    public String description = "";
    public ArrayList<String> images;
    public Price price;

    public ImageItem(JSONObject json) {
        imageUrl = json.optString("imageUrl");
        title = json.optString("title");
        action = ActionItem.parse(json.optJSONObject("action"));
        id = json.optInt("id");
        description = json.optString("description");
        // strings gives an empty list, not null, when images is missing.
        images = ItemDetailResult.strings(json.optJSONArray("images"));
        price = new Price(json.optJSONObject("price"));
    }
}
