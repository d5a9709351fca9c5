/*
 * Runnable that refreshes a MapCardActivity from its current info. It starts the map image load,
 * fills the name, address, distance and phone views, wires the dial button and then calls loadMap
 * with the name. Every value is read from getInfo when run() is called, so the info must be set
 * first.
 */
package unnamed;

import cn.zhui.client2793985.MapCardActivity;

public final class MapCardUpdater implements Runnable {
  final MapCardActivity activity;
  
  public MapCardUpdater(MapCardActivity activity){
    super();
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    // ServerApi builds the map image URL from the info id and the current latitude and longitude.
    // The same coordinates are passed on again with the zoom and action parameter.
    activity.mapLoader.execute(activity, ServerApi.mapImageUrl(activity, MapCardActivity.getInfo(activity).id, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity)), MapCardActivity.getZoom(activity), activity.actionParam, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity), null, 0);
    
    //update values
    MapCardActivity.getNameView(activity).setText((MapCardActivity.getInfo(activity).name));
    MapCardActivity.getAddressView(activity).setText(MapCardActivity.getInfo(activity).address);
    MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getInfo(activity).distance);
    MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getInfo(activity).phone);
    // Each run attaches a new listener, replacing the one set before.
    MapCardActivity.getDialButton(activity).setOnClickListener(new MapCardDialListener(this));
    
    activity.loadMap(MapCardActivity.getInfo(activity).name, null);
  }
}
