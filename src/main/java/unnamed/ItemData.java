package unnamed;

import org.json.JSONObject;

/**
 * A feed entry of the plain list: a header, the author, the content with its images, a footer.
 */
public class ItemData extends ContentItem {
    public ItemPart header;
    public ItemUser user;
    public ItemPart content;
    public ItemPart footer;

    public ItemData(JSONObject json) {
        header = new ItemPart(json.optJSONObject("header"));
        user = new ItemUser(json.optJSONObject("user"));
        content = new ItemPart(json.optJSONObject("content"));
        detail = content;
        footer = new ItemPart(json.optJSONObject("footer"));
    }
}
