/*
 * Runs one UDP socket on a port shared by all nodes. A daemon thread receives datagrams, drops
 * those that are invalid, from another app id or from this node itself, and passes the rest to
 * handle. handle learns the sender's address, answers queries and connects, delivers data and
 * clears acknowledgements. Callers connect, send and disconnect from other threads; those methods
 * and handle are synchronized on the socket, so the peer lists and resend tables change under one
 * lock. A peer can be connected only after a packet from it has arrived, since that gives its
 * address. Reliable data stays queued until acknowledged, and tick must be called regularly to
 * resend it.
 */
package com.altazo.playfield.networkcore.support.wifi;

import android.util.Log;

import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.support.unsigned.UShort;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Peers on the local network over UDP {@link Packet}s: info queries are broadcast and answered
 * with the node's info, a connect is answered with a connect (accepted) or a disconnect, data
 * sent reliably is acknowledged and sent again on each tick until it is.
 */
public class WifiSocket {

    /** What the socket tells its owner; the calls come from the socket's thread. */
    public interface IWifiSocketDelegate {
        /**
         * Checked before each broadcast; when false, the info query is not sent.
         */
        boolean isConnectedToWiFi();

        void socketInitialized(boolean initialized);

        void socketReceivedInfo(WifiSocket socket, Map<String, Object> dataInfo, String peerID);

        boolean socketShouldReturnInfoQuery(WifiSocket socket, String peerID);

        boolean socketShouldAcceptConnection(WifiSocket socket, String peerID);

        void socketPeerChangedState(WifiSocket socket, String peerID, PFPeer.PFPeerState state);

        void socketConnectionAttemptFailed(WifiSocket socket, String peerID, String error);

        void socketReceivedData(WifiSocket socket, byte[] data, String peerID);

        void socketDisconnectFromPeerComplete(WifiSocket socket, String peerID);

        void socketDisconnectFromAllComplete(WifiSocket socket);
    }

    /** The UDP socket and the count of reliable packets not yet acknowledged. */
    public static class Channel {
        public final DatagramSocket datagrams;
        /**
         * Set to the size of the unacknowledged table after each change; volatile so other threads
         * read a current count without taking the socket's lock.
         */
        public volatile int packetSendCount;

        Channel(DatagramSocket datagrams) {
            this.datagrams = datagrams;
        }
    }

    public static final int PORT = 9001;
    /**
     * Together with RESEND_NANOS: a reliable packet is resent at most once a second, and a
     * received key is remembered for MAX_RESENDS * RESEND_NANOS, ten seconds.
     */
    private static final int MAX_RESENDS = 10;
    private static final long RESEND_NANOS = 1000000000L;

    private final String mTag;
    private final String mSenderId;
    private final String mAppId;
    private final IWifiSocketDelegate mDelegate;
    private final Map<String, Object> mInfoData = new TreeMap<>();
    /**
     * The latest address each sender was heard from, refreshed by every handled packet; connect
     * and packet look peers up here.
     */
    private final Map<String, InetSocketAddress> mAddresses = new LinkedHashMap<>();
    private final List<String> mConnected = new ArrayList<>();
    /**
     * Peers this node has sent a connect to, whose answer has not arrived yet.
     */
    private final List<String> mPending = new ArrayList<>();
    /**
     * This map, mResends and mSentAt share keys of the form peerId:sequence, and forget clears all
     * three together.
     */
    private final Map<String, Packet> mUnacknowledged = new LinkedHashMap<>();
    private final Map<String, Integer> mResends = new LinkedHashMap<>();
    private final Map<String, Long> mSentAt = new LinkedHashMap<>();
    /**
     * Keys of reliable packets already delivered, with their arrival time; isRepeat uses it to
     * drop resent copies.
     */
    private final Map<String, Long> mReceived = new LinkedHashMap<>();
    private final long mStart = System.nanoTime();
    private Channel mChannel;
    /**
     * One counter shared by all peers; each reliable send takes the next number.
     */
    private int mSequence;

