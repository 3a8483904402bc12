package standin.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for Google Play services' fused location provider behind play-services-location's
 * FusedLocationProviderClient, which the host lacks (a host shadow named in robolectric.properties).
 * The last location is the newest fix Android's LocationManager holds from its enabled providers
 * (as the phone's GPS or network left it), or null when none has one.
 */
@Implements(FusedLocationProviderClient.class)
public class FusedLocation {
    @RealObject
    private FusedLocationProviderClient real;

    @Implementation
    protected Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) real.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                last = fix;
            }
        }
        return Tasks.forResult(last);
    }
}
