/*
 * Click handler for the map card's dial button. It builds a tel: URI from the current info's phone
 * and opens the dialer with ACTION_DIAL, which shows the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2793985.MapCardActivity;

final class MapCardDialListener implements View.OnClickListener {
  private MapCardUpdater owner;
  
  MapCardDialListener(MapCardUpdater owner){
    super();
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {
    Uri telUri = Uri.parse("tel:" + MapCardActivity.getInfo(owner.activity).phone);
    Intent callIntent = new Intent(Intent.ACTION_DIAL, telUri);
    owner.activity.startActivity(callIntent);
  }
}
