/*
 * Checks that the shared bus delivers an event only to a subscription that is live when it is
 * sent. An event sent before subscribing and one sent after unsubscribing must both be missed,
 * which leaves exactly the one event sent in between.
 */
package com.belredex.allysian.event_bus.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belredex.allysian.event_bus.rxbus.events.ActionChanged;
import com.belredex.allysian.event_bus.rxbus.events.SyncCompletedEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class RxBusTest {

    @Test
    public void subscriberGetsOnlyEventsSentAfterItSubscribed() {
        RxBus bus = RxBus.getInstance();
        // Sent while nothing is subscribed yet, so `received` must not get it later; the bus is
        // the process-wide instance, so no earlier send may be replayed either.
        bus.send(new ActionChanged());
        List<Object> received = new ArrayList<>();
        Subscription subscription = bus.toObservable().subscribe(received::add);

        bus.send(new SyncCompletedEvent());
        // After this, the second ActionChanged must not reach `received`. A size of 1 at the end
        // proves both the pre-subscribe send and this post-unsubscribe send were missed.
        subscription.unsubscribe();
        bus.send(new ActionChanged());

        assertEquals(1, received.size());
        assertTrue(received.get(0) instanceof SyncCompletedEvent);
    }
}
