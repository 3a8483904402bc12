/*
 * Drives the notification list and the push-resource screen under Robolectric against a signed-in
 * test session. It checks which screen each notification starts, and how the server's lists and
 * the on-screen list change once a notification is opened. It also checks that closing the screen
 * removes its socket listener. Each test builds its own activity after the @Before sign-in, and
 * the session is closed after it. The main looper is paused, so clicks take effect only once it is
 * idled, and results that come back from the network are awaited through TestSession.waitFor.
 */
package com.belredex.allysian.ui.notification;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.TestSession;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.channel.post.ChannelPostDetailsActivity;
import com.belredex.allysian.ui.home.HomeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A notification of the centre is opened (and marked opened) on what it points to;
 * a push's resource opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationActivityTest {
    /**
     * Made fresh for each test; it supplies the server and the API the tests use to check what the
     * app changed.
     */
    private TestSession session;

    @Before
    public void signIn() throws Exception {
        session = TestSession.signIn();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void unopenedNotificationOpensItsActivityCard() throws Exception {
        // setup() runs the activity through create, start and resume, so the list starts loading
        // before the first wait.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // the list's loading row counts as an item until the notifications have come
        assertTrue(TestSession.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerNotification);
            // The count comes from the wrapped adapter, not the outer one, so only real
            // notifications are counted; the test fails unless waitFor reports that at least one
            // arrived.
            return list != null && list.getAdapter() != null
                    && ((EndlessRecyclerViewAdapter) list.getAdapter()).getWrappedAdapter().getItemCount() >= 1;
        }));
        RecyclerView list = activity.findViewById(R.id.recyclerNotification);
        // RecyclerView creates no rows until it is measured and laid out; measure(0, 0) passes
        // unspecified sizes and layout gives it a 1080 by 1920 box, so getChildAt(0) returns the
        // top row instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // With the looper paused, work posted by the click runs only here.
        ShadowLooper.idleMainLooper();

        assertTrue(TestSession.waitFor(() -> {
            // peek leaves the started intent queued, so each later poll can still see it.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && CardDetailsActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // opened, it moves to the "Opened" segment (category 2) and leaves the unopened one ("0,1")
        assertEquals(1, session.api().getListNotification("1", "2").toBlocking().first().notifications.get(0).status);
        assertTrue(session.api().getListNotification("1", "0,1").toBlocking().first().notifications.isEmpty());
    }

    @Test
    public void anOpenedPostNotificationLeavesTheUnopenedList() throws Exception {
        // Ben comments on Ann's post, which notifies her
        HomeSession.as(session.server, "ben@allysian.test", "POST", "channels/11/posts/401/comments", "{\"text\":\"Nice\"}");
        // Built after the comment is posted, so the first load already holds both notifications.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertTrue(TestSession.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerNotification);
            return list != null && list.getAdapter() != null
                    && ((EndlessRecyclerViewAdapter) list.getAdapter()).getWrappedAdapter().getItemCount() == 2;
        }));
        RecyclerView list = activity.findViewById(R.id.recyclerNotification);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the newest, Ben's comment, is on top
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(TestSession.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && ChannelPostDetailsActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // Laid out again so the rows reflect the adapter after the opened notification was
        // removed.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Two rows before the click, minus the opened one, leaves one.
        assertEquals(1, ((EndlessRecyclerViewAdapter) list.getAdapter()).getWrappedAdapter().getItemCount());
        assertNull(HomeSession.find(list, "commented on"));
        assertNotNull(HomeSession.find(list, "liked your activity"));
    }

    @Test
    public void aClosedNotificationScreenLeavesNoListenerOnTheSocket() throws Exception {
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class).setup();
        // The socket is a private field of the socket manager, read by reflection, so renaming
        // that field breaks this test.
        Socket socket = ReflectionHelpers.getField(Dependencies.getSocketManager(), "socket");
        // The listener must be registered while the screen is open, or the later check that it is
        // gone would prove nothing.
        assertTrue(socket.hasListeners("notification_center:broadcast_message"));

        // The full close order, as the system would drive it; the listener must be gone by the
        // time destroy returns.
        screen.pause().stop().destroy();

        assertFalse(socket.hasListeners("notification_center:broadcast_message"));
    }

    @Test
    public void pushResourceOpensThePost() throws Exception {
        // A push arrives as the resource's id and type extras; with type "3" the screen is
        // expected to start the post details.
        Intent push = new Intent().putExtra(ResourceNotificationActivity.RESOURCE_ID_KEY, "401")
                .putExtra(ResourceNotificationActivity.RESOURCE_TYPE_KEY, "3");
        ResourceNotificationActivity activity = Robolectric.buildActivity(ResourceNotificationActivity.class, push).setup().get();
        assertTrue(TestSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // get, unlike peek, takes the intent off the queue; the resource id must be passed on
        // unchanged as the post_id extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelPostDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("post_id"));
    }
}
