/*
 * Checks the comments of post 401 in channel 11: the list first holds one comment, then the add
 * button starts PostCommentActivity, which the test builds from the recorded intent. A text of 513
 * characters is refused with a toast naming the limit, and a short text is then posted; the post's
 * comments are read back through the API until the new text appears.
 */
package com.belredex.allysian.ui.channel;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.ui.common.comment.PostCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comments of a channel post, and a new one written on the add-comment screen (a
 * too long one is refused, with the limit).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelCommentActivityTest {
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
    public void commentsAreListedAndANewOneIsPosted() throws Exception {
        // The screen reads these exact keys, with "ChannelId" capitalized, unlike the channel
        // details screen's "channelid".
        Intent intent = new Intent().putExtra("ChannelId", "11").putExtra("post_id", "401");
        ChannelCommentActivity comments = Robolectric.buildActivity(ChannelCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertTrue(TestSession.waitFor(() -> list.getAdapter().getItemCount() == 1));

        comments.findViewById(R.id.btnAddComment).performClick();
        ShadowLooper.idleMainLooper();
        Intent add = shadowOf(comments).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), add.getComponent().getClassName());
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, add).setup().get();
        ((EditText) post.findViewById(R.id.et_comment)).setText("a".repeat(513));
        post.findViewById(R.id.txtPost).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Comments must be shorter than 513 characters.", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_comment)).setText("Asking first works");
        post.findViewById(R.id.txtPost).performClick();
        // Idling runs the tap's posted work; the server write is then awaited by scanning all
        // results for the post.
        ShadowLooper.idleMainLooper();

        assertTrue(TestSession.waitFor(() -> {
            TComment all = session.api().getChannelComment("11", "401").toBlocking().first();
            for (TComment.Comment c : all.results) {
                if ("Asking first works".equals(c.text)) return true;
            }
            return false;
        }));
    }
}
