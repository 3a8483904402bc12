package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "giver" tenant on the shared multitenant backend.
 */
class GiverProduct implements TypeFactory {

    GiverProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "giver";
    }
}
