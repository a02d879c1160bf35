/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdate (the AMap map SDK is a renderer, so it is
 * not rebuilt): a camera move, either to a given position or onto the middle of a box.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    private static final float DEFAULT_ZOOM = 10;

    private final CameraPosition position;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    /** The camera after this move from current (null before the first move). */
    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        // Keeps the zoom; AMap zooms to fit the box.
        return current == null ? new CameraPosition(bounds.center(), DEFAULT_ZOOM, 0, 0)
                : new CameraPosition(bounds.center(), current.zoom, current.tilt, current.bearing);
    }
}
