package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ImageItem implements Serializable {
    public String imageUrl = "";
    public String title = "";
    public ActionItem action;
    public int id;
    public String description = "";

    public ImageItem(JSONObject json) {
        imageUrl = json.optString("imageUrl");
        title = json.optString("title");
        action = ActionItem.parse(json.optJSONObject("action"));
        id = json.optInt("id");
        description = json.optString("description");
    }
}
