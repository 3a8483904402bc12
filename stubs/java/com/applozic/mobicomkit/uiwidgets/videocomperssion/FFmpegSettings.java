// Stand-in for the Applozic chat SDK's video compression (not served by any registry): no FFmpeg binary ships
// here, so loading it does nothing and videos are sent as they are.
package com.applozic.mobicomkit.uiwidgets.videocomperssion;

import android.content.Context;

public class FFmpegSettings {

    public static final Companion Companion = new Companion();

    private FFmpegSettings() {
    }

    public void loadBinary() {
    }

    public static final class Companion {
        private Companion() {
        }

        public FFmpegSettings with(Context context) {
            return new FFmpegSettings();
        }
    }
}
