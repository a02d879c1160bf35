/*
 * Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (the AMap map SDK is a
 * renderer and is not used here): makes marker images from a drawable resource or a view.
 */
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, view);
    }
}
