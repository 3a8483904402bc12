package com.altazo.playfield.session;

import com.altazo.playfield.Playfield;

/**
 * Hears of sessions: begun, found or lost, changed, and of a change of host.
 */
public interface PFSessionListener {

    void onPFSessionBegan(Playfield playfield);

    /** lost is true when a session found before is gone. */
    void onPFSessionDiscovered(PFSession session, boolean lost);

    void onPFSessionHostTransitionBegan();

    void onPFSessionHostTransitionEnded();

    void onPFSessionUpdated();
}
