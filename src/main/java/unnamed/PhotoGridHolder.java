package unnamed;

import android.widget.ImageView;

/** Holds one album grid cell's views. */
final class PhotoGridHolder {
    ImageView image;
    ImageView check;

    PhotoGridHolder(PhotoGridAdapter adapter) {
    }
}
