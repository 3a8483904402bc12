/*
 * State for a node that is a client. enter sets the client role and registers this object as a
 * network listener under its tag, and exit removes it. The only event acted on is the host
 * disconnecting.
 */
package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.session.PFSession;

/**
 * Plays in a session hosted by another node; when the host disconnects, the players choose a new
 * host.
 */
public class ClientState extends NetworkState implements PFNetworkListener {

    public ClientState(String instanceKey) {
        super(instanceKey, ClientState.class);
    }

    @Override
    public boolean enter() {
        getPlayfield().setRole(Playfield.Roles.Client);
        getNetwork().addListener(getTag(), this);
        return true;
    }

    @Override
    public void exit() {
        getNetwork().removeListener(getTag());
    }

    @Override
    public void update() {
    }

    @Override
    public NetworkState state() {
        return this;
    }

    @Override
    public void networkPeerChangedState(PFNetwork network, String peerId, PFPeer.PFPeerState state) {
        Playfield playfield = getPlayfield();
        PFSession session = playfield.getSession();
        // Disconnects of other peers are ignored here. Removing the host through removePlayer also
        // clears the session's host id, so preferredHost names the earliest-joined remaining
        // player before the switch to HostTransitionState.
        if (state == PFPeer.PFPeerState.Disconnected && session != null && peerId.equals(session.getHostID())) {
            session.removePlayer(peerId);
            playfield.switchState(new HostTransitionState(getInstanceKey()));
        }
    }

    @Override
    public String toString() {
        return ClientState.class.getSimpleName();
    }
}
