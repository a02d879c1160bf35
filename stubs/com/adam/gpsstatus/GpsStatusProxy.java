/*
 * Stand-in for GpsStatusProxy of the AndroidGpsStatus library (com.adam.gpsstatus; GPS status
 * hardware, not rebuilt). The library feeds its GPS-status views, which no layout here has; this
 * stand-in only keeps the last fix it is handed while it is registered.
 */
package com.adam.gpsstatus;

import android.content.Context;
import android.location.Location;

public class GpsStatusProxy {
    private static GpsStatusProxy instance;

    private final Context context;
    private boolean registered;
    private Location lastLocation;

    private GpsStatusProxy(Context context) {
        this.context = context;
    }

    public static synchronized GpsStatusProxy getInstance(Context context) {
        if (instance == null) {
            instance = new GpsStatusProxy(context.getApplicationContext());
        }
        return instance;
    }

    public void register() {
        registered = true;
    }

    public void unRegister() {
        registered = false;
        lastLocation = null;
    }

    public void notifyLocation(Location location) {
        if (registered) {
            lastLocation = location;
        }
    }
}
