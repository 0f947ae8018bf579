/*
 * Stand-in for Fabric (io.fabric.sdk.android), which is not served here; its kits report to
 * remote services, which this build does not reach. Only the members the app calls are present.
 */
package io.fabric.sdk.android;

/** A Fabric kit, such as Crashlytics. */
public abstract class Kit {
}
