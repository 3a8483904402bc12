/*
 * Checks UpdateTagAfterLoginActivity after a TestSession sign-in. The tag list under layoutFlow
 * fills asynchronously; the test clicks the Support tag, applies the choice, and expects the
 * activity to finish into MainActivity. It then reads the required_fill_tag flag from the local
 * user record, and the self-tagging list from the server through a blocking API call, to confirm
 * the choice was saved remotely.
 */
package com.belredex.allysian.presentation.auth;

import android.view.ViewGroup;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After login the required groups are filled; the choice is the user's on the server and
 * the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateTagAfterLoginActivityTest {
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
    public void requiredTagIsSavedAndTheAppOpens() throws Exception {
        UpdateTagAfterLoginActivity activity = Robolectric.buildActivity(UpdateTagAfterLoginActivity.class).setup().get();
        ViewGroup tags = activity.findViewById(R.id.layoutFlow);
        // Tags are added only once the server's answer arrives, so without this wait the loop
        // below would see no children.
        assertTrue(TestSession.waitFor(() -> tags.getChildCount() > 0));
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView title = tags.getChildAt(i).findViewById(R.id.txtTitle);
            // only the required groups are offered
            assertFalse(title != null && "Austin office".equals(title.getText().toString()));
            // Children without a txtTitle view are skipped, and only the one whose title reads
            // Support is clicked.
            if (title != null && "Support".equals(title.getText().toString())) tags.getChildAt(i).performClick();
        }
        activity.findViewById(R.id.tvApplySelectedTag).performClick();
        ShadowLooper.idleMainLooper();

        // Finishing follows the server's reply to the apply request, hence the poll.
        assertTrue(TestSession.waitFor(activity::isFinishing));
        assertEquals("com.belredex.allysian.ui.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserDBEntity.get().required_fill_tag);
        // Only tags 71 and 72 are checked; of the two, exactly 72 must be tagged. Each tag's title
        // serves as the failure message.
        for (TagForSignUp tag : session.api().getOnboardingSelfTagging().toBlocking().first().results) {
            if (tag.tagId == 71 || tag.tagId == 72) assertEquals(tag.title, tag.tagId == 72, tag.tagged);
        }
    }
}
