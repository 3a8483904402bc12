package com.belredex.allysian.domain.base.executor;

import rx.Scheduler;


/**
 * The thread use-case results are delivered on.
 */
public interface PostExecutionThread {

    Scheduler getScheduler();
}
