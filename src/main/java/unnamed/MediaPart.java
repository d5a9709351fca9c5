/*
 * Parses a homepage row's media part: title, caption, flag, action and image URLs.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The picture or article of a homepage row: its texts, images and action. */
public class MediaPart implements Serializable {
    public String title = "";
    public String caption = "";
    public boolean showFlag;
    public ActionItem action;
    /**
     * Stays null when the JSON is null or has no "imageUrls", unlike the "" defaults of the text
     * fields.
     */
    public ArrayList<String> imageUrls;

    public MediaPart(JSONObject json) {
        if (json != null) {
            title = json.optString("title");
            caption = json.optString("caption");
            showFlag = json.optBoolean("showFlag");
            action = ActionItem.parse(json.optJSONObject("action"));
            // has() separates absent from present; a present non-array value passes null to
            // ItemDetailResult.strings.
            imageUrls = json.has("imageUrls") ? ItemDetailResult.strings(json.optJSONArray("imageUrls")) : null;
        }
    }
}
