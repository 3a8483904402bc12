/*
 * Lazily created singleton event bus over an RxJava PublishSubject: objects passed to send reach
 * only observers already subscribed through toObservable, and nothing is replayed to late
 * subscribers.
 */
package com.belredex.allysian.event_bus.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxBusPublishBehavior {
    private PublishSubject<Object> bus;

    private static RxBusPublishBehavior instance = null;

    public static RxBusPublishBehavior getInstance() {
        if (instance == null) {
            instance = new RxBusPublishBehavior();
        }

        return instance;
    }

    /**
     * Drops the singleton so the next getInstance starts a fresh bus.
     */
    public static void dispose() {
        instance = null;
    }

    public RxBusPublishBehavior() {
        bus = PublishSubject.create();
    }

    public void send(Object object) {
        bus.onNext(object);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
