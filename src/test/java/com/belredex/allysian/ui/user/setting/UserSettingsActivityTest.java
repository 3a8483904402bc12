/*
 * Robolectric test of the first-time profile settings for Cleo. It builds UserSettingsActivity in
 * non-edit mode and writes a small file to the cache. It hands that file's path back through
 * onActivityResult as the photo, then waits until the photo button is enabled before filling the
 * form. It fills first name, last name and location and saves, then checks Cleo's server record
 * and that MainActivity is the next screen started.
 */
package com.belredex.allysian.ui.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.main.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-time profile settings (name, location, photo) after sign-up.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserSettingsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppSession.signIn(server, "cleo@allysian.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstSettingsAreSavedAndOpenTheMainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSettingsActivity.class)
                .putExtra("arg_is_edit_mode", false);
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class, intent).setup().get();
        File photo = new File(settings.getCacheDir(), "cropped.jpg");
        // try-with-resources closes the stream, so the file is complete before its path reaches
        // the activity.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Calling onActivityResult directly skips launching any picker; the file path goes in the
        // "path" extra.
        settings.onActivityResult(30, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        // The form is filled only after the select-photo button reports enabled.
        idleUntil(() -> settings.findViewById(R.id.user_settings_select_photo).isEnabled());

        ((EditText) settings.findViewById(R.id.user_settings_first_name)).setText("Cleo");
        ((EditText) settings.findViewById(R.id.user_settings_last_name)).setText("Cortez");
        ((EditText) settings.findViewById(R.id.user_settings_location)).setText("Tampa, FL");
        settings.findViewById(R.id.user_settings_save).performClick();
        ShadowLooper.idleMainLooper();
        // peek leaves the intent in place, so getNextStartedActivity below still finds it.
        idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);

        String cleo = server.records("users").stream().filter(u -> u.contains("\"user_id\":\"103\"")).findFirst().orElse("");
        // The record is passed as the failure message, so a mismatch prints what the server
        // actually held.
        assertTrue(cleo, cleo.contains("\"last_name\":\"Cortez\"") && cleo.contains("\"location\":\"Tampa, FL\""));
        assertEquals("com.belredex.allysian.ui.main.MainActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
