/*
 * Drives the comments screen for activity 203 of user 101 against the session's server. It checks
 * that the one comment already there is listed. It checks that posting from an empty box only sets
 * an error on the box. It checks that a posted comment joins the list and can also be read back
 * through the server API.
 */
package com.belredex.allysian.ui.common.comment;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.ui.card.CardDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Every comment of an activity (opened from the card's "view all"), a new one posted, an
 * empty one refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentsActivityTest {
    private TestSession session;

    /**
     * A session is signed in before each test and closed after it, so none outlives its test.
     */
    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void commentsAreListedAndPostedButNotEmpty() throws Exception {
        Intent intent = new Intent(session.app, CommentsActivity.class)
                .putExtra("arg_user_id", "101").putExtra("arg_activity_id", "203");
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.comments_rv_comments);
        // waitFor polls until the adapter holds exactly the one existing comment, because the list
        // loads after setup and asserting at once would race that load.
        assertTrue(TestSession.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Looking great!", ((CommentAdapter) list.getAdapter()).getDataSource().get(0).text);

        EditText box = activity.findViewById(R.id.comments_new_comment);
        // The box is still empty here, so this click must be refused, and the refusal shows as an
        // error on the box.
        activity.findViewById(R.id.btnPostComment).performClick();
        assertNotNull(box.getError());

        box.setText("Thanks, Ben");
        activity.findViewById(R.id.btnPostComment).performClick();
        // In PAUSED looper mode, work posted to the main thread waits until the looper is idled,
        // so the post's callbacks run only from here.
        ShadowLooper.idleMainLooper();
        assertTrue(TestSession.waitFor(() -> list.getAdapter().getItemCount() == 2));
        boolean onServer = false;
        // toBlocking().first() waits for the first emission of the API call. The loop ORs each
        // comment's match, so any comment carrying the posted text passes.
        for (Comment c : session.api().getActivityComments("101", "203").toBlocking().first().comments) {
            onServer |= "Thanks, Ben".equals(c.text);
        }
        assertTrue(onServer);
    }
}
