/*
 * Screen that shows the title of the FetchLiveStreamResponse passed under "live_stream_data". When
 * that response has a video id, the YouTube video is loaded once the player is ready. Without an
 * id, the player is hidden and a no-video text is shown instead. The close button finishes the
 * screen, and the player is released when the screen is destroyed.
 */
package com.belredex.allysian.live_stream;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.ui.base.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * The latest video of the experience, shown to users while nothing is live. It is cued, so it
 * plays when the user starts it.
 */
public class MostRecentVideoActivity extends BaseActivity {

    @BindView(R.id.imgCross)
    AppCompatImageView imgCross;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayer;
    @BindView(R.id.txt_novideo)
    AppCompatTextView txtNovideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most_recent_video);
        // The extra is required, since a missing one leaves video null and the next line throws.
        FetchLiveStreamResponse video = (FetchLiveStreamResponse) getIntent().getSerializableExtra("live_stream_data");
        txtTitle.setText(video.getTitle());
        // Both a null and an empty id count as no video here.
        if (TextUtils.isEmpty(video.getVideoId())) {
            youtubePlayer.setVisibility(View.GONE);
            txtNovideo.setVisibility(View.VISIBLE);
        } else {
            youtubePlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Cueing has to wait for onReady, the point at which the player first accepts
                    // commands. Position 0 starts the video from its beginning.
                    youTubePlayer.cueVideo(video.getVideoId(), 0);
                }
            });
        }
    }

    @OnClick(R.id.imgCross)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so that its web view and listeners are
        // freed with the screen.
        youtubePlayer.release();
        super.onDestroy();
    }
}
