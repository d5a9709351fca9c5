/*
 * Reads the list result passed in the intent under "ListInfo", adds a marker for each item with
 * coordinates, and lists those items' names in the sliding panel. The markers and the list names
 * are built in the same loop, so a row position is also a marker index. Tapping a row zooms to its
 * marker and opens its info window, and handleMapClick closes the last one opened. The location
 * client is connected in onCreate and disconnected in onDestroy. The static accessors expose the
 * map, client, location button and locating flag to code outside the activity.
 */
package cn.zhui.client2793985.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.SlidingPanel;

import unnamed.CloseClickListener;
import unnamed.ContentItem;
import unnamed.GMapButtonClickListener;
import unnamed.GMapTouchListener;
import unnamed.ItemListResult;
import unnamed.LocationToggleClickListener;
import unnamed.MapClickListener;
import unnamed.MapItem;
import unnamed.MarkerInfoWindowAdapter;

/**
 * The list's entries as markers on a Google map, with a sliding panel listing them; a row shows
 * its marker's info window.
 */
public class CListGMapView extends Activity implements AdapterView.OnItemClickListener {
    public SlidingPanel panel;
    public Handler handler = new Handler();
    private GoogleMap map;
    private LocationClient locationClient;
    private ImageButton locationButton;
    private boolean locating;
    private final ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * The marker whose info window was last opened from the list; null until a row is tapped.
     */
    private Marker shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clist_gmap);
        ItemListResult result = (ItemListResult) getIntent().getSerializableExtra("ListInfo");
        ((TextView) findViewById(R.id.gmap_title)).setText(result.header);
        MapView mapView = (MapView) findViewById(R.id.gmap_map);
        map = mapView.getMap();
        map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
        map.setOnMapClickListener(new MapClickListener(this));
        mapView.setOnTouchListener(new GMapTouchListener(this));
        findViewById(R.id.gmap_close).setOnClickListener(new CloseClickListener(this));
        locationButton = (ImageButton) findViewById(R.id.gmap_location);
        locationButton.setOnClickListener(new LocationToggleClickListener(this));
        panel = (SlidingPanel) findViewById(R.id.gmap_panel);
        findViewById(R.id.gmap_panel_button).setOnClickListener(new GMapButtonClickListener(this));
        ArrayList<String> names = new ArrayList<String>();
        // Items are cast to ContentItem, and both coordinate strings must parse as doubles when
        // they are not empty.
        for (Object item : result.items) {
            MapItem place = ((ContentItem) item).info.mapItem;
            // Items with an empty latitude or longitude get no marker and no list row, which keeps
            // names aligned with markers.
            if (!place.latitude.equals("") && !place.longitude.equals("")) {
                LatLng position = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
                markers.add(map.addMarker(new MarkerOptions().position(position).title(place.name)));
                names.add(place.name);
            }
        }
        // Starts the camera on the first marker at zoom 14; with no markers the map keeps its
        // default view.
        if (markers.size() > 0) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 14.0f));
        }
        ListView list = (ListView) findViewById(R.id.gmap_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        locationClient = new LocationClient(this);
        locationClient.connect();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(position).getPosition(), 14.0f));
        shown = markers.get(position);
        shown.showInfoWindow();
    }

    public void handleMapClick() {
        // There is nothing to hide before any row has been tapped.
        if (shown != null) {
            shown.hideInfoWindow();
        }
    }

    @Override
    protected void onDestroy() {
        locationClient.disconnect();
        super.onDestroy();
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either GPS or network location is on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }

    public static ImageButton getLocationButton(CListGMapView view) {
        return view.locationButton;
    }

    public static boolean isLocating(CListGMapView view) {
        return view.locating;
    }

    public static void setLocating(CListGMapView view, boolean locating) {
        view.locating = locating;
    }
}
