package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessenger;
import com.altazo.playfield.networkcore.PlayfieldCommon;

/**
 * A state of a playfield node (discovering, hosting, joining, playing as a client). The active
 * state is entered, updated on every tick and exited when another takes its place.
 */
public abstract class NetworkState extends PlayfieldCommon {

    protected NetworkState(String instanceKey, Class<? extends NetworkState> type) {
        super(instanceKey, type);
    }

    /** Returns whether the state could begin. */
    public abstract boolean enter();

    public abstract void exit();

    public abstract void update();

    public abstract NetworkState state();

    public Playfield getPlayfield() {
        return Playfield.getInstance(getInstanceKey());
    }

    public PFMessenger getMessenger() {
        return getNetwork().getMessenger();
    }
}
