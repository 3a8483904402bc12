/*
 * Lists the callbacks a PFNetwork sends to its listeners, with every method defaulted so an
 * implementer overrides only the news it needs. Listeners are registered under a tag through
 * addListener, and each one added to PFNetwork is told of route, peer, data and shutdown events on
 * the main thread.
 */
package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.support.NetworkRoute;

/**
 * What a network tells its listeners, on the main thread. The defaults ignore the news and
 * refuse connections.
 */
public interface PFNetworkListener {

    default void networkRouteInitialized(NetworkRoute route, boolean initialized) {
    }

    default void networkRouteEnabled(NetworkRoute route, boolean enabled) {
    }

    default void networkRouteReady(NetworkRoute route, boolean ready) {
    }

    default void networkRouteError(NetworkRoute route, int errorSource, String error) {
    }

    default void networkPeerChangedAvailability(PFNetwork network, String peerId, boolean available) {
    }

    default void networkPeerChangedState(PFNetwork network, String peerId, PFPeer.PFPeerState state) {
    }

    default void networkConnectionAttemptFailed(String peerId, String reason) {
    }

    default void networkReconnectFailed(String peerId) {
    }

    /**
     * PFNetwork accepts a connection as soon as one listener returns true, so a listener that
     * keeps this default never grants one. This callback runs on the route's thread, not on main.
     */
    default boolean networkShouldAcceptConnection(PFNetwork network, String peerId) {
        return false;
    }

    default boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute route, Object info) {
        return false;
    }

    /**
     * Called only for data the messenger did not take as a named message.
     */
    default void networkReceivedData(PFNetwork network, byte[] data, String peerId) {
    }

    /**
     * Comes before routes are shut down and peers cleared; networkShutdown follows once they are
     * gone.
     */
    default void networkWillShutdown(PFNetwork network) {
    }

    default void networkShutdown(PFNetwork network) {
    }

    default void networkStreamStarted(boolean outgoing, String streamName, PFPeer peer, PFNetworkSendMode mode,
                                      int totalEstimatedBytes) {
    }

    default void networkStreamStopped(boolean success, String streamName, PFPeer peer, PFNetworkSendMode mode,
                                      int totalEstimatedBytes, int totalBytesStreamed, Boolean eof) {
    }

    default void networkStreamPacketUpdate(boolean outgoing, String streamName, PFPeer peer, PFNetworkSendMode mode,
                                           int bytesPerSecond, boolean nearEnd, boolean reliable) {
    }
}
