/*
 * Runs an executor on a shared pool of daemon threads and posts the result or the failure back to
 * the main looper. run is the low-level path: it catches AltazoException, wraps a
 * RuntimeException, logs the failure and hands one (result, exception) pair to the Outcome on the
 * main thread. execute builds on run for AltazoCallback: it asks onPreExecute first, then
 * dispatches to one of onException, isNull, isValid or isInvalid, and ends with onFinished.
 */
package com.altazo.sdk.helpers;

import android.os.Handler;
import android.os.Looper;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's work off the main thread and reports its outcome on the main thread.
 */
public final class AltazoTask {

    /** Told on the main thread with the work's result, or with the failure that ended it. */
    public interface Outcome<T> {
        void done(T result, AltazoException exception);
    }

    /**
     * A cached pool creates threads as needed and reuses idle ones; making them daemon threads
     * means a pending task does not keep the process's JVM from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "altazo-task");
        thread.setDaemon(true);
        return thread;
    });

    private AltazoTask() {
    }

    public static <T> void run(final String tag, final IAltazoExecutor<T> executor, final AltazoTaskObjects taskObjects,
                               final Map<String, Object> parameters, final Outcome<T> outcome) {
        // The Handler is bound to the main looper, so outcome.done runs on the main thread
        // whatever thread called run.
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            T result = null;
            AltazoException failure = null;
            try {
                result = executor.execute(taskObjects, parameters);
            } catch (AltazoException e) {
                failure = e;
            } catch (RuntimeException e) {
                // Runtime failures are wrapped so the Outcome only sees AltazoException. An Error
                // is not caught: it ends the worker before main.post, and outcome is never called.
                failure = new AltazoException(tag + ": " + e, e);
            }
            if (failure != null) {
                LogCat.e(tag, failure.getMessage(), failure);
            }
            final T finalResult = result;
            final AltazoException finalFailure = failure;
            main.post(() -> outcome.done(finalResult, finalFailure));
        });
    }

    /** Runs the executor and tells the callback how it ended, then that it finished. */
    public static <T extends AltazoResponse> void execute(IAltazo altazo, String tag, String name,
                                                          IAltazoExecutor<T> executor, final AltazoCallback<T> callback) {
        final AltazoTaskObjects taskObjects = new AltazoTaskObjects();
        Map<String, Object> parameters = new HashMap<>();
        if (altazo.isLogEnabled()) {
            LogCat.d(tag, "task " + name);
        }
        // onPreExecute may fill parameters before they reach the executor; false stops the call
        // here.
        if (!callback.onPreExecute(parameters, taskObjects.getUserTag())) {
            return;
        }
        run(tag, executor, taskObjects, parameters, (result, exception) -> {
            Object[] userTag = taskObjects.getUserTag();
            // A failure wins over a result, and a null result goes to isNull. Only a non-null
            // result reaches onPostExecute, and its false return skips the validity hooks.
            if (exception != null) {
                callback.onException(exception, userTag);
            } else if (result == null) {
                callback.isNull(userTag);
            } else if (callback.onPostExecute(result, userTag)) {
                if (result.isValid()) {
                    callback.isValid(result, userTag);
                } else {
                    callback.isInvalid(result, userTag);
                }
            }
            // Runs after every branch, including when onPostExecute returned false.
            callback.onFinished(userTag);
        });
    }
}
