/*
 * Finds sessions published by nearby peers. On entry it sets the playfield role to Discovering,
 * listens to the network, registers three message names and exchanges role handshakes with peers,
 * connecting to every available one. A peer that answers the handshake as Host or QuickPlay is
 * sent a reliable message with no payload, and a Client peer is disconnected. A manifest that
 * arrives through pf__sessionManifest or pf__startedHosting is added to the playfield's discovered
 * sessions and reported to session listeners. When a peer goes unavailable, the session it hosted
 * is removed again. exit undoes the listener and message registrations made in enter.
 */
package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessenger;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;
import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.helpers.StringHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the whole network listener interface, but only availability and peer-state changes
 * and the two connection-acceptance questions have behaviour here.
 */
public class DiscoveryState extends NetworkState implements PFNetworkListener {

    public DiscoveryState() {
        this(AltazoApiCallV2.B(""));
    }

    public DiscoveryState(String systemId) {

        super(systemId, DiscoveryState.class);
    }

    @Override
    public boolean enter() {
        // Logs entry with the class name and system id as the format arguments.
        logD(MessageFormat.format(StringHelper.B(""), DiscoveryState.class.getSimpleName(), getSystemId()));

        final Playfield playfield = getPlayfield();
        if(playfield != null) {
            // The role must be set before any handshake is sent, because sendHandshake writes the
            // current role's ordinal, so peers see Discovering.
            playfield.setRole(Playfield.Roles.Discovering);

            final PFNetwork network = getNetwork();
            if(network != null) {
                // Registered under getTag(), the same key exit uses to remove it.
                network.addListener(getTag(), this);
            }

            final PFMessenger messenger = getMessenger();
            // All registrations are bound to this object, so exit can drop them in one
            // unregisterAllMessagesFor call.
            if(messenger != null) {
                messenger.registerMessage(AltazoApiCallV2.B(""), this);
                messenger.registerMessage(StringHelper.B(""), this);
                messenger.registerMessage(AltazoApiCallV2.B(""), this);
            }

            // Peers connected before entry will not fire a Connected change, so they are greeted
            // here. Available peers are connected instead, and their later Connected event sends
            // the handshake through networkPeerChangedState.
            for(PFPeer peer : getNetwork().getConnectedPFPeers()) {
                sendHandshake(peer.getID());
            }

            for(PFPeer peer : getNetwork().getAvailablePFPeers()) {
                getNetwork().connect(peer.getID());
            }
        }
        // Returns true even when there is no playfield and nothing was set up.
        return true;
    }

    @Override
    public void exit() {

        final PFMessenger messenger = getMessenger();
        if(messenger != null) {
            messenger.unregisterAllMessagesFor(this);
        }

        final PFNetwork network = getNetwork();
        if(network != null) {
            network.removeListener(getTag());
        }
    }

