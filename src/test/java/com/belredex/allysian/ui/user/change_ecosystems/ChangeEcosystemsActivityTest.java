/*
 * Robolectric test of changing Ann's experience from the side menu. It starts a server, signs Ann
 * in, opens MainActivity from the splash, asks Navigator for the change screen and builds that
 * activity from the recorded intent. After choosing "Denver office" and applying, it checks that
 * the server holds a user tag record containing both "101" and "79", and that the screen is
 * finishing.
 */
package com.belredex.allysian.ui.user.change_ecosystems;

import android.content.Intent;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.utils.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.findText;
import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann joins another office's experience from the side menu.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeEcosystemsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, stopped in tearDown, so recorded tags start from the
        // server's initial data.
        server = StandInServer.start();
        AppSession.signIn(server, "ann@allysian.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chosenExperienceIsSavedAndTheSettingsReload() {
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        // Under Robolectric, Navigator's start is only recorded, so the intent is taken with
        // nextStarted and the activity is built from it by hand.
        Navigator.openUserChangeEcosystems(main, "Change experience");
        Intent intent = AppSession.nextStarted();
        ChangeEcosystemsActivity change = Robolectric.buildActivity(ChangeEcosystemsActivity.class, intent).setup().get();
        View root = change.getWindow().getDecorView();
        // The choices load asynchronously; the click that follows targets the label's grandparent
        // view, not the label.
        idleUntil(() -> findText(root, "Denver office") != null);

        ((View) findText(root, "Denver office").getParent().getParent()).performClick();
        // Apply sends the selection made on the row clicked above.
        change.findViewById(R.id.tvApplySelectedTag).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(change::isFinishing);

        // Both quoted ids must appear in the same recorded tag string for the match to count.
        assertTrue(server.records("user_tags").stream().anyMatch(t -> t.contains("\"101\"") && t.contains("\"79\"")));
        assertTrue(change.isFinishing());
    }
}
