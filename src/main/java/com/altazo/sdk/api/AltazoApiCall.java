package com.altazo.sdk.api;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.AltazoTask;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.interfaces.IOnException;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AbstractBaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of an API: set its listeners, then execute() runs it off the main thread and tells
 * them the outcome on the main thread.
 */
public class AltazoApiCall<T> {

    /** What a finished call got: a valid answer, an answer the server marked not valid, or none. */
    public enum ApiCallStatus {
        Valid, Invalid, Null
    }

    private final Altazo altazo;
    private final String tag;
    private final Map<String, Object> parameters;
    private final String name;
    private final IAltazoExecutor<T> executor;
    private final Object[] userTag;
    private IOnFinished<T> onFinished;
    private IOnException onException;

    public AltazoApiCall(Altazo altazo, String tag, Map<String, Object> parameters, String name,
                         IAltazoExecutor<T> executor, Object... userTag) {
        this.altazo = altazo;
        this.tag = tag;
        this.parameters = parameters;
        this.name = name;
        this.executor = executor;
        this.userTag = userTag;
    }

    public AltazoApiCall<T> onFinished(IOnFinished<T> onFinished) {
        this.onFinished = onFinished;
        return this;
    }

    public AltazoApiCall<T> onException(IOnException onException) {
        this.onException = onException;
        return this;
    }

    /** Sends the call with a copy of its parameters. */
    public void execute() {
        if (altazo.isLogEnabled()) {
            LogCat.d(tag, "call " + name);
        }
        Map<String, Object> copy = parameters != null ? new HashMap<>(parameters) : new HashMap<>();
        AltazoTask.run(tag, executor, new AltazoTaskObjects(userTag), copy, (response, exception) -> {
            if (exception != null) {
                if (onException != null) {
                    onException.onException(exception, userTag);
                }
            } else if (onFinished != null) {
                onFinished.onFinished(status(response), response, null, userTag);
            }
        });
    }

    static ApiCallStatus status(Object response) {
        if (response == null) {
            return ApiCallStatus.Null;
        }
        if (response instanceof AbstractBaseResponse && !((AbstractBaseResponse) response).isValid()) {
            return ApiCallStatus.Invalid;
        }
        return ApiCallStatus.Valid;
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
