/*
 * Single-method callback handed a typed AltazoResponse subtype plus caller tags.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.responses.AltazoResponse;

public interface IIsValid<T extends AltazoResponse> {
    public void isValid(T altazoResponse, Object... userTag);
}
