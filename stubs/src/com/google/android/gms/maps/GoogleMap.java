// Stand-in for Google Play services maps' GoogleMap (no Maven Central package serves it): it keeps
// the camera, the markers and the my-location flag, shows one info window in its MapView and
// draws no tiles.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final MapView view;
    private final UiSettings settings = new UiSettings();
    private InfoWindowAdapter adapter;
    private OnMapClickListener clickListener;
    private View infoWindow;
    private boolean myLocation;
    private LatLng target;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return settings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    /**
     * Only the target is kept here: the zoom is ignored and no camera moves, unlike Google Maps.
     */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void showInfoWindow(Marker marker) {
        view.removeView(infoWindow);
        infoWindow = marker == null || adapter == null ? null : adapter.getInfoWindow(marker);
        if (infoWindow != null) {
            view.addView(infoWindow);
        }
    }

    void click() {
        if (clickListener != null) {
            // This passes the camera target, not the tapped point that Google Maps gives.
            clickListener.onMapClick(target);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
