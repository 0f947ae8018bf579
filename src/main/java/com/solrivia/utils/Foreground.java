/*
 * Counts the activities that are resumed and not yet paused, through lifecycle callbacks
 * registered once on the Application, so isForeground is true only while that count is above zero.
 * get throws until init has run.
 */
package com.solrivia.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any of the app's activities is in the foreground, from the activity lifecycle
 * callbacks. init is called once from the Application; get returns that instance.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    /**
     * Each onActivityResumed adds one and each onActivityPaused takes one away.
     */
    private int resumedActivities = 0;

    public static Foreground init(Application application) {
        // A second init returns the first instance without registering again, so no event is
        // counted twice.
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static Foreground get() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised; call init(Application) first");
        }
        return instance;
    }

    public boolean isForeground() {
        return resumedActivities > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The floor at zero keeps the count from going negative when a pause has no counted
        // resume, e.g. an activity already resumed before init registered the callbacks.
        if (resumedActivities > 0) {
            resumedActivities--;
        }
    }

    /**
     * The remaining callbacks are left empty; only resume and pause change the count.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
