package com.altazo.playfield;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;
import com.altazo.playfield.session.states.DiscoveryState;
import com.altazo.playfield.session.states.HostState;
import com.altazo.playfield.session.states.JoinSessionState;
import com.altazo.playfield.session.states.NetworkState;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One node of a playfield: its network, its session and the stack of states it is in (the top
 * state is the active one). While the network runs, the node ticks on the main thread: the
 * routes handle what they received and the active state updates.
 */
public class Playfield extends PlayfieldCommon {

    public enum Roles {
        Discovering, Host, Client, QuickPlay
    }

    public enum JoinResponses {
        kJoinResponseYES, kJoinResponseNO
    }

    /** Receives the playfield's background handler. */
    public interface IBackgroundHandler {
        void onBackgroundHandlerDelivery(Handler backgroundHandler);
    }

    private static final long TICK_MILLIS = 50;
    private static final Map<String, Playfield> instances = new LinkedHashMap<>();
    private static Handler mainHandler;
    private static Handler backgroundHandler;

    private final Deque<NetworkState> states = new ArrayDeque<>();
    private final Map<String, PFSession> discoveredSessions = new LinkedHashMap<>();
    private final Map<String, PFSessionListener> sessionListeners = new LinkedHashMap<>();
    private Roles role = Roles.Discovering;
    private PFSession session;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (isNetworkRunning()) {
                getNetwork().tick();
                NetworkState state = states.peek();
                if (state != null) {
                    state.update();
                }
                mainHandler().postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public static synchronized Playfield getInstance(String instanceKey) {
        Playfield playfield = instances.get(instanceKey);
        if (playfield == null) {
            playfield = new Playfield(instanceKey);
            instances.put(instanceKey, playfield);
        }
        return playfield;
    }

    private Playfield(String instanceKey) {
        super(instanceKey, Playfield.class);
    }

    public static synchronized Handler mainHandler() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Hands the receiver the handler of the playfield's background thread, started on first use. */
    public static void backgroundHandler(IBackgroundHandler receiver) {
        synchronized (Playfield.class) {
            if (backgroundHandler == null) {
                HandlerThread thread = new HandlerThread("playfield-background");
                thread.start();
                backgroundHandler = new Handler(thread.getLooper());
            }
        }
        receiver.onBackgroundHandlerDelivery(backgroundHandler);
    }

    /** Starts the network over the routes, as server and client at once, and the ticks. */
    public void startNetwork(Context context, String appId, String displayName, NetworkRoute... routes) {
        getNetwork().startup(context, appId, displayName, PFNetwork.PFNetworkMode.Simultaneous, routes);
        mainHandler().removeCallbacks(tick);
        mainHandler().post(tick);
    }

    public void stopNetwork() {
        while (!states.isEmpty()) {
            states.pop().exit();
        }
        mainHandler().removeCallbacks(tick);
        getNetwork().shutdown();
    }

    public boolean isNetworkRunning() {
        return getNetwork().isRunning();
    }

    public Roles getRole() {
        return role;
    }

    public void setRole(Roles role) {
        this.role = role;
    }

    public PFSession getSession() {
        return session;
    }

    public void setSession(PFSession session) {
        this.session = session;
    }

    public Map<String, PFSession> getDiscoveredSessions() {
        return discoveredSessions;
    }

    public Map<String, PFSessionListener> getSessionListeners() {
        return sessionListeners;
    }

    /** Makes a new session hosted by this node. */
    public PFSession newSession(String name) {
        return newSession(name, null);
    }

    private PFSession newSession(String name, String gameID) {
        session = new PFSession(getInstanceKey(), name, gameID, getSystemId());
        return session;
    }

    /** Hosts a new session with this name and game. */
    public void startSession(String name, String gameID) {
        newSession(name, gameID);
        switchState(new HostState(getInstanceKey()));
        for (PFSessionListener listener : sessionListeners.values()) {
            listener.onPFSessionBegan(this);
        }
    }

    /** Joins the session hosted by another node. */
    public void joinSession(PFSession session) {
        this.session = session;
        switchState(new JoinSessionState(getInstanceKey()));
    }

    /** Leaves every state for this one; null leaves the session and goes back to discovery. */
    public void switchState(NetworkState state) {
        while (!states.isEmpty()) {
            states.pop().exit();
        }
        if (state == null) {
            session = null;
            state = new DiscoveryState(getInstanceKey());
        }
        enter(state);
    }

    /** Suspends the active state under this one. */
    public void pushState(NetworkState state) {
        NetworkState current = states.peek();
        if (current != null) {
            current.exit();
        }
        enter(state);
    }

    /** Leaves the active state and resumes the one under it. */
    public void popState() {
        if (!states.isEmpty()) {
            states.pop().exit();
        }
        NetworkState resumed = states.peek();
        if (resumed != null && !resumed.enter()) {
            logW("could not resume " + resumed);
        }
    }

    private void enter(NetworkState state) {
        states.push(state);
        if (!state.enter()) {
            logW("could not enter " + state);
        }
    }
}
