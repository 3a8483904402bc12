package com.belredex.allysian.ui.user.setting.user_identity;

import android.app.Activity;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 111: Ann moves from the Sales team to Support (a single-choice identity group).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserEditIdentityActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppSession.signIn(server, "ann@allysian.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean annHolds(String tagId) {
        return server.records("user_tags").stream().anyMatch(t -> t.contains("\"101\"") && t.contains("\"" + tagId + "\""));
    }

    @Test
    public void changedIdentityIsSavedOnTheServer() {
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        Navigator.openEditIdentityTags(main);
        Intent intent = AppSession.nextStarted();
        UserEditIdentityActivity identity = Robolectric.buildActivity(UserEditIdentityActivity.class, intent).setup().get();
        View root = identity.getWindow().getDecorView();
        idleUntil(() -> findText(root, "Support") != null);
        assertTrue(findText(root, "Support").isShown());

        ((View) findText(root, "Support").getParent().getParent()).performClick();
        identity.findViewById(R.id.tvApplySelectedTag).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(identity::isFinishing);

        assertTrue(annHolds("72"));
        assertFalse(annHolds("71"));
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());
    }
}
