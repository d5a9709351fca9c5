package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's actions. */
final class ImageViewHolder {
    ImageView icon;
    TextView label;

    ImageViewHolder(ImageAdapter adapter) {
    }
}
