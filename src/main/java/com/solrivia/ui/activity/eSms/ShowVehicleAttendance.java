/*
 * Shows a school's vehicle attendance as a list, filtered by branch, vehicle, route, stop, an
 * attendance type code and a date. The data loads as a chain of remote calls: the branch list
 * comes first, then the selected branch's vehicles, that vehicle's routes and that route's stops.
 * Each of the last three lists starts with a "Select" entry of id 0. Each level clears the levels
 * below it before its request, so the id lists and their spinners stay in step. The attendance
 * request reads the current selection of all four lists plus the shared type code and date, and is
 * sent both from the button and after each successful vehicle load.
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

import androidx.appcompat.app.ActionBar;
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
import com.solrivia.ui.adapter.ShowStudentAttAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Owns the lists behind each spinner. A spinner position becomes an id by indexing the matching
 * list, so each list must be the one most recently set on its spinner.
 */
public class ShowVehicleAttendance extends AppCompatActivity {
    private Spinner spinnerSchoolBranches;
    private Spinner Spinner_vehicle;
    private Spinner Spinner_Vehicle_routes;
    private Spinner Spinner_Vehicle_routes_spots;
    private TextView textViewAttendanceDate;
    private RecyclerView recycleViewStudentList;
    private RadioGroup attendanceTypeRadioGroup;
    private ShowStudentAttAdapter showStudentAttAdapter;
    private RadioButton rd_Arrived, rd_AbsentonArrival, rd_Gone, rd_Absentondeparture, radioButtonAll;
    private ArrayList<GetVehicleData> vehicleNames = new ArrayList<>();
    /**
     * Vehicles behind Spinner_vehicle. After a successful load, index 0 is the "Select" entry with
     * id 0. GetVehicles clears and refills it.
     */
    private ArrayList<GetVehicleData> VehicleArrayList = new ArrayList<>();
    /**
     * Routes behind Spinner_Vehicle_routes, with the same placeholder rule. GetVehicles and
     * GetRoutes both clear it.
     */
    private ArrayList<VehicleRoutes> vehicleRoutes = new ArrayList<>();
    /**
     * Stops behind the stop spinner. All three loaders clear it, but only GetSpotsForAttendance
     * refills it.
     */
    private ArrayList<VehicleRouteSpotsModel> vehicleRoutesSpot = new ArrayList<>();
    /**
     * Branches shown in the branch spinner, in response order. For a non-admin user it holds only
     * the branches matching the stored location.
     */
    private ArrayList<Get_Data_School_Branches_Model> schoolBranches = new ArrayList<>();
    /**
     * Raw branch data from the last successful branch response, which is copied entry by entry
     * into schoolBranches.
     */
    private ArrayList<Get_Data_School_Branches_Model> get_data_school_branches_models;
    /**
     * progressDialog covers attendance requests and progressDialogMain covers the branch load.
     * Each is dismissed only by its own request's callbacks or checks.
     */
    private ProgressDialog progressDialog, progressDialogMain;
    /**
     * Attendance type code sent with every request: 0 for the All button, and 1 to 4 for Arrived,
     * AbsentonArrival, Gone and Absentondeparture. The listeners set in onCreate keep it matched
     * to the checked button.
     */
    private int id = 0;
    /**
     * Keys read once at creation. Only their location id is used here, to filter branches for
     * non-admin users.
     */
    private SecretKeys sk;
    /**
     * Preferences that supply the school id for the branch request and the admin flag for branch
     * filtering.
     */
    private app_prefs pf;
    /**
     * Static, so it is shared across instances. It is rewritten from the date label before each
     * attendance request is built.
     */
    public static String attendanceDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_vehicle_attendance);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a missing action bar fail right here with a NullPointerException,
        // instead of at some later call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.esms_status_bar_color));
        }
        // The keys must be loaded before any branch response arrives, because non-admin filtering
        // parses their location id.
        sk = new Security().GetKeys(getApplicationContext());
        pf = new app_prefs(this);

        Button getStudent = findViewById(R.id.btn_getStudents);
        LinearLayout layoutBranch = findViewById(R.id.spn_branch_layout);
        LinearLayout layoutVehicle = findViewById(R.id.spn_vehicle_layout);
        LinearLayout layoutVehicleRoutes = findViewById(R.id.spn_vehicle_routes);
        LinearLayout layoutVehicleRoutesSpots = findViewById(R.id.spn_vehicle_routes_spots);
        LinearLayout layoutTopMenu = findViewById(R.id.topMenu);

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

        // Created once and reused for every attendance request, whether it comes from the button
        // or from the vehicle callback.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        // Formats the date as a four-digit year, month and day joined by hyphens. Locale.US keeps
        // the digits ASCII whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String currentDate = simpleDateFormat.format(new Date());
        textViewAttendanceDate.setText(currentDate);
        // Tapping the label opens the commonUtils date picker over this label. The chosen text is
        // read back only when a request is built.
        textViewAttendanceDate.setOnClickListener(view -> commonUtils.datePicker(ShowVehicleAttendance.this, textViewAttendanceDate, false, false));

        // Captures the label at startup. The button and the vehicle callback read the label again,
        // so a date picked later is still used.
        attendanceDate = textViewAttendanceDate.getText().toString();
        // Starts the load chain whose responses fill the four spinners and trigger the first
        // attendance request.
        GetSchoolBranches();
        // Seeds the code from whichever button the layout marks as checked. With none checked the
        // group returns -1, no branch matches, and the code stays 0.
        int selectedId = attendanceTypeRadioGroup.getCheckedRadioButtonId();
        if (selectedId == rd_Arrived.getId()) {
            id = 1;
        } else if (selectedId == rd_AbsentonArrival.getId()) {
            id = 2;
        } else if (selectedId == rd_Gone.getId()) {
            id = 3;
        } else if (selectedId == rd_Absentondeparture.getId()) {
            id = 4;
        } else if (selectedId == radioButtonAll.getId()) {
            id = 0;
        }
        // Keeps the code in step whenever the group reports a change of checked button.
        attendanceTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rd_Arrived.getId()) {
                id = 1;
            } else if (checkedId == rd_AbsentonArrival.getId()) {
                id = 2;
            } else if (checkedId == rd_Gone.getId()) {
                id = 3;
            } else if (checkedId == rd_Absentondeparture.getId()) {
                id = 4;
            } else if (checkedId == radioButtonAll.getId()) {
                id = 0;
            }
        });

        // Each click handler sets its own code and unchecks the other four buttons. This keeps
        // exactly one button checked and the code matching it, independently of the group
        // listener.
        radioButtonAll.setOnClickListener(view -> {
            id = 0;
            radioButtonAll.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Arrived.setOnClickListener(view -> {
            id = 1;
            rd_Arrived.setChecked(true);
            radioButtonAll.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_AbsentonArrival.setOnClickListener(view -> {
            id = 2;
            rd_AbsentonArrival.setChecked(true);
            radioButtonAll.setChecked(false);
            rd_Arrived.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Gone.setOnClickListener(view -> {
            id = 3;
            rd_Gone.setChecked(true);
            radioButtonAll.setChecked(false);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Absentondeparture.setOnClickListener(view -> {
            id = 4;
            rd_Absentondeparture.setChecked(true);
            radioButtonAll.setChecked(false);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
        });

        spinnerSchoolBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branch id, not the spinner position, drives the vehicle load, so changing
                // branch restarts the chain from vehicles down. The long id parameter hides the
                // type-code field inside this method.
                int branchId = schoolBranches.get(position).getId();
                GetVehicles(branchId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner_vehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from these lookups, such as an index past the end of a list being
                // refilled, is swallowed and no route request is made.
                try {
                    // Picking "Select" at index 0 sends vehicle id 0 to GetRoutes, together with
                    // the selected branch's id.
                    int vehicle_id = VehicleArrayList.get(position).getId();
                    int select_pos = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                    GetRoutes(vehicle_id, select_pos);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner_Vehicle_routes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern one level down: a route change reloads stops for that route and the
                // current branch, and any exception is swallowed.
                try {
                    int routeId = vehicleRoutes.get(position).getId();
                    int branchId = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                    GetSpotsForAttendance(routeId, branchId);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Raises these views by 4 pixels of elevation so they draw shadows. translationZ only
        // exists from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textViewAttendanceDate.setTranslationZ(4);
            layoutVehicle.setTranslationZ(4);
            layoutVehicleRoutes.setTranslationZ(4);
            layoutVehicleRoutesSpots.setTranslationZ(4);
            layoutTopMenu.setTranslationZ(4);
            layoutBranch.setTranslationZ(4);
        }

        // The dialog shown here is dismissed on every path: the no-branch and empty-date branches
        // below, or every branch of the attendance response and its failure.
        getStudent.setOnClickListener(v -> {
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            attendanceDate = textViewAttendanceDate.getText().toString();
            // Needs a selected branch. With no selection the position is -1, so the dialog is
            // dismissed and nothing is requested.
            if (spinnerSchoolBranches.getSelectedItemPosition() < 0) {
                progressDialog.dismiss();
                return;
            }
            // The branch position is turned into a branch id through schoolBranches, which the
            // spinner's adapter shows.
            int select_pos = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
            int vehicle_id;
            int route_id;
            int spot_id;
            // Each filter falls back to 0 when its list is empty. For example, branch 5 before any
            // vehicle load succeeds gives vehicle 0, route 0 and stop 0.
            if (VehicleArrayList.size() > 0) {
                int vehiclePosition = Spinner_vehicle.getSelectedItemPosition();
                vehicle_id = VehicleArrayList.get(vehiclePosition).getId();
            } else {
                vehicle_id = 0;
            }
            if (vehicleRoutes.size() > 0) {
                int routesPosition = Spinner_Vehicle_routes.getSelectedItemPosition();
                route_id = vehicleRoutes.get(routesPosition).getId();
            } else {
                route_id = 0;
            }
            if (vehicleRoutesSpot.size() > 0) {
                int spotsPosition = Spinner_Vehicle_routes_spots.getSelectedItemPosition();
                spot_id = vehicleRoutesSpot.get(spotsPosition).getId();
            } else {
                spot_id = 0;
            }

            // A blank label stops the request here, after the dialog was already shown, so the
            // dialog is dismissed and a toast asks for a date.
            if (commonUtils.isNullOrEmpty(attendanceDate)) {
                progressDialog.dismiss();
                Toast.makeText(this, "Please select attendance date.", Toast.LENGTH_LONG).show();
            } else
                GetStudentVehicleAttendance(select_pos, vehicle_id, route_id, spot_id, attendanceDate);
        });
    }

    /**
     * Packs the four ids, the current type code and the date into one SearchStudent and posts it.
     * For example, branch 5, vehicle 12, route and stop on "Select", and Arrived checked send ids
     * 5, 12, 0, 0 with type 1.
     */
    private void GetStudentVehicleAttendance(int select_pos, int vehicleID, int routeID, int spotID, String attendanceDate) {
        SearchStudent searchStudent = new SearchStudent();
        searchStudent.setBranchID(select_pos);
        searchStudent.setVehicleID(vehicleID);
        searchStudent.setRouteID(routeID);
        searchStudent.setSpotID(spotID);
        searchStudent.setAttendanceTypeID(id);
        searchStudent.setStartDate(attendanceDate);
        ESmsRestApi.getInstance(ShowVehicleAttendance.this).LoadStudentsForVehicleAtt(ShowVehicleAttendance.this, searchStudent,
                new OnResponseListener<SearchStudent>() {
                    @Override
                    public void onResponse(SearchStudent Details) {
                        // Each branch dismisses the dialog only if it is showing, because the call
                        // made from the vehicle callback runs without it.
                        if ((Details.getStatus().equals("success"))) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            // A success response with null data leaves the list exactly as it was.
                            if (Details.getData() != null) {
                                recycleViewStudentList.setVisibility(View.VISIBLE);
                                // A non-empty result replaces the adapter. An empty one installs
                                // an empty adapter and shows the server's message.
                                if (Details.getData().size() > 0) {
                                    ArrayList<eSms_Student_Model> studentArrayList = Details.getData();
                                    setupRecycleViewStudent(studentArrayList);

                                } else {
                                    setupRecycleViewStudent(null);
                                    Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // On a non-success status the list is hidden, its rows are removed and
                            // the server's message is shown.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            recycleViewStudentList.setVisibility(View.GONE);
                            Toast toast = Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_SHORT);
                            toast.show();
                            recycleViewStudentList.removeAllViews();
                        }
                    }


                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure only logs and dismisses the dialog, so the list keeps its
                        // previous rows.
                        throwable.printStackTrace();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }

    /**
     * Builds a new adapter and layout manager on every call. The rows are copied into a fresh
     * list, so later changes to the caller's list do not reach the adapter.
     */
    private void setupRecycleViewStudent(ArrayList<eSms_Student_Model> studentList) {
        ArrayList<eSms_Student_Model> studentModelArrayList = new ArrayList<>();
        // A null list shows an empty result
        if (studentList != null)
            studentModelArrayList.addAll(studentList);
        showStudentAttAdapter = new ShowStudentAttAdapter(ShowVehicleAttendance.this, studentModelArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycleViewStudentList.setLayoutManager(linearLayoutManager);
        recycleViewStudentList.setAdapter(showStudentAttAdapter);
        showStudentAttAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches branches for the stored school id under a blocking dialog. On success it fills
     * schoolBranches, requests vehicles for the first branch, then sets the branch spinner.
     */
    private void GetSchoolBranches() {
        progressDialogMain = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();
        // The school id from preferences is sent to the branch service as its decimal string.
        int schoolid = pf.getSchoolId();
        ESmsRestApi.getInstance(this).GetSchoolBranches(this, String.valueOf(schoolid), new OnResponseListener<Get_School_Branches_Model>() {
            @Override
            public void onResponse(Get_School_Branches_Model details) {
                // The main dialog is dismissed on every response and on failure. A null status
                // skips the whole block.
                if (progressDialogMain.isShowing())
                    progressDialogMain.dismiss();
                if (details.getStatus() != null)
                    if (details.getStatus().equals("success")) {
                        if (details.getData() != null) {
                            progressDialogMain.dismiss();
                            get_data_school_branches_models = details.getData();
                            // Admins get every branch. Each copy keeps only the id, branch name
                            // and school id.
                            if (pf.isAdmin()) {
                                for (int i = 0; i < get_data_school_branches_models.size(); i++) {
                                    schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(i).id, get_data_school_branches_models.get(i).getBranchName(), get_data_school_branches_models.get(i).getSchoolID()));
                                }
                            } else {
                                // Non-admin users only see the branch matching their location
                                for (int i = 0; i < get_data_school_branches_models.size(); i++) {
                                    // Matches each branch's getHrmsBranchID value against the
                                    // location id from the stored keys, parsed as an int.
                                    if (get_data_school_branches_models.get(i).getHrmsBranchID() == Integer.parseInt(sk.getLocationID())) {
                                        schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(i).id, get_data_school_branches_models.get(i).getBranchName(), get_data_school_branches_models.get(i).getSchoolID()));
                                    }
                                }
                            }
                            // A non-admin whose location matches no branch leaves schoolBranches
                            // empty, and then no vehicles are requested.
                            if (!schoolBranches.isEmpty()) {
                                // The vehicle request goes out before the branch adapter is set
                                // below. Its callback later reads the branch spinner's position to
                                // find the branch id.
                                int firstBranch = schoolBranches.get(0).getId();
                                GetVehicles(firstBranch);
                            }

                            // The spinner labels come from each model's toString, and the adapter
                            // is backed by the schoolBranches list itself.
                            ArrayAdapter<Get_Data_School_Branches_Model> adapter = new ArrayAdapter<Get_Data_School_Branches_Model>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, schoolBranches);
                            adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                            spinnerSchoolBranches.setAdapter(adapter);

                        } else {
                            // Null data shows the server's message. A non-success status does
                            // nothing beyond the dismissal above.
                            Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                if (progressDialogMain.isShowing())
                    progressDialogMain.dismiss();
            }
        });
    }

    /**
     * This and the next two setters bind a list to one spinner through a new ArrayAdapter.
     * ArrayAdapter uses the list it is given, so the field and the spinner share one list.
     */
    private void setVehicleInSpinner(ArrayList<GetVehicleData> vehicleNames) {
        ArrayAdapter<GetVehicleData> arrayAdapter = new ArrayAdapter<>(this.getApplicationContext(), R.layout.spinner_items, vehicleNames);
        arrayAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_vehicle.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }

    private void setRouteInSpinner(ArrayList<VehicleRoutes> routeNames) {
        ArrayAdapter<VehicleRoutes> arrayAdapter = new ArrayAdapter<>(this.getApplicationContext(), R.layout.spinner_items, routeNames);
        arrayAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_Vehicle_routes.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }

    private void setSpotInSpinner(ArrayList<VehicleRouteSpotsModel> routeNames) {
        ArrayAdapter<VehicleRouteSpotsModel> arrayAdapter = new ArrayAdapter<>(this.getApplicationContext(), R.layout.spinner_items, routeNames);
        arrayAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_Vehicle_routes_spots.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }

    /**
     * Loads one branch's vehicles. On success it puts "Select" first, loads routes for that entry,
     * and then requests attendance with the current filters.
     */
    private void GetVehicles(int branchId) {
        // The previous branch's vehicles, routes and spots are cleared before the request, so a
        // failure leaves nothing stale to send.
        VehicleArrayList.clear();
        vehicleRoutes.clear();
        vehicleRoutesSpot.clear();
        setVehicleInSpinner(VehicleArrayList);
        setRouteInSpinner(vehicleRoutes);
        setSpotInSpinner(vehicleRoutesSpot);
        // Passes 0 and the branch id to the vehicle service.
        ESmsRestApi.getInstance(ShowVehicleAttendance.this).GetVehicles(ShowVehicleAttendance.this, 0, branchId, new OnResponseListener<GetVehicle>() {
            @Override
            public void onResponse(GetVehicle getVehicle) {
                if ((getVehicle.getStatus().equals("success"))) {
                    if (getVehicle.getData() != null) {
                        VehicleArrayList.clear();
                        ArrayList<GetVehicleData> list = getVehicle.getData();
                        // For example, vehicles with ids 12 and 15 become the list Select 0, 12,
                        // 15, and routes are then requested for vehicle id 0.
                        VehicleArrayList.add(new GetVehicleData(0, "Select", ""));
                        // Each copy keeps the vehicle's id, number, model and route list.
                        for (int i = 0; i < list.size(); i++)
                            VehicleArrayList.add(new GetVehicleData(list.get(i).getId(), list.get(i).getNumber(), list.get(i).getModel(), list.get(i).getVehicleRoutes()));
                        setVehicleInSpinner(VehicleArrayList);
                        // The placeholder guarantees at least one entry, so a route request always
                        // follows a successful vehicle load with data.
                        if (VehicleArrayList.size() > 0) {
                            int Vid = VehicleArrayList.get(0).getId();
                            int select_pos = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                            GetRoutes(Vid, select_pos);
                        }
                    }
                    // After any successful vehicle response, even one with null data, the
                    // attendance list is reloaded with the current filters. The route and spot ids
                    // come from whatever those lists hold at this moment, which were cleared when
                    // this request or GetRoutes began.
                    attendanceDate = textViewAttendanceDate.getText().toString();
                    // Reads the branch spinner again rather than the branchId argument, so the ids
                    // sent belong to whatever branch is selected when the response arrives.
                    int select_pos = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                    int vehicle_id;
                    int route_id;
                    int spot_id;
                    if (VehicleArrayList.size() > 0) {
                        int vehiclePosition = Spinner_vehicle.getSelectedItemPosition();
                        vehicle_id = VehicleArrayList.get(vehiclePosition).getId();
                    } else {
                        vehicle_id = 0;
                    }
                    if (vehicleRoutes.size() > 0) {
                        int routesPosition = Spinner_Vehicle_routes.getSelectedItemPosition();
                        route_id = vehicleRoutes.get(routesPosition).getId();
                    } else {
                        route_id = 0;
                    }
                    if (vehicleRoutesSpot.size() > 0) {
                        int spotsPosition = Spinner_Vehicle_routes_spots.getSelectedItemPosition();
                        spot_id = vehicleRoutesSpot.get(spotsPosition).getId();
                    } else {
                        spot_id = 0;
                    }

                    if (commonUtils.isNullOrEmpty(attendanceDate)) {
                        progressDialog.dismiss();
                        Toast.makeText(ShowVehicleAttendance.this, "Please select attendance date.", Toast.LENGTH_LONG).show();
                    } else
                        GetStudentVehicleAttendance(select_pos, vehicle_id, route_id, spot_id, attendanceDate);
                } else {
                    // A non-success status only shows the message. The lists stay as cleared at
                    // the start, and no attendance request goes out.
                    Toast toast = Toast.makeText(getApplicationContext(), getVehicle.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // On failure the lists also stay cleared, so a later button press sends vehicle,
                // route and stop ids of 0.
                Toast.makeText(getApplicationContext(), "Could not load vehicles.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads routes for one vehicle and branch, puts "Select" with id 0 first, then loads stops for
     * that first entry. A new vehicle therefore always resets the route spinner to "Select".
     */
    private void GetRoutes(int vid, int branchId) {
        // Routes and spots of the previous vehicle are cleared before the request.
        vehicleRoutes.clear();
        vehicleRoutesSpot.clear();
        setRouteInSpinner(vehicleRoutes);
        setSpotInSpinner(vehicleRoutesSpot);
        ESmsRestApi.getInstance(ShowVehicleAttendance.this).GetRoutes(this, vid, branchId, new OnResponseListener<GetRoute>() {
            @Override
            public void onResponse(GetRoute getRoute) {
                if ((getRoute.getStatus().equals("success"))) {
                    if (getRoute.getData() != null) {
                        vehicleRoutes.clear();
                        ArrayList<VehicleRoutes> list = getRoute.getData();
                        vehicleRoutes.add(new VehicleRoutes(0, "Select"));
                        // Each copy keeps only the route id and route name.
                        for (int i = 0; i < list.size(); i++)
                            vehicleRoutes.add(new VehicleRoutes(list.get(i).getId(), list.get(i).getRouteName()));
                        setRouteInSpinner(vehicleRoutes);
                        if (vehicleRoutes.size() > 0) {
                            int routeId = vehicleRoutes.get(0).getId();
                            int select_pos = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                            GetSpotsForAttendance(routeId, select_pos);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), getRoute.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load routes.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The last level: fills the stop list with "Select" plus the route's stops, and starts no
     * further request.
     */
    private void GetSpotsForAttendance(int routeid, int branchId) {
        // Spots of the previous route are cleared before the request.
        vehicleRoutesSpot.clear();
        setSpotInSpinner(vehicleRoutesSpot);
        ESmsRestApi.getInstance(this).GetSpotsForAttendance(this, routeid, branchId, new OnResponseListener<GetVehicleRouteSpotsModel>() {
            @Override
            public void onResponse(GetVehicleRouteSpotsModel getVehicleRouteSpotsModel) {
                if ((getVehicleRouteSpotsModel.getStatus().equals("success"))) {
                    if (getVehicleRouteSpotsModel.getData() != null) {
                        vehicleRoutesSpot.clear();
                        ArrayList<VehicleRouteSpotsModel> list = getVehicleRouteSpotsModel.getData();
                        // For example, stops with ids 3 and 8 become the list Select 0, 3, 8, so
                        // leaving the spinner on its first entry sends stop id 0.
                        vehicleRoutesSpot.add(new VehicleRouteSpotsModel(0, "Select"));
                        for (int i = 0; i < list.size(); i++)
                            vehicleRoutesSpot.add(new VehicleRouteSpotsModel(list.get(i).getId(), list.get(i).getSpotName()));
                        setSpotInSpinner(vehicleRoutesSpot);
                    }
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), getVehicleRouteSpotsModel.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load spots.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id, and it hides the type-code field within this method.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's Up arrow, enabled in onCreate, behaves like the Back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
