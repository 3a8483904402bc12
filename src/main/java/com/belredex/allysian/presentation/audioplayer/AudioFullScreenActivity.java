/*
 * Shows a full-screen player for one audio item and drives playback through AudioPlayerService.
 * The item comes from the launch intent and is saved field by field to the
 * "Audioplayer_preferences" file; when the intent has no extras, it is rebuilt from those saved
 * fields. The service is started in onCreate and bound in onStart. Once connected, the service
 * receives the item and this screen registers as its observer, so progress and state callbacks
 * update the seek bar, time labels and play icon. onStop unbinds and unregisters, and every
 * control calls the service through the static audioServiceObject.
 */
package com.belredex.allysian.presentation.audioplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.services.audio.AudioPlayerService;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.AWSUtils;

import java.util.concurrent.TimeUnit;

import ul.media.audio.AudioModel;

public class AudioFullScreenActivity extends BaseActivity implements AudioObserver {

    //banner id image
    @BindView(R.id.goBack)
    ImageView goBackbtn;
    @BindView(R.id.postImg)
    ImageView imgPost;
    @BindView(R.id.postImg2)
    ImageView imgPost2;

    //banner content
    @BindView(R.id.hyperlink)
    TextView hyperLink;

    @BindView(R.id.audioTitle)
    TextView titleAudio;

    @BindView(R.id.audioSubtitle)
    TextView subtitleAudio;

    //time layout
    @BindView(R.id.endTime)
    TextView endTimeTV;
    @BindView(R.id.startTime)
    TextView startTimeTV;
    @BindView(R.id.timeBar)
    SeekBar seekBar;
    //menu bar
    @BindView(R.id.playfsBtn)
    ImageButton playPause;
    @BindView(R.id.repeatBtn)
    ImageButton repeatBtn;
    @BindView(R.id.slowBtn)
    ImageButton slowBtn;
    /**
     * The binder is cast to AudioPlayerService.LocalBinder, so the service must run in this
     * process. setAudioData runs before startObserver, so the service has the item before this
     * screen starts receiving its callbacks.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Log.d(">>>>>","Service starts");
            audioServiceObject = ((AudioPlayerService.LocalBinder) binder).getService();
            if (audioServiceObject != null) {
                audioServiceObject.setAudioData(audioModel);
                startObserver();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Log.d(">>>>>","Service end");
            // onResume checks this for null before reading the play state.
            audioServiceObject = null;
        }
    };
    private Intent audioServiceIntent;
    /**
     * Read once when the class is initialized, so every instance uses the same tint until the
     * process restarts; it must be a string Color.parseColor accepts, such as "#RRGGBB".
     */
    public static String colorWL = whiteLabelSettingPresenter.colorMain();
    private AudioModel audioModel;
    private static final String BUNDLE_AUDIO_DATA = "audio_data";
    /**
     * A null model leaves the extra out; an intent with no extras at all makes onCreate restore
     * the last saved item.
     */
    public static Intent buildIntent(Context context, AudioModel audioModel) {
        Intent intent = new Intent(context, AudioFullScreenActivity.class);
        if (null != audioModel) {
            intent.putExtra(BUNDLE_AUDIO_DATA, audioModel);
        }
        return intent;
    }

