package com.belredex.allysian.event_bus.broadcast;

/**
 * Callbacks for a chat being locked while one of its screens is open.
 */
public class ListenerLockChat {

    /** The screen reacts to the lock (it closes). */
    public interface ListenerLock {
        void onListener();
    }
}
