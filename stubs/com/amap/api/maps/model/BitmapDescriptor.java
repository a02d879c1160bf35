/*
 * Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (the AMap map SDK is a renderer
 * and is not used here): the image a marker or the location dot is drawn with, kept as the
 * drawable resource id or the view it was made from; nothing is drawn.
 */
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
