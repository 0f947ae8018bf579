/*
 * Runs the home dashboard of an attendance app. It fetches a dashboard for the selected location
 * from RestApi and renders either an admin layout (branch spinner, status tiles, circulation
 * chart, recent activities) or an employee layout (leave details, previous attendance), and it
 * drives the Check In, Check Out, Break In and Break Out buttons. Marking needs a fix from
 * LocationAssistant, which onNewLocationAvailable stores in two string fields. Online marks go to
 * the server; offline Check In and Check Out are stored through DataRepo and uploaded by showSnack
 * when MyReceiver reports that the connection is back. When the dashboard names a check point
 * device, Check In first sends an HTTP request on a background thread, and the uiUpdater handler
 * marks attendance only if the device echoes this employee's ID. Each successful dashboard is
 * written to a private file as JSON and read back, so the cached copy is rendered the same way
 * when a request fails for lack of connectivity.
 */
package com.solrivia.ui.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.db.db_models.ExpenseTypeDetailsTable;
import com.solrivia.db.db_models.OfflineAttendance;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.ActivityList;
import com.solrivia.models.Alerts;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.AttendanceResponse;
import com.solrivia.models.AttendenceChart;
import com.solrivia.models.ChartDetail;
import com.solrivia.models.CheckInRequestDetail;
import com.solrivia.models.ChildDrawerList;
import com.solrivia.models.DashBoardResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeAttendence;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.EmployeeStatus;
import com.solrivia.models.ExpenseTypeDetail;
import com.solrivia.models.ExpenseTypeResult;
import com.solrivia.models.GetRWFAnnouncements;
import com.solrivia.models.Holidays;
import com.solrivia.models.LeavesDetail;
import com.solrivia.models.Location;
import com.solrivia.models.MenuResult;
import com.solrivia.models.OfflineLocationModel;
import com.solrivia.models.Parent_DrawerList;
import com.solrivia.models.RWFAnnouncementsData;
import com.solrivia.models.Range;
import com.solrivia.models.RecentResult;
import com.solrivia.models.RequestDetails;
import com.solrivia.models.Result;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.UserInOfficeStatus;
import com.solrivia.models.UserTodayAttendanceDetail;
import com.solrivia.models.alertDetails;
import com.solrivia.models.eSmsModels.OfflineAttendanceModel;
import com.solrivia.models.eSmsModels.OfflineAttendanceResponse;
import com.solrivia.services.Worker.ForeverWorker;
import com.solrivia.services.app.UpdateOnlineDeviceLogService;
import com.solrivia.ui.activity.eSms.ESmsHomeScreen;
import com.solrivia.ui.adapter.CustomSpinnerAdapter;
import com.solrivia.ui.adapter.DrawerExpandableRecycleAdapter;
import com.solrivia.ui.adapter.EmployePreviousAttendanceAdapter;
import com.solrivia.ui.adapter.RecentActivitiesAdapter;
import com.solrivia.ui.adapter.RequestTypeAdapter;
import com.solrivia.ui.adapter.RequestTypeAdapterForEmployee;
import com.solrivia.utils.LocationAssistant;
import com.solrivia.utils.NoConnectivityException;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.lang.String.valueOf;

/**
 * Acts as its own LocationAssistant listener, which receives fixes, permission prompts and
 * mock-location warnings. It is also the item listener of the branch spinner, where a selection
 * reloads the dashboard for the chosen location.
 */
public class MainActivity extends AppCompatActivity implements LocationAssistant.Listener, AdapterView.OnItemSelectedListener {
    /**
     * Broadcast action the receiver is registered for in onResume; MyReceiver compares each
     * incoming intent's action with it before reacting.
     */
    static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * Read only at the end of onCreate, where a false value shows a server error toast built from
     * the message field; it starts true.
     */
    private boolean flag = true;

    private static final String TAG_HTTP_URL_CONNECTION = "HTTP_URL_CONNECTION";
    private static final String REQUEST_METHOD_GET = "GET";
    // Handler message code for a received check point response.
    private static final int REQUEST_CODE_SHOW_RESPONSE_TEXT = 1;
    // Bundle key of the check point response text.
    private static final String KEY_RESPONSE_TEXT = "KEY_RESPONSE_TEXT";
    private boolean USERINOFFICESTATUS = false;
    /**
     * Address of the check point device, taken from the dashboard response when the response has
     * one. While it is null or blank, Check In posts straight to the server; otherwise Check In
     * goes through requestUrlButton and waits for the device to confirm the employee ID. It is
     * only overwritten when a response carries a check point, so a value from an earlier response
     * stays in place.
     */
    private String checkPoint;
    /**
     * Locations from the most recent admin dashboard. onItemSelected turns a spinner position into
     * a location ID by indexing this list, so its order has to line up with the list the adapter
     * shows.
     */
    private ArrayList<Location> arrayBranchLocation = new ArrayList<>();
    private String LocationID;
    /**
     * Location IDs as strings, in spinner order, used by getIndex to find the position of the
     * current location; setUpLocationSpinner appends to it on each call.
     */
    private ArrayList<String> LocationIDList = new ArrayList<>();
    /**
     * Location list the spinner adapter was built from. It is filled from the first admin
     * dashboard, and while it is non-empty, later dashboards leave the spinner as it is.
     */
    private ArrayList<Location> arrayBranchLocationLocal = new ArrayList<>();
    private int timeLeft = 0;
    private int timeConsumed = 0;

    private boolean isPaused = false;
    private boolean isCanceled = false;
    private long timeRemaining = 0;
    /**
     * Length of today's shift in milliseconds, parsed from the shift hours in
     * userTodayAttendanceDetail. It stays 0 until a response carries shift hours, and it is the
     * base updateChart measures against.
     */
    private Long shiftTimeInMili = 0L;

    /**
     * Text of today's total hours shown by updateChart, with its value in milliseconds below; both
     * are replaced whenever the attendance detail carries total hours.
     */
    private String totalHoursInOffice = "00:00:00";
    private Long totalHoursInOfficeInMili = 0L;

    /**
     * Running extremes over every chart point seen so far: the largest occurrence, the latest hour
     * and the earliest hour. chartEntrySetGenerator updates them and lineChartWork reads them for
     * the axis ranges. chartBeginningHour starts at 24 so that any smaller hour replaces it. The
     * three fields are not reset between refreshes, so the ranges can only widen.
     */
    private int tempBiggestOccurance = 0;
    private int tempLastHour = 0;
    private int chartBeginningHour = 24;

    private EditText requestUrlEditor = null;
    private Button btn_eSms;
    private String urlResponseText = null;
    /**
     * Main-thread handler created by initControls. The check point thread posts the device
     * response here because the request runs off the main thread, while the result has to touch
     * views and call MarkAttendance.
     */
    private Handler uiUpdater = null;
    /**
     * Preferences holding the check-in and check-out flags, the admin flag, permission codes and
     * the dismissed announcement ID. The offline paths rely on these flags when the server cannot
     * be asked.
     */
    private app_prefs pf;
    /**
     * Accuracy in metres of the latest fix, copied from each location update.
     */
    private float accuracy = 100;
    /**
     * Latitude and longitude of the latest fix as strings, null until onNewLocationAvailable first
     * runs. The button handlers call Double.parseDouble on them only after the emptiness check;
     * when both are empty, the handlers restart the assistant instead of marking.
     */
    private String locationAssistantLatitude;
    private String locationAssistantLongitude;

    /**
     * Scratch list of drawer children for the parent GetMenu is currently building. The next two
     * fields hold the parent list handed to the drawer adapter and a child-name list that GetMenu
     * resets on each call.
     */
    private ArrayList<Object> ChildItems;
    private ArrayList<ParentObject> DrawerParentList;
    private List<String> childData;
    /**
     * Request types from the latest dashboard. For admins, setupRequestTypeRecycleView removes
     * entries from this same list in place.
     */
    private List<RequestDetails> requestDetails;
    private RecyclerView recyclerViewRequestTypes;
    private RecyclerView recyclerViewPreviousAttendance;
    private RecyclerView recyclerViewRecentActivities;
    private RecyclerView rcl_MenuItem;

    private ImageView imageCurrentLocation;
    private TextView labelMarkLocation;

    private List<EmployeeAttendence> previousAttendance;

    private ConstraintLayout constraintLayout;
    /**
     * Overlay that onMockLocationsDetected shows to block the screen and that the next genuine fix
     * hides again.
     */
    private ConstraintLayout screen_BlockLayout;

    private ImageView img_Employeeprofile_photo;

    private ImageView btnBreakInRed;
    private ImageView btnBreakOutGreen;
    private ImageView btnCheckInOrange;
    private ImageView btnCheckOutBlue;

    private TextView labelBreakIn;
    private TextView labelCheckIn;

    private ImageView text_employeeImage;
    private TextView text_employeename;
    private TextView text_number_in_office;
    private TextView text_number_on_client_side;
    private TextView text_number_absent;
    private TextView text_number_on_break;
    private TextView text_number_on_leave;
    private TextView text_empName_Header;
    private TextView textSetCheckIn;
    private TextView textSetCheckOut;
    private TextView textView_NeedPermission;
    private ImageView imageViewIcIn;
    private ImageView imageViewIcOut;
    private TextView textHolidayTaken;
    private TextView textHolidayRemaining;
    private TextView textHolidayThisMonth;
    private TextView textLastHoliday;
    private TextView textNextHoliday;
    private TextView textTodayBreak;
    private TextView textTitleBreak;
    private TextView textViewLeavesRemaining;
    private TextView textViewExtraHours;
    private TextView textViewNumberOfLastLeaves;
    private TextView textViewTotalWorkingHourInOffice;
    private LinearLayout leaveDetail;
    private LinearLayout spnBranchLayout;
    private LinearLayout linearLayoutPreviousAttendance;
    private LinearLayout linearLayout_HolidayDetails;
    private LinearLayout menuOfficeUpdate;
    private LinearLayout noInternetConnection;

    private LineChart chart;
    private LinearLayout chart_LinearLayout;
    private Spinner spn_branch;

    private TextView textViewRadiantWorkForceTile;
    private TextView textRecentActivities;
    private TextView text_holiday_details;
    private String message;
    /**
     * Intent for UpdateOnlineDeviceLogService. userCheckInStatus starts it when the server says
     * the user is checked in and the service is not already running.
     */
    private Intent mServiceIntent;
    private IntentFilter intentFilter;
    /**
     * Connectivity receiver, registered in onResume and unregistered in onPause so that it only
     * reacts while the screen is in the foreground.
     */
    private MyReceiver receiver;
    private SwipeRefreshLayout swipeRefresh;


    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ConstraintLayout layoutChart;
    /**
     * Two progress dialogs shown together in onCreate. progressDialog is dismissed by the
     * dashboard, offline-upload and bulk-location callbacks. progressDialog1 is cancelled by the
     * dashboard callbacks and by showSnack when it finds no connection.
     */
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialog1;
    private AlertDialog dialog;
    /**
     * Source of location fixes. A confirmation that finds no coordinates unregisters it and
     * replaces it with a fresh, started instance, so later calls must go through this field rather
     * than a saved reference.
     */
    private LocationAssistant assistant;
    private UpdateOnlineDeviceLogService mUpdateOnlineDeviceLogService;
    private GoogleApiClient mGoogleApiClient;
    private Button btn_view_all;
    /**
     * Session keys loaded from Security in onCreate and again in AcknowledgeAlerts. They supply
     * the API key, authorization code, employee ID, company, location and profile data that almost
     * every request and header view uses.
     */
    private SecretKeys sk;
    private LinearLayout btn_in_office, btn_client_side, btn_absent, btn_on_break, btn_on_leave;

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set leaves
     * the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Alerts dialog currently on screen, kept so that a new batch of alerts dismisses the old
     * dialog before showing its own.
     */
    private AlertDialog alertDialog=null;

    /**
     * Treats whitespace-only text like null or empty: "  " gives true, while " 4.2" gives false.
     */
    public static boolean isNullOrEmpty(String target) {
        return target == null || target.trim().isEmpty();
    }

