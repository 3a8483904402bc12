package com.altazo.playfield.networkcore;

/**
 * A peer of the network: its id and how far it is connected.
 */
public class PFPeer {

    public enum PFPeerState {
        Available,
        ConnectPending,
        Connected,
        Disconnected
    }

    private final String id;
    private PFPeerState state = PFPeerState.Available;

    public PFPeer(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    public PFPeerState getState() {
        return state;
    }

    public void setState(PFPeerState state) {
        this.state = state;
    }
}
