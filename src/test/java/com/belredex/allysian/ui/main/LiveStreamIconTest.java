package com.belredex.allysian.ui.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import io.rollout.android.Rox;
import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 120, 123 and 124 from the main screen's live icon, with the live-stream flag set on this
 * device and the tenant's live abilities on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveStreamIconTest {
    private static final String KICKOFF = "{\"id\":701,\"title\":\"Monday kickoff\",\"video_id\":\"kickoff701\",\"admin\":\"101\",\"experience\":\"1\"}";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("rox", Context.MODE_PRIVATE).edit()
                .putString("configuration", "{\"flags\":{\"AndroidliveStream.AndroidliveStream\":true}}").commit();
        Rox.setup(app);
        server = StandInServer.start();
        AppSession.signIn(server, "ben@allysian.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent afterLiveIcon() {
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        View live = main.findViewById(R.id.img_live);
        assertEquals(View.VISIBLE, live.getVisibility());
        live.performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aViewerWatchesTheStreamThatIsLive() {
        server.operatorEvent(null, "live-stream-start", KICKOFF);
        Intent watch = afterLiveIcon();
        assertEquals(ViewLiveStreamActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("kickoff701", ((FetchLiveStreamResponse) watch.getSerializableExtra("live_stream_data")).getVideoId());
    }

    @Test
    public void withNothingLiveTheLatestVideoOpens() {
        Intent latest = afterLiveIcon();
        assertEquals(MostRecentVideoActivity.class.getName(), latest.getComponent().getClassName());
    }

    @Test
    public void theLiveIconPulsesWhileAStreamIsLive() {
        server.operatorEvent(null, "live-stream-start", KICKOFF);
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        android.widget.ImageView live = main.findViewById(R.id.img_live);
        idleUntil(() -> live.getAnimation() != null);
        shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(R.drawable.icn_livestream_user_live, shadowOf(live.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSharedLinkToTheLiveStreamOpensIt() {
        server.operatorEvent(null, "live-stream-start", KICKOFF);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("deepLinkVideo", "kickoff701")).setup().get();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent watch = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewLiveStreamActivity.class.getName(), watch.getComponent().getClassName());
    }
}
