package com.altazo.sdk.interfaces;

import com.altazo.sdk.loader.ApacheResourceLoader;

/**
 * What the SDK's services need from the SDK instance.
 */
public interface IAltazo {

    String getLogTag();

    ApacheResourceLoader getResourceLoader();

    boolean isLogEnabled();
}
