/*
 * Robolectric tests for splash routing when the backend cannot be reached. Each test stores a base
 * URL for a local port, so the settings request fails and routing depends only on the stored user
 * and the verified flag. nextScreen launches the splash from the launcher intent and pumps the
 * paused looper until it finishes. It then reports which activity was started. The last test also
 * pauses and restarts the splash mid-load and counts every start.
 */
package com.belredex.allysian.ui.welcome;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher screen routes to the welcome screen without a session and to the main
 * screen with one. The backend is an unused local port, so the settings request fails and the
 * splash routes from what is stored.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    private Application app;

    @Before
    public void pointBackendAtLocalPort() {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the address is in place before the splash reads it.
        app.getSharedPreferences("allysian", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:9/").commit();
    }

    @Test
    public void withoutSessionOpensWelcome() throws Exception {
        assertEquals("com.belredex.allysian.ui.welcome.WelcomeActivity", nextScreen());
    }

    @Test
    public void withSessionOpensMain() throws Exception {
        // A saved user together with user_is_verified set to "true" is the stored state that sends
        // the splash to the main screen here.
        UserDBEntity user = UserDBEntity.createNewUser();
        user.user_id = "u-1";
        user.first_name = "Ann";
        user.last_name = "Lee";
        user.image_path = "assets/";
        user.image_name = "ann.jpg";
        user.save();
        PreferencesManager.setPreferenceByKey(app, "user_is_verified", "true");

        assertEquals("com.belredex.allysian.ui.main.MainActivity", nextScreen());
    }

    /**
     * Pumps up to 100 rounds of 50 ms, about five seconds; if the splash never finishes, no intent
     * was started and the last line throws on null.
     */
    private String nextScreen() throws InterruptedException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            // The sleep lets the failing background request finish off the main thread before the
            // next idle.
            Thread.sleep(50);
        }
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void leavingAndComingBackOpensWelcomeOnce() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // the user leaves the app while the splash loads, and comes back
        controller.pause().stop().restart().start().resume();
        List<String> screens = new ArrayList<>();
        // Runs all 100 rounds instead of stopping at finish, so a second route started after the
        // restart would still be seen.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Drains every start recorded by the application, not only by this splash; each call
        // removes one intent.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            screens.add(next.getComponent().getClassName());
        }

        // Exactly one WelcomeActivity start shows that the restart did not route a second time.
        assertEquals(Collections.singletonList("com.belredex.allysian.ui.welcome.WelcomeActivity"), screens);
    }
}
