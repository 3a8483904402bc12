/*
 * Bound service that owns a single CustomAudioPlayer and relays its state to AudioObserver
 * instances held in a static list. Clients bind, get the service from LocalBinder and call
 * setAudioData, which builds the player on an io thread or switches it to a new track. Most
 * control methods forward to the player and do nothing while none exists. While playback is set
 * up, UpdateSongTime reposts itself every 100 ms to push duration and position to observers, until
 * onDestroy removes it and destroys the player.
 */
package com.belredex.allysian.services.audio;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.presentation.audioplayer.AudioObserver;
import com.belredex.allysian.presentation.audioplayer.CustomAudioPlayer;
import com.belredex.allysian.presentation.audioplayer.CustomAudioPlayerImplement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.media.audio.AudioModel;

public class AudioPlayerService extends Service {

    private IBinder mBinder = new AudioPlayerService.LocalBinder();

    private CustomAudioPlayer customAudioPlayer;
    /**
     * Static, so every instance of the service schedules the update loop on this one Handler.
     */
    private static Handler myHandler = new Handler();   //  Khoi tao bien Handler moi
    /**
     * Observers are notified in registration order; an observer registered twice is notified
     * twice, and each unRegister removes one occurrence.
     */
    static List<AudioObserver> observers = new ArrayList<>();
    private static int startTime = 0;
    private static int finalTime = 0;

    public static void register(AudioObserver observer) {
        observers.add(observer);
    }

    public static void unRegister(AudioObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacks(UpdateSongTime);
        if (customAudioPlayer != null) customAudioPlayer.destroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    public class LocalBinder extends Binder {
        public AudioPlayerService getService() {
            // Return this instance of AudioPlayerService so clients can call public methods
            return AudioPlayerService.this;
        }
    }

    /**
     * Each run reschedules itself, so the loop continues until removeCallbacks is called.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            updateTime();
            myHandler.postDelayed(this, 100);
        }
    };

    private void updateTime() {
        if(customAudioPlayer == null) return;
        // Observers receive duration first, then current position.
        finalTime = customAudioPlayer.duration();
        startTime = customAudioPlayer.currentPos();

        for (AudioObserver observer : observers) {
            observer.onChangeProgress(finalTime, startTime);
        }
    }

    public void setAudioData(final AudioModel audioModel) {
        Observable.create(subscriber -> {
            // The path is appended to the CDN base without adding a separator, so the base must
            // end where the path begins.
            final String audioUrl = CDNRepository.getInstance().getCDNurl() + audioModel.audioPath;
            // Serialises concurrent calls so that two of them cannot both create a player.
            synchronized (AudioPlayerService.this) {
                try {
                    if(customAudioPlayer == null) {
                        customAudioPlayer = new CustomAudioPlayerImplement(audioModel, audioUrl);
                        myHandler.postDelayed(UpdateSongTime, 100);
                    } else {
                        // Asking for the track already loaded changes nothing, so playback keeps
                        // its position; a player without a model is also left as is.
                        if(customAudioPlayer.getAudioModel() != null && !customAudioPlayer.getAudioModel().audioPath.equals(audioModel.audioPath)) {
                            customAudioPlayer.playAudioWithPath(audioUrl, audioModel);
                            // Removing before posting keeps only one update loop running.
                            myHandler.removeCallbacks(UpdateSongTime);
                            myHandler.postDelayed(UpdateSongTime, 100);
                        }
                    }
                } catch (IOException e) {
                    // If the first player creation fails, the field stays null and the callback
                    // below is skipped.
                    e.printStackTrace();
                }
            }
            if(customAudioPlayer != null) {
                // The callback is set again on every call, including when the track did not
                // change.
                customAudioPlayer.setCallback(new CustomAudioPlayer.AudioPlayerCallback() {
                    @Override
                    public void stateChanged(int state) {
                        for (AudioObserver observer : observers) {
                            observer.onStateChanged(state);
                        }
                    }

                    @Override
                    public void inProgressPreparing() {
                        Toast.makeText(getApplicationContext(), "Please wait, loading audio...", Toast.LENGTH_LONG).show();
                    }
                });
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(Timber::e)
        .subscribe(o -> { }, throwable -> { });

        // Runs right away on the calling thread, so observers get the track details before the
        // player work on the io thread finishes.
        setDataPlayer(audioModel.titlePost, audioModel.subtitlePost, audioModel.imgPath, audioModel.imgName);
    }

    public boolean isAudioPlaying() {
        if(customAudioPlayer == null) return false;
        return customAudioPlayer.isPlaying();
    }

    public void changeAudioSpeed(float value) {
        // Speed changes are ignored while paused or before a player exists.
        if(customAudioPlayer == null || !customAudioPlayer.isPlaying()) return;
        customAudioPlayer.changeSpeed(value);
    }

    public float getCurrentAudioSpeed() {
        // Requires setAudioData to have created the player first.
        return customAudioPlayer.getCurrentAudioSpeed();
    }

    public void playOrPauseAudioPlayer() {
        if(customAudioPlayer == null) return;
        if(isAudioPlaying()) {
            customAudioPlayer.pause();
        } else {
            customAudioPlayer.play();
        }
    }

    public void seekBar(int i) {
        if(customAudioPlayer != null) customAudioPlayer.seekBar(i);
    }

    public void repeatAudioPlayer() {
        if(customAudioPlayer == null) return;
        customAudioPlayer.repeat();
    }

    public boolean statusRepeatAudio() {
        // Requires setAudioData to have created the player first.
        return customAudioPlayer.isRepeat();
    }

    public void setDataPlayer(String titlePost, String subtitlePost, String imgPath, String imgName) {
        for (AudioObserver observer : observers) {
            observer.dataAudio(titlePost, subtitlePost, imgPath, imgName);
        }
    }

}
