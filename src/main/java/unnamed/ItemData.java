package unnamed;

import org.json.JSONObject;

/**
 * A feed entry of the plain list: a header, the author, the content with its images, a footer.
 */
public class ItemData extends ListEntry {
    public ItemPart header;
    public ItemUser user;
    public ItemPart footer;

    public ItemData(JSONObject json) {
        super(json);
        header = new ItemPart(json.optJSONObject("header"));
        user = new ItemUser(json.optJSONObject("user"));
        footer = new ItemPart(json.optJSONObject("footer"));
    }
}
