package com.belredex.allysian.utils.listener;

/**
 * A screen that redraws itself when the white-label settings change.
 */
public interface ListenerUpdateWL {
    void updateWL();
}
