/*
 * Lets a user pick a school branch, class, class section, date and attendance type, then lists
 * students' attendance for that choice. Loading runs as a chain of async calls. GetSchoolBranches
 * fills the branch spinner and asks for the classes of the first kept branch. GetClasses fills the
 * class and section spinners and at once requests attendance for the current selections.
 * GetStudentAttendanceByClass fetches the records, and setupRecycleViewStudent filters them by
 * type and shows them. The field id carries the chosen type between the radio handlers, the
 * request and the filter, while the static attendanceDate carries the date into requests; spinner
 * listeners and the button re-enter the chain at the class or attendance step.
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
import com.solrivia.models.eSmsModels.Get_ClassSections;
import com.solrivia.models.eSmsModels.Get_Classes;
import com.solrivia.models.eSmsModels.Get_Data_School_Branches_Model;
import com.solrivia.models.eSmsModels.Get_School_Branches_Model;
import com.solrivia.models.eSmsModels.Get_School_Classes;
import com.solrivia.models.eSmsModels.SearchStudent;
import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.solrivia.ui.adapter.ShowStudentAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen state lives in fields shared by the listeners and response callbacks below, so spinner
 * positions must stay aligned with the lists that back their adapters.
 */
public class ShowAttendance extends AppCompatActivity {

    private RecyclerView recycleViewStudentList;
    private Spinner spinnerSchoolBranches, spinnerSchoolClasses, spinnerSchoolClassesSection;
    /**
     * Raw branch list from the branches response, used only as the source that schoolBranches is
     * built from.
     */
    private ArrayList<Get_Data_School_Branches_Model> get_data_school_branches_models;
    /**
     * Branches offered in the branch spinner, in spinner order, so a spinner position indexes
     * straight into this list; it backs the spinner's adapter and is only ever appended to.
     */
    private ArrayList<Get_Data_School_Branches_Model> schoolBranches = new ArrayList<>();
    /**
     * Classes of the current branch in spinner order; cleared and refilled on each classes
     * response so class spinner positions index into it.
     */
    private ArrayList<Get_Classes> get_classes = new ArrayList<>();
    /**
     * Sections of the currently selected class, backing the section spinner; rebuilt on each
     * classes response and each class selection.
     */
    private ArrayList<Get_ClassSections> get_section = new ArrayList<>();
    /**
     * Every section of the current branch as returned with its classes; null until the first
     * classes response arrives.
     */
    private ArrayList<Get_ClassSections> get_school_classSections;
    /**
     * progressDialog covers attendance requests started by the button, progressDialogMain covers
     * the initial branch and classes load.
     */
    private ProgressDialog progressDialog, progressDialogMain;
    private ShowStudentAdapter showStudentAdapter;
    private TextView textViewAttendanceDate;
    private Button btnGetStudents;
    private RadioGroup attendanceTypeRadioGroup;
    private RadioButton attendanceTypeRadioButtonAll, attendanceTypeRadio, attendanceTypeRadio2,
            attendanceTypeRadio3, attendanceTypeRadio4;
    private LinearLayout spinnerSchoolClassesLayout,
            spinnerSchoolClassesSectionLayout, topMenu, spnBranchLayout;
    
