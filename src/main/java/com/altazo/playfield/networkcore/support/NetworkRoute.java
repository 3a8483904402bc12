/*
 * Base class for the transports. Subclasses implement startup, connecting, sending and the
 * per-tick work, and report through the protected send...Update methods. Those methods store the
 * initialized, enabled and ready flags before passing them on to mNetworkRouteListener. Peer
 * lookups and encryption settings come from the network reached through getNetwork. The static
 * helpers build outgoing bytes in a growing ArrayList<Byte>: numbers are written big-endian and
 * strings carry a one-byte length.
 */
package com.altazo.playfield.networkcore.support;

import android.content.Context;

import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.encryption.EncryptionSettings;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A way of reaching peers (a relay server, the local Wi-Fi). The network starts a route, enables
 * it and makes it available; the route reports its state and its peers to the network.
 */
public abstract class NetworkRoute extends PlayfieldCommon {

    /**
     * When null, the send...Update methods still record the flag but notify no one.
     */
    protected INetworkRouteListener mNetworkRouteListener;
    protected String mAppId;
    protected String mDisplayName;
    protected PFNetwork.PFNetworkMode mMode;
    /**
     * Only stored here, from the constructor; subclasses read it.
     */
    protected int mMaxPacketByteSize;
    /** Whether this node can be found and connected to over the route. */
    protected boolean available;

    /**
     * Written only by the matching send...Update method; subclasses read these through the is...
     * getters.
     */
    private boolean initialized;
    private boolean enabled;
    private boolean ready;

    protected NetworkRoute(String instanceKey, Class<? extends NetworkRoute> type, int maxPacketByteSize) {
        super(instanceKey, type);
        mMaxPacketByteSize = maxPacketByteSize;
    }

    public abstract PFNetworkRoute getRouteID();

    public abstract boolean startup(Context context, String appId, String displayName, float connectTimeout,
                                    float disconnectTimeout, PFNetwork.PFNetworkMode mode, INetworkRouteListener listener);

    public abstract void shutdown();

    public abstract void setEnabled(boolean enabled);

    public abstract void setAvailable(boolean available);

    public abstract void connect(String peerId);

    public abstract void disconnect(String peerId);

    public abstract void disconnectAll();

    public abstract boolean send(byte[] data, String peerId, PFNetworkSendMode mode);

    public abstract int sendToAll(byte[] data, PFNetworkSendMode mode);

    public abstract List<String> peersWithState(PFPeer.PFPeerState state);

    public abstract String displayNameForPeer(String peerId);

    public abstract float getReconnectTimeout();

    /** Called often on the main thread while the network runs. */
    public abstract void tick();

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * The flag is stored before the listener runs, so a listener that calls isInitialized already
     * sees the new value; the other two updates follow the same order.
     */
    protected void sendInitializedUpdate(boolean initialized) {
        this.initialized = initialized;
        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeInitialized(this, initialized);
        }
    }

    protected void sendEnabledUpdate(boolean enabled) {
        this.enabled = enabled;
        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeEnabled(this, enabled);
        }
    }

    /** May be called off the main thread: the network hands the news on to the main thread. */
    protected void sendReadyUpdate(boolean ready) {
        this.ready = ready;
        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routeReady(this, ready);
        }
    }

    public PFPeer getPeerForId(String peerId) {
        // Looks the peer up in the network this route belongs to, as
        // getPlayfieldEncryptionSettings does for the settings.
        return getNetwork().getPeer(peerId);
    }

    public EncryptionSettings getPlayfieldEncryptionSettings() {
        return getNetwork().getEncryptionSettings();
    }

    public boolean isEncrypted() {
        EncryptionSettings settings = getPlayfieldEncryptionSettings();
        // Missing settings, or settings that fail isValid, count as unencrypted.
        return settings != null && settings.isValid();
    }

    /**
     * Boxes each byte so it can be appended to the buffers the write helpers fill; unwrapBytes
     * reverses it, so a round trip gives back equal bytes.
     */
    public static List<Byte> wrapBytes(byte[] bytes) {
        List<Byte> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    public static byte[] unwrapBytes(List<Byte> list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    public static void write(byte[] bytes, ArrayList<Byte> out) {
        out.addAll(wrapBytes(bytes));
    }

    public static void write(List<Byte> bytes, ArrayList<Byte> out) {
        out.addAll(bytes);
    }

    public static void writeByte(byte b, ArrayList<Byte> out) {
        out.add(b);
    }

    /** Big-endian, as ByteBuffer reads it back. */
    public static void writeShort(short value, ArrayList<Byte> out) {
        // Example: 258 is written as 0x01 then 0x02.
        write(ByteBuffer.allocate(2).putShort(value).array(), out);
    }

    public static void writeFloat(float value, ArrayList<Byte> out) {
        // Four bytes: the float's IEEE 754 bits in big-endian order.
        write(ByteBuffer.allocate(4).putFloat(value).array(), out);
    }

    /** One unsigned byte of length, then the UTF-8 bytes. */
    public static void writeString(String value, ArrayList<Byte> out) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Capped at 255 bytes, the most one length byte can count; a longer string is cut short.
        int length = Math.min(bytes.length, 255);
        // Backs up past UTF-8 continuation bytes so no character is split. Example: with 256 bytes
        // where bytes 254 and 255 form one two-byte character, byte 255 is a continuation byte, so
        // length drops to 254 and the whole character is left out.
        while (length < bytes.length && (bytes[length] & 0xC0) == 0x80) {
            length--;
        }
        // Lengths above 127 are negative as a Java byte, so a reader must treat this byte as
        // unsigned; an empty string writes just a zero byte.
        writeByte((byte) length, out);
        write(wrapBytes(bytes).subList(0, length), out);
    }
}
