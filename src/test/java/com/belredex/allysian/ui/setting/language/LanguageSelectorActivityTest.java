/*
 * Checks the language list against the signed-in test server: the languages loaded from it, and
 * what picking one does there. Once the list shows two entries, it is laid out so the second row
 * can be clicked. One test confirms that the server now holds that language for the user. The
 * other stops the server before the click and expects a network-error toast with the wait dialog
 * closed.
 */
package com.belredex.allysian.ui.setting.language;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The languages come from the server, and the one picked is the user's language there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LanguageSelectorActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void pickedLanguageIsTheUsersOnTheServer() throws Exception {
        LanguageSelectorActivity activity = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerLangguage);
        // Exactly two languages are expected from the server before any row is touched.
        assertTrue(TestSession.waitFor(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        // Without measure and layout the list has no child rows, and getChildAt would return null.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.llLanguageItem).performClick();

        // The wait ends once the latest dialog is no longer the progress dialog, that is, once
        // another dialog has opened after the update started.
        assertTrue(TestSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)));
        // Read back from the server, so the check fails if only the local choice changed.
        assertEquals("es", session.api().getUser(null).toBlocking().first().language);
    }

    @Test
    public void aFailedUpdateEndsTheWait() throws Exception {
        LanguageSelectorActivity activity = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerLangguage);
        assertTrue(TestSession.waitFor(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Stopped after the list has loaded, so only the update request fails.
        session.server.stop();
        list.getChildAt(1).findViewById(R.id.llLanguageItem).performClick();

        assertTrue(TestSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(activity.getString(R.string.error_no_network), ShadowToast.getTextOfLatestToast());
        // The progress dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
