/*
 * Product configuration that reports a fixed server address and tenant name "skylab". Of the four
 * address constants declared, only one is selected for use. The Context given to the constructor
 * is stored but not read here.
 */
package com.belredex.allysian.data.api.client;

import android.content.Context;

public class SkylabRedProduct implements TypeFactory {

    public static final String SERVER_ADDRESS_DEV = "https://multitenant-api.dev.backend.example";
    public static final String SERVER_ADDRESS_STAGE = "http://multitenant-api-cht20.staging.backend.example/";
    public static final String SERVER_ADDRESS_LERPAL_STAGE = "https://planet.staging.partner.example/";
    public static final String SERVER_ADDRESS_PROD = "http://multitenant-api-cht20.staging.backend.example/";
    /**
     * The stage address is the one getServerAddress returns; changing the product's endpoint means
     * changing this assignment.
     */
    private static final String SERVER_ADDRESS = SERVER_ADDRESS_STAGE;
    private static final String TENANT = "skylab";
    private Context context;

    SkylabRedProduct(Context context) {
        this.context = context;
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
