/*
 * Keeps a static reference to the running application for getContext and starts Foreground
 * tracking. It also replaces the default uncaught-exception handler for every thread.
 */
package com.solrivia.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.solrivia.utils.Foreground;

public class MyApplication extends Application {

    private static MyApplication mContext;
    private static MyApplication mInstance;
    private int activityReferences = 0;
    private boolean isActivityChangingConfigurations = false;
    private static Double LAT;
    private static Double LONG;
    public static MyApplication getContext() {
        return mContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
            Foreground.init(this);
        Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
    }

    /**
     * Any uncaught exception ends the process with exit code 1. If the app is in the foreground,
     * it first starts the activity registered for the SendLog action.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {
        boolean isForeground = Foreground.get().isForeground();
        if (isForeground) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("com.solrivia.ui.activity.SendLog");
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            System.exit(1);
         } else {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
