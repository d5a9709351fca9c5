/*
 * Groups an image view with title and summary text views; the constructor ignores its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryCellHolder {
    ImageView image;
    TextView title;
    TextView summary;

    GalleryCellHolder(GalleryListAdapter adapter, byte unused) {
    }
}
