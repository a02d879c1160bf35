/*
 * Stand-in for AMap's com.amap.api.maps.model.Marker (the AMap map SDK is a renderer and is not
 * used here): a marker the map keeps until it is removed.
 */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> shownOn;

    /** Made by the map, which lists the marker in shownOn while it is on the map. */
    public Marker(MarkerOptions options, List<Marker> shownOn) {
        this.options = options;
        this.shownOn = shownOn;
    }

    public void remove() {
        shownOn.remove(this);
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
