/*
 * Plays a channel post's audio through a real AudioPlayerService that Robolectric binds for every
 * `bindService` call. `playFromPost` opens the post, taps its full-screen button and builds
 * AudioFullScreenActivity from the intent the post started. The tests then drive play/pause, speed
 * and the return to the post's mini player, all through the static `audioServiceObject`. That
 * static field and the hidden-player flag on BaseActivity outlive an activity, so they are reset
 * after each test. The main looper is paused, so the post restart and playback completion need
 * explicit idling.
 */
package com.belredex.allysian.presentation.audioplayer;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.services.audio.AudioPlayerService;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audio of a channel post played full screen, then from the mini player on the
 * post, and reported complete once played to its end. The media player fetches the stand-in's
 * seeded file (1.3 s).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AudioFullScreenActivityTest {
    private TestSession session;
    private ActivityController<ChannelPostDetailsActivity> post;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
        // One real service instance is set up here, and its binder is returned to any
        // `bindService` aimed at AudioPlayerService.
        AudioPlayerService service = Robolectric.setupService(AudioPlayerService.class);
        shadowOf(session.app).setComponentNameAndServiceForBindService(
                new ComponentName(session.app, AudioPlayerService.class), service.onBind(new Intent()));
    }

    @After
    public void stop() {
        // Static state that later tests would otherwise see as an audio still loaded or a player
        // still hidden.
        AudioFullScreenActivity.audioServiceObject = null;
        BaseActivity.setIsHideAudioPlayer(false);
        session.close();
    }

    /**
     * Depth-first search for the first ImageButton whose drawable was created from
     * `android.R.drawable.ic_menu_zoom`. It returns null when none exists yet, which is what
     * `waitFor` polls on.
     */
    private static View fullScreenButton(View view) {
        if (view instanceof ImageButton && ((ImageButton) view).getDrawable() != null
                && shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId() == android.R.drawable.ic_menu_zoom) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = fullScreenButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int icon(View button) {
        // Resource id of the button's background, which is where these buttons show their current
        // state.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /** Opens the audio post, then its audio full screen (the post stays below), until it plays. */
    private ActivityController<AudioFullScreenActivity> playFromPost() throws Exception {
        post = Robolectric.buildActivity(ChannelPostDetailsActivity.class, new Intent().putExtra("channel_id", "11")
                .putExtra("post_id", "405").putExtra("channel_title", "Sales tips")).setup();
        View decor = post.get().getWindow().getDecorView();
        // The full-screen button exists only once the post has loaded its audio, so its appearance
        // is polled.
        assertTrue(TestSession.waitFor(() -> fullScreenButton(decor) != null));
        fullScreenButton(decor).performClick();
        Intent open = shadowOf(post.get()).getNextStartedActivity();
        // The post is paused and stopped as it would be under the new screen, but not destroyed,
        // so the later test can restart it.
        post.pause().stop();
        ActivityController<AudioFullScreenActivity> player = Robolectric.buildActivity(AudioFullScreenActivity.class, open).setup();
        // Returns once the service reports playing, so every test starts from an audio in
        // progress.
        assertTrue(TestSession.waitFor(() -> AudioFullScreenActivity.audioServiceObject != null
                && AudioFullScreenActivity.audioServiceObject.isAudioPlaying()));
        return player;
    }

    @Test
    public void theAudioPlaysFullScreenChangesSpeedAndPauses() throws Exception {
        AudioFullScreenActivity player = playFromPost().get();
        assertEquals("The five-minute pitch", ((TextView) player.findViewById(R.id.audioTitle)).getText().toString());
        ImageButton playPause = player.findViewById(R.id.playfsBtn);
        assertEquals(R.drawable.icn_audioplayer_pause, icon(playPause));
        player.findViewById(R.id.slowBtn).performClick();
        // One tap on the speed button moves to 2× both in its icon and in the service's speed.
        assertEquals(R.drawable.icn_audioplayer_fs_2_xspeed, icon(player.findViewById(R.id.slowBtn)));
        assertEquals(2f, AudioFullScreenActivity.audioServiceObject.getCurrentAudioSpeed(), 0f);

        playPause.performClick();
        assertEquals(R.drawable.icn_audioplayer_play, icon(playPause));
        assertFalse(AudioFullScreenActivity.audioServiceObject.isAudioPlaying());
    }

    @Test
    public void backOnThePostTheMiniPlayerShowsTheAudioAndPausesIt() throws Exception {
        ActivityController<AudioFullScreenActivity> player = playFromPost();
        player.get().findViewById(R.id.goBack).performClick();
        // The full-screen screen is taken through to destroy before the post comes back, so only
        // the post's mini player is left.
        player.pause().stop().destroy();
        post.restart().resume();
        // Runs what the post's restart posted to the paused looper, such as showing and filling
        // the bottom card.
        shadowOf(Looper.getMainLooper()).idle();

        View card = post.get().findViewById(R.id.playerbottom);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("The five-minute pitch", ((TextView) card.findViewById(R.id.titleBttm)).getText().toString());
        // The card's button pauses the same service that the full-screen screen used.
        card.findViewById(R.id.playBtnBttm).performClick();
        assertFalse(AudioFullScreenActivity.audioServiceObject.isAudioPlaying());
    }

    @Test
    public void audioPlayedToItsEndIsCompletedOnTheServer() throws Exception {
        playFromPost();
        // Four seconds of looper time outlast the 1.3 s audio, so its completion handler runs and
        // reports to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The post's `completed` flag is read back from the server until it turns true.
        assertTrue(TestSession.waitFor(() -> session.api().getChannelPostDetails(11, 405).toBlocking().first().completed));
    }
}
