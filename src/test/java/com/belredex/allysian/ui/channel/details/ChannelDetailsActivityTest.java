/*
 * Tests the channel details screen for a free channel that starts followed (11) and a paid one
 * (12). The open helper starts the screen with the id under "channelid" and keeps measuring and
 * laying out the whole window until the header shows a title, because the header views live inside
 * the posts list. Follow and subscription are checked on the server through getChannelDetails, and
 * post rows are clicked by adapter position after another layout pass so their view holders exist.
 */
package com.belredex.allysian.ui.channel.details;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A channel's posts and its follow button; a paid channel is subscribed to through
 * the price confirmation and keeps its posts closed until then.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelDetailsActivityTest {
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    private ChannelDetailsActivity open(String channelId) throws Exception {
        Intent intent = new Intent().putExtra("channelid", channelId);
        ChannelDetailsActivity activity = Robolectric.buildActivity(ChannelDetailsActivity.class, intent).setup().get();
        // the header (title, follow and subscription buttons) is a row of the posts list, so it only
        // exists once the details arrive and the list is laid out
        assertTrue(TestSession.waitFor(() -> {
            layOut(activity.getWindow().getDecorView());
            TextView title = activity.findViewById(R.id.txtTitleChannel);
            return title != null && title.getText().length() > 0;
        }));
        return activity;
    }

    /**
     * Measures with EXACTLY 1080 by 1920 and lays out at that size, so the list has a real size
     * and binds the rows that fit in it.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void followButtonTogglesFollowingOnTheServerAndARowOpensItsPost() throws Exception {
        ChannelDetailsActivity activity = open("11");
        TextView follow = activity.findViewById(R.id.txtFollow);
        assertEquals("Following", follow.getText().toString());

        // The channel starts followed, so one click unfollows it: the text flips to "Follow" and
        // the server's followed flag reads false.
        follow.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(TestSession.waitFor(() -> "Follow".contentEquals(follow.getText())));
        assertFalse(session.api().getChannelDetails(11).toBlocking().first().followed);

        RecyclerView posts = activity.findViewById(R.id.rvChannelFollow);
        // At least 3 items means the header row plus two posts; position 0 is the header, so
        // position 1 is the first post, expected to be post 405.
        assertTrue(TestSession.waitFor(() -> posts.getAdapter().getItemCount() >= 3));
        // Laying out again after the items arrive creates their view holders;
        // findViewHolderForAdapterPosition returns null for a position not laid out.
        layOut(activity.getWindow().getDecorView());
        posts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelPostDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("405", next.getStringExtra("post_id"));
    }

    @Test
    public void paidChannelSubscribesThroughThePriceConfirmationAndKeepsPostsClosedUntilThen() throws Exception {
        ChannelDetailsActivity activity = open("12");
        // A paid channel shows no follow button; it is followed only by subscribing.
        assertEquals(View.GONE, activity.findViewById(R.id.txtFollow).getVisibility());
        RecyclerView posts = activity.findViewById(R.id.rvChannelFollow);
        assertTrue(TestSession.waitFor(() -> posts.getAdapter().getItemCount() >= 2));
        layOut(activity.getWindow().getDecorView());
        posts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A post of the paid channel starts nothing before the subscription.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.txtSubscription).performClick();
        ShadowLooper.idleMainLooper();
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(price.isShowing());
        // The price confirmation's btnSubscribe subscribes, which shows on the server as followed
        // becoming true.
        price.findViewById(R.id.btnSubscribe).performClick();
        assertTrue(TestSession.waitFor(() -> session.api().getChannelDetails(12).toBlocking().first().followed));
    }
}
