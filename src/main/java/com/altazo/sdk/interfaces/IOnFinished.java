package com.altazo.sdk.interfaces;

import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;

/**
 * Told on the main thread when an {@link AltazoApiCall} got an answer (or none); a failed call
 * goes to {@link IOnException} instead, so exception is null here.
 */
public interface IOnFinished<T> {

    void onFinished(AltazoApiCall.ApiCallStatus status, T response, AltazoException exception, Object... userTag);
}
