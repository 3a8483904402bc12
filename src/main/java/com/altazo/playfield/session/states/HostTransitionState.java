package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;
import com.altazo.sdk.helpers.StringHelper;

import java.text.MessageFormat;

public class HostTransitionState extends NetworkState implements JoinSessionState.JoinSessionListener {

    private boolean firstStart = true;
    private boolean switchToClient;

    public HostTransitionState() {
        this(PFMessageOutputStream.B(""));
    }

    public HostTransitionState(String systemId) {
        super(systemId, HostTransitionState.class);
    }

    @Override
    public boolean enter() {
        logD(MessageFormat.format(StringHelper.B(""), HostTransitionState.class.getSimpleName(), getSystemId()));

        if (firstStart) {
            firstStart = false;

            final PFSession session = session();
            if (sessionCheck(session)) {
                // alert the listeners
                final Playfield playfield = getPlayfield();
                if (playfield.getSessionListeners() != null) {
                    for (PFSessionListener listener : playfield.getSessionListeners().values()) {
                        if (listener != null) {
                            listener.onPFSessionHostTransitionBegan();
                        }
                    }
                }

                // next choose the Host
                final String hostChoice = session.preferredHost();
                session.setHostID(hostChoice);

                return true;

            } else {
                logE(PFMessageOutputStream.B(""));
                return false;
            }
        }
        return true;
    }

    @Override
    public void exit() {

	}

    @Override
    public void update() {
        final PFSession session = session();
        if (sessionCheck(session)) {
            // first we need to check that our session has not been destroyed.
            if (session.getHostID() == null) {
                // we destroyed the session so the role goes back to discovery.

                final Playfield playfield = getPlayfield();
                if (playfield != null) {
                    // since we destroyed the session, the session must be null now
                    playfield.switchState(null);

                    if (playfield.getSessionListeners() != null) {
                        for (PFSessionListener listener : playfield.getSessionListeners().values()) {
                            if (listener != null) {
                                listener.onPFSessionHostTransitionEnded();
                            }
                        }
                    }
                }
            } else if (switchToClient) {
                // a new host has been established and our local instance became a client
                final Playfield playfield = getPlayfield();
                if (playfield != null) {
                    playfield.switchState(new ClientState(getInstanceKey()));

                    if (playfield.getSessionListeners() != null) {
                        for (PFSessionListener listener : playfield.getSessionListeners().values()) {
                            if (listener != null) {
                                listener.onPFSessionUpdated();
                                listener.onPFSessionHostTransitionEnded();
                            }
                        }
                    }
                }
            } else if (session.getHostID().equals(getSystemId())) {
                // this node was chosen to become the new host.
                final Playfield playfield = getPlayfield();
                if (playfield != null) {
                    playfield.switchState(new HostState(getInstanceKey()));

                    if (playfield.getSessionListeners() != null) {
                        for (PFSessionListener listener : playfield.getSessionListeners().values()) {
                            if (listener != null) {
                                listener.onPFSessionUpdated();
                                listener.onPFSessionHostTransitionEnded();
                            }
                        }
                    }
                }
            } else {
                // this is a client, we need to join the session.  We will attach ourselves as a joining session listener
                // so that we get notice when we are done so that we can repush the join state if needed.
                final JoinSessionState state = new JoinSessionState(getInstanceKey());
                state.setDelegate(this);

                final Playfield playfield = getPlayfield();
                if (playfield != null) {
                    playfield.pushState(state);
                }
            }
        }
    }

    @Override
    public void joinSessionResult(boolean success) {

        final PFSession session = session();
        if (sessionCheck(session)) {
            // we will pop this state, so that the new host can establish a home for us.
            final Playfield playfield = getPlayfield();
            if (playfield != null) {
                playfield.popState();
            }

            // if success, we are done here.  Otherwise, we need to remove the host
            // as the host is no longer available.
            if (success) {
                switchToClient = true;
            } else {
                session.removePlayer(session.getHostID());
            }
        }
    }

    @Override
    public NetworkState state() { return this; }

    private PFSession session() {

        final Playfield playfield = getPlayfield();
        if (playfield != null) {
            return playfield.getSession();
        }
        return null;
    }

    @Override
    public String toString() {
        return HostTransitionState.class.getSimpleName();
    }

    private boolean sessionCheck(final PFSession session) {
        return session != null;
    }
}
