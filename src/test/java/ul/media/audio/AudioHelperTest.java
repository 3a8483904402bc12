/*
 * Checks that AudioHelper plays a model's relative audio path from the CDN base URL and, when
 * playback ends, posts one EventAudioPlayerUpdateButton on EventBus carrying that same model. The
 * test subscribes itself to EventBus and has Robolectric's ShadowMediaPlayer stand for a 2-second
 * file. It then clicks the player row's first child and advances the main looper past the end.
 */
package ul.media.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {

    /**
     * Events received by onCompleted; JUnit makes a new test instance per test method, so each
     * test starts with an empty list.
     */
    private final List<EventAudioPlayerUpdateButton> completed = new ArrayList<>();

    @Subscribe
    public void onCompleted(EventAudioPlayerUpdateButton event) {
        completed.add(event);
    }

    @After
    public void tearDown() {
        // The default EventBus and AudioHelper's singleton outlive a test, so both are reset here
        // before the next one.
        EventBus.getDefault().unregister(this);
        AudioHelper.getInstance().destroyAll();
    }

    @Test
    public void audioPlayedToTheEndIsReportedComplete() {
        CDNRepository.getInstance().setCDNurl("http://127.0.0.1:8089/cdn/");
        // The source is the CDN base URL joined with the model's audioPath; MediaInfo gives a 2000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8089/cdn/posts/7/talk.mp3"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        EventBus.getDefault().register(this);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioModel model = new AudioModel();
        model.audioPath = "posts/7/talk.mp3";
        model.contentId = "c1";

        ViewGroup row = (ViewGroup) AudioHelper.getInstance().addAudio(0, activity, model, "#007aff", m -> { });
        row.getChildAt(0).performClick();
        // Three seconds of main-looper time cover the 2000 ms track, so the completion has run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, completed.size());
        assertSame(model, completed.get(0).getAudioModel());
    }
}
