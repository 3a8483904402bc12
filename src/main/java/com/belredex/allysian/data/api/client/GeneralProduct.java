package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "general" tenant on the shared multitenant backend.
 */
class GeneralProduct implements TypeFactory {

    GeneralProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "general";
    }
}
