/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationListener (the AMap location SDK, a
 * device): receives the location client's fixes and failures.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
