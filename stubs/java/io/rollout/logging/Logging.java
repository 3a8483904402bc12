// Stand-in for the Rollout ROX SDK (not served by any registry): the SDK's log, written to Android's log.
package io.rollout.logging;

import android.util.Log;

public class Logging {

    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Logger {
        private static final String TAG = "ROX";

        public void debug(String message) {
            Log.d(TAG, message);
        }

        public void error(String message) {
            Log.e(TAG, message);
        }

        public void error(String message, Throwable throwable) {
            Log.e(TAG, message, throwable);
        }
    }
}
