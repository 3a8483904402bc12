/*
 * Enters an access code on SelectingPlanetActivity and checks the response. A known code must
 * store the tenant under `planet_logged` and restart the app at the splash screen. An unknown one
 * must show the portal error in an alert and start nothing. No one is signed in here: the app is
 * pointed at a freshly started server, and the server API is rebuilt with its URL so the code
 * lookup reaches it.
 */
package com.belredex.allysian.presentation.auth;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An access code picks the tenant and starts the app again on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectingPlanetActivityTest {
    private Application app;
    private StandInServer server;
    private SelectingPlanetActivity activity;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start().pointApp(app);
        // The API client is rebuilt here because one built earlier would still target another
        // address.
        Dependencies.rebuildServerAPIWithUrl(app, server.baseUrl());
        // The extra is the string "true", not a boolean.
        Intent intent = new Intent(app, SelectingPlanetActivity.class).putExtra("to_sign_up", "true");
        activity = Robolectric.buildActivity(SelectingPlanetActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void enter(String code) {
        EditText planet = activity.findViewById(R.id.edtPlanet);
        planet.setText(code);
        // The code is submitted through the keyboard's Go action, as the tests use no separate
        // button.
        planet.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    @Test
    public void knownCodeRestartsOnTheTenant() throws Exception {
        enter("DEMO-2024");

        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("com.belredex.allysian.ui.welcome.SplashActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // For "DEMO-2024" the server answers with tenant "ceo-money", which must be saved in the
        // "ENVIRONMENT" preferences.
        assertEquals("ceo-money", app.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).getString("planet_logged", null));
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        enter("NOPE");

        // The refusal arrives asynchronously, so the test waits until the latest dialog is an
        // AppCompat AlertDialog.
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals(activity.getString(R.string.portal_error_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A refused code starts no screen at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
