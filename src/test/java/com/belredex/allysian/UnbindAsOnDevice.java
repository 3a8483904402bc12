package com.belredex.allysian;

import android.app.Instrumentation;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Robolectric calls onServiceDisconnected on unbindService; a device calls it only when the
 * service's process goes away. Registered for every run (tests and the start) in
 * robolectric.properties, so that the host unbinds as a device does.
 */
@Implements(Instrumentation.class)
public class UnbindAsOnDevice extends ShadowInstrumentation {
    public UnbindAsOnDevice() {
        setUnbindServiceCallsOnServiceDisconnected(false);
    }
}
