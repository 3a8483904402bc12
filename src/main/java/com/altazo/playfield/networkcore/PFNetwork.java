/*
 * Tracks one node's network. Each route is started with this object as its listener, and route
 * callbacks from any thread update the peer table and the peer-to-route map. They then reach the
 * registered listeners on the main thread through onMain. Sends, connects and disconnects look up
 * the route recorded for the peer, falling back to the first route. Received bytes go to the
 * messenger first, and only non-messages reach listeners as raw data. The shared maps are guarded
 * by this object's lock.
 */
package com.altazo.playfield.networkcore;

import android.content.Context;
import android.os.Looper;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.encryption.EncryptionSettings;
import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.NetworkRoute;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The network of one playfield node: its routes, its peers (who is available, who connected)
 * and its listeners, which hear of every change on the main thread.
 */
public class PFNetwork extends PlayfieldCommon implements INetworkRouteListener {

    /** Server only accepts connections, Client only makes them, Simultaneous does both. */
    public enum PFNetworkMode {
        Server, Client, Simultaneous
    }

    private static final float CONNECT_TIMEOUT = 10;
    private static final float DISCONNECT_TIMEOUT = 10;
    /**
     * One network per instance key, made lazily by getInstance; the shown code only adds to this
     * map.
     */
    private static final Map<String, PFNetwork> instances = new LinkedHashMap<>();

    /**
     * A random id made per network object, so a node gets a new id each time its network is
     * created; peers compare against it in matchesIdentifier.
     */
    private final String systemId = UUID.randomUUID().toString();
    private final long startNanos = System.nanoTime();
    private final Map<String, PFNetworkListener> listeners = new LinkedHashMap<>();
    /**
     * Keyed by peer id; filled by setPeerState and pruned in routePeerChangedAvailability and
     * shutdown.
     */
    private final Map<String, PFPeer> peers = new LinkedHashMap<>();
    /**
     * Remembers which route last reported each peer, so routeFor sends back over that same route.
     */
    private final Map<String, NetworkRoute> peerRoutes = new LinkedHashMap<>();
    private final PFMessenger messenger = new PFMessenger(this);
    private List<NetworkRoute> routes = new ArrayList<>();
    private EncryptionSettings encryptionSettings;
    private boolean running;

    public static synchronized PFNetwork getInstance(String instanceKey) {
        PFNetwork network = instances.get(instanceKey);
        if (network == null) {
            network = new PFNetwork(instanceKey);
            instances.put(instanceKey, network);
        }
        return network;
    }

    private PFNetwork(String instanceKey) {
        super(instanceKey, PFNetwork.class);
    }

    @Override
    public PFNetwork getNetwork() {
        return this;
    }

    @Override
    public String getSystemId() {
        return systemId;
    }

    public boolean matchesIdentifier(String peerId) {
        return systemId.equals(peerId);
    }

    /** Seconds since this network was made. */
    public float timestamp() {
        // Nanoseconds since construction scaled to seconds, e.g. 1,500,000,000 ns elapsed gives
        // 1.5f.
        return (System.nanoTime() - startNanos) / 1e9f;
    }

    public PFMessenger getMessenger() {
        return messenger;
    }

