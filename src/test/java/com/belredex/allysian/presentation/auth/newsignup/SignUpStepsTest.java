/*
 * Walks the new sign-up steps one activity at a time against a signed-in TestSession. Each step's
 * activity is built directly, and the activity it starts next is read through Robolectric's
 * shadow. Results are confirmed on the server through blocking API calls: the user's place and
 * first name, and the self-tagging list. When a step reads from the local UserDBEntity, the test
 * prepares that record first. The tap helper clicks and idles the paused looper; next consumes the
 * next started intent and returns its class name, or null.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import standin.host.Geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-up steps where-are-you, who-are-you, self-tagging and referred-by, against
 * the stand-in server (signed in as Ann).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpStepsTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    private static void tap(View view) {
        view.performClick();
        // The looper is paused, so the work a click posts runs only here.
        ShadowLooper.idleMainLooper();
    }

    private static String next(android.app.Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call sees the one after it, or
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void locationIsLookedUpOrSkipped() throws Exception {
        // Granted before the activity exists, so the step can read the simulated position.
        shadowOf(session.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Geocoding is given two known places. The fix set below lies close to the second, and the
        // server is later expected to hold that place's city, state and country.
        Geocoding.know(30.2672, -97.7431, "Austin", "Texas", "United States");
        Geocoding.know(45.5152, -122.6784, "Portland", "Oregon", "United States");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(45.52);
        fix.setLongitude(-122.66);
        // The position is simulated on the location manager before LocationActivity is built.
        shadowOf(session.app.getSystemService(LocationManager.class)).simulateLocation(fix);
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();

        tap(activity.findViewById(R.id.ic_second_map));
        // The positive button of the dialog raised by the map icon takes the lookup path.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile step is built from the intent LocationActivity started, so anything that
        // intent passes on reaches it. The place reaches the server only once this step's Next is
        // tapped and its next activity has started.
        UserProfileActivity step = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        tap(step.findViewById(R.id.iv_third_arrow_next));
        assertTrue(TestSession.waitFor(() -> shadowOf(step).peekNextStartedActivity() != null));
        // A blocking read of the server's copy of the user.
        UserDBEntity held = session.api().getUser(null).toBlocking().first();
        assertEquals(Arrays.asList("Portland", "Oregon", "United States"), Arrays.asList(held.city, held.state, held.country));

        // The same LocationActivity is used a second time: the negative button skips the lookup
        // and still leads to the profile step.
        tap(activity.findViewById(R.id.ic_second_map));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(UserProfileActivity.class.getName(), next(activity));
    }

    @Test
    public void namesAreSavedOnTheServer() throws Exception {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_third_firstname)).setText("Annie");
        ((EditText) activity.findViewById(R.id.et_third_lastname)).setText("Avery");
        // Next saves both names, then moves on once the server has answered.
        tap(activity.findViewById(R.id.iv_third_arrow_next));

        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(WhoAreYouActivity.class.getName(), next(activity));
        // Only the first name is read back from the server.
        assertEquals("Annie", session.api().getUser(null).toBlocking().first().first_name);
    }

    @Test
    public void nextTappedWhileThePhotoUploadsWorksOnceItIsUp() throws Exception {
        UserDBEntity user = UserDBEntity.get();
        // Clearing the stored image path means the profile step starts with no photo.
        user.image_path = null;
        user.save();
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // A small file in the cache directory serves as the cropped image handed back below.
        File photo = new File(activity.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The cropper hands the photo back and its upload starts; Next is tapped before it is up.
        activity.getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(30, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        View arrow = activity.findViewById(R.id.iv_third_arrow_next);
        // This tap comes while the upload is still running, so it only shows the waiting toast and
        // starts nothing.
        arrow.performClick();
        assertEquals(activity.getString(R.string.fragment_login_new_third_wait_image_uploading), ShadowToast.getTextOfLatestToast());
        // The photo view is enabled again once the upload is done; the second tap must come after
        // that.
        assertTrue(TestSession.waitFor(() -> activity.findViewById(R.id.iv_third_photo).isEnabled()));

        // A finger's tap, which a view that is not clickable ignores.
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now. The up comes 50 ms later at the same point (1, 1)
        // inside the view, which completes one click.
        arrow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        arrow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(WhoAreYouActivity.class.getName(), next(activity));
    }

    @Test
    public void chosenTagIsTheUsersOnTheServer() throws Exception {
        WhoAreYouActivity activity = Robolectric.buildActivity(WhoAreYouActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.layoutFlow);
        // Tags arrive from the server asynchronously.
        assertTrue(TestSession.waitFor(() -> tags.getChildCount() > 0));
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView title = tags.getChildAt(i).findViewById(R.id.txtTitle);
            // Only the Support tag is tapped.
            if (title != null && "Support".equals(title.getText().toString())) tap(tags.getChildAt(i));
        }
        tap(activity.findViewById(R.id.iv_forth_arrow_next));

        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(FindReferActivity.class.getName(), next(activity));
        for (TagForSignUp tag : session.api().getOnboardingSelfTagging().toBlocking().first().results) {
            // Every tag on the server is checked: exactly tags 72 and 73 must be tagged, with each
            // title as the failure message.
            assertEquals(tag.title, tag.tagId == 72 || tag.tagId == 73, tag.tagged);
        }
    }

    @Test
    public void referredUserSeesTheReferrer() {
        UserDBEntity user = UserDBEntity.get();
        // A referrer saved on the local user before FindReferActivity starts sends it straight on
        // to ReferredActivity.
        user.referId = "102";
        user.refer_first_name = "Ben";
        user.refer_last_name = "Baker";
        user.save();
        FindReferActivity find = Robolectric.buildActivity(FindReferActivity.class).setup().get();
        // The redirect happens during setup, so the intent is already there without a wait.
        assertEquals(ReferredActivity.class.getName(), next(find));

        ReferredActivity activity = Robolectric.buildActivity(ReferredActivity.class).setup().get();
        // Shows the first and last name saved on the local user above, joined by a space.
        assertEquals("Ben Baker", ((TextView) activity.findViewById(R.id.tv_seventh_name)).getText().toString());
        tap(activity.findViewById(R.id.iv_seventh_arrow_next));
        // Next on this step leads straight to the main screen.
        assertEquals("com.belredex.allysian.ui.main.MainActivity", next(activity));
    }

    @Test
    public void withoutReferrerTheAddressBookSyncEndsTheSignUp() {
        // With no referrer on the local user, setup goes straight to the address-book sync.
        FindReferActivity find = Robolectric.buildActivity(FindReferActivity.class).setup().get();
        Intent sync = shadowOf(find).getNextStartedActivity();
        assertEquals("com.belredex.allysian.presentation.auth.SyncAddressBookActivity", sync.getComponent().getClassName());
        // This is the same IS_VIEW extra that SyncAddressBookActivityTest launches its activity
        // with.
        assertEquals("ARG_SIGN", sync.getStringExtra("IS_VIEW"));
    }
}
