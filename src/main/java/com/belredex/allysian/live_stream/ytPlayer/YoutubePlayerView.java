/*
 * Wraps the android-youtube-player view, built on the first initializeWithUrl and added to fill
 * this frame. The video id, params and listener live in fields that the library callbacks read, so
 * start() applies whatever values are current once the player reports ready, and again on each
 * later call after that. Library callbacks are turned into strings or STATE values for the
 * YouTubeListener, and the mute state is held here so it survives until a player exists.
 */
package com.belredex.allysian.live_stream.ytPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belredex.allysian.live_stream.ytPlayer.model.YTParams;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Inline YouTube player of a feed card. The served android-youtube-player plays the video; this
 * view keeps the mute state the card's controls read and reports the player's events to one
 * YouTubeListener.
 */
public class YoutubePlayerView extends FrameLayout {

    /**
     * Names must match the library's PlayerState names, because onStateChange maps them with
     * valueOf, which throws for a name not listed here.
     */
    public enum STATE {UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED}

    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        void onPlaybackQualityChange(String quality);

        void onPlaybackRateChange(String rate);

        void onError(String error);

        void onApiChange(String event);

        void onCurrentSecond(double second);

        void onDuration(double duration);

        void logs(String log);

        void isMuteState(String state);
    }

    private YouTubePlayerView playerView;
    /**
     * Null until the library's onReady; every control method checks it, so calls made earlier
     * change nothing on the player.
     */
    private YouTubePlayer player;
    /**
     * The callbacks read this field rather than capturing a parameter, so a later
     * initializeWithUrl redirects all events to the new listener.
     */
    private YouTubeListener listener;
    private YTParams params;
    private String videoId;
    private boolean muted;

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the video (cued, or playing when autoplay is 1) once the player is ready; a later call
     * switches the same player to the new video and listener.
     */
    public void initializeWithUrl(String videoId, YTParams params, YouTubeListener listener) {
        this.videoId = videoId;
        this.params = params;
        this.listener = listener;
        // Only 1 mutes; any other value starts unmuted.
        this.muted = params.getMute() == 1;
        if (playerView == null) {
            playerView = new YouTubePlayerView(getContext());
            addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    player = youTubePlayer;
                    start();
                }

                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    YoutubePlayerView.this.listener.onStateChange(STATE.valueOf(state.name()));
                }

                @Override
                public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality quality) {
                    YoutubePlayerView.this.listener.onPlaybackQualityChange(quality.name());
                }

                @Override
                public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate rate) {
                    YoutubePlayerView.this.listener.onPlaybackRateChange(rate.name());
                }

                @Override
                public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                    YoutubePlayerView.this.listener.onError(error.name());
                }

                @Override
                public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
                    YoutubePlayerView.this.listener.onApiChange("onApiChange");
                }

                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    YoutubePlayerView.this.listener.onCurrentSecond(second);
                }

                @Override
                public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                    YoutubePlayerView.this.listener.onDuration(duration);
                }
            });
        } else if (player != null) {
            start();
        }
    }

    private void start() {
        // Requires a ready player and a prior initializeWithUrl; the stored mute flag is applied
        // first, so a muteVideo made before readiness still takes effect.
        if (muted) player.mute(); else player.unMute();
        player.setVolume(params.getVolume());
        if (params.getAutoplay() == 1) {
            // Autoplay 1 loads and plays from second 0; anything else only cues the video.
            player.loadVideo(videoId, 0);
        } else {
            player.cueVideo(videoId, 0);
        }
        // Reported after the video is loaded or cued, on every start, not just the first.
        listener.onReady();
    }

    /**
     * Adds a listener to the underlying player; a view whose player initializeWithUrl has not built
     * yet has none to add it to.
     */
    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        // Before the first initializeWithUrl the listener is dropped, not queued.
        if (playerView != null) playerView.addYouTubePlayerListener(listener);
    }

    public boolean isMuted() {
        return muted;
    }

    public void muteVideo() {
        muted = true;
        if (player != null) player.mute();
        // Without a listener the state changes silently.
        if (listener != null) listener.isMuteState("mute");
    }

    public void unmuteVideo() {
        muted = false;
        if (player != null) player.unMute();
        if (listener != null) listener.isMuteState("unmute");
    }

    public void play() {
        if (player != null) player.play();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    /**
     * 16:9 of the screen's width.
     */
    public void setAutoPlayerHeight(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (getLayoutParams() != null) {
            // Integer math: a width of 1080 gives 1080 * 9 / 16 = 607 pixels; with no layout
            // params yet, nothing changes.
            getLayoutParams().height = width * 9 / 16;
            requestLayout();
        }
    }
}
