package unnamed;

import org.json.JSONObject;

/**
 * An image entry of a list page that has no feed items; param and link reload the list with it.
 */
public class GalleryImage extends ListRow {
    public String param;
    public String link;

    public GalleryImage(JSONObject json) {
        super(json);
        param = json.optString("param");
        link = json.optString("link");
    }
}
