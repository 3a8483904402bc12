/*
 * Robolectric tests for the e-mail confirmation screen, run against StandInServer. Before each
 * test the API client is pointed at the server and a user is signed up through it. The test blocks
 * on the sign-up answer, so the server holds a pending address before any screen opens. open()
 * builds the screen with the address and a VerificationType. The tests then follow the
 * confirmation link, press resend, go back during an address change, and tap the e-mail button on
 * a device with no mail app.
 */
package com.belredex.allysian.ui.verification_email;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.belredex.allysian.Constants;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.utils.uicomponents.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.TimeZone;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-mail check polls the server until the address is confirmed, resends the mail, and
 * withdraws a pending e-mail change.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VerificationEmailActivityTest {
    /**
     * Used both for the sign-up and as the address passed to the screen, so the server's pending
     * record and the screen agree.
     */
    private static final String EMAIL = "dana@allysian.test";
    private Application app;
    private StandInServer server;

    @Before
    public void signUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both the stored app setting and the Dependencies client must target the server;
        // rebuilding the API here makes the direct calls below reach it too.
        server = StandInServer.start().pointApp(app);
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        // Client credentials are joined as "id:secret" and Base64-encoded with NO_WRAP, because a
        // trailing newline would break the Authorization header.
        String basic = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
        // toBlocking().first() waits for the single sign-up response, and save() is called on it
        // before any activity starts.
        Dependencies.getServerAPI().callSignUp(basic, EMAIL, "Secret123", "password", TimeZone.getDefault().getID(), true,
                ProductFactory.getInstance(app).getTenantName()).toBlocking().first().save();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setup() runs create, start and resume; the type travels as its toString() form.
     */
    private ActivityController<VerificationEmailActivity> open(VerificationType type) {
        Intent intent = new Intent(app, VerificationEmailActivity.class)
                .putExtra(VerificationEmailActivity.USER_MAIL_KEY, EMAIL)
                .putExtra(VerificationEmailActivity.VERIFICATION_TYPE_KEY, type.toString());
        return Robolectric.buildActivity(VerificationEmailActivity.class, intent).setup();
    }

    @Test
    public void confirmedAddressOpensTheFirstSignUpStep() throws Exception {
        Activity activity = open(VerificationType.NEW_USER_EMAIL_VERIFICATION).get();
        // the user opens the link of the mail
        try (InputStream page = new URL(server.mailLink(EMAIL)).openStream()) {
            // Reading the page to the end completes the request, so the server counts the link as
            // opened; the screen only notices on a later poll, hence waitFor below.
            page.readAllBytes();
        }

        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns it.
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The flag is stored as the string "true", not a boolean.
        assertEquals("true", PreferencesManager.getPreferenceByKey(app, "user_is_verified"));
    }

    @Test
    public void resendSendsTheMailAgain() throws Exception {
        Activity activity = open(VerificationType.NEW_USER_EMAIL_VERIFICATION).get();
        // The link is captured before the resend; a resend must make the server issue a different
        // one.
        String first = server.mailLink(EMAIL);
        activity.findViewById(R.id.resend_email).performClick();
        ShadowLooper.idleMainLooper();

        // The toast text is compared literally, spelling included.
        assertTrue(TestSession.waitFor(() -> "Email has been resend".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!first.equals(server.mailLink(EMAIL)));
    }

    @Test
    public void backWithdrawsThePendingChange() throws Exception {
        // Requests a change to a second address with the sign-up password, so there is a pending
        // change for the back arrow to withdraw.
        Dependencies.getServerAPI().changeNewEmail(new com.belredex.allysian.data.api.models.UserChangeEmailRequest("Secret123", "dee@allysian.test"))
                .toBlocking().first();
        Activity activity = open(VerificationType.CHANGE_EMAIL_EMAIL_VERIFICATION).get();
        activity.findViewById(R.id.iv_arrow_back).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(TestSession.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // After the back arrow, the server still reports the original address, which shows the
        // change was withdrawn.
        assertEquals(EMAIL, Dependencies.getServerAPI().getChangeVerifyEmail().toBlocking().first().getData().getEmail());
    }

    @Test
    public void openEmailWithoutAnEmailAppKeepsTheScreen() throws Exception {
        // the phone has no e-mail app
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException; the screen must handle that and stay open.
        Activity activity = open(VerificationType.NEW_USER_EMAIL_VERIFICATION).get();
        activity.findViewById(R.id.ic_email_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
    }
}