    /**
     * Static, so it is shared by every instance; it is set and cleared by mConnection.
     */
    public static AudioPlayerService audioServiceObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_view_fullscreen);
        // Slides in from the bottom; onPause and onStop set the matching slide-out animation.
        overridePendingTransition(R.anim.slide_in_bottom, 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            audioModel = extras.getParcelable(BUNDLE_AUDIO_DATA);

            // Keys written here must match the ones read in the else branch, which restores the
            // item when the screen is reopened without extras.
            SharedPreferences savepreferences = getSharedPreferences("Audioplayer_preferences",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = savepreferences.edit();
            editor.putString("title_post", audioModel.titlePost);
            editor.putString("subtitle_post", audioModel.subtitlePost);
            editor.putString("img_path", audioModel.imgPath);
            editor.putString("img_name", audioModel.imgName);
            editor.putString("audio_path", audioModel.audioPath);
            editor.putString("contentId", audioModel.contentId);
            editor.putString("postId", audioModel.postId);
            editor.putString("hyperlink_title", audioModel.hyperLinkTitle);
            editor.putBoolean("completed", audioModel.completed);
            editor.apply();
        } else {
            audioModel = new AudioModel();
            SharedPreferences preferences = getSharedPreferences("Audioplayer_preferences",
                    MODE_PRIVATE);
            // Missing image, title and audio fields come back as null, the link title and ids as
            // an empty string, and completed as false.
            audioModel.imgPath = preferences.getString("img_path", null);
            audioModel.imgName = preferences.getString("img_name", null);
            audioModel.titlePost = preferences.getString("title_post", null);
            audioModel.subtitlePost = preferences.getString("subtitle_post", null);
            audioModel.audioPath = preferences.getString("audio_path", null);
            audioModel.hyperLinkTitle = preferences.getString("hyperlink_title", "");
            audioModel.contentId = preferences.getString("contentId", "");
            audioModel.postId = preferences.getString("postId", "");
            audioModel.completed = preferences.getBoolean("completed", false);
        }

        AWSUtils.displayImage(this, imgPost, audioModel.imgPath, audioModel.imgName);
        AWSUtils.displayImageWithBlur(this, imgPost2, null, audioModel.imgPath, audioModel.imgName);

        titleAudio.setText(audioModel.titlePost);
        subtitleAudio.setText(audioModel.subtitlePost);
        hyperLink.setText(audioModel.hyperLinkTitle);

        // Both the back button and the link title close the screen and set isHideAudioPlayer.
        goBackbtn.setOnClickListener(v -> {
            onBackPressed();
            isHideAudioPlayer = true;
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The flag is false for the setProgress calls made in onChangeProgress, so the
                // service's own progress updates are not sent back to it as seeks; only user drags
                // seek.
                if (b) {
                    audioServiceObject.seekBar(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Below Android M the speed control is hidden, and its listener returns early there as
        // well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            slowBtn.setVisibility(View.GONE);
        }
        hyperLink.setOnClickListener(v -> {
            onBackPressed();
            isHideAudioPlayer = true;
        });
        repeatBtn.setOnClickListener(getRepeatActionListener());
        slowBtn.setOnClickListener(getSpeedClickListener());
        playPause.setOnClickListener(getPlayPauseClickListener());
        audioServiceIntent = new Intent(getApplicationContext(), AudioPlayerService.class);
        // Starting the service, not only binding to it, keeps it running after onStop unbinds.
        startService(audioServiceIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unbindService in onStop; BIND_AUTO_CREATE creates the service if it is not
        // running.
        bindService(audioServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
        isHideAudioPlayer = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(mConnection);
        // Unregistering stops progress and state callbacks from reaching this screen while it is
        // not visible.
        stopObserver();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding is asynchronous, so on the first start the service may not be connected yet and
        // the icon is not set here.
        if (audioServiceObject != null) {
            playPause.setBackgroundResource(!audioServiceObject.isAudioPlaying() ?
                    R.drawable.icn_audioplayer_play
                    : R.drawable.icn_audioplayer_pause);
            playPause.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void startObserver() {
        AudioPlayerService.register(this);
    }

    private void stopObserver() {
        AudioPlayerService.unRegister(this);
    }


    @Override
    public void dataAudio(String title, String subtitle, String imagePath, String audioPath) {

    }

    @Override
    public void onChangeProgress(int duration, int currentPos) {
        if (seekBar != null) {
            seekBar.setMax(duration);
            seekBar.setProgress(currentPos);
        }
        // Both values are in milliseconds. The labels update only when neither value is zero, so
        // they keep their previous text at position 0. Example: duration 185000 and position 62000
        // give 123000 remaining, shown as "02:03" at the end and "01:02" at the start.
        if (duration != 0 && currentPos != 0){
            double currentValue = duration - currentPos;
            // A position past the duration makes the remainder negative and skips both labels.
            if (currentValue >= 0 && endTimeTV != null && startTimeTV != null) {
                String endTime = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes((long) currentValue),
                        TimeUnit.MILLISECONDS.toSeconds((long) currentValue) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes((long) currentValue))
                );
                endTimeTV.setText(endTime);
    
                String startTime = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes((long) currentPos),
                        TimeUnit.MILLISECONDS.toSeconds((long) currentPos) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes((long) currentPos))
                );
                startTimeTV.setText(startTime);
            }
        }

    }

    @Override
    public void onStateChanged(int state) {
        // Each branch reapplies the colorWL tint, because setBackgroundResource installs a new
        // drawable without it.
        switch (state) {
            case 2: // paused
                playPause.setBackgroundResource(R.drawable.icn_audioplayer_play);
                playPause.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
                break;
            case 1: // playing
                playPause.setBackgroundResource(R.drawable.icn_audioplayer_pause);
                playPause.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
                break;
            case 3: // ended
                // When repeat is on, the ended state leaves the icon unchanged.
                if (!audioServiceObject.statusRepeatAudio()) {
                    playPause.setBackgroundResource(R.drawable.icn_audioplayer_play);
                    playPause.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
                }
                break;
            default:
                break;
        }
    }

    private View.OnClickListener getSpeedClickListener() {
        return (v) -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // Toggles between 1x and 2x: exactly 1f moves to 2x, and any other speed returns to
            // 1x. The icon shows the speed being set.
            if (audioServiceObject.getCurrentAudioSpeed() == 1f) {
                slowBtn.setBackgroundResource(R.drawable.icn_audioplayer_fs_2_xspeed);
                slowBtn.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
                audioServiceObject.changeAudioSpeed(2f);
                return;
            } else {
                slowBtn.setBackgroundResource(R.drawable.icnaudioplayerfs1xspeed);
                slowBtn.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
                audioServiceObject.changeAudioSpeed(1f);
                return;
            }
        };
    }

    private View.OnClickListener getRepeatActionListener() {
        return (v) -> {
            // The repeat status is read before repeatAudioPlayer is called. So when repeat is
            // currently on, the inactive icon is shown, and the active icon is shown otherwise.
            if (audioServiceObject.statusRepeatAudio()) {
                audioServiceObject.repeatAudioPlayer();
                repeatBtn.setBackgroundResource(R.drawable.icn_audioplayer_fs_repeat);
                repeatBtn.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
            } else {
                repeatBtn.setBackgroundResource(R.drawable.icn_audioplayer_fs_repeat_active_copy);
                repeatBtn.getBackground().setColorFilter(Color.parseColor(colorWL), PorterDuff.Mode.SRC_ATOP);
                audioServiceObject.repeatAudioPlayer();
            }
        };
    }

    private View.OnClickListener getPlayPauseClickListener() {
        return (v) -> {
            // The play icon is not changed here; it follows the state reported back through
            // onStateChanged.
            audioServiceObject.playOrPauseAudioPlayer();
        };
    }

}
