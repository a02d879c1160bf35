/*
 * Stand-in for AMap's com.amap.api.maps.model.CameraPosition (the AMap map SDK is a renderer and
 * is not used here): where the map's camera looks, at which zoom, tilt and bearing.
 */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
