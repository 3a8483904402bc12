/*
 * Plain holder of the inline player's start options, filled by setters and read by
 * YoutubePlayerView when the player becomes ready.
 */
package com.belredex.allysian.live_stream.ytPlayer.model;

/**
 * Start options of the inline YouTube player; the int options are 0 (off) or 1 (on), the volume
 * 0 to 100.
 */
public class YTParams {

    private int autoplay;
    private int autohide;
    private int controls;
    /**
     * YoutubePlayerView treats only 1 as muted; autoplay is read the same way.
     */
    private int mute;
    /**
     * Defaults to 100, so params without setVolume play at full volume.
     */
    private int volume = 100;
    private PlaybackQuality playbackQuality;

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public void setAutohide(int autohide) {
        this.autohide = autohide;
    }

    public void setControls(int controls) {
        this.controls = controls;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setPlaybackQuality(PlaybackQuality playbackQuality) {
        this.playbackQuality = playbackQuality;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public int getMute() {
        return mute;
    }

    public int getVolume() {
        return volume;
    }
}
