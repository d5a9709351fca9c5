/*
 * Shows a list's result on a full-size Baidu MapView with a my-location overlay and a location
 * toggle button in the top-right corner. bind builds the views, location client and overlays,
 * registers the map's resume, save-state and destroy callbacks on the activity, reports the result
 * to the activity, and then posts MapInitTask to the main looper. The static two-argument
 * accessors hand private state to the helper classes that receive this view, such as the location
 * receiver and the init task.
 */
package cn.zhui.client2793985.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;

import unnamed.ItemListResult;
import unnamed.LocationButtonClickListener;
import unnamed.LocationReceiver;
import unnamed.MapDestroyCallback;
import unnamed.MapInitTask;
import unnamed.MapItemOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * The list's entries as markers on a Baidu map, with a button that toggles my location. Opened
 * without a list, it loads the first page of the activity's action.
 */
public class CListMapView extends FrameLayout {
    /**
     * Static, so every instance shares it: each bind replaces the map that getMapView returns for
     * all of them.
     */
    private static MapView mapView;
    /**
     * Also static. bind never sets it; it is set and read only through setPopupView and
     * getPopupView.
     */
    private static View popupView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ItemListResult result;
    private MapController mapController;
    private MapItemOverlay overlay;
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * Starts at -1, before setSelectedIndex has stored any index.
     */
    private int selectedIndex = -1;
    private LocationClient locationClient;
    private final LocationData locationData = new LocationData();
    private MyLocationOverlay locationOverlay;
    private LocationReceiver locationReceiver;
    /**
     * Starts false, which matches the map_location_off background that bind gives the button.
     */
    private boolean locating;
    private ImageButton locationButton;

    public CListMapView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ItemListResult result) {
        this.activity = activity;
        this.result = result;
        mapView = new MapView(activity);
        // -1 is MATCH_PARENT in both directions, so the map fills this frame. The button added
        // next sits above it because FrameLayout draws later children on top.
        addView(mapView, new LayoutParams(-1, -1));
        locationButton = new ImageButton(activity);
        locationButton.setBackgroundResource(R.drawable.map_location_off);
        locationButton.setOnClickListener(new LocationButtonClickListener(this));
        // -2 is WRAP_CONTENT, and the gravity pins the button to the top-right corner over the
        // map.
        addView(locationButton, new LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        mapController = mapView.getController();
        locationClient = new LocationClient(activity);
        locationReceiver = new LocationReceiver(this);
        locationOverlay = new MyLocationOverlay(mapView);
        // The my-location overlay joins the map's overlay list here. The item overlay is stored
        // later, and only through setOverlay.
        mapView.getOverlays().add(locationOverlay);
        activity.loadCallback = new MapResumeCallback(this);
        activity.saveStateCallback = new MapSaveStateCallback(this);
        activity.destroyCallback = new MapDestroyCallback(this);
        // Called after all three callbacks are set and before the init task is posted, with the
        // result exactly as it was passed, which may be null.
        activity.onListLoaded(result);
        // Posted rather than run, so it executes on the main looper after the current message, by
        // which point the views, client and callbacks above all exist.
        handler.post(new MapInitTask(this));
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static BaseActivity getActivity(CListMapView view) {
        return view.activity;
    }

    public static ItemListResult getResult(CListMapView view) {
        return view.result;
    }

    public static MapController getMapController(CListMapView view) {
        return view.mapController;
    }

    public static MapItemOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, MapItemOverlay overlay) {
        view.overlay = overlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating) {
        view.locating = locating;
    }

    public static ImageButton getLocationButton(CListMapView view) {
        return view.locationButton;
    }

    /**
     * Hooks the single LocationReceiver made in bind to the client. bind does not register it
     * itself, so the receiver gets no location updates until this has been called.
     */
    public static void registerLocationListener(CListMapView view) {
        view.locationClient.registerLocationListener(view.locationReceiver);
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }
}