    @Override
    public void networkPeerChangedAvailability(PFNetwork network, String peerID, boolean available) {

        // A newly available peer is only connected here; the handshake follows once it reports
        // Connected.
        if(available) {
            final PFNetwork localNetwork = getNetwork();
            if(localNetwork != null) {
                localNetwork.connect(peerID);
            }
        } else {
            final Playfield playfield = getPlayfield();
            if(playfield != null) {
                final Map<String, PFSession> discoveredSessions = playfield.getDiscoveredSessions();
                if(discoveredSessions != null) {
                    // The loop breaks at the first match, so each call removes at most one
                    // session. If one peer hosted two sessions, the second stays in the map.
                    final List<String> removeSessionIds = new ArrayList<>();
                    for (Map.Entry<String, PFSession> sessionEntry : discoveredSessions.entrySet()) {
                        final PFSession session = sessionEntry.getValue();
                        if(session.getHostID().equals(peerID)) {
                            removeSessionIds.add(session.getId());
                            break;
                        }
                    }

                    if(removeSessionIds.size() > 0) {
                        // The removed session is passed with true, while pf__sessionManifest
                        // reports an added one with false.
                        final PFSession session = discoveredSessions.remove(removeSessionIds.get(0));
                        if(playfield.getSessionListeners() != null) {
                            for(PFSessionListener listener : playfield.getSessionListeners().values()) {
                                if(listener != null) {
                                    listener.onPFSessionDiscovered(session, true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void networkPeerChangedState(PFNetwork network, String peerID, PFPeer.PFPeerState state) {

        // Every other state change is ignored.
        if(state == PFPeer.PFPeerState.Connected) {
            sendHandshake(peerID);
        }
    }

    /**
     * Reads only the role index; the version written by sendHandshake is left unread.
     */
    public void pf__handshake(PFPortableData message, String sourcePeerID) {

        final int roleIndex = message.nextInt();
        final Playfield.Roles[] roles = Playfield.Roles.values();
        // Rejects indexes outside the Roles enum. With four roles, index 4 or -1 returns without
        // any reply.
        if (roleIndex < 0 || roleIndex >= roles.length) {
            return;
        }
        final Playfield.Roles role = roles[roleIndex];
        switch (role) {
            case Host:
            case QuickPlay:
                final PFMessenger messenger = getMessenger();
                if(messenger != null) {
                    // Host and QuickPlay peers get a reliable message with a null payload.
                    messenger.sendReliableMessage(StringHelper.B(""), null, sourcePeerID);
                }
                break;
            case Client:
                final PFNetwork network = getNetwork();
                if(network != null) {
                    // A Client peer is dropped straight away.
                    network.disconnect(sourcePeerID);
                }
                break;
            case Discovering:
                // Another discovering peer stays connected, and nothing is sent.
                break;
        }
    }

    public void pf__sessionManifest(PFPortableData message, String sourcePeerID) {

        // The source is disconnected before the manifest is parsed, so no connection to the host
        // is kept.
        final PFNetwork network = getNetwork();
        if(network != null) {
            network.disconnect(sourcePeerID);
        }

        // create the session
        final String instanceKey = getInstanceKey();
        // The first item is cast to a raw Map and handed to PFSession with this state's instance
        // key.
        final Map map = (Map)message.nextItem();
        final PFSession session = new PFSession(instanceKey, map);

        final Playfield playfield = getPlayfield();
        if(playfield != null) {
            // add the session to the session list
            playfield.getDiscoveredSessions().put(session.getId(), session);

            // call all listeners that a session has been discovered
            if(playfield.getSessionListeners() != null) {
                for(PFSessionListener listener : playfield.getSessionListeners().values()) {
                    if(listener != null) {
                        listener.onPFSessionDiscovered(session, false);
                    }
                }
            }
        }
    }

    /**
     * A started-hosting message carries the same manifest payload and is handled identically.
     */
    public void pf__startedHosting(PFPortableData message, String sourcePeerID) {
        pf__sessionManifest(message, sourcePeerID);
    }

    private void sendHandshake(String peerID) {
        final PFPortableData message = new PFPortableData();
        // The receiver maps this ordinal back through Roles.values(), so both ends need the same
        // enum order.
        message.addItem(getPlayfield().getRole().ordinal()); // write the role
        // Version 1 is written but no handler here reads it.
        message.addItem(1); // write the version

        final PFMessenger messenger = getMessenger();
        if(messenger != null) {
            messenger.sendReliableMessage(StringHelper.B(""), message, peerID);
        }
    }

    @Override
    public String toString() {
        return DiscoveryState.class.getSimpleName();
    }

    @Override
    public NetworkState state() { return this; }

    /**
     * Discovery is driven entirely by callbacks, so there is nothing to do per update.
     */
    @Override
    public void update() { }

    /**
     * This and the following empty callbacks are ignored while discovering.
     */
    @Override
    public void networkConnectionAttemptFailed(String peerID, String errorMessage) {

    }

    @Override
    public void networkReceivedData(PFNetwork network, byte[] data, String sourcePeerID) {

    }

    @Override
    public void networkReconnectFailed(String peerID) {

    }

    @Override
    public void networkRouteEnabled(NetworkRoute networkRoute, boolean b) {

    }

    @Override
    public void networkRouteError(NetworkRoute networkRoute, int i, String s) {

    }

    @Override
    public void networkRouteInitialized(NetworkRoute networkRoute, boolean b) {

    }

    @Override
    public void networkRouteReady(NetworkRoute networkRoute, boolean b) {

    }

    /**
     * Refuses incoming peer connections; discovery depends on the connect calls made in enter and
     * networkPeerChangedAvailability.
     */
    @Override
    public boolean networkShouldAcceptConnection(PFNetwork network, String peerID) {
        return false;
    }

    @Override
    public boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute route, Object networkInfo) {
        // Transport-level connections are refused as well.
        return false;
    }

    @Override
    public void networkShutdown(PFNetwork network) {

    }

    @Override
    public void networkStreamPacketUpdate(boolean incoming, String streamID, PFPeer peer, PFNetworkSendMode mode, int totalForPeer, boolean sending, boolean forward) {

    }

    @Override
    public void networkStreamStarted(boolean incoming, String streamID, PFPeer peer, PFNetworkSendMode mode, int totalForPeer) {

    }

    @Override
    public void networkStreamStopped(boolean incoming, String streamID, PFPeer peer, PFNetworkSendMode mode, int totalForPeer, int total, Boolean success) {

    }

    @Override
    public void networkWillShutdown(PFNetwork network) {

    }
}
