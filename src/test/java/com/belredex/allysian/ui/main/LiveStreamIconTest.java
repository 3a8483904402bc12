/*
 * Checks how the main screen's live icon and a shared link lead to a live stream, under
 * Robolectric with the main looper and the choreographer paused. setUp writes the live-stream flag
 * into the flag store before Rox.setup reads it, starts the server and signs a user in. Tests post
 * a live-stream-start event when a stream should be live, start from the splash, click or follow a
 * link, and take the next started intent through opened(). A live stream leads to the viewer
 * carrying that stream; with none live, the latest video opens.
 */
package com.belredex.allysian.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.MostRecentVideoActivity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import io.rollout.android.Rox;
import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live stream from the main screen's live icon and from a shared link at the splash, with
 * the live-stream flag set on this device and the tenant's live abilities on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveStreamIconTest {
    /**
     * Payload of a live-stream-start event; the viewer tests expect its video_id back inside the
     * FetchLiveStreamResponse extra of the viewer's intent.
     */
    private static final String KICKOFF = "{\"id\":701,\"title\":\"Monday kickoff\",\"video_id\":\"kickoff701\",\"admin\":\"101\",\"experience\":\"1\"}";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // the live icon pulses for as long as the stream is live: frames run only as the clock is moved
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // The flag is written before Rox.setup below, so the saved configuration is there when the
        // flags are set up for this device.
        app.getSharedPreferences("rox", Context.MODE_PRIVATE).edit()
                .putString("configuration", "{\"flags\":{\"AndroidliveStream.AndroidliveStream\":true}}").commit();
        Rox.setup(app);
        server = StandInServer.start();
        // Signing in follows the server start, because signIn points the app at that server's
        // address.
        AppSession.signIn(server, "ben@allysian.test");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test gives the next test a fresh one.
        server.stop();
    }

    /**
     * The icon is checked as visible before the click, so a hidden icon fails here rather than as
     * a missing started intent.
     */
    private Intent afterLiveIcon() {
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        View live = main.findViewById(R.id.img_live);
        assertEquals(View.VISIBLE, live.getVisibility());
        live.performClick();
        return opened();
    }

    /**
     * Polls nextStarted for up to idleUntil's limit, keeping each result in a one-element array
     * because a lambda can only write through an effectively final local; returns null if nothing
     * started.
     */
    private static Intent opened() {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = AppSession.nextStarted()) != null);
        return next[0];
    }

    @Test
    public void aViewerWatchesTheStreamThatIsLive() {
        // The stream goes live on the server before the app starts, so the main screen finds it
        // live on its first load.
        server.operatorEvent(null, "live-stream-start", KICKOFF);
        Intent watch = afterLiveIcon();
        assertEquals(ViewLiveStreamActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("kickoff701", ((FetchLiveStreamResponse) watch.getSerializableExtra("live_stream_data")).getVideoId());
    }

    @Test
    public void withNothingLiveTheLatestVideoOpens() {
        // No start event is sent, so nothing is live and the icon is expected to open the latest
        // video instead.
        Intent latest = afterLiveIcon();
        assertEquals(MostRecentVideoActivity.class.getName(), latest.getComponent().getClassName());
    }

    @Test
    public void theLiveIconPulsesWhileAStreamIsLive() {
        server.operatorEvent(null, "live-stream-start", KICKOFF);
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        android.widget.ImageView live = main.findViewById(R.id.img_live);
        // Waits until the icon's drawable is the one made from the live resource, which the screen
        // sets once it learns a stream is live.
        idleUntil(() -> shadowOf(live.getDrawable()).getCreatedFromResId() == R.drawable.icn_livestream_user_live);
        assertEquals(R.drawable.icn_livestream_user_live, shadowOf(live.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSharedLinkToTheLiveStreamOpensIt() throws Exception {
        server.operatorEvent(null, "live-stream-start", "{\"id\":702,\"title\":\"Quarterly review\",\"video_id\":\"quarter702\",\"admin\":\"101\",\"experience\":\"1\"}");
        // Has the server make a share link carrying the video id, as another phone would; the
        // splash below is opened with that link as its VIEW data.
        String link = AppSession.branchLink(server, new JSONObject().put("video_id", "quarter702"));
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class)).setup().get();
        idleUntil(splash::isFinishing);
        Intent main = AppSession.nextStarted();
        // The splash is expected to pass the id on as the deepLinkVideo extra; the main screen
        // built from that intent then opens the viewer by itself.
        assertEquals("quarter702", main.getStringExtra("deepLinkVideo"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent watch = opened();
        assertEquals(ViewLiveStreamActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("quarter702", ((FetchLiveStreamResponse) watch.getSerializableExtra("live_stream_data")).getVideoId());
    }
}
