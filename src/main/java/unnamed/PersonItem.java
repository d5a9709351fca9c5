package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of a person page: an image or a hotspot, and the action it opens. */
public class PersonItem implements Serializable {
    public String avatarUrl;
    public String name;
    public String subtitle;
    public String imageUrl;
    public HotspotInfo hotspot;
    public String remark;
    public ActionItem action;

    public PersonItem(JSONObject json) {
        avatarUrl = json.optString("avatarUrl");
        name = json.optString("name");
        subtitle = json.optString("subtitle");
        imageUrl = json.optString("imageUrl");
        hotspot = json.has("hotspot") ? new HotspotInfo(json.optJSONObject("hotspot")) : null;
        remark = json.optString("remark");
        action = ActionItem.parse(json.optJSONObject("action"));
    }
}
