package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A hotspot block of a person item: title, description, image, count and price. */
public class HotspotInfo implements Serializable {
    public String title;
    public String description;
    public String imageUrl;
    public int count;
    public String price;

    public HotspotInfo(JSONObject json) {
        title = json.optString("title");
        description = json.optString("description");
        imageUrl = json.optString("imageUrl");
        count = json.optInt("count");
        price = json.optString("price");
    }
}