    /** A socket of the node instanceKey; its packets carry the node's network id as sender. */
    public WifiSocket(String instanceKey, String appId, IWifiSocketDelegate delegate) {
        mTag = WifiSocket.class.getSimpleName() + "[" + instanceKey + "]";
        mSenderId = PFNetwork.getInstance(instanceKey).getSystemId();
        mAppId = appId;
        mDelegate = delegate;
        try {
            // Created unbound so address reuse can be set before bind; broadcast must be enabled
            // for the info query.
            DatagramSocket datagrams = new DatagramSocket(null);
            datagrams.setReuseAddress(true);
            datagrams.setBroadcast(true);
            datagrams.bind(new InetSocketAddress(PORT));
            mChannel = new Channel(datagrams);
            // A daemon thread, so it alone does not keep the process alive; it ends when release
            // closes the socket.
            Thread receiver = new Thread(this::receive, mTag);
            receiver.setDaemon(true);
            receiver.start();
            // The delegate hears the result before the constructor returns; on failure mChannel
            // stays null and the sending methods do nothing.
            delegate.socketInitialized(true);
        } catch (IOException e) {
            Log.e(mTag, "no UDP socket on port " + PORT, e);
            delegate.socketInitialized(false);
        }
    }

    public Channel getSocket() {
        return mChannel;
    }

    /** This node's info, sent to the peers that ask. */
    public Map<String, Object> getInfoData() {
        return mInfoData;
    }

    public synchronized List<String> getConnectedPeers() {
        return new ArrayList<>(mConnected);
    }

    private Packet packet(String peerId, PacketType type) {
        // A null or unknown peer gives a packet with no address, which transmit then drops;
        // broadcastInfoQuery passes its own address instead.
        InetSocketAddress to = peerId != null ? mAddresses.get(peerId) : null;
        Packet packet = new Packet(mTag, to != null ? to.getAddress() : null, to != null ? to.getPort() : PORT, peerId, type);
        packet.setAppId(mAppId);
        packet.setSenderId(mSenderId);
        // Seconds since this socket was created.
        packet.setTimestamp((System.nanoTime() - mStart) / 1e9f);
        return packet;
    }

    private void transmit(Packet packet, InetAddress address, int port) {
        if (mChannel == null || address == null) {
            return;
        }
        byte[] bytes = packet.payload();
        try {
            mChannel.datagrams.send(new DatagramPacket(bytes, bytes.length, address, port));
        } catch (IOException e) {
            // Send errors are only logged: reliable packets are retried by tick, and others are
            // lost.
            Log.w(mTag, "send to " + address + ": " + e);
        }
    }

    private void transmit(Packet packet) {
        transmit(packet, packet.getAddress(), packet.getPort());
    }

    public void broadcastInfoQuery() {
        if (mDelegate.isConnectedToWiFi()) {
            try {
                // The limited broadcast address reaches every host on the local subnet; replies
                // arrive as kPacketInfo and go to socketReceivedInfo.
                transmit(packet(null, PacketType.kPacketInfoQuery), InetAddress.getByName("255.255.255.255"), PORT);
            } catch (IOException e) {
                Log.w(mTag, "broadcast: " + e);
            }
        }
    }

    public synchronized void connect(String peerId) {
        // An address is known only after a packet from this peer has been handled.
        if (!mAddresses.containsKey(peerId)) {
            mDelegate.socketConnectionAttemptFailed(this, peerId, "peer not found");
            return;
        }
        // A repeated call while pending or connected sends nothing more; the peer's answering
        // connect, seen in handle, moves it to connected.
        if (!mPending.contains(peerId) && !mConnected.contains(peerId)) {
            mPending.add(peerId);
            Packet connect = packet(peerId, PacketType.kPacketConnect);
            connect.setInfoData(mInfoData);
            transmit(connect);
        }
    }

    public synchronized void disconnect(String peerId) {
        // The non-short-circuit | removes the peer from both lists. The disconnect packet and
        // state change go out only if the peer was in one of them, but completion is always
        // reported.
        if (mConnected.remove(peerId) | mPending.remove(peerId)) {
            transmit(packet(peerId, PacketType.kPacketDisconnect));
            mDelegate.socketPeerChangedState(this, peerId, PFPeer.PFPeerState.Disconnected);
        }
        mDelegate.socketDisconnectFromPeerComplete(this, peerId);
    }

