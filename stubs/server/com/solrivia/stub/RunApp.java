package com.solrivia.stub;

/*
 * Host launcher (not a test; its name keeps it out of the normal suite): stands in for a device.
 * Starts the server stand-in on loopback, points the app's settings at it, launches the launcher
 * activity (LoginActivity) under Robolectric and prints what the screen it leads to shows.
 *   mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivia.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunApp {
    static {
        // Robolectric is the app's Android host: Retrofit then hands its answers to the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Points the app's stored settings (HR API, school API, photo uploads, directions) at the stand-in. */
    public static void pointAppAt(Context context, StubServer server) {
        context.getSharedPreferences("radiant_prefs", Context.MODE_PRIVATE).edit()
                .putString("apiurl", server.baseUrl() + "api/")
                .putString("esmsapiurl", server.baseUrl() + "esms/api/")
                .putString("fuelloguploadurl", server.baseUrl() + "UploadImageForSMS/fuellogs/fuelLogs")
                .putString("vehicleloguploadurl", server.baseUrl() + "UploadImageForSMS/vehiclelogs/vehiclelogs")
                .putString("directionsurl", server.baseUrl() + "maps/api/directions/").commit();
    }

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer(0);
        server.start();
        try {
            pointAppAt(RuntimeEnvironment.getApplication(), server);
            System.out.println("Server stand-in: " + server.baseUrl());
            Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("LoginActivity -> " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** The visible texts and buttons of the screen, in layout order. */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  [" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
