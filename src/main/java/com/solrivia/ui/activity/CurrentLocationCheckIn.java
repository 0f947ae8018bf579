/*
 * Lets a user mark their current position from a map screen, either sending it to the server at
 * once or keeping it in the local database until the device is online again. A LocationAssistant
 * delivers fixes into the lat, lon and accuracy fields, and each fix redraws the marker and
 * accuracy circle through onMapReady and drawCircle. The mark button reads those fields, so it
 * does nothing useful until a first fix arrives, and it picks the online or offline path from the
 * current network state. A connectivity receiver calls showSnack, which uploads every stored row
 * in one bulk request, guarded by the isSyncing flag.
 */
package com.solrivia.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.CurrentLocationCheckInModel;
import com.solrivia.models.OfflineLocationModel;
import com.solrivia.models.SecretKeys;
import com.solrivia.utils.LocationAssistant;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CurrentLocationCheckIn extends AppCompatActivity implements OnMapReadyCallback, LocationAssistant.Listener {

    /**
     * Used both to build the receiver's filter and to check the action inside MyReceiver, so the
     * two always match.
     */
    static final String CONNECTIVITY_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;
    private ProgressDialog progressDialogSyncingData;
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    private LocationAssistant assistant;
    private Button btnMarkLocation;
    private TextView noInternetConnection, textView_NeedPermission, textView_PendingLocations;
    private IntentFilter intentFilter;
    private MyReceiver receiver;
    /**
     * Kept as strings and parsed back to doubles wherever they are used; both stay null until the
     * first fix, and the mark button and map redraw test for that.
     */
    private String lat, lon;
    private ProgressDialog dynamicProgressDialog;
    private TextView textViewAccuracy, textView_LatLong, textView_Acc;
    /**
     * Starts above every drawCircle threshold, so a circle drawn before any real fix would use the
     * last colour branch, for example 201 fails the 51, 101 and 151 tests.
     */
    private float accuracy = 201f;
    private LinearLayout linearLayoutInternetConnection;
    private SecretKeys sk;
    /**
     * Holds the most recent mark confirmation dialog; each click of the mark button replaces it
     * with a new one.
     */
    AlertDialog dialog;
    /**
     * Loaded once in onCreate only to show the starting pending count; later code re-reads the
     * repository instead of using this list.
     */
    private List<OfflineLocationModel> offlineLocationDataTables;
    private boolean isLocationMocked=false;
    /**
     * Set before a bulk upload starts and cleared only in that upload's callbacks, so repeated
     * connectivity broadcasts do not start a second upload while one is running.
     */
    private boolean isSyncing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location_check_in);

        // The button handler rebuilds the assistant with these same settings when no fix is
        // available yet.
        assistant = new LocationAssistant(this, this, LocationAssistant.Accuracy.HIGH, 5000, false);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs once the map loads; the activity also calls it by hand after each fix
        // and mark, passing the stored mMap, which is still null until this callback has run.
        mapFragment.getMapAsync(this);

        //<editor-fold desc="Custom Tool Bar">
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorPrimary));
        // Only tints the icon when the toolbar actually has one.
        final Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //</editor-fold>

        btnMarkLocation = findViewById(R.id.btn_mark_location);
        Button btnClose = findViewById(R.id.btn_close);
        Button buttonRefreshLocation = findViewById(R.id.buttonRefreshLocation);
        noInternetConnection = findViewById(R.id.textViewInternetConnection);
        final TextView textViewMarkedLocationAddress = findViewById(R.id.textViewMarkedLocationAddress);
        textView_PendingLocations = findViewById(R.id.textViewPendingLocations);
        textView_NeedPermission = findViewById(R.id.textViewNeedPermission);
        textViewAccuracy = findViewById(R.id.textView_accuracy);
        textView_LatLong = findViewById(R.id.textViewLatLong);
        textView_Acc = findViewById(R.id.textViewAcc);
        linearLayoutInternetConnection = findViewById(R.id.linearLayout_InternetConnection);

        // The keys supply the API key, authorization code, employee ID and the name and job title
        // shown on the marker.
        sk = new Security().GetKeys(getApplicationContext());
        offlineLocationDataTables = DataRepo.getInstance(getApplicationContext()).getOfflineDataTable();
        // Shows how many rows are waiting for upload before any sync has run.
        textView_PendingLocations.setText(String.valueOf(offlineLocationDataTables.size()));

        intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_ACTION);
        receiver = new MyReceiver();

        progressDialogSyncingData = commonUtils.progressDialogUtil(this,
                "Syncing Data",
                "Uploading offline location,Please wait...",
                false, true);

        // Shown only if some other code calls show on it; this file never does.
        dynamicProgressDialog = commonUtils.progressDialogUtil(this,
                "Please wait",
                "Acquiring accurate location /n Press back to ignore this ",
                false, true);

        // Runs showSnack once at start-up, so opening the screen while online with stored rows
        // starts a bulk upload straight away.
        boolean check = commonUtils.checkForInternet(getApplicationContext());
        if (check) {
            showSnack(true);
        } else {
            showSnack(false);
        }

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        btnMarkLocation.setOnClickListener(v -> {
            // A disabled GPS provider sends the user to the permission request instead of marking
            // anything.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Without a first fix there is nothing to mark, which is handled in the else
                // branch that restarts the assistant.
                if (lat != null && lon != null) {

                    double latitude = Double.parseDouble(lat);
                    double longitude = Double.parseDouble(lon);
                    // Captures the accuracy at click time so the value sent on OK matches the one
                    // shown in the dialog, even if new fixes arrive while the dialog is open.
                    float markAccuracy = accuracy;

                    // Online path: geocode the point and send it to the server once the user
                    // confirms; the offline path further down stores it locally instead.
                    if (commonUtils.isNetworkAvailable(getApplicationContext())) {
                        textViewMarkedLocationAddress.setText("");
                        // Returns an empty string when the geocoder fails or finds nothing, so the
                        // label may show blank.
                        String address = getAddress(latitude, longitude);
                        textViewMarkedLocationAddress.setText(address);
                        textViewMarkedLocationAddress.setVisibility(View.VISIBLE);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
                        builder.setCancelable(true);
                        builder.setTitle("Mark Location");
                        builder.setMessage("Are you sure you want to Mark your location? Your Current location accuracy is within [" + accuracy + " meters]");
                        LinearLayout layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        // The remarks box is a fixed 120 pixels tall with 36 pixel side margins,
                        // built in code because the dialog has no layout resource.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
                        lp.setMargins(36,16,36,16);
                        EditText etRemarks = new EditText(this);
                        etRemarks.setLayoutParams(lp);
                        etRemarks.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        etRemarks.setBackground(getResources().getDrawable(R.drawable.esms_rounded_corner_light_gray));
                        etRemarks.setLines(1);
                        etRemarks.setTextSize(20);
                        etRemarks.setMaxLines(4);
                        etRemarks.setHint("Remarks");
                        layout.addView(etRemarks, lp);
                        builder.setView(layout);
                        builder.setPositiveButton("OK", (dialog, which) -> {
                            // Sends the mark with the typed remarks; a failed request falls back
                            // to storing the row offline inside GetClientSideLocation.
                            GetClientSideLocation(address, latitude, longitude, markAccuracy, etRemarks.getText().toString());
                            // Redraws the marker and circle at the current fix.
                            onMapReady(mMap);
                        });
                        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {

                        });
                        dialog = builder.create();
                        dialog.show();

                    } else {

                        // Offline path: no geocoding is attempted, and any exception while
                        // building the dialog is shown as a short toast.
                        try {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
                        builder.setCancelable(true);
                        builder.setTitle("Mark Location");
                        builder.setMessage("Are you sure you want to Mark your location? Your Current location accuracy is within [" + accuracy + " meters]");
                        LinearLayout layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
                        lp.setMargins(36,16,36,16);
                        EditText etRemarks = new EditText(this);
                        etRemarks.setLayoutParams(lp);
                        etRemarks.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        etRemarks.setBackground(getResources().getDrawable(R.drawable.esms_rounded_corner_light_gray));
                        etRemarks.setLines(2);
                        etRemarks.setTextSize(20);
                        etRemarks.setMaxLines(4);
                        etRemarks.setHint("Remarks");
                        layout.addView(etRemarks, lp);
                        builder.setView(layout);
                        builder.setPositiveButton("OK", (dialog, which) -> {
                            String date = commonUtils.getTimeInFwdSlashFormat();
                            // The row is stored as pending with the literal text "offline
                            // location" in place of a street address, since no lookup is possible
                            // here.
                            insertLatLong(latitude, longitude, "pending", "offline location", true, sk.getEmployeeID(), date, markAccuracy, etRemarks.getText().toString());
                            List<OfflineLocationModel> offlineLocationDataTables;
                            // Re-reads the table after the insert so the toast and pending counter
                            // include the new row.
                            offlineLocationDataTables = DataRepo.getInstance(getApplicationContext()).getOfflineDataTable();
                            Toast.makeText(getApplicationContext(), "Offline Location Stored " + offlineLocationDataTables.size(), Toast.LENGTH_SHORT).show();
                            textView_PendingLocations.setText(String.valueOf(offlineLocationDataTables.size()));
                        });
                        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {

                        });
                        dialog = builder.create();
                        dialog.show();
                    } catch (Exception e)
                        {
                            commonUtils.showToastShort(getApplicationContext(),e.toString());
                        }
                    }


                } else {
                    // Throws away the current assistant and starts a fresh one to try again for a
                    // fix.
                    assistant.unregister();
                    assistant = new LocationAssistant(this, this, LocationAssistant.Accuracy.HIGH, 5 * 1000, false);
                    assistant.start();
                    commonUtils.showToastLong(getApplicationContext(), "Unable to fetch offline location please try again");
                }
            } else {
                // Asks the assistant for location permission when the GPS provider is off.
                assistant.requestLocationPermission();
            }
        });
        btnClose.setOnClickListener(v -> {
            finish();
        });
        // Clears the last geocoded address, restarts location updates and redraws the map from
        // whatever fix is stored.
        buttonRefreshLocation.setOnClickListener(v -> {
            textViewMarkedLocationAddress.setText("");
            textViewMarkedLocationAddress.setVisibility(View.GONE);
            assistant.start();
            onMapReady(mMap);
        });
    }

    @Override
    protected void onResume() {
        // Registered here and unregistered in onDestroy.
        registerReceiver(receiver, intentFilter);
        // Updates run only while the activity is in the foreground; onPause stops them.
        assistant.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        assistant.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering goes with the registration made in onResume.
        unregisterReceiver(receiver);
        assistant.stop();
        assistant.unregister();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the assistant can continue its own permission flow.
        assistant.onPermissionsUpdated(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of a settings screen the assistant may have launched so it can
        // resume.
        assistant.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onNeedLocationPermission() {
        // Leaves a tappable notice on screen that re-requests permission and hides itself when
        // tapped, while the assistant also starts its own request.
        textView_NeedPermission.setVisibility(View.VISIBLE);
        textView_NeedPermission.setOnClickListener(v -> {
            assistant.requestLocationPermission();
            textView_NeedPermission.setVisibility(View.GONE);
        });
        assistant.requestAndPossiblyExplainLocationPermission();
    }

    @Override
    public void onExplainLocationPermission() {
        // Either button leads to the same permission request; the dialog only explains why it is
        // needed.
        new AlertDialog.Builder(this).setMessage(R.string.permissionExplanation)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();

                    assistant.requestLocationPermission();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    assistant.requestLocationPermission();
                })
                .show();
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView,
                                                        DialogInterface.OnClickListener fromDialog) {
        // The OK button runs the listener the assistant supplied.
        new AlertDialog.Builder(this).setMessage(R.string.permissionPermanentlyDeclined)
                .setPositiveButton(R.string.ok, fromDialog).show();
    }

    @Override
    public void onNeedLocationSettingsChange() {
        new AlertDialog.Builder(this).setMessage(R.string.switchOnLocationShort)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Hands the settings change back to the assistant after the user agrees.
                    assistant.changeLocationSettings();
                })
                .show();
    }

    @Override
    public void onFallBackToSystemSettings(View.OnClickListener fromView,
                                           DialogInterface.OnClickListener fromDialog) {
        // The OK button runs the listener the assistant supplied.
        new AlertDialog.Builder(this).setMessage(R.string.switchOnLocationLong)
                .setPositiveButton(R.string.ok, fromDialog).show();
    }

    @Override
    public void onNewLocationAvailable(Location location) {
        // A null fix leaves the previous coordinates and accuracy in place.
        if (location == null) return;
        accuracy = location.getAccuracy();
        lat = String.valueOf(location.getLatitude());
        lon = String.valueOf(location.getLongitude());
        // Redraws with the new fix; does nothing if the map has not loaded yet.
        onMapReady(mMap);
        // Removes the click handler a mock location warning may have set on this view.
        textView_LatLong.setOnClickListener(null);
        // Longitude goes on the first line and latitude on the second.
        textView_LatLong.setText(location.getLongitude() + "\n" + location.getLatitude());
        textView_LatLong.setAlpha(1);
        textView_LatLong.animate().alpha(0.5f).setDuration(400);
        // Re-enables marking, which onMockLocationsDetected may have disabled.
        btnMarkLocation.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btnMarkLocation.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
        }
        textView_LatLong.setTextSize(12);
        textView_LatLong.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void onMockLocationsDetected(View.OnClickListener fromView,
                                        DialogInterface.OnClickListener fromDialog) {
        // Replaces the coordinates with the mock warning and lets a tap on it run the assistant's
        // handler.
        textView_LatLong.setText(getString(R.string.mockLocationMessage));
        textView_LatLong.setOnClickListener(fromView);
        // Marking stays disabled until a new fix arrives through onNewLocationAvailable.
        btnMarkLocation.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btnMarkLocation.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
        }
        textView_LatLong.setTextSize(24);
        textView_LatLong.setTextColor(getResources().getColor(R.color.red_print_qr));

    }

    @Override
    public void onError(LocationAssistant.ErrorType type, String message) {
        // Only the coordinate label changes; the error type and message are not shown.
        textView_LatLong.setText(getString(R.string.error));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map even when null, so later manual calls can redraw once a real map exists.
        mMap = googleMap;
        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Clears the old marker and circle before drawing at the new position, so only one of
            // each is on the map.
            mMap.clear();
            // Stops before parsing when no fix has been stored yet.
            if (commonUtils.isNullOrEmpty(lat) && commonUtils.isNullOrEmpty(lon)) {
                return;
            }
            CameraPosition googlePlex = CameraPosition.builder()
                    .target(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                    .zoom(17f)
                    .bearing(0)
                    .tilt(15f)
                    .build();

            // Padding keeps the camera target clear of the views overlaid at the top and bottom of
            // the map.
            mMap.setPadding(0, 210, 0, 100);

            // Animates over 3000 milliseconds to zoom 17 with a 15 degree tilt, centred on the
            // fix.
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(googlePlex), 3000, null);

            // The marker shows the user's name and job title from the stored keys.
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                    .title(sk.getUserName())
                    .snippet(sk.getJobTitle())
                    .rotation(3.5f));

            drawCircle(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        }
    }

    //Have created a method in order to draw circle
    private void drawCircle(LatLng point) {

        //Creating an extremely customisable circle
        CircleOptions circleOptions = new CircleOptions();

        //Specifying the center of the circle
        circleOptions.center(point);

        //Border color of the circle
        circleOptions.strokeColor(Color.BLACK);

        // Both accuracy labels are updated here, so every redraw also refreshes the accuracy text;
        // they fade in opposite directions.
        textView_Acc.setText("Your accuracy : " + accuracy + "m");
        textViewAccuracy.setText("Your accuracy : " + accuracy + "m");
        textViewAccuracy.setAlpha(0.5f);
        textViewAccuracy.animate().alpha(1.0f).setDuration(400);
        textView_Acc.setAlpha(1.f);
        textView_Acc.animate().alpha(0.5f).setDuration(400);

        // The fill colour follows the accuracy band while the radius is always the accuracy itself
        // in metres; for example 42.5 takes the first branch, 120 the third, and 151 or more the
        // last.
        if (accuracy < 51) {
            circleOptions.fillColor(0x30A1FB03); // Color code with transparency at the start
            circleOptions.radius(accuracy);
        } else if (accuracy < 101) {
            circleOptions.fillColor(0x30A7FFA4); // Color code with transparency at the start
            circleOptions.radius(accuracy);
        } else if (accuracy < 151) {
            circleOptions.fillColor(0x30FEFFA4); // Color code with transparency at the start
            circleOptions.radius(accuracy);
        } else {
            circleOptions.fillColor(0x30FF0000); // Color code with transparency at the start
            circleOptions.radius(accuracy);
        }

        // The circle stroke is 2 pixels wide, drawn in black.
        circleOptions.strokeWidth(2);

        //Adding the circle to the GoogleMap
        mMap.addCircle(circleOptions);
    }

    /**
     * Does nothing when no API key is stored, so the mark is neither sent nor saved offline in
     * that case.
     */
    public void GetClientSideLocation( String address, double lat, double lon,float accuracy,String generalComment) {
        if (sk.getApikey() != null) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("apiKey", sk.getApikey());
            stringMap.put("authorizationCode", sk.getAuthorizationCode());
            CurrentLocationCheckInModel currentLocationCheckInModel = new CurrentLocationCheckInModel();
            currentLocationCheckInModel.setEmployeeID(sk.getEmployeeID());
            currentLocationCheckInModel.setLatitude(String.valueOf(lat));
            currentLocationCheckInModel.setLongitude(String.valueOf(lon));
            currentLocationCheckInModel.setLocationMarked(true);
            currentLocationCheckInModel.setAddress(address);
            currentLocationCheckInModel.setComment(generalComment);
            // Accuracy is sent as text inside the remarks, and the user's typed text goes in the
            // comment field.
            currentLocationCheckInModel.setRemarks("Accuracy is within : " + accuracy + "m");
            RestApi.getInstance(this).GetClientSideLocation(getApplicationContext(), stringMap, currentLocationCheckInModel, new OnResponseListener<AllRequestResult>() {
                @Override
                public void onResponse(AllRequestResult Details) {
                    // Only this exact server message triggers the success toast; any other reply
                    // is ignored silently.
                    if (Details.getMessage().equals("Client Side Attendance Marked")) {
                        commonUtils.showToastLong(getApplicationContext(), "Client Side Attendance Marked");
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    error.printStackTrace();
                    // On a failed request the mark is stored as pending with the geocoded address,
                    // ready for the next bulk sync.
                    insertLatLong(lat, lon, "pending", address, true, sk.getEmployeeID(), commonUtils.getTimeInFwdSlashFormat(), accuracy, generalComment);
                    // Re-reads the table so the counter includes the row just stored.
                    textView_PendingLocations.setText(String.valueOf(DataRepo.getInstance(getApplicationContext()).getOfflineDataTable().size()));
                    commonUtils.showToastLong(getApplicationContext(), "Unable to mark location, stored offline");
                }
            });
        }
    }

    /**
     * Sends every given stored row in one request; on success the stored rows are removed and the
     * counter refreshed.
     */
    public void GetClientSideLocationInBulk(List<OfflineLocationModel> offlineLocationDataTables) {
        if (sk.getApikey() != null) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("apiKey", sk.getApikey());
            stringMap.put("authorizationCode", sk.getAuthorizationCode());

            RestApi.getInstance(this).GetClientSideLocationInBulk(getApplicationContext(), stringMap, offlineLocationDataTables, new OnResponseListener<AllRequestResult>() {
                @Override
                public void onResponse(AllRequestResult Details) {
                    // Rows are deleted only on this exact success message, so any other reply
                    // keeps them for the next reconnect.
                    if (Details.getMessage().equals("Client Side Attendance Marked")) {
                        commonUtils.showToastLong(getApplicationContext(), "Client Side Attendance Marked");
                        // Calls the repository delete before re-reading, so the counter shows what
                        // remains after it.
                        DataRepo.getInstance(getApplicationContext()).DeleteLatLong();
                        List<OfflineLocationModel> offlineLocationDataTables;
                        offlineLocationDataTables = DataRepo.getInstance(getApplicationContext()).getOfflineDataTable();
                        textView_PendingLocations.setText(String.valueOf(offlineLocationDataTables.size()));
                        progressDialogSyncingData.dismiss();
                        commonUtils.showNotification(getApplicationContext(), "Offline Location", "Offline location is marked successfully");
                    }
                    // Runs on every reply, so the dialog closes and isSyncing is cleared even when
                    // the message does not match.
                    progressDialogSyncingData.dismiss();
                    isSyncing = false;
                }

                @Override
                public void onFailure(Throwable error) {
                    error.printStackTrace();
                    progressDialogSyncingData.dismiss();
                    // Stored rows are kept on failure, and clearing the flag lets the next
                    // connectivity broadcast try again.
                    isSyncing = false;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String getAddress(double lat, double lng) {
        String add = "";
        // Uses the device locale, so the address line comes back in the user's language where the
        // geocoder supports it.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result and uses only its first address line.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            // The geocoder may find no address for the point
            if (addresses != null && !addresses.isEmpty()) {
                Address obj = addresses.get(0);

                add = obj.getAddressLine(0);
            }
        } catch (IOException e) {
            // A lookup failure is only logged, and the method returns an empty string.
            e.printStackTrace();
        }
        return add;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Builds one local row for the offline queue; accuracy is kept only as text in the remarks,
     * not as a number.
     */
    private void insertLatLong(double latitude, double longitude, String status, String address, Boolean locationMarked, String empID, String dateTime, float accuracy, String comment) {
        OfflineLocationDataTable offlineLocationDataTable = new OfflineLocationDataTable();
        offlineLocationDataTable.setLatitude(latitude);
        offlineLocationDataTable.setLongitude(longitude);
        offlineLocationDataTable.setStatus(status);
        offlineLocationDataTable.setAddress(address);
        offlineLocationDataTable.setLocationMarked(locationMarked);
        offlineLocationDataTable.setEmployeeID(empID);
        offlineLocationDataTable.setDateTime(dateTime);
        offlineLocationDataTable.setComment(comment);
        offlineLocationDataTable.setRemarks("Accuracy is within : "+accuracy+"m");
        DataRepo.getInstance(getApplicationContext()).insertLocation(offlineLocationDataTable);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the current connectivity state on each broadcast rather than trusting the
            // intent's extras.
            String action = intent.getAction();
            boolean check = commonUtils.checkForInternet(getApplicationContext());
            // Ignores any other action, although the filter only registers this one.
            if (action.equals(CONNECTIVITY_ACTION)) {
                if (check) {
                    showSnack(true);
                } else {
                    showSnack(false);
                }
            }
        }
    }

    /**
     * Besides setting the banner, a connected state with stored offline rows opens the sync dialog
     * and uploads every stored row in one bulk call. It runs from onCreate and on each
     * connectivity broadcast, so every reconnect tries the upload again unless one is in progress.
     */
    private void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            message = "Connected to Internet";
            color = Color.WHITE;
            linearLayoutInternetConnection.setVisibility(View.GONE);
            textView_Acc.setVisibility(View.VISIBLE);
            List<OfflineLocationModel> offlineLocationDataTables;
            offlineLocationDataTables = DataRepo.getInstance(getApplicationContext()).getOfflineDataTable();
            textView_PendingLocations.setText(String.valueOf(offlineLocationDataTables.size()));
            // Reads the table a second time; this copy is the one passed to the bulk upload.
            List<OfflineLocationModel> offlineLocationTables = DataRepo.getInstance(getApplicationContext()).getOfflineDataTable();
            // Skips the upload when nothing is stored or one is already running.
            if (offlineLocationTables.size() > 0 && !isSyncing) {
                isSyncing = true;
                progressDialogSyncingData.show();
                GetClientSideLocationInBulk(offlineLocationTables);
            }
        } else {
            message = "Not connected to internet";
            color = Color.RED;
            linearLayoutInternetConnection.setVisibility(View.VISIBLE);
            textView_Acc.setVisibility(View.GONE);
        }

        // The snackbar is anchored to the view with id fab, so that view must exist in the layout.
        Snackbar sb = Snackbar.make(findViewById(R.id.fab), message, Snackbar.LENGTH_LONG);
        View sbView = sb.getView();
        if (isConnected) {
            // Only the connected state gets the custom background; offline keeps the default
            // background with red text.
            sbView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.online_color));
        }

        // Looks up the snackbar's own text view to recolour its message.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        sb.show();
    }
}
