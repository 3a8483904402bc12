/*
 * Submits the change-password form, then checks the outcome on the test server and in the screen's
 * result, along with the two ways the form refuses entries. Setup stores the current login address
 * and encrypted password in the ENVIRONMENT preferences before the screen is built, so the form
 * has a current password to compare against. submit fills the three fields, taps Done and idles
 * the looper. message reads the text of whichever dialog opened last.
 */
package com.belredex.allysian.ui.setting.setting_password;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

import ul.helpers.GeneralHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new password is the account's password on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangePasswordActivityTest {
    private TestSession session;
    private ChangePasswordActivity activity;

    @Before
    public void open() throws Exception {
        session = TestSession.signIn();
        session.app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit()
                .putString("email_login", "ann@allysian.test").putString("password_login", GeneralHelper.getInstance().encrypt("Secret123")).commit();
        // Built only after the preferences are committed.
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @After
    public void stop() {
        session.close();
    }

    private void submit(String current, String newPassword, String confirm) {
        ((EditText) activity.findViewById(R.id.edt_change_password_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.edt_change_password_new_password)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.edt_change_password_confirm_new_password)).setText(confirm);
        activity.findViewById(R.id.txtDone).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newPasswordSignsIn() throws Exception {
        submit("Secret123", "Secret456", "Secret456");

        // The result is read only after the positive button of this dialog is pressed.
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // the stored password is its digest, not the password
        assertEquals(GeneralHelper.getInstance().encrypt("Secret456"), shadowOf(activity).getResultIntent().getStringExtra("setting_password"));
        // The Basic header encodes the client id and secret joined by a colon; NO_WRAP keeps
        // Base64 from adding a line break inside the header.
        String basic = "Basic " + Base64.encodeToString((Constants.kClientId + ":" + Constants.kClientSecret).getBytes(), Base64.NO_WRAP);
        // The sign-in returns a token for the new password only if the server's password changed,
        // not just the stored copy.
        assertNotNull(session.api().callLogin(basic, "ann@allysian.test", "Secret456", true, "password",
                TimeZone.getDefault().getID(), "ceo-money").toBlocking().first().access_token);
    }

    @Test
    public void wrongEntriesAreRefused() {
        submit("Secret999", "Secret456", "Secret456");
        // The new entries match here, so only the current password can cause this message.
        assertEquals(activity.getString(R.string.message_enter_password_not_match_current_password), message());

        submit("Secret123", "Secret456", "Secret457");
        // Now only the confirmation differs; message reads the newest dialog, so the first
        // refusal's dialog does not interfere.
        assertEquals(activity.getString(R.string.message_new_password_not_match), message());
    }

    private static String message() {
        // The text is found under the platform's message id, which is where AlertDialog places the
        // text set with setMessage.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
