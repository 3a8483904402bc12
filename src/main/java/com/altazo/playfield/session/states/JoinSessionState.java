/*
 * State for a node that is joining a session. enter takes the host id from the current session,
 * registers for network events and JOIN_RESPONSE, then either sends the request at once, if the
 * host is already connected, or connects first and sends it once the host reports Connected. Every
 * outcome goes through finish, which acts only once.
 */
package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;

import java.util.Map;

/**
 * Joins the playfield's session: connects to its host and asks to join. The delegate, when set,
 * is told the result; otherwise the node becomes a client, or goes back to discovery.
 */
public class JoinSessionState extends NetworkState implements PFNetworkListener {

    public interface JoinSessionListener {
        void joinSessionResult(boolean success);
    }

    private JoinSessionListener delegate;
    /**
     * Set by the first finish call; later outcomes, such as a disconnect after the response, are
     * ignored.
     */
    private boolean done;

    public JoinSessionState(String instanceKey) {
        super(instanceKey, JoinSessionState.class);
    }

    public void setDelegate(JoinSessionListener delegate) {
        this.delegate = delegate;
    }

    private String hostId() {
        PFSession session = getPlayfield().getSession();
        return session != null ? session.getHostID() : null;
    }

    @Override
    public boolean enter() {
        String host = hostId();
        // With no session or no host id, finish runs before any listener is registered, and enter
        // returns false.
        if (host == null) {
            finish(false);
            return false;
        }
        getNetwork().addListener(getTag(), this);
        getMessenger().registerMessage(HostState.JOIN_RESPONSE, this);
        // If the host is already connected, no Connected event will come, so the request must go
        // out now.
        if (getNetwork().getConnectedPeers().contains(host)) {
            getMessenger().sendReliableMessage(HostState.JOIN_REQUEST, null, host);
        } else {
            getNetwork().connect(host);
        }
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
    public void networkPeerChangedState(PFNetwork network, String peerId, PFPeer.PFPeerState state) {
        // Events about other peers do not affect the join.
        if (peerId.equals(hostId())) {
            if (state == PFPeer.PFPeerState.Connected) {
                getMessenger().sendReliableMessage(HostState.JOIN_REQUEST, null, peerId);
            } else if (state == PFPeer.PFPeerState.Disconnected) {
                finish(false);
            }
        }
    }

    @Override
    public void networkConnectionAttemptFailed(String peerId, String reason) {
        if (peerId.equals(hostId())) {
            finish(false);
        }
    }

    public void pf__joinResponse(PFPortableData data, String peerId) {
        // A response from any peer but the host is ignored.
        if (!peerId.equals(hostId())) {
            return;
        }
        // Reads the int ordinal first, then the manifest, matching HostState's layout; on NO the
        // manifest is not read.
        boolean accepted = data.nextInt() == Playfield.JoinResponses.kJoinResponseYES.ordinal();
        if (accepted) {
            // The host's manifest replaces the local session, so its players and host match the
            // host's view.
            getPlayfield().setSession(new PFSession(getInstanceKey(), (Map) data.nextItem()));
        }
        finish(accepted);
    }

    private void finish(boolean success) {
        if (done) {
            return;
        }
        done = true;
        // With a delegate set, the result is only reported, and no state switch happens here.
        if (delegate != null) {
            delegate.joinSessionResult(success);
            return;
        }
        Playfield playfield = getPlayfield();
        if (success) {
            // Session listeners hear onPFSessionBegan only after the switch to ClientState.
            playfield.switchState(new ClientState(getInstanceKey()));
            for (PFSessionListener listener : playfield.getSessionListeners().values()) {
                listener.onPFSessionBegan(playfield);
            }
        } else {
            playfield.switchState(null);
        }
    }

    @Override
    public String toString() {
        return JoinSessionState.class.getSimpleName();
    }
}
