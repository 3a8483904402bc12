package com.belredex.allysian.live_stream.ytPlayer.model;

/**
 * Playback quality asked of the inline YouTube player.
 */
public enum PlaybackQuality {
    small
}
