/*
 * Exercises LoginActivity the way a user reaches it. A StandInServer is started and the server API
 * is rebuilt to its base URL, the app is launched through the splash into WelcomeActivity, and the
 * intent fired by the login button builds the LoginActivity. Tests fill the fields through submit,
 * which idles the paused main looper around the click. They then poll with TestSession.waitFor for
 * the asynchronous outcome: the next activity, a dialog, a toast or a field error. The find helper
 * walks a dialog's view tree to reach views that have no id the tests know.
 */
package com.belredex.allysian.presentation.auth.login;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.welcome.WelcomeActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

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
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import ul.helpers.GeneralHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the login screen, opened from the start's welcome screen, against the stand-in
 * server: sign in, the hidden server switch, forgot password.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {
    private Application app;
    private StandInServer server;
    private LoginActivity activity;

    @Before
    public void openLogin() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start().pointApp(app);
        // From here on, requests made through Dependencies go to this server's base URL.
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        // Granted before any activity starts, so permission checks made while the screens start
        // see these as held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Starting from the splash and building LoginActivity from the welcome button's own intent
        // means any extras that intent carries reach the login screen.
        WelcomeActivity welcome = AppSession.startFromSplash(WelcomeActivity.class);
        welcome.findViewById(R.id.btnWelcomeLogin).performClick();
        activity = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    @After
    public void stop() {
        // Stops the server after each test; one test also stops it early, before submitting.
        server.stop();
    }

    private void submit(String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Runs whatever the text changes posted to the paused looper before the button is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of this type under root (a dialog's window), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, with children in index order, and the root itself counts. So
        // asking for TextView on a layout returns its first TextView descendant, while asking for
        // EditText on an EditText returns that view. A non-group view that does not match ends its
        // branch with null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signInOpensTheMainScreen() throws Exception {
        // the tenant's login screen: its button colour
        assertTrue(TestSession.waitFor(() -> activity.findViewById(R.id.btnLogin).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) activity.findViewById(R.id.btnLogin).getBackground()).getColor() == Color.parseColor("#2E7D32")));
        submit("ann@allysian.test", "Secret123");

        // The main screen starts only after the login answer arrives, so this polls.
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("com.belredex.allysian.ui.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A stored Auth record shows the sign-in was kept.
        assertNotNull(Auth.get());
        // the password is kept only as its digest
        assertEquals(GeneralHelper.getInstance().encrypt("Secret123"),
                app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getString("password_login", null));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // A wrong password gets an answer from the server, and the refusal is shown in a bottom
        // sheet rather than by starting anything.
        submit("ann@allysian.test", "Wrong123");

        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        // The message is the first TextView of the sheet's decor view in depth-first order.
        TextView message = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class);
        assertEquals(activity.getString(R.string.message_password_not_match), message.getText().toString());
        // get consumes the next started intent, and none was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLoginTheServerCannotAnswerEndsTheWait() throws Exception {
        // Stopping the server before submitting makes the login request fail instead of receiving
        // an answer.
        server.stop();
        submit("ann@allysian.test", "Secret123");

        // Once the error toast shows, the latest dialog, the one raised while the request ran,
        // must no longer be showing.
        assertTrue(TestSession.waitFor(() -> activity.getString(R.string.toast_show_error_login).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invalidEmailIsMarked() {
        // An entry that is not a full address is marked on the email field itself.
        submit("ann", "Secret123");

        assertEquals(activity.getString(R.string.message_error_valid_email_login),
                ((EditText) activity.findViewById(R.id.email)).getError().toString());
    }

    @Test
    public void fiveLogoTapsSwitchTheServer() throws Exception {
        // Each tap is followed by an idle so its posted work runs before the next tap.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.ivLogoLogin).performClick();
            ShadowLooper.idleMainLooper();
        }
        // After five taps the email field's hint shows that it now takes a secret code.
        assertEquals(activity.getString(R.string.hint_secret_code), ((EditText) activity.findViewById(R.id.email)).getHint());
        // After this rebuild, getBaseUrl no longer matches the StandInServer, so the last
        // assertion passes only if choosing from the list sets it again.
        Dependencies.rebuildServerAPIWithUrl(app, "http://127.0.0.1:9/");
        // The code is typed where the email goes, with an empty password.
        submit("standin", "");

        // the login presenter keeps the address it was built with: the list comes from the stand-in
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)));
        // A ProgressDialog is also a platform AlertDialog, which is why the wait above excludes it
        // before this cast.
        ListView servers = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the first server in the list.
        shadowOf(servers).performItemClick(0);

        assertEquals(server.baseUrl(), Dependencies.getBaseUrl());
    }

    @Test
    public void forgotPasswordSendsTheRecoveryMail() throws Exception {
        // Forgot password opens an AppCompat dialog whose first EditText takes the address.
        activity.findViewById(R.id.tvForgotPassword).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("ann@allysian.test");
        // The positive button sends the address for recovery.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Compared by identity: the wait ends when a different dialog, shown after the server's
        // answer, has replaced this one.
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != dialog));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The new dialog's standard message view holds the confirmation text.
        assertEquals(activity.getString(R.string.dialog_message_reset_password_sent), message.getText().toString());
    }
}
