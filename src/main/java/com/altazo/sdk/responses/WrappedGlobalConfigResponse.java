package com.altazo.sdk.responses;

/**
 * The answer of the API calls that name it; the server's JSON is read into the fields of
 * {@link AltazoResponse}.
 */
public class WrappedGlobalConfigResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;
}
