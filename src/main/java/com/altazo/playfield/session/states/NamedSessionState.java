/*
 * Discovers sessions and joins the one whose name and game id both match, or starts that session
 * itself once a timeout passes. Entry sets the Discovering role, listens to the network, registers
 * messages, handshakes connected peers and connects to available ones. When the timeout is
 * positive, entry also posts mTimeoutRunnable on the playfield's main handler. Every received
 * manifest is stored in the discovered sessions and reported to listeners. A match cancels the
 * timeout and calls joinSession, and any other manifest disconnects its peer. When the timeout
 * fires with the network running and no session, it either waits one more period for a
 * lower-sorting peer or starts the session. exit cancels the timeout and undoes the registrations.
 */
package com.altazo.playfield.session.states;

import android.text.TextUtils;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFLogListener;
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
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.utils.ThreadPooler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Discovers sessions and joins the one matching the given session name and game id. If none is found before
 * the timeout, a session with that name is started.
 */
public class NamedSessionState extends NetworkState implements PFNetworkListener {

    private final String mSessionName;
    private final String mGameID;
    /**
     * A value of zero or less never schedules the timeout, so this state then only joins and never
     * starts the session itself.
     */
    private final long mTimeoutMillis;
    /**
     * Counts timeout firings since the last enter; it is incremented before the decision below.
     */
    private int mRunnableCount = 0;
    /**
     * Kept as a single field so that stopTimeoutRunnable removes exactly the instance that
     * startTimeoutRunnable posted.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {

            // increment the count
            mRunnableCount++;

            final Playfield playfield = getPlayfield();
            // If the network is down or a session already exists, the run ends and is not posted
            // again.
            if (playfield.isNetworkRunning()) {
                // we've timed out before a session has been established, so we may need to host
                // a session with the assigned name.
                final PFSession session = playfield.getSession();
                if (session == null) {
                    // check to see if there is a preferred host

                    final String preferredHost = preferredHost();

                    logD(MessageFormat.format(AltazoBaseObject.B(""), preferredHost != null ? preferredHost : AltazoApiCallV2.B(""), mRunnableCount));

                    // On the first firing the count is 1, so it waits again only when a preferred
                    // host exists and is another node. Example: own id "b" and connected peer "a"
                    // give preferred host "a". The first firing re-posts, giving "a" one more
                    // period to publish a matching manifest, and the second firing (count 2)
                    // starts the session here. With no connected peers, or when this node sorts
                    // first, the session starts on the first firing.
                    if (mRunnableCount < 2 && !TextUtils.isEmpty(preferredHost) && !(TextUtils.isEmpty(preferredHost) || preferredHost.equals(getSystemId()))) {
                        startTimeoutRunnable();
                    } else {
                        // Starts the session under the requested name and game id.
                        playfield.startSession(mSessionName, mGameID);
                    }
                }
            }
        }
    };

    /**
     * Returns the smallest id in natural String order among connected peers plus this node, or
     * null with no connected peers. Example: peers "m" and "c" and own id "f" give the set {c, f,
     * m}, so the result is "c".
     */
    public String preferredHost() {
        final PFNetwork network = getNetwork();
        final List<String> peerIds = network.getConnectedPeers();
        if (peerIds.size() > 0) {
            final Set<String> ids = new TreeSet<>();
            ids.addAll(peerIds);
            // Including this node's own id lets it be chosen when its id sorts first.
            ids.add(getSystemId());

            final Iterator<String> itr = ids.iterator();
            if (itr.hasNext()) {
                return itr.next();
            }
        }
        return null;
    }

    public NamedSessionState(final String sessionName, final String gameID, final long timeoutMillis) {
        this(ThreadPooler.B(""), sessionName, gameID, timeoutMillis);
    }

    public NamedSessionState(String systemId, final String sessionName, final String gameID, final long timeoutMillis) {

        // The name, game id and timeout are fixed for the life of the state.
        super(systemId, NamedSessionState.class);

        mSessionName = sessionName;
        mGameID = gameID;
        mTimeoutMillis = timeoutMillis;
    }

    @Override
    public boolean enter() {
        // Logs entry with the class name and system id.
        logD(MessageFormat.format(ThreadPooler.B(""), NamedSessionState.class.getSimpleName(), getSystemId()));

        // reset the call count
        mRunnableCount = 0;

        final Playfield playfield = getPlayfield();
        if(playfield != null) {
            // Set before handshakes, which send this role's ordinal.
            playfield.setRole(Playfield.Roles.Discovering);

            final PFNetwork network = getNetwork();
            if(network != null) {
                // Registered under getTag(), which exit uses to remove it.
                network.addListener(getTag(), this);
            }

            final PFMessenger messenger = getMessenger();
            if(messenger != null) {
                messenger.registerMessage(PFLogListener.B(""), this);
                messenger.registerMessage(ThreadPooler.B(""), this);
                messenger.registerMessage(PFLogListener.B(""), this);
            }

            // Already-connected peers get a handshake now; available peers are connected, and they
            // are greeted when their Connected event arrives.
            for(PFPeer peer : getNetwork().getConnectedPFPeers()) {
                sendHandshake(peer.getID());
            }

            for(PFPeer peer : getNetwork().getAvailablePFPeers()) {
                getNetwork().connect(peer.getID());
            }

            // Scheduled after the connects, and only for a positive timeout.
            if (mTimeoutMillis > 0) {
                // we have a timeout, so we need to schedule it
                startTimeoutRunnable();
            }
        }
        // Returns true even without a playfield.
        return true;
    }

