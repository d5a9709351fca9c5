// Stand-in for Google Play services' old LocationClient (no Maven Central package serves it): the
// last location is the system's last known GPS fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
    private final Context context;
    private boolean connected;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
