package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemPart implements Serializable {
    public String text = "";
    public ActionItem action;
    public ArrayList images = new ArrayList();

    public ItemPart(JSONObject json) {
        if (json != null) {
            text = json.optString("text");
            action = ActionItem.parse(json.optJSONObject("action"));
            JSONArray array = json.optJSONArray("images");
            for (int i = 0; array != null && i < array.length(); i++) {
                images.add(new ImageItem(array.optJSONObject(i)));
            }
        }
    }
}
