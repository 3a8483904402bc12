/*
 * Lets a caller handle an API call's outcome by overriding only the hooks it needs. Every outcome
 * hook is empty, and the four onPre/onPost hooks return true so that AltazoTask.execute carries
 * on.
 */
package com.altazo.sdk.helpers;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.interfaces.IAltazoCallback;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * An {@link IAltazoCallback} that does nothing until a method is overridden; the onPre and
 * onPost methods let the task go on.
 */
public abstract class AltazoCallback<T extends AltazoResponse> implements IAltazoCallback<T> {

    @Override
    public void isInvalid(AltazoResponse altazoResponse, Object... userTag) {
    }

    @Override
    public void isNull(Object... userTag) {
    }

    @Override
    public void isValid(T altazoResponse, Object... userTag) {
    }

    @Override
    public void onException(AltazoException altazoException, Object... userTag) {
    }

    @Override
    public void onFinished(Object... userTag) {
    }

    @Override
    public boolean onPostBackgroundExecute(T altazoResponse, Object... userTag) {
        // Not consulted by AltazoTask.execute; returning true keeps the default of letting the
        // task go on.
        return true;
    }

    @Override
    public boolean onPostExecute(T altazoResponse, Object... userTag) {
        // In AltazoTask.execute, returning false here skips isValid and isInvalid, but onFinished
        // still runs.
        return true;
    }

    @Override
    public boolean onPreBackgroundExecute(Map<String, Object> params, Object... userTag) {
        return true;
    }

    @Override
    public boolean onPreExecute(Map<String, Object> params, Object... userTag) {
        // AltazoTask.execute calls this on the caller's thread before any work starts. Returning
        // false ends the call there with no further hook, not even onFinished.
        return true;
    }
}
