/*
 * Robolectric tests of EditProfileActivity for Ann. setUp reaches it from MainActivity through
 * Navigator, builds it from the recorded intent and waits for the tag FlowLayout to gain children,
 * then idles a further fixed 300. The tests edit fields or tags, press done, and read Ann's
 * records back from the server. They check that a new name is saved with her location kept, that
 * moving office drops the role she took, and that a blank first name brings an error dialog with
 * nothing saved.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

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

import org.apmem.tools.layouts.FlowLayout;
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
import static com.belredex.allysian.ui.main.AppSession.idle;
import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann edits her profile from her own profile screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileActivityTest {

    private StandInServer server;
    /**
     * Rebuilt in each setUp, so every test starts from a freshly loaded screen.
     */
    private EditProfileActivity edit;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppSession.signIn(server, "ann@allysian.test");
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        Navigator.openEditProfile(main, true);
        Intent intent = AppSession.nextStarted();
        edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        FlowLayout tags = edit.findViewById(R.id.layoutFlow);
        // The tags arrive after loading, so the wait is on the FlowLayout having any child.
        idleUntil(() -> tags.getChildCount() > 0);
        idle(300);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String ann() {
        // Returns an empty string when Ann's record is missing, so the contains checks fail
        // plainly instead of on null.
        return server.records("users").stream().filter(u -> u.contains("\"user_id\":\"101\"")).findFirst().orElse("");
    }

    @Test
    public void editedNameIsSavedOnTheServer() {
        ((EditText) edit.findViewById(R.id.edtFirstName)).setText("Annie");
        edit.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> ann().contains("\"first_name\":\"Annie\""));

        assertTrue(ann().contains("\"first_name\":\"Annie\""));
        // her place is kept
        assertTrue(ann(), ann().contains("\"location\":\"Austin, TX, US\"") && ann().contains("\"city\":\"Austin\"")
                && ann().contains("\"state\":\"TX\"") && ann().contains("\"country\":\"US\""));
        // Done finishes the screen once the save has gone through.
        idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }

    private boolean annHolds(String tagId) {
        // True when any tag record holds both the quoted id 101 and the quoted tag id.
        return server.records("user_tags").stream().anyMatch(t -> t.contains("\"101\"") && t.contains("\"" + tagId + "\""));
    }

    // She takes the Leaders role of the Austin office, then moves to the Denver office: the role is not kept.
    @Test
    public void roleOfTheFormerOfficeIsDroppedWithIt() {
        View root = edit.getWindow().getDecorView();
        ((View) findText(root, "Leaders").getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // The Leaders click above opens an AlertDialog whose custom frame's first child is the
        // code field filled next.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("LEAD42");
        // Resetting first means the wait below only sees the toast raised by this submit.
        ShadowToast.reset();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        ((View) findText(root, "Denver office").getParent().getParent()).performClick();
        // Done is pressed after the Denver row, clicked just above, is selected.
        edit.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();
        // The wait is on the new tag; the asserts then check that "75" is gone and "71" is still
        // held.
        idleUntil(() -> annHolds("79"));

        assertTrue(annHolds("79"));
        assertFalse(annHolds("75"));
        assertTrue(annHolds("71"));
    }

    @Test
    public void emptyFirstNameIsRefused() {
        ((EditText) edit.findViewById(R.id.edtFirstName)).setText("  ");
        edit.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();
        // There is nothing to poll for, since the expected outcome is that no save happens, so a
        // fixed idle gives the validation time to show its dialog.
        idle(500);

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(edit.getString(R.string.errors_form_first_name_empty),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Ann's stored first name is still "Ann", so the blank value never reached the server.
        assertTrue(ann().contains("\"first_name\":\"Ann\""));
        assertFalse(edit.isFinishing());
    }
}
