/*
 * Drives the quick-play phase, where this device either joins a peer as a client or becomes the
 * host. enter() sets the Playfield role to QuickPlay, listens to the network, registers four
 * message keys, sends a handshake to each connected peer and connects to each available peer.
 * Later availability and state changes feed the same connect-then-handshake path. Incoming
 * handshakes either make this side host through beginHosting or send a reply to a peer that
 * already hosts, and a positive join response turns this side into a client. The Playfield role is
 * the shared state: join responses are acted on only while it is still QuickPlay, and exit()
 * undoes the listener and message registrations made in enter().
 */
package com.altazo.playfield.session.states;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFMessenger;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkListener;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.PFSessionListener;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.loader.ApacheResourceLoader;

import java.text.MessageFormat;
import java.util.Map;

/**
 * The QuickPlay state exchanges roles with connected peers through a handshake and connects to available peers. Depending on the
 * answers it either joins a host as a client or begins hosting itself.
 */
public class QuickplayState extends NetworkState implements PFNetworkListener {

	// PRIVATE MEMBERS:

	private Runnable joinTimer = new Runnable() {
		@Override
		public void run() {}
	};

	// INITIALIZATION:

	public QuickplayState(String instanceKey) {
		// Passes this class to the superclass together with the key, which is reused as the
		// instance key of any HostState, ClientState or PFSession created from here.
		super(instanceKey, QuickplayState.class);
	}

	public QuickplayState() {
		// Uses the key returned by DistanceComparator.B as the instance key.
		this(DistanceComparator.B(""));
	}

	// PRIVATE METHODS:

	private void beginHosting() {
		// Without a Playfield nothing happens, not even listener notification.
		Playfield playfield = getPlayfield();
		if (playfield != null) {
			// A new session and HostState are created only when no session exists yet, so a
			// repeated call keeps the current session but still notifies the listeners below
			// again.
			if (playfield.getSession() == null) {
				// The role is set to Host before the session is created and the state is switched.
				playfield.setRole(Playfield.Roles.Host);
				playfield.newSession(ApacheResourceLoader.B(""));
				playfield.switchState(new HostState(getInstanceKey()));
			}
			if (playfield.getSessionListeners() != null) {
				for (PFSessionListener listener : playfield.getSessionListeners().values()) {
					if (listener != null) {
						listener.onPFSessionBegan(playfield);
					}
				}
			}
		}
	}

	// NETWORKSTATE PROTOCOL:

	@Override
	public boolean enter() {
		// Logs this state's class name and the local system ID through a format pattern.
		logD(MessageFormat.format(DistanceComparator.B(""), QuickplayState.class.getSimpleName(), getSystemId()));
		Playfield playfield = getPlayfield();
		if (playfield != null) {
			playfield.setRole(Playfield.Roles.QuickPlay);
			PFNetwork network = getNetwork();
			if (network != null) {
				network.addListener(getTag(), this);
			}
			PFMessenger messenger = getMessenger();
			if (messenger != null) {
				messenger.registerMessage(ApacheResourceLoader.B(""), this);
				messenger.registerMessage(DistanceComparator.B(""), this);
				messenger.registerMessage(ApacheResourceLoader.B(""), this);
				messenger.registerMessage(DistanceComparator.B(""), this);
			}

			// Peers already connected on entry only need the handshake, while available peers are
			// connected first and get their handshake when networkPeerChangedState reports
			// Connected.
			for (PFPeer peer : getNetwork().getConnectedPFPeers()) {
				sendHandshake(peer.getID());
			}

			for (PFPeer peer : getNetwork().getAvailablePFPeers()) {
				getNetwork().connect(peer.getID());
			}
		}

		// Entry reports success in every case, even when no Playfield is present.
		return true;
	}

	@Override
	public void update() {}

	@Override
	public void exit() {
		// Clears any pending joinTimer callback on the main handler before the registrations are
		// undone.
		Playfield.mainHandler().removeCallbacks(joinTimer);
		PFMessenger messenger = getMessenger();
		if (messenger != null) {
			messenger.unregisterAllMessagesFor(this);
		}
		PFNetwork network = getNetwork();
		if (network != null) {
			network.removeListener(getTag());
		}
	}

	@Override
	public NetworkState state() {
		return this;
	}

	// NETWORK LISTENER PROTOCOL:

	public void networkPeerChangedAvailability(PFNetwork network, String systemID, boolean isAvailable) {
		// A peer that becomes unavailable is ignored, and a newly available peer is connected; its
		// handshake is sent once it reports Connected.
		if (isAvailable) {
			PFNetwork n = getNetwork();
			if (n != null) {
				n.connect(systemID);
			}
		}
	}

	public void networkPeerChangedState(PFNetwork network, String systemID, PFPeer.PFPeerState state) {
		if (state == PFPeer.PFPeerState.Connected) {
			sendHandshake(systemID);
		}
	}

	public void networkReconnectFailed(String peerID) {}

	public void networkConnectionAttemptFailed(String systemID, String reason) {}

	public void networkReceivedData(PFNetwork network, byte[] data, String systemID) {}

	public void networkShutdown(PFNetwork network) {}

	/**
	 * Each incoming peer connection is accepted in this state, while transport-level connections
	 * below are refused.
	 */
	public boolean networkShouldAcceptConnection(PFNetwork network, String peerID) {
		return true;
	}

