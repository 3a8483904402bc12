package com.altazo.playfield.session;

import java.util.Calendar;
import java.util.Locale;

public class StopWatch {

    long startTime = 0;

    /**
     * Static constructor of a stop watch that has started.
     *
     * @return The started stop watch instance
     */
    public static StopWatch startedStopWatch() {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        return stopWatch;
    }

    /**
     * Total time processed in seconds.
     * @return The elapsed time in seconds
     */
    public float elapsedSeconds() {
        return elapsedTime()/(float)1000;
    }

    /**
     * Total time processed in milliseconds.
     * @return The elapsed time in milliseconds
     */
    public long elapsedTime() {
        return Calendar.getInstance(Locale.getDefault()).getTimeInMillis() - startTime;
    }

    /**
     * Resets the timer.
     */
    public void reset() {
        startTime = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
    }

    /**
     * Xors the characters from the end of the string, alternating between two keys.
     *
     * @param str The string
     * @return The string
     */
    public static String xorString(String str) {
        char[] chars = new char[str.length()];
        int idx = chars.length - 1;
        while(idx >= 0)
            if(idx - 1 >= 0) {
                chars[idx] = (char) (str.charAt(idx) ^ '\016');
                chars[idx - 1] = (char) (str.charAt(idx - 1) ^ 'n');
                idx -= 2;
            } else {
                chars[idx] = (char) (str.charAt(idx) ^ '\016');
                idx--;
            }
        return new String(chars);
    }

    /**
     * Start the timer.
     */
    public void start() {
        reset();
    }
}
