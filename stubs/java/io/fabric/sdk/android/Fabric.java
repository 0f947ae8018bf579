/*
 * Stand-in for Fabric (io.fabric.sdk.android), which is not served here; its kits report to
 * remote services, which this build does not reach. Only the members the app calls are present.
 */
package io.fabric.sdk.android;

import android.content.Context;

/** Starting Fabric does nothing here: there is no remote service to report to. */
public class Fabric {
    private static Fabric singleton;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}
