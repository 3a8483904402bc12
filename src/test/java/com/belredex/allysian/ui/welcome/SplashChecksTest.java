package com.belredex.allysian.ui.welcome;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.FindReferActivity;
import com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred.ReferredActivity;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash against the stand-in server; the e-mail check before anything else,
 * the required update and the suspended tenant stop the start; a shared link's referrer is kept
 * for the referred-by step.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashChecksTest {
    private Application app;
    private StandInServer server;

    @Before
    public void pointAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start().pointApp(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Starts the app from the launcher; true once the given screen has been started and the splash
     * has finished.
     */
    private boolean launchOpens(String screen) throws Exception {
        return launchOpens(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), screen);
    }

    /**
     * Also waits for the splash to finish (once Branch has answered): a splash still waiting for its
     * update check would start its Branch session in the next test and take that splash's link.
     */
    private boolean launchOpens(Intent start, String screen) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        List<String> screens = new ArrayList<>();
        return TestSession.waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                screens.add(next.getComponent().getClassName());
            }
            return screens.contains("com.belredex.allysian." + screen) && splash.isFinishing();
        });
    }

    @Test
    public void unverifiedUserGoesToTheEmailCheck() throws Exception {
        UserDBEntity user = UserDBEntity.createNewUser();
        user.user_id = "104";
        user.save();

        assertTrue(launchOpens("ui.verification_email.VerificationEmailActivity"));
    }

    @Test
    public void suspendedTenantIsStopped() throws Exception {
        server.operatorEvent(null, "suspended", "{\"is_suspended\":true,\"client_admin\":\"admin@allysian.test\"}");

        assertTrue(launchOpens("ui.SuspendingActivity"));
    }

    @Test
    public void requiredUpdateOffersOnlyTheStore() {
        // offline: the splash waits, so only the answer given here counts
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.updateChecked("4.0.0", false, true);
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.skylab.ceo_money"));
        // no route past the dialog
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appShareLinkKeepsTheReferrerAndCountsTheDownload() throws Exception {
        // the link Ben's phone had Branch make when he shared the app (ShareUtils' data)
        String link = AppSession.branchLink(server, new JSONObject().put("refer", "102").put("refer_id", "102")
                .put("refer_first_name", "Ben").put("refer_last_name", "Brooks").put("refer_image_name", "ben.jpg")
                .put("refer_image_path", "assets/"));

        assertTrue(launchOpens(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class), "ui.welcome.WelcomeActivity"));
        assertTrue(TestSession.waitFor(() -> server.records("shares").toString().contains("\"user_id\":\"102\",\"share_type\":\"download\"")));
        assertEquals("102", PreferencesManager.getPreferenceByKey(app, "refer_id"));
        assertEquals("Ben", UserDBEntity.get().refer_first_name);
        // after signing up, the referred-by step shows Ben
        Activity find = Robolectric.buildActivity(FindReferActivity.class).setup().get();
        assertEquals(ReferredActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
    }
}
