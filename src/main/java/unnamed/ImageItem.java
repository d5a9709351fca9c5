package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ImageItem implements Serializable {
    public String url = "";
    public String title = "";
    public ActionItem action;

    public ImageItem(JSONObject json) {
        url = json.optString("url");
        title = json.optString("title");
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
