// Stand-in for the Baidu location SDK's client (no registry serves the SDK): requestLocation
// hands the system's last known fix, if any, to the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
    private final Context context;
    private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int requestLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final Location fix = started ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        // A missing last GPS fix also returns 1 in this stub, while the Baidu SDK uses 1 for a
        // client that is not started and takes a new fix.
        if (fix == null) {
            return 1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(new BDLocation(fix));
                }
            }
        });
        return 0;
    }
}
