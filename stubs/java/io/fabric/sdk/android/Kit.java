// Stand-in for Fabric (not served by any registry): a library that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
