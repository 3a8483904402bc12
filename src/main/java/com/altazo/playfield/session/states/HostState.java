/*
 * State for a node that hosts. enter sets the host role, listens to the network and registers for
 * JOIN_REQUEST; exit undoes these in reverse order. Every incoming connection is accepted. A join
 * request adds the sender to the session and replies with its manifest, and a disconnect removes
 * that player; both changes are reported to the session listeners.
 */
package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessenger;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;

import java.util.TreeMap;

/**
 * Hosts the playfield's session: accepts connections, answers join requests with the session's
 * manifest and drops the players who disconnect.
 */
public class HostState extends NetworkState implements PFNetworkListener {

    /**
     * Message names shared with JoinSessionState, which sends the request and handles the
     * response.
     */
    static final String JOIN_REQUEST = "joinRequest";
    static final String JOIN_RESPONSE = "joinResponse";

    public HostState(String instanceKey) {
        super(instanceKey, HostState.class);
    }

    @Override
    public boolean enter() {
        getPlayfield().setRole(Playfield.Roles.Host);
        getNetwork().addListener(getTag(), this);
        getMessenger().registerMessage(JOIN_REQUEST, this);
        return true;
    }

    @Override
    public void exit() {
        getMessenger().unregisterAllMessagesFor(this);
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
    public boolean networkShouldAcceptConnection(PFNetwork network, String peerId) {
        // Every peer may connect; whether it joins the session is settled by its join request.
        return true;
    }

    @Override
    public void networkPeerChangedState(PFNetwork network, String peerId, PFPeer.PFPeerState state) {
        PFSession session = getPlayfield().getSession();
        // Only disconnects of peers in the session change anything.
        if (state == PFPeer.PFPeerState.Disconnected && session != null && session.getPlayers().contains(peerId)) {
            session.removePlayer(peerId);
            notifyUpdated();
        }
    }

    public void pf__joinRequest(PFPortableData data, String peerId) {
        PFSession session = getPlayfield().getSession();
        PFPortableData response = new PFPortableData();
        if (session != null) {
            // Added before the manifest is built, so the joiner appears in the copy it receives;
            // addPlayer ignores a repeated request.
            session.addPlayer(peerId);
            // Response layout: the JoinResponses ordinal as an int, then, on YES only, the
            // manifest map; JoinSessionState reads them back in that order.
            response.addItem(Playfield.JoinResponses.kJoinResponseYES.ordinal());
            response.addItem(new TreeMap<>(session.manifest()));
        } else {
            response.addItem(Playfield.JoinResponses.kJoinResponseNO.ordinal());
        }
        PFMessenger messenger = getMessenger();
        messenger.sendReliableMessage(JOIN_RESPONSE, response, peerId);
        // Listeners hear of the change after the response is sent, and only when a session exists
        // to have taken the player.
        if (session != null) {
            notifyUpdated();
        }
    }

    private void notifyUpdated() {
        for (PFSessionListener listener : getPlayfield().getSessionListeners().values()) {
            listener.onPFSessionUpdated();
        }
    }

    @Override
    public String toString() {
        return HostState.class.getSimpleName();
    }
}
