/*
 * Declares the callback set for a request whose response type T is an AltazoResponse subtype:
 * pre-execute hooks receive the parameter map, post-execute hooks receive the typed response, and
 * the outcome methods cover invalid, null, valid, exception and finished cases.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public interface IAltazoCallback<T extends AltazoResponse> {
    void isInvalid(AltazoResponse altazoResponse, Object... userTag);

    void isNull(Object... userTag);

    void isValid(T altazoResponse, Object... userTag);

    void onException(AltazoException altazoException, Object... userTag);

    void onFinished(Object... userTag);

    boolean onPostBackgroundExecute(T altazoResponse, Object... userTag);

    boolean onPostExecute(T altazoResponse, Object... userTag);

    boolean onPreBackgroundExecute(Map<String, Object> params, Object... userTag);

    boolean onPreExecute(Map<String, Object> params, Object... userTag);
}
