/*
 * Fills the e-mail change screen with a new address and the current password, then checks the
 * verification step it starts and the result it returns. Setup stores the current login address
 * and encrypted password in the ENVIRONMENT preferences before the screen is built. The
 * verification screen is not run; its OK result is delivered by hand, after which the change
 * screen must finish with RESULT_OK and the new address.
 */
package com.belredex.allysian.ui.setting.setting_email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import ul.helpers.GeneralHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new e-mail address waits on the server for its check, and once checked it is the
 * sign-in address handed back to the settings.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeEmailActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
        // commit writes synchronously, so the values are in place before the activity is built.
        session.app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit()
                .putString("email_login", "ann@allysian.test").putString("password_login", GeneralHelper.getInstance().encrypt("Secret123")).commit();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void newAddressIsCheckedThenKept() throws Exception {
        ChangeEmailActivity activity = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_change_email)).setText("ann.new@allysian.test");
        ((EditText) activity.findViewById(R.id.change_email_fill_password)).setText("Secret123");
        activity.findViewById(R.id.txtDone).performClick();
        ShadowLooper.idleMainLooper();

        // The next screen starts asynchronously, so the test waits until an intent is queued
        // before taking it.
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("CHANGE_EMAIL_EMAIL_VERIFICATION", check.intent.getStringExtra("verification_type"));
        // The server's pending verification must already hold the new address by the time the
        // screen has moved on.
        assertEquals("ann.new@allysian.test", session.api().getChangeVerifyEmail().toBlocking().first().getData().getEmail());

        // The data intent is null, so the screen must hand back the address it already holds
        // rather than one read from this reply.
        shadowOf(activity).receiveResult(check.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ann.new@allysian.test", shadowOf(activity).getResultIntent().getStringExtra("setting_email"));
    }
}