    @Override
    public void exit() {

        // stop the timeout
        stopTimeoutRunnable();

        final PFMessenger messenger = getMessenger();
        if(messenger != null) {
            messenger.unregisterAllMessagesFor(this);
        }

        final PFNetwork network = getNetwork();
        if(network != null) {
            network.removeListener(getTag());
        }
    }

    public String getSessionName() { return mSessionName; }

    public long getTimeoutMillis() { return mTimeoutMillis; }

    @Override
    public void networkPeerChangedAvailability(PFNetwork network, String peerID, boolean available) {

        // A new peer is only connected here; the handshake follows on Connected.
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
                    final List<String> removeSessionIds = new ArrayList<>();
                    // The break limits each call to removing the first session hosted by that
                    // peer.
                    for (Map.Entry<String, PFSession> sessionEntry : discoveredSessions.entrySet()) {
                        final PFSession session = sessionEntry.getValue();
                        if(session.getHostID().equals(peerID)) {
                            removeSessionIds.add(session.getId());
                            break;
                        }
                    }

                    if(removeSessionIds.size() > 0) {
                        // The removed session is reported with true; added ones are reported with
                        // false.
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

        // Only the Connected state triggers a handshake.
        if(state == PFPeer.PFPeerState.Connected) {
            sendHandshake(peerID);
        }
    }

    public void pf__handshake(PFPortableData message, String sourcePeerID) {

        // Reads only the role index; the version is left unread.
        final int roleIndex = message.nextInt();
        final Playfield.Roles[] roles = Playfield.Roles.values();
        // Out-of-range indexes are ignored with no reply.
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
                    messenger.sendReliableMessage(PFLogListener.B(""), null, sourcePeerID);
                }
                break;
            case Client:
                final PFNetwork network = getNetwork();
                if(network != null) {
                    // Client peers are disconnected.
                    network.disconnect(sourcePeerID);
                }
                break;
            case Discovering:
                break;
        }
    }

    /**
     * The source peer is not disconnected up front; the connection is dropped further down only
     * when the name or game id differs, so a matching host stays connected when joinSession runs.
     */
    public void pf__sessionManifest(PFPortableData message, String sourcePeerID) {

        // create the session
        final String instanceKey = getInstanceKey();
        // The first item is cast to a raw Map and turned into a PFSession with this state's
        // instance key.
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

        // join the session only if its name and game id match.
        if (mSessionName.equals(session.getName()) && mGameID.equals(session.getGameID())) {

            // we need to stop the timeout runnable.
            stopTimeoutRunnable();

            // there has been a match, so we will connect to the published session.
            getPlayfield().joinSession(session);
        } else {
            // A non-matching session's host is dropped, while its entry stays in the discovered
            // map.
            final PFNetwork network = getNetwork();
            if (network != null) {
                network.disconnect(sourcePeerID);
            }
        }
    }

    public void pf__startedHosting(PFPortableData message, String sourcePeerID) {
        // Started-hosting messages carry a manifest, so a newly started matching session is joined
        // the same way.
        pf__sessionManifest(message, sourcePeerID);
    }

    private void sendHandshake(String peerID) {
        final PFPortableData message = new PFPortableData();
        // The receiver decodes this ordinal through Roles.values(), so both sides need the same
        // enum order.
        message.addItem(getPlayfield().getRole().ordinal()); // write the role
        // Version 1 is written but not read by pf__handshake here.
        message.addItem(1); // write the version

        final PFMessenger messenger = getMessenger();
        if(messenger != null) {
            messenger.sendReliableMessage(PFLogListener.B(""), message, peerID);
        }
    }

    private void startTimeoutRunnable() {

        // stop the runnable if running
        stopTimeoutRunnable();

        // start the new runnable
        Playfield.mainHandler().postDelayed(mTimeoutRunnable, mTimeoutMillis);
    }

    private void stopTimeoutRunnable() {

        // Removes pending posts of this one runnable; calling it with nothing pending does
        // nothing.
        Playfield.mainHandler().removeCallbacks(mTimeoutRunnable);
    }

    @Override
    public String toString() {
        return NamedSessionState.class.getSimpleName();
    }

    @Override
    public NetworkState state() { return this; }

    /**
     * Work is driven by callbacks and the posted timeout, not by updates.
     */
    @Override
    public void update() { }

    /**
     * This and the remaining empty callbacks are ignored while searching for the named session.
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
     * Unlike the plain discovery state, inbound peers are let in; the handshake and manifest
     * handlers then decide whether each one is disconnected.
     */
    @Override
    public boolean networkShouldAcceptConnection(PFNetwork network, String peerID) {

        // we should accept this connection and figure out what to do with it later
        return true;
    }

    @Override
    public boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute route, Object networkInfo) {
        // Transport-level connections are still refused.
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
