/*
 * Stand-in for AMap's com.amap.api.maps.LocationSource (the AMap map SDK is a renderer, so it is
 * not rebuilt): a source of positions for the map's location dot.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
