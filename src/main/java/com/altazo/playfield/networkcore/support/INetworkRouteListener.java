/*
 * Callbacks a route uses to report its state, its peers' availability and state, failed
 * connections and received data to its owner, and to ask whether an incoming connection is taken.
 */
package com.altazo.playfield.networkcore.support;

import com.altazo.playfield.networkcore.PFPeer;

/**
 * What a route tells its network.
 */
public interface INetworkRouteListener {

    void routeInitialized(NetworkRoute route, boolean initialized);

    void routeEnabled(NetworkRoute route, boolean enabled);

    void routeReady(NetworkRoute route, boolean ready);

    void routePeerChangedAvailability(NetworkRoute route, String peerId, boolean available);

    void routePeerChangedState(NetworkRoute route, String peerId, PFPeer.PFPeerState state);

    void routeConnectionAttemptFailed(NetworkRoute route, String peerId, String reason);

    /**
     * This is the one call whose answer matters: the listener decides whether the incoming
     * connection from peerId is accepted.
     */
    boolean routeShouldAcceptConnection(NetworkRoute route, String peerId);

    void routeReceivedData(NetworkRoute route, String peerId, byte[] data);
}
