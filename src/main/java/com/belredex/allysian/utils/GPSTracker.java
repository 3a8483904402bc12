/*
 * Obtains one device position and reports it through a callback. requestLocation first scans the
 * enabled providers for the newest last-known fix and delivers it at once. Only when there is none
 * does it subscribe to network and GPS updates on the main looper. Every fix goes through
 * onLocationChanged, which stores the coordinates before calling the listener, so the getters are
 * valid inside onLocation; a subscription keeps delivering until cancelRequest.
 */
package com.belredex.allysian.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One position of the device: the last known one when there is one, else the first fix of the
 * network or GPS provider. The caller holds the location permission.
 */
public class GPSTracker implements LocationListener {

    public interface OnLocationListener {
        void onLocation();
    }

    private final LocationManager locationManager;
    private OnLocationListener listener;
    /**
     * Both coordinates stay 0.0 until the first fix arrives.
     */
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(OnLocationListener listener) {
        this.listener = listener;
        // Without a location service the listener is stored but never called.
        if (locationManager == null) return;
        try {
            Location last = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp, so a network fix from a minute ago
                // beats a GPS fix from an hour ago.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                onLocationChanged(last);
                // Returning here subscribes no provider, so no further callbacks follow.
                return;
            }
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Zero time and distance ask for every update, so with both providers enabled
                    // the listener may fire once per provider and then again on each new fix.
                    locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException ignored) {
        }
    }

    public void cancelRequest() {
        // After this, any later onLocationChanged still stores the coordinates but calls no one.
        listener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (listener != null) {
            listener.onLocation();
        }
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
}
