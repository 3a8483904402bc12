/*
 * Robolectric tests of UserEditIdentityActivity for Ann. openIdentity reaches it from MainActivity
 * through Navigator and waits until a given tag label is found, and apply presses the apply button
 * and waits for the activity to finish. One test picks "Support" and checks her tag records and a
 * RESULT_OK result. The other enters a wrong and then a right code in the Leaders dialog, checks
 * the toast after each, applies, and checks the tags she holds.
 */
package com.belredex.allysian.ui.user.setting.user_identity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.findText;
import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann moves from the Sales team to Support (a single-choice identity group), and takes the
 * Leaders role, which asks for its code.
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
        // True when any tag record holds both the quoted id 101 and the quoted tag id.
        return server.records("user_tags").stream().anyMatch(t -> t.contains("\"101\"") && t.contains("\"" + tagId + "\""));
    }

    private UserEditIdentityActivity openIdentity(String tag) {
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        Navigator.openEditIdentityTags(main);
        Intent intent = AppSession.nextStarted();
        UserEditIdentityActivity identity = Robolectric.buildActivity(UserEditIdentityActivity.class, intent).setup().get();
        // The label is searched for from the decor view, so the wait ends once the tags have
        // loaded.
        idleUntil(() -> findText(identity.getWindow().getDecorView(), tag) != null);
        return identity;
    }

    private void apply(UserEditIdentityActivity identity) {
        identity.findViewById(R.id.tvApplySelectedTag).performClick();
        ShadowLooper.idleMainLooper();
        // Apply ends with the activity finishing, which is why the wait is on isFinishing.
        idleUntil(identity::isFinishing);
    }

    @Test
    public void changedIdentityIsSavedOnTheServer() {
        UserEditIdentityActivity identity = openIdentity("Support");
        View root = identity.getWindow().getDecorView();
        // isShown needs the label and all its ancestors to be visible, not merely present.
        assertTrue(findText(root, "Support").isShown());

        ((View) findText(root, "Support").getParent().getParent()).performClick();
        // Apply sends the row clicked just above.
        apply(identity);

        // Choosing "Support" replaces the earlier tag, so "72" is held and "71" no longer is.
        assertTrue(annHolds("72"));
        assertFalse(annHolds("71"));
        assertEquals(Activity.RESULT_OK, shadowOf(identity).getResultCode());
    }

    private void enterCode(View leaders, String code) {
        // Each call clicks the row again, so every attempt opens a new code dialog.
        leaders.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(code);
        // Resetting lets the wait below see only this attempt's toast, which both the wrong and
        // the right code end in.
        ShadowToast.reset();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void leadersAsksForItsCode() {
        UserEditIdentityActivity identity = openIdentity("Leaders");
        View leaders = (View) findText(identity.getWindow().getDecorView(), "Leaders").getParent().getParent();

        // A wrong code must give the invalid-code toast; the same row then takes the right code.
        enterCode(leaders, "WRONG");
        assertEquals(identity.getString(R.string.show_toast_invalid_verification_code), ShadowToast.getTextOfLatestToast());
        enterCode(leaders, "LEAD42");
        assertEquals(identity.getString(R.string.show_toast_success_verification_code), ShadowToast.getTextOfLatestToast());
        apply(identity);

        // After applying, "75" is held alongside "71", which is still held.
        assertTrue(annHolds("75"));
        assertTrue(annHolds("71"));
    }
}
