// Stand-in for Google Play services maps' UiSettings (no Maven Central package serves it).
package com.google.android.gms.maps;

public final class UiSettings {
    boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
