package com.belredex.allysian.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.belredex.allysian.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns a position into [country, state, city] with the device's geocoder.
 */
public class LatLonToAddress {

    public interface onFindAddressListener {
        void foundAddressEvent(ArrayList<String> addresses);

        void addressEventError(String errors);
    }

    /**
     * Blocks while the geocoder looks the position up, so it runs off the main thread; the host
     * hears of the address or of the error.
     */
    public <T extends Context & onFindAddressListener> void coordinatesToAddress(T host, double latitude, double longitude) {
        try {
            List<Address> found = new Geocoder(host, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (found == null || found.isEmpty()) {
                host.addressEventError(host.getString(R.string.error_address_not_found));
                return;
            }
            Address address = found.get(0);
            ArrayList<String> parts = new ArrayList<>();
            parts.add(address.getCountryName());
            parts.add(address.getAdminArea());
            parts.add(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
            host.foundAddressEvent(parts);
        } catch (Exception e) {
            host.addressEventError(host.getString(R.string.error_address_not_found));
        }
    }
}
