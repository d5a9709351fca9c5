package unnamed;

import org.json.JSONObject;

/**
 * A list entry with content: text, images and action, or the headline, post or card that a
 * shake shows.
 */
public class ListEntry extends ContentItem {
    public ItemPart content;

    public ListEntry(JSONObject json) {
        super(json);
        content = new ItemPart(json.optJSONObject("content"));
        detail = content;
    }
}
