package com.altazo.playfield.networkcore.support.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.TimedObjectHolder;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLESettings;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.AltazoApiCallV2;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Route implementation that connects to peers using Wi-Fi
 */
public class WifiRoute extends NetworkRoute implements WifiSocket.IWifiSocketDelegate {

    /**
     * Key of the entry in WifiSocket's dataInfo Map which holds the name of the user on the device
     */
    private static final String PEER_INFO_DISPLAY_NAME_KEY = "";
    private static final int MSG_CONNECT = 5;
    private static final int MSG_DISCONNECT = 6;
    private static final int MSG_SEND = 4;
    private static final int MSG_SEND_TO_ALL = 3;
    private static final int MSG_BROADCAST_INFO_QUERY = 1;
    private static final int MSG_DISCONNECT_ALL = 2;
    private static final int MSG_TICK = 0;

    private LinkedBlockingQueue<Message> mBlockingQueue;
    private WifiSocketThread mSocketThread;

    private Runnable mSocketRunnable = new Runnable() {
        @Override
        public void run() {

            logD(AltazoApiCallV2.B(""));

            mSocketThread = null;
            mBlockingQueue = null;
            mBlockingQueue = new LinkedBlockingQueue<Message>();

            mSocketThread = new WifiSocketThread(mBlockingQueue);
            mSocketThread.start();
            logD(AltazoApiCallV2.B(""));
        }
    };
    private Runnable mSocketRemoveRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBackgroundHandler != null) {
                mBackgroundHandler.removeCallbacks(mSocketRunnable);
            }
        }
    };

    private class WifiSocketThread extends Thread {
        BlockingQueue<Message> queue;
        private WifiSocket mSocket;

        public WifiSocketThread(LinkedBlockingQueue<Message> queue) {
            this.queue = queue;
        }

        public WifiSocket getSocket() {
            return mSocket;
        }

        @Override
        public void run() {
            super.run();

            while (isEnabled() || socketHasPacketsToSend()) {

                if (mSocket == null) {
                    mSocket = new WifiSocket(getInstanceKey(), mAppId, WifiRoute.this);
                    mSocket.getInfoData().put(PEER_INFO_DISPLAY_NAME_KEY, mDisplayName);
                }

                Message msg = null;
                try {
                    msg = queue.take();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (msg != null) {
                    Bundle b = msg.getData();

                    switch (msg.arg1) {
                        case MSG_CONNECT:
                            mSocket.connect(b.getString(AltazoEndpoints.B("")));
                            break;
                        case MSG_DISCONNECT:
                            mSocket.disconnect(b.getString(ApiManager.B("")));
                            break;
                        case MSG_DISCONNECT_ALL:
                            mSocket.disconnectAll();
                            break;
                        case MSG_SEND:
                            mSocket.send(b.getByteArray(""), b.getString(ApiManager.B("")), PFNetworkSendMode.values()[b.getInt(AltazoEndpoints.B(""))]);
                            break;
                        case MSG_SEND_TO_ALL:
                            mSocket.sendToAll(b.getByteArray(""), PFNetworkSendMode.values()[b.getInt(ApiManager.B(""))]);
                            break;
                        case MSG_BROADCAST_INFO_QUERY:
                            mSocket.broadcastInfoQuery();
                            break;
                        case MSG_TICK:
                            mSocket.tick();
                            break;
                    }
                }
            }
            if (mSocket != null) {
                mSocket.release();
                mSocket = null;
            }
        }

        public boolean socketHasPacketsToSend() {
            return (mSocket != null && mSocket.getSocket() != null && mSocket.getSocket().packetSendCount > 0);
        }
    }

    /**
     * Mapping of PeerID -> TimedObjectHolder of peers that are available but not connected presently
     */
    private final Map<String, TimedObjectHolder> mAvailablePeers = new ConcurrentSkipListMap<String, TimedObjectHolder>();

    /**
     * Generic user information about a peer, such as display name
     */
    private final Map<String, HashMap<String, Object>> mPeerInfo = new ConcurrentSkipListMap<String, HashMap<String, Object>>();

    /**
     * Screen wake lock to help keep the app awake.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * The tag for the wake lock. Uniquely identified with the app and route instance.
     */
    private String WAKE_LOCK_TAG;

    /**
     * Reference to the application context
     */
    private Context mContext;

    /**
     * The time interval at which this route attempts to reestablish connection to peers
     */
    public float mReconnectTimeout = 10;

    /**
     * The time interval at which this route waits for packet acknowledgements when attempting guaranteed packet delivery
     */
    public float mACKTimeout = 120;

    public float mConnectTimeout;
    public float mDisconnectTimeout;

    /**
     * The maximum number of bytes that should be sent at a time by this route
     */
    private int mMTU = 1500;

    /**
     * If true, the route is disabled once the disconnect-from-all operation completes
     */
    private boolean mDisableRouteAfterDisconnectAll = false;
    private float mLastFreshTime = 0;
    private float mSearchRefreshInterval = 1;
    private static final int MTU_MINIMUM = 68;
    private static final int MTU_MAXIMUM = 1500;
    /**
     * The fallback MTU to use if the user uses an unsuitable value for MTU
     */
    private static final int MTU_FALLBACK = 512;
    private static HashMap<String, WifiRoute> instances;
    private static Handler mBackgroundHandler;
    /**
     * If this is true, notification methods of this class will be called on the main thread
     */
    private boolean performCallbacksOnMainThread = false;

    public WifiRoute(String instanceKey) {
        super(instanceKey, WifiRoute.class, MTU_MAXIMUM);
    }

    /**
     * Retrieve the default instance
     *
     * @return
     */
    public static WifiRoute getInstance() {
        return getInstance(BluetoothLESettings.B(""));
    }

    /**
     * Retrieve an instance using a specific key
     *
     * @param instanceKey
     * @return
     */
    public static WifiRoute getInstance(String instanceKey) {
        if (instances == null) instances = new HashMap<String, WifiRoute>();

        if (!instances.containsKey(instanceKey)) {
            instances.put(instanceKey, new WifiRoute(instanceKey));
        }

        WifiRoute instance = instances.get(instanceKey);

        if (instance == null) {
            instance = new WifiRoute(instanceKey);
            instances.put(instanceKey, instance);
        }

        return instance;
    }

    /***
     * @see PFNetworkRoute#connect(String)
     */
    @Override
    public void connect(String peerID) {
        logD(BluetoothLESettings.B("") + peerID);

        if (mSocketThread != null && mBlockingQueue != null) {
            Message msg = new Message();
            msg.arg1 = MSG_CONNECT;
            Bundle b = new Bundle();
            b.putString(AltazoTaskObjects.B(""), peerID);
            msg.setData(b);
            mBlockingQueue.add(msg);
        }
    }

    /***
     * @see PFNetworkRoute#disconnect(String)
     */
    @Override
    public void disconnect(String peerID) {
        logD(BluetoothLESettings.B("") + peerID);

        if (mSocketThread != null && mBlockingQueue != null) {
            Message msg = new Message();
            msg.arg1 = MSG_DISCONNECT;
            Bundle b = new Bundle();
            b.putString(AltazoTaskObjects.B(""), peerID);
            msg.setData(b);
            mBlockingQueue.add(msg);
        }
    }

    /***
     * @see com.altazo.playfield.networkcore.support.NetworkRoute#disconnectAll()
     */
    @Override
    public void disconnectAll() {
        disconnectAll(false);
    }

    /**
     * Disconnect from all connected peers, optionally disabling the route
     * after the disconnection operation is complete
     *
     * @param disableRouteAfterDisconnectAll If true, the route will be automatically disabled after the disconnect operation is complete
     */
    private void disconnectAll(boolean disableRouteAfterDisconnectAll) {
        logD(AltazoTaskObjects.B(""));

        if (mSocketThread != null && mBlockingQueue != null) {
            mDisableRouteAfterDisconnectAll = disableRouteAfterDisconnectAll;

            Message msg = new Message();
            msg.arg1 = MSG_DISCONNECT_ALL;
            mBlockingQueue.add(msg);
        }
    }

    /**
     * @see PFNetworkRoute#displayNameForPeer(String)
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public String displayNameForPeer(String peer) {
        HashMap<String, Object> info = mPeerInfo.get(peer);
        return info != null ? (String) info.get(PEER_INFO_DISPLAY_NAME_KEY) : null;
    }

    /**
     * @see PFNetworkRoute#getRouteID()
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public PFNetworkRoute getRouteID() {
        return PFNetworkRoute.WiFi;
    }

    /**
     * @see PFNetworkRoute#peersWithState(PFPeer.PFPeerState)
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public List<String> peersWithState(PFPeer.PFPeerState state) {
        if (mSocketThread != null) {

            if (state == PFPeer.PFPeerState.Connected) {

                WifiSocket socket = mSocketThread.getSocket();

                if (socket != null) {
                    return socket.getConnectedPeers();
                }
            }
        }

        return new ArrayList<String>();
    }

    /**
     * @see PFNetworkRoute#send(byte[], String, PFNetworkSendMode)
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public boolean send(byte[] data, String peer, PFNetworkSendMode mode) {
        boolean successful = false;

        if (mSocketThread != null) {
            logV(MessageFormat.format(BluetoothLESettings.B(""), data.length, peer, mode.toString()));

            Message msg = new Message();
            msg.arg1 = MSG_SEND;
            Bundle b = new Bundle();
            b.putByteArray("", data);
            b.putString(AltazoTaskObjects.B(""), peer);
            b.putInt(BluetoothLESettings.B(""), mode.ordinal());
            msg.setData(b);
            mBlockingQueue.add(msg);
            successful = true;
        }

        return successful;
    }

    /**
     * @see PFNetworkRoute#sendToAll(byte[], PFNetworkSendMode)
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public int sendToAll(byte[] data, PFNetworkSendMode mode) {

        int count = 0;

        if (mSocketThread != null && mBlockingQueue != null) {

            Message msg = new Message();
            msg.arg1 = MSG_SEND_TO_ALL;
            Bundle b = new Bundle();
            b.putByteArray("", data);
            b.putInt(AltazoTaskObjects.B(""), mode.ordinal());
            msg.setData(b);
            mBlockingQueue.add(msg);

            if (mSocketThread.getSocket() != null) {
                count = mSocketThread.getSocket().getConnectedPeers().size();
            }
        }

        return count;
    }

    /**
     * @see PFNetworkRoute#shutdown()
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public void shutdown() {

        if (isEnabled() && !mDisableRouteAfterDisconnectAll) {
            setEnabled(false);
        } else if (!isEnabled()) {

            if (isReady()) {
                sendReadyUpdate(false);
            }

            sendInitializedUpdate(false);
            mNetworkRouteListener = null;
        }
    }

    /**
     * @see PFNetworkRoute#startup(Context, String, String, float, float, com.altazo.playfield.networkcore.PFNetwork.PFNetworkMode, INetworkRouteListener)
     *          </br><strong>Supported on this route implementation:</strong> Yes
     */
    @Override
    public boolean startup(Context context, String networkKey, String displayName, float peerConnectTimeout, float peerSendTimeout, PFNetwork.PFNetworkMode mode, INetworkRouteListener listener) {

        if (!isInitialized()) {

            logD(BluetoothLESettings.B(""));

            mAppId = networkKey;
            mDisplayName = displayName;
            mMode = mode;
            mConnectTimeout = peerConnectTimeout;
            mDisconnectTimeout = peerSendTimeout;
            mNetworkRouteListener = listener;
            mContext = context;
        }

        sendInitializedUpdate(true);

        return isInitialized();
    }

    /**
     * Check if this device is connected to a
     * wireless LAN.
     *
     * @return
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean isConnectedToWiFi() {
        if (mContext == null) return false;

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(AltazoTaskObjects.B(""));

        if (cm == null) {
            logW(BluetoothLESettings.B(""));
            return false;
        }

        boolean isConnected = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();

            for (Network network : networks) {
                NetworkInfo info = cm.getNetworkInfo(network);


                if (info != null && info.getTypeName().equalsIgnoreCase(AltazoTaskObjects.B("")) && info.isConnected()) {
                    isConnected = true;
                }
            }
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();

            for (NetworkInfo i : info) {
                if (i != null && i.getTypeName().equalsIgnoreCase(BluetoothLESettings.B("")) && i.isConnected()) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }

    //region getters and setters

    /**
     * The length of time to wait for a successful connection attempt
     *
     * @return The length of time in seconds to wait for a connection attempt to succeed
     */
    public float getConnectTimeout() {
        return mConnectTimeout;
    }

    /**
     * Sets the length of time in seconds to wait for a connection attempt to succeed
     *
     * @param mConnectTimeout The length of time in seconds
     */
    public void setConnectTimeout(float mConnectTimeout) {
        this.mConnectTimeout = mConnectTimeout;
    }

    /**
     * @see NetworkRoute#getDisconnectTimeout()
     */
    public float getDisconnectTimeout() {
        return mDisconnectTimeout;
    }

    /**
     * @see NetworkRoute#setDisconnectTimeout(float)
     */
    public void setDisconnectTimeout(float mDisconnectTimeout) {
        this.mDisconnectTimeout = mDisconnectTimeout;
    }

    /**
     * @return The time interval at which this route attempts to reestablish connection to peers
     */
    @Override
    public float getReconnectTimeout() {
        return mReconnectTimeout;
    }

    /**
     * Set the time interval at which this route attempts to reestablish connection to peers
     *
     * @param timeout The length of time in seconds
     */
    public void setReconnectTimeout(float timeout) {
        this.mReconnectTimeout = timeout;
    }

    /**
     * @return The length of time in seconds to wait for an ACK for a reliably sent packet before resending it
     */
    public float getACKTimeout() {
        return mACKTimeout;
    }

    /**
     * @param mACKTimeout Set the length of time in seconds to wait for an ACK for a reliably sent packet before resending it
     */
    public void setACKTimeout(float mACKTimeout) {
        this.mACKTimeout = mACKTimeout;
    }

    /**
     * Checks if the data send and receipt notification methods of the route are called on the main thread.
     * see {@link Playfield#mainHandler()}
     *
     * @return
     */
    public boolean isPerformCallbacksOnMainThread() {
        return performCallbacksOnMainThread;
    }

    /**
     * Sets a flag determining whether the data send and receipt notification methods are called on the main thread.
     * see {@link Playfield#mainHandler()}
     *
     * @param performCallbacksOnMainThread
     */
    public void setPerformCallbacksOnMainThread(boolean performCallbacksOnMainThread) {
        this.performCallbacksOnMainThread = performCallbacksOnMainThread;
    }

    /**
     * @see NetworkRoute#getMTU()
     */
    public int getMTU() {
        return mMTU;
    }

    /**
     * @see NetworkRoute#setMTU(int)
     */
    public void setMTU(int mtu) {
        this.mMTU = (mtu >= MTU_MINIMUM && mtu <= MTU_MAXIMUM) ? mtu : MTU_FALLBACK;

        mMaxPacketByteSize = this.mMTU;
    }

    //endregion

    //region route tick handler
    @Override
    public void tick() {
        if (!isInitialized()) return;

        if (mSocketThread == null || mBlockingQueue == null) return;

        final float tick_timestamp = getNetwork().timestamp();

        Message msg = new Message();
        msg.arg1 = MSG_TICK;
        mBlockingQueue.add(msg);

        if (mMode != PFNetwork.PFNetworkMode.Server && available && ((tick_timestamp - mLastFreshTime) > mSearchRefreshInterval)) {

            Message infoMsg = new Message();
            infoMsg.arg1 = MSG_BROADCAST_INFO_QUERY;
            mBlockingQueue.add(infoMsg);

            mLastFreshTime = tick_timestamp;
        }

        List<String> peerIdsToRemove = new ArrayList<String>();
        for (String i : mAvailablePeers.keySet()) {
            TimedObjectHolder holder = mAvailablePeers.get(i);

            if ((tick_timestamp - holder.getLastUpdate()) > holder.getTtl()) {
                logD(MessageFormat.format(AltazoTaskObjects.B(""), i));
                peerIdsToRemove.add(i);
            }
        }
        for (String i : peerIdsToRemove) {
            mAvailablePeers.remove(i);
        }

        // Notify the delegate of the Wi-Fi peers that are no longer available

        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

        if (!isMainThread && performCallbacksOnMainThread) {
            Playfield.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mNetworkRouteListener != null) {
                        for (String i : peerIdsToRemove) {
                            mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, i, false);
                        }
                    }

                    peerIdsToRemove.clear();
                }
            });
        } else {
            if (mNetworkRouteListener != null) {
                for (String i : peerIdsToRemove) {
                    mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, i, false);
                }
            }

            peerIdsToRemove.clear();
        }
    }
    //endregion

    //region interface methods

    /**
     * @see INetworkRouteListener#routeReceivedData(NetworkRoute, String, byte[])
     */
    @Override
    public void socketReceivedData(WifiSocket softSocket, final byte[] data, final String peerID) {

        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

        if (!isMainThread && performCallbacksOnMainThread) {
            Playfield.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mNetworkRouteListener != null) {
                        mNetworkRouteListener.routeReceivedData(WifiRoute.this, peerID, data);
                    }
                }
            });
        } else {
            if (mNetworkRouteListener != null) {
                mNetworkRouteListener.routeReceivedData(this, peerID, data);
            }
        }
    }

    @Override
    public void socketDisconnectFromAllComplete(WifiSocket softSocket) {

        if (mDisableRouteAfterDisconnectAll) {
            setAvailable(false);
            mPeerInfo.clear();
            mAvailablePeers.clear();
            mSocketThread = null;
            mAppId = null;
            mDisplayName = null;

            logD(AltazoTaskObjects.B(""));

            sendEnabledUpdate(false);
            shutdown();

            mDisableRouteAfterDisconnectAll = false;
        }
    }

    @Override
    public void socketDisconnectFromPeerComplete(WifiSocket softSocket, String peerID) {

    }

    @Override
    public void socketInitialized(boolean initialized) {
        sendReadyUpdate(initialized);
    }

    @Override
    public void socketConnectionAttemptFailed(WifiSocket softSocket, final String peerID, final String error) {

        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

        if (!isMainThread && performCallbacksOnMainThread) {
            Playfield.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mNetworkRouteListener != null) {
                        mNetworkRouteListener.routeConnectionAttemptFailed(WifiRoute.this, peerID, error);
                    }
                }
            });
        } else {
            if (mNetworkRouteListener != null) {
                mNetworkRouteListener.routeConnectionAttemptFailed(this, peerID, error);
            }
        }
    }

    @Override
    public void socketPeerChangedState(final WifiSocket softSocket, final String peerID, final PFPeer.PFPeerState state) {
        logD(AltazoTaskObjects.B("") + peerID + BluetoothLESettings.B("") + state.toString());

        if (mNetworkRouteListener != null) {
            mNetworkRouteListener.routePeerChangedState(this, peerID, state);
        }
    }

    @Override
    public void socketReceivedInfo(WifiSocket softSocket, Map<String, Object> dataInfo, final String peerID) {

        // Ignore info coming from this device

        if (getNetwork().matchesIdentifier(peerID)) {
            return;
        }

        // Add/update this peer's info data in the local mPeerInfo data holder

        if (mPeerInfo.containsKey(peerID)) {
            mPeerInfo.get(peerID).putAll(dataInfo);
        } else {
            mPeerInfo.put(peerID, new HashMap<String, Object>(dataInfo));
        }

        // Only respond if the route is available and this device is configured to operate as a
        // client or simultaneous (as a server connecting to clients, this is unnecessary)

        if (mMode != PFNetwork.PFNetworkMode.Server && available) {

            // Get the current timestamp

            float timestamp = getNetwork().timestamp();

            // If we already know about this peer, update its timestamp; otherwise, add it to
            // the mAvailablePeers holder

            if (mAvailablePeers.containsKey(peerID)) {
                mAvailablePeers.get(peerID).setLastUpdate(timestamp);
            } else {
                // Notify the delegate of the newly available Wi-Fi peer

                mAvailablePeers.put(peerID, new TimedObjectHolder(getPeerForId(peerID), getDisconnectTimeout(), timestamp));
                logD(MessageFormat.format(AltazoTaskObjects.B(""), peerID));

                boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

                if (!isMainThread && performCallbacksOnMainThread) {
                    Playfield.mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mNetworkRouteListener != null) {
                                mNetworkRouteListener.routePeerChangedAvailability(WifiRoute.this, peerID, true);
                            }
                        }
                    });
                } else {
                    if (mNetworkRouteListener != null) {
                        mNetworkRouteListener.routePeerChangedAvailability(this, peerID, true);
                    }
                }
            }
        }
    }

    @Override
    public boolean socketShouldAcceptConnection(WifiSocket softSocket, String peerID) {
        return (mNetworkRouteListener != null) && mNetworkRouteListener.routeShouldAcceptConnection(this, peerID);
    }

    @Override
    public boolean socketShouldReturnInfoQuery(WifiSocket softSocket, String peerID) {
        return ((available && mMode != PFNetwork.PFNetworkMode.Client) || softSocket.getConnectedPeers().contains(peerID));
    }
    //endregion

    /**
     * Sets this route as available or unavailable
     *
     * @param available If true, the route will be set available; if false, it will be set unavailable
     */
    public void setAvailable(boolean available) {

        if (!isEnabled())
            return;

        if (available != this.available) {

            this.available = available;

            if (available) {
                logD(AltazoTaskObjects.B(""));
            } else {
                logD(BluetoothLESettings.B(""));

                // Notify the listener that each available Wi-Fi peer is no longer available
                if (mNetworkRouteListener != null) {

                    for (String i : mAvailablePeers.keySet()) {
                        mNetworkRouteListener.routePeerChangedAvailability(this, i, false);
                    }
                }
                mAvailablePeers.clear();
            }
        }
    }

    /**
     * @see com.altazo.playfield.networkcore.support.NetworkRoute#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {

        if (isEnabled() != enabled) {

            if (enabled) {
                logD(BluetoothLESettings.B(""));

                mLastFreshTime = 0;

                if (mContext != null) {
                    WAKE_LOCK_TAG = AltazoTaskObjects.B("") + getInstanceKey();
                    PowerManager pm = (PowerManager) mContext.getSystemService(BluetoothLESettings.B(""));

                    if (pm != null) {
                        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, WAKE_LOCK_TAG);

                        if (mWakeLock != null)
                            mWakeLock.acquire();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                            boolean is_interactive = pm.isInteractive();
                            logI(AltazoTaskObjects.B("") + (is_interactive ? BluetoothLESettings.B("") : AltazoTaskObjects.B("")));
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            boolean in_power_save = pm.isPowerSaveMode();
                            logI(BluetoothLESettings.B("") + (in_power_save ? AltazoTaskObjects.B("") : BluetoothLESettings.B("")));
                        }
                    }
                } else {
                    logW(AltazoTaskObjects.B(""));
                }

                Playfield.backgroundHandler(new Playfield.IBackgroundHandler() {
                    @Override
                    public void onBackgroundHandlerDelivery(Handler backgroundHandler) {

                        mBackgroundHandler = backgroundHandler;
                        mBackgroundHandler.removeCallbacks(mSocketRemoveRunnable);
                        mBackgroundHandler.removeCallbacks(mSocketRunnable);
                        mBackgroundHandler.post(mSocketRunnable);
                    }
                });

                sendEnabledUpdate(enabled);
            } else {
                logD(BluetoothLESettings.B(""));

                // Allow the device to sleep again by releasing the wake lock

                if (mWakeLock != null && mWakeLock.isHeld())
                    mWakeLock.release();

                disconnectAll(true);

                if (mBackgroundHandler != null) {
                    mBackgroundHandler.removeCallbacks(mSocketRemoveRunnable);
                    mBackgroundHandler.postDelayed(mSocketRemoveRunnable, 2000);
                }
            }
        }
    }
}
