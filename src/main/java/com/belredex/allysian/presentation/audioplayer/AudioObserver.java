package com.belredex.allysian.presentation.audioplayer;

/**
 * Registered with AudioPlayerService to follow what it plays: the track's data, its progress in
 * milliseconds and its state (1 playing, 2 paused, 3 ended).
 */
public interface AudioObserver {

    void dataAudio(String title, String subtitle, String imagePath, String imageName);

    void onChangeProgress(int duration, int currentPos);

    void onStateChanged(int state);
}
