/*
 * Single-method hook taking a typed AltazoResponse subtype and caller tags, returning a boolean.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.responses.AltazoResponse;

public interface IOnPostBackgroundExecute<T extends AltazoResponse> {
    public boolean onPostBackgroundExecute(T altazoResponse, Object... userTag);
}
