package unnamed;

import org.json.JSONObject;

/**
 * An image entry of a list page that has no feed items.
 */
public class GalleryImage extends ImageItem {
    public GalleryImage(JSONObject json) {
        super(json);
    }
}
