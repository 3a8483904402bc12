package standin.host;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the phone's geocoding service behind Android's Geocoder, which the host lacks (a host
 * shadow named in robolectric.properties, in place of Robolectric's, which answers only the one Geocoder
 * it was told about). It knows the places a run gives it (know) and answers every Geocoder with the
 * nearest of them to the asked position: its locality, admin area and country, and an address line of
 * the three; with no place known the answer is empty.
 */
@Implements(Geocoder.class)
public class Geocoding {
    private static final Map<Application, List<Address>> PLACES = new WeakHashMap<>();

    /**
     * Makes a place known to the geocoder for the rest of this run.
     */
    public static void know(double latitude, double longitude, String locality, String adminArea, String countryName) {
        Address place = new Address(Locale.getDefault());
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setLocality(locality);
        place.setAdminArea(adminArea);
        place.setCountryName(countryName);
        place.setAddressLine(0, locality + ", " + adminArea + ", " + countryName);
        places().add(place);
    }

    private static synchronized List<Address> places() {
        return PLACES.computeIfAbsent(RuntimeEnvironment.getApplication(), app -> new ArrayList<>());
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (Address place : places()) {
            Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
            if (distance[0] < nearestDistance) {
                nearest = place;
                nearestDistance = distance[0];
            }
        }
        List<Address> found = new ArrayList<>();
        if (nearest != null && maxResults > 0) found.add(nearest);
        return found;
    }
}
