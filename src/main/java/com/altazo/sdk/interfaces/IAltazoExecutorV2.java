package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.Map;

/**
 * The body of an {@link com.altazo.sdk.api.AltazoApiCallV2}: like {@link IAltazoExecutor}, for
 * calls that answer plain data objects.
 */
public interface IAltazoExecutorV2<T> {

    T execute(AltazoTaskObjects taskObjects, Map<String, Object> parameters) throws AltazoException;
}
