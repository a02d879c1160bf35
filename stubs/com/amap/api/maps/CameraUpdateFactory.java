/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (the AMap map SDK is a renderer, so
 * it is not rebuilt): makes camera moves. The padding of a box only matters for drawing.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate(null, bounds);
    }
}
