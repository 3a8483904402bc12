/*
 * Lazily created singleton event bus over an RxJava BehaviorSubject, so each new subscriber to
 * toObservable first gets the most recently sent object, then every later one.
 */
package com.belredex.allysian.event_bus.rxbus;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RxBusPublish {
    private BehaviorSubject<Object> bus;

    private static RxBusPublish instance = null;

    public static RxBusPublish getInstance() {
        if (instance == null) {
            instance = new RxBusPublish();
        }

        return instance;
    }

    /**
     * The next getInstance call then builds a new bus with no stored value.
     */
    public static void dispose() {
        instance = null;
    }

    public RxBusPublish() {
        bus = BehaviorSubject.create();
    }

    public void send(Object object) {
        bus.onNext(object);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
