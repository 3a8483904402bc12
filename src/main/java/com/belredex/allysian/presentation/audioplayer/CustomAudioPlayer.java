/*
 * Contract for a playback engine: load an audio path with its AudioModel; control play, pause,
 * seek, repeat and speed; query title, position and duration; and report state changes and
 * preparation progress to a callback.
 */
package com.belredex.allysian.presentation.audioplayer;

import java.io.IOException;

import ul.media.audio.AudioModel;

public interface CustomAudioPlayer {
    interface AudioPlayerCallback{
        void stateChanged(int state);
        void inProgressPreparing();
    }
    void setCallback(AudioPlayerCallback callback);
    void playAudioWithPath(String audioPath, AudioModel audioModel) throws IOException;
    void seekBar(int value);
    void repeat();
    void destroy();
    void pause();
    void play();
    boolean isRepeat();
    String title();
    String subtitle();
    int duration();
    boolean isPlaying();
    int currentPos();
    void changeSpeed(float speed);
    float getCurrentAudioSpeed();
    AudioModel getAudioModel();
}
