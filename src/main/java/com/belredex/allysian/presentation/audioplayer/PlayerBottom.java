/*
 * Shows a bottom mini player for the audio service: title, subtitle, background image and a
 * progress-only seek bar. The first title, subtitle and image values are read from the
 * "Audioplayer_preferences" SharedPreferences. After that, the fragment registers as an
 * AudioObserver with AudioPlayerService and receives progress, metadata and state codes. The play
 * button goes through the static AudioFullScreenActivity.audioServiceObject. Tapping the bar opens
 * the full-screen player and unregisters this observer. Close hides the card, stops the service
 * and clears that static reference. Every tinted drawable uses AudioFullScreenActivity.colorWL.
 */
package com.belredex.allysian.presentation.audioplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.services.audio.AudioPlayerService;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.utils.AWSUtils;

public class PlayerBottom extends BaseFragment implements AudioObserver {

    /**
     * Read from preferences in onCreate, then replaced whenever dataAudio is called.
     */
    private String audioTitle;
    private String audioSubtitle;
    /**
     * bg_path and bg_name are read once here and used only by the image load in onViewCreated.
     */
    private String bg_path;
    private String bg_name;



    @BindView(R.id.closeBtnPlay)
    ImageButton closeBtnPlay;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.playBtnBttm)
    ImageButton playerBttm;
    @BindView(R.id.titleBttm)
    TextView titleBottom;
    @BindView(R.id.subtitleBttm)
    TextView subtitleBottom;
    @BindView(R.id.bgPlayer)
    ImageView bgPlayer;
    @BindView(R.id.BottomTime)
    SeekBar seekBarBottom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player_bottom;
    }

    private void startObserver() {
        AudioPlayerService.register(this);
    }

    private void stopObserver(){
        AudioPlayerService.unRegister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These key names have to match the ones used by whatever writes these preferences.
        SharedPreferences audioPlayerBottom = getActivity().getSharedPreferences("Audioplayer_preferences", Context.MODE_PRIVATE);
        audioTitle = audioPlayerBottom.getString("title_post", null);
        audioSubtitle = audioPlayerBottom.getString("subtitle_post", null);
        bg_path = audioPlayerBottom.getString("img_path", null);
        bg_name = audioPlayerBottom.getString("img_name", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Log.d(">>>>>", "fragment Created");

        closeBtnPlay.setOnClickListener(closeAudioBttm);
        playerBttm.setOnClickListener(playActionBttm);
        relativeLayout.setOnClickListener(openMediaPlayer);
        // colorWL must hold a string that Color.parseColor accepts, such as "#FF8800"; otherwise
        // each of these calls throws.
        closeBtnPlay.getBackground().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL), PorterDuff.Mode.SRC_ATOP);
        seekBarBottom.getThumb().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL), PorterDuff.Mode.SRC_ATOP);
        seekBarBottom.getProgressDrawable().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL),PorterDuff.Mode.SRC_ATOP);
        playerBttm.getBackground().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL), PorterDuff.Mode.SRC_ATOP);
        startObserver();
        super.onViewCreated(view, savedInstanceState);

        titleBottom.setText(audioTitle);
        subtitleBottom.setText(audioSubtitle);
        // mutate gives this seek bar its own thumb drawable, so alpha 0 hides only this thumb and
        // not others that share the drawable.
        seekBarBottom.getThumb().mutate().setAlpha(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without the split track, API 21+ leaves a gap in the track around the hidden thumb.
            seekBarBottom.setSplitTrack(false);
        }

        AWSUtils.displayImage(getActivity(), bgPlayer, null, bg_path, bg_name);

        // The seek bar only displays progress; touches are swallowed
        seekBarBottom.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The icon is synced from the service because state changes made while the full-screen
        // player was open never reached this fragment. openMediaPlayer unregisters the fragment,
        // so it is registered again here.
        if (AudioFullScreenActivity.audioServiceObject != null){
            playerBttm.setBackgroundResource(!AudioFullScreenActivity.audioServiceObject.isAudioPlaying() ? R.drawable.icn_audioplayer_play : R.drawable.icn_audioplayer_pause);
            playerBttm.getBackground().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL),PorterDuff.Mode.SRC_ATOP);
            stopObserver();
            startObserver();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the service from calling back into a destroyed fragment.
        stopObserver();
        super.onDestroy();
    }

    private View.OnClickListener closeAudioBttm = v -> {

        // The card with id playerbottom lives in the hosting activity's layout, not in this
        // fragment's view.
        CardView cardView = getActivity().findViewById(R.id.playerbottom);
        cardView.setVisibility(View.GONE);
        AudioPlayerService.unRegister(this);
        // A service object must exist at this point. After it is stopped and the reference is
        // cleared, onResume skips the icon sync until a new one is set.
        AudioFullScreenActivity.audioServiceObject.stopSelf();
        AudioFullScreenActivity.audioServiceObject = null;
        BaseActivity.setIsHideAudioPlayer(false);
    };

    private View.OnClickListener openMediaPlayer = v -> {
        startActivity(AudioFullScreenActivity.buildIntent(getActivity(), null));
        // The full-screen player slides in from the bottom and the current screen has no exit
        // animation.
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, 0);
        stopObserver();
    };

    private View.OnClickListener playActionBttm = v -> {
        // Requires AudioFullScreenActivity.audioServiceObject to be set; the icon changes later
        // through onStateChanged.
        AudioFullScreenActivity.audioServiceObject.playOrPauseAudioPlayer();
    };

    @Override
    public void onChangeProgress(int durationTime, int positionTime) {

        // Views are null once unbound. Progress uses the same units as durationTime, so a duration
        // of 200000 with a position of 50000 fills a quarter of the bar.
        if (seekBarBottom != null) {
            seekBarBottom.setMax(durationTime);
            seekBarBottom.setProgress(positionTime);
        }
    }

    @Override
    public void dataAudio(String audioTitle, String audioSubtitle, String thumb_path, String thumb_name) {
        this.audioTitle = audioTitle;
        this.audioSubtitle = audioSubtitle;
        // The fields are updated even with no views, so a later onViewCreated still shows the
        // latest text.
        if (titleBottom != null) {
            titleBottom.setText(audioTitle);
            subtitleBottom.setText(audioSubtitle);
        }
    }

    @Override
    public void onStateChanged(int state) {

        // Null once the views have been unbound.
        if (playerBttm == null){
            return;
        }

        // 1 = playing, 2 = paused, 3 = audio ended
        switch (state){
            case 1:
                playerBttm.setBackgroundResource(R.drawable.icn_audioplayer_pause);
                playerBttm.getBackground().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL),PorterDuff.Mode.SRC_ATOP);
                break;
            case 2:
                playerBttm.setBackgroundResource(R.drawable.icn_audioplayer_play);
                playerBttm.getBackground().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL),PorterDuff.Mode.SRC_ATOP);
                break;
            case 3:
                // On completion the play icon is shown only when repeat is off; with repeat on,
                // the current icon is left as it is.
                if (!AudioFullScreenActivity.audioServiceObject.statusRepeatAudio()){
                    playerBttm.setBackgroundResource(R.drawable.icn_audioplayer_play);
                    playerBttm.getBackground().setColorFilter(Color.parseColor(AudioFullScreenActivity.colorWL),PorterDuff.Mode.SRC_ATOP);
                }

                break;
        }
    }

}
