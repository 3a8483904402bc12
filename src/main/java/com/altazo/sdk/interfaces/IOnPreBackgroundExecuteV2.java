/*
 * Hook taking an AltazoDataObject and caller tags, returning a boolean.
 */
package com.altazo.sdk.interfaces;

import com.altazo.sdk.data.AltazoDataObject;

public interface IOnPreBackgroundExecuteV2 {
    boolean onPreBackgroundExecute(AltazoDataObject altazoDataObject, Object... userTag);
}
