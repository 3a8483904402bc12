/*
 * Checks the full-screen round trip of VideoHelper's player. Clicking the player's last child
 * starts VideoFullScreenActivity for REQUEST_FULL_SCREEN, with the CDN base URL joined to the
 * folder and file name. Backing out of that activity returns RESULT_OK with the bare file name and
 * a false video_complete.
 */
package ul.media.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belredex.allysian.data.repository.CDNRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoHelperTest {

    @Test
    public void fullScreenPlaysTheCdnVideoAndAnswersWithItsFileName() {
        CDNRepository.getInstance().setCDNurl("http://127.0.0.1:8089/cdn/");
        Activity post = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup player = (ViewGroup) VideoHelper.getInstance(post)
                .getVideoView("intro.mp4", "posts/7/", new ScrollView(post), (index, name) -> { });

        player.getChildAt(player.getChildCount() - 1).performClick();

        ShadowActivity.IntentForResult started = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(VideoHelper.REQUEST_FULL_SCREEN, started.requestCode);
        assertEquals("http://127.0.0.1:8089/cdn/posts/7/intro.mp4", started.intent.getStringExtra("video_source"));

        // Robolectric only records startActivityForResult, so the full-screen activity is built
        // here from the captured intent.
        Activity fullScreen = Robolectric.buildActivity(VideoFullScreenActivity.class, started.intent).setup().get();
        fullScreen.onBackPressed();
        Intent answer = shadowOf(fullScreen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(fullScreen).getResultCode());
        assertEquals("intro.mp4", answer.getStringExtra("video_url"));
        // The default is true, so this passes only when video_complete is present and false.
        assertFalse(answer.getBooleanExtra("video_complete", true));
    }
}
