/*
 * Generic presenter base holding a view and a CompositeSubscription; bindView creates a fresh
 * subscription set, and unbindView clears any held subscriptions and drops both references, so
 * each binding needs bindView first.
 */
package com.belredex.allysian.ui.base;

import rx.subscriptions.CompositeSubscription;

public class Presenter<V> {

    protected CompositeSubscription subscriptions;
    /**
     * volatile so a view set or cleared on one thread is seen by others.
     */
    private volatile V view;

    public void bindView(V view) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    protected V view() {
        return view;
    }

    public void unbindView(V view) {
        if (subscriptions != null) {
            if (subscriptions.isUnsubscribed()) {
                subscriptions.unsubscribe();
            }

            if (subscriptions.hasSubscriptions()) {
                subscriptions.clear();
            }

            subscriptions = null;
        }
        this.view = null;
    }

    public void unbindView() {
        unbindView(view);
    }

}
