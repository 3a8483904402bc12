/*
 * Hook taking a typed AltazoResponse subtype plus caller tags, returning a boolean.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.responses.AltazoResponse;

public interface IOnPostExecute<T extends AltazoResponse> {
    public boolean onPostExecute(T altazoResponse, Object... userTag);
}
