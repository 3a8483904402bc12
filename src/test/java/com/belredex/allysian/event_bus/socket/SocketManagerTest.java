/*
 * Drives the socket manager against the session's server. Each test signs in and connects, either
 * directly with a listener or by building the main screen. It waits until `connected` holds, then
 * has the server emit an operator event or post a comment, and polls for the effect. Results are
 * polled with `TestSession.waitFor` because socket events land on another thread while the main
 * looper is paused. The manager from `Dependencies` is shared, so it is destroyed after every test
 * before the session closes.
 */
package com.belredex.allysian.event_bus.socket;

import android.content.Intent;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.data.api.models.PostCommentRequest;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.event_bus.socket.listener.SuspendedSocketListener;
import com.belredex.allysian.ui.SuspendingActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Over the stand-in server's Socket.IO endpoint: its events reach the listeners the
 * screens register, and the main screen logs out, reloads the wall or shows the suspension when
 * the server's operators say so.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SocketManagerTest {

    private TestSession session;
    private SocketManager manager;

    @Before
    public void signIn() throws Exception {
        // Signing in comes first: the manager fetched next is the app-wide one that connects for
        // the signed-in account.
        session = TestSession.signIn();
        manager = Dependencies.getSocketManager();
    }

    @After
    public void close() {
        // The socket is torn down before the session closes, so no event from a closing server
        // reaches a later test's listeners.
        manager.destroy();
        session.close();
    }

    /** Runs the main looper until a screen of this class has been started (other starts are passed over). */
    private boolean started(Class<?> screen) throws InterruptedException {
        // Each pass drains the application's queue of started intents. It returns true on the
        // first whose component class matches `screen`, and false when the queue is empty so that
        // `waitFor` polls again. Non-matching intents are consumed and lost, so a later call
        // cannot see them.
        return TestSession.waitFor(() -> {
            for (Intent i; (i = shadowOf(session.app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        });
    }

    @Test
    public void commentReachesTheRegisteredListener() throws Exception {
        // A thread-safe list, since the listener fills it off the test thread while `waitFor`
        // reads it.
        List<CommentEvent> comments = new CopyOnWriteArrayList<>();
        manager.connect(new SimpleListener() {
            @Override
            public void onCommentEvent(CommentEvent event) {
                comments.add(event);
            }
        });
        // Waiting for the connection before posting matters: a comment sent earlier would be
        // broadcast before this socket could receive it.
        assertTrue(TestSession.waitFor(manager::connected));
        PostCommentRequest comment = new PostCommentRequest();
        comment.text = "Well done";
        // `toBlocking().first()` holds the test until the server has accepted the comment. The
        // event itself still arrives later, hence the wait below.
        session.api().postCommentActivity("101", "203", comment).toBlocking().first();

        assertTrue(TestSession.waitFor(() -> !comments.isEmpty()));
        assertEquals("Well done", comments.get(0).data.text);
    }

    @Test
    public void suspensionIsForwardedOnlyWithItsTenant() throws Exception {
        List<SuspendedEvent> events = new CopyOnWriteArrayList<>();
        manager.connect((SuspendedSocketListener) events::add);
        assertTrue(TestSession.waitFor(manager::connected));

        // This first event has no `client_admin`, and the test expects it to be dropped. The
        // second one, which names "boss", is the only one counted, so `events` ends with size 1.
        session.server.operatorEvent("101", "suspended", "{\"is_suspended\":true}");
        session.server.operatorEvent("101", "suspended", "{\"client_admin\":\"boss\",\"is_suspended\":true}");

        assertTrue(TestSession.waitFor(() -> !events.isEmpty()));
        assertEquals(1, events.size());
        assertEquals("boss", events.get(0).getClient_admin());
    }

    @Test
    public void forcedLogoutEndsTheSessionOnTheMainScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestSession.waitFor(manager::connected));

        // A force-logout carries no payload; the main screen built above must react by clearing
        // the stored auth and starting the welcome screen.
        session.server.operatorEvent("101", "force-logout", null);

        // `Auth.get()` turning null is how the sign-out is seen.
        assertTrue(TestSession.waitFor(() -> Auth.get() == null));
        assertTrue(started(WelcomeActivity.class));
    }

    @Test
    public void wallReloadAndSuspensionReachTheMainScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestSession.waitFor(manager::connected));

        // The first argument is null here, unlike the per-account events elsewhere in this class.
        // The main screen is expected to answer with a broadcast whose action is "force-reload".
        session.server.operatorEvent(null, "force-reload-wall", null);
        // a copy: the socket's thread adds the broadcast to Robolectric's list while this one reads it
        assertTrue(TestSession.waitFor(() -> new ArrayList<>(shadowOf(session.app).getBroadcastIntents()).stream()
                .anyMatch(i -> "force-reload".equals(i.getAction()))));

        // A suspension naming its admin, sent while the main screen is up, must start the
        // suspension screen.
        session.server.operatorEvent("101", "suspended", "{\"client_admin\":\"admin@allysian.test\",\"is_suspended\":true}");
        assertTrue(started(SuspendingActivity.class));
    }
}
