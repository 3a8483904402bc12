package com.belredex.allysian.event_bus.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.event_bus.socket.listener.SuspendedSocketListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * Server events reach the listeners the screens register. The socket points at a closed loopback
 * port; the test hands each event to the handlers SocketManager put on it, as the socket does when
 * the server sends one.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    private final SocketManager manager = new SocketManager(RuntimeEnvironment.getApplication());
    private Socket socket;

    private void serverSends(String event, String json) throws Exception {
        for (Emitter.Listener handler : socket.listeners(event)) {
            handler.call(new JSONObject(json));
        }
    }

    private void useLoopbackSocket() throws Exception {
        IO.Options options = new IO.Options();
        options.reconnection = false;
        socket = IO.socket("http://127.0.0.1:9", options);
        Field field = SocketManager.class.getDeclaredField("socket");
        field.setAccessible(true);
        field.set(manager, socket);
    }

    @After
    public void tearDown() {
        manager.destroy();
    }

    @Test
    public void likeReachesTheRegisteredListenerParsed() throws Exception {
        useLoopbackSocket();
        List<LikeEvent> likes = new ArrayList<>();
        manager.connect(new SimpleListener() {
            @Override
            public void onLikeEvent(LikeEvent event) {
                likes.add(event);
            }
        });

        serverSends("create-like", "{\"user_id\":\"u2\",\"data\":{\"activity_id\":\"a9\",\"count\":\"3\"}}");

        assertEquals(1, likes.size());
        assertTrue(likes.get(0).isLikActivity("a9"));
        assertEquals("3", likes.get(0).data.count);
    }

    @Test
    public void suspensionIsForwardedOnlyWithItsTenant() throws Exception {
        useLoopbackSocket();
        List<SuspendedEvent> events = new ArrayList<>();
        manager.connect((SuspendedSocketListener) events::add);

        serverSends("suspended", "{\"is_suspended\":true}");
        serverSends("suspended", "{\"client_admin\":\"boss\",\"is_suspended\":true}");

        assertEquals(1, events.size());
        assertEquals("boss", events.get(0).getClient_admin());
        assertTrue(events.get(0).getIs_suspended());
    }
}
