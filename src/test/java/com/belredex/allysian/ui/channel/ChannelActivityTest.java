/*
 * Opens the channel list with no extras against the test session's server and checks its All tab:
 * the adapter must hold exactly the server's two channels, and the first row must show the first
 * channel's title.
 */
package com.belredex.allysian.ui.channel;

import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The channel list shows the channels the server has, All tab first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelActivityTest {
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
    public void allTabListsTheChannels() throws Exception {
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvChannels);
        // The null check keeps the wait from failing while no adapter is attached yet.
        assertTrue(TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Rows exist only after a layout pass: measuring with 0 specs (unspecified) and laying out
        // at 1080 by 1920 creates the first child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.txtTitleChannel);
        assertEquals("Sales tips", title.getText().toString());
    }
}
