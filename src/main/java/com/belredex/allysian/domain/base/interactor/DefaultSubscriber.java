/*
 * RxJava subscriber that ignores values and completion, and on error logs the throwable through
 * Timber and prints its stack trace.
 */
package com.belredex.allysian.domain.base.interactor;

import rx.Subscriber;

import timber.log.Timber;

public class DefaultSubscriber<T> extends Subscriber<T> {
    public DefaultSubscriber() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {

    }
}
