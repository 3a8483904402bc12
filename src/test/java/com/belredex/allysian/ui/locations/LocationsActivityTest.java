/*
 * Drives the locations screens under Robolectric with a paused main looper, against a signed-in
 * session whose GPS fix and place-name answer are set before each test. Each test builds an
 * activity and waits in listOf until a list holds an expected number of rows, then lays it out so
 * its rows exist. It then clicks rows or links and checks what the screen shows or what the server
 * now returns. Started intents are carried by hand from the list to the details screen and on to
 * the dialer.
 */
package com.belredex.allysian.ui.locations;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.host.Geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Locations near the phone, a searched place set as the user's place, one location
 * made a favorite and found among the favorites, a location's details with its call link.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationsActivityTest {
    /**
     * Opened before each test and closed after it; the tests reach both the application and the
     * server API through it.
     */
    private TestSession session;

    @Before
    public void signInInAustin() throws Exception {
        // Signing in comes first, because the permission grant and the simulated location below
        // are applied to the session's application.
        session = TestSession.signIn();
        // The location permission lets the screen read the fix; the phone permission is granted
        // for the call link in the details test.
        shadowOf(session.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // Registers a place-name answer for a point close to the simulated fix; the first test
        // expects these three names joined by commas on the current-place line.
        Geocoding.know(30.2711, -97.7437, "Austin", "Texas", "United States");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2672);
        here.setLongitude(-97.7431);
        // The fix has to be set before any activity is built, since every test sets its screen up
        // straight after this method; the same coordinates are passed as strings to
        // getFavoriteLocations in the first test.
        shadowOf(session.app.getSystemService(LocationManager.class)).simulateLocation(here);
    }

    @After
    public void stop() {
        // Closing after every test keeps one test's signed-in state out of the next.
        session.close();
    }

    /**
     * Waits until the adapter reports exactly count items, failing the test if waitFor gives up,
     * then measures and lays the list out in a 1080 by 1920 box so RecyclerView creates its row
     * views. Without the layout the list has no children and getChildAt(0) returns null. For
     * example, listOf(locations, R.id.locations_list, 3) returns only once three locations are
     * bound.
     */
    private static RecyclerView listOf(android.app.Activity activity, int id, int count) throws Exception {
        RecyclerView list = activity.findViewById(id);
        assertTrue(TestSession.waitFor(() -> list.getAdapter().getItemCount() == count));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void nearestLocationComesFirstAndBecomesAFavorite() throws Exception {
        // setup() creates, starts and resumes the screen, which starts the location load; three
        // rows are expected, the nearest first.
        LocationsActivity locations = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        RecyclerView list = listOf(locations, R.id.locations_list, 3);
        assertEquals("Austin office", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Austin, Texas, United States", ((TextView) locations.findViewById(R.id.locations_current)).getText().toString());

        // The like icon on the first row sends the favorite; idling the main looper runs the work
        // that the click posted before the polling starts.
        list.getChildAt(0).findViewById(R.id.imgLike).performClick();
        ShadowLooper.idleMainLooper();
        // Polls the server's favorites at the simulated coordinates until they are not empty, so
        // the favorites screen below is built only after the server has stored the favorite.
        assertTrue(TestSession.waitFor(() -> !session.api().getFavoriteLocations("101", "", "10000", "", 0, "30.2672", "-97.7431")
                .toBlocking().first().isEmpty()));

        LocationsFavoritesActivity favorites = Robolectric.buildActivity(LocationsFavoritesActivity.class).setup().get();
        // A newly built favorites screen loads from the server, so one row with the same name
        // shows the favorite outlived the first screen.
        RecyclerView favoriteList = listOf(favorites, R.id.favorites_list, 1);
        assertEquals("Austin office", ((TextView) favoriteList.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void searchedPlaceBecomesTheUsersPlace() throws Exception {
        LocationsActivity locations = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        // Waiting for the nearby list first lets the screen finish its first load before the
        // search text changes.
        listOf(locations, R.id.locations_list, 3);
        ((EditText) locations.findViewById(R.id.locations_search)).setText("Denver");
        // Typing starts the place search; the single suggestion is clicked to choose it.
        listOf(locations, R.id.locations_places, 1).getChildAt(0).performClick();
        TextView current = locations.findViewById(R.id.locations_current);
        // Polls the current-place line until it names the chosen place.
        assertTrue(TestSession.waitFor(() -> "Denver store".equals(current.getText().toString())));

        // Reads the saved places back for the app's tenant, so the choice is checked as stored and
        // not just shown: one place whose latitude is kept as a four-decimal string.
        List<LocationPlaceResponse> places = session.api().getPlaces("101", ProductFactory.getInstance(session.app).getTenantName())
                .toBlocking().first();
        assertEquals(1, places.size());
        assertEquals("39.7500", places.get(0).latitude);
    }

    @Test
    public void detailsCallTheLocation() throws Exception {
        LocationsActivity locations = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        RecyclerView list = listOf(locations, R.id.locations_list, 3);
        // Clicking a row starts the details screen; the test builds it from the captured intent,
        // because Robolectric records started activities without launching them.
        list.getChildAt(0).performClick();
        Intent detailsIntent = shadowOf(locations).getNextStartedActivity();
        LocationDetailsActivity details = Robolectric.buildActivity(LocationDetailsActivity.class, detailsIntent).setup().get();
        assertEquals("512-555-0100", ((TextView) details.findViewById(R.id.txtPhone)).getText().toString());

        // Even with the phone permission granted, the link is expected to start ACTION_DIAL with a
        // tel: URI of the shown number, not to place the call itself.
        details.findViewById(R.id.linkCall).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:512-555-0100", dial.getDataString());
    }
}
