package com.belredex.allysian.ui.channel.post;

import android.content.Intent;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.entities.PostDetail;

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

/**
 * Jobs 77 and 78: a channel post is read and liked; a paid post stays closed.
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

        activity.findViewById(R.id.btnLike).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TestSession.waitFor(() -> {
            PostDetail post = session.api().getChannelPostDetails(11, 401).toBlocking().first();
            return post.liked;
        }));
    }

    @Test
    public void paidPostIsRefused() throws Exception {
        ChannelPostDetailsActivity activity = open("12", "404");
        String paid = activity.getString(R.string.message_error_paid_post);
        assertTrue(TestSession.waitFor(() -> paid.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
