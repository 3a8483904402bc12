/*
 * Builds a black full-screen VideoView and starts it at the position given in the intent. It
 * reports back through setResult whether the video ran to its end or was left with back.
 * finishWith is the one exit path for both cases.
 */
package ul.media.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video of VideoHelper full screen from the position it was at, and hands back
 * "video_url" (the key VideoHelper gave), "video_position" and "video_complete" when the video ends
 * or the user goes back.
 */
public class VideoFullScreenActivity extends Activity {

    /**
     * The source is the address that is played; the key is only echoed back, so the caller can
     * find its inline player.
     */
    static final String EXTRA_SOURCE = "video_source";
    static final String EXTRA_KEY = "video_url";
    static final String EXTRA_POSITION = "video_position";
    static final String EXTRA_COMPLETE = "video_complete";

    private VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        // Reaching the end reports complete as true, while back reports false.
        video.setOnCompletionListener(mp -> finishWith(true));
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        // Without a source nothing loads, but back still returns the key and the current position.
        if (source != null) {
            video.setVideoURI(Uri.parse(source));
            video.seekTo(getIntent().getIntExtra(EXTRA_POSITION, 0));
            video.start();
        }
    }

    @Override
    public void onBackPressed() {
        finishWith(false);
    }

    private void finishWith(boolean complete) {
        String key = getIntent().getStringExtra(EXTRA_KEY);
        // A null key is returned as an empty string, so the result always carries that extra.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_KEY, key == null ? "" : key)
                .putExtra(EXTRA_POSITION, video.getCurrentPosition())
                .putExtra(EXTRA_COMPLETE, complete));
        finish();
    }
}
