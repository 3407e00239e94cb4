package com.quabevik.libmarsview.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.quabevik.libmarsview.MarsConfig;

public class LocationUtil {

    /** The last known position, network before GPS, into MarsConfig. */
    public static void updateLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            MarsConfig.getInstance().setLat(location.getLatitude());
            MarsConfig.getInstance().setLng(location.getLongitude());
        }
    }
}
