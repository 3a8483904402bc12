package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "allysian" tenant on the shared multitenant backend.
 */
class AllysianProduct implements TypeFactory {

    AllysianProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "allysian";
    }
}