    /**
     * sk and pf are loaded before any view is filled, because the header text, the image path, the
     * location and every request read them. The button listeners are attached after the first
     * requests are started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated so that failures in the rest of
        // onCreate are reported too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);

        sk = new Security().GetKeys(getApplicationContext());
        pf = new app_prefs(this);

        // Both progress dialogs go up at once. Each one is taken down by a different set of
        // callbacks (see the fields), so the screen stays covered until a dashboard or
        // connectivity result clears them.
        progressDialog = commonUtils.progressDialogUtil(this, "", getString(R.string.wait), false, true);
        progressDialog.show();

        progressDialog1 = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog1.setIndeterminate(true);
        progressDialog1.setTitle("");
        progressDialog1.setMessage("Please wait...");
        progressDialog1.setCanceledOnTouchOutside(false);
        progressDialog1.show();

        navigationView = findViewById(R.id.nav_view);

        navigationView.bringToFront();
        drawerLayout = this.findViewById(R.id.drawer_layout);

        navigationView.getHeaderView(0);


        btn_eSms = findViewById(R.id.btn_eSms);

        text_empName_Header = findViewById(R.id.text_empName_Header);

        text_employeeImage = findViewById(R.id.text_employeeImage);

        TextView Email_SideDrawer = findViewById(R.id.text_empEmail);


        btn_view_all = findViewById(R.id.btn_view_all);
        textView_NeedPermission = findViewById(R.id.textViewNeedPermission);
        text_number_in_office = findViewById(R.id.text_number_in_office);
        text_number_on_client_side = findViewById(R.id.text_number_on_client_side);
        text_number_absent = findViewById(R.id.text_number_absent);
        text_number_on_break = findViewById(R.id.text_number_on_break);
        screen_BlockLayout = findViewById(R.id.screenBlockLayout);
        text_number_on_leave = findViewById(R.id.text_number_on_leave);
        text_holiday_details = findViewById(R.id.text_holiday_details);

        btn_in_office = findViewById(R.id.btn_in_office);
        btn_client_side = findViewById(R.id.btn_client_side);
        btn_absent = findViewById(R.id.btn_absent);
        btn_on_break = findViewById(R.id.btn_on_break);
        btn_on_leave = findViewById(R.id.btn_on_leave);


        constraintLayout = findViewById(R.id.constraintLayout);

        text_employeename = findViewById(R.id.text_employeename);


        img_Employeeprofile_photo = findViewById(R.id.img_Employeeprofile_photo);


        textSetCheckIn = findViewById(R.id.text_set_checkin);

        textSetCheckOut = findViewById(R.id.text_set_checkout);

        btnCheckInOrange = findViewById(R.id.btn_checkin_orange);
        btnCheckOutBlue = findViewById(R.id.btn_checkout_blue);
        btnBreakOutGreen = findViewById(R.id.button_breakout_green);
        btnBreakInRed = findViewById(R.id.button_breakin_red);

        imageViewIcIn = findViewById(R.id.imageView_ic_in);
        imageViewIcOut = findViewById(R.id.imageView_ic_out);

        textHolidayTaken = findViewById(R.id.text_holiday_taken);
        textHolidayRemaining = findViewById(R.id.text_holiday_remaining);
        textHolidayThisMonth = findViewById(R.id.text_holiday_this_month);
        textLastHoliday = findViewById(R.id.text_last_holiday);
        textNextHoliday = findViewById(R.id.text_next_holiday);
        textTodayBreak = findViewById(R.id.text_set_break);
        textTitleBreak = findViewById(R.id.text_breaks);
        textViewRadiantWorkForceTile = findViewById(R.id.textView_RadiantWorkForceTile);
        textViewTotalWorkingHourInOffice = findViewById(R.id.textViewWorkingHours);
        recyclerViewRequestTypes = (RecyclerView) findViewById(R.id.recyclerView_request_types);


        imageCurrentLocation = findViewById(R.id.image_current_location);
        labelMarkLocation = findViewById(R.id.label_markLocation);
        LinearLayout laySignout = findViewById(R.id.Lay_signout);
        LinearLayout layAbout = findViewById(R.id.Lay_about);


        chart = findViewById(R.id.chart);
        spn_branch = findViewById(R.id.spn_branch);
        spn_branch.setOnItemSelectedListener(this);

        recyclerViewRecentActivities = findViewById(R.id.recyclerViewRecentActivities);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        labelCheckIn = findViewById(R.id.label_checkIn);
        labelBreakIn = findViewById(R.id.label_breakIn);
        drawerLayout = findViewById(R.id.drawer_layout);


        textViewLeavesRemaining = findViewById(R.id.textView_LeavesRemaining);
        textViewExtraHours = findViewById(R.id.textView_ExtraHours);
        textViewNumberOfLastLeaves = findViewById(R.id.textView_NumberOfLastLeaves);
        leaveDetail = findViewById(R.id.leave_Detail);
        spnBranchLayout = findViewById(R.id.spn_branch_layout);
        menuOfficeUpdate = findViewById(R.id.menu_office_update);
        chart_LinearLayout = findViewById(R.id.chartLinearLayout);

        textRecentActivities = findViewById(R.id.text_recent_activities);

        linearLayoutPreviousAttendance = findViewById(R.id.linearLayoutPrevious_Attendence);
        linearLayout_HolidayDetails = findViewById(R.id.linearLayout_holidayDetails);

        recyclerViewPreviousAttendance = findViewById(R.id.recyclerViewPreviousAttendence);

        layoutChart = findViewById(R.id.constraintLayoutChart);

        text_employeename.setText(sk.getName());


        text_empName_Header.setText(sk.getName());

        noInternetConnection = findViewById(R.id.noInternetConnection);

        // Captured by the button lambdas, which check the GPS provider on every tap; when it is
        // off, they ask LocationAssistant for permission instead of showing the confirmation.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Fixes only arrive after start(), which onResume calls; until the first fix, the
        // coordinate fields are null.
        assistant = new LocationAssistant(this, this, LocationAssistant.Accuracy.HIGH, 5000, false);
        mUpdateOnlineDeviceLogService = new UpdateOnlineDeviceLogService(getApplicationContext());
        // The service intent is built from the class of a service instance created here;
        // isMyServiceRunning later uses the same instance's class name.
        mServiceIntent = new Intent(getApplicationContext(), mUpdateOnlineDeviceLogService.getClass());
        // Connectivity filter for MyReceiver. It is registered in onResume rather than here, so
        // that onPause can unregister it.
        intentFilter = new IntentFilter();
        intentFilter.addAction(CONNECTIVITY_ACTION);
        receiver = new MyReceiver();

        Email_SideDrawer.setText(sk.getUserName());
        TextView App_Version = findViewById(R.id.text_app_version);
        App_Version.setText("V-2.3.3");

        configureToolbar();
        // Starts the dashboard, expense-type, recent-activity and menu requests; pull-to-refresh
        // calls the same method.
        methodLoadOnCreate();

        RequestOptions option = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);

        // The server sends a relative image path that may contain "~". Every tilde is removed
        // before the path is appended to the fixed base, so "~/img/7.png" becomes "/img/7.png".
        // The header image and the profile photo load the same path and fall back to the launcher
        // icon on error.
        String imagePath = "https://portal.attendance.example" + sk.getImageUrl().replace("~", "");

        Glide.with(this).load(imagePath).apply(option).into(text_employeeImage);
        Glide.with(this).load(imagePath).apply(option).into(img_Employeeprofile_photo);
        // The eSms entry point is shown only when the preference says that module is available.
        if (pf.is_esms_available()) {
            btn_eSms.setVisibility(VISIBLE);
        } else {
            btn_eSms.setVisibility(GONE);
        }

        if (arrayBranchLocationLocal.size() != 0) {
            setUpLocationSpinner(arrayBranchLocationLocal, sk.getLocationID());
        }


        btn_eSms.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, ESmsHomeScreen.class);
            startActivity(intent);
        });
        // Check In flow: a tap turns the button gray and opens a confirmation. OK either restarts
        // location when no fix exists, marks online (directly, or through the check point device
        // when the dashboard named one), or, with no network, stores the check-in offline. Cancel
        // restores the orange image.
        btnCheckInOrange.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));

            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
                btnCheckInOrange.setImageResource(R.drawable.ic_check_in_gray);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Check In");
                alertDialog.setMessage("Are you sure you want to Check In?");
                alertDialog.setPositiveButton("OK", (dialog, which) -> {

                    // No fix yet: instead of sending empty coordinates, the assistant is rebuilt
                    // and restarted and the buttons are re-enabled, so the user has to confirm
                    // again once a fix arrives.
                    if (MainActivity.isNullOrEmpty(locationAssistantLatitude) && MainActivity.isNullOrEmpty(locationAssistantLongitude)) {
                        assistant.unregister();
                        assistant = new LocationAssistant(MainActivity.this, MainActivity.this, LocationAssistant.Accuracy.HIGH, 5000, false);
                        assistant.start();
                        btnCheckInOrange.setEnabled(true);
                        btnCheckOutBlue.setEnabled(true);
                        btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                        btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
                    } else {
                        if (commonUtils.isNetworkAvailable(getApplicationContext())) {
                            // With a check point address, the server call is deferred.
                            // requestUrlButton asks the device, and only the handler from
                            // initControls calls MarkAttendance, with request type 1, after the
                            // device confirms the employee ID.
                            if (MainActivity.isNullOrEmpty(checkPoint)) {
                                MarkAttendance("Check In", 0, Double.parseDouble(locationAssistantLatitude), Double.parseDouble(locationAssistantLongitude));
                            } else {
                                //CALL CHECK POINT METHOD
                                requestUrlButton(checkPoint);
                            }

                        } else {
                            // Offline: the time is shown at once and the record goes to local
                            // storage. The longitude-first argument order matches the parameters
                            // of MarkOfflineAttendance.
                            btnCheckInOrange.setEnabled(true);
                            textSetCheckIn.setText(commonUtils.getTimeOnly());
                            MarkOfflineAttendance("Check In", Double.parseDouble(locationAssistantLongitude), Double.parseDouble(locationAssistantLatitude));
                        }
                    }
                });

                alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    btnCheckInOrange.setEnabled(true);
                    btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
                });

                dialog = alertDialog.create();
                dialog.show();
            } else {
                assistant.requestLocationPermission();
            }


        });
        // Check Out follows the Check In flow without the check point branch, and it asks for
        // location permission on every tap before anything else.
        btnCheckOutBlue.setOnClickListener(v -> {
            assistant.requestAndPossiblyExplainLocationPermission();

            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_gray);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Check Out");
                alertDialog.setMessage("Are you sure you want to Check Out?");
                alertDialog.setPositiveButton("OK", (dialog, which) -> {
                    if (MainActivity.isNullOrEmpty(locationAssistantLatitude) && MainActivity.isNullOrEmpty(locationAssistantLongitude)) {
                        assistant.unregister();
                        assistant = new LocationAssistant(MainActivity.this, MainActivity.this, LocationAssistant.Accuracy.HIGH, 5000, false);
                        assistant.start();
                        btnCheckOutBlue.setEnabled(true);
                        btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                    } else {

                        if (commonUtils.isNetworkAvailable(getApplicationContext())) {
                            MarkAttendance("Check Out", 0, Double.parseDouble(locationAssistantLatitude), Double.parseDouble(locationAssistantLongitude));
                        } else {
                            btnCheckOutBlue.setEnabled(true);
                            textSetCheckOut.setText(commonUtils.getTimeOnly());
                            MarkOfflineAttendance("Check Out", Double.parseDouble(locationAssistantLongitude), Double.parseDouble(locationAssistantLatitude));
                        }

                    }
                });

                alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    btnCheckOutBlue.setEnabled(true);
                    btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                });
                dialog = alertDialog.create();
                dialog.show();
            } else {
                assistant.requestLocationPermission();
            }

        });

        // Break In and Break Out have no offline branch: with a fix they always call
        // MarkAttendance, whose failure callback only resets the check buttons. Cancelling leaves
        // the view as it is.
        btnBreakInRed.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));

            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Break In");
                alertDialog.setMessage("Are you sure you want to Break In?");
                alertDialog.setPositiveButton("OK", (dialog, which) -> {
                    if (MainActivity.isNullOrEmpty(locationAssistantLatitude) && MainActivity.isNullOrEmpty(locationAssistantLongitude)) {
                        assistant.unregister();
                        assistant = new LocationAssistant(MainActivity.this, MainActivity.this, LocationAssistant.Accuracy.HIGH, 5000, false);
                        assistant.start();
                    } else {
                        MarkAttendance("Break In", 0, Double.parseDouble(locationAssistantLatitude), Double.parseDouble(locationAssistantLongitude));
                    }
                });

                alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                });

                dialog = alertDialog.create();
                dialog.show();
            } else {
                assistant.requestLocationPermission();
            }

        });
        btnBreakOutGreen.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Break Out");
                alertDialog.setMessage("Are you sure you want to Break Out?");
                alertDialog.setPositiveButton("OK", (dialog, which) -> {
                    if (MainActivity.isNullOrEmpty(locationAssistantLatitude) && MainActivity.isNullOrEmpty(locationAssistantLongitude)) {
                        assistant.unregister();
                        assistant = new LocationAssistant(MainActivity.this, MainActivity.this, LocationAssistant.Accuracy.HIGH, 5000, false);
                        assistant.start();
                    } else {
                        MarkAttendance("Break Out", 0, Double.parseDouble(locationAssistantLatitude), Double.parseDouble(locationAssistantLongitude));

                    }
                });

                alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                });

                dialog = alertDialog.create();
                dialog.show();
            } else {
                assistant.requestLocationPermission();
            }

        });

        img_Employeeprofile_photo.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            Intent intent = new Intent(MainActivity.this, UserProfile.class);
            startActivity(intent);
        });
        imageCurrentLocation.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, CurrentLocationCheckIn.class);
            startActivity(intent);
        });

        text_employeeImage.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, UserProfile.class);
            startActivity(intent);
        });

        // Logout clears the saved user name, the half-day permission and the first-launch flag,
        // and blanks the stored password before opening LoginActivity. finish() removes this
        // screen so that Back does not return to it.
        laySignout.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);
            alertDialog.setCancelable(true);
            alertDialog.setTitle("Logout");
            alertDialog.setMessage("Are you sure you want to Logout?");
            alertDialog.setPositiveButton("OK", (dialog, which) -> {

                pf.setUserName("");
                pf.setPERMISSION_OF_LEAVEHALFDAY(0);
                pf.setFirstTimeLaunch(false);
                DataRepo.getInstance(getApplicationContext()).updatePassword("");
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            });

            alertDialog.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            });

            dialog = alertDialog.create();
            dialog.show();


        });
        layAbout.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AboutUs.class);
            startActivity(intent);

        });
        btn_view_all.setOnClickListener(v -> {

                    Intent intent = new Intent(MainActivity.this, TimelineActivity.class);
                    startActivity(intent);
                }

        );

        // Color scheme of the refresh indicator.
        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.BLACK,
                Color.BLUE);

        // Distance the user has to drag to trigger a refresh.
        swipeRefresh.setDistanceToTriggerSync(50);

        swipeRefresh.setSize(-1);
        // A pull repeats the start-up requests. The spinner is switched off in the dashboard
        // callbacks, or by showSnack when offline.
        swipeRefresh.setOnRefreshListener(this::methodLoadOnCreate);


        // Announcements are requested only at creation, not on refresh.
        GetRWFAnnouncements();


        // Creates the handler that receives check point responses, so it exists before any Check
        // In tap can start a check point request.
        initControls();

        if (!flag) {
            Toast.makeText(getApplicationContext(), "error  server not responding " + message, Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Stores a check-in or check-out locally and switches the buttons just as a successful online
     * mark would, so the screen looks the same offline. The record is written first; if that
     * throws, for example for a non-numeric employee ID, the switch is skipped and the exception
     * text is shown as a toast. A check type other than the two handled cases is stored but
     * changes no views.
     */
    private void MarkOfflineAttendance(String checkType, double finalLongitude, double finalLatitude) {
        try {
            insertOfflineAttendance(checkType, finalLatitude, finalLongitude);

            switch (checkType) {

                case "Check In":
                    btnCheckInOrange.setVisibility(View.INVISIBLE);
                    this.labelBreakIn.setText("Break In");
                    this.labelCheckIn.setText("Check Out");
                    this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkOutColor));
                    this.labelBreakIn.setTextColor(getResources().getColor(R.color.breakInColor));
                    btnCheckOutBlue.setVisibility(View.VISIBLE);
                    btnCheckOutBlue.setEnabled(true);
                    btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                    imageCurrentLocation.setVisibility(View.VISIBLE);
                    labelMarkLocation.setVisibility(View.VISIBLE);
                    btnBreakInRed.setVisibility(View.VISIBLE);
                    labelBreakIn.setVisibility(View.VISIBLE);
                    this.labelCheckIn.setVisibility(View.VISIBLE);
                    // userCheckInStatus and showSnack read these flags while offline, so they must
                    // follow every local mark.
                    this.pf.setUserCheckIn(true);
                    pf.setUserCheckOut(false);
                    break;


                case "Check Out":
                    btnCheckOutBlue.setVisibility(View.INVISIBLE);
                    btnBreakInRed.setVisibility(View.INVISIBLE);
                    btnBreakOutGreen.setVisibility(View.INVISIBLE);
                    labelBreakIn.setVisibility(View.INVISIBLE);
                    imageCurrentLocation.setVisibility(View.INVISIBLE);
                    labelMarkLocation.setVisibility(View.INVISIBLE);
                    labelCheckIn.setText("Check In");
                    labelCheckIn.setTextColor(getResources().getColor(R.color.checkInColor));
                    btnCheckInOrange.setVisibility(View.VISIBLE);
                    pf.setUserCheckIn(false);
                    this.pf.setUserCheckOut(true);
                    break;

            }