    public synchronized EncryptionSettings getEncryptionSettings() {
        if (encryptionSettings == null) {
            encryptionSettings = new EncryptionSettings(getInstanceKey(), "");
        }
        return encryptionSettings;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts the routes; each is enabled once initialized and made available once enabled. */
    public void startup(Context context, String appId, String displayName, PFNetworkMode mode, NetworkRoute... routes) {
        // Copies the varargs, so later changes to the caller's array do not alter the route list
        // used by tick and shutdown.
        this.routes = new ArrayList<>(Arrays.asList(routes));
        // Set before the routes start, because a route may report routeInitialized synchronously
        // and that only enables the route while running is true.
        running = true;
        for (NetworkRoute route : routes) {
            route.startup(context, appId, displayName, CONNECT_TIMEOUT, DISCONNECT_TIMEOUT, mode, this);
        }
    }

    public void shutdown() {
        // Listeners hear networkWillShutdown while peers and routes are still intact, and
        // networkShutdown only after everything is cleared.
        for (PFNetworkListener listener : listeners()) {
            listener.networkWillShutdown(this);
        }
        for (NetworkRoute route : routes) {
            route.setEnabled(false);
            route.shutdown();
        }
        running = false;
        peers.clear();
        peerRoutes.clear();
        for (PFNetworkListener listener : listeners()) {
            listener.networkShutdown(this);
        }
    }

    public void tick() {
        for (NetworkRoute route : routes) {
            route.tick();
        }
    }

    public synchronized void addListener(String tag, PFNetworkListener listener) {
        listeners.put(tag, listener);
    }

    public synchronized void removeListener(String tag) {
        listeners.remove(tag);
    }

    private synchronized List<PFNetworkListener> listeners() {
        // A snapshot copy, so a listener may add or remove listeners during dispatch without
        // disturbing the loop.
        return new ArrayList<>(listeners.values());
    }

    public synchronized PFPeer getPeer(String peerId) {
        PFPeer peer = peers.get(peerId);
        // An unknown id yields a new Available peer that is not stored, so callers never get null
        // and the table is not changed.
        return peer != null ? peer : new PFPeer(peerId);
    }

    private synchronized List<PFPeer> peersIn(PFPeer.PFPeerState state) {
        List<PFPeer> list = new ArrayList<>();
        for (PFPeer peer : peers.values()) {
            if (peer.getState() == state) {
                list.add(peer);
            }
        }
        return list;
    }

    public List<PFPeer> getConnectedPFPeers() {
        return peersIn(PFPeer.PFPeerState.Connected);
    }

    public List<PFPeer> getAvailablePFPeers() {
        return peersIn(PFPeer.PFPeerState.Available);
    }

    public List<String> getConnectedPeers() {
        List<String> ids = new ArrayList<>();
        for (PFPeer peer : getConnectedPFPeers()) {
            ids.add(peer.getID());
        }
        return ids;
    }

    private synchronized NetworkRoute routeFor(String peerId) {
        NetworkRoute route = peerRoutes.get(peerId);
        // A peer with no recorded route goes to the first route. With no routes at all this
        // returns null, which connect, disconnect and send treat as nothing to do.
        return route != null || routes.isEmpty() ? route : routes.get(0);
    }

    private synchronized void setPeerState(NetworkRoute route, String peerId, PFPeer.PFPeerState state) {
        PFPeer peer = peers.get(peerId);
        if (peer == null) {
            // A state change for an unseen peer creates its entry, so any route callback can
            // introduce a peer.
            peer = new PFPeer(peerId);
            peers.put(peerId, peer);
        }
        peer.setState(state);
        // Every state change rebinds the peer to the reporting route.
        peerRoutes.put(peerId, route);
    }

    public void connect(String peerId) {
        NetworkRoute route = routeFor(peerId);
        if (route != null) {
            // Marked pending before asking the route, so a callback from the route reporting the
            // outcome overwrites this state rather than being overwritten by it.
            setPeerState(route, peerId, PFPeer.PFPeerState.ConnectPending);
            route.connect(peerId);
        }
    }

    public void disconnect(String peerId) {
        NetworkRoute route = routeFor(peerId);
        if (route != null) {
            route.disconnect(peerId);
        }
    }

    public boolean send(byte[] data, String peerId, PFNetworkSendMode mode) {
        NetworkRoute route = routeFor(peerId);
        return route != null && route.send(data, peerId, mode);
    }

    private static void onMain(Runnable runnable) {
        // Runs inline when already on the main thread, so listeners may be called before the route
        // callback returns; otherwise the work is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            Playfield.mainHandler().post(runnable);
        }
    }

    @Override
    public void routeInitialized(final NetworkRoute route, final boolean initialized) {
        // Enabling happens on the caller's thread before listeners hear of the initialization;
        // routeEnabled then makes the route available in turn.
        if (initialized && running) {
            route.setEnabled(true);
        }
        onMain(() -> {
            for (PFNetworkListener listener : listeners()) {
                listener.networkRouteInitialized(route, initialized);
            }
        });
    }

    @Override
    public void routeEnabled(final NetworkRoute route, final boolean enabled) {
        if (enabled) {
            route.setAvailable(true);
        }
        onMain(() -> {
            for (PFNetworkListener listener : listeners()) {
                listener.networkRouteEnabled(route, enabled);
            }
        });
    }

    @Override
    public void routeReady(final NetworkRoute route, final boolean ready) {
        onMain(() -> {
            for (PFNetworkListener listener : listeners()) {
                listener.networkRouteReady(route, ready);
            }
        });
    }

