/*
 * Stand-in for AMap's com.amap.api.location.AMapLocation (the AMap location SDK, a device): a fix
 * from Android's location manager, or a failure with its error code (0 = a fix). Province and
 * city come from Android's Geocoder when the device has one, else they are empty; Android has no
 * area code, so getAdCode() is empty. The trust level and the accuracy status follow the fix's
 * accuracy (within 30 m: high and good; within 100 m: normal; worse: low); the scenario is 0
 * (unknown).
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

public class AMapLocation extends Location {
    static final int LOCATION_SUCCESS = 0;
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    static final int ERROR_CODE_FAILURE_NO_GPS = 13;

    private final int errorCode;
    private final String errorInfo;
    private final Geocoder geocoder;
    private Address address;
    private boolean geocoded;

    AMapLocation(Location fix, Geocoder geocoder) {
        super(fix);
        this.errorCode = LOCATION_SUCCESS;
        this.errorInfo = "success";
        this.geocoder = geocoder;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.geocoder = null;
    }

    private AMapLocation(AMapLocation other) {
        super(other);
        this.errorCode = other.errorCode;
        this.errorInfo = other.errorInfo;
        this.geocoder = other.geocoder;
        this.address = other.address;
        this.geocoded = other.geocoded;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        Address a = address();
        return a == null || a.getAdminArea() == null ? "" : a.getAdminArea();
    }

    public String getCity() {
        Address a = address();
        return a == null || a.getLocality() == null ? "" : a.getLocality();
    }

    public String getAdCode() {
        return "";
    }

    public int getTrustedLevel() {
        return getAccuracy() <= 30 ? 1 : getAccuracy() <= 100 ? 2 : 3;
    }

    public int getGpsAccuracyStatus() {
        return getAccuracy() <= 30 ? 1 : 0;
    }

    public int getConScenario() {
        return 0;
    }

    @Override
    public AMapLocation clone() {
        return new AMapLocation(this);
    }

    /** The address of this fix, looked up once (null without a geocoder or a match). */
    private Address address() {
        if (!geocoded && geocoder != null && Geocoder.isPresent()) {
            geocoded = true;
            try {
                List<Address> found = geocoder.getFromLocation(getLatitude(), getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (IOException e) {
                address = null;
            }
        }
        return address;
    }
}
