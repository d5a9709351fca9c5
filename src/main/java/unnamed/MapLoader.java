package unnamed;

import cn.zhui.client2793985.MapCardActivity;
import cn.zhui.client2793985.R;

/**
 * Loads the server's map image of a place, at a zoom, into the card's icon.
 */
public final class MapLoader {
    private final ImageLoader imageLoader = new ImageLoader();

    public void execute(MapCardActivity activity, String url, int zoom, String param, String latitude, String longitude, Object listener, int flags) {
        imageLoader.loadImage(activity, url + "&Zoom=" + zoom + (param.equals("") ? "" : "&" + param),
                MapCardActivity.getImageView(activity), R.drawable.image_default, 0, 0, listener, flags);
    }
}
