/*
 * Stand-in for Fabric (io.fabric.sdk.android), which is not served here; its kits report to
 * remote services, which this build does not reach. Only the members the app calls are present.
 */
package io.fabric.sdk.android.services.common;

public class CommonUtils {
    private CommonUtils() {
    }

    /** Whether the string is null or has no characters. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
