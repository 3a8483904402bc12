/*
 * Exercises the settings screen against a signed-in session: the terms option, sending the last
 * session's log by mail, the debug info screen, and the e-mail change that passes through a
 * password check before the form. Each test gets a freshly set-up SettingActivity from @Before.
 * tap clicks a view and then idles the paused main looper, so the click's posted work has run
 * before anything is checked. Child screens are not started by the system here: the test builds
 * them from the captured intents and delivers their results by hand with receiveResult.
 */
package com.belredex.allysian.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import ul.helpers.GeneralHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the settings screen: the terms page of the backend, the session logs by
 * e-mail and the debug info; the current password asked again before the e-mail form.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {
    private TestSession session;
    private SettingActivity activity;

    @Before
    public void open() throws Exception {
        session = TestSession.signIn();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void stop() {
        session.close();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Without idling, work posted by the click would not have run when the test looks for
        // dialogs or started activities.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void termsOpenTheBackendsPage() {
        tap(R.id.tvTerm);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first option of the terms dialog is the one that leads to the page.
        shadowOf(options.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belredex.allysian.ui.store.SkylabWebViewActivity", page.getComponent().getClassName());
        // The URL must be the test server's base URL followed by the terms path, so a URL built
        // from any other host fails here.
        assertEquals(session.server.baseUrl() + "v3/terms/", page.getStringExtra("url"));
    }

    @Test
    public void adminSendsTheLogsAndSeesTheDebugInfo() throws Exception {
        // Written before the tap, so the send has a log file to attach.
        File log = new File(activity.getExternalFilesDir(null), "logcat_last_session.txt");
        try (FileWriter out = new FileWriter(log)) {
            out.write("session log");
        }
        tap(R.id.log_send);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // One stream is expected, matching the single log file written above.
        assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        tap(R.id.debug_info);
        Intent debug = shadowOf(activity).getNextStartedActivity();
        // Built from the captured intent, so the debug screen gets whatever extras the settings
        // put on it.
        DebugInfoActivity info = Robolectric.buildActivity(DebugInfoActivity.class, debug).setup().get();
        // Only the ending is compared with the stored base URL, so any label shown in front of it
        // is allowed.
        assertTrue(((TextView) info.findViewById(R.id.endpoint_tv)).getText().toString()
                .endsWith(activity.getSharedPreferences("allysian", Context.MODE_PRIVATE).getString("base_url", null)));
    }

    @Test
    public void emailChangeAsksThePasswordFirstAndShowsTheNewAddress() {
        // The password check needs a stored login password; it is saved through encrypt, the same
        // form the e-mail form's result carries below.
        activity.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("password_login", GeneralHelper.getInstance().encrypt("Secret123")).commit();
        tap(R.id.layoutSettingEmail);
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInProfileActivity.class.getName(), check.intent.getComponent().getClassName());
        SignInProfileActivity signIn = Robolectric.buildActivity(SignInProfileActivity.class, check.intent).setup().get();
        EditText password = signIn.findViewById(R.id.edtPasswordForSignIn);

        password.setText("wrong123");
        signIn.findViewById(R.id.tv_ok_alert_sign_in).performClick();
        ShadowLooper.idleMainLooper();
        // A wrong password starts nothing, so the e-mail form cannot be reached without the
        // current password.
        assertNull(shadowOf(signIn).getNextStartedActivityForResult());

        password.setText("Secret123");
        signIn.findViewById(R.id.tv_ok_alert_sign_in).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult form = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals("com.belredex.allysian.ui.setting.setting_email.ChangeEmailActivity", form.intent.getComponent().getClassName());
        // The e-mail form itself is not run; its OK result, with the new address and the encrypted
        // password, is delivered to the check screen.
        shadowOf(signIn).receiveResult(form.intent, Activity.RESULT_OK, new Intent()
                .putExtra(SettingActivity.SETTING_EMAIL, "ann.new@allysian.test").putExtra(SettingActivity.SETTING_PASSWORD, GeneralHelper.getInstance().encrypt("Secret123")));

        // The check screen's own result, set while it handled the form's reply, is passed on to
        // the settings, which must then show the new address.
        shadowOf(activity).receiveResult(check.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        assertEquals("ann.new@allysian.test", ((TextView) activity.findViewById(R.id.tvEmailSetting)).getText().toString());
    }
}
