package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An entry of a list page: its image, title, summary and actions, a product for shop rows, and
 * its detail with the entry's images and action.
 */
public class ContentItem implements Serializable {
    public ArrayList<ActionItem> actions;
    public String imageUrl;
    public String title;
    public String summary;
    public ItemExtra extra;
    public ItemPart detail;
    public ItemPart info;

    public ContentItem(JSONObject json) {
        actions = ActionItem.list(json.optJSONArray("actions"));
        imageUrl = json.optString("imageUrl");
        title = json.optString("title");
        summary = json.optString("summary");
        extra = new ItemExtra(json.optJSONObject("extra"));
        info = new ItemPart(json.optJSONObject("info"));
    }
}
