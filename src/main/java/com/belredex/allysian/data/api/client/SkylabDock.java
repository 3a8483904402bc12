/*
 * Fixed endpoint and tenant that ProductFactory falls back to in its default branch; both values
 * are compile-time constants.
 */
package com.belredex.allysian.data.api.client;

/**
 * Default product
 */
class SkylabDock implements TypeFactory {
    static final String SERVER_ADDRESS = "https://multitenant-api-cht20.backend.example/";
    private final static String TENANT = "ceo-money";

    SkylabDock() {
    }

    @Override
    public String getServerAddress() {
        return SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return TENANT;
    }
}