    public synchronized void disconnectAll() {
        // Iterates over a copy because disconnect removes from mConnected; only peers in
        // mConnected are covered.
        for (String peerId : new ArrayList<>(mConnected)) {
            disconnect(peerId);
        }
        mDelegate.socketDisconnectFromAllComplete(this);
    }

    public synchronized void send(byte[] data, String peerId, PFNetworkSendMode mode) {
        // Data for a peer that is not connected is dropped without notice.
        if (mChannel == null || !mConnected.contains(peerId)) {
            return;
        }
        Packet packet = packet(peerId, PacketType.kPacketData);
        packet.addData(data);
        if (mode == PFNetworkSendMode.Reliable) {
            packet.setReliable(true);
            // The entry is registered under the lock before transmit; handle is synchronized too,
            // so it cannot process the ack until this method returns.
            packet.setSequenceNumber(UShort.valueOf(mSequence++));
            // Example: peer abc with sequence 7 gives the key abc:7, the same key that the ack
            // handler and isRepeat build from the sequence number.
            String key = peerId + ":" + packet.getSequenceNumber().intValue();
            mUnacknowledged.put(key, packet);
            mSentAt.put(key, System.nanoTime());
            mChannel.packetSendCount = mUnacknowledged.size();
        }
        transmit(packet);
    }

    public synchronized void sendToAll(byte[] data, PFNetworkSendMode mode) {
        for (String peerId : new ArrayList<>(mConnected)) {
            send(data, peerId, mode);
        }
    }

    /**
     * Sends again each packet unacknowledged for a second; a peer that leaves one unacknowledged
     * after MAX_RESENDS sends is dropped.
     */
    public synchronized void tick() {
        long now = System.nanoTime();
        // Iterates over a copy because forget removes entries during the loop.
        for (Map.Entry<String, Packet> entry : new ArrayList<>(mUnacknowledged.entrySet())) {
            Long sentAt = mSentAt.get(entry.getKey());
            // An entry sent less than a second ago waits; mSentAt is reset on each resend, so the
            // interval counts from the last send.
            if (sentAt != null && now - sentAt < RESEND_NANOS) {
                continue;
            }
            mSentAt.put(entry.getKey(), now);
            // Example: sent at 0 s with ticks every 100 ms, it is resent near 1 s, 2 s and so on
            // up to 10 s with counts 1 to 10. The check near 11 s makes the count 11, past
            // MAX_RESENDS, so the peer is disconnected instead.
            int resends = mResends.containsKey(entry.getKey()) ? mResends.get(entry.getKey()) + 1 : 1;
            mResends.put(entry.getKey(), resends);
            if (resends > MAX_RESENDS) {
                forget(entry.getKey());
                // disconnect takes this object's lock again on the same thread, which Java's
                // reentrant monitors allow.
                disconnect(entry.getValue().getDestinationID());
            } else {
                transmit(entry.getValue());
            }
        }
    }

    private void forget(String sequenceKey) {
        mUnacknowledged.remove(sequenceKey);
        mResends.remove(sequenceKey);
        mSentAt.remove(sequenceKey);
        if (mChannel != null) {
            mChannel.packetSendCount = mUnacknowledged.size();
        }
    }

    private boolean isRepeat(String sequenceKey) {
        long now = System.nanoTime();
        for (Iterator<Long> it = mReceived.values().iterator(); it.hasNext(); ) {
            // Pruning on every call keeps only the keys seen in the last ten seconds.
            if (now - it.next() > MAX_RESENDS * RESEND_NANOS) {
                it.remove();
            }
        }
        // put returns the previous time, so a key already present counts as a repeat, and its time
        // is refreshed.
        return mReceived.put(sequenceKey, now) != null;
    }

    public void release() {
        if (mChannel != null) {
            // Closing makes the receiving thread's blocked receive throw, which ends its loop.
            mChannel.datagrams.close();
        }
    }