    @Override
    public void routePeerChangedAvailability(final NetworkRoute route, final String peerId, final boolean available) {
        onMain(() -> {
            synchronized (this) {
                PFPeer peer = peers.get(peerId);
                // An available report only adds unknown peers, so a peer already pending or
                // connected keeps its state.
                if (available && peer == null) {
                    setPeerState(route, peerId, PFPeer.PFPeerState.Available);
                } else if (!available && peer != null && peer.getState() == PFPeer.PFPeerState.Available) {
                    peers.remove(peerId);
                    peerRoutes.remove(peerId);
                }
            }
            // Listeners are told of every availability report, even when the table did not change.
            for (PFNetworkListener listener : listeners()) {
                listener.networkPeerChangedAvailability(this, peerId, available);
            }
        });
    }

    @Override
    public void routePeerChangedState(final NetworkRoute route, final String peerId, final PFPeer.PFPeerState state) {
        onMain(() -> {
            setPeerState(route, peerId, state);
            for (PFNetworkListener listener : listeners()) {
                listener.networkPeerChangedState(this, peerId, state);
            }
        });
    }

    @Override
    public void routeConnectionAttemptFailed(final NetworkRoute route, final String peerId, final String reason) {
        onMain(() -> {
            // A failed attempt returns the peer to Available, so it can be connected again.
            setPeerState(route, peerId, PFPeer.PFPeerState.Available);
            for (PFNetworkListener listener : listeners()) {
                listener.networkConnectionAttemptFailed(peerId, reason);
            }
        });
    }

    /** A connection is accepted when one listener accepts it. */
    @Override
    public boolean routeShouldAcceptConnection(NetworkRoute route, String peerId) {
        // Runs on the route's calling thread, not on main. The first listener returning true wins,
        // and with no listeners the connection is refused.
        for (PFNetworkListener listener : listeners()) {
            if (listener.networkShouldAcceptConnection(this, peerId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void routeReceivedData(NetworkRoute route, final String peerId, final byte[] data) {
        onMain(() -> {
            // The messenger claims data that decodes to a name string and a byte payload; anything
            // else is passed to listeners as raw bytes.
            if (!messenger.receive(data, peerId)) {
                for (PFNetworkListener listener : listeners()) {
                    listener.networkReceivedData(this, data, peerId);
                }
            }
        });
    }

    /** AES-GCM: a fresh IV, then the cipher text with its tag; lengthPrefix puts the length first. */
    public byte[] encryptData(EncryptionSettings settings, byte[] data, boolean lengthPrefix) throws Exception {
        // A fresh random IV per call, so the same data encrypts differently each time.
        byte[] iv = new byte[settings.getIvSize()];
        settings.getRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(settings.getCipherTransformation());
        // The tag size is held in bytes and GCM takes bits, so 16 becomes 128.
        cipher.init(Cipher.ENCRYPT_MODE, settings.getSecretKey(), new GCMParameterSpec(settings.getTagSize() * 8, iv));
        if (settings.getAAD() != null) {
            cipher.updateAAD(settings.getAAD());
        }
        byte[] sealed = cipher.doFinal(data);
        // With a 12-byte IV, a 16-byte tag and 100 bytes of data, sealed is 116 bytes, the body is
        // 128 bytes, and with the prefix the result is 130 bytes.
        ByteBuffer out = ByteBuffer.allocate((lengthPrefix ? 2 : 0) + iv.length + sealed.length);
        if (lengthPrefix) {
            // The prefix is a big-endian two-byte short holding the IV and sealed length, not
            // counting the prefix itself.
            out.putShort((short) (iv.length + sealed.length));
        }
        return out.put(iv).put(sealed).array();
    }

    /** Reverses encryptData; lengthPrefix tells whether data starts with the length. */
    public byte[] decryptData(EncryptionSettings settings, byte[] data, boolean lengthPrefix) throws Exception {
        // A length prefix is skipped, not checked.
        int start = lengthPrefix ? 2 : 0;
        int ivSize = settings.getIvSize();
        Cipher cipher = Cipher.getInstance(settings.getCipherTransformation());
        cipher.init(Cipher.DECRYPT_MODE, settings.getSecretKey(),
                new GCMParameterSpec(settings.getTagSize() * 8, data, start, ivSize));
        if (settings.getAAD() != null) {
            cipher.updateAAD(settings.getAAD());
        }
        // The rest is cipher text plus tag; doFinal checks the tag and throws if the data, key or
        // additional authenticated data differ.
        return cipher.doFinal(data, start + ivSize, data.length - start - ivSize);
    }
}