    /**
     * Selected attendance type: 0 for the All button, 1 to 4 for the four other radio buttons;
     * sent in each attendance request and used again by setupRecycleViewStudent to filter the
     * results.
     */
    private int id = 0;
    private app_prefs pf;
    private SecretKeys sk;
    /**
     * Date sent with attendance requests; static, so every instance of this activity shares it.
     * Starts as today's date in yyyy-MM-dd form and is reassigned from the date view in onCreate
     * and on each button press.
     */
    public static String attendanceDate;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_attendance);

        spinnerSchoolBranches = findViewById(R.id.Spinner_SchoolBranches);
        spinnerSchoolClasses = findViewById(R.id.Spinner_Classes);
        spinnerSchoolClassesSection = findViewById(R.id.Spinner_Classes_section);
        textViewAttendanceDate = findViewById(R.id.textView_attendanceDate);
        btnGetStudents = findViewById(R.id.btn_getStudents);
        recycleViewStudentList = findViewById(R.id.recView_StudentList);
        spnBranchLayout = findViewById(R.id.spn_branch_layout);
        spinnerSchoolClassesLayout = findViewById(R.id.spn_classes_layout);
        spinnerSchoolClassesSectionLayout = findViewById(R.id.spn_classes_section_layout);
        topMenu = findViewById(R.id.topMenu);

        attendanceTypeRadioGroup = findViewById(R.id.attendanceTypeRadioGroup);
        attendanceTypeRadio = findViewById(R.id.radioButton);
        attendanceTypeRadio2 = findViewById(R.id.radioButton2);
        attendanceTypeRadio3 = findViewById(R.id.radioButton3);
        attendanceTypeRadio4 = findViewById(R.id.radioButton4);
        attendanceTypeRadioButtonAll = findViewById(R.id.radioButtonAll);

        // Matches id to whichever button the layout starts checked; if none of the five is
        // checked, id keeps its initial 0.
        if (attendanceTypeRadioGroup.getCheckedRadioButtonId() == attendanceTypeRadio.getId()) id = 1; else
            if (attendanceTypeRadioGroup.getCheckedRadioButtonId() == attendanceTypeRadio2.getId()) id = 2; else
                if (attendanceTypeRadioGroup.getCheckedRadioButtonId() == attendanceTypeRadio3.getId()) id = 3; else
                    if (attendanceTypeRadioGroup.getCheckedRadioButtonId() == attendanceTypeRadio4.getId()) id = 4; else
                        if (attendanceTypeRadioGroup.getCheckedRadioButtonId() == attendanceTypeRadioButtonAll.getId()) id = 0;

        // Keeps id in step whenever the group's checked button changes, including checks made
        // through the click handlers below.
        attendanceTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                        if (checkedId == attendanceTypeRadio.getId()) id = 1; else
                            if (checkedId == attendanceTypeRadio2.getId()) id = 2; else
                                if (checkedId == attendanceTypeRadio3.getId()) id = 3; else
                                    if (checkedId == attendanceTypeRadio4.getId()) id = 4; else
                                        if (checkedId == attendanceTypeRadioButtonAll.getId()) id = 0;
        });
        // Each of the five click handlers sets id to its own value, checks its button and unchecks
        // the other four, so exactly one type stays checked whatever the layout groups together.
        attendanceTypeRadioButtonAll.setOnClickListener(v -> {
                    id = 0;
                    attendanceTypeRadioButtonAll.setChecked(true);
                    attendanceTypeRadio.setChecked(false);
                    attendanceTypeRadio2.setChecked(false);
                    attendanceTypeRadio3.setChecked(false);
                    attendanceTypeRadio4.setChecked(false);
        });
        attendanceTypeRadio.setOnClickListener(v -> {
                    id = 1;
                    attendanceTypeRadio.setChecked(true);
                    attendanceTypeRadioButtonAll.setChecked(false);
                    attendanceTypeRadio2.setChecked(false);
                    attendanceTypeRadio3.setChecked(false);
                    attendanceTypeRadio4.setChecked(false);
        });
        attendanceTypeRadio2.setOnClickListener(v -> {
                    id = 2;
                    attendanceTypeRadio2.setChecked(true);
                    attendanceTypeRadioButtonAll.setChecked(false);
                    attendanceTypeRadio.setChecked(false);
                    attendanceTypeRadio3.setChecked(false);
                    attendanceTypeRadio4.setChecked(false);
        });
        attendanceTypeRadio3.setOnClickListener(v -> {
                    id = 3;
                    attendanceTypeRadio3.setChecked(true);
                    attendanceTypeRadioButtonAll.setChecked(false);
                    attendanceTypeRadio.setChecked(false);
                    attendanceTypeRadio2.setChecked(false);
                    attendanceTypeRadio4.setChecked(false);
        });
        attendanceTypeRadio4.setOnClickListener(v -> {
                    id = 4;
                    attendanceTypeRadio4.setChecked(true);
                    attendanceTypeRadioButtonAll.setChecked(false);
                    attendanceTypeRadio.setChecked(false);
                    attendanceTypeRadio2.setChecked(false);
                    attendanceTypeRadio3.setChecked(false);
        });

        /*our drop down shadow*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation only exists from API 21, hence the version check; raising the date view
            // and spinner containers makes them cast a shadow over the list.
            textViewAttendanceDate.setTranslationZ(4);
            spinnerSchoolClassesLayout.setTranslationZ(4);
            spinnerSchoolClassesSectionLayout.setTranslationZ(4);
            topMenu.setTranslationZ(4);
            spnBranchLayout.setTranslationZ(4);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected turns into a back press; requireNonNull
        // throws at once if no action bar was set.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        Window window = this.getWindow();
        // Created here but only shown from the button handler; callbacks dismiss it only when it
        // is showing.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flag changes above let the window draw the status bar background, which is what
            // makes this color visible; the setter needs API 21.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.esms_status_bar_color));
        }

        // sk and pf must be ready before GetSchoolBranches, because its request and callback read
        // the school id, the admin flag and the location id from them.
        Security sc = new Security();
        sk = sc.GetKeys(getApplicationContext());
        pf = new app_prefs(this);

        // Starts the async load chain; branches, classes and the first attendance list arrive
        // later through callbacks.
        GetSchoolBranches();// first we will get data for Spinner_SchoolBranches and students here

        // DatePicker Boxes
        SimpleDateFormat d_format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // US locale keeps the formatted digits ASCII whatever the device locale, so today's date
        // reads like 2-digit month and day after a 4-digit year.
        Date dateStart = new Date();
        String startDate = d_format.format(dateStart);

        textViewAttendanceDate.setText(startDate);

        // DatePicker Boxes
        textViewAttendanceDate.setOnClickListener(v -> commonUtils.datePicker(this, textViewAttendanceDate, false, false));

        // Captured here so the attendance request that GetClasses starts on its own has a date
        // even before the button is pressed.
        attendanceDate = textViewAttendanceDate.getText().toString();
        spinnerSchoolBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes schoolBranches because that list backs this spinner's adapter; each
                // branch selection reloads classes and sections for it, which in turn reloads
                // attendance.
                GetClasses(String.valueOf(schoolBranches.get(i).getId()));// second we will get data for Spinner_Classes here

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerSchoolClasses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Records whether any section of the selected class has been found yet, so the
                // else branch stops touching the spinner once one has.
                boolean checkFlag = false;
                get_section.clear();
                // Walks all branch sections and collects those of class i. Example: sections
                // belong to classes 5, 7, 5 and class 5 is chosen; the first entry matches and
                // refreshes the spinner, the 7 entry is skipped because checkFlag is set, the
                // third match adds a second section and refreshes again. If nothing matches, every
                // pass resets the spinner with the cleared list, removing the previous class's
                // sections.
                for (int j = 0; j < get_school_classSections.size(); j++)
                    if (get_classes.get(i).getId() == get_school_classSections.get(j).getClassID()) {
                        get_section.add(new Get_ClassSections(get_school_classSections.get(j).getSectionName(),
                                get_school_classSections.get(j).getId(),
                                get_school_classSections.get(j).getClassID()));
                        checkFlag = true;
                        getClassSectionsInSpinner(get_section);
                    } else {
                        if (!checkFlag) { // this else statement is important if there is no section against class
                            getClassSectionsInSpinner(get_section);
                        }
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnGetStudents.setOnClickListener(v -> {
            // With no branch there is no branch id to send, so the click does nothing and no
            // dialog appears.
            if (schoolBranches.isEmpty()) {
                return;
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // Rereads the date view so a date picked since onCreate is the one sent.
            attendanceDate = textViewAttendanceDate.getText().toString();

            int schoolID = pf.getSchoolId();
            int branchID = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
            // classID and classSectionID are sent as 0 when the branch has no classes or the class
            // has no sections.
            int classID = 0;
            if (get_classes.size() > 0) {
                classID = get_classes.get(spinnerSchoolClasses.getSelectedItemPosition()).getId();
            }
            int classSectionID = 0;
            if (get_section.size() > 0) {
                classSectionID = get_section.get(spinnerSchoolClassesSection.getSelectedItemPosition()).getId();
            }

            // An empty date closes the dialog just shown and warns instead of sending a request.
            if (commonUtils.isNullOrEmpty(attendanceDate)) {
                progressDialog.dismiss();
                Toast.makeText(this, "Please select attendance date.", Toast.LENGTH_LONG).show();
            } else {
                GetStudentAttendanceByClass(schoolID, branchID, classID, classSectionID, attendanceDate);
            }
        });
    }// Main onCreate Ends here

    /**
     * Loads the branches shown in the first spinner. progressDialogMain stays up until the classes
     * response arrives, no branch can be shown, or a request fails.
     */
    private void GetSchoolBranches() {
        // A new dialog is assigned here before any request, because GetClasses and both callbacks
        // dismiss it through this field.
        progressDialogMain = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        int schoolId = pf.getSchoolId();
        ESmsRestApi.getInstance(this).GetSchoolBranches(this,
                /*Query Parameter Start Here*/
                String.valueOf(schoolId), new OnResponseListener<Get_School_Branches_Model>() {
                    @Override
                    public void onResponse(Get_School_Branches_Model details) {
                        // A null or non-success status leaves schoolBranches empty, so the check
                        // at the end of this callback closes the dialog.
                        if (details.getStatus() != null) {
                            if (details.getStatus().equals("success")) {
                                if (details.getData() != null) {
                                    get_data_school_branches_models = details.getData();
                                    // Admins get every branch; others get only branches whose HRMS
                                    // branch id equals the location id from the keys, and parseInt
                                    // throws NumberFormatException if that id is not numeric.
                                    if (pf.isAdmin()) {
                                        for (int i = 0; i < get_data_school_branches_models.size(); i++) {
                                            // Copies only id, branch name and school id into the
                                            // new entry.
                                            schoolBranches.add(new Get_Data_School_Branches_Model(
                                                    get_data_school_branches_models.get(i).id,
                                                    get_data_school_branches_models.get(i).getBranchName(),
                                                    get_data_school_branches_models.get(i).getSchoolID()
                                            ));
                                        }
                                    } else {
                                        for (int i = 0; i < get_data_school_branches_models.size(); i++) {
                                            if (get_data_school_branches_models.get(i).getHrmsBranchID() == Integer.parseInt(sk.getLocationID())) {
                                                schoolBranches.add(new Get_Data_School_Branches_Model(
                                                        get_data_school_branches_models.get(i).id,
                                                        get_data_school_branches_models.get(i).getBranchName(),
                                                        get_data_school_branches_models.get(i).getSchoolID()));
                                            }
                                        }
                                    }
                                    // Classes are only asked for when schoolBranches has a branch;
                                    // get(0) on an empty list would throw. schoolBranches
                                    // is only appended to, which holds because this method runs
                                    // once from onCreate.
                                    if (!schoolBranches.isEmpty()) {
                                        GetClasses(String.valueOf(schoolBranches.get(0).getId()));
                                    }
                                    // ArrayAdapter shows each branch through its toString(), and
                                    // its positions match schoolBranches.
                                    ArrayAdapter<Get_Data_School_Branches_Model> dataAdapter =
                                            new ArrayAdapter<>(getApplicationContext(),
                                                    android.R.layout.simple_spinner_dropdown_item, schoolBranches);

                                    dataAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                                    spinnerSchoolBranches.setAdapter(dataAdapter);
                                } else {
                                    // A successful status with no data shows the server's message
                                    // and leaves the spinner without an adapter.
                                    Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        // With no branch to load classes for, nothing else closes the dialog.
                        if (schoolBranches.isEmpty() && progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                    }
                });
    }

    /**
     * Fetches a branch's classes and sections, fills both spinners with the first class and its
     * sections, then requests attendance for whatever the spinners now select. Called from
     * GetSchoolBranches and from the branch selection listener.
     */
    private void GetClasses(String branchID) {
        ESmsRestApi.getInstance(this).GetClasses(this, branchID,
                new OnResponseListener<Get_School_Classes>() {
                    @Override
                    public void onResponse(Get_School_Classes details) {
                        // Closes the initial loading dialog; on later calls it is already closed
                        // and nothing happens.
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                        if (details.getStatus().equals("success")) {
                            if (details.getData() != null) {
                                // Both lists are cleared before refilling so spinner positions
                                // match the new response and no entries of the previous branch
                                // remain.
                                get_classes.clear();
                                get_section.clear();
                                ArrayList<Get_Classes> my_classes = details.getData().getClasses();
                                get_school_classSections = details.getData().getClassSections();

                                for (int i = 0; i < my_classes.size(); i++) {
                                    get_classes.add(new Get_Classes(my_classes.get(i).id, my_classes.get(i).getClassName()));
                                }
                                for (int i = 0; i < get_school_classSections.size(); i++) {
                                    // Preselects the sections of the class at index 0, matching
                                    // the first entry the class spinner shows after its adapter is
                                    // set.
                                    if (get_classes.get(0).getId() == get_school_classSections.get(i).getClassID()) {
                                        get_section.add(new Get_ClassSections(get_school_classSections.get(i).getSectionName(),
                                                get_school_classSections.get(i).getId(),
                                                get_school_classSections.get(i).getClassID()));
                                    }
                                }
                                // Classes go in before sections so both spinners reflect the same
                                // class when positions are read below.
                                getClassesInSpinner(get_classes);
                                getClassSectionsInSpinner(get_section);

                                int schoolID = pf.getSchoolId();
                                // Ids are read from the spinners' positions at the moment the
                                // response arrives and looked up in the lists backing them.
                                int branchID = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                                int classID = 0;
                                if (get_classes.size() > 0) {
                                    classID = get_classes.get(spinnerSchoolClasses.getSelectedItemPosition()).getId();
                                }
                                int classSectionID = 0;
                                if (get_section.size() > 0) {
                                    classSectionID = get_section.get(spinnerSchoolClassesSection.getSelectedItemPosition()).getId();
                                }
                                // This request runs without showing progressDialog, and uses the
                                // date held in attendanceDate at this moment.
                                GetStudentAttendanceByClass(schoolID, branchID, classID, classSectionID, attendanceDate);
                            } else {
                                Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds one search covering a single day, since start and end are both attDate, with student
     * id 0 and the current type id, then shows or hides the list from the response.
     */
    private void GetStudentAttendanceByClass(int schoolID, int branchID, int classID, int classSecID,
                                             String attDate) {

        SearchStudent searchStudent = new SearchStudent();
        searchStudent.setSchoolID(schoolID);
        searchStudent.setBranchID(branchID);
        searchStudent.setClassID(classID);
        searchStudent.setClassSectionID(classSecID);
        searchStudent.setStudentID(0);
        // id is read now for the request and again when the response is filtered, so a type change
        // while waiting makes the two differ.
        searchStudent.setAttendanceTypeID(id);
        searchStudent.setStartDate(attDate);
        searchStudent.setEndDate(attDate);

        ESmsRestApi.getInstance(this).GetStudentAttendanceByClass(this, searchStudent, new OnResponseListener<SearchStudent>() {
            @Override
            public void onResponse(SearchStudent Details) {
                // On success with null data the dialog closes but the list keeps whatever it
                // showed before.
                if (Details.getStatus().equals("success")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (Details.getData() != null) {
                        recycleViewStudentList.setVisibility(View.VISIBLE);
                        // An empty result clears the list through setupRecycleViewStudent(null)
                        // and shows the server's message.
                        if (Details.getData().size() > 0) {
                            ArrayList<eSms_Student_Model> get_students = Details.getData();
                            setupRecycleViewStudent(get_students);
                        } else {
                            setupRecycleViewStudent(null);
                            Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {

                    // Any non-success status closes the dialog, shows the message and hides the
                    // list; the old adapter keeps its data.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                    if (showStudentAdapter != null) {
                        showStudentAdapter.notifyDataSetChanged();
                    }
                    recycleViewStudentList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request only closes the dialog, leaving the list as it was.
                t.printStackTrace();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Filters the students by id and installs a new adapter and layout manager on each call.
     * Example: records with types 0, 1, 2, 2; id 2 keeps three (0, 2, 2), id 1 keeps one, id 0
     * keeps all four.
     */
    private void setupRecycleViewStudent(ArrayList<eSms_Student_Model> studentList) {
        // no data means an empty list
        if (studentList == null) {
            // null is treated as an empty list, so the adapter is still replaced and the list
            // shows no rows.
            studentList = new ArrayList<>();
        }
        ArrayList<eSms_Student_Model> filtered = new ArrayList<>();
        // Type 2 is the one filter that also keeps records whose type is 0.
        if (id == 2) {
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).getAttendanceTypeID() == id || studentList.get(i).getAttendanceTypeID() == 0) {
                    filtered.add(studentList.get(i));
                }
            }
        } else if (id == 1) {
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).getAttendanceTypeID() == id) {
                    filtered.add(studentList.get(i));
                }
            }
        } else if (id == 3) {
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).getAttendanceTypeID() == id) {
                    filtered.add(studentList.get(i));
                }
            }
        } else if (id == 4) {
            for (int i = 0; i < studentList.size(); i++) {
                if (studentList.get(i).getAttendanceTypeID() == id) {
                    filtered.add(studentList.get(i));
                }
            }
        } else {
            // id 0, or any value outside 1 to 4, shows every record unfiltered.
            filtered.addAll(studentList);
        }

        // The field is kept up to date so the non-success branch of the attendance callback can
        // notify the adapter currently shown.
        showStudentAdapter = new ShowStudentAdapter(this, filtered);
        RecyclerView.LayoutManager eLayoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);// after this we will set the Manager
        recycleViewStudentList.setLayoutManager(eLayoutManager);
        recycleViewStudentList.setAdapter(showStudentAdapter);
        showStudentAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the section spinner's adapter with one over the given list, so section positions
     * index into it.
     */
    private void getClassSectionsInSpinner(ArrayList<Get_ClassSections> get_sections) {
        ArrayAdapter<Get_ClassSections> dataAdapter = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item, get_sections);
        dataAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        spinnerSchoolClassesSection.setAdapter(dataAdapter);
    }

    /**
     * Replaces the class spinner's adapter with one over the given list, so class positions index
     * into get_classes.
     */
    private void getClassesInSpinner(ArrayList<Get_Classes> classes) {
        ArrayAdapter<Get_Classes> dataAdapter = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item, classes);
        dataAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        spinnerSchoolClasses.setAdapter(dataAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as a back press; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
