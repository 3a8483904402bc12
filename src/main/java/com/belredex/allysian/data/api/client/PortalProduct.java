/*
 * Supplies the server address and tenant name from two public static fields. Every instance
 * therefore shares them, and either static setter changes what all instances return. The Context
 * argument is not kept.
 */
package com.belredex.allysian.data.api.client;

import android.content.Context;

public class PortalProduct implements TypeFactory {

    public PortalProduct(Context context) {

    }

    public static String SERVER_ADDRESS = "https://multitenant-api-cht20.backend.example/";
    public static String TENANT_NAME = "skylab";

    @Override
    public String getServerAddress() {
        return SERVER_ADDRESS;
    }

    /**
     * Overwrites the shared address for every PortalProduct instance and any later one.
     */
    public static void setServerAddress(String serverAddress) {
        SERVER_ADDRESS = serverAddress;
    }

    @Override
    public String getTenantName() {
        return TENANT_NAME;
    }

    public static void setTenantName(String tenantName) {
        TENANT_NAME = tenantName;
    }

}
