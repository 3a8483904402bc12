package com.belredex.allysian.data.api.client;

/**
 * A product: the backend address and the tenant that the app's requests carry.
 */
public interface TypeFactory {

    String getServerAddress();

    String getTenantName();
}
