package com.belredex.allysian;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Robolectric's media player plays only sources a test has described and has no playback
 * parameters. As on a device, an http source it knows nothing of is fetched, and played for the
 * length of the MP3 it holds (a missing file fails with an IOException); the rate is 1 until one is
 * set, and reads back what was set. Registered for every run in robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class MediaPlayerAsOnDevice extends ShadowMediaPlayer {
    /** Layer III bit rates in kbit/s by index: MPEG 1, then MPEG 2 and 2.5. */
    private static final int[][] KBPS = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    private float speed = 1f;

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        if (getMediaInfo(source) == null && path.startsWith("http")) {
            try (InputStream in = new URL(path).openStream()) {
                addMediaInfo(source, new MediaInfo(mp3Millis(in.readAllBytes()), 0));
            }
        }
        super.setDataSource(path);
    }

    /** The length of a constant-rate MP3 (as the seeded audio is): its frames' bytes over its bit rate. */
    private static int mp3Millis(byte[] mp3) throws IOException {
        int i = 0;
        if (mp3.length > 10 && mp3[0] == 'I' && mp3[1] == 'D' && mp3[2] == '3') { // skips an ID3v2 tag
            i = 10 + ((mp3[6] & 0x7f) << 21 | (mp3[7] & 0x7f) << 14 | (mp3[8] & 0x7f) << 7 | (mp3[9] & 0x7f));
        }
        while (i + 2 < mp3.length && ((mp3[i] & 0xff) != 0xff || (mp3[i + 1] & 0xe6) != 0xe2)) i++;
        if (i + 2 >= mp3.length) throw new IOException("no MP3 frame");
        int kbps = KBPS[(mp3[i + 1] & 0x18) == 0x18 ? 0 : 1][(mp3[i + 2] & 0xf0) >> 4];
        return (int) ((mp3.length - i) * 8L / kbps);
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return new PlaybackParams().allowDefaults().setSpeed(speed);
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        speed = params.getSpeed();
    }
}
