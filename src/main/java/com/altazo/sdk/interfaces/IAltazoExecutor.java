package com.altazo.sdk.interfaces;

import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.AltazoTaskObjects;

import java.util.Map;

/**
 * The body of an API call: declares its parameters on the task objects, validates the given ones
 * and sends the request. Runs off the main thread.
 */
public interface IAltazoExecutor<T> {

    T execute(AltazoTaskObjects taskObjects, Map<String, Object> parameters) throws AltazoException;
}
