/*
 * Stand-in for AMap's com.amap.api.maps.model.Polyline (the AMap map SDK is a renderer and is not
 * used here): a line the map keeps until it is removed, with the points its options had when it
 * was added.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> shownOn;

    /** Made by the map, which lists the line in shownOn while it is on the map. */
    public Polyline(PolylineOptions options, List<Polyline> shownOn) {
        this.points = new ArrayList<>(options.getPoints());
        this.shownOn = shownOn;
    }

    public void remove() {
        shownOn.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