            Toast.makeText(getApplicationContext(), "Offline " + checkType, Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            commonUtils.showToastShort(getApplicationContext(), e.toString());

        }


    }

    /**
     * Builds the local record: the check time in slash format, placeholder gateway, remarks and
     * address text, and the coordinates as strings. Integer.parseInt on the employee ID throws for
     * a non-numeric ID, which the caller catches. offlineMarkAttendance later sends these records
     * as one batch.
     */
    private void insertOfflineAttendance(String checkType, double finalLatitude, double finalLongitude) {
        OfflineAttendance offlineAttendance = new OfflineAttendance();
        offlineAttendance.setCheckTime(commonUtils.getTimeInFwdSlashFormat());
        offlineAttendance.setCheckType(checkType);
        offlineAttendance.setEmployeeID(Integer.parseInt(sk.getEmployeeID()));
        offlineAttendance.setGateway("Offline Attendance - No gateway available");
        offlineAttendance.setRemarks("Offline Attendance");
        offlineAttendance.setLatitude(valueOf(finalLatitude));
        offlineAttendance.setLongitude(valueOf(finalLongitude));
        offlineAttendance.setLocationAddress("Offline Attendance - No location available");

        DataRepo.getInstance(getApplicationContext()).insertOfflineAttendance(offlineAttendance);

    }

    public void requestUrlButton(String reqUrl) {
        if (!TextUtils.isEmpty(reqUrl)) {
            final String url = "http://" + reqUrl + "/auth?id=" + sk.getEmployeeID();
            if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                Toast.makeText(getApplicationContext(), "The request url is not a valid http or https url.", Toast.LENGTH_LONG).show();
            } else {
                // Start a new thread to send http request, can not send it in main thread.
                startSendHttpRequestThread(url);
            }
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "The request url can not be empty.", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The four requests are independent and are started back to back; this method does not wait
     * for any of them, so their callbacks update different parts of the screen as each answer
     * comes in.
     */
    private void methodLoadOnCreate() {

        GetDashBoard(sk.getLocationID());
        expenseRequestType();

        RecentActivities();
        GetMenu();
    }

    /**
     * Reacts to connectivity changes. On connect, it works only while oneTimeRefresh is set, which
     * is true at start and after every disconnect, so a run of connected broadcasts triggers one
     * sync. That sync starts uploading stored attendance, then stored client-side locations, and
     * each branch dismisses progressDialog when nothing is pending. On disconnect, it shows the
     * offline banner, sets the gate again, keeps Break In visible for a checked-in user, dims the
     * break and chart views, disables pull-to-refresh and cancels progressDialog1.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            if (oneTimeRefresh) {
                noInternetConnection.setVisibility(View.GONE);
                swipeRefresh.setEnabled(true);
                swipeRefresh.setRefreshing(false);
                oneTimeRefresh = false;

                List<OfflineAttendanceModel> offlineAttendanceModelsArrayList = DataRepo.getInstance(getApplicationContext()).getOfflineAttendance();
                if (offlineAttendanceModelsArrayList.size() > 0) {

                    offlineMarkAttendance(offlineAttendanceModelsArrayList);

                } else {
                    if (progressDialog.isShowing()) {

                        progressDialog.dismiss();
                    }
                }

                List<OfflineLocationModel> offlineAttendanceModels = DataRepo.getInstance(getApplicationContext()).getOfflineDataTable();
                if (offlineAttendanceModels.size() > 0) {
                    GetClientSideLocationInBulk(offlineAttendanceModels);
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                showSnackBarOnOrOff("Connected to Internet", Color.WHITE, true);
                offlineOnlineView(1.0f, View.VISIBLE, true);

            }

        } else {

            noInternetConnection.setVisibility(View.VISIBLE);

            showSnackBarOnOrOff("Not connected to internet", Color.RED, false);
            oneTimeRefresh = true;
            if (pf.isUserCheckIn()) {
                this.labelBreakIn.setVisibility(View.VISIBLE);
                this.btnBreakInRed.setVisibility(View.VISIBLE);
            }

            offlineOnlineView(.2f, View.INVISIBLE, false);
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(false);
            progressDialog1.cancel();


        }

    }

    /**
     * Dims or restores the break controls and the chart: online callers pass alpha 1.0 with
     * VISIBLE for the break time texts, and offline callers pass 0.2 with INVISIBLE.
     */
    void offlineOnlineView(float i, int invisible, Boolean aTrue) {
        textTodayBreak.setVisibility(invisible);
        textTitleBreak.setVisibility(invisible);
        labelBreakIn.setAlpha(i);
        btnBreakInRed.setAlpha(i);
        layoutChart.setAlpha(i);
    }

    /**
     * Shows a long snackbar anchored on the R.id.fab view. Only when flag is true is the
     * background switched to the online colour; otherwise the default background stays and only
     * the text colour changes.
     */
    void showSnackBarOnOrOff(String message, int color, Boolean flag) {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.fab), message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        if (flag) {
            sbView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.online_color));
        }

        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();

    }

    /**
     * The home button gets the menu icon, and onOptionsItemSelected opens the drawer when it is
     * pressed.
     */
    private void configureToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_menu_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Returns true for every item, including ones not handled here, so no item reaches the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;

            case R.id.action_alerts:
                startActivity(new Intent(MainActivity.this, AlertsActivity.class));
                return true;
        }
        return true;
    }

    /**
     * The drawer closes first if it is open. Otherwise, the first press shows a hint and sets
     * doubleBackToExitPressedOnce, and only a second press within 2000 ms, before the posted reset
     * runs, reaches super.onBackPressed and leaves.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);

        } else {

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }


    }


    /**
     * Fills the total-hours text and sets the bar to timeLeft as a truncated percentage of
     * timeConsumed. The callers pass the remaining time and the full shift in seconds: a 09:00:00
     * shift with 06:00:00 done gives 10800 of 32400, so 33. Casting to double first keeps the
     * division from truncating to 0 before the multiplication.
     */
    public void updateChart(int timeLeft, int timeConsumed) {
        TextView totalHoursInOfficeTextView = findViewById(R.id.total_hour_in_office);
        totalHoursInOfficeTextView.setText(totalHoursInOffice);

        ProgressBar progressBar = findViewById(R.id.stats_progressbar);

        progressBar.setProgress((int) ((double) timeLeft / (double) timeConsumed * 100));


    }

    /**
     * Requests the first five activity entries (range 1 to 5) for this employee and shows them. A
     * non-success status or null data leaves the previous list in place, and failures are only
     * logged.
     */
    private void RecentActivities() {

        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        Range range = new Range();
        range.setEmployeeID(sk.getEmployeeID());
        range.setLowerRange(1);
        range.setUpperRange(5);

        RestApi.getInstance(this).RecentActivities(this, headerData, range, new OnResponseListener<RecentResult>() {
            @Override
            public void onResponse(RecentResult Response) {

                if (Response.getStatus().equals("success") && Response.getData() != null) {

                    List<ActivityList> lstTimeline = Response.getData();
                    setupRecentActivitiesRecycleView(lstTimeline);
                }


            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Posts one attendance mark with the current time, the gateway, fixed remarks and the given
     * coordinates. On success, it reloads the dashboard and switches the buttons and preference
     * flags for the check type; requesttype 1, which the check point handler passes, also starts
     * the periodic worker, and only for Check In. Any other status re-enables and recolours the
     * check buttons and shows the wait toast, and a failure does the same without the toast.
     */
    public void MarkAttendance(final String CheckType, final int requesttype, double finalLatitude, double finalLongitude) {

        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        CheckInRequestDetail checkInRequestDetail = new CheckInRequestDetail();
        checkInRequestDetail.setCheckTime(commonUtils.getTime());
        checkInRequestDetail.setCheckType(CheckType);
        checkInRequestDetail.setEmployeeID(Integer.parseInt(sk.getEmployeeID()));
        checkInRequestDetail.setGateway(commonUtils.getGateway(getApplicationContext()));
        checkInRequestDetail.setRemarks("ManualAttendance");
        checkInRequestDetail.setLatitude(valueOf(finalLatitude));
        checkInRequestDetail.setLongitude(valueOf(finalLongitude));

        int c = Double.compare(finalLatitude, 0);


        RestApi.getInstance(MainActivity.this).ManualMarkAttendance(MainActivity.this, headerData, checkInRequestDetail, new OnResponseListener<AttendanceResponse>() {
            @Override
            public void onResponse(AttendanceResponse Response) {

                if (Response.getStatus().equals("success")) {

                    //Update Dashboard
                    GetDashBoard(sk.getLocationID());


                    switch (CheckType) {

                        case "Check In":
                            btnCheckInOrange.setVisibility(View.INVISIBLE);
                            labelBreakIn.setText("Break In");
                            labelCheckIn.setText("Check Out");
                            labelCheckIn.setTextColor(getResources().getColor(R.color.checkOutColor));
                            labelBreakIn.setTextColor(getResources().getColor(R.color.breakInColor));
                            btnCheckOutBlue.setVisibility(View.VISIBLE);
                            btnCheckOutBlue.setEnabled(true);
                            btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                            imageCurrentLocation.setVisibility(View.VISIBLE);
                            labelMarkLocation.setVisibility(View.VISIBLE);
                            btnBreakInRed.setVisibility(View.VISIBLE);
                            labelBreakIn.setVisibility(View.VISIBLE);
                            labelCheckIn.setVisibility(View.VISIBLE);
                            pf.setUserCheckIn(true);
                            pf.setUserCheckOut(false);

                            if (requesttype == 1) {
                                runAppStartWorker();
                            }

                            break;

                        case "Break In":
                            btnBreakInRed.setVisibility(View.INVISIBLE);
                            labelBreakIn.setText("Break Out");
                            labelBreakIn.setTextColor(getResources().getColor(R.color.breakOutColor));
                            btnBreakOutGreen.setVisibility(View.VISIBLE);
                            break;

                        case "Break Out":
                            btnBreakOutGreen.setVisibility(View.INVISIBLE);
                            labelBreakIn.setText("Break In");
                            labelBreakIn.setTextColor(getResources().getColor(R.color.breakInColor));
                            btnBreakInRed.setVisibility(View.VISIBLE);
                            labelBreakIn.setVisibility(View.VISIBLE);
                            break;
                        case "Check Out":
                            btnCheckOutBlue.setVisibility(View.INVISIBLE);
                            btnBreakInRed.setVisibility(View.INVISIBLE);
                            btnBreakOutGreen.setVisibility(View.INVISIBLE);
                            labelBreakIn.setVisibility(View.INVISIBLE);
                            imageCurrentLocation.setVisibility(View.INVISIBLE);
                            labelMarkLocation.setVisibility(View.INVISIBLE);
                            labelCheckIn.setText("Check In");
                            labelCheckIn.setTextColor(getResources().getColor(R.color.checkInColor));
                            btnCheckInOrange.setVisibility(View.VISIBLE);
                            pf.setUserCheckIn(false);
                            pf.setUserCheckOut(true);
                            break;

                        default:

                            break;
                    }

                } else {
                    btnCheckInOrange.setEnabled(true);
                    btnCheckOutBlue.setEnabled(true);
                    btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                    btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
                    Toast toast = Toast.makeText(getApplicationContext(), "You can perform this action after 5 minute", Toast.LENGTH_LONG);
                    toast.show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                btnCheckInOrange.setEnabled(true);
                btnCheckOutBlue.setEnabled(true);
                btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
            }
        });


    }

    /**
     * Uploads every stored offline record in a single call. Only a success status deletes the
     * local table, so a refused or failed upload keeps the records for the next reconnect in
     * showSnack. After a success, the whole set of start-up requests is repeated when a location
     * ID is known.
     */
    public void offlineMarkAttendance(List<OfflineAttendanceModel> offlineAttendanceModel) {


        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        RestApi.getInstance(MainActivity.this).MarkOfflineAttendance(MainActivity.this, headerData, offlineAttendanceModel, new OnResponseListener<OfflineAttendanceResponse>() {
            @Override
            public void onResponse(OfflineAttendanceResponse Response) {

                if (Response.getStatus().equals("success")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    DataRepo.getInstance(getApplicationContext()).DeleteOfflineAttendance();

                    commonUtils.showToastShort(getApplicationContext(), "Offline Attendance Marked");

                    if (sk.getLocationID() != null) {
                        methodLoadOnCreate();

                    }


                } else {
                    btnCheckInOrange.setEnabled(true);
                    btnCheckOutBlue.setEnabled(true);
                    btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                    btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String toastMessage = "You can perform this action after 5 minute";
                    Toast toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
                    toast.show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                btnCheckInOrange.setEnabled(true);
                btnCheckOutBlue.setEnabled(true);
                btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
                btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });


    }


    /**
     * Requests the employee list for the current location and role, and only shows the server's
     * message as a toast; failures are ignored.
     */
    private void GetTotalEmployeeList() {

        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails Employ_details = new EmployDetails();
        Employ_details.setLocationID(sk.getLocationID());
        Employ_details.setEmployeeIDPerRole(sk.getEmployeeID());
        Employ_details.setCompanyID(String.valueOf(sk.getCompanyId()));


        RestApi.getInstance(this).TotalEmployeeList(this, headerData, Employ_details, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Response) {
                commonUtils.showToastLong(getApplicationContext(), Response.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Loads the dashboard for LocationID. A successful response with data is written to the
     * private file "DashboardResponse" as JSON, then read back and rendered, so a live response
     * and the offline fallback go through the same parse and dashBoardResponse. A
     * NoConnectivityException renders the last stored file, or creates one holding "{}" if none
     * exists. Other failures only stop the refresh spinner and progressDialog1.
     */
    private void GetDashBoard(String LocationID) {

        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails Employ_details = new EmployDetails();
        Employ_details.setLocationID(LocationID);
        Employ_details.setEmployeeID(sk.getEmployeeID());
        Employ_details.setCompanyID(String.valueOf(sk.getCompanyId()));


        RestApi.getInstance(this).GetDashBoard(this, headerData, Employ_details, new OnResponseListener<DashBoardResult>() {
            @Override
            public void onResponse(DashBoardResult Response) {
                if (Response.getStatus().equals("success")) {

                    if (Response.getData() != null) {
                        progressDialog1.cancel();
                        Gson gson2 = new Gson();
                        String json2 = gson2.toJson(Response);
                        // Write, then read back: the rendered object is the parsed file, which is
                        // exactly what the offline path would see later.
                        create(getApplicationContext(), "DashboardResponse", json2);
                        if (isFilePresent(getApplicationContext(), "DashboardResponse")) {
                            String text = read(getApplicationContext(), "DashboardResponse");
                            Gson gson = new Gson();
                            DashBoardResult recover = gson.fromJson(text, DashBoardResult.class);

                            dashBoardResponse(recover);

                        } else {
                            create(getApplicationContext(), "DashboardResponse", "{}");
                        }


                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                } else {
                    swipeRefresh.setRefreshing(false);
                    progressDialog1.cancel();

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }

            }

            @Override
            public void onFailure(Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (t instanceof NoConnectivityException) {

                    // Offline: show the last saved dashboard response.
                    if (isFilePresent(getApplicationContext(), "DashboardResponse")) {
                        String text = read(getApplicationContext(), "DashboardResponse");
                        Gson gson = new Gson();
                        DashBoardResult recover = gson.fromJson(text, DashBoardResult.class);

                        dashBoardResponse(recover);

                    } else {
                        create(getApplicationContext(), "DashboardResponse", "{}");
                    }
                    swipeRefresh.setRefreshing(false);

                } else {
                    t.printStackTrace();
                    swipeRefresh.setRefreshing(false);
                    progressDialog1.cancel();

                }


            }
        });
    }

    /**
     * Renders one dashboard. Both branches call userTodayAttendanceDetail before updateChart,
     * because that call sets the shift and total-hours milliseconds that updateChart works from.
     * Both branches expect the holiday list to have at least one entry, and the admin branch also
     * expects that of the employee status list. A response that does not allow attendance hides
     * every marking control instead of applying the in-office status.
     */
    private void dashBoardResponse(DashBoardResult response) {

        if (response.getData() != null && response.getData().getAlerts() != null && response.getData().getAlerts().size() > 0) {
            showAlertDialogButtonClicked(response.getData().getAlerts());

        }
        // Alerts are handled before this return, so they show even when a response has no other
        // data.
        if (response.getData() == null) return;

        if (response.getData().isAdmin()) {

            pf.setIsAdmin(true);

            if (response.getData().getCheckPoint() != null) {
                checkPoint = response.getData().getCheckPoint().getMasterDeviceAddress();
            }

            setupHolidayDetails(response.getData().getHolidaysDetail().get(0));
            userTodayAttendanceDetail(response.getData().getTodayAttendanceDetail());

            requestDetails = response.getData().getRequestDetails();
            setupRequestTypeRecycleView(requestDetails);
            lineChartWork(response.getData().getChartDetail());

            setUpEmployeeDetail(response.getData().getEmployeeStatus().get(0));

            arrayBranchLocation = response.getData().getLocations();

            // The spinner is built only the first time locations arrive. Later admin responses
            // refresh arrayBranchLocation, which onItemSelected reads, but keep the adapter.
            if (arrayBranchLocationLocal.size() == 0) {
                arrayBranchLocationLocal = arrayBranchLocation;
                setUpLocationSpinner(arrayBranchLocationLocal, sk.getLocationID());
            }


            if (totalHoursInOfficeInMili != null) {
                updateChart((int) ((shiftTimeInMili - totalHoursInOfficeInMili) / 1000), (int) (shiftTimeInMili / 1000));
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            isAdmin();

            if (!response.getData().isAttendanceAllowed()) {
                makeCheckInvisible();
            } else {
                userCheckInStatus(response.getData().getUserInOfficeStatus());
            }


        } else {

            pf.setIsAdmin(false);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            isEmployee();
            userTodayAttendanceDetail(response.getData().getTodayAttendanceDetail());
            if (response.getData().getCheckPoint() != null) {
                checkPoint = response.getData().getCheckPoint().getMasterDeviceAddress();
            }
            // An empty leave list hides the leave card; otherwise only the first entry is shown.
            if (response.getData().getLeavesDetail().isEmpty()) {
                leaveDetail.setVisibility(GONE);
            } else {
                leaveRequest(response.getData().getLeavesDetail().get(0));
            }

            previousAttendance = response.getData().getPreviousAttendence();
            setupEmployeePreviousAttendanceRecycleView(previousAttendance);
            requestDetails = response.getData().getRequestDetails();
            setupRequestTypeForEmployeeRecycleView(requestDetails);
            setupHolidayDetails(response.getData().getHolidaysDetail().get(0));

            if (totalHoursInOfficeInMili != null) {
                updateChart((int) ((shiftTimeInMili - totalHoursInOfficeInMili) / 1000), (int) (shiftTimeInMili / 1000));

            }
            if (!response.getData().isAttendanceAllowed()) {
                makeCheckInvisible();
            } else {
                userCheckInStatus(response.getData().getUserInOfficeStatus());
            }

        }
        swipeRefresh.setRefreshing(false);

    }

    /**
     * Lists each alert's message in a dialog. Tapping a row does nothing, Acknowledge opens a
     * confirmation for the whole batch, and Cancel just closes the dialog.
     */
    public void showAlertDialogButtonClicked(List<Alerts> alerts) {
        alertDialogBuilder = new AlertDialog.Builder(this,R.style.AppTheme_Light_Dialog);
        alertDialogBuilder.setTitle("Alerts");
        List<String> stringList = new ArrayList<>();
        for (Alerts alertsData : alerts) {

            stringList.add(alertsData.getAlertMessage());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.alert_cell_layout,R.id.textview, stringList);


        alertDialogBuilder.setAdapter(arrayAdapter, (dialog, which) -> {
        });
        alertDialogBuilder.setPositiveButton("Acknowledge", (dialog, which) -> {

            acknowledgeButtonClicked(alerts);
        });
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        // Replace the alerts dialog so that it is not shown twice.
        if (alertDialog != null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * On Yes, the IDs of all shown alerts are joined with ", " and acknowledged in one request, so
     * IDs 4, 9 and 12 become "4, 9, 12".
     */
    public void acknowledgeButtonClicked(List<Alerts> alerts) {

        AlertDialog.Builder builderInner = new AlertDialog.Builder(this,R.style.AppTheme_Light_Dialog);
        builderInner.setTitle("Confirm");
        builderInner.setMessage("Are you sure you have read all the important alerts?");
        builderInner.setPositiveButton("Yes", (dialog2, which2) -> {
            List<String> names = new ArrayList<>();
            for (Alerts alertsData : alerts) {
                names.add(String.valueOf(alertsData.getID()));
            }
            String text = TextUtils.join(", ", names);
            AcknowledgeAlerts(text);
        });
        builderInner.setNegativeButton("Cancel", (dialog2, which2) -> dialog2.dismiss());
        builderInner.show();


    }

    /**
     * Reloads the keys first, then sends the joined IDs with a requestToken header from
     * preferences instead of the apiKey pair the other calls use. Both statuses show the server
     * message, and a failure is only logged.
     */
    private void AcknowledgeAlerts(String joinedAlertIds) {
        sk = new Security().GetKeys(getApplicationContext());

        Map<String, String> headerData = new HashMap<>();
        headerData.put("requestToken", pf.getRequestToken());

        alertDetails Alert_details = new alertDetails();
        Alert_details.setEmployeeID(Integer.parseInt(sk.getEmployeeID()));
        Alert_details.setAlertIDs(joinedAlertIds);


        RestApi.getInstance(this).AcknowledgeAlerts(this, headerData, Alert_details, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Response) {
                if (Response.getStatus().equals("success")) {

                    Toast.makeText(getBaseContext(), Response.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getBaseContext(), Response.getMessage(), Toast.LENGTH_SHORT).show();


                }

            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows the remaining leaves and extra hours as sent; a null last leave is shown as "-".
     */
    private void leaveRequest(LeavesDetail leavesDetail) {

        textViewLeavesRemaining.setText(leavesDetail.getLeavesRemaining());
        textViewExtraHours.setText(leavesDetail.getExtraHours());
        if (leavesDetail.getLastLeave() == null) {

            textViewNumberOfLastLeaves.setText("-");

        } else {


            textViewNumberOfLastLeaves.setText(leavesDetail.getLastLeave());
        }
    }

    /**
     * Admin layout: the branch spinner, office menu, chart, recent activities, and holiday and
     * request cards are visible, while the previous attendance block and the tile text view are
     * hidden.
     */
    public void isAdmin() {
        spnBranchLayout.setVisibility(View.VISIBLE);
        menuOfficeUpdate.setVisibility(View.VISIBLE);
        chart_LinearLayout.setVisibility(View.VISIBLE);
        textRecentActivities.setVisibility(View.VISIBLE);
        recyclerViewRecentActivities.setVisibility(View.VISIBLE);
        btn_view_all.setVisibility(View.VISIBLE);
        text_holiday_details.setVisibility(View.VISIBLE);
        linearLayout_HolidayDetails.setVisibility(View.VISIBLE);
        recyclerViewRequestTypes.setVisibility(View.VISIBLE);
        linearLayoutPreviousAttendance.setVisibility(GONE);
        textViewRadiantWorkForceTile.setVisibility(GONE);


    }

    /**
     * Employee layout, the mirror of isAdmin: admin-only controls are gone, and the leave card,
     * previous attendance and tile text view are visible.
     */
    public void isEmployee() {
        spnBranchLayout.setVisibility(GONE);
        textViewRadiantWorkForceTile.setVisibility(View.VISIBLE);
        chart_LinearLayout.setVisibility(GONE);
        textRecentActivities.setVisibility(GONE);
        recyclerViewRecentActivities.setVisibility(GONE);
        btn_view_all.setVisibility(GONE);
        menuOfficeUpdate.setVisibility(GONE);
        text_holiday_details.setVisibility(View.VISIBLE);
        linearLayout_HolidayDetails.setVisibility(View.VISIBLE);
        recyclerViewRequestTypes.setVisibility(View.VISIBLE);
        leaveDetail.setVisibility(View.VISIBLE);
        linearLayoutPreviousAttendance.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the drawer from the menu response. Two children, matched by both name and ID, are not
     * shown but are stored as permission codes in preferences. A parent with children is added
     * only if at least one child survives that filter, and a parent sent with no children is added
     * unless its trimmed name is "Dashboard". So a parent whose only child is a permission entry
     * is dropped: its filtered list is empty, but its server child list is not.
     */
    private void GetMenu() {
        DrawerParentList = new ArrayList<>();

        ChildItems = new ArrayList<>();
        childData = new ArrayList<>();
        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());


        EmployDetails Employ_details = new EmployDetails();
        Employ_details.setUserInfoID(Integer.parseInt(sk.getUserInfoID()));


        RestApi.getInstance(this).GetMenu(this, headerData, Employ_details, new OnResponseListener<MenuResult>() {
            @Override
            public void onResponse(MenuResult Response) {
                if (Response.getStatus().equals("success")) {

                    if (Response.getData() != null) {
                        DrawerParentList.clear();
                        for (int i = 0; i <= Response.getData().size() - 1; i++) {
                            Parent_DrawerList parent_obj = new Parent_DrawerList();
                            parent_obj.setParentName(Response.getData().get(i).getParentName());
                            parent_obj.setSideDrawerIcons(Response.getData().get(i).getSideDrawerIcons());

                            if (Response.getData().get(i).getChildMenus().size() > 0) {
                                ChildItems.clear();
                                for (int j = 0; j <= Response.getData().get(i).getChildMenus().size() - 1; j++) {

                                    ChildDrawerList childDrawerList = Response.getData().get(i).getChildMenus().get(j);

                                    // Permission entries are stored in the preferences instead of the menu.
                                    if (childDrawerList.getChildName().equals("Employees Selection On their Behalf") && childDrawerList.getChildID().equals("167")) {
                                        pf.setPERMISSION_OF_SELFSERVICE_REQ(167);

                                    } else if (childDrawerList.getChildName().equals("Don't allow half days") && childDrawerList.getChildID().equals("369")) {
                                        pf.setPERMISSION_OF_LEAVEHALFDAY(369);

                                    } else {
                                        ChildItems.add(new ChildDrawerList(
                                                childDrawerList.getChildID(),
                                                childDrawerList.getChildName(),""));
                                    }

                                }

                                if (ChildItems.size() != 0) {
                                    parent_obj.setChildObjectList(ChildItems);
                                    DrawerParentList.add(parent_obj);
                                    // A fresh list is needed after each hand-off because the next
                                    // parent starts with ChildItems.clear(), which would otherwise
                                    // empty the list just given to this parent.
                                    ChildItems = new ArrayList<>();
                                }
                            }

                            if (!Response.getData().get(i).getParentName().trim().equals("Dashboard") && Response.getData().get(i).getChildMenus().size() == 0) {

                                DrawerParentList.add(parent_obj);
                            }

                        }

                        SetUpMenuRecycleView();
                    } else {
                        // Null data on a success status shows the server message, while a
                        // non-success status or a failure leaves the old drawer.
                        Toast.makeText(getApplicationContext(), Response.getMessage(), Toast.LENGTH_LONG).show();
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
     * A new adapter over DrawerParentList is attached on each menu load, replacing the previous
     * one.
     */
    public void SetUpMenuRecycleView() {
        rcl_MenuItem = findViewById(R.id.rcl_DashboardItem);
        DrawerExpandableRecycleAdapter adapter;
        adapter = new DrawerExpandableRecycleAdapter(MainActivity.this, DrawerParentList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);

        rcl_MenuItem.setLayoutManager(layoutManager);
        rcl_MenuItem.setAdapter(adapter);


    }


    /**
     * Admin request cards: entries whose ID is "141" are removed from the list in place before it
     * goes to the adapter, so the requestDetails field loses them too.
     */
    private void setupRequestTypeRecycleView(List<RequestDetails> request_details) {

        for (int i = 0; i < request_details.size(); i++) {
            if (request_details.get(i).getID().equals("141")) {
                request_details.remove(i);
            }
        }



        RequestTypeAdapter adapter = new RequestTypeAdapter(request_details, getApplicationContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerViewRequestTypes.setLayoutManager(layoutManager);
        recyclerViewRequestTypes.setAdapter(adapter);

    }


    private void setupRequestTypeForEmployeeRecycleView(List<RequestDetails> request_details) {

        RequestTypeAdapterForEmployee adapterForEmployee = new RequestTypeAdapterForEmployee(request_details, getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerViewRequestTypes.setLayoutManager(layoutManager);
        recyclerViewRequestTypes.setAdapter(adapterForEmployee);

    }

    private void setupEmployeePreviousAttendanceRecycleView(List<EmployeeAttendence> previous_attendance) {
        EmployePreviousAttendanceAdapter previousAttendanceAdapter = new EmployePreviousAttendanceAdapter(previous_attendance, getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerViewPreviousAttendance.setLayoutManager(layoutManager);
        recyclerViewPreviousAttendance.setAdapter(previousAttendanceAdapter);

    }

    private void setupRecentActivitiesRecycleView(List<ActivityList> activityList) {

        RecentActivitiesAdapter timelineAdapter = new RecentActivitiesAdapter(activityList, getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerViewRecentActivities.setLayoutManager(layoutManager);
        recyclerViewRecentActivities.setAdapter(timelineAdapter);

    }


    /**
     * String.valueOf on a null field yields the text "null", which each check below turns into
     * "-", so a missing next holiday shows "-". The first three setText calls are overwritten by
     * those checks. A null holidays object leaves all five views unchanged.
     */
    private void setupHolidayDetails(Holidays holidaysDetails) {

        if (holidaysDetails != null) {
            String taken = valueOf(holidaysDetails.getHolidaysTaken());
            String remaining = valueOf(holidaysDetails.getRemainingHoliday());
            String thisMonth = valueOf(holidaysDetails.getThisMonth());
            String lastHoliday = valueOf(holidaysDetails.getPreviousHoliday());
            String nextHoliday = valueOf(holidaysDetails.getNextHoliday());


            textHolidayTaken.setText(taken);
            textHolidayRemaining.setText(remaining);
            textHolidayThisMonth.setText(thisMonth);

            if (taken.equals("null")) {
                textHolidayTaken.setText("-");
            } else {
                textHolidayTaken.setText(taken);

            }
            if (remaining.equals("null")) {
                textHolidayRemaining.setText("-");
            } else {
                textHolidayRemaining.setText(remaining);

            }
            if (thisMonth.equals("null")) {
                textHolidayThisMonth.setText("-");
            } else {
                textHolidayThisMonth.setText(thisMonth);

            }
            if (lastHoliday.equals("null")) {
                textLastHoliday.setText("-");
            } else {
                textLastHoliday.setText(lastHoliday);

            }
            if (nextHoliday.equals("null")) {
                textNextHoliday.setText("-");
            } else {
                textNextHoliday.setText(nextHoliday);

            }

        }

    }

    /**
     * Sets the marking buttons from the server's in-office status when the device is online, or
     * from the check-in flag in preferences when it is not. Online and checked in, it also
     * restores the break state and starts the device log service unless isMyServiceRunning finds
     * it; online with a null status, it behaves as if not checked in. The offline branch switches
     * only the check controls and leaves the break buttons as they were.
     */
    private void userCheckInStatus(UserInOfficeStatus inOfficeStatus) {
        if (commonUtils.isNetworkAvailable(this)) {

            if (inOfficeStatus != null) {

                if (inOfficeStatus.isCheckedIn()) {

                    String temp_checkInTime = commonUtils.dateFormator(inOfficeStatus.getDatetime());


                    btnCheckInOrange.setVisibility(View.INVISIBLE);
                    textSetCheckIn.setText(temp_checkInTime);
                    imageViewIcIn.setVisibility(View.VISIBLE);

                    this.labelCheckIn.setText("Check Out");
                    this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkOutColor));
                    labelCheckIn.setVisibility(View.VISIBLE);
                    imageCurrentLocation.setVisibility(View.VISIBLE);
                    labelMarkLocation.setVisibility(View.VISIBLE);


                    btnCheckOutBlue.setVisibility(View.VISIBLE);
                    btnCheckOutBlue.setEnabled(true);
                    pf.setUserCheckIn(true);


                    if (inOfficeStatus.isBreakedIn()) {
                        btnBreakInRed.setVisibility(View.INVISIBLE);
                        labelBreakIn.setText("Break Out");
                        labelBreakIn.setTextColor(getResources().getColor(R.color.breakOutColor));
                        labelBreakIn.setVisibility(View.VISIBLE);
                        btnBreakOutGreen.setVisibility(View.VISIBLE);

                    } else {
                        btnBreakOutGreen.setVisibility(View.INVISIBLE);
                        labelBreakIn.setText("Break In");
                        labelBreakIn.setTextColor(getResources().getColor(R.color.breakInColor));
                        btnBreakInRed.setVisibility(View.VISIBLE);
                        labelCheckIn.setVisibility(View.VISIBLE);
                        labelBreakIn.setVisibility(View.VISIBLE);

                    }
                    if (!isMyServiceRunning(mUpdateOnlineDeviceLogService.getClass())) {
                        getApplicationContext().startService(mServiceIntent);
                    }
                } else {
                    btnBreakOutGreen.setVisibility(View.INVISIBLE);
                    btnBreakInRed.setVisibility(View.INVISIBLE);
                    btnCheckOutBlue.setVisibility(View.INVISIBLE);
                    labelBreakIn.setVisibility(View.INVISIBLE);
                    imageCurrentLocation.setVisibility(View.INVISIBLE);

                    labelMarkLocation.setVisibility(View.INVISIBLE);
                    btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);

                    this.labelCheckIn.setText("Check In");
                    this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkInColor));

                    this.labelCheckIn.setVisibility(View.VISIBLE);

                    btnCheckInOrange.setVisibility(View.VISIBLE);
                    btnCheckInOrange.setEnabled(true);
                    pf.setUserCheckIn(false);


                }
            } else {
                btnBreakOutGreen.setVisibility(View.INVISIBLE);
                btnBreakInRed.setVisibility(View.INVISIBLE);
                btnCheckOutBlue.setVisibility(View.INVISIBLE);
                labelBreakIn.setVisibility(View.INVISIBLE);
                imageCurrentLocation.setVisibility(View.INVISIBLE);
                labelMarkLocation.setVisibility(View.INVISIBLE);
                btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);

                this.labelCheckIn.setText("Check In");
                this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkInColor));
                this.labelCheckIn.setVisibility(View.VISIBLE);

                btnCheckInOrange.setVisibility(View.VISIBLE);
                btnCheckInOrange.setEnabled(true);
                pf.setUserCheckIn(false);
            }
        } else {

            if (pf.isUserCheckIn()) {
                btnCheckInOrange.setVisibility(View.INVISIBLE);
                imageViewIcIn.setVisibility(View.VISIBLE);
                this.labelCheckIn.setText("Check Out");
                this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkOutColor));
                labelCheckIn.setVisibility(View.VISIBLE);
                imageCurrentLocation.setVisibility(View.VISIBLE);
                labelMarkLocation.setVisibility(View.VISIBLE);
                btnCheckOutBlue.setVisibility(View.VISIBLE);
                btnCheckOutBlue.setEnabled(true);
            } else {
                btnBreakOutGreen.setVisibility(View.INVISIBLE);
                btnBreakInRed.setVisibility(View.INVISIBLE);
                btnCheckOutBlue.setVisibility(View.INVISIBLE);
                labelBreakIn.setVisibility(View.INVISIBLE);
                imageCurrentLocation.setVisibility(View.INVISIBLE);
                labelMarkLocation.setVisibility(View.INVISIBLE);
                btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);

                this.labelCheckIn.setText("Check In");
                this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkInColor));
                this.labelCheckIn.setVisibility(View.VISIBLE);

                btnCheckInOrange.setVisibility(View.VISIBLE);
                btnCheckInOrange.setEnabled(true);
            }


        }

    }


    /**
     * Shows today's times and prepares the values updateChart uses. A check-out that is null or
     * equal to "0001-01-01T00:00:00" is shown as "-". Shift hours "hh:mm:ss" are converted by
     * hand, e.g. "09:30:00" gives 9·3600000 + 30·60000 + 0 = 34200000 ms, while total hours go
     * through convertTotalTimeIntoMil. A null detail only resets the Check In label and button.
     */
    private void userTodayAttendanceDetail(UserTodayAttendanceDetail attendanceDetail) {

        if (attendanceDetail != null) {
            String temp_totalBreakInTime = attendanceDetail.getBreakDuration();
            String checkInTime;
            String checkOutTime;
            String temp_channelInHours;
            imageViewIcIn.setVisibility(View.INVISIBLE);
            imageViewIcOut.setVisibility(View.INVISIBLE);


            checkInTime = commonUtils.dateFormator(attendanceDetail.getCheckIn());
            if (attendanceDetail.getCheckOut() != null && !attendanceDetail.getCheckOut().equals("0001-01-01T00:00:00")) {
                checkOutTime = commonUtils.dateFormator(attendanceDetail.getCheckOut());
            } else {
                checkOutTime = "-";
            }

            if (temp_totalBreakInTime != null) {
                textTodayBreak.setText(attendanceDetail.getBreakDuration());
            }
            if (attendanceDetail.getCheckIn() != null) {
                textSetCheckIn.setText(checkInTime);
            }
            imageViewIcIn.setVisibility(View.VISIBLE);
            if (attendanceDetail.getCheckOut() != null) {
                textSetCheckOut.setText(checkOutTime);
            }
            imageViewIcOut.setVisibility(View.VISIBLE);
            if (attendanceDetail.getShiftHours() != null) {


                temp_channelInHours = attendanceDetail.getShiftHours();


            } else {
                temp_channelInHours = null;
            }

            if (attendanceDetail.getTotalHours() != null) {
                totalHoursInOffice = attendanceDetail.getTotalHours();
                totalHoursInOfficeInMili = convertTotalTimeIntoMil(totalHoursInOffice);

            }

            if (attendanceDetail.getWorkingHours() != null) {

                textViewTotalWorkingHourInOffice.setText(attendanceDetail.getWorkingHours());

            }

            // Shift hours come as "hh:mm:ss".
            if (temp_channelInHours != null) {
                String hours = temp_channelInHours.substring(0, temp_channelInHours.indexOf(":"));

                temp_channelInHours = temp_channelInHours.substring(temp_channelInHours.indexOf(":") + 1);

                String minutes = temp_channelInHours.substring(0, temp_channelInHours.indexOf(":"));

                temp_channelInHours = temp_channelInHours.substring(temp_channelInHours.indexOf(":") + 1);
                String seconds = temp_channelInHours;

                shiftTimeInMili = (Long.parseLong(hours) * 3600 * 1000) + (Long.parseLong(minutes) * 60 * 1000) + (Long.parseLong(seconds) * 1000);
            }


        } else {
            this.labelCheckIn.setText("Check In");
            this.labelCheckIn.setTextColor(getResources().getColor(R.color.checkInColor));
            this.labelCheckIn.setVisibility(View.VISIBLE);
            btnCheckInOrange.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Converts "h:m:s" text to milliseconds by splitting at the first two colons, so hours may
     * exceed 24: "07:45:30" gives 25200000 + 2700000 + 30000 = 27930000. Text with fewer than two
     * colons, or with non-numeric parts, throws.
     */
    public long convertTotalTimeIntoMil(String temp_totalHoursInOffice) {
        String hours = temp_totalHoursInOffice.substring(0, temp_totalHoursInOffice.indexOf(":"));

        temp_totalHoursInOffice = temp_totalHoursInOffice.substring(temp_totalHoursInOffice.indexOf(":") + 1);

        String minutes = temp_totalHoursInOffice.substring(0, temp_totalHoursInOffice.indexOf(":"));

        temp_totalHoursInOffice = temp_totalHoursInOffice.substring(temp_totalHoursInOffice.indexOf(":") + 1);

        String seconds = temp_totalHoursInOffice;

        return (Long.parseLong(hours) * 3600 * 1000) + (Long.parseLong(minutes) * 60 * 1000) + (Long.parseLong(seconds) * 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Fills the five status counts and wires each tile to EmployeeListActivity with its own status
     * code and title. The listeners are replaced on every admin dashboard, and each one only
     * captures constants.
     */
    private void setUpEmployeeDetail(EmployeeStatus employeeStatus) {

        String strtextPresent = String.valueOf(employeeStatus.getPresentUser());
        String strClientSide = String.valueOf(employeeStatus.getClientSideUser());
        String strAbsent = String.valueOf(employeeStatus.getAbsentUser());
        String strBreak = String.valueOf(employeeStatus.getOnBreakUser());
        String strOnLeave = String.valueOf(employeeStatus.getOnLeaveUser());

        text_number_in_office.setText(strtextPresent);

        btn_in_office.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, EmployeeListActivity.class);
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            intent.putExtra("status", "10");
            intent.putExtra("App_Bar_Title", "In Office");
            startActivity(intent);
        });

        btn_absent.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, EmployeeListActivity.class);
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            intent.putExtra("status", "20");
            intent.putExtra("App_Bar_Title", "Absent");
            startActivity(intent);

        });
        btn_client_side.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, EmployeeListActivity.class);
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            intent.putExtra("status", "30");
            intent.putExtra("App_Bar_Title", "Client Side");
            startActivity(intent);

        });
        btn_on_break.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, EmployeeListActivity.class);
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            intent.putExtra("status", "50");
            intent.putExtra("App_Bar_Title", "On Break");
            startActivity(intent);

        });
        btn_on_leave.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, EmployeeListActivity.class);
            v.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.image_click));
            intent.putExtra("status", "40");
            intent.putExtra("App_Bar_Title", "On Leave");
            startActivity(intent);

        });


        text_number_on_client_side.setText(strClientSide);

        text_number_absent.setText(strAbsent);

        text_number_on_break.setText(strBreak);

        text_number_on_leave.setText(strOnLeave);


    }

    /**
     * Appends the location IDs, finds the current location's position with getIndex (-1 when it is
     * absent), builds the adapter from the given list and selects that position. When there are
     * locations, it then loads the dashboard for the current location.
     */
    private void setUpLocationSpinner(ArrayList<Location> arrayBranchData, String arrayBranchCurrentLocation) {


        if (arrayBranchData.size() > 0) {
            for (Location branchObject : arrayBranchData) {

                LocationIDList.add(valueOf(branchObject.getID()));
            }

        }


        int index = getIndex(LocationIDList, arrayBranchCurrentLocation);

        CustomSpinnerAdapter branchTimeLineSpinnerAdapter = new CustomSpinnerAdapter(getApplicationContext(), arrayBranchData);
        spn_branch.setAdapter(branchTimeLineSpinnerAdapter);

        spn_branch.setSelection(index);
        if (arrayBranchData.size() > 0) {
            GetDashBoard(arrayBranchCurrentLocation);
        }


    }

    /**
     * Linear search for the first equal string: ["3", "7", "9"] with "7" gives 1, and a missing
     * value gives -1.
     */
    public int getIndex(ArrayList<String> testArrayList, String city) {
        int index = -1;

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).equals(city)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Maps the chosen position to a location ID through arrayBranchLocation, saves it through
     * DataRepo under the authorization code, and reloads the dashboard for it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LocationID = String.valueOf(arrayBranchLocation.get(i).getID());
        DataRepo.getInstance(getApplicationContext()).updateLocationID(sk.getAuthorizationCode(), LocationID);
        GetDashBoard(LocationID);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    /**
     * Draws four filled curves, one per event kind. chartEntrySetGenerator runs for all four
     * series before the axes are set, because it widens the shared extremes. With points from hour
     * 8 to hour 18 and at most 5 occurrences, the x axis spans 8 to 18 and the y axis 0 to 6; the
     * extra 1 leaves room above the peak.
     */
    private void lineChartWork(ChartDetail chartDetails) {

        List<AttendenceChart> attendenceBreakInData = chartDetails.getBreakinData();
        List<AttendenceChart> attendenceBreakOutData = chartDetails.getBreakOutData();
        List<AttendenceChart> attendenceCheckInData = chartDetails.getCheckinData();
        List<AttendenceChart> attendenceCheckOutData = chartDetails.getCheckOutData();
        chartDetails.getNumberOfEmployees();

        List<Entry> breakInEntryList;
        List<Entry> breakOutEntryList;
        List<Entry> checkInEntryList;
        List<Entry> checkOutEntryList;

        breakInEntryList = chartEntrySetGenerator(attendenceBreakInData);
        breakOutEntryList = chartEntrySetGenerator(attendenceBreakOutData);
        checkInEntryList = chartEntrySetGenerator(attendenceCheckInData);
        checkOutEntryList = chartEntrySetGenerator(attendenceCheckOutData);


        List<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet breakInLineDataSet = new LineDataSet(breakInEntryList, "Break-In");
        LineDataSet breakOutLineDataSet = new LineDataSet(breakOutEntryList, "Break-Out");
        LineDataSet checkInLineDataSet = new LineDataSet(checkInEntryList, "Check-In");
        LineDataSet checkOutLineDataSet = new LineDataSet(checkOutEntryList, "Checkout-In");


        dataSets.add(breakInLineDataSet);
        dataSets.add(breakOutLineDataSet);
        dataSets.add(checkInLineDataSet);
        dataSets.add(checkOutLineDataSet);


        // Each series gets the same style in its own colour: a zero-width line, no circles or
        // value text, a darker fill, and cubic smoothing at 0.2.
        breakInLineDataSet.setHighlightEnabled(true);

        breakInLineDataSet.setLineWidth(0);
        breakInLineDataSet.setColor(getResources().getColor(R.color.breakInColor));

        breakInLineDataSet.setDrawCircleHole(false);
        breakInLineDataSet.setDrawCircles(false);
        breakInLineDataSet.setCircleColor(getResources().getColor(R.color.breakInColor));
        breakInLineDataSet.setCircleRadius(0);
        breakInLineDataSet.setCircleHoleRadius(0);

        breakInLineDataSet.setDrawHighlightIndicators(false);
        breakInLineDataSet.setHighLightColor(getResources().getColor(R.color.breakInColor));

        breakInLineDataSet.setValueTextSize(0);
        breakInLineDataSet.setValueTextColor(getResources().getColor(R.color.breakInColor));
        breakInLineDataSet.setDrawFilled(true);
        breakInLineDataSet.setFillColor(getResources().getColor(R.color.breakInColor_Dark));
        breakInLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        breakInLineDataSet.setCubicIntensity(0.2f);

        breakOutLineDataSet.setHighlightEnabled(true);

        breakOutLineDataSet.setLineWidth(0);
        breakOutLineDataSet.setColor(getResources().getColor(R.color.breakOutColor));

        breakOutLineDataSet.setDrawCircleHole(false);
        breakOutLineDataSet.setDrawCircles(false);
        breakOutLineDataSet.setCircleColor(getResources().getColor(R.color.breakOutColor));
        breakOutLineDataSet.setCircleRadius(0);
        breakOutLineDataSet.setCircleHoleRadius(0);

        breakOutLineDataSet.setDrawHighlightIndicators(false);
        breakOutLineDataSet.setHighLightColor(getResources().getColor(R.color.breakOutColor));

        breakOutLineDataSet.setValueTextSize(0);
        breakOutLineDataSet.setValueTextColor(getResources().getColor(R.color.breakOutColor));
        breakOutLineDataSet.setDrawFilled(true);
        breakOutLineDataSet.setFillColor(getResources().getColor(R.color.breakOutColor_Dark));
        breakOutLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        breakOutLineDataSet.setCubicIntensity(0.2f);

        checkInLineDataSet.setHighlightEnabled(true);

        checkInLineDataSet.setLineWidth(0);
        checkInLineDataSet.setColor(getResources().getColor(R.color.checkInColor));

        checkInLineDataSet.setDrawCircleHole(false);
        checkInLineDataSet.setDrawCircles(false);
        checkInLineDataSet.setCircleColor(getResources().getColor(R.color.checkInColor));
        checkInLineDataSet.setCircleRadius(0);
        checkInLineDataSet.setCircleHoleRadius(0);

        checkInLineDataSet.setDrawHighlightIndicators(false);
        checkInLineDataSet.setHighLightColor(getResources().getColor(R.color.checkInColor));

        checkInLineDataSet.setValueTextSize(0);
        checkInLineDataSet.setValueTextColor(getResources().getColor(R.color.checkInColor));
        checkInLineDataSet.setDrawFilled(true);
        checkInLineDataSet.setFillColor(getResources().getColor(R.color.checkInColor_Dark));
        checkInLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        checkInLineDataSet.setCubicIntensity(0.2f);

        checkOutLineDataSet.setHighlightEnabled(true);

        checkOutLineDataSet.setLineWidth(0);
        checkOutLineDataSet.setColor(getResources().getColor(R.color.checkOutColor));

        checkOutLineDataSet.setDrawCircleHole(false);
        checkOutLineDataSet.setDrawCircles(false);
        checkOutLineDataSet.setCircleColor(getResources().getColor(R.color.checkOutColor));
        checkOutLineDataSet.setCircleRadius(0);
        checkOutLineDataSet.setCircleHoleRadius(0);

        checkOutLineDataSet.setDrawHighlightIndicators(false);
        checkOutLineDataSet.setHighLightColor(getResources().getColor(R.color.checkOutColor));

        checkOutLineDataSet.setValueTextSize(0);
        checkOutLineDataSet.setValueTextColor(getResources().getColor(R.color.checkOutColor));
        checkOutLineDataSet.setDrawFilled(true);
        checkOutLineDataSet.setFillColor(getResources().getColor(R.color.checkOutColor_Dark));
        checkOutLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        checkOutLineDataSet.setCubicIntensity(0.2f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(24);
        xAxis.setAxisMaxValue(tempLastHour);
        xAxis.setAxisMinValue(chartBeginningHour);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(12);
        leftAxis.setAxisMaxValue(tempBiggestOccurance + 1);
        leftAxis.setAxisMinValue(0);


        YAxis rightYAxis = chart.getAxisRight();
        //set invisible the right y-axis
        rightYAxis.setEnabled(false);

        chart.getDescription().setText("Employee Circulation Detail");
        chart.getDescription().setTextSize(12);
        chart.setDrawMarkers(true);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        chart.animateY(1000);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);
        chart.setAutoScaleMinMaxEnabled(true);
        LineData data = new LineData(dataSets);
        chart.setData(data);


        chart.invalidate();

    }

    /**
     * Turns each point into an Entry with the hour on x and the occurrence on y, and widens the
     * three extreme fields as it goes. A null or empty list yields an empty list and leaves the
     * extremes alone.
     */
    private List<Entry> chartEntrySetGenerator(List<AttendenceChart> chart) {

        List<Entry> tempEntryList = new ArrayList<>();

        if (chart != null) {
            if (chart.size() > 0) {
                for (int i = 0; i < chart.size(); i++) {
                    tempEntryList.add(new Entry(chart.get(i).getHours(), chart.get(i).getOccurence()));


                    if (chart.get(i).getOccurence() > tempBiggestOccurance) {
                        tempBiggestOccurance = chart.get(i).getOccurence();
                    }
                    if (chart.get(i).getHours() > tempLastHour) {
                        tempLastHour = chart.get(i).getHours();
                    }
                    if (chart.get(i).getHours() < chartBeginningHour) {
                        chartBeginningHour = chart.get(i).getHours();
                    }

                }
            }
        }
        return tempEntryList;
    }

    /**
     * Refreshes the local expense types. On success with data, the table is emptied and refilled
     * with every type from the response, so the local copy matches the server's list. Null data
     * shows the server message, and a failure keeps the old table.
     */
    private void expenseRequestType() {

        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails Employ_details = new EmployDetails();
        Employ_details.setCompanyID(sk.getCompanyId().toString());


        RestApi.getInstance(getApplicationContext()).ExpenseType(getApplicationContext(), headerData, Employ_details, new OnResponseListener<ExpenseTypeResult>() {
            @Override
            public void onResponse(ExpenseTypeResult Response) {


                if (Response.getStatus().equals("success")) {

                    if (Response.getData() != null) {
                        List<ExpenseTypeDetail> expenseTypeDetail = Response.getData();
                        List<ExpenseTypeDetailsTable> expenseRequestTypeList = new ArrayList<>();
                        for (ExpenseTypeDetail details : expenseTypeDetail) {

                            ExpenseTypeDetailsTable table = new ExpenseTypeDetailsTable();
                            table.setTypeID(details.getID());
                            table.setType(details.getType());
                            expenseRequestTypeList.add(table);
                        }

                        DataRepo.getInstance(getApplicationContext()).DeleteExpenseType();
                        DataRepo.getInstance(getApplicationContext()).insertAllExpenseRequestTypes(expenseRequestTypeList);

                    } else {
                        Toast.makeText(getApplicationContext(), Response.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }


            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();



            }
        });
    }

    // Sends a http request to the target url on a new thread and passes the response to the ui handler.
    private void startSendHttpRequestThread(final String reqUrl) {

        // One thread per request: the response body is collected here and handed to uiUpdater,
        // because views may only be touched on the main thread.
        Thread sendHttpRequestThread = new Thread() {
            @Override
            public void run() {
                StringBuilder responseTextBuf = new StringBuilder();

                HttpURLConnection httpConn = null;
                InputStreamReader streamReader = null;
                BufferedReader buffReader = null;

                try {
                    // Create a url object use the request url.
                    URL url = new URL(reqUrl);
                    // Get HttpURLConnection object from url.
                    httpConn = (HttpURLConnection) url.openConnection();
                    // Set http request method to get.
                    httpConn.setRequestMethod(REQUEST_METHOD_GET);
                    // Set connection timeout and read timeout value.
                    httpConn.setConnectTimeout(5000);
                    httpConn.setReadTimeout(5000);
                    // Get input stream from web url connection.
                    InputStream inputStream = httpConn.getInputStream();
                    // Create input stream reader based on httpConn input stream.
                    streamReader = new InputStreamReader(inputStream);
                    // Create buffered reader.
                    buffReader = new BufferedReader(streamReader);

                    // Read line by line from the input buffered reader.
                    String line = buffReader.readLine();
                    // Lines are appended without separators, so a body of "2A" plus a trailing
                    // newline arrives as "2A".
                    while (line != null) {
                        // Append the read text line the return value string buffer.
                        responseTextBuf.append(line);
                        // Read again.
                        line = buffReader.readLine();
                    }

                    // Pass the response text to the ui handler.
                    Message message = new Message();
                    // This is the only message code the handler acts on.
                    message.what = REQUEST_CODE_SHOW_RESPONSE_TEXT;

                    // Put the text content in message data.
                    Bundle messageBundle = new Bundle();
                    messageBundle.putString(KEY_RESPONSE_TEXT, responseTextBuf.toString());
                    message.setData(messageBundle);

                    // Get handler in UI thread and send the message.
                    uiUpdater.sendMessage(message);

                } catch (IOException ex) {
                    // If the request fails, show a toast on the ui thread.
                    showToast("Unable to connect with Acme attendance authentication device");
                } finally {
                    // The readers are closed and the connection disconnected whether the request
                    // succeeded or failed; close errors are ignored.
                    if (buffReader != null) {
                        try {
                            buffReader.close();
                        } catch (IOException ex) {
                        }
                    }

                    try {
                        if (streamReader != null) {
                            streamReader.close();
                        }
                    } catch (IOException ex) {
                    }
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }
                }

            }
        };

        // Start the thread.
        sendHttpRequestThread.start();
    }

    // Initialize the handler that receives the check point device response.
    private void initControls() {

        // Created once, on the thread running onCreate, which is the main thread, so handleMessage
        // runs where views and MarkAttendance may be used.
        if (uiUpdater == null) {
            uiUpdater = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == REQUEST_CODE_SHOW_RESPONSE_TEXT) {
                        Bundle responseTextBundle = msg.getData();
                        if (responseTextBundle != null) {
                            // The device answers with the employee id in hexadecimal.
                            boolean matches;
                            try {
                                // For example, a response " 2A " is trimmed, parsed in base 16 to
                                // 42, and matches employee ID "42"; a body that is not hexadecimal
                                // counts as no match.
                                matches = String.valueOf(Integer.parseInt(responseTextBundle.getString(KEY_RESPONSE_TEXT).trim(),16)).equals(sk.getEmployeeID());
                            } catch (NumberFormatException e) {
                                matches = false;
                            }
                            if (matches) {
                                // Request type 1 tells MarkAttendance to start the periodic worker
                                // after a successful Check In. The coordinates are the ones
                                // current when the response arrives.
                                MarkAttendance("Check In", 1, Double.parseDouble(locationAssistantLatitude), Double.parseDouble(locationAssistantLongitude));
                            } else {
                                Toast.makeText(getApplicationContext(), "Invalid Response" + responseTextBundle.getString(KEY_RESPONSE_TEXT), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            };
        }


    }

    // Shows a toast on the ui thread; can be called from background threads.
    public void showToast(final String responseText) {
        // Create a runnable object.
        Runnable showToastRunnable = () -> Toast.makeText(MainActivity.this, responseText, Toast.LENGTH_LONG).show();

        // runOnUiThread runs the toast directly when already on the main thread and posts it
        // otherwise.
        this.runOnUiThread(showToastRunnable);
    }


    /**
     * Compares the class names of the services ActivityManager reports as running with the given
     * class.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules ForeverWorker every minute while a network is connected. Because of the unique
     * name with KEEP, a new request is dropped while a worker of this name is still scheduled, so
     * repeated Check Ins do not add copies.
     */
    public void runAppStartWorker() {


        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ForeverWorker.class, 1, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance().enqueueUniquePeriodicWork("forever_worker", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Reads a file from app-private storage and joins its lines without separators, which suits
     * the single-line JSON written by create. It returns null on any IOException, including a
     * missing file, which is why callers check isFilePresent first.
     */
    private String read(Context context, String fileName) {
        try (FileInputStream fis = context.openFileInput(fileName);
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader bufferedReader = new BufferedReader(isr)) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the text to app-private storage, replacing any earlier content, since MODE_PRIVATE
     * does not append; null text leaves an empty file. It returns false on IOException.
     */
    private boolean create(Context context, String fileName, String jsonString) {
        String FILENAME = fileName;
        String string = jsonString;

        try (FileOutputStream fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE)) {
            if (string != null) {
                fos.write(string.getBytes());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks the same directory that openFileOutput writes to, so it matches what create and read
     * use.
     */
    public boolean isFilePresent(Context context, String fileName) {

        String path = context.getFilesDir().getAbsolutePath() + "/" + fileName;
        File file = new File(path);
        return file.exists();
    }

    /**
     * Paired with onPause: the receiver and location updates run only while the screen is resumed.
     * unregisterReceiver throws when the receiver is not registered, so these two calls must stay
     * balanced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(receiver, intentFilter);
        assistant.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        assistant.stop();
        assistant.unregister();


    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
        assistant.stop();


    }

    /**
     * Forwards the permission result so LocationAssistant can continue the request it started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        assistant.onPermissionsUpdated(requestCode, grantResults);
    }

    /**
     * Every activity result is passed on to LocationAssistant with its request and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        assistant.onActivityResult(requestCode, resultCode);
    }

    /**
     * Shows the permission hint, whose tap requests permission and hides the hint, and also asks
     * at once, with an explanation first when LocationAssistant calls for one.
     */
    @Override
    public void onNeedLocationPermission() {

        textView_NeedPermission.setVisibility(View.VISIBLE);
        textView_NeedPermission.setOnClickListener(v -> {
            assistant.requestLocationPermission();
            textView_NeedPermission.setVisibility(View.GONE);
        });


        assistant.requestAndPossiblyExplainLocationPermission();

    }


    /**
     * Both buttons request the permission again, so declining the explanation does not end the
     * request.
     */
    @Override
    public void onExplainLocationPermission() {
        // Display the reason the app needs the permission using an AlertDialog:

        new AlertDialog.Builder(this)
                .setMessage(R.string.permissionExplanation)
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

    /**
     * The OK button runs the handler LocationAssistant supplies for a permanently declined
     * permission.
     */
    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permissionPermanentlyDeclined)
                .setPositiveButton(R.string.ok, fromDialog)
                .show();
    }

    /**
     * OK hands over to the assistant to change the location settings.
     */
    @Override
    public void onNeedLocationSettingsChange() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.switchOnLocationShort)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    assistant.changeLocationSettings();
                })
                .show();
    }

    @Override
    public void onFallBackToSystemSettings(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.switchOnLocationLong)
                .setPositiveButton(R.string.ok, fromDialog)
                .show();
    }

    /**
     * Each fix replaces the stored coordinates and undoes what onMockLocationsDetected did: the
     * overlay and hint are hidden, all four marking buttons are enabled, and the check images
     * return to their coloured versions. A null location changes nothing.
     */
    @Override
    public void onNewLocationAvailable(final android.location.Location location) {
        if (location == null)
            return;
        this.accuracy = location.getAccuracy();
        locationAssistantLatitude = String.valueOf(location.getLatitude());
        locationAssistantLongitude = String.valueOf(location.getLongitude());
        textView_NeedPermission.setVisibility(View.GONE);
        screen_BlockLayout.setVisibility(View.GONE);
        screen_BlockLayout.setEnabled(true);
        screen_BlockLayout.setClickable(true);
        btnCheckInOrange.setClickable(true);
        btnCheckInOrange.setClickable(true);
        btnCheckInOrange.setEnabled(true);
        btnCheckOutBlue.setEnabled(true);
        btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_blue);
        btnCheckInOrange.setImageResource(R.drawable.ic_check_in_orange);
        btnBreakInRed.setEnabled(true);
        btnBreakOutGreen.setEnabled(true);

    }

    /**
     * Blocks marking while mock locations are on: the overlay covers the screen, the hint shows
     * the mock-location message and runs the assistant's fromView handler on tap, and all four
     * marking buttons are disabled with gray check images until onNewLocationAvailable delivers a
     * fix.
     */
    @Override
    public void onMockLocationsDetected(View.OnClickListener fromView, DialogInterface.OnClickListener fromDialog) {
        // Inform the user not to user Mock Locations and allow him to change the setting
        screen_BlockLayout.setVisibility(View.VISIBLE);
        textView_NeedPermission.setVisibility(View.VISIBLE);
        screen_BlockLayout.setEnabled(false);
        screen_BlockLayout.setClickable(false);
        textView_NeedPermission.setText(getString(R.string.mockLocationMessage));
        textView_NeedPermission.setOnClickListener(fromView);
        btnCheckOutBlue.setImageResource(R.drawable.ic_check_out_gray);
        btnCheckInOrange.setImageResource(R.drawable.ic_check_in_gray);
        btnBreakInRed.setEnabled(false);
        btnBreakOutGreen.setEnabled(false);
        btnCheckInOrange.setEnabled(false);
        btnCheckOutBlue.setEnabled(false);
        btnCheckInOrange.setClickable(false);
        btnCheckInOrange.setClickable(false);

    }

    /**
     * Only sets the hint's text; the view shows it only if another path has made it visible.
     */
    @Override
    public void onError(LocationAssistant.ErrorType type, String message) {
        // Provide some information if something went wrong during fetching the new location
        textView_NeedPermission.setText(String.format("Error Type %s Message: %s", type.toString(), message));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Hides every marking control; dashBoardResponse calls this when attendance is not allowed.
     */
    private void makeCheckInvisible() {
        btnBreakOutGreen.setVisibility(View.INVISIBLE);
        btnBreakInRed.setVisibility(View.INVISIBLE);
        btnCheckOutBlue.setVisibility(View.INVISIBLE);
        labelBreakIn.setVisibility(View.INVISIBLE);
        imageCurrentLocation.setVisibility(View.INVISIBLE);
        labelMarkLocation.setVisibility(View.INVISIBLE);
        labelCheckIn.setVisibility(View.INVISIBLE);
        btnCheckInOrange.setVisibility(View.INVISIBLE);
    }

    /**
     * Static, so the gate outlives the activity within the same process: a new screen syncs on
     * connect only if an earlier one saw a disconnect, or if none has run a sync yet.
     */
    private static Boolean oneTimeRefresh = true;

    /**
     * Skipped when no API key is loaded; otherwise today's announcements are requested and handed
     * to showDialogMethod.
     */
    public void GetRWFAnnouncements() {

        if (sk.getApikey() != null) {
            Map<String, String> headerData = new HashMap<>();
            headerData.put("apiKey", sk.getApikey());
            headerData.put("authorizationCode", sk.getAuthorizationCode());

            RWFAnnouncementsData RWFAnnouncementsData = new RWFAnnouncementsData();
            RWFAnnouncementsData.setCurrentDate(commonUtils.getDate());


            RestApi.getInstance(this).GetRWFAnnouncementsApiCall(getApplicationContext(), headerData, RWFAnnouncementsData, new OnResponseListener<GetRWFAnnouncements>() {
                @Override
                public void onResponse(GetRWFAnnouncements Response) {

                    if (Response.getStatus().equals("success") && Response.getData() != null) {

                        ArrayList<RWFAnnouncementsData> lstRWFAnnouncementsData = Response.getData();
                        showDialogMethod(MainActivity.this, lstRWFAnnouncementsData);
                    }


                }

                @Override
                public void onFailure(Throwable t) {

                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Shows only the first announcement, and only when its message ID differs from the one stored
     * when the user ticked the do-not-show box. The dialog stays hidden until the HTML has loaded;
     * onPageFinished then sizes it to 99% of the screen width and 90% of its height, so 1080 by
     * 2340 pixels gives 1069 by 2106. Unticking the box clears the stored ID.
     */
    private void showDialogMethod(Context context, ArrayList<RWFAnnouncementsData> lstRWFAnnouncementsData) {

        if (lstRWFAnnouncementsData.size() > 0 && !pf.getAnnouncementId().equals(lstRWFAnnouncementsData.get(0).getMessageID())) {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.announcements_layout);

            ImageView imageView_Close = dialog.findViewById(R.id.imageView_Close);
            WebView myWebView = dialog.findViewById(R.id.myWebView);
            CheckBox checkBox = dialog.findViewById(R.id.checkBox_DntShowMsg);

            String mydata = lstRWFAnnouncementsData.get(0).getMessageDetail();
            // The dialog is shown once the announcement page has loaded.
            myWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView v, String url) {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.99);
                    int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.90);
                    dialog.getWindow().setLayout(width, height);
                    dialog.show();

                }
            });
            // The HTML string from the server is the whole page, loaded with a null encoding.
            myWebView.loadData(mydata, "text/html", null);

            imageView_Close.setOnClickListener(v -> dialog.dismiss());

            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    pf.setAnnouncementId(lstRWFAnnouncementsData.get(0).getMessageID());

                } else {
                    pf.setAnnouncementId("");
                }
            });


        }
    }


    /**
     * Asks commonUtils for internet access on every broadcast and forwards the answer to
     * showSnack; intents with another action are ignored.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            boolean connectivity = commonUtils.checkForInternet(getApplicationContext());
            if (action.equals(CONNECTIVITY_ACTION)) {
                if (connectivity) {
                    showSnack(true);

                } else {
                    showSnack(false);
                }
            }

        }
    }

    /**
     * Uploads all stored client-side locations in one call. The local table is cleared, with a
     * toast and a notification, only when the server message is exactly "Client Side Attendance
     * Marked"; any other answer, or a failure, keeps the rows for the next reconnect.
     * progressDialog is dismissed in every outcome.
     */
    public void GetClientSideLocationInBulk(List<OfflineLocationModel> offlineAttendanceModel) {

        if (sk.getApikey() != null) {
            Map<String, String> headerData = new HashMap<>();
            headerData.put("apiKey", sk.getApikey());
            headerData.put("authorizationCode", sk.getAuthorizationCode());


            RestApi.getInstance(this).GetClientSideLocationInBulk(getApplicationContext(), headerData, offlineAttendanceModel, new OnResponseListener<AllRequestResult>() {
                @Override
                public void onResponse(AllRequestResult Response) {


                    if (Response.getMessage().equals("Client Side Attendance Marked")) {

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();


                        }

                        DataRepo.getInstance(getApplicationContext()).DeleteLatLong();

                        commonUtils.showToastShort(getApplicationContext(), "Offline location is marked successfully");
                        commonUtils.showNotification(getApplicationContext(), "Offline Location", "Offline location is marked successfully");
                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        }

    }


}
