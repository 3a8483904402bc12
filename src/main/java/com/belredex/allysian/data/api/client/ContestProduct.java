package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "contest" tenant on the shared multitenant backend.
 */
class ContestProduct implements TypeFactory {

    ContestProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "contest";
    }
}
