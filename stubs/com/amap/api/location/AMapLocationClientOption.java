/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (the AMap location SDK, a
 * device): how the location client asks for fixes. Fixes come from the GPS provider whatever the
 * mode; the interval is the shortest time between two fixes.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        // Kept but never read, unlike AMap.
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
