/*
 * Groups the views of one person item row: avatar, name, subtitle, image, remark, and the hotspot
 * block's views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person item row. */
final class PersonViewHolder {
    ImageView avatar;
    TextView name;
    TextView subtitle;
    ImageView image;
    RelativeLayout hotspotLayout;
    TextView hotspotTitle;
    TextView hotspotDescription;
    ImageView hotspotImage;
    TextView remark;
    TextView hotspotCount;
    TextView hotspotPrice;
}
