package ul.media.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ScrollView;
import android.widget.VideoView;

import com.belredex.allysian.data.repository.CDNRepository;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import ul.media.video.helpers.OnCompleteListener;

/**
 * Inline video players for post screens. Each view shows the thumbnail with a play button until it
 * is pressed, then plays in place; its full-screen button continues in VideoFullScreenActivity,
 * which answers request REQUEST_FULL_SCREEN with the extras "video_url" (the file name the view was
 * made with), "video_position" and "video_complete". The screen hands those back to resumePlay or
 * treats the video as complete.
 */
public class VideoHelper {

    public static final int REQUEST_FULL_SCREEN = 99;

    private static VideoHelper instance;

    private final Context context;
    private final Map<String, Player> players = new HashMap<>();
    private int count;

    private VideoHelper(Context context) {
        this.context = context;
    }

    /** The helper for context; a call with another context starts a new set of players. */
    public static synchronized VideoHelper getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new VideoHelper(context);
        }
        return instance;
    }

    /**
     * A player for the video fileName. A fileName with a scheme is the video's address and filePath
     * its thumbnail; otherwise the video is filePath + fileName on the tenant's CDN.
     */
    public View getVideoView(String fileName, String filePath, ScrollView scrollView, OnCompleteListener listener) {
        boolean absolute = fileName != null && Uri.parse(fileName).getScheme() != null;
        Player player = new Player(count++, fileName, absolute ? fileName : resolve(filePath, fileName));

        FrameLayout frame = new FrameLayout(context);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        frame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 9 / 16));
        frame.setBackgroundColor(Color.BLACK);

        player.video = new VideoView(context);
        frame.addView(player.video, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player.video.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onVideoComplete(player.index, player.fileName);
            }
        });

        player.thumbnail = new ImageView(context);
        player.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(player.thumbnail, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (absolute && !TextUtils.isEmpty(filePath)) {
            Glide.with(context).load(filePath).into(player.thumbnail);
        }

        player.playButton = new ImageButton(context);
        player.playButton.setImageResource(android.R.drawable.ic_media_play);
        player.playButton.setOnClickListener(v -> player.play(0));
        frame.addView(player.playButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageButton fullScreen = new ImageButton(context);
        fullScreen.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreen.setOnClickListener(v -> openFullScreen(player));
        frame.addView(fullScreen, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        player.frame = frame;
        if (fileName != null) {
            players.put(fileName, player);
        }
        return frame;
    }

    /**
     * Continues the video made with file name url at position (ms) in its inline player and
     * scrolls it into view. An unknown url is ignored.
     */
    public void resumePlay(String url, int position, ScrollView scrollView) {
        Player player = players.get(url);
        if (player == null) {
            return;
        }
        player.play(position);
        if (scrollView != null) {
            scrollView.post(() -> scrollView.smoothScrollTo(0, player.frame.getTop()));
        }
    }

    private void openFullScreen(Player player) {
        if (!(context instanceof Activity)) {
            return;
        }
        int position = player.loaded ? player.video.getCurrentPosition() : 0;
        player.video.pause();
        Intent intent = new Intent(context, VideoFullScreenActivity.class)
                .putExtra(VideoFullScreenActivity.EXTRA_SOURCE, player.url)
                .putExtra(VideoFullScreenActivity.EXTRA_KEY, player.fileName)
                .putExtra(VideoFullScreenActivity.EXTRA_POSITION, position);
        ((Activity) context).startActivityForResult(intent, REQUEST_FULL_SCREEN);
    }

    private static String resolve(String filePath, String fileName) {
        String path = (filePath == null ? "" : filePath) + (fileName == null ? "" : fileName);
        String cdn = CDNRepository.getInstance().getCDNurl();
        return Uri.parse(path).getScheme() != null || cdn == null ? path : cdn + path;
    }

    private class Player {
        final int index;
        final String fileName;
        final String url;
        FrameLayout frame;
        VideoView video;
        ImageView thumbnail;
        ImageButton playButton;
        boolean loaded;

        Player(int index, String fileName, String url) {
            this.index = index;
            this.fileName = fileName;
            this.url = url;
        }

        void play(int position) {
            thumbnail.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            if (!loaded) {
                MediaController controller = new MediaController(context);
                controller.setAnchorView(video);
                video.setMediaController(controller);
                video.setVideoURI(Uri.parse(url));
                loaded = true;
            }
            video.seekTo(position);
            video.start();
        }
    }
}
