/*
 * Shows one employee's location check-ins on a Google map, with the employee chosen from a spinner
 * that is filled from the server. A switch picks between two endpoints: recorded locations, drawn
 * as numbered markers, or the employee's locations joined by road routes fetched from the
 * Directions service. Each fetch stores its records in usersLocationDetails and calls onMapReady
 * again, which rounds and de-duplicates the points, draws them and then clears the shared lists.
 * Route drawing runs as two chained AsyncTasks, FetchUrl then ParserTask, and routeGeneration lets
 * a redraw discard polylines still arriving from an earlier draw.
 */
package com.solrivia.ui.fragments.attendanceChildFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.asyncTasks.DataParser;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.CurrentLocationCheckInModel;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.LocationsEmployeeWiseResultModel;
import com.solrivia.models.SecretKeys;
import com.softnology.rwfplus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class AttendanceLocation extends AppCompatActivity implements OnMapReadyCallback{

    /**
     * Records from the latest response. It is set to null after a failed request and emptied by
     * onMapReady once drawn, so a later onMapReady with no new data draws nothing.
     */
    private List<CurrentLocationCheckInModel> usersLocationDetails;

    /**
     * Rounds dp to the nearest pixel: 7 dp at density 1.5 gives 10.5 + 0.5 = 11.0, cast to 11,
     * where a plain cast of 10.5 would give 10.
     */
    public static int convertToPixels(Context context, int nDP) {
        final float conversionScale = context.getResources().getDisplayMetrics().density;

        return (int) ((nDP * conversionScale) + 0.5f);

    }

    LatLng LocationForMarker;
    public GoogleMap mMap;
    Context context;
    /**
     * Read once in onCreate; every request takes its apiKey and authorizationCode headers from
     * here, and most also take their company, location or employee IDs from it.
     */
    SecretKeys sk;
    SupportMapFragment mapFragment;
    private ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    private ArrayList<String> EmployeeIDList = new ArrayList<>();
    private Spinner spinnerEmployeeList;

    String[] spinnerArray;
    /**
     * Maps spinner position to employee ID and is filled in the same order as spinnerArray. It
     * stays null until the employee list response arrives.
     */
    HashMap<Integer, String> spinnerMap;
    int index = 0;
    /**
     * Bumped on every onMapReady. Route tasks copy it when they are created and add their polyline
     * only if it is still unchanged, so routes for a superseded draw are dropped.
     */
    private int routeGeneration = 0;
    // true shows the employee's recorded locations, false shows the route
    Boolean Switch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_location);

        context = this;
        this.sk = new Security().GetKeys(context);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        Switch switchButton =findViewById(R.id.switch_Route_Location);

        TextView labelEmpRoute =findViewById(R.id.label_EmpRout);

        TextView labelEmpLoc =findViewById(R.id.label_EmpLoc);

        spinnerEmployeeList = findViewById(R.id.Spinner_EmployeeList);
        // The spinner is filled asynchronously. Once its adapter is set, the spinner reports an
        // initial selection, and that starts the first location fetch.
        this.EmployeeList();
        this.spinnerEmployeeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mode decides the endpoint: records mode calls GetLocationRecordsEmployeeWise
                // and route mode calls LocationsEmployeeWise. Both answers end in onMapReady.
                if(Switch){
                    index = position;
                    String employeeIDRoute = spinnerMap.get(spinnerEmployeeList.getSelectedItemPosition());
                    GetLocationRecordsEmployeeWise(employeeIDRoute);
                }else {
                    index = position;
                    String employeeIDL = spinnerMap.get(spinnerEmployeeList.getSelectedItemPosition());
                    LocationsEmployeeWise(employeeIDL);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        switchButton.setOnCheckedChangeListener((buttonView, isChecked)  -> {
            // Switch is updated before spinnerMap is read. If the employee list has not arrived
            // yet, the resulting exception is swallowed, but the new mode still applies to the
            // next selection.
            try {
                if(isChecked){
                    Switch = isChecked;
                    String employeeIDRoute = spinnerMap.get(spinnerEmployeeList.getSelectedItemPosition());
                    GetLocationRecordsEmployeeWise(employeeIDRoute);
                }else  {
                    Switch = isChecked;
                    String employeeIDL = spinnerMap.get(spinnerEmployeeList.getSelectedItemPosition());
                    LocationsEmployeeWise(employeeIDL);
                }
            }catch (Exception ex){
            }
        });

        // The labels only drive the switch. setChecked fires the change listener only when the
        // state actually changes, so tapping the label of the current mode does nothing.
        labelEmpRoute.setOnClickListener(v -> switchButton.setChecked(false));
        labelEmpLoc.setOnClickListener(v -> switchButton.setChecked(true));


        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is also called directly after each fetch. Until this callback sets mMap those
        // calls return early, and the stored records are drawn here once the map arrives.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) return;
        mMap = googleMap;
        // Incremented before FetchUrl is created below, so that task captures the new value.
        routeGeneration++;

        // The map is wiped on each call, so a null or empty result leaves a blank map.
        mMap.clear();
        if (this.usersLocationDetails != null && this.usersLocationDetails.size() > 0) {

            // Points are rounded and duplicates are dropped, and trimmedUsersLocationDetails is
            // filled alongside so that marker i and record i stay paired. markers is never empty
            // here, because each record yields one point and the first point is always kept.
            ArrayList<LatLng> markers = markerPointGenerator(this.usersLocationDetails);
            markers = removeRedundantMarker(markers);
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            if(Switch){
                this.mMap.clear();
                if (markers.size() >= 1) {
                    // Records mode draws numbered markers only, with no routes. Titles and
                    // snippets read getDateTime and getAddress, whereas route mode reads
                    // getLastCheckedTime and getLocationAddress.
                    for (int i = 0; i < markers.size(); i++) {

                        MarkerOptions options = new MarkerOptions();

                        options.position(markers.get(i));
                        options.icon(BitmapDescriptorFactory
                                .fromBitmap(writeTextOnDrawable(R.drawable.ic_location_marker, String.valueOf(i + 1))));
                        options.title(trimmedUsersLocationDetails.get(i).getName());
                        options.snippet(trimmedUsersLocationDetails.get(i).getDateTime() + " || " + trimmedUsersLocationDetails.get(i).getComment() + " || " +
                                trimmedUsersLocationDetails.get(i).getAddress());
                        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(markers.get(i).latitude,
                                markers.get(i).longitude))
                                .zoom(10)                   // Sets the zoom
                                .bearing(0)
                                .tilt(45)
                                .build();                   // Creates a CameraPosition from the builder

                        // Each call retargets the camera, so the last call, aimed at the final
                        // marker, decides where the view ends up.
                        this.mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 3000, null);
                        this.mMap.addMarker(options);

                    }
                    // Both lists are emptied after drawing because removeRedundantMarker appends
                    // to trimmedUsersLocationDetails without clearing it first. Without this,
                    // records would drift out of line with markers on the next draw.
                    this.usersLocationDetails.clear();
                    this.trimmedUsersLocationDetails.clear();
                }
            }

        else{
            this.mMap.clear();
            // With two or more distinct points, one Directions request per consecutive pair is
            // fetched in the background while the numbered markers are drawn straight away.
            if (markers.size() > 1) {
                List<String> url = getDirectionsUrl(markers);
                FetchUrl FetchUrl = new FetchUrl();
                FetchUrl.execute(url);

                MarkerOptions options = new MarkerOptions();
                for (int i = 0; i < markers.size(); i++) {
                    options.position(markers.get(i));
                    options.icon(BitmapDescriptorFactory
                            .fromBitmap(writeTextOnDrawable(R.drawable.ic_location_marker, String.valueOf(i + 1))));
                    options.title(trimmedUsersLocationDetails.get(i).getName());
                    options.snippet(trimmedUsersLocationDetails.get(i).getLastCheckedTime() + " || " + trimmedUsersLocationDetails.get(i).getComment() + " || " +
                            trimmedUsersLocationDetails.get(i).getLocationAddress());

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(markers.get(i).latitude,
                                    markers.get(i).longitude))
                            .zoom(10)                   // Sets the zoom
                            .bearing(0)
                            .tilt(45)
                            .build();                   // Creates a CameraPosition from the builder

                    this.mMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition), 3000, null);

                    Marker marker = this.mMap.addMarker(options);
                    // Only one info window is open at a time, so the window of the last marker
                    // added stays shown.
                    marker.showInfoWindow();
                }
                this.usersLocationDetails.clear();
                this.trimmedUsersLocationDetails.clear();
            } else {
                // With exactly one distinct point no route can be built, so a single marker
                // numbered 1 is drawn.
                MarkerOptions options = new MarkerOptions();
                options.position(markers.get(0));
                options.icon(BitmapDescriptorFactory
                        .fromBitmap(writeTextOnDrawable(R.drawable.ic_location_marker, String.valueOf(1))));
                options.title(trimmedUsersLocationDetails.get(0).getName());
                options.snippet(trimmedUsersLocationDetails.get(0).getLastCheckedTime() + " || " + trimmedUsersLocationDetails.get(0).getComment() + " || " +
                        trimmedUsersLocationDetails.get(0).getLocationAddress());

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(markers.get(0).latitude,
                                markers.get(0).longitude))
                        .zoom(10)                   // Sets the zoom
                        .bearing(0)
                        .tilt(45)
                        .build();                   // Creates a CameraPosition from the builder

                this.mMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition), 3000, null);
                this.mMap.addMarker(options);
                this.usersLocationDetails.clear();
                this.trimmedUsersLocationDetails.clear();
            }
        }
        }
    }

    /**
     * Both coordinates are parsed from strings and rounded to four decimals through DecimalFormat
     * with US symbols, so the text uses a dot that Double.parseDouble accepts. For example,
     * 12.345678 becomes "12.3457" and then 12.3457. A non-numeric coordinate throws
     * NumberFormatException.
     */
    private ArrayList<LatLng> markerPointGenerator(List<CurrentLocationCheckInModel> markerDetails) {
        ArrayList<LatLng> markerPoints = new ArrayList<>();
        if (markerDetails != null) {

            for (int i = 0; i < markerDetails.size(); i++) {
                // LocationForMarker ends up holding the last point generated.
                markerPoints.add(this.LocationForMarker = new LatLng(Double.parseDouble(new DecimalFormat("##.####", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(markerDetails.get(i).getLatitude()))),
                        Double.parseDouble(new DecimalFormat("##.####", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(markerDetails.get(i).getLongitude())))));
            }
        }
        return markerPoints;
    }

    /**
     * Records kept by removeRedundantMarker, index-aligned with the markers it returns. The list
     * must be empty at the start of each draw.
     */
    private List<CurrentLocationCheckInModel> trimmedUsersLocationDetails = new ArrayList<>();

    // Drops duplicate points and keeps trimmedUsersLocationDetails aligned with the remaining ones
    private ArrayList<LatLng> removeRedundantMarker(ArrayList<LatLng> markerPoints) {
        ArrayList<LatLng> trimmedMarkerPoints = new ArrayList<>();
        // Index i is valid for usersLocationDetails because markerPointGenerator made one point
        // per record. contains relies on LatLng value equality, so points that round to the same
        // four decimals collapse: A, B, A, C keeps A, B and C, with records 0, 1 and 3.
        for (int i = 0; i < markerPoints.size(); i++) {
            if (!trimmedMarkerPoints.contains(markerPoints.get(i))) {
                this.trimmedUsersLocationDetails.add(usersLocationDetails.get(i));
                trimmedMarkerPoints.add(markerPoints.get(i));
            }
        }
        return trimmedMarkerPoints;
    }

    private String getUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";

        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        String output = "json";
        String apiKey = "key=YOUR_API_KEY";
        String options = "&alternatives=false";

        String url = new app_prefs(context).getUrl(app_prefs.DirectionsUrl, "https://maps.googleapis.com/maps/api/directions/")
                + output + "?" + parameters +
                "&" + apiKey + options;
        return url;
    }

    /**
     * Builds one URL per leg between consecutive points: 4 points give legs 0 to 1, 1 to 2 and 2
     * to 3, so three URLs in that order. Fewer than two points give an empty list. The base comes
     * from app_prefs, with the public Directions endpoint as the default.
     */
    private List<String> getDirectionsUrl(ArrayList<LatLng> markerPoints) {
        List<String> urlList = new ArrayList<>();
        if (markerPoints.size() > 1) {

            String str_origin = markerPoints.get(0).latitude + "," + markerPoints.get(0).longitude;
            String str_dest = markerPoints.get(1).latitude + "," + markerPoints.get(1).longitude;

            String sensor = "sensor=false";
            String parameters = "origin=" + str_origin + "&destination=" +
                    str_dest + "&" + sensor;

            String output = "json";
            String apiKey = "key=YOUR_API_KEY";
            String options = "&alternatives=false";

            urlList.add(new app_prefs(context).getUrl(app_prefs.DirectionsUrl, "https://maps.googleapis.com/maps/api/directions/")
                    + output + "?" + parameters +
                    "&" + apiKey + options);

            // From the third point on, each leg starts where the previous leg ended.
            for (int i = 2; i < markerPoints.size(); i++) {
                String str_origin_internal = markerPoints.get(i - 1).latitude + "," + markerPoints.get(i - 1).longitude;
                String str_dest_internal = markerPoints.get(i).latitude + "," + markerPoints.get(i).longitude;

                String parameters_internal = "origin=" + str_origin_internal + "&destination=" +
                        str_dest_internal + "&" + sensor;

                urlList.add(new app_prefs(context).getUrl(app_prefs.DirectionsUrl, "https://maps.googleapis.com/maps/api/directions/")
                        + output + "?" + parameters_internal +
                        "&" + apiKey + options);
            }
        }
        return urlList;
    }

    /**
     * Downloads every leg off the main thread, then hands the bodies to a ParserTask started on
     * the main thread, passing along the generation captured at construction.
     */
    private class FetchUrl extends AsyncTask<List<String>, Void, List<String>> {
        /**
         * Read from routeGeneration when the task object is created, not when it runs.
         */
        private final int generation = routeGeneration;

        @Override
        protected List<String> doInBackground(List<String>... url) {
            List<String> data = new ArrayList<>();
            try {
                // Only the first varargs element is used. A failure yields an empty list, which
                // draws no route.
                data = downloadUrl(url[0]);
            } catch (Exception ignored) {
            }
            return data;
        }

        @Override
        protected void onPostExecute(List<String> result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();
            parserTask.generation = generation;
            parserTask.execute(result);
        }
    }

    /**
     * Fetches the URLs one after another and joins each body's lines without separators. An
     * exception stops the loop, so the list holds only the bodies finished before it, still in leg
     * order.
     */
    private List<String> downloadUrl(List<String> strUrl) throws IOException {
        List<String> data = new ArrayList<>();
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            for (int i = 0; i < strUrl.size(); i++) {
                URL url = new URL(strUrl.get(i));
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.connect();

                iStream = urlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                StringBuffer sb = new StringBuffer();

                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                data.add(sb.toString());
                br.close();
            }
        } catch (Exception ignored) {

        } finally {
            // At this point iStream and urlConnection refer only to the latest request; each
            // earlier stream was closed through br.close() inside the loop.
            if (iStream != null) iStream.close();
            if (urlConnection != null) urlConnection.disconnect();
        }
        return data;
    }

    /**
     * onPostExecute expects each parsed result to be a list of routes, where each route is a list
     * of maps holding lat and lng strings.
     */
    public class ParserTask extends AsyncTask<List<String>, Integer, List<Object>> {
        int generation;

        @SafeVarargs
        @Override
        protected final List<Object> doInBackground(List<String>... jsonData) {
            List<Object> object = new ArrayList<>();
            List<List<HashMap<String, String>>> routes;
            JSONObject jObject;
            try {
                // A malformed body stops parsing of the remaining bodies, but the routes parsed
                // before it are still returned and drawn.
                for (int i = 0; i < jsonData[0].size(); i++) {
                    jObject = new JSONObject(jsonData[0].get(i));
                    DataParser parser = new DataParser();
                    routes = parser.parse(jObject);
                    object.add(routes);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return object;
        }

        @Override
        protected void onPostExecute(List<Object> result) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            // Traversing through all the routes

            for (int j = 0; j < result.size(); j++) {
                // result holds one entry per leg, and each leg's routes become polylines 10 px
                // wide in colorPrimary.
                List<?> path = (List<?>) result.get(j);
                for (int i = 0; i < path.size(); i++) {
                    points = new ArrayList<>();
                    // lineOptions is replaced for each route, so only the one built last for a leg
                    // is added. The requests ask for alternatives=false.
                    lineOptions = new PolylineOptions();
                    @SuppressWarnings("unchecked") List<HashMap<String, String>> p = (List<HashMap<String, String>>) path.get(i);
                    for (int u = 0; u < p.size(); u++) {
                        HashMap<?, ?> point = p.get(u);
                        // Every point map must contain both lat and lng, or requireNonNull throws.
                        double lat = Double.parseDouble((String) Objects.requireNonNull(point.get("lat")));
                        double lng = Double.parseDouble((String) Objects.requireNonNull(point.get("lng")));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    lineOptions.addAll(points);
                    lineOptions.width(10);
                    lineOptions.color(getResources().getColor(R.color.colorPrimary));
                }
                // The generation check drops legs that belong to a draw onMapReady has since
                // replaced.
                if (lineOptions != null && generation == routeGeneration)
                    mMap.addPolyline(lineOptions);
            }
        }
    }

    /**
     * Route data covers the employee in the signed-in company and location, sent with the device's
     * current date and time. Nothing is requested without an API key. A response replaces
     * usersLocationDetails and redraws, while a failure clears the map and says so in a toast.
     */
    private void LocationsEmployeeWise(String EmployeeId) {
        if (this.sk.getApikey() != null) {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("apiKey", this.sk.getApikey());
            headerMap.put("authorizationCode", this.sk.getAuthorizationCode());
            CurrentLocationCheckInModel model = new CurrentLocationCheckInModel();
            model.setCompanyID(sk.getCompanyId().toString());
            model.setLocationID(sk.getLocationID());
            model.setEmployeeID(EmployeeId);
            model.setDate(date);
            RestApi.getInstance(this).LocationsEmployeeWise(this, headerMap, model, new OnResponseListener<LocationsEmployeeWiseResultModel>() {
                @Override
                public void onResponse(LocationsEmployeeWiseResultModel details) {
                    // A null body neither clears nor redraws the map, so the previous drawing
                    // stays.
                    if (details != null) {
                        usersLocationDetails = details.getData();
                        AttendanceLocation.this.onMapReady(mMap);

                    }
                }

                @Override
                public void onFailure(Throwable t) {

                    t.printStackTrace();
                    usersLocationDetails = null;
                    onMapReady(mMap);
                    Toast.makeText(AttendanceLocation.this, "Could not load employee locations", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Fetch for records mode; the request carries only the employee ID with the same two headers.
     * A null API key skips the request, a null body leaves the map as it was, and a failure clears
     * the map and shows a toast.
     */
    private void GetLocationRecordsEmployeeWise(String EmployeeId) {
        if (this.sk.getApikey() != null) {
            Calendar.getInstance().getTime();
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("apiKey", this.sk.getApikey());
            headerMap.put("authorizationCode", this.sk.getAuthorizationCode());
            CurrentLocationCheckInModel model = new CurrentLocationCheckInModel();
            model.setEmployeeID(EmployeeId);
            RestApi.getInstance(this).GetLocationRecordsEmployeeWise(this, headerMap, model, new OnResponseListener<LocationsEmployeeWiseResultModel>() {
                @Override
                public void onResponse(LocationsEmployeeWiseResultModel details) {
                    if (details != null) {
                        usersLocationDetails = details.getData();
                        onMapReady(mMap);

                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    usersLocationDetails = null;
                    onMapReady(mMap);
                    Toast.makeText(AttendanceLocation.this, "Could not load employee locations", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The toolbar's up arrow acts as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads the employees for the signed-in location and role and fills the spinner. Only a
     * response with status "success" and non-null data replaces the list. spinnerArray[i] and
     * spinnerMap.get(i) describe the same employee, so a selected position maps straight to its
     * ID.
     */
    private void EmployeeList() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", this.sk.getApikey());
        headerMap.put("authorizationCode", this.sk.getAuthorizationCode());
        EmployDetails model = new EmployDetails();
        model.setLocationID(this.sk.getLocationID());
        model.setEmployeeIDPerRole(this.sk.getEmployeeID());
        model.setCompanyID(String.valueOf(this.sk.getCompanyId()));

        RestApi.getInstance(getApplicationContext()).TotalEmployeeList(getApplicationContext(), headerMap, model, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {

                if (Details.getStatus().equals("success")) {
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> list = Details.getData();
                        EmployBasicInfoList.addAll(list);
                        spinnerArray = new String[EmployBasicInfoList.size()];
                        spinnerMap = new HashMap<>();
                        for (int i = 0; i < EmployBasicInfoList.size(); i++) {
                            spinnerMap.put(i, EmployBasicInfoList.get(i).getEmployeeID());
                            spinnerArray[i] = EmployBasicInfoList.get(i).getName();
                        }

                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(AttendanceLocation.this.context,
                                android.R.layout.simple_spinner_item, spinnerArray);

                        spinnerArrayAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                        spinnerEmployeeList.setAdapter(spinnerArrayAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns a mutable ARGB_8888 copy of the drawable with bold text drawn on it in colorPrimary.
     * The copy is needed because a Canvas can only draw on a mutable bitmap.
     */
    private Bitmap writeTextOnDrawable(int drawableId, String text) {

        Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId)
                .copy(Bitmap.Config.ARGB_8888, true);

        Typeface tf = Typeface.create("Helvetica", Typeface.BOLD);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setTypeface(tf);
        paint.setTextAlign(Paint.Align.CENTER);
        // Starts at 10 dp and drops to 7 dp when the text would come within 4 px of the bitmap's
        // full width.
        paint.setTextSize(convertToPixels(context, 10));

        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);

        Canvas canvas = new Canvas(bm);

        //If the text is bigger than the canvas , reduce the font size
        if (textRect.width() >= (canvas.getWidth() - 4))     //the padding on either sides is considered as 4, so as to appropriately fit in the text
            paint.setTextSize(convertToPixels(context, 7));        //Scaling needs to be used for different dpi's

        //Calculate the positions
        int xPos = (canvas.getWidth() / 2) - 2 - 8;     //-2 is for regulating the x position offset

        //"- ((paint.descent() + paint.ascent()) / 2)" is the distance from the baseline to the center.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) - 4 - 24;

        // With centered alignment, x marks the middle of the text: for a 96 px wide bitmap, xPos
        // is 48 - 2 - 8 = 38. yPos is the vertical center, adjusted for the font's ascent and
        // descent, moved up by 28 px.
        canvas.drawText(text, xPos, yPos, paint);
        return bm;
    }

}
