// Stand-in for the app's backend: its realtime side, a Socket.IO 2.x endpoint (Engine.IO 3) served by netty-socketio.
package standin.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;

import io.netty.channel.ChannelFuture;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * The app's SocketManager connects with the query username=&lt;user_id&gt; and only listens. Each client
 * joins the room of its user, so an event goes either to one user or to every connected client.
 */
final class Realtime {
    private final ObjectMapper mapper = new ObjectMapper();
    private final SocketIOServer server;
    final int port;

    Realtime(String host) throws IOException {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(0);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String user = client.getHandshakeData().getSingleUrlParam("username");
            if (user != null) client.joinRoom(room(user));
        });
        // bound on a free port at once (a port probed first may be taken before the server binds it)
        ChannelFuture bound = (ChannelFuture) server.startAsync().syncUninterruptibly();
        port = ((InetSocketAddress) bound.channel().localAddress()).getPort();
    }

    /** Sends to the clients of one user, or to all when userId is null. */
    void emit(String userId, String event, JsonElement payload) {
        Object[] args = payload == null || payload.isJsonNull() ? new Object[0] : new Object[]{toJackson(payload)};
        if (userId == null) server.getBroadcastOperations().sendEvent(event, args);
        else server.getRoomOperations(room(userId)).sendEvent(event, args);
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

    private static String room(String userId) {
        return "user:" + userId;
    }
}
