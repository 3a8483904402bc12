// Stand-in for Crashlytics (not served by any registry): a plain Fabric kit; crash reporting is not rebuilt, so
// crashes go to Android's own handler and log.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