    private void receive() {
        // 65535 bytes holds any UDP datagram; the buffer is reused, so each packet gets a copy of
        // just its own length.
        byte[] buffer = new byte[65535];
        while (mChannel != null && !mChannel.datagrams.isClosed()) {
            DatagramPacket datagram = new DatagramPacket(buffer, buffer.length);
            try {
                mChannel.datagrams.receive(datagram);
            } catch (IOException e) {
                return;
            }
            byte[] bytes = Arrays.copyOf(datagram.getData(), datagram.getLength());
            Packet packet = new Packet(mTag, datagram.getAddress(), bytes, 0, bytes.length, datagram.getPort(),
                    (InetSocketAddress) datagram.getSocketAddress());
            // This node's own broadcasts come back to this socket, and the sender id check drops
            // them; the app id keeps other apps on the same port apart.
            if (packet.isValid() && mAppId != null && mAppId.equals(packet.getAppId())
                    && !mSenderId.equals(packet.getSenderId())) {
                handle(packet);
            }
        }
    }

    private synchronized void handle(Packet packet) {
        String peerId = packet.getSenderId();
        // Every handled packet refreshes the sender's address, so replies follow a peer whose
        // address or port changed.
        mAddresses.put(peerId, packet.getSocketAddress());
        switch (packet.getType()) {
            case kPacketInfoQuery:
                if (mDelegate.socketShouldReturnInfoQuery(this, peerId)) {
                    Packet info = packet(peerId, PacketType.kPacketInfo);
                    info.setInfoData(mInfoData);
                    transmit(info);
                }
                break;
            case kPacketInfo:
                if (packet.getInfoData() != null) {
                    mDelegate.socketReceivedInfo(this, packet.getInfoData(), peerId);
                }
                break;
            case kPacketConnect:
                // a peer's new socket numbers its packets from 0 again
                for (Iterator<String> it = mReceived.keySet().iterator(); it.hasNext(); ) {
                    if (it.next().startsWith(peerId + ":")) {
                        it.remove();
                    }
                }
                // Already connected: the connect is answered again, so a peer whose earlier reply
                // was lost, or who restarted, still gets one.
                if (mConnected.contains(peerId)) {
                    transmit(packet(peerId, PacketType.kPacketConnect));
                } else if (mPending.remove(peerId)) {
                    mConnected.add(peerId);
                    mDelegate.socketPeerChangedState(this, peerId, PFPeer.PFPeerState.Connected);
                } else if (mDelegate.socketShouldAcceptConnection(this, peerId)) {
                    mConnected.add(peerId);
                    transmit(packet(peerId, PacketType.kPacketConnect));
                    mDelegate.socketPeerChangedState(this, peerId, PFPeer.PFPeerState.Connected);
                } else {
                    transmit(packet(peerId, PacketType.kPacketDisconnect));
                }
                break;
            case kPacketDisconnect:
                // While pending, a disconnect means refusal; once connected, it means the peer
                // left.
                if (mPending.remove(peerId)) {
                    mDelegate.socketConnectionAttemptFailed(this, peerId, "refused");
                } else if (mConnected.remove(peerId)) {
                    mDelegate.socketPeerChangedState(this, peerId, PFPeer.PFPeerState.Disconnected);
                }
                break;
            case kPacketData:
                if (!mConnected.contains(peerId)) {
                    break;
                }
                // The ack goes out even for a repeat, since the earlier ack may have been lost;
                // only the delivery is skipped.
                if (packet.isReliable()) {
                    Packet ack = packet(peerId, PacketType.kPacketAck);
                    ack.setSequenceNumber(packet.getSequenceNumber());
                    transmit(ack);
                    if (isRepeat(peerId + ":" + packet.getSequenceNumber().intValue())) {
                        break;
                    }
                }
                // Each data block is delivered as a separate message, in packet order.
                for (List<Byte> block : packet.getDataBlocks()) {
                    mDelegate.socketReceivedData(this, NetworkRoute.unwrapBytes(block), peerId);
                }
                break;
            case kPacketAck:
                // An ack for an unknown key has no effect, because forget removes nothing.
                forget(peerId + ":" + packet.getSequenceNumber().intValue());
                break;
            default:
                break;
        }
    }
}