	public boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute route, Object info) {
		return false;
	}

	public void networkWillShutdown(PFNetwork network) {}

	public void networkStreamStarted(boolean outgoing, String streamName, PFPeer peer, PFNetworkSendMode type, int totalEstimatedBytes) {}

	public void networkStreamStopped(boolean success, String streamName, PFPeer peer, PFNetworkSendMode type, int totalEstimatedBytes,
			int totalBytesStreamed, Boolean eof) {}

	public void networkStreamPacketUpdate(boolean outgoing, String streamName, PFPeer peer, PFNetworkSendMode type, int bps, boolean nearEnd,
			boolean reliable) {}

	public void networkRouteEnabled(NetworkRoute route, boolean didSucceed) {}

	public void networkRouteInitialized(NetworkRoute route, boolean didSucceed) {}

	public void networkRouteError(NetworkRoute route, int errorSource, String error) {}

	public void networkRouteReady(NetworkRoute route, boolean isReady) {}

	// MESSAGING PROTOCOL (incoming):

	public void pf__handshake(PFPortableData data, String systemID) {
		// Reads the payload in the order sendHandshake writes it: first the sender's role ordinal,
		// then the answer-request flag.
		int roleIndex = data.nextInt();
		Playfield.Roles[] roles = Playfield.Roles.values();
		// An ordinal outside the Roles array, such as -1 or Roles.values().length, drops the
		// message with no reply and no role change.
		if (roleIndex < 0 || roleIndex >= roles.length) {
			return;
		}
		Playfield.Roles role = roles[roleIndex];
		// Any positive value requests an answer; sendHandshake writes 1 and the reply below writes
		// 0.
		boolean requestAnswer = data.nextInt() > 0;
		if (requestAnswer) {
			PFPortableData responseData = new PFPortableData();
			responseData.addItem(Playfield.Roles.QuickPlay.ordinal()); // Sending a second message to exchange roles. 0 means to not send a
																		// third message
			responseData.addItem(0);
			PFMessenger messenger = getMessenger();
			if (messenger != null) {
				messenger.sendReliableMessage(ApacheResourceLoader.B(""), responseData, systemID);
			}
		}
		// The reply is sent before the peer's role is acted on, so the peer learns our QuickPlay
		// role even if we start hosting below.
		switch (role) {
			case QuickPlay: // Someone else has exactly the same role as us.
				if (systemID.compareTo(getSystemId()) > 0) { // The system with the lower ID will host.
					// Both sides run the same comparison with the IDs swapped, so at most one of
					// two quick-play peers starts hosting, and equal IDs make neither host.
					beginHosting();
				}
				break;
			// A peer that already hosts is sent a reliable message with no payload.
			case Host: {
				PFMessenger messenger = getMessenger();
				if (messenger != null) {
					messenger.sendReliableMessage(DistanceComparator.B(""), null, systemID);
				}
				break;
			}
			case Client: // Other clients are ignored.
				break;
			default:
				break;
		}
	}

	public void pf__joinRequest(PFPortableData data, String systemID) {
		beginHosting();
	}

	/**
	 * Uses the Playfield role as a guard, so once this side has become Host or Client, further
	 * join responses change nothing.
	 */
	public void pf__joinResponse(PFPortableData data, String systemID) {
		Playfield playfield = getPlayfield();
		if (playfield != null) {
			if (playfield.getRole() != Playfield.Roles.QuickPlay) {
				return; // Responses are ignored once the role has changed.
			}
			// The first int is compared with the ordinal of kJoinResponseYES, and any other value
			// leads to disconnecting that peer.
			if (data.nextInt() == Playfield.JoinResponses.kJoinResponseYES.ordinal()) {
				// The next item is cast to a string-keyed map and handed to the new PFSession as
				// its info.
				Map<String, Object> info = (Map<String, Object>) data.nextItem();
				playfield.setSession(new PFSession(getInstanceKey(), info));
				// The state is switched before the role becomes Client; after that, later
				// responses fail the role check above.
				playfield.switchState(new ClientState(getInstanceKey()));
				playfield.setRole(Playfield.Roles.Client);

				if (playfield.getSessionListeners() != null) {
					for (PFSessionListener listener : playfield.getSessionListeners().values()) {
						if (listener != null) {
							listener.onPFSessionBegan(playfield);
						}
					}
				}
			} else {
				PFNetwork network = getNetwork();
				if (network != null) {
					network.disconnect(systemID);
				}
			}
		}
	}

	public void pf__startedHosting(PFPortableData data, String systemID) {
		// Cancels any pending joinTimer callback, then replies to the hosting peer with a reliable
		// message that has no payload.
		Playfield.mainHandler().removeCallbacks(joinTimer);
		PFMessenger messenger = getMessenger();
		if (messenger != null) {
			messenger.sendReliableMessage(ApacheResourceLoader.B(""), null, systemID);
		}
	}

	// MESSAGING PROTOCOL (outgoing):

	private void sendHandshake(String peerID) {
		PFPortableData handshakeData = new PFPortableData();
		handshakeData.addItem(Playfield.Roles.QuickPlay.ordinal()); // That's us
		handshakeData.addItem(1); // Inform the other side that we want them to send back their role too (2 round message)
		PFMessenger messenger = getMessenger();
		if (messenger != null) {
			messenger.sendReliableMessage(DistanceComparator.B(""), handshakeData, peerID);
		}
	}

	private void sendJoinRequest(String peerID) {
		PFMessenger messenger = getMessenger();
		if (messenger != null) {
			messenger.sendReliableMessage(ApacheResourceLoader.B(""), null, peerID);
		}
	}

	@Override
	public String toString() {
		return QuickplayState.class.getSimpleName();
	}
}
