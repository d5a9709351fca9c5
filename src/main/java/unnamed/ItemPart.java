/*
 * Builds one entry part from JSON, recursing into headline, post and card. With a null object
 * every string stays "", extra and action stay null, images stays empty and mapItem is an empty
 * MapItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A part of an entry: texts, images and an action, and for shake entries the headline, post or
 * card, and for shop rows the product's name and prices.
 */
public class ItemPart implements Serializable {
    public String text = "";
    public String title = "";
    public String summary = "";
    public String subtitle = "";
    public String description = "";
    public String author = "";
    public String avatarUrl = "";
    public String imageUrl = "";
    public String name = "";
    public String price = "";
    public String oldPrice = "";
    public boolean flagged;
    /**
     * Unlike the string fields above, extra is null rather than "" when the key is absent.
     */
    public String extra;
    public ActionItem action;
    public ArrayList images = new ArrayList();
    public ItemPart headline;
    public ItemPart post;
    public ItemPart card;
    /**
     * Starting from MapItem(null) means mapItem is never null, even when the constructor gets a
     * null object.
     */
    public MapItem mapItem = new MapItem(null);

    public ItemPart(JSONObject json) {
        if (json != null) {
            text = json.optString("text");
            title = json.optString("title");
            summary = json.optString("summary");
            subtitle = json.optString("subtitle");
            description = json.optString("description");
            author = json.optString("author");
            avatarUrl = json.optString("avatarUrl");
            imageUrl = json.optString("imageUrl");
            name = json.optString("name");
            price = json.optString("price");
            oldPrice = json.optString("oldPrice");
            flagged = json.optBoolean("flagged");
            extra = json.optString("extra", null);
            action = ActionItem.parse(json.optJSONObject("action"));
            JSONArray array = json.optJSONArray("images");
            for (int i = 0; array != null && i < array.length(); i++) {
                // optJSONObject yields null for a non-object element, which is handed to ImageItem
                // instead of throwing.
                images.add(new ImageItem(array.optJSONObject(i)));
            }
            // has() separates two cases: a missing key gives null, while a present key whose value
            // is not an object gives ItemPart(null), an empty part. For example, {"post":1} yields
            // an empty post.
            headline = json.has("headline") ? new ItemPart(json.optJSONObject("headline")) : null;
            post = json.has("post") ? new ItemPart(json.optJSONObject("post")) : null;
            card = json.has("card") ? new ItemPart(json.optJSONObject("card")) : null;
            // Reassigned here, so a present "mapItem" replaces the empty default.
            mapItem = new MapItem(json.optJSONObject("mapItem"));
        }
    }
}
