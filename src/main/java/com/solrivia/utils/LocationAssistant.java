package com.solrivia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers location fixes from the platform LocationManager to a Listener, and walks the user
 * through the location permission and the location setting. Fixes from mock providers are
 * reported instead of delivered unless mock locations are allowed.
 * <p>
 * The hosting activity forwards onRequestPermissionsResult to {@link #onPermissionsUpdated} and
 * onActivityResult to {@link #onActivityResult}; updates run between {@link #start} and
 * {@link #stop}.
 */
public class LocationAssistant {

    public interface Listener {
        /** The location permission is missing; ask for it, e.g. with requestAndPossiblyExplainLocationPermission. */
        void onNeedLocationPermission();

        /** The user declined before; explain why the permission is needed, then call requestLocationPermission. */
        void onExplainLocationPermission();

        /** The user declined for good; the listeners open the app's settings page. */
        void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        /** Location is switched off; ask the user, then call changeLocationSettings. */
        void onNeedLocationSettingsChange();

        /** Location is still off after the settings screen; the listeners open it again. */
        void onFallBackToSystemSettings(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onNewLocationAvailable(Location location);

        /** A mock location arrived while mocks are not allowed; the listeners open the developer settings. */
        void onMockLocationsDetected(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog);

        void onError(ErrorType type, String message);
    }

    public enum Accuracy {
        HIGH,
        MEDIUM,
        LOW,
        PASSIVE
    }

    public enum ErrorType {
        SETTINGS,
        RETRIEVAL
    }

    private static final int REQUEST_CHECK_SETTINGS = 0;
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    private Context context;
    private Activity activity;
    private Listener listener;
    private final Accuracy accuracy;
    private final long updateInterval;
    private final boolean allowMockLocations;
    private final LocationManager locationManager;
    private boolean updatesRequested;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * @param updateInterval     milliseconds between updates
     * @param allowMockLocations whether fixes from mock providers are delivered
     */
    public LocationAssistant(Context context, Listener listener, Accuracy accuracy, long updateInterval, boolean allowMockLocations) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.listener = listener;
        this.accuracy = accuracy;
        this.updateInterval = updateInterval;
        this.allowMockLocations = allowMockLocations;
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts updates, or reports what is missing first: the permission or the location setting. */
    public void start() {
        if (context == null || listener == null) {
            return;
        }
        if (!hasPermission()) {
            listener.onNeedLocationPermission();
            return;
        }
        List<String> providers = enabledProviders();
        if (providers.isEmpty()) {
            listener.onNeedLocationSettingsChange();
            return;
        }
        requestUpdates(providers);
    }

    public void stop() {
        if (updatesRequested) {
            locationManager.removeUpdates(locationListener);
            updatesRequested = false;
        }
    }

    /** Stops updates and lets go of the context and the listener; the assistant is not used again. */
    public void unregister() {
        stop();
        context = null;
        activity = null;
        listener = null;
    }

    public void requestLocationPermission() {
        if (activity == null) {
            if (listener != null) {
                listener.onError(ErrorType.RETRIEVAL, "Need an activity to request the location permission.");
            }
            return;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_LOCATION_PERMISSION);
    }

    /** Asks for the permission, or first lets the listener explain it when the user declined before. */
    public void requestAndPossiblyExplainLocationPermission() {
        if (hasPermission() || listener == null) {
            return;
        }
        if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            listener.onExplainLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    /** Opens the system location settings; the result comes back through onActivityResult. */
    public void changeLocationSettings() {
        if (activity == null) {
            if (listener != null) {
                listener.onError(ErrorType.SETTINGS, "Need an activity to change the location settings.");
            }
            return;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
    }

    public void onPermissionsUpdated(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION_PERMISSION || listener == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        } else if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            View.OnClickListener fromView = v -> openAppSettings();
            DialogInterface.OnClickListener fromDialog = (dialog, which) -> openAppSettings();
            listener.onLocationPermissionPermanentlyDeclined(fromView, fromDialog);
        } else {
            listener.onNeedLocationPermission();
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_CHECK_SETTINGS || listener == null) {
            return;
        }
        if (enabledProviders().isEmpty()) {
            View.OnClickListener fromView = v -> openLocationSettings();
            DialogInterface.OnClickListener fromDialog = (dialog, which) -> openLocationSettings();
            listener.onFallBackToSystemSettings(fromView, fromDialog);
        } else {
            start();
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || (accuracy != Accuracy.HIGH
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /** The providers the accuracy asks for that exist and are switched on, best first. */
    private List<String> enabledProviders() {
        String[] wanted;
        switch (accuracy) {
            case HIGH:
                wanted = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
                break;
            case MEDIUM:
            case LOW:
                wanted = new String[]{LocationManager.NETWORK_PROVIDER};
                break;
            default:
                wanted = new String[]{LocationManager.PASSIVE_PROVIDER};
                break;
        }
        List<String> all = locationManager.getAllProviders();
        List<String> enabled = new ArrayList<>();
        for (String provider : wanted) {
            if (all.contains(provider) && locationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    private void requestUpdates(List<String> providers) {
        stop();
        try {
            Location last = null;
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, updateInterval, 0, locationListener, Looper.getMainLooper());
                updatesRequested = true;
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                deliver(last);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            if (listener != null) {
                listener.onError(ErrorType.RETRIEVAL, "Could not request location updates: " + e.getMessage());
            }
        }
    }

    private void deliver(Location location) {
        if (listener == null) {
            return;
        }
        if (!allowMockLocations && isMock(location)) {
            View.OnClickListener fromView = v -> openDeveloperSettings();
            DialogInterface.OnClickListener fromDialog = (dialog, which) -> openDeveloperSettings();
            listener.onMockLocationsDetected(fromView, fromDialog);
            return;
        }
        listener.onNewLocationAvailable(location);
    }

    @SuppressWarnings("deprecation")
    private static boolean isMock(Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        }
        return location.isFromMockProvider();
    }

    private void openAppSettings() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startSettings(intent);
    }

    private void openLocationSettings() {
        if (activity != null) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
        }
    }

    private void openDeveloperSettings() {
        startSettings(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    private void startSettings(Intent intent) {
        if (context == null) {
            return;
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
