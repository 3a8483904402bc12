// Stand-in for the app's backend: its realtime side, a Socket.IO 2.x endpoint (Engine.IO 3) served by netty-socketio.
package standin.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;

import io.netty.channel.ChannelFuture;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's SocketManager connects with the query username=&lt;user_id&gt; and only listens. Each client
 * joins the room of its user, so an event goes either to one user or to every connected client.
 */
final class Realtime {
    private final ObjectMapper mapper = new ObjectMapper();
    private final SocketIOServer server;
    /** All that was sent while a client was between its handshake and its joins; its join passes on what was for all or for its user. */
    private final Map<HandshakeData, List<Sent>> joining = new IdentityHashMap<>();
    final int port;

    Realtime(String host) throws IOException {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(0);
        config.getSocketConfig().setReuseAddress(true);
        // netty-socketio queues a client's connect packet before it runs the connect listener, so the
        // client may hear that it is connected (over another poll, on another thread) before it is in
        // its rooms. As on a real server, a client gets what is sent from its handshake on: what is sent
        // before it has joined is kept for it, and its join sends it on.
        config.setAuthorizationListener(data -> {
            synchronized (this) {
                joining.put(data, new ArrayList<>());
            }
            return true;
        });
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            synchronized (this) {
                String user = client.getHandshakeData().getSingleUrlParam("username");
                if (user != null) client.joinRoom(room(user));
                client.joinRoom(EVERYONE);
                List<Sent> missed = joining.remove(client.getHandshakeData());
                for (Sent sent : missed == null ? List.<Sent>of() : missed) {
                    if (sent.userId() == null || sent.userId().equals(user)) client.sendEvent(sent.event(), sent.args());
                }
            }
        });
        // bound on a free port at once (a port probed first may be taken before the server binds it)
        ChannelFuture bound = (ChannelFuture) server.startAsync().syncUninterruptibly();
        port = ((InetSocketAddress) bound.channel().localAddress()).getPort();
    }

    /** Sends to the clients of one user, or to all when userId is null. */
    synchronized void emit(String userId, String event, JsonElement payload) {
        Object[] args = payload == null || payload.isJsonNull() ? new Object[0] : new Object[]{toJackson(payload)};
        for (List<Sent> missed : joining.values()) missed.add(new Sent(userId, event, args));
        server.getRoomOperations(userId == null ? EVERYONE : room(userId)).sendEvent(event, args);
    }

    void toAll(String event, JsonElement payload) {
        emit(null, event, payload);
    }

    int connectedClients() {
        return server.getAllClients().size();
    }

    /** netty waits about two seconds per event loop group to shut down: that happens in the background. */
    void stop() {
        Thread t = new Thread(server::stop, "stand-in-socket-stop");
        t.setDaemon(true);
        t.start();
    }

    private Object toJackson(JsonElement payload) {
        try {
            return mapper.readTree(payload.toString());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An event as emit sent it: to one user, or to all when userId is null. */
    private record Sent(String userId, String event, Object[] args) {
    }

    /** The room that every client joins, for what is sent to all. */
    private static final String EVERYONE = "everyone";

    private static String room(String userId) {
        return "user:" + userId;
    }
}
