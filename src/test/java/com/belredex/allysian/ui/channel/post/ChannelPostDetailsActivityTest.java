/*
 * Opens a channel post screen with channel id, post id and channel title extras, then checks what
 * it draws and what reaches the test server. A free post in channel 11 is shown and liked, while a
 * paid post in channel 12 leaves the title empty and shows a toast. Sharing goes through the
 * system picker: the text handed over starts with the server's branchUrl() plus "l/", the link
 * record names the post, and picking an app both starts it and records a share of type
 * "post_share". Stopping the server before sharing checks that the progress bar is hidden again
 * after the failure.
 */
package com.belredex.allysian.ui.channel.post;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.entities.PostDetail;
import com.belredex.allysian.ui.main.AppSession;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A channel post is read, liked and shared; a paid post stays closed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelPostDetailsActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    private ChannelPostDetailsActivity open(String channelId, String postId) {
        Intent intent = new Intent().putExtra("channel_id", channelId).putExtra("post_id", postId)
                .putExtra("channel_title", "Sales tips");
        return Robolectric.buildActivity(ChannelPostDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void postIsShownAndTheLikeReachesTheServer() throws Exception {
        ChannelPostDetailsActivity activity = open("11", "401");
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(TestSession.waitFor(() -> "Open with a question".contentEquals(title.getText())));
        // findText searches the whole window for the body text, wherever the screen places it.
        assertNotNull(AppSession.findText(activity.getWindow().getDecorView(), "Ask before you pitch."));

        activity.findViewById(R.id.btnLike).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TestSession.waitFor(() -> {
            // The like is read back from the server, which takes the ids as numbers here.
            PostDetail post = session.api().getChannelPostDetails(11, 401).toBlocking().first();
            return post.liked;
        }));
    }

    @Test
    public void paidPostIsRefused() throws Exception {
        ChannelPostDetailsActivity activity = open("12", "404");
        String paid = activity.getString(R.string.message_error_paid_post);
        // The refusal is seen through the toast's resource text, and the empty title shows no post
        // content was bound.
        assertTrue(TestSession.waitFor(() -> paid.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void shareOffersThePostLinkAndCountsTheShare() throws Exception {
        ChannelPostDetailsActivity activity = open("11", "401");
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(TestSession.waitFor(() -> "Open with a question".contentEquals(title.getText())));

        activity.findViewById(R.id.btnShare).performClick();
        // The picker is awaited because it may start only after the share link is made; peek
        // leaves it queued for the get below.
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // ACTION_PICK_ACTIVITY returns the chosen app to the screen as a result, and the SEND
        // intent travels inside it under EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK_ACTIVITY, picker.getAction());
        Intent send = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(session.server.branchUrl() + "l/"));
        // The link record must carry the post id under the key exactly as it is stored.
        assertTrue(session.server.records("branch_links").toString().contains("\"chanel_post_id\":\"401\""));

        // the user picks an app: the share is counted and the picked app started
        Intent picked = new Intent(send).setComponent(new ComponentName("com.example.mail", "com.example.mail.Compose"));
        // receiveResult hands the picked app's intent back as if the picker had returned; the
        // screen then starts that app itself and posts the share.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("com.example.mail.Compose", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // [^}]* keeps post_id and share_type inside the same pair of braces, so both must belong
        // to one share record.
        assertTrue(TestSession.waitFor(() -> session.server.records("shares").toString()
                .matches(".*\\{[^}]*\"post_id\":\"401\"[^}]*\"share_type\":\"post_share\".*")));
    }

    @Test
    public void shareWithoutConnectionHidesTheProgress() throws Exception {
        ChannelPostDetailsActivity activity = open("11", "401");
        TextView title = activity.findViewById(R.id.tvTitle);
        assertTrue(TestSession.waitFor(() -> "Open with a question".contentEquals(title.getText())));
        // With the server stopped, the share request fails.
        session.server.stop();

        activity.findViewById(R.id.btnShare).performClick();
        View progress = activity.findViewById(R.id.pb_chanel_post_details);
        // The progress view must end GONE after the failed call and not stay shown.
        assertTrue(TestSession.waitFor(() -> progress.getVisibility() == View.GONE));
    }
}
