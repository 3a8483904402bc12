/*
 * Plays one audio file at a time through a single Android MediaPlayer. The constructor and
 * playAudioWithPath both reset the player, set the new path and start asynchronous preparation;
 * onPrepared then marks the player ready and starts playback. Playback changes go to the
 * registered callback as codes 1 (playing), 2 (paused) and 3 (completed). Natural completion, or
 * seeking exactly to the end, posts an EventAudioPlayerUpdateButton with the current AudioModel on
 * the default EventBus. After destroy, only the null-checked methods (play, pause, changeSpeed,
 * isPlaying, duration, currentPos) can still be called.
 */
package com.belredex.allysian.presentation.audioplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import ul.media.audio.AudioModel;

public class CustomAudioPlayerImplement implements CustomAudioPlayer, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    /**
     * Created once in initMediaPlayer; destroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Set to false by each setupWithAudioFile and to true only in onPrepared, so start, duration
     * and position queries wait until the player has left the preparing state.
     */
    private boolean playerPrepared;

    private CustomAudioPlayer.AudioPlayerCallback callback;

    private AudioModel audioModel;

    private EventBus bus = EventBus.getDefault();

    public CustomAudioPlayerImplement(AudioModel audioModel, String path) throws IOException {
        this.audioModel = audioModel;
        initMediaPlayer();
        setupWithAudioFile(path);
    }

    private void initMediaPlayer(){
        // The player is only created when none exists, but both listeners are registered again on
        // every call.
        if (mediaPlayer == null){
            this.mediaPlayer = new MediaPlayer();

            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnErrorListener(this);

    }

    @Override
    public void playAudioWithPath(String path, AudioModel audioModel) throws IOException {
        this.audioModel = audioModel;
        setupWithAudioFile(path);
    }

    /**
     * reset returns a used player to the idle state, which setDataSource needs before it will
     * accept a new source. prepareAsync returns at once, so play calls made before onPrepared only
     * report inProgressPreparing.
     */
    private void setupWithAudioFile(String path) throws IOException {
        this.playerPrepared = false;
        this.mediaPlayer.reset();
        this.mediaPlayer.setDataSource(path);
        this.mediaPlayer.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.playerPrepared = true;
        // Playback starts on its own as soon as preparation finishes.
        this.play();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MEDIA PLayer error", "what = " + what + " extra=" + extra);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion for it.
        return true;
    }

    @Override
    public void play() {
        if (!this.playerPrepared) {
            if (this.callback != null) {
                this.callback.inProgressPreparing();
            }
            return;
        }
        if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            // The completion listener is attached only once playback has started.
            this.mediaPlayer.setOnCompletionListener(this);
        }

        if (this.callback != null){
            // Code 1 is sent even when the player was already playing.
            this.callback.stateChanged(1);
        }
    }

    @Override
    public void pause() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        if (this.callback != null){
            // Code 2 is sent even when nothing was playing.
            this.callback.stateChanged(2);
        }
    }

    @Override
    public void changeSpeed(float speed) {
        // The speed is applied only while playing and only on API 23 or later; otherwise the call
        // does nothing.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed);
                this.mediaPlayer.setPlaybackParams(params);
            }
        }
    }

    @Override
    public float getCurrentAudioSpeed() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return this.mediaPlayer.getPlaybackParams().getSpeed();
        }
        //Default value - 1.0F
        return 1.0F;
    }

    @Override
    public void seekBar(int positionSeekBar) {
        // duration is 0 until prepared, so no event is posted then. With a duration of 180000 ms,
        // seekBar(180000) posts the event and seekBar(179999) does not.
        int durationAudio = this.duration();
        if (durationAudio > 0){
            if (durationAudio == positionSeekBar){
                bus.post(new EventAudioPlayerUpdateButton(audioModel));
            }
        }

        this.mediaPlayer.seekTo(positionSeekBar);
    }

    @Override
    public String subtitle() {
        return null;
    }

    @Override
    public String title() {
        return null;
    }


    @Override
    public void repeat() {
        // While looping is on, MediaPlayer restarts at the end instead of calling onCompletion.
        if (this.mediaPlayer.isLooping()){
            this.mediaPlayer.setLooping(false);
        }else {
            this.mediaPlayer.setLooping(true);
        }
    }

    @Override
    public boolean isRepeat() {
        return this.mediaPlayer.isLooping();
    }

    @Override
    public AudioModel getAudioModel() {
        return this.audioModel;
    }

    @Override
    public void setCallback(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isPlaying() {
        return this.mediaPlayer != null && this.mediaPlayer.isPlaying();
    }


    @Override
    public int duration() {
        // Returns 0 while unprepared or after destroy.
        return this.mediaPlayer != null && this.playerPrepared ? this.mediaPlayer.getDuration()  : 0;
    }

    @Override
    public int currentPos() {
        return this.mediaPlayer != null && this.playerPrepared ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void destroy() {
        if (this.mediaPlayer != null) {
            // Releasing frees the native player. Setting the field to null turns the null-checked
            // methods into no-ops, and clearing the callback stops any further state reports.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.callback = null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Posted on every natural end of playback, before callback code 3.
        bus.post(new EventAudioPlayerUpdateButton(audioModel));

        if (this.callback != null) {
            this.callback.stateChanged(3);
        }
    }
}
