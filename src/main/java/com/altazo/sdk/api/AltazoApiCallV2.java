package com.altazo.sdk.api;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.helpers.AltazoTask;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazoExecutorV2;
import com.altazo.sdk.interfaces.IOnFinishedV2;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of an API that answers plain data objects: execute() runs it off the main thread and
 * tells the listener the result, or the failure, on the main thread.
 */
public class AltazoApiCallV2<T> {

    private final String tag;
    private final Map<String, Object> parameters;
    private final IAltazoExecutorV2<T> executor;
    private final Object[] userTag;
    private IOnFinishedV2<T> onFinished;

    public AltazoApiCallV2(Altazo altazo, String tag, Map<String, Object> parameters, String name,
                           IAltazoExecutorV2<T> executor, Object... userTag) {
        this.tag = tag;
        this.parameters = parameters;
        this.executor = executor;
        this.userTag = userTag;
    }

    public AltazoApiCallV2<T> onFinished(IOnFinishedV2<T> onFinished) {
        this.onFinished = onFinished;
        return this;
    }

    public void execute() {
        Map<String, Object> copy = parameters != null ? new HashMap<>(parameters) : new HashMap<>();
        AltazoTask.run(tag, executor::execute, new AltazoTaskObjects(userTag), copy, (result, exception) -> {
            if (onFinished != null) {
                onFinished.onFinished(result, exception, userTag);
            }
        });
    }

    // The tree calls these decoders on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
