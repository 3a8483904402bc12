/*
 * Supplies the backend address and the tenant name "centerpointe" through TypeFactory; the address
 * is the shared SkylabDock.SERVER_ADDRESS constant.
 */
package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "centerpointe" tenant on the shared multitenant backend.
 */
class CenterpointeProduct implements TypeFactory {

    CenterpointeProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "centerpointe";
    }
}
