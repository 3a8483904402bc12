package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "skylab_green" tenant on the shared multitenant backend.
 */
class SkylabGreenProduct implements TypeFactory {

    SkylabGreenProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "skylab_green";
    }
}
