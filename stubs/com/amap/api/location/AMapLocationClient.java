/*
 * Stand-in for AMap's com.amap.api.location.AMapLocationClient (the AMap location SDK, a device):
 * hands on the fixes of Android's GPS provider as AMapLocations (error code 0), no more often
 * than the option's interval, on the main thread; without location permission or a GPS provider
 * it hands on one failure instead. Background location posts the given notification under the
 * given id and removes it again when asked.
 */
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private int notificationId = -1;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location, new Geocoder(context)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0,
                    fixes, Looper.getMainLooper());
        } catch (SecurityException e) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission"));
        } catch (IllegalArgumentException e) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NO_GPS, "no GPS provider"));
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(fixes);
    }

    public void onDestroy() {
        // Only stops updates and the client can start again, whereas AMap's onDestroy ends the
        // client for good.
        stopLocation();
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        // Posts the notification only; AMap runs background location as a foreground service.
        notificationManager().notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != -1) {
            notificationManager().cancel(notificationId);
        }
        notificationId = -1;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
