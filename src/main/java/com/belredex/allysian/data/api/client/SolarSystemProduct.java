package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "solar_system" tenant on the shared multitenant backend.
 */
class SolarSystemProduct implements TypeFactory {

    SolarSystemProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "solar_system";
    }
}
