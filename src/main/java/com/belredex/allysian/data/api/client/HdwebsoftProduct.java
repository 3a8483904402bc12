package com.belredex.allysian.data.api.client;

import android.content.Context;

/**
 * The "hdwebsoft" tenant on the shared multitenant backend.
 */
class HdwebsoftProduct implements TypeFactory {

    HdwebsoftProduct(Context context) {
    }

    @Override
    public String getServerAddress() {
        return SkylabDock.SERVER_ADDRESS;
    }

    @Override
    public String getTenantName() {
        return "hdwebsoft";
    }
}
