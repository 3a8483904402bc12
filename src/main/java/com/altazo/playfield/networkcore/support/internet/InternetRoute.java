/*
 * Connects the Playfield network layer to a TCP relay server, through which it trades peer
 * availability, connection handshakes and application data with other peers. A RelayServerThread
 * owns the socket: it connects with retries, sends an identification frame, then parses relay
 * frames (availability lists, peer disconnects, data) and posts each data payload to the main
 * handler, which queues it in mQueuedEvents. tick() drains that queue, handles the peer-to-peer
 * packets (connect request, connect response, disconnect, data) and reports results to the
 * INetworkRouteListener. Outbound calls such as connect, send and disconnect wrap a packet and
 * pass it to sendRelayMessage, which frames it and writes it only while the thread is connected.
 * startup stores the settings, setEnabled(true) starts the server thread, and setAvailable tells
 * the relay whether this device may be discovered.
 */
package com.altazo.playfield.networkcore.support.internet;

import android.content.Context;

import ch.boye.httpclientandroidlib.util.ByteArrayBuffer;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.BuildConfig;
import com.altazo.sdk.helpers.JsonHelp;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InternetRoute
    extends NetworkRoute {

    /**
     * Connect timeout in seconds; connect() multiplies it by 1000 to schedule
     * checkPendingConnection, so 2.5 gives a 2500 ms wait and 0 runs the check on the next
     * main-handler pass.
     */
    public float mConnectTimeout;
    /**
     * Stored by startup and the setter and returned by the getter; no code in this class acts on
     * it.
     */
    public float mDisconnectTimeout;
    /**
     * Only returned through getReconnectTimeout; the relay thread's own retry delays are fixed at
     * 500 ms and 10000 ms and do not read it.
     */
    public float mReconnectTimeout = 10;



    /**
     * Host and port are read by RelayServerThread when it opens its socket, so a change takes
     * effect on the next connectToServer.
     */
    private String mServerHost = "";
    private int mServerPort = 9001;
    /**
     * The live relay thread, or null; replaced by connectToServer and cleared by
     * disconnectFromServer or by the thread's own cleanup on the main handler.
     */
    private RelayServerThread mServerThread;
    /**
     * Peer id to the info string sent by the relay; displayNameForPeer returns this string as the
     * display name.
     */
    private Map<String,String> mPeerInfo = new ConcurrentSkipListMap<String, String>();
    /**
     * The relay thread writes this list while main-thread code iterates it, so copy-on-write lists
     * let each iteration run over a stable snapshot.
     */
    private List<String> mAvailablePeers = new CopyOnWriteArrayList<String>();
    private List<String> mConnectedPeers = new CopyOnWriteArrayList<String>();
    /**
     * Peers we sent PT_CONNECT to that have not yet answered or timed out; startup replaces it
     * with an ArrayList.
     */
    private List<String> mPendingConnections = new LinkedList<String>();
    /**
     * Written by the main-handler runnable in receivedPayload and drained by processEvents; both
     * synchronize on this list's own monitor.
     */
    private LinkedList<PFEvent> mQueuedEvents = new LinkedList<PFEvent>();
    private Context mContext;

    /**
     * Registry of routes keyed by instance id, created lazily on the first getInstance call.
     */
    static private HashMap<String,InternetRoute> instances;

    public static InternetRoute getInstance() {
        return getInstance(JsonHelp.B(""));
    }

    /**
     * Returns the route for the given id, creating and storing one the first time; a key that maps
     * to null is also replaced by a fresh route, so the result is never null.
     */
    public static InternetRoute getInstance(String d) {
        if (instances == null) {
            instances = new HashMap<String, InternetRoute>();
        }

        if (!instances.containsKey(d)) {
            instances.put(d,new InternetRoute(d));
        }

        InternetRoute ble = instances.get(d);

        if (ble ==null) {
            ble = new InternetRoute(d);
            instances.put(d,ble);
        }

        return ble;
    }


    /**
     * Starts unavailable; startup, setEnabled and setAvailable must run before peers can see or
     * reach this device.
     */
    public InternetRoute(String instanceID) {


        super(instanceID, InternetRoute.class, 0xFFFF);

        //not available until we are initialized and enabled
        available = false;

    }

    /**
     * Relay-level frame types: the first byte of every frame exchanged with the server.
     */
    private static final byte MT_AVAIL              = 0;
    private static final byte MT_DISC               = 1;
    private static final byte MT_DATA               = 2;
    private static final byte MT_CHNGAVAIL          = 3;
    /**
     * Peer-level packet types: the first item inside an MT_DATA payload that one peer sends
     * another.
     */
    private static final byte PT_CONNECT            = 0;
    private static final byte PT_CONNECTRESPONSE    = 1;
    private static final byte PT_DISC               = 2;
    private static final byte PT_DATA               = 3;

    private static final String PEER_INFO_DISPLAY_NAME_KEY  = "";


    @Override
    public PFNetworkRoute getRouteID() {
        return PFNetworkRoute.Internet;
    }

    /**
     * Returns this route's own list objects rather than copies, so callers see later changes;
     * states other than Connected and ConnectPending log a warning and yield null.
     */
    @Override
    public List<String> peersWithState(PFPeer.PFPeerState state) {
        switch (state) {
            case Connected:
                return mConnectedPeers;
            case ConnectPending:
                return mPendingConnections;
            default:
                logW(JsonHelp.B(""));
                return null;
        }
    }

    /**
     * Yields null for a peer the relay has never described in an MT_AVAIL or MT_DATA frame.
     */
    @Override
    public String displayNameForPeer(String mPeerId) {
        String ret = mPeerInfo.get(mPeerId);

        return ret;
    }

    /**
     * Starts the handshake: the id is marked pending, a timeout is armed, then PT_CONNECT is sent;
     * the PT_CONNECTRESPONSE handler in processEvents or checkPendingConnection, whichever runs
     * first, removes the pending entry.
     */
    @Override
    public void connect(final String peerId) {

        // Make sure we are not already trying this connection
        if (mPendingConnections.contains(peerId)) {

            logW(MessageFormat.format(WrappedAddress.B(""),peerId));

            return;
        }

        // Add the peer to the list of pending connections
        mPendingConnections.add(peerId);

        // Set timeout to fail so we can try again later
        Playfield.mainHandler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // Runs on the main handler after the timeout; if a response already removed the id
                // from the pending list, it does nothing.
                checkPendingConnection(peerId);

            }

        }, (long) (mConnectTimeout * 1000));

        logD(MessageFormat.format(JsonHelp.B(""),peerId));

        PFPortableData payload = new PFPortableData();
        payload.addItem(PT_CONNECT);

        // If the relay is not connected, sendRelayMessage logs and drops this, and the pending
        // entry later expires and is reported as a failed attempt.
        sendRelayMessage(MT_DATA,peerId,payload.getBytes());
    }

    /**
     * Timeout path for connect(): a peer still pending is dropped and reported to the listener as
     * a failed attempt, which lets connect() be tried again for it.
     */
    public void checkPendingConnection(String peerId) {

        logD(MessageFormat.format(JsonHelp.B(""),peerId));

        // Remove the pending connection on a timout
        if (mPendingConnections.contains(peerId)) {

            logD(MessageFormat.format(WrappedAddress.B(""),peerId));

            mPendingConnections.remove(peerId);
            String reason = JsonHelp.B("");

            if (mNetworkRouteListener != null) {

                mNetworkRouteListener
                        .routeConnectionAttemptFailed(this, peerId, reason);

            }

        }

    }

    /**
     * Peers that are not connected are ignored; otherwise the peer is told with PT_DISC and the
     * listener sees the Disconnected state.
     */
    @Override
    public void disconnect(String peerId) {
        if (!mConnectedPeers.contains(peerId)) {
            return;
        }

        logD(MessageFormat.format(JsonHelp.B(""), peerId));

        PFPortableData payload = new PFPortableData();
        payload.addItem(PT_DISC);

        sendRelayMessage(MT_DATA,peerId,payload.getBytes());

        // Local state changes even when the PT_DISC frame could not be sent because the relay was
        // down.
        mConnectedPeers.remove(peerId);
        if (mNetworkRouteListener != null) {

            mNetworkRouteListener
                    .routePeerChangedState(this, peerId,
                            PFPeer.PFPeerState.Disconnected);

        }
    }

    /**
     * Used by setEnabled(false) and by the relay thread's cleanup, so it must work with or without
     * a live server connection.
     */
    @Override
    public void disconnectAll() {

        logD(WrappedAddress.B(""));

        if ((mServerThread != null) && mServerThread.isConnected()) {

            PFPortableData data = new PFPortableData();
            data.addItem(PT_DISC);

            // A single MT_DATA frame addressed to every connected peer carries the PT_DISC packet.
            sendRelayMessage(MT_DATA,mConnectedPeers,data.getBytes());

        }

        if (mNetworkRouteListener != null) {

            for (String peerId : mConnectedPeers) {

                mNetworkRouteListener
                        .routePeerChangedState(this, peerId,
                                PFPeer.PFPeerState.Disconnected);

            }

        }

        // Cleared only after the loop, so the listener hears about each connected peer exactly
        // once.
        mConnectedPeers.clear();

    }

    /**
     * True means the frame was handed to the relay thread's write, not that the peer received it;
     * false when the peer is not connected or the server connection is down.
     */
    @Override
    public boolean send(byte[] data, String peerId, PFNetworkSendMode mode) {
        if (!mConnectedPeers.contains(peerId)) {

            logW(MessageFormat.format(WrappedAddress.B(""),peerId));

            return false;
        }

        if ((mServerThread != null) && mServerThread.isConnected()) {

            PFPortableData payload = new PFPortableData();
            payload.addItem(PT_DATA);
            payload.addItem(data);

            sendRelayMessage(MT_DATA,peerId,payload.getBytes());

            return true;
        }

        return false;
    }

    /**
     * Returns how many peers the frame was addressed to; if the relay is down, sendRelayMessage
     * drops the frame but this count is still returned.
     */
    @Override
    public int sendToAll(byte[] data, PFNetworkSendMode mode) {
        if (mConnectedPeers.size() > 0) {

            logI(MessageFormat.format(WrappedAddress.B(""),mConnectedPeers));

            PFPortableData payload = new PFPortableData();
            payload.addItem(PT_DATA);
            payload.addItem(data);

            sendRelayMessage(MT_DATA,mConnectedPeers,payload.getBytes());

            return mConnectedPeers.size();
        }

        return 0;
    }

    /**
     * Settings and fresh collections are stored only on the first call while uninitialized; the
     * initialized update is sent on every call, and the result reflects the base class's state.
     */
    @Override
    public boolean startup(Context ctxt, final String appId,
                           final String displayName, float mConnectTimeout,
                           float mDisconnectTimeout, PFNetwork.PFNetworkMode mode,
                           INetworkRouteListener delegate) {

        if (!isInitialized()) {

            logD(JsonHelp.B(""));

            mAppId = appId;
            mDisplayName = displayName;
            mMode = mode;
            this.mConnectTimeout = mConnectTimeout;
            this.mDisconnectTimeout = mDisconnectTimeout;
            // Fresh collections drop any peer state left from an earlier session.
            mPeerInfo = new ConcurrentSkipListMap<String, String>();
            mAvailablePeers = new CopyOnWriteArrayList<String>();
            mConnectedPeers = new CopyOnWriteArrayList<String>();
            mPendingConnections = new ArrayList<String>();
            mNetworkRouteListener = delegate;
            mContext = ctxt;

        }

        sendInitializedUpdate(true);

        return isInitialized();
    }

    /**
     * Availability is cleared while still enabled, because setAvailable returns early once
     * disabled; this way the listener and relay hear the change before the server thread stops.
     */
    @Override
    public void shutdown() {

        if (isInitialized()) {
            // Make sure we are no longer available
            setAvailable(false);
            // Disable ourself
            setEnabled(false);
            // Clear information
            mPeerInfo.clear();
            mAvailablePeers.clear();
            mConnectedPeers.clear();
            mPendingConnections.clear();

            logD(WrappedAddress.B(""));
        }

        sendInitializedUpdate(false);

        // The listener is dropped last so the notifications from the steps above still reach it.
        mNetworkRouteListener = null;

    }

    /**
     * Must be called regularly on the thread that owns the route; it is the only place queued peer
     * packets are handled.
     */
    @Override
    public void tick() {

        processEvents();
    }

    void setDelegate(INetworkRouteListener delegate) {
        mNetworkRouteListener = delegate;
    }

    /**
     * Any previous thread is cancelled first, so at most one thread started here holds a socket.
     */
    private void connectToServer() {

        if (mServerThread != null) {
            mServerThread.cancel();
        }

        mServerThread = new RelayServerThread();
        mServerThread.start();
    }

    /**
     * Cancelling closes the socket, which ends the thread's blocking read.
     */
    private void disconnectFromServer() {

        if (mServerThread != null) {
            mServerThread.cancel();
        }

        mServerThread = null;
    }

    /**
     * Calls that repeat the current enabled state do nothing; enabling only starts the connection,
     * and the relay learns availability from the identification frame or a later setAvailable.
     */
    public void setEnabled(boolean enabled) {
        // Determine if this is a change
        if (enabled != isEnabled()) {
            if (enabled) {
                logD(WrappedAddress.B(""));
                // Connect to the server
                connectToServer();
            } else {
                // Peer disconnects and the availability change are sent before the server thread
                // is cancelled, since both reach the server only through a connected
                // RelayServerThread.
                logD(JsonHelp.B(""));
                // Disconnect from everyone
                disconnectAll();
                // Set ourself as unavailable
                setAvailable(false);
                // Disconnect from the server
                disconnectFromServer();
            }
            // Send an update about the state change
            sendEnabledUpdate(enabled);
        }
    }

    /**
     * Ignored while disabled or when unchanged; going unavailable tells the listener that every
     * discovered peer is gone, and either direction sends MT_CHNGAVAIL when the relay is
     * connected.
     */
    public void setAvailable(boolean available) {

        if (!isEnabled())

        {

            return;
        }

        // Determine if this is a change
        if (available != isAvailable()) {
            // Change it
            this.available = available;

            if (this.available) {

                logD(JsonHelp.B(""));

            } else {

                logD(WrappedAddress.B(""));
                // Clear the discovered peers
                // No longer available to connect

                for (String peerId : mAvailablePeers) {

                    if (mNetworkRouteListener != null) {

                        mNetworkRouteListener
                                .routePeerChangedAvailability(this, peerId,
                                        false);
                    }
                }

                mAvailablePeers.clear();
            }

            if ((mServerThread != null) && mServerThread.isConnected()) {
                sendRelayMessage(MT_CHNGAVAIL,null,null);
            }
        }
    }

    public float getConnectTimeout() {
        return mConnectTimeout;
    }

    public void setConnectTimeout(float mConnectTimeout) {
        this.mConnectTimeout = mConnectTimeout;
    }

    public float getDisconnectTimeout() {
        return mDisconnectTimeout;
    }

    public void setDisconnectTimeout(float mDisconnectTimeout) {
        this.mDisconnectTimeout = mDisconnectTimeout;
    }

    @Override
    public float getReconnectTimeout() {
        return mReconnectTimeout;
    }

    public void setReconnectTimeout(float mReconnectTimeout) {
        this.mReconnectTimeout = mReconnectTimeout;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getConnectedPeers() {

        return mConnectedPeers;
    }

    public String getServerHost() {

        return mServerHost;
    }

    public void setServerHost(String newServerHost) {

        mServerHost = newServerHost;
    }

    public int getServerPort() {

        return mServerPort;
    }

    public void setServerPort(int newServerPort) {

        mServerPort = newServerPort;
    }

    /**
     * Helper class to connect to and run communications with server
     */
    private class RelayServerThread
            extends Thread {

        private static final int MAX_SERVER_CONNECT_RETRIES = -1;

        private Socket mmSocket;
        private DataInputStream mmInput;
        private DataOutputStream mmOutput;
        private int mConnectionRetries = 0;
        /**
         * Set once the socket and streams are open and cleared by cancel or a failed read; write
         * and isConnected depend on it.
         */
        private boolean mmConnected = false;
        /**
         * Set by cancel or an interrupt; it ends both the connect loop and the read loop, and it
         * decides whether the cleanup reconnects.
         */
        private boolean mmShouldExit = false;

        public RelayServerThread() {
            setName(BuildConfig.B(""));
        }

        /**
         * Closing the socket makes a blocked read in run throw, which ends the read loop; the
         * ready-false update is sent even if close throws.
         */
        public void cancel() {

            mmShouldExit = true;
            mmConnected = false;

            try {

                // Try to close the socket to cause thread exit
                if (mmSocket != null) {
                    mmSocket.close();
                }

            } catch (Exception e) {
                // Don't care because we are just trying to cleanup
            } finally {

                sendReadyUpdate(false);
            }
        }

        public boolean isConnected() {

            return mmConnected;
        }

        /**
         * Connect loop, then read loop, then main-thread cleanup that reconnects unless the thread
         * was cancelled.
         */
        @Override
        public void run() {

            logD(WrappedAddress.B(""));

            // Try to connect until it happens or we are told to stop trying
            while ((mmSocket == null) && !mmShouldExit) {
                try {
                    // Connect via TCP
                    mmSocket = new Socket(mServerHost, mServerPort);
                    BufferedInputStream bufIn
                            = new BufferedInputStream(mmSocket.getInputStream());

                    mmInput = new DataInputStream(bufIn);
                    mmOutput = new DataOutputStream(mmSocket.getOutputStream());

                    // Errors inside sendIdentification are logged there and do not reach this
                    // catch.
                    sendIdentification();

                    mmConnected = true;
                } catch (IOException e) {

                    logW(MessageFormat.format(
                            BuildConfig.B("") + e.toString()
                                    + WrappedAddress.B(""),
                            mConnectionRetries + 1));

                    sendReadyUpdate(false);

                    // Backoff: attempts after the first ten failures wait longer, e.g. retries 0
                    // to 9 sleep 500 ms each and retry 10 onward sleeps 10000 ms.
                    long nextTime = (mConnectionRetries < 10) ? (long) 500
                            : (long) 10000;

                    // Sleep to give it time to check for cancel
                    try {
                        // The sleep also gives cancel() time to set mmShouldExit, which the loop
                        // condition checks before the next attempt.
                        sleep(nextTime);

                    } catch (InterruptedException i) {
                        // Setup exit
                        mmShouldExit = true;
                    }

                    ++mConnectionRetries;
                }
            }

            // If we are connected
            if (mmConnected) {

                logD(MessageFormat.format(BuildConfig.B(""),
                        isEncrypted()));

                sendReadyUpdate(true);
            }

            try {

                while (!mmShouldExit) {

                    // Encrypted frames arrive as an unsigned 16-bit length followed by that many
                    // ciphertext bytes, which are decrypted and parsed from memory.
                    if (isEncrypted()) {

                        int len = mmInput.readUnsignedShort();
                        byte[] buffer = new byte[len];

                        mmInput.readFully(buffer);

                        byte[] rdata
                            = getNetwork().decryptData(
                                getPlayfieldEncryptionSettings(), buffer, false);

                        ByteArrayInputStream bais
                                = new ByteArrayInputStream(rdata);

                        DataInputStream message = new DataInputStream(bais);

                        receivedRelayMessage(message);

                    } else {

                        // Unencrypted frames are parsed straight from the socket stream, so each
                        // frame must be read in full to keep the stream aligned.
                        receivedRelayMessage(mmInput);

                    }

                }

            } catch (EOFException e) {

                // EOF means the server closed the connection; it is logged separately from other
                // read errors.
                mmConnected = false;

                logE(WrappedAddress.B(""), e);

                sendReadyUpdate(false);

            } catch (Exception e) {

                mmConnected = false;

                logE(BuildConfig.B(""),
                        e);

                sendReadyUpdate(false);

            }

            // Captured before cancel() below sets mmShouldExit, which would otherwise always
            // prevent reconnecting.
            final boolean shouldReconnect = !mmShouldExit;

            // Cleanup runs on the main handler so it does not race main-thread users of the peer
            // lists and mServerThread.
            Playfield.mainHandler().post(new Runnable() {

                @Override
                public void run() {

                    // Force disconnect to get things into a consistent state
                    disconnectAll();

                    if (mNetworkRouteListener != null) {

                        for (String peerId : mAvailablePeers) {
                            // Let delegate know the peer is no longer
                            // available
                            mNetworkRouteListener
                                    .routePeerChangedAvailability(
                                            InternetRoute.this, peerId,
                                            false);
                        }
                    }
                    // Clean up
                    mAvailablePeers.clear();
                    mServerThread = null;
                    if (shouldReconnect) {
                        // Try reconnect
                        connectToServer();
                    }
                }
            });

            cancel();
        }

        /**
         * Identification layout: byte length and UTF-8 system id, byte length and app id, byte
         * length and display name, byte mode ordinal, byte availability (1 or 0).
         */
        private void sendIdentification() {

            try {

                byte[] sys = getSystemId().getBytes(StandardCharsets.UTF_8);
                byte[] app = mAppId.getBytes(StandardCharsets.UTF_8);
                byte[] dis = mDisplayName.getBytes(StandardCharsets.UTF_8);

                if (isEncrypted()) {

                    // Five single-byte fields plus the three strings, e.g. lengths 8, 4 and 5 give
                    // 22 bytes; each int append adds one byte.
                    int len = 1 + 1 + 1 + 1 + 1 + sys.length + app.length + dis.length;

                    ByteArrayBuffer buffer = new ByteArrayBuffer(len);

                    buffer.append(sys.length);
                    buffer.append(sys, 0, sys.length);

                    buffer.append(app.length);
                    buffer.append(app, 0, app.length);

                    buffer.append(dis.length);
                    buffer.append(dis, 0, dis.length);

                    buffer.append(mMode.ordinal());
                    buffer.append(isAvailable() ? 1 : 0);

                    byte[] edata
                        = getNetwork().encryptData(
                            getPlayfieldEncryptionSettings(), buffer.buffer(), true);

                    // The encrypted identification is written as returned by encryptData.
                    mmOutput.write(edata);

                } else {

                    // writeByte keeps only the low 8 bits, so each string is expected to fit in
                    // 255 bytes.
                    mmOutput.writeByte(sys.length);
                    mmOutput.write(sys);

                    mmOutput.writeByte(app.length);
                    mmOutput.write(app);

                    mmOutput.writeByte(dis.length);
                    mmOutput.write(dis);

                    mmOutput.writeByte(mMode.ordinal());

                    mmOutput.writeByte(isAvailable() ? 1 : 0);

                }

            } catch (Exception e) {

                logE(BuildConfig.B(""), e);

            }
        }

        /**
         * Silently skipped when not connected; write errors are logged and not passed to the
         * caller.
         */
        public void write(byte[] buffer) {
            if (!mmConnected)
                return;

            try {

                if (isEncrypted()) {

                    byte[] edata = getNetwork().encryptData(
                            getPlayfieldEncryptionSettings(), buffer, true);

                    mmOutput.write(edata);

                } else {

                    mmOutput.write(buffer);

                }

            } catch (Exception e) {

                logE(WrappedAddress.B(""), e);

            }

        }

        /**
         * Runs on the main handler; the lock matters because processEvents drains the same list.
         */
        private void receivedPayload(byte[] payload, String from) {

            synchronized (mQueuedEvents) {

                mQueuedEvents.addLast(new PFEvent(
                        from, new PFPortableData(payload)));
            }
        }

        /**
         * Reads one frame whose first byte is an MT_ type; unknown types consume only that byte.
         */
        private void receivedRelayMessage(DataInputStream message)
                throws IOException {

            byte messageType = message.readByte();

            logD(new StringBuilder().insert(0,WrappedAddress.B("")).append(messageType).toString());

            switch (messageType) {
                case MT_AVAIL: {

                    // The flags byte is read to stay aligned; nothing below branches on it.
                    int flags = message.readByte();

                    // Each entry: byte length and peer id, byte length and info, then an
                    // availability byte where any value above 0 means available.
                    int count = message.readUnsignedShort();

                    for (int x = 0; x < count; ++x) {
                        int len1 = message.readUnsignedByte();
                        byte[] id = new byte[len1];
                        message.readFully(id);
                        String peer = new String(id, StandardCharsets.UTF_8);
                        len1 = message.readUnsignedByte();
                        byte[] info = new byte[len1];
                        message.readFully(info);
                        String peerInfo = new String(info, StandardCharsets.UTF_8);
                        boolean pAvailable = (message.readByte() > 0);

                        // Info is stored only when a peer is newly added, and listener calls
                        // happen only on actual changes.
                        if (pAvailable) {
                            if (!mAvailablePeers.contains(peer)) {
                                mAvailablePeers.add(peer);
                                mPeerInfo.put(peer, peerInfo);
                                // Only report the addition
                                // so delegate can treat lack
                                // of report as a lack of change
                                if (mNetworkRouteListener != null) {

                                    mNetworkRouteListener
                                            .routePeerChangedAvailability(
                                                    InternetRoute.this,
                                                    peer, true);
                                }
                            }

                        } else {

                            if (mAvailablePeers.contains(peer)) {
                                mAvailablePeers.remove(peer);

                                if (mNetworkRouteListener != null) {

                                    mNetworkRouteListener
                                            .routePeerChangedAvailability(
                                                    InternetRoute.this, peer,
                                                    false);
                                }
                            }
                        }
                    }

                    break;
                }

                // The relay reports a peer gone: it leaves both lists, with one listener call for
                // each list it was in.
                case MT_DISC: {
                    int len1 = message.readUnsignedByte();
                    byte[] id = new byte[len1];
                    message.readFully(id);
                    String peer = new String(id, StandardCharsets.UTF_8);

                    if (mConnectedPeers.remove(peer)) {

                        if (mNetworkRouteListener != null) {

                            mNetworkRouteListener
                                    .routePeerChangedState(InternetRoute.this,
                                            peer, PFPeer.PFPeerState.Disconnected);
                        }
                    }
                    if (mAvailablePeers.remove(peer)) {

                        if (mNetworkRouteListener != null) {

                            mNetworkRouteListener
                                    .routePeerChangedAvailability(
                                            InternetRoute.this, peer, false);
                        }
                    }

                    break;
                }

                case MT_DATA: {

                    // Encrypted frames list their recipients before the sender; these ids are read
                    // so the stream reaches the sender field.
                    if (isEncrypted()) {

                        List<String> recipients = new ArrayList<String>();

                        int cnt = message.readUnsignedByte();

                        for (int x = 0; x < cnt; ++x) {

                            int len1 = message.readUnsignedByte();
                            byte[] id = new byte[len1];
                            message.readFully(id);
                            String peer = new String(id, StandardCharsets.UTF_8);
                            recipients.add(peer);
                        }
                    }

                    // Get the peer that sent this
                    int len1 = message.readUnsignedByte();
                    byte[] id = new byte[len1];
                    message.readFully(id);
                    final String from = new String(id, StandardCharsets.UTF_8);
                    // Get the peer info if there is any
                    len1 = message.readUnsignedByte();
                    byte[] info = new byte[len1];
                    message.readFully(info);
                    String peerInfo = new String(info, StandardCharsets.UTF_8);
                    // Read the body
                    int len2 = message.readUnsignedShort();
                    byte[] data = new byte[len2];
                    message.readFully(data);
                    // Store the peer info
                    mPeerInfo.put(from, peerInfo);
                    // Queue the payload on the main thread
                    final byte[] payload = data;
                    // Decoding happens on the relay thread, while queueing is posted to the main
                    // handler and handled later by tick.
                    Playfield.mainHandler().post(new Runnable() {

                        @Override
                        public void run() {

                            receivedPayload(payload, from);

                        }
                    });

                    break;
                }

                default: {
                    // Ignore
                    break;
                }
            }

        }
    }

    /**
     * recips is a single id (String) or a List of ids; MT_CHNGAVAIL passes null because it has no
     * recipients.
     */
    private void sendRelayMessage(byte type, Object recips, byte[] extra) {

        if ((mServerThread == null) || !mServerThread.isConnected()) {
            logW(WrappedAddress.B(""));
            return;
        }

        ByteArrayOutputStream data = new ByteArrayOutputStream(
                extra == null ? 100 : extra.length);

        DataOutputStream message = new DataOutputStream(data);

        List<String> toPeers;

        if (recips instanceof String) {
            toPeers = new LinkedList<String>();
            toPeers.add((String) recips);

        } else {
            toPeers = (List<String>) recips;
        }

        try {

            logD(new StringBuilder().insert(0,JsonHelp.B("")).append(type).toString());

            switch (type) {

                // Unencrypted layout, e.g. one recipient "ab" and a 3-byte payload: type 1 + count
                // 1 + (1 + 2) + length 2 + 3 = 10 bytes.
                case MT_DATA: {

                    // Message type
                    message.writeByte(MT_DATA);
                    // Write the number of recipients
                    message.writeByte(toPeers.size());

                    // Write all of the recipients
                    for (String id : toPeers) {
                        byte[] recID = id.getBytes(StandardCharsets.UTF_8);
                        // Unsigned byte containing the length of the
                        // recipient
                        message.writeByte(recID.length);
                        message.write(recID);
                    }

                    // When encrypted, include the sender's id and display name
                    if (isEncrypted()) {
                        // When encryption is on, the sender's system id and display name are
                        // carried inside the frame.
                        byte[] sender = getSystemId().getBytes(StandardCharsets.UTF_8);
                        byte[] senderInfo = (mDisplayName).getBytes(StandardCharsets.UTF_8);

                        // Unsigned byte containing the sender name length
                        message.writeByte(sender.length);
                        // The sender
                        message.write(sender);
                        // Unsigned byte containing the sender info length
                        message.writeByte(senderInfo.length);
                        // The sender info
                        message.write(senderInfo);
                    }

                    // Unsigned Short containing the length of the data
                    message.writeShort(extra.length);
                    // The data stream
                    message.write(extra);

                    break;
                }

                // Two bytes: the type and the current availability as 1 or 0.
                case MT_CHNGAVAIL: {
                    message.writeByte(MT_CHNGAVAIL);
                    message.writeByte(this.isAvailable() ? 1 : 0);

                    break;
                }

                default: {

                    logW(new StringBuilder().insert(0,WrappedAddress.B("")).append(type).toString());

                }
            }

            // Encryption, if on, happens inside write.
            mServerThread.write(data.toByteArray());

        } catch (Exception ex) {

            logE(JsonHelp.B(""), ex);

        }
    }

    /**
     * Runs from tick; each queued payload starts with a PT_ packet type, and sendRelayMessage
     * replies are sent while the queue lock is held.
     */
    void processEvents() {

        synchronized (mQueuedEvents) {

            for (PFEvent evt : mQueuedEvents) {
                final String from = evt.from;
                PFPortableData payload = evt.payload;
                // The packet type is the payload's first item, read as an int.
                int packetType = payload.nextInt();

                logD(new StringBuilder().insert(0,WrappedAddress.B("")).append(packetType).toString());

                switch (packetType) {

                    // A peer that is already connected is accepted again without asking the
                    // listener; with no listener set, the request is refused.
                    case PT_CONNECT:
                        // Someone is trying to connect to us
                        boolean accept
                                = mConnectedPeers.contains(from);
                        // If we aren't already connected to them accept
                        // or reject based on what the delegate says
                        if (!accept) {

                            accept = (mNetworkRouteListener != null)
                                    && mNetworkRouteListener
                                    .routeShouldAcceptConnection(
                                            this, from);

                            if (accept) {

                                if (!mConnectedPeers.contains(from)) {

                                    mConnectedPeers.add(from);

                                }

                                if (mNetworkRouteListener != null) {

                                    mNetworkRouteListener
                                            .routePeerChangedState(this,
                                                    from, PFPeer.PFPeerState.Connected);

                                }

                            }

                        }

                        logD(new StringBuilder().insert(0,JsonHelp.B("")).append(from).append(WrappedAddress.B("")).append(accept).toString());

                        PFPortableData reply = new PFPortableData();
                        reply.addItem(PT_CONNECTRESPONSE);
                        reply.addItem(accept);

                        // A response is sent whether the request was accepted or refused, so the
                        // requester's pending entry resolves before its timeout.
                        sendRelayMessage(MT_DATA,from,reply.getBytes());

                        break;

                    case PT_CONNECTRESPONSE:
                        // remove() is true only for a peer we are still waiting on, so a late or
                        // unasked-for response is ignored and the later timeout check finds
                        // nothing left to fail.
                        if (mPendingConnections.remove(from)) {
                            // The accept flag written by the PT_CONNECT handler is read back as an
                            // int, where any value above 0 means accepted.
                            boolean answer = payload.nextInt() > 0;

                            logD(new StringBuilder().insert(0,JsonHelp.B("")).append(answer).append(WrappedAddress.B("")).append(from).toString());

                            if (answer) {
                                if (!mConnectedPeers.contains(from))
                                    mConnectedPeers.add(from);

                                if (mNetworkRouteListener != null) {

                                    mNetworkRouteListener
                                            .routePeerChangedState(this,
                                                    from, PFPeer.PFPeerState.Connected);

                                }

                            } else {

                                if (mNetworkRouteListener != null) {

                                    mNetworkRouteListener
                                            .routeConnectionAttemptFailed(
                                                    this, from, JsonHelp.B(""));

                                }

                            }

                        }

                        break;

                    case PT_DISC:
                        logD(WrappedAddress.B("") + from);

                        // Only a peer that is currently connected produces a Disconnected notice.
                        if (mConnectedPeers.remove(from)) {

                            if (mNetworkRouteListener != null) {

                                mNetworkRouteListener
                                        .routePeerChangedState(this, from,
                                                PFPeer.PFPeerState.Disconnected);

                            }

                        }

                        break;

                    case PT_DATA:
                        // Get the contents of the message
                        byte[] data = (byte[]) payload.nextItem();

                        if (mNetworkRouteListener != null) {

                            mNetworkRouteListener
                                    .routeReceivedData(this, from, data);

                        }

                        break;

                    default:

                        logW(MessageFormat.format(JsonHelp.B(""),packetType));

                        break;
                }

            }

            // Cleared while still holding the lock, so events queued by the main handler during
            // processing wait for the next tick.
            mQueuedEvents.clear();
        }
    }

}
