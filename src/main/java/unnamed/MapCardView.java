/*
 * Builds the map card UI by inflating R.layout.mapcard into this LinearLayout and handing each
 * child view to the activity through its static setters. MapCardActivity.initialize is called only
 * after every view is set, so it can use them.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.MapCardActivity;
import cn.zhui.client2793985.R;

public final class MapCardView extends LinearLayout {
  
  public MapCardView(MapCardActivity activity, Context context){
    super(context);
    // inflate attaches the layout to this view, so the findViewById calls below search it.
    inflate(context, R.layout.mapcard, this);
    
    MapCardActivity.setImageView(activity, ((ImageView)this.findViewById(R.id.icon)));
    MapCardActivity.setNameView(activity, (TextView)this.findViewById(R.id.name));
    MapCardActivity.setAddressView(activity, (TextView)this.findViewById(R.id.address));
    MapCardActivity.setDistanceView(activity, (TextView)this.findViewById(R.id.distance));
    
    MapCardActivity.setPhoneView(activity, (TextView)this.findViewById(R.id.phonenum));
    MapCardActivity.setDialLayout(activity, (RelativeLayout)this.findViewById(R.id.dial));

    MapCardActivity.initialize(activity);
  }
}
