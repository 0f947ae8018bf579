/*
 * Stand-in for Crashlytics (com.crashlytics.android), which is not served here and reports crashes
 * to a remote service this build does not reach. Only the members the app calls are present.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** The crash reporting kit; it reports nothing here. */
public class Crashlytics extends Kit {
    public Crashlytics() {
    }
}
