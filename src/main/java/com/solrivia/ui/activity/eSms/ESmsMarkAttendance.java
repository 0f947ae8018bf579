/*
 * Screen where a user picks a school branch, class, section and date, then loads that day's
 * student attendance into a list. Loading is a chain of asynchronous calls: branches are fetched
 * once on creation, classes and sections for the first branch follow, and that class response
 * itself starts a student load for the current selection. After that, a branch choice refetches
 * classes, a class choice filters the already fetched sections locally, and the button reads the
 * date label and all three selections again before asking for students. The branch, class and
 * section lists are shared fields that back their spinners, so the spinners and lists are looked
 * up by the same position.
 */
package com.solrivia.ui.activity.eSms;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.solrivia.ui.adapter.GetStudentAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ESmsMarkAttendance extends AppCompatActivity {

    private Spinner spinnerSchoolBranches;
    private Spinner spinnerSchoolClasses;
    private Spinner spinnerSchoolClassesSection;
    /**
     * Branches the user may pick, in spinner order. Position i of the branch spinner is element i
     * here. The list is only appended to, in GetSchoolBranches.
     */
    private ArrayList<Get_Data_School_Branches_Model> schoolBranches = new ArrayList<>();
    /**
     * Sections of the selected class. This same list backs the section spinner, so a selected
     * position maps to a section ID.
     */
    private ArrayList<Get_ClassSections> get_section = new ArrayList<>();
    /**
     * Every section row of the current branch, as returned by GetClasses. It stays null until the
     * first successful class load, which is also when the class spinner first gets items.
     */
    private ArrayList<Get_ClassSections> get_school_classSections;
    /**
     * Classes of the current branch, cleared and refilled on each successful class response. It
     * backs the class spinner.
     */
    private ArrayList<Get_Classes> get_classes = new ArrayList<>();
    /**
     * Unfiltered branch rows from the server, before the admin or location filter builds
     * schoolBranches.
     */
    private ArrayList<Get_Data_School_Branches_Model> get_data_school_branches_models;
    /**
     * Shown by the button before a student load. The automatic student load from GetClasses does
     * not show it.
     */
    private ProgressDialog progressDialog;
    /**
     * Covers the startup branch and class load. It is dismissed in GetClasses, on a failure, or
     * when no class request follows.
     */
    private  ProgressDialog progressDialogMain;
    private TextView textViewAttendanceDate;
    private app_prefs pf;
    private GetStudentAdapter getStudentAdapter;
    private RecyclerView recycleViewStudentList;
    /**
     * Holds the label text as of onCreate or the latest button press. GetClasses sends this stored
     * value, so a date picked without pressing the button does not reach the automatic student
     * load.
     */
    public static String attendanceDate ;

    /**
     * Supplies the location ID that limits non-admin users to their own branch.
     */
    private SecretKeys SecretKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sms);
        spinnerSchoolBranches = findViewById(R.id.Spinner_SchoolBranches);
        spinnerSchoolClasses = findViewById(R.id.Spinner_Classes);
        spinnerSchoolClassesSection = findViewById(R.id.Spinner_Classes_section);
        textViewAttendanceDate = findViewById(R.id.textView_attendanceDate);
        Button btnGetStudents = findViewById(R.id.btn_getStudents);
        recycleViewStudentList = findViewById(R.id.recView_StudentList);
        CheckBox checkAll = findViewById(R.id.checkAll);

        LinearLayout ll_Spn_branch = findViewById(R.id.spn_branch_layout);
        LinearLayout ll_Spn_Class = findViewById(R.id.spn_classes_layout);
        LinearLayout ll_Spn_ClassSection = findViewById(R.id.spn_classes_section_layout);
        LinearLayout llTopMenu = findViewById(R.id.topMenu);

        Button button = findViewById(R.id.button2);

        // translationZ elevation exists only from API 21, so older devices skip it.
        if(Build.VERSION.SDK_INT>=21){
            textViewAttendanceDate.setTranslationZ(4);
            ll_Spn_Class.setTranslationZ(4);
            ll_Spn_ClassSection.setTranslationZ(4);
            llTopMenu.setTranslationZ(4);
            ll_Spn_branch.setTranslationZ(4);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        commonUtils.changeStatusBarColor(getWindow(),this,R.color.esms_status_bar_color);

        progressDialog = new ProgressDialog(ESmsMarkAttendance.this,R.style.AppTheme_Dark_Dialog);
        SecretKeys = new Security().GetKeys(getApplicationContext());
        pf = new app_prefs(this);

        // Starts the branch, class and first student load chain. progressDialogMain is shown
        // inside it.
        GetSchoolBranches();
        // The label reads like "Mar 05, 2024", with the month name always in English, and this
        // same text is sent as the attendance date.
        String pattern = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date date = new Date();
        String dateString = sdf.format(date);
        textViewAttendanceDate.setText(dateString);

        // The button reads the date back from this label's text, so a picked date only reaches a
        // request through the label.
        textViewAttendanceDate.setOnClickListener(view -> {
            commonUtils.datePicker(ESmsMarkAttendance.this,textViewAttendanceDate,false,false);
        });

        // Seeds the shared date with today's label so the first automatic student load from
        // GetClasses has a date.
        attendanceDate = textViewAttendanceDate.getText().toString();

        spinnerSchoolBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes schoolBranches directly because that list backs the branch
                // spinner. Each reported selection refetches classes and sections for that branch.
                GetClasses(String.valueOf(schoolBranches.get(i).getId()));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerSchoolClasses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Collect the sections that belong to the selected class
                    boolean isExist = false;
                    // Cleared first so that sections of the previously selected class do not
                    // remain.
                    get_section.clear();
                    // Example: for class ID 7 and section rows with class IDs 5, 7, 7, the first
                    // row only rebinds the spinner with the still-empty list. The second and third
                    // rows each add their section and rebind. Once a match is found, later rows
                    // that do not match no longer rebind. If no row matches, the spinner ends
                    // bound to an empty list. If the branch has no section rows at all, the loop
                    // never runs and no new adapter is set.
                    for (int c = 0; c<get_school_classSections.size(); c++) {
                        if (get_classes.get(i).getId() == (get_school_classSections.get(c).getClassID())) {
                            get_section.add(new Get_ClassSections(get_school_classSections.get(c).getSectionName(),
                                    get_school_classSections.get(c).getId(),
                                    get_school_classSections.get(c).getClassID()));
                            getClassSectionsInSpinner(get_section);
                            isExist = true;
                        }else {
                            if(!isExist){
                                getClassSectionsInSpinner(get_section);
                            }
                        }
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnGetStudents.setOnClickListener(view-> {
            // With no branch there is no valid position to look up, so the press does nothing and
            // no dialog is shown.
            if(schoolBranches.isEmpty()){
                return;
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            attendanceDate = textViewAttendanceDate.getText().toString();
            int schoolID = pf.getSchoolId();
            // IDs are read from the shared lists at each spinner's selected position. This works
            // only while each list still backs its spinner.
            int branchID = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();

            // 0 is sent for the class or section when the list is empty. For example, a class with
            // no sections sends its class ID with section 0.
            int classID = 0;
            int classSectionID = 0;
            if(get_classes.size()>0){
                classID = get_classes.get(spinnerSchoolClasses.getSelectedItemPosition()).getId();
            }
            if(get_section.size()>0){
                classSectionID = get_section.get(spinnerSchoolClassesSection.getSelectedItemPosition()).getId();
            }

            // The dialog is already up at this point, so it must be dismissed before the toast.
            // Otherwise no request would ever close it.
            if(commonUtils.isNullOrEmpty(attendanceDate)){
                progressDialog.dismiss();
                Toast.makeText(ESmsMarkAttendance.this,"Please select attendance date.", Toast.LENGTH_LONG).show();
            }else {
                GetStudentAttendanceByClass(schoolID, branchID, classID, classSectionID, attendanceDate);
            }

        });
    }

    /**
     * Loads the school's branches, fills the branch spinner and starts loading classes for the
     * first branch. progressDialogMain is dismissed in GetClasses, on a failure, or here when no
     * classes are requested. schoolBranches
     * is only appended to, and this method is called only from onCreate.
     */
    private void GetSchoolBranches() {
       progressDialogMain = new ProgressDialog(ESmsMarkAttendance.this,R.style.AppTheme_Dark_Dialog);
        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();
        int schoolID = pf.getSchoolId();

        ESmsRestApi.getInstance(this).GetSchoolBranches(
                this, String.valueOf(schoolID), new OnResponseListener<Get_School_Branches_Model>() {
                    @Override
                    public void onResponse(Get_School_Branches_Model details) {
                        // A status other than "success" only closes the dialog. It shows no
                        // message and sets no branch adapter.
                        if (details.getStatus().equals("success"))
                        {
                            if (details.getData() != null) {
                                get_data_school_branches_models = details.getData();

                                // Admins see every branch, others only the branch of their location
                                if (pf.isAdmin()) {
                                    for (int c = 0; c < get_data_school_branches_models.size(); c++) {
                                        schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(c).id,
                                                get_data_school_branches_models.get(c).getBranchName(),
                                                get_data_school_branches_models.get(c).getSchoolID()));
                                    }
                                } else {
                                    for (int c = 0; c < get_data_school_branches_models.size(); c++) {
                                        // The location ID is stored as text and parsed for each
                                        // row. It must be a decimal integer, or parseInt throws
                                        // NumberFormatException.
                                        if (get_data_school_branches_models.get(c).getHrmsBranchID() == Integer.parseInt(SecretKeys.getLocationID())) {
                                            schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(c).id,
                                                    get_data_school_branches_models.get(c).getBranchName(),
                                                    get_data_school_branches_models.get(c).getSchoolID()));
                                        }
                                    }
                                }

                                // Classes are loaded only when the admin list or the location
                                // filter leaves at least one branch.
                                if (!schoolBranches.isEmpty()) {
                                    GetClasses(String.valueOf(schoolBranches.get(0).getId()));
                                } else if (progressDialogMain.isShowing()) {
                                    progressDialogMain.dismiss();
                                }
                                // The adapter is built over schoolBranches itself, so spinner
                                // position i and schoolBranches.get(i) are the same branch.
                                // ArrayAdapter shows each item through its toString.
                                ArrayAdapter<Get_Data_School_Branches_Model> adapter = new ArrayAdapter<>(getApplicationContext(),
                                        android.R.layout.simple_spinner_dropdown_item,schoolBranches);
                                adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                                spinnerSchoolBranches.setAdapter(adapter);
                            } else {
                                if(progressDialogMain.isShowing()){
                                    progressDialogMain.dismiss();
                                }
                                Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else if(progressDialogMain.isShowing()){
                            progressDialogMain.dismiss();
                        }
                    }
                    @Override
                    public void onFailure(Throwable th) {
                        th.printStackTrace();
                        if(progressDialogMain.isShowing()){
                            progressDialogMain.dismiss();
                        }
                    }
                });
    }

    /**
     * Fetches the classes and sections of one branch and rebuilds both spinners around the first
     * class. It then loads students for the resulting selection right away. The startup dialog is
     * closed on any response, whatever its status.
     */
    private void GetClasses(String BranchID) {
        ESmsRestApi.getInstance(this).GetClasses(
                this, BranchID,  new OnResponseListener<Get_School_Classes>() {
                    @Override
                    public void onResponse(Get_School_Classes details) {
                        if(progressDialogMain.isShowing()){
                            progressDialogMain.dismiss();
                        }
                        if(details.getStatus().equals("success"))
                        {
                            if (details.getData() != null) {
                                // Cleared before refilling so that a new branch's classes do not
                                // sit after the previous branch's classes.
                                get_classes.clear();
                                get_section.clear();
                                ArrayList<Get_Classes> School_Classes =details.getData().getClasses();
                                // Kept whole so the class listener can filter it later without
                                // another request.
                                get_school_classSections = details.getData().getClassSections();

                                for(int c=0; c<School_Classes.size(); c++)
                                {
                                    get_classes.add(new Get_Classes(School_Classes.get(c).id,
                                            School_Classes.get(c).getClassName()));
                                }

                                // Preselects the sections of the first class, matching the class
                                // spinner's initial position 0. For example, with class IDs 3 and
                                // 4, only section rows whose class ID is 3 are listed.
                                for (int c = 0; c<get_school_classSections.size(); c++) {
                                    if (get_classes.get(0).getId() == (get_school_classSections.get(c).getClassID())) {
                                        get_section.add(new Get_ClassSections(get_school_classSections.get(c).getSectionName(),
                                                get_school_classSections.get(c).getId(),
                                                get_school_classSections.get(c).getClassID()));
                                    }
                                }

                                getClassesInSpinner(get_classes);
                                getClassSectionsInSpinner(get_section);

                                int schoolID = pf.getSchoolId();
                                // IDs are read back from the freshly bound spinners using the same
                                // position-to-list mapping as the button.
                                int branchID = schoolBranches.get(spinnerSchoolBranches.getSelectedItemPosition()).getId();
                                int classID = 0;
                                int classSectionID = 0;
                                if(get_classes.size()>0){
                                    classID = get_classes.get(spinnerSchoolClasses.getSelectedItemPosition()).getId();
                                }
                                if(get_section.size()>0){
                                    classSectionID = get_section.get(spinnerSchoolClassesSection.getSelectedItemPosition()).getId();
                                }

                                // Uses the shared attendanceDate, not the label. progressDialog is
                                // not shown for this call, so the later dismiss checks find
                                // nothing showing.
                                GetStudentAttendanceByClass(schoolID, branchID, classID, classSectionID, attendanceDate);

                            } else {
                                Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable th) {
                        th.printStackTrace();
                        if(progressDialogMain.isShowing()){
                            progressDialogMain.dismiss();
                        }
                    }
                });
    }

    /**
     * Asks for the students of one class section on a single day. The start and end dates are both
     * the given label text, and the student ID and attendance type are sent as 0.
     */
    private void GetStudentAttendanceByClass(int schoolID, int branchID, int classID, int classSectionID, String attendanceDate) {
        SearchStudent sms_student_data = new SearchStudent();
        sms_student_data.setSchoolID(schoolID);
        sms_student_data.setBranchID(branchID);
        sms_student_data.setClassID(classID);
        sms_student_data.setClassSectionID(classSectionID);
        sms_student_data.setStudentID(0);
        sms_student_data.setAttendanceTypeID(0);
        sms_student_data.setStartDate(attendanceDate);
        sms_student_data.setEndDate(attendanceDate);

        ESmsRestApi.getInstance(this).GetStudentAttendanceByClass(
                this, sms_student_data, new OnResponseListener<SearchStudent>() {
                    @Override
                    public void onResponse(SearchStudent details) {
                        if(details.getStatus().equals("success"))
                        {
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            // A non-empty list replaces the shown list. An empty one clears it by
                            // passing null and shows the server message. A null list leaves the
                            // previous list on screen.
                            if (details.getData() != null) {
                                if(details.getData().size()>0){
                                    ArrayList<eSms_Student_Model> sms_students = details.getData();

                                    setupRecycleViewStudent(sms_students);
                                }else{
                                    setupRecycleViewStudent(null);
                                    Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }else {
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            // On any status other than "success", the server message is shown and
                            // the list is replaced by whatever data came back, which may be null.
                            Toast.makeText(getApplicationContext(), details.getMessage(), Toast.LENGTH_LONG).show();
                            ArrayList<eSms_Student_Model> sms_students = details.getData();

                            setupRecycleViewStudent(sms_students);
                        }
                    }
                    @Override
                    public void onFailure(Throwable th) {
                        // A failed request leaves the previous list on screen and only closes the
                        // dialog.
                        th.printStackTrace();
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old adapter.
     * sms_students may be null and is passed to GetStudentAdapter as it is.
     */
    private void setupRecycleViewStudent(ArrayList<eSms_Student_Model> sms_students) {

        getStudentAdapter = new GetStudentAdapter(ESmsMarkAttendance.this,sms_students);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,
                false);

        recycleViewStudentList.setLayoutManager(linearLayoutManager);
        recycleViewStudentList.setAdapter(getStudentAdapter);
        getStudentAdapter.notifyDataSetChanged();
    }

    /**
     * Binds a new adapter over the given list itself, so list position equals spinner position. It
     * is called again whenever the section list is rebuilt.
     */
    private void getClassSectionsInSpinner(ArrayList<Get_ClassSections> get_sections) {
        ArrayAdapter<Get_ClassSections> adapter3 = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item,get_sections);
        adapter3.setDropDownViewResource(R.layout.spin_dropdown_layout);
        spinnerSchoolClassesSection.setAdapter(adapter3);
    }

    /**
     * Same binding as for sections: the class spinner shows the given list directly, through each
     * item's toString.
     */
    private void getClassesInSpinner(ArrayList<Get_Classes> get_classes) {
        ArrayAdapter<Get_Classes> adapter2 = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_spinner_dropdown_item,get_classes);
        adapter2.setDropDownViewResource(R.layout.spin_dropdown_layout);
        spinnerSchoolClasses.setAdapter(adapter2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar's up arrow, enabled in onCreate, acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
