package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;

/**
 * Told on the main thread when a call fails.
 */
public interface IOnException {

    void onException(AltazoException exception, Object... userTag);
}
