/*
 * Tests session setup between two Playfield nodes that talk through a Relay on loopback. The relay
 * accepts each route's socket and reads its hello. It then tells each pair of present peers about
 * each other and forwards data frames by recipient id. The networked tests start both nodes and
 * wait, using await to pump the Robolectric main looper, until the peers are discovered. They then
 * drive sessions and check roles and hosts. The last test uses no relay.
 */
package com.altazo.playfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altazo.playfield.networkcore.support.internet.InternetRoute;
import com.altazo.playfield.networkcore.support.wifi.WifiRoute;
import com.altazo.playfield.session.PFSession;
import com.altazo.playfield.session.states.NamedSessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * One node hosts a session and another joins it, both over the internet route, through a relay
 * on loopback that forwards frames the way the route writes and reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayfieldSessionTest {

    /** The relay: peers identify themselves, learn who else is there, and send data by id. */
    private static final class Relay implements AutoCloseable {
        /**
         * Port 0 lets the system pick a free port, which route() reads later; the socket is bound
         * to loopback with a backlog of 10.
         */
        final ServerSocket socket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        /**
         * A concurrent map, because every peer's serving thread adds to it and reads it.
         */
        final Map<String, DataOutputStream> peers = new ConcurrentHashMap<>();

        Relay() throws IOException {
            // Each accepted socket gets its own thread; close() makes accept throw, which ends
            // this loop.
            Thread accept = new Thread(() -> {
                try {
                    while (true) {
                        Socket peer = socket.accept();
                        new Thread(() -> serve(peer)).start();
                    }
                } catch (IOException closed) {
                    // relay closed
                }
            });
            // A daemon thread does not keep the JVM alive once the tests end.
            accept.setDaemon(true);
            accept.start();
        }

        private static String readString(DataInputStream in) throws IOException {
            // Strings carry a one-byte unsigned length, so they hold at most 255 UTF-8 bytes.
            byte[] bytes = new byte[in.readUnsignedByte()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        private static void writeString(DataOutputStream out, String value) throws IOException {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // Values must stay within 255 UTF-8 bytes to match the one-byte length that readString
            // expects.
            out.writeByte(bytes.length);
            out.write(bytes);
        }

        private void serve(Socket peer) {
            try (DataInputStream in = new DataInputStream(peer.getInputStream())) {
                // The hello is the id, app id and display name, then two single bytes; only the id
                // is kept.
                String id = readString(in);
                readString(in); // app id
                readString(in); // display name
                in.readUnsignedByte(); // mode
                in.readUnsignedByte(); // availability
                DataOutputStream out = new DataOutputStream(peer.getOutputStream());
                peers.put(id, out); // before it is announced: a peer that hears of it can reach it
                // Each pair is announced both ways. Example: if host is already present when
                // client arrives, host is sent "client" and client is sent "host".
                for (Map.Entry<String, DataOutputStream> other : peers.entrySet()) {
                    if (!other.getKey().equals(id)) {
                        announce(other.getValue(), id);
                        announce(out, other.getKey());
                    }
                }
                // Type byte 2 is data; any other type ends forwarding, and end of stream ends it
                // through the IOException.
                while (in.readUnsignedByte() == 2) { // data: recipients, then the bytes
                    String[] to = new String[in.readUnsignedByte()];
                    for (int i = 0; i < to.length; i++) {
                        to[i] = readString(in);
                    }
                    // The payload length is an unsigned 16-bit count, from 0 to 65535 bytes.
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    for (String recipient : to) {
                        DataOutputStream target = peers.get(recipient);
                        // Locking the recipient's stream stops this frame from interleaving with
                        // frames that other serving threads or announce write to the same peer.
                        synchronized (target) {
                            target.writeByte(2);
                            // A forwarded frame carries the sender's id, an empty string, the
                            // length and the payload.
                            writeString(target, id);
                            writeString(target, "");
                            target.writeShort(data.length);
                            target.write(data);
                        }
                    }
                }
            } catch (IOException closed) {
                // peer gone
            }
        }

        private static void announce(DataOutputStream out, String available) throws IOException {
            synchronized (out) {
                // The frame is the bytes 0 and 0, the short 1, the id, an empty string and the
                // byte 1, written whole under the stream's lock.
                out.writeByte(0);
                out.writeByte(0);
                out.writeShort(1);
                writeString(out, available);
                writeString(out, "");
                out.writeByte(1);
            }
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 times; each round idles the main looper by 50 ms and sleeps 10 ms of
        // real time so relay threads can progress. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static InternetRoute route(String instanceKey, Relay relay) {
        // Routes are fetched by instance key, so each node gets its own route, pointed at this
        // relay's port.
        InternetRoute route = InternetRoute.getInstance(instanceKey);
        route.setServerHost("127.0.0.1");
        route.setServerPort(relay.socket.getLocalPort());
        return route;
    }

    @Test
    public void aNodeHostsASessionAndAnotherJoinsIt() throws Exception {
        try (Relay relay = new Relay()) {
            Playfield host = Playfield.getInstance("host");
            Playfield client = Playfield.getInstance("client");
            InternetRoute hostRoute = route("host", relay);
            InternetRoute clientRoute = route("client", relay);
            host.startNetwork(RuntimeEnvironment.getApplication(), "game", "Host", hostRoute);
            client.startNetwork(RuntimeEnvironment.getApplication(), "game", "Guest", clientRoute);
            // the host is at the relay once the relay has told the client of it
            await(() -> !client.getNetwork().getAvailablePFPeers().isEmpty());

            host.startSession("room", "chess");
            // The client joins with a session built from the host's manifest; the await then lasts
            // until the join has made it a Client.
            client.joinSession(new PFSession("client", host.getSession().manifest()));
            await(() -> client.getRole() == Playfield.Roles.Client);

            assertEquals(Playfield.Roles.Host, host.getRole());
            assertEquals(host.getSystemId(), client.getSession().getHostID());
            assertEquals("room", client.getSession().getName());
            assertTrue(host.getSession().getPlayers().contains(client.getSystemId()));
            // Both networks are stopped before the try block closes the relay.
            client.stopNetwork();
            host.stopNetwork();
        }
    }

    @Test
    public void twoConnectedNodesWaitingForANamedSessionAgreeOnItsHost() throws Exception {
        try (Relay relay = new Relay()) {
            Playfield first = Playfield.getInstance("first");
            Playfield second = Playfield.getInstance("second");
            first.startNetwork(RuntimeEnvironment.getApplication(), "game", "First", route("first", relay));
            second.startNetwork(RuntimeEnvironment.getApplication(), "game", "Second", route("second", relay));
            await(() -> !first.getNetwork().getAvailablePFPeers().isEmpty());
            // Both nodes wait for the same session name and type, with 60000 as the last argument,
            // so they can be compared on preferredHost.
            NamedSessionState firstWaits = new NamedSessionState("first", "room", "chess", 60000);
            NamedSessionState secondWaits = new NamedSessionState("second", "room", "chess", 60000);
            first.switchState(firstWaits);
            second.switchState(secondWaits);
            // Waits until each side lists a connected peer before the two choices are compared.
            await(() -> !first.getNetwork().getConnectedPeers().isEmpty()
                    && !second.getNetwork().getConnectedPeers().isEmpty());

            assertEquals(firstWaits.preferredHost(), secondWaits.preferredHost());
            second.stopNetwork();
            first.stopNetwork();
        }
    }

    @Test
    public void aWifiPeerWhoseInfoHasNotArrivedHasNoDisplayName() {
        // No info has arrived for "peer" on this route instance, so no display name is known.
        assertNull(WifiRoute.getInstance("wifi").displayNameForPeer("peer"));
    }
}
