/*
 * Executes runnables on one ThreadPoolExecutor that serves every call made on this instance.
 */
package com.belredex.allysian.domain.base.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


/**
 * A small thread pool for use cases.
 */
public class JobExecutor implements ThreadExecutor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        // The queue is unbounded, so tasks beyond the three core threads wait in it.
        // ThreadPoolExecutor adds threads above core size only when the queue refuses a task, and
        // any such extra thread ends after 10 idle seconds.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
