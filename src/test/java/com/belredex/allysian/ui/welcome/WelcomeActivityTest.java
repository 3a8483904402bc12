package com.belredex.allysian.ui.welcome;

import com.belredex.allysian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The welcome screen (no user signed in) leads to login, sign-up and the access code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WelcomeActivityTest {

    @Test
    public void opensLoginSignUpAndAccessCode() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        String[] expected = {"presentation.auth.login.LoginActivity", "presentation.auth.signup.SignUpActivity",
                "presentation.auth.SelectingPlanetActivity"};
        int[] buttons = {R.id.btnWelcomeLogin, R.id.btnWelcomeSignUp, R.id.tvWelcomeAccessCode};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("com.belredex.allysian." + expected[i],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
