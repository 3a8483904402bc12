package com.altazo.sdk.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.altazo.sdk.Altazo;

/**
 * The device's last known location, as the system's location providers hold it.
 */
public final class LocationService {

    private LocationService() {
    }

    /** The most recent fix among the providers, or null when there is none or no permission. */
    public static Location getLastLocation() {
        Context context = Altazo.getInstance().getContext();
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location latest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider
            }
        }
        return latest;
    }
}
