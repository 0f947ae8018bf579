/*
 * Shows on a Google map where employees checked in or out on a chosen date. onCreate wires the
 * date label, the check-type spinner and the map fragment. Each of these leads to
 * GetClientSideEmployeeLocation, which sends the date and check type to the REST API. The result
 * is kept in employBasicInfo and drawn by onMapReady. onMapReady runs both when the map becomes
 * ready and after each response, so whichever of the two finishes last draws the markers. Each
 * marker icon is a bitmap rendered from an inflated layout by createCustomMarker.
 */
package com.solrivia.ui.fragments.attendanceChildFragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.ClientListResponse;
import com.solrivia.models.EmployBasicInfo;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class AppSideLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until the map fragment calls onMapReady; the response callback checks it to decide
     * whether it can redraw now.
     */
    private GoogleMap mMap;
    SupportMapFragment mapFragment;
    /**
     * Last list of employee locations received; written by the response callbacks and read by
     * onMapReady, and set to null after a failed request so old markers are not redrawn.
     */
    List<EmployBasicInfo> employBasicInfo;
    private TextView textViewSelectDate;
    /**
     * Stored keys that supply the request headers and the company and location of every query.
     */
    private SecretKeys sk;
    private Spinner spnSelectCheckType;
    /**
     * The default "I" matches spinner position 0, so the first request in onCreate asks for the
     * same type the spinner shows.
     */
    private String checkType = "I";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_side_location);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        textViewSelectDate = findViewById(R.id.textView_selectDate);
        spnSelectCheckType = findViewById(R.id.spn_selectCheckType);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Must run before any GetClientSideEmployeeLocation call, since that method reads sk for
        // headers and ids.
        sk = new Security().GetKeys(getApplicationContext());
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map readiness is asynchronous, so onMapReady may run before or after the first location
        // response.
        mapFragment.getMapAsync(this);

        Date c = Calendar.getInstance().getTime();
        // Locale.US keeps the digits ASCII, so the date string sent to the server does not depend
        // on the device language.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c);

        spnSelectCheckType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 give "I", "O", "i" and "o"; any other position keeps the
                // previous type but still triggers a reload.
                switch (position) {
                    case 0:
                        checkType = "I";
                        break;
                    case 1:
                        checkType = "O";
                        break;
                    case 2:
                        checkType = "i";
                        break;
                    case 3:
                        checkType = "o";
                        break;
                }
                // Reloads using whatever date the label shows, so the date and the check type are
                // always sent together.
                GetClientSideEmployeeLocation(textViewSelectDate.getText().toString(), checkType);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        textViewSelectDate.setText(formattedDate);
        textViewSelectDate.setOnClickListener((View view) -> {
            // On API 24 and later the dialog's date listener is replaced below, so the picked date
            // is written to the label and the locations are reloaded.
            DatePickerDialog dp = commonUtils.datePicker(this, textViewSelectDate, true, false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dp.setOnDateSetListener((datePicker, year, month, dayOfMonth) -> {

                    // Picker months are 0-based, so month 0 is written as 1.
                    textViewSelectDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    GetClientSideEmployeeLocation(textViewSelectDate.getText().toString(), checkType);
                });

            }

        });

        // Initial load for today's date with type "I".
        GetClientSideEmployeeLocation(formattedDate, checkType);
    }

    /**
     * Builds one request from the stored keys plus the given date and check type, and hands the
     * reply to the map through employBasicInfo and onMapReady rather than returning it.
     */
    private void GetClientSideEmployeeLocation(String _date, String _checkType) {
        RestApi restApi = RestApi.getInstance(this);

        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails request = new EmployDetails();
        request.setLocationID(sk.getLocationID());
        request.setCompanyID(String.valueOf(sk.getCompanyId()));
        request.setCheckType(_checkType);
        request.setSelectedDate(_date);

        restApi.GetClientSideEmployeeList(this, headers, request, new OnResponseListener<ClientListResponse>() {
            @Override
            public void onResponse(ClientListResponse clientListResponse) {
                // Replaces the previous list entirely; the old markers are removed by mMap.clear
                // in onMapReady.
                employBasicInfo = clientListResponse.getData();
                // If the map is not ready yet, the markers are drawn once it is.
                if (mMap != null) {
                    onMapReady(mMap);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures are logged, the previous markers are removed and the user is told.
                throwable.printStackTrace();
                employBasicInfo = null;
                if (mMap != null) {
                    mMap.clear();
                }
                Toast.makeText(AppSideLocationActivity.this, "Could not load employee locations", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used, and again whenever
     * new employee locations arrive. It places a marker for each employee and moves
     * the camera to the first one.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Storing the map here lets the response callback redraw later by calling this method
        // again with the same map.
        mMap = googleMap;
        // If the map becomes ready before any data arrives, nothing is drawn yet; the next
        // response calls back in.
        if (employBasicInfo != null) {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL); //Setting the GoogleMapp type to normal view

            // Clearing first removes the markers from the previous date or check type; an empty
            // list leaves the map blank and the camera where it was.
            mMap.clear();
            for (int i = 0; i < employBasicInfo.size(); i++) {
                LatLng l1 = new LatLng(employBasicInfo.get(i).getLatitude(), employBasicInfo.get(i).getLongitude());

                // The target is always element 0, so every pass of the loop aims the camera at the
                // same first employee, at zoom 10 with a 45 degree tilt.
                CameraPosition googlePlex = CameraPosition.builder()
                        .target(new LatLng(employBasicInfo.get(0).getLatitude(), employBasicInfo.get(0).getLongitude()))
                        .zoom(10)
                        .bearing(0)
                        .tilt(45)
                        .build();
                // 200 pixels of top padding move the map's centre and controls down by that
                // amount.
                mMap.setPadding(0, 200, 0, 0);
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(googlePlex), 3000, null);

                // The label counts from 1: the third employee, i = 2, gets "Emp#3 " followed by
                // the name.
                mMap.addMarker(new MarkerOptions()
                        .position(l1)
                        .title(employBasicInfo.get(i).getName()) //Mark title
                        .snippet(employBasicInfo.get(i).getTitle()) //Market Snippet
                        .rotation(3.5f)
                        .icon(
                                BitmapDescriptorFactory.fromBitmap(
                                        createCustomMarker(this, R.drawable.ic_location_marker, "Emp#" + (i + 1) + " " + employBasicInfo.get(i).getName())
                                )
                        )
                );
            }
        }
    }
    
    /**
     * Rasterizes a drawable at its intrinsic width and height into a marker icon; the drawable
     * needs a positive intrinsic size, because Bitmap.createBitmap rejects zero dimensions.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        //below line is use to generate a drawable.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);

        // below line is use to set bounds to our vector drawable.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());

        // below line is use to create a bitmap for our
        // drawable which we have added.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        // below line is use to add bitmap in our canvas.
        Canvas canvas = new Canvas(bitmap);

        // below line is use to draw our
        // vector drawable in canvas.
        vectorDrawable.draw(canvas);

        // after generating our bitmap we are returning our bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Inflates the marker layout, sets its image and name text, and renders the view into an ARGB
     * bitmap of its measured size. The context must be an Activity, because it is cast to one to
     * read the display metrics.
     */
    public static Bitmap createCustomMarker(Context context, @DrawableRes int resource, String _name) {

        View marker = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_layout, null);

        ImageView markerImage = (ImageView) marker.findViewById(R.id.img_Employeeprofile_photo);
        markerImage.setImageResource(resource);
        TextView txt_name = (TextView) marker.findViewById(R.id.name);
        txt_name.setText(_name);

        // The screen's pixel size gives the detached view a space to measure and lay out against,
        // since it is never attached to a window.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is fixed at 52 pixels (30 + 22), and the height wraps the content.
        marker.setLayoutParams(new ViewGroup.LayoutParams(30 + 22, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        // The bitmap takes the measured size, which is only set after the measure call above.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The up arrow enabled in onCreate reports android.R.id.home, which is handled as a back
        // press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
