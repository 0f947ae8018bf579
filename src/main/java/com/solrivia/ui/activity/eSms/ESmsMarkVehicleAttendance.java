/*
 * Builds a screen that looks up students' vehicle attendance by school branch, vehicle, route,
 * stop and date. Loading runs as a cascade of asynchronous REST calls: branches are fetched once
 * on creation, and each branch, vehicle or route choice fetches the next level. Each level's list
 * is rebuilt with a "Select" entry of id 0 at the front and bound to its spinner. The button, and
 * every successful vehicle load, turn the current spinner positions into ids (0 for an empty
 * level) and request students with the date text and the attendance type the radio buttons keep in
 * preferences. Results replace the RecyclerView's adapter.
 */
package com.solrivia.ui.activity.eSms;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.eSmsModels.GetRoute;
import com.solrivia.models.eSmsModels.GetVehicle;
import com.solrivia.models.eSmsModels.GetVehicleData;
import com.solrivia.models.eSmsModels.GetVehicleRouteSpotsModel;
import com.solrivia.models.eSmsModels.Get_Data_School_Branches_Model;
import com.solrivia.models.eSmsModels.Get_School_Branches_Model;
import com.solrivia.models.eSmsModels.SearchStudent;
import com.solrivia.models.eSmsModels.VehicleRouteSpotsModel;
import com.solrivia.models.eSmsModels.VehicleRoutes;
import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.solrivia.ui.adapter.GetStudentAttAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ESmsMarkVehicleAttendance extends AppCompatActivity {

    /**
     * progressDialog is created once in onCreate and covers student-list requests;
     * progressDialogMain is recreated for each branch load.
     */
    private ProgressDialog progressDialog, progressDialogMain;
    private Spinner Spinner_vehicle, Spinner_Vehicle_routes, Spinner_Vehicle_routes_spots, spinnerSchoolBranches;
    private ArrayList<GetVehicleData> vehicleNames = new ArrayList<>();
    /**
     * Vehicles of the current branch, rebuilt on each successful vehicle load with a "Select"
     * entry of id 0 at index 0; the vehicle spinner's adapter is built over this same list, so a
     * spinner position is an index into it.
     */
    private ArrayList<GetVehicleData> VehicleArrayList = new ArrayList<>();
    /**
     * Routes and stops follow the vehicle pattern: placeholder of id 0 first, the same list object
     * handed to the spinner, and emptied by clearRoutesAndSpots.
     */
    private ArrayList<VehicleRoutes> vehicleRoutes = new ArrayList<>();
    private ArrayList<VehicleRouteSpotsModel> vehicleRoutesSpot = new ArrayList<>();
    /**
     * schoolBranches holds the branches the user may pick, in spinner order;
     * get_data_school_branches_models keeps the raw branch response it was built from.
     */
    private ArrayList<Get_Data_School_Branches_Model> schoolBranches = new ArrayList<>(), get_data_school_branches_models;
    private RecyclerView recycleViewStudentList;
    private GetStudentAttAdapter showStudentAttAdapter;
    private TextView textViewAttendanceDate;
    /**
     * Public static, so one value is shared by every instance and outlives the activity; it is
     * re-read from the date text view before each student request.
     */
    public static String attendanceDate;
    private RadioGroup attendanceTypeRadioGroup;
    private RadioButton rd_Arrived, rd_AbsentonArrival, rd_Gone, rd_Absentondeparture, radioButtonAll;
    private app_prefs pf;
    /**
     * Last attendance type chosen by a radio button, 1 to 4; the request reads the copy in
     * preferences, not this field.
     */
    private int id = 0;
    /**
     * Only its location id is read here, to filter branches for non-admin users.
     */
    private SecretKeys sk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sms_mark_vehicle_attendance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above supplies the action bar, so requireNonNull does not throw
        // here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);


        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check; the two flags above
        // are applied on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.esms_status_bar_color));
        }


        // pf and sk must be set before GetSchoolBranches runs, because its callback reads both.
        sk = new Security().GetKeys(getApplicationContext());
        pf = new app_prefs(ESmsMarkVehicleAttendance.this);
        Button btnGetStudents = findViewById(R.id.btn_getStudents);

        LinearLayout branchLayout = findViewById(R.id.spn_branch_layout),
                vehicleLayout = findViewById(R.id.spn_vehicle_layout),
                vehicleRoutesLayout = findViewById(R.id.spn_vehicle_routes),
                vehicleRoutesSpotsLayout = findViewById(R.id.spn_vehicle_routes_spots),
                topMenu = findViewById(R.id.topMenu);
        textViewAttendanceDate = findViewById(R.id.textView_attendanceDate);
        spinnerSchoolBranches = findViewById(R.id.Spinner_SchoolBranches);
        Spinner_vehicle = findViewById(R.id.Spinner_vehicle);
        Spinner_Vehicle_routes = findViewById(R.id.Spinner_Vehicle_routes);
        Spinner_Vehicle_routes_spots = findViewById(R.id.Spinner_Vehicle_routes_spots);
        recycleViewStudentList = findViewById(R.id.recView_StudentList);
        attendanceTypeRadioGroup = findViewById(R.id.attendanceTypeRadioGroup);
        radioButtonAll = findViewById(R.id.radioButtonAll);
        rd_Arrived = findViewById(R.id.rd_Arrived);
        rd_AbsentonArrival = findViewById(R.id.rd_AbsentonArrival);
        rd_Gone = findViewById(R.id.rd_Gone);
        rd_Absentondeparture = findViewById(R.id.rd_Absentondeparture);
        // Built once and reused: the button shows it and the student-request callbacks dismiss it.
        progressDialog = new ProgressDialog(ESmsMarkVehicleAttendance.this, R.style.AppTheme_Dark_Dialog);
        Button button2 = findViewById(R.id.button2);
        // The default date is today as four-digit year, month and day joined by dashes, with
        // Latin digits.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = dateFormat.format(new Date());
        textViewAttendanceDate.setText(formattedDate);
        textViewAttendanceDate.setOnClickListener(v ->{

            // The picker gets the text view; requests never read the picker itself, only that
            // view's current text, so the date sent is whatever the view shows when a request is
            // built.
            commonUtils.datePicker(ESmsMarkVehicleAttendance.this,textViewAttendanceDate,false,false);
        });

        // Starts as today's date; it is overwritten before every request, so later picks do not
        // depend on this assignment.
        attendanceDate = textViewAttendanceDate.getText().toString();
        // Starts the loading cascade: branches, then vehicles for the first branch, then its
        // routes and stops.
        GetSchoolBranches();
        attendanceTypeRadioGroup.getCheckedRadioButtonId();

        // Stores attendance type 0 in preferences, and that stored value is what
        // GetStudentVehicleAttendance sends. The radio handlers below store their type there too.
        pf.setrdid(0);
        // Each of the four handlers stores its own type in preferences, checks its own button and
        // unchecks the other three, so only one of these four stays checked. Type 0 stays stored
        // until one of them is tapped.
        rd_Arrived.setOnClickListener(view -> {
            id = 1;
            pf.setrdid(id);
            rd_Arrived.setChecked(true);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_AbsentonArrival.setOnClickListener(view -> {
            id = 2;
            pf.setrdid(id);
            rd_AbsentonArrival.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Gone.setOnClickListener(view -> {
            id = 3;
            pf.setrdid(id);
            rd_Gone.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Absentondeparture.setOnClickListener(view -> {
            id = 4;
            pf.setrdid(id);
            rd_Absentondeparture.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
        });
        // Choosing a branch reloads its vehicles; that callback then clears routes and stops and
        // refetches students.
        spinnerSchoolBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from a spinner whose adapter is schoolBranches, so it indexes
                // that list directly.
                GetVehicles(ESmsMarkVehicleAttendance.this.schoolBranches.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Spinner_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any exception is swallowed, so a failed lookup, such as branch position -1 while
                // the branch spinner has no selection, just skips the route request. Picking
                // "Select" at position 0 requests routes for vehicle id 0.
                try {
                    GetRoutes(ESmsMarkVehicleAttendance.this.VehicleArrayList.get(position).getId(),ESmsMarkVehicleAttendance.this.schoolBranches.get(ESmsMarkVehicleAttendance.this.spinnerSchoolBranches.getSelectedItemPosition()).getId());
                }catch (Exception ex){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Spinner_Vehicle_routes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same pattern one level down: the chosen route's id plus the selected branch
                // fetch stops; "Select" sends route id 0 and exceptions skip the request.
                try {
                    GetSpotsForAttendance(ESmsMarkVehicleAttendance.this.vehicleRoutes.get(position).getId(),ESmsMarkVehicleAttendance.this.schoolBranches.get(ESmsMarkVehicleAttendance.this.spinnerSchoolBranches.getSelectedItemPosition()).getId());

                }catch (Exception ex){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // translationZ also exists only from API 21; on older versions these views get no
        // elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textViewAttendanceDate.setTranslationZ(4);
            vehicleLayout.setTranslationZ(4);
            vehicleRoutesLayout.setTranslationZ(4);
            vehicleRoutesSpotsLayout.setTranslationZ(4);
            topMenu.setTranslationZ(4);
            branchLayout.setTranslationZ(4);
        }

        // The dialog is shown before any check, so each path below that makes no request must
        // dismiss it itself.
        btnGetStudents.setOnClickListener(view -> {
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            attendanceDate = textViewAttendanceDate.getText().toString();
            // 0 means none chosen for every level, the same id the "Select" placeholders carry, so
            // an unchosen vehicle, route or stop sends 0 either way.
            int schoolBranchID = 0  ,vehicleId = 0, routeId = 0, spotsId = 0;
            // Needs at least one branch loaded. Before that, getSelectedItemPosition returns -1,
            // so no request is made.
            if (spinnerSchoolBranches.getSelectedItemPosition() < 0) {
                progressDialog.dismiss();
                Toast.makeText(ESmsMarkVehicleAttendance.this, "Please select branch.", Toast.LENGTH_LONG).show();
                return;
            }
            // The position is non-negative here because of the check above.
            schoolBranchID = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
            // Empty lists are skipped since their spinner position would be -1. Example: vehicles
            // 12 and 15 give [Select, 12, 15]; with position 2 chosen and routes not yet loaded,
            // vehicleId is 15 while routeId and spotsId stay 0.
            if(VehicleArrayList.size()>0){
                vehicleId = VehicleArrayList.get(Spinner_vehicle.getSelectedItemPosition()).getId();
            }
            if(vehicleRoutes.size()>0){
                routeId = vehicleRoutes.get(Spinner_Vehicle_routes.getSelectedItemPosition()).getId();
            }
            if(vehicleRoutesSpot.size()>0){
                spotsId = vehicleRoutesSpot.get(Spinner_Vehicle_routes_spots.getSelectedItemPosition()).getId();
            }

            // On an empty date no request is made and the dialog is closed here; otherwise the
            // request's callbacks dismiss it.
            if(attendanceDate == null || commonUtils.isNullOrEmpty(attendanceDate)){
                progressDialog.dismiss();
                Toast.makeText(ESmsMarkVehicleAttendance.this, "Please select attendance date.", Toast.LENGTH_LONG).show();
            }else{
                GetStudentVehicleAttendance(schoolBranchID,vehicleId,routeId,spotsId, attendanceDate);
            }

        });
    }
    /**
     * Sends the selections as a SearchStudent. The attendance type comes from preferences, where
     * the radio buttons store it.
     */
    private void GetStudentVehicleAttendance(int branchID,int vehicleID,int routeID,int spotID,String attendanceDate) {
        SearchStudent ob = new SearchStudent();
        ob.setBranchID(branchID);
        ob.setVehicleID(vehicleID);
        ob.setRouteID(routeID);
        ob.setSpotID(spotID);
        // Type 0 is sent until a radio button is tapped in this activity, since onCreate stores 0.
        ob.setAttendanceTypeID(pf.getrdid());
        ob.setStartDate(attendanceDate);

        // The list is replaced only on success with non-null data, or on a non-success status; a
        // success with null data leaves the current students on screen.
        ESmsRestApi.getInstance(ESmsMarkVehicleAttendance.this).LoadStudentsForVehicleAtt(ESmsMarkVehicleAttendance.this, ob, new OnResponseListener<SearchStudent>() {
            @Override
            public void onResponse(SearchStudent Details) {
                if (Details.getStatus().equals("success")) {
                    // isShowing guards these dismissals because the request GetVehicles starts
                    // runs without showing the dialog.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (Details.getData() != null) {
                        recycleViewStudentList.setVisibility(View.VISIBLE);
                        if (Details.getData().size() > 0) {
                            ArrayList<eSms_Student_Model> ArrayListSt = Details.getData();
                            setupRecycleViewStudent(ArrayListSt);
                        } else {
                            // Zero students: the list is emptied and the server's message is
                            // shown.
                            setupRecycleViewStudent(null);
                            Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                    // Replaces the list with an empty adapter.
                    setupRecycleViewStudent(null);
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
    /**
     * Copies the given students into a new list and installs a fresh adapter and vertical layout
     * manager on each call, so the previous adapter is discarded rather than updated.
     */
    private void setupRecycleViewStudent(ArrayList<eSms_Student_Model> getStudents) {

        ArrayList<eSms_Student_Model> studentsArrayList = new ArrayList<>();
        // a null list shows an empty student list
        if (getStudents != null) {
            studentsArrayList.addAll(getStudents);
        }
        showStudentAttAdapter = new GetStudentAttAdapter(ESmsMarkVehicleAttendance.this, studentsArrayList);
        RecyclerView.LayoutManager mLayoutManager =    new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        recycleViewStudentList.setLayoutManager(mLayoutManager);
        recycleViewStudentList.setAdapter(showStudentAttAdapter);

        showStudentAttAdapter.notifyDataSetChanged();
    }

    /**
     * Called only from onCreate; it appends to schoolBranches without clearing, so that list is
     * filled a single time. A new main dialog is created and shown for the request.
     */
    private void GetSchoolBranches() {

        progressDialogMain = new ProgressDialog(ESmsMarkVehicleAttendance.this, R.style.AppTheme_Dark_Dialog);
        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        // Branches are requested by the school id from preferences, sent as a string.
        int iUserId = pf.getSchoolId();
        ESmsRestApi.getInstance(ESmsMarkVehicleAttendance.this).GetSchoolBranches(ESmsMarkVehicleAttendance.this, String.valueOf(iUserId), new OnResponseListener<Get_School_Branches_Model>() {
            @Override
            public void onResponse(Get_School_Branches_Model details) {
                // A null status is checked before comparing, so it lands in the error branch and
                // only shows the message.
                if (details.getStatus() != null && details.getStatus().equals("success")) {
                    if (details.getData() != null) {
                        // The main dialog is dismissed when data arrives, and below when it does
                        // not.
                        progressDialogMain.dismiss();
                        get_data_school_branches_models = details.getData();

                        // Admins get every branch. Each entry is a new model built only from id,
                        // branch name and school id.
                        if (pf.isAdmin()) {
                            for (int i = 0; i < get_data_school_branches_models.size(); i++) {
                                schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(i).id, get_data_school_branches_models.get(i).getBranchName(), get_data_school_branches_models.get(i).getSchoolID()));
                            }
                        } else {
                            // non-admin users only see the branch of their own location
                            for (int i = 0; i < get_data_school_branches_models.size(); i++) {
                                // Example: with location id "7", only branches whose HrmsBranchID
                                // is 7 are kept. The location id must parse as an int, since
                                // parseInt throws otherwise.
                                if (get_data_school_branches_models.get(i).getHrmsBranchID() == Integer.parseInt(sk.getLocationID())) {
                                    schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(i).id, get_data_school_branches_models.get(i).getBranchName(), get_data_school_branches_models.get(i).getSchoolID()));
                                }
                            }
                        }
                        // Requests vehicles for the first branch before the spinner adapter is
                        // set. If no branch was added, nothing is requested.
                        if (!schoolBranches.isEmpty()) {
                            GetVehicles(schoolBranches.get(0).getId());
                        }
                        // The branch spinner uses the platform drop-down item for its closed view,
                        // unlike the other spinners, and is bound to schoolBranches itself so
                        // positions index that list.
                        ArrayAdapter<Get_Data_School_Branches_Model> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, schoolBranches);
                        adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                        spinnerSchoolBranches.setAdapter(adapter);

                    } else {
                        progressDialogMain.dismiss();
                        Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialogMain.isShowing())
                        progressDialogMain.dismiss();
                    Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();

                if (progressDialogMain.isShowing())
                    progressDialogMain.dismiss();
            }
        });

    }

    /**
     * Each of the three setters binds a new adapter over the list it is given, which callers pass
     * as this activity's field list, keeping spinner positions aligned with the field.
     */
    private void setVehicleInSpinner(ArrayList<GetVehicleData> vehicle) {
        ArrayAdapter<GetVehicleData> adapter = new ArrayAdapter<GetVehicleData>(getApplicationContext(), R.layout.spinner_items, vehicle);
        adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_vehicle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setRouteInSpinner(ArrayList<VehicleRoutes> routes) {
        ArrayAdapter<VehicleRoutes> adapter = new ArrayAdapter<VehicleRoutes>(getApplicationContext(), R.layout.spinner_items, routes);
        adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_Vehicle_routes.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setSpotInSpinner(ArrayList<VehicleRouteSpotsModel> routeSpots) {
        ArrayAdapter<VehicleRouteSpotsModel> adapter = new ArrayAdapter<VehicleRouteSpotsModel>(getApplicationContext(), R.layout.spinner_items, routeSpots);
        adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_Vehicle_routes_spots.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears both lists and rebinds them, so both spinners show nothing and the size checks before
     * each request yield route and spot id 0.
     */
    private void clearRoutesAndSpots() {
        vehicleRoutes.clear();
        setRouteInSpinner(vehicleRoutes);
        vehicleRoutesSpot.clear();
        setSpotInSpinner(vehicleRoutesSpot);
    }

    /**
     * Loads one branch's vehicles; on success it resets routes and stops, starts the route lookup
     * and fetches students without waiting for the button.
     */
    private void GetVehicles(int iBranchId) {

        ESmsRestApi.getInstance(ESmsMarkVehicleAttendance.this).GetVehicles(ESmsMarkVehicleAttendance.this, 0,iBranchId, new OnResponseListener<GetVehicle>() {
            @Override
            public void onResponse(GetVehicle getVehicle) {
                if (getVehicle.getStatus().equals("success")) {
                    // Routes and stops are cleared on any success status, even when the data turns
                    // out null.
                    clearRoutesAndSpots();
                    if (getVehicle.getData() != null) {
                        VehicleArrayList.clear();
                        ArrayList<GetVehicleData> students = getVehicle.getData();
                        // Example: vehicles 12 and 15 give [Select(0), 12, 15]. The placeholder
                        // makes the size check below always true, so the first route request is
                        // for vehicle id 0.
                        VehicleArrayList.add(new GetVehicleData(0,"Select",""));
                        for (int i = 0; i < students.size(); i++) {
                            VehicleArrayList.add(new GetVehicleData(students.get(i).getId(), students.get(i).getNumber(), students.get(i).getModel(), students.get(i).getVehicleRoutes()));

                        }
                        setVehicleInSpinner(VehicleArrayList);
                        if(VehicleArrayList.size() > 0){
                            GetRoutes(VehicleArrayList.get(0).getId(),ESmsMarkVehicleAttendance.this.schoolBranches.get(ESmsMarkVehicleAttendance.this.spinnerSchoolBranches.getSelectedItemPosition()).getId());
                        }
                    }
                    // After each vehicle load the student list is fetched automatically using the
                    // current selections, the same way the button does. Route and spot lists were
                    // cleared above, so their ids are 0 until they are refreshed asynchronously.
                    attendanceDate = textViewAttendanceDate.getText().toString();
                    // This part runs on every success status, including when the vehicle data was
                    // null.
                    int schoolBranchID = 0  ,vehicleId = 0, routeId = 0, spotsId = 0;
                    schoolBranchID = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                    if(VehicleArrayList.size()>0){
                        vehicleId = VehicleArrayList.get(Spinner_vehicle.getSelectedItemPosition()).getId();
                    }
                    if(vehicleRoutes.size()>0){
                        routeId = vehicleRoutes.get(Spinner_Vehicle_routes.getSelectedItemPosition()).getId();
                    }
                    if(vehicleRoutesSpot.size()>0){
                        spotsId = vehicleRoutesSpot.get(Spinner_Vehicle_routes_spots.getSelectedItemPosition()).getId();
                    }

                    if(attendanceDate == null || commonUtils.isNullOrEmpty(attendanceDate)){
                        progressDialog.dismiss();
                        Toast.makeText(ESmsMarkVehicleAttendance.this, "Please select attendance date.", Toast.LENGTH_LONG).show();
                    }else{
                        GetStudentVehicleAttendance(schoolBranchID,vehicleId,routeId,spotsId, attendanceDate);
                    }

                } else {
                    // A non-success status leaves all lists and spinners as they were and fetches
                    // no students.
                    Toast.makeText(getApplicationContext(), getVehicle.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // Network failures clear the vehicle, route and spot spinners.
            @Override
            public void onFailure(Throwable t) {
                // With the vehicle list cleared, the button sends vehicle id 0 until vehicles load
                // again.
                VehicleArrayList.clear();
                setVehicleInSpinner(VehicleArrayList);
                clearRoutesAndSpots();
                Toast.makeText(getApplicationContext(), "Could not load vehicles.", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Loads the routes of one vehicle within one branch, then starts the stop lookup for the
     * placeholder route.
     */
    private void GetRoutes(int iVehicleId,int iBranchId) {

        ESmsRestApi.getInstance(ESmsMarkVehicleAttendance.this).GetRoutes(ESmsMarkVehicleAttendance.this, iVehicleId,iBranchId, new OnResponseListener<GetRoute>() {
            @Override
            public void onResponse(GetRoute getRoute) {

                if (getRoute.getStatus().equals("success")) {
                    if (getRoute.getData() != null) {
                        // Only a success with data replaces the routes; the stop list is left to
                        // GetSpotsForAttendance.
                        vehicleRoutes.clear();
                        ArrayList<VehicleRoutes> routes = getRoute.getData();
                        vehicleRoutes.add(new VehicleRoutes(0,"Select"));
                        for (int i = 0; i < routes.size(); i++) {
                            vehicleRoutes.add(new VehicleRoutes(routes.get(i).getId(), routes.get(i).getRouteName()));

                        }
                        setRouteInSpinner(vehicleRoutes);
                        // Always true because of the placeholder, so stops are first requested for
                        // route id 0, not a real route.
                        if(vehicleRoutes.size() > 0){
                            GetSpotsForAttendance(vehicleRoutes.get(0).getId(),ESmsMarkVehicleAttendance.this.schoolBranches.get(ESmsMarkVehicleAttendance.this.spinnerSchoolBranches.getSelectedItemPosition()).getId());
                        }

                    }

                } else {
                    // A non-success status keeps the old routes and stops.
                    Toast.makeText(getApplicationContext(), getRoute.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // Failures clear the route and spot spinners.
            @Override
            public void onFailure(Throwable t) {
                clearRoutesAndSpots();
            }
        });

    }

    /**
     * Last step of the cascade: it fills the stop spinner and starts no further request. The stop
     * spinner has no listener, so its id is read only when students are requested.
     */
    private void GetSpotsForAttendance(int iRouteId,int iBranchId) {

        ESmsRestApi.getInstance(ESmsMarkVehicleAttendance.this).GetSpotsForAttendance(ESmsMarkVehicleAttendance.this, iRouteId,iBranchId, new OnResponseListener<GetVehicleRouteSpotsModel>() {
            @Override
            public void onResponse(GetVehicleRouteSpotsModel getRouteSpot) {

                if (getRouteSpot.getStatus().equals("success")) {
                    if (getRouteSpot.getData() != null) {
                        vehicleRoutesSpot.clear();
                        ArrayList<VehicleRouteSpotsModel> routeSpots = getRouteSpot.getData();
                        // Placeholder id 0 again, so "Select" sends spot id 0.
                        vehicleRoutesSpot.add(new VehicleRouteSpotsModel(0,"Select"));
                        for (int i = 0; i < routeSpots.size(); i++) {
                            vehicleRoutesSpot.add(new VehicleRouteSpotsModel(routeSpots.get(i).getId(), routeSpots.get(i).getSpotName()));

                        }
                        setSpotInSpinner(vehicleRoutesSpot);

                    }


                } else {
                    // A non-success status keeps the old stops.
                    Toast.makeText(getApplicationContext(), getRouteSpot.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // Failures clear the spot spinner.
            @Override
            public void onFailure(Throwable t) {
                vehicleRoutesSpot.clear();
                setSpotInSpinner(vehicleRoutesSpot);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
