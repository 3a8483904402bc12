/*
 * Covers SignUpActivity, reached through the welcome screen's sign-up button, after a
 * StandInServer is started and the server API is rebuilt to its base URL. submit fills the email,
 * password and confirmation fields, taps sign up and idles the paused looper. dialogMessage reads
 * the standard message view of the latest dialog. The tests check three things: the successful
 * path into the e-mail check, the refusal on the device of a short or mismatched password, and the
 * server's refusal of an address that is already taken.
 */
package com.belredex.allysian.presentation.auth.signup;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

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

import standin.server.StandInServer;
import ul.helpers.GeneralHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing up with e-mail and password, from the start's welcome screen, creates the account
 * and opens its e-mail check.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpActivityTest {
    private StandInServer server;
    private SignUpActivity activity;

    @Before
    public void openSignUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start().pointApp(app);
        // Rebuilt before the welcome screen starts, so every screen after it talks to this server.
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        WelcomeActivity welcome = AppSession.startFromSplash(WelcomeActivity.class);
        welcome.findViewById(R.id.btnWelcomeSignUp).performClick();
        // Building SignUpActivity from the welcome button's own intent keeps any extras it
        // carries.
        activity = Robolectric.buildActivity(SignUpActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void submit(String email, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.sign_up_email)).setText(email);
        ((EditText) activity.findViewById(R.id.sign_up_password)).setText(password);
        ((EditText) activity.findViewById(R.id.sign_up_confirm_password)).setText(confirm);
        activity.findViewById(R.id.sign_up_btn_sign_up).performClick();
        // Runs what the click posted to the paused looper.
        ShadowLooper.idleMainLooper();
    }

    private String dialogMessage() {
        // If the latest dialog has no view with the platform message id, findViewById returns null
        // and this call throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signUpOpensTheEmailCheck() throws Exception {
        // the tenant's sign-up screen: its button colour
        assertTrue(TestSession.waitFor(() -> activity.findViewById(R.id.sign_up_btn_sign_up).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) activity.findViewById(R.id.sign_up_btn_sign_up).getBackground()).getColor() == Color.parseColor("#2E7D32")));
        // The address is mixed case here; the intent and the server lookup below both use it
        // lower-cased.
        submit("Dana@allysian.test", "Secret123", "Secret123");

        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belredex.allysian.ui.verification_email.VerificationEmailActivity", next.getComponent().getClassName());
        assertEquals("dana@allysian.test", next.getStringExtra("user_email"));
        // the password is kept only as its digest
        assertEquals(GeneralHelper.getInstance().encrypt("Secret123"),
                activity.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getString("password_login", null));
        // the account exists now: the server knows the address, unverified
        assertTrue(Dependencies.getServerAPI().getVerifyEmail("dana@allysian.test").toBlocking().first().getData() != null);
    }

    @Test
    public void badPasswordsAreRefused() {
        // A three-character password fails the length rule on the device.
        submit("dana@allysian.test", "abc", "abc");
        // Read at once, without a wait, because this refusal dialog appears during the click
        // itself.
        assertEquals(activity.getString(R.string.message_limit_password), dialogMessage());

        // The two passwords differ only in their last character.
        submit("dana@allysian.test", "Secret123", "Secret124");
        assertEquals(activity.getString(R.string.message_password_not_match), dialogMessage());
        // Neither attempt started another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void takenAddressShowsTheError() throws Exception {
        // The server already holds an account with this address, so it refuses the sign-up.
        submit("ann@allysian.test", "Secret123", "Secret123");

        // Polls because the server's refusal arrives asynchronously. The null check keeps
        // dialogMessage from throwing while the latest dialog has no message view.
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && dialogMessage().equals(activity.getString(R.string.message_error_signup))));
    }
}
