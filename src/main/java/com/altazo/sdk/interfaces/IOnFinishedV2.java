/*
 * Single-method callback given a result, an AltazoException and caller tags.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;

public interface IOnFinishedV2<T> {
    public void onFinished(T result, AltazoException e, Object... userTag);
}
