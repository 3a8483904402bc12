// Stand-in for Fabric (not served by any registry): starts nothing and sends nothing; it only lets the app's
// start-up call go through.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) instance = new Fabric();
        return instance;
    }
}
