/*
 * Each execute stores its Subscription in a single field, so a second execute replaces the first
 * and unsubscribe then cancels only the latest one.
 */
package com.belredex.allysian.domain.base.interactor;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import rx.Observable;


import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * A use case: builds its Observable, runs it on the thread executor and delivers the results on
 * the post-execution thread.
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    /**
     * Starts as an empty subscription, so unsubscribe before any execute needs no null check.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        // buildUseCaseObservable runs on the calling thread. subscribeOn moves the subscription,
        // and so the Observable's work, onto the executor's threads, and observeOn delivers every
        // result to the subscriber on the post-execution scheduler.
        subscription = buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        // Skips a subscription that has already ended.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
