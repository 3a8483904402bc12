/*
 * Robolectric tests for the interest editor, which picks an interest that needs a code. setUp
 * starts a fresh StandInServer, signs in, and starts MainActivity from the splash. It then asks
 * Navigator to open the editor, builds the editor from the intent that call started, and waits
 * until the tag list has loaded. Each test clicks the Cooking tag, types a code into the dialog,
 * applies the selection and checks the server's recorded user_tags. The looper is paused, so
 * posted UI work runs only when a test idles it.
 */
package com.belredex.allysian.ui.user.setting.user_interest;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann edits her interests from the side menu; one interest asks for a code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserEditInterestActivityTest {

    /**
     * Started anew for each test and stopped in tearDown, so no recorded tags carry over between
     * tests.
     */
    private StandInServer server;
    private UserEditInterestActivity interests;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppSession.signIn(server, "ann@allysian.test");
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        Navigator.openEditInterestedTagsByMainActivity(main, MainActivity.MAIN_ACTIVITY_OPEN_USER_EDIT_INTERESTS);
        // The editor is built from the intent Navigator actually started, so it gets the same
        // extras as in the running app.
        Intent intent = AppSession.nextStarted();
        interests = Robolectric.buildActivity(UserEditInterestActivity.class, intent).setup().get();
        // Tags arrive asynchronously; without this wait, tag("Cooking") in the tests would return
        // null and the click would throw.
        idleUntil(() -> tag("Cooking") != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the row of layoutFlow whose txtTitle text equals the title, not the TextView itself,
     * so clicks hit the row; returns null when no row matches yet.
     */
    private View tag(String title) {
        ViewGroup flow = interests.findViewById(R.id.layoutFlow);
        for (int i = 0; i < flow.getChildCount(); i++) {
            TextView text = flow.getChildAt(i).findViewById(R.id.txtTitle);
            if (text != null && title.contentEquals(text.getText())) return flow.getChildAt(i);
        }
        return null;
    }

    /**
     * Requires the Cooking row to be present. The first idle lets the dialog show before it is
     * read; the second runs the positive button's handler.
     */
    private void enterCode(String code) {
        tag("Cooking").performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(code);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the view
     * tree holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Plain substring test on each record string: it is true when one record contains both the
     * quoted "101" and the quoted tag id, in any fields.
     */
    private boolean annHolds(String tagId) {
        return server.records("user_tags").stream().anyMatch(t -> t.contains("\"101\"") && t.contains("\"" + tagId + "\""));
    }

    @Test
    public void verifiedInterestIsSavedBesideTheHeldOnes() {
        enterCode("COOK7");
        // The toast shows that the code check has answered; applying before it could save the
        // selection without the verified tag.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        interests.findViewById(R.id.tvApplySelectedTagMenu).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> annHolds("78"));

        assertTrue(annHolds("78"));
        // Tags held before the edit must survive; the verified one is added beside them, not in
        // their place.
        assertTrue(annHolds("77"));
        assertTrue(annHolds("71"));
    }

    @Test
    public void wrongCodeLeavesTheInterestUnchosen() {
        enterCode("WRONG");
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(interests.getString(R.string.show_toast_invalid_verification_code), ShadowToast.getTextOfLatestToast());
        interests.findViewById(R.id.tvApplySelectedTagMenu).performClick();
        ShadowLooper.idleMainLooper();
        // Nothing appears when a tag is not saved, so a fixed one-second idle gives the apply
        // request time before absence is asserted.
        AppSession.idle(1000);
        assertFalse(annHolds("78"));
    }
}
