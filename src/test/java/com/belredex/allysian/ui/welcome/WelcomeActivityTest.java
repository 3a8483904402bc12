/*
 * Two tests on the welcome screen. The first clicks each entry button and checks the activity it
 * starts. The second points the app at StandInServer, starts from the splash and waits for the
 * tenant's welcome text and its colour.
 */
package com.belredex.allysian.ui.welcome;

import android.graphics.Color;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.main.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The welcome screen (no user signed in) shows the tenant's welcome and leads to login, sign-up
 * and the access code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WelcomeActivityTest {

    @Test
    public void opensLoginSignUpAndAccessCode() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Parallel to buttons by index: adding a button means adding its expected class at the
        // same position.
        String[] expected = {"presentation.auth.login.LoginActivity", "presentation.auth.signup.SignUpActivity",
                "presentation.auth.SelectingPlanetActivity"};
        int[] buttons = {R.id.btnWelcomeLogin, R.id.btnWelcomeSignUp, R.id.tvWelcomeAccessCode};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity consumes the intent, so each loop pass sees only the start
            // caused by its own click.
            assertEquals("com.belredex.allysian." + expected[i],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // The plain start opens the welcome screen with the tenant's message in its colour.
    @Test
    public void theStartShowsTheTenantsWelcome() throws Exception {
        // Only this test needs a backend; finally stops it even when an assertion fails.
        StandInServer server = StandInServer.start().pointApp(RuntimeEnvironment.getApplication());
        try {
            WelcomeActivity welcome = AppSession.startFromSplash(WelcomeActivity.class);
            TextView message = welcome.findViewById(R.id.tvWelcomeMessage);
            // The message is filled after the tenant's data arrives, so the test waits for
            // non-empty text first.
            AppSession.idleUntil(() -> message.length() > 0);
            // trim() drops surrounding whitespace the screen may add around the message.
            assertEquals("Welcome to Allysian Demo Co: one small action a day.", message.getText().toString().trim());
            assertEquals(Color.WHITE, message.getCurrentTextColor());
        } finally {
            server.stop();
        }
    }
}
