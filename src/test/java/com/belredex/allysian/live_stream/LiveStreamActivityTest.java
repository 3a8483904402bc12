/*
 * Exercises the admin's go-live flow against a local Google/YouTube server that was seeded from
 * the backend's live configuration. Setup signs in, then fetches that configuration and starts the
 * Google server with the config's client id and secret plus its decoded refresh token. Each test
 * opens LiveStreamActivity with the config and drives the go-live form dialog. It then reads back
 * the broadcasts the Google server recorded. Ending a stream goes through
 * YoutubeLiveStreamActivity, whose result is handed back to the opener by hand, and only then does
 * the opener finish the broadcast on YouTube.
 */
package com.belredex.allysian.live_stream;

import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import standin.server.GoogleStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An admin goes live on the YouTube account of the backend's live configuration,
 * then ends the broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveStreamActivityTest {

    /**
     * Signed-in account with its own server; closed after each test.
     */
    private TestSession session;
    /**
     * Google server that records the broadcasts the app creates and the status changes it makes.
     */
    private GoogleStandIn google;
    /**
     * Live configuration fetched at setup and passed to every LiveStreamActivity opened.
     */
    private LiveConfigResponse config;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
        config = session.api().fetLiveStreamConfig("1", "0").toBlocking().first();
        // The config's refresh token is Base64, so it is decoded before seeding the Google server.
        // The app, by contrast, receives it as stored in `config`.
        google = GoogleStandIn.start(config.getGoogleClientId(), config.getGoogleClientSecret(),
                new String(Base64.decode(config.getRefreshToken(), Base64.DEFAULT))).pointApp(session.app);
        // Granted up front because these tests never answer a runtime permission prompt.
        shadowOf(session.app).grantPermissions(PermissionUtils.PERMISSIONS);
    }

    @After
    public void stop() {
        // The Google server is stopped before the session, which is a second stop in the test that
        // already stops it mid-way.
        google.stop();
        session.close();
    }

    private LiveStreamActivity open() {
        // Flag "0" is the default open; only the already-live test passes "1".
        return open("0");
    }

    private LiveStreamActivity open(String acrossFlag) {
        Intent intent = new Intent().putExtra("live_stream_config", config).putExtra("flag", acrossFlag);
        return Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().get();
    }

    private static Dialog liveForm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields the latest dialog only while it is showing and contains the title field. Any
        // other dialog, such as the alert in the last test, counts as no form (null).
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.aet_title) != null ? dialog : null;
    }

    private String lifeCycle() {
        // Status of the first recorded broadcast. It throws if the app has created none, so
        // callers use it only after a go-live.
        return google.broadcasts().get(0).getAsJsonObject("status").get("lifeCycleStatus").getAsString();
    }

    /** Fills in (Unlisted, Landscape) and sends the go-live form; returns the broadcast screen's intent. */
    private Intent goLive(LiveStreamActivity activity) throws Exception {
        activity.findViewById(R.id.lin_new_live).performClick();
        assertTrue(TestSession.waitFor(() -> liveForm() != null));
        Dialog form = liveForm();
        ((EditText) form.findViewById(R.id.aet_title)).setText("Town hall");
        ((Spinner) form.findViewById(R.id.spinner_privecy)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_orientation)).setSelection(1);
        // Spinner selections reach their listeners through posted messages. Idling the paused main
        // looper delivers them before the live button is read.
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.txt_live).performClick();
        // `peek` lets `waitFor` poll without consuming; the `get` after it then takes that same
        // intent.
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null));
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void goingLiveCreatesTheBroadcastAndOpensTheBroadcastScreen() throws Exception {
        Intent broadcast = goLive(open());

        JsonObject created = google.broadcasts().get(0);
        assertEquals(YoutubeLiveStreamActivity.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("Town hall", created.getAsJsonObject("snippet").get("title").getAsString());
        assertEquals("unlisted", created.getAsJsonObject("status").get("privacyStatus").getAsString());
        assertEquals("Landscape", broadcast.getStringExtra(Constants.KEY_ORIENTATION));
        assertEquals(created.get("id").getAsString(), broadcast.getStringExtra(Constants.BROADCAST_ID_KEY));
        assertTrue(broadcast.getStringExtra(Constants.RTMP_URL_KEY).startsWith("rtmp://"));
        // The creation is already recorded, but the move to "live" happens later, so it is polled.
        assertTrue(TestSession.waitFor(() -> "live".equals(lifeCycle())));
    }

    @Test
    public void endingTheBroadcastCompletesIt() throws Exception {
        LiveStreamActivity activity = open();
        Intent broadcast = goLive(activity);
        YoutubeLiveStreamActivity screen = Robolectric.buildActivity(YoutubeLiveStreamActivity.class, broadcast).setup().get();
        screen.findViewById(R.id.txt_end).performClick();
        // Ending finishes the broadcast screen, but YouTube is told nothing until its result
        // reaches the opener.
        assertTrue(screen.isFinishing());

        // Robolectric does not route results between separately built activities. The broadcast
        // screen's result code and data are handed to the opener here, and the opener then
        // completes the broadcast.
        shadowOf(activity).receiveResult(broadcast, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(TestSession.waitFor(() -> "complete".equals(lifeCycle())));
    }

    @Test
    public void anEndThatCannotReachYouTubeIsReported() throws Exception {
        LiveStreamActivity activity = open();
        Intent broadcast = goLive(activity);
        YoutubeLiveStreamActivity screen = Robolectric.buildActivity(YoutubeLiveStreamActivity.class, broadcast).setup().get();
        screen.findViewById(R.id.txt_end).performClick();
        // The Google server goes away after ending but before the result is delivered. The
        // opener's completion call therefore fails and must show the "Something went wrong" toast.
        google.stop();

        shadowOf(activity).receiveResult(broadcast, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(TestSession.waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aBlankTitleIsRefused() throws Exception {
        LiveStreamActivity activity = open();
        activity.findViewById(R.id.lin_new_live).performClick();
        assertTrue(TestSession.waitFor(() -> liveForm() != null));
        Dialog form = liveForm();
        ((EditText) form.findViewById(R.id.aet_title)).setText("   ");
        form.findViewById(R.id.txt_live).performClick();

        assertEquals(activity.getString(R.string.enter_live_stream_title), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        // Refused before any request, so the Google server has recorded no broadcast.
        assertTrue(google.broadcasts().isEmpty());
    }

    @Test
    public void noSecondStreamStartsWhileOneIsLive() throws Exception {
        // The session's server announces a stream as already live. Together with the
        // default-experience preference and flag "1", this must make the new-live button show a
        // message instead of the form.
        session.server.operatorEvent(null, "live-stream-start", "{\"id\":701,\"experience\":\"1\"}");
        AppSharedPreferences.getInstance().putBoolean(session.app, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP, true);
        LiveStreamActivity activity = open("1");
        activity.findViewById(R.id.lin_new_live).performClick();

        String alreadyLive = activity.getString(R.string.live_streaming_is_child_live_message);
        assertTrue(TestSession.waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && alreadyLive.contentEquals(message.getText());
        }));
        // The message dialog is now the latest one, and the form never appeared.
        assertTrue(liveForm() == null);
    }
}
