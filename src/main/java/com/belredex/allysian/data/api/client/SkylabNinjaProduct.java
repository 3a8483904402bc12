package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "skylab_ninja" tenant on the shared multitenant backend.
 */
class SkylabNinjaProduct implements TypeFactory {

    SkylabNinjaProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "skylab_ninja";
    }
}
