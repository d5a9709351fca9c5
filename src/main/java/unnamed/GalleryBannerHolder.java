/*
 * Groups an image view with name, price and old-price text views; the constructor ignores its
 * arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryBannerHolder {
    ImageView image;
    TextView name;
    TextView price;
    TextView oldPrice;

    GalleryBannerHolder(GalleryListAdapter adapter, byte unused) {
    }
}
