package com.belredex.allysian.event_bus.models;

import ul.media.audio.AudioModel;

/**
 * Posted on the EventBus when an audio item has played to its end.
 */
public class EventAudioPlayerUpdateButton {

    private final AudioModel audioModel;

    public EventAudioPlayerUpdateButton(AudioModel audioModel) {
        this.audioModel = audioModel;
    }

    public AudioModel getAudioModel() {
        return audioModel;
    }
}
