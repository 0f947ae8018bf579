/*
 * Shows a school's branches in a spinner and today's student attendance totals (present, absent,
 * on leave, late) for the chosen branch, and opens four other attendance screens from buttons. On
 * create it requests the branches for the school id stored in preferences. The response fills
 * schoolBranches, asks for totals for the first branch and binds the spinner. Later spinner
 * selections show a small progress bar and request totals for that branch. The blocking dialog
 * opened for the branch request is closed by whichever branch or totals callback ends the chain.
 */
package com.solrivia.ui.activity.eSms;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solrivia.api.OnResponseListener;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.eSmsModels.Get_Data_School_Branches_Model;
import com.solrivia.models.eSmsModels.Get_School_Branches_Model;
import com.solrivia.models.eSmsModels.StudentAttendanceTotals;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ESms_Attendance extends AppCompatActivity {

    Spinner spinnerSchoolBranches;
    private SecretKeys sk;
    /**
     * Raw branch list from the server, including the HRMS branch id used for filtering; it is only
     * read inside the branch response.
     */
    private ArrayList<Get_Data_School_Branches_Model> get_data_school_branches_models;
    /**
     * The spinner adapter is built on this list, so the position given to onItemSelected indexes
     * it directly and must match the adapter's order.
     */
    private ArrayList<Get_Data_School_Branches_Model> schoolBranches=new ArrayList<>();
    private app_prefs pf;
    /**
     * Created in GetSchoolBranches but also dismissed by every totals callback, so
     * GetSchoolBranches must run before any totals request or those callbacks would dereference
     * null.
     */
    private ProgressDialog progressDialogMain;
    /**
     * Made visible on each spinner selection and hidden on all three totals outcomes: success,
     * non-success status and failure.
     */
    private ProgressBar progressBarSchool;

    private TextView textViewTotalPresent;
    private TextView textViewTotalAbsent;
    private TextView textViewTotalLeave;
    private TextView textViewTotalLate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sms__attendance);
        // The keys carry the location id that limits which branches a non-admin user sees.
        sk = new Security().GetKeys(getApplicationContext());
        pf=new app_prefs(this);
        spinnerSchoolBranches= findViewById(R.id.Spinner_SchoolBranches);

        // Runs before the listeners are set, which guarantees progressDialogMain exists when the
        // first totals callback dismisses it.
        GetSchoolBranches();

        Button eSms_Attendance=findViewById(R.id.btn_eSms_Attendance);
        Button eSms_ShowAttendance=findViewById(R.id.btn_eSms_ShowAttendance);
        Button eSms_VehicleAttendance=findViewById(R.id.btn_eSms_VehicleAttendance);
        Button eSms_ShowVehicleAttendance=findViewById(R.id.btn_eSms_ShowVehicleAttendance);

        textViewTotalPresent=findViewById(R.id.textView_TotalPresent);
        textViewTotalAbsent=findViewById(R.id.textView_TotalAbsent);
        textViewTotalLeave=findViewById(R.id.textView_TotalLeave);
        textViewTotalLate=findViewById(R.id.textView_TotalLate);
        progressBarSchool=findViewById(R.id.progressBarSchool);



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here;
        // the up arrow it enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        commonUtils.changeStatusBarColor(getWindow(),this,R.color.attendance);

        // Each button starts its screen with a bare intent carrying no extras, so those screens
        // must find the branch and date themselves.
        eSms_ShowAttendance.setOnClickListener(view ->
        {
            Intent intent=new Intent( ESms_Attendance.this,ShowAttendance.class);
            startActivity(intent);

        });
        eSms_Attendance.setOnClickListener(view ->
        {
            Intent intent=new Intent( ESms_Attendance.this, ESmsMarkAttendance.class);
            startActivity(intent);

        });
        eSms_VehicleAttendance.setOnClickListener(view ->
        {
            Intent intent=new Intent( ESms_Attendance.this,ESmsMarkVehicleAttendance.class);
            startActivity(intent);

        });
        eSms_ShowVehicleAttendance.setOnClickListener(view ->
        {
            Intent intent=new Intent( ESms_Attendance.this,ShowVehicleAttendance.class);
            startActivity(intent);

        });

        spinnerSchoolBranches. setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                progressBarSchool.setVisibility(View.VISIBLE);
                // Looks up the branch id at the selected position; the small progress bar, not the
                // dialog, signals this reload.
                GetAttendanceTotalsByBranch(schoolBranches.get(position).getId());


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }




@Override
public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press.
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
    }
}




private void GetSchoolBranches() {

    // The dialog cannot be dismissed by an outside tap, so it blocks the screen until a branch,
    // totals or failure callback closes it.
    progressDialogMain = new ProgressDialog(this,R.style.AppTheme_Dark_Dialog);
    progressDialogMain.setIndeterminate(true);
    progressDialogMain.setMessage(getString(R.string.wait));
    progressDialogMain.setCanceledOnTouchOutside(false);
    progressDialogMain.show();
    // The stored school id is sent to the API as its decimal string form.
    int SchoolId = pf.getSchoolId();
    ESmsRestApi.getInstance(this).GetSchoolBranches(this, String.valueOf(SchoolId), new OnResponseListener<Get_School_Branches_Model>() {
        @Override
        public void onResponse(Get_School_Branches_Model details) {
            // Only the exact, case-sensitive status "success" is processed; any other status just
            // closes the dialog with no message.
            if (details.getStatus().equals("success")) {
                if (details.getData() != null) {
                    get_data_school_branches_models = details.getData();



                    // Admins get a copy of every branch, keeping only id, name and school id.
                    if (pf.isAdmin()) {
                        for (int i=0;i<get_data_school_branches_models.size();i++)
                        {
                            schoolBranches.add(new Get_Data_School_Branches_Model(
                                    get_data_school_branches_models.get(i).getId(),
                                    get_data_school_branches_models.get(i).getBranchName(),
                                    get_data_school_branches_models.get(i).getSchoolID()
                            ));
                        }
                    }
                    else {
                        // Non-admins only see the branch matching their own location
                        for (int i=0;i<get_data_school_branches_models.size();i++)
                        {
                            // The location id is parsed on every pass and throws
                            // NumberFormatException if it is not an integer string; with location
                            // "12" only branches whose HRMS id is 12 are kept, so zero, one or
                            // several may match.
                            if (get_data_school_branches_models.get(i).getHrmsBranchID()==Integer.parseInt(sk.getLocationID()))
                            {
                                schoolBranches.add(new Get_Data_School_Branches_Model(
                                        get_data_school_branches_models.get(i).getId(),
                                        get_data_school_branches_models.get(i).getBranchName(),
                                        get_data_school_branches_models.get(i).getSchoolID()
                                ));
                            }
                        }

                    }
                    // With at least one branch the dialog stays open until the totals callback for
                    // the first branch closes it. With none, it closes here and the four counts
                    // keep their layout values.
                    if (!schoolBranches.isEmpty()) {
                        GetAttendanceTotalsByBranch(schoolBranches.get(0).getId());
                    } else if (progressDialogMain.isShowing()) {
                        progressDialogMain.dismiss();
                    }
                    // ArrayAdapter shows each item through the model's toString, so that method
                    // decides the label seen in the spinner.
                    ArrayAdapter<Get_Data_School_Branches_Model> arrayAdapter = new ArrayAdapter<Get_Data_School_Branches_Model>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, schoolBranches);
                    arrayAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                    spinnerSchoolBranches.setAdapter(arrayAdapter);

                }
                else {
                    // A success status with no data shows the server's message and closes the
                    // dialog.
                    Toast.makeText(getApplicationContext(), details.getMessage(),Toast.LENGTH_LONG).show();
                    if (progressDialogMain.isShowing()) progressDialogMain.dismiss();
                }

            } else if (progressDialogMain.isShowing()) {
                progressDialogMain.dismiss();
            }
        }
        @Override
        public void onFailure(Throwable throwable) {
            throwable.printStackTrace();
            if (progressDialogMain.isShowing()) progressDialogMain.dismiss();
        }
    });

}
    /**
     * Requests the four counts for one branch for the current day and writes them into the text
     * views; called for the first branch after loading and again on each spinner selection.
     */
    private void GetAttendanceTotalsByBranch(int BranchId) {

        StudentAttendanceTotals studentAttendanceTotals=new StudentAttendanceTotals();
        studentAttendanceTotals.setBranchID(BranchId);
        // The server receives today's date as month abbreviation, two-digit day and four-digit
        // year, with the month name always in English.
        studentAttendanceTotals.setDate(new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(new Date()));

        ESmsRestApi.getInstance(this).GetAttendanceTotalsByBranch(this, studentAttendanceTotals, new OnResponseListener<StudentAttendanceTotals>() {
            @Override
            public void onResponse(StudentAttendanceTotals Details) {
                // The success path closes the dialog left open by the first load; on later calls
                // the dialog is already gone and isShowing prevents a second dismiss.
                if (Details.getStatus().equals("success")) {
                    if (progressDialogMain.isShowing()) progressDialogMain.dismiss();

                    // A success response without data leaves the previously shown counts in place.
                    if (Details.getData() != null) {
                        textViewTotalPresent.setText(Details.getData().getPresent());
                        textViewTotalAbsent.setText(Details.getData().getAbsent());
                        textViewTotalLeave.setText(Details.getData().getOnLeave());
                        textViewTotalLate.setText(Details.getData().getLate());
                    }

                    progressBarSchool.setVisibility(View.GONE);

                }
                else {
                    // A non-success status closes the dialog, shows the server's message and
                    // leaves the previous counts on screen.
                    if (progressDialogMain.isShowing())
                        progressDialogMain.dismiss();
                    Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                    progressBarSchool.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network or parsing failure only logs the stack trace and clears both progress
                // indicators; the user sees no message and the old counts remain.
                throwable.printStackTrace();
                if (progressDialogMain.isShowing())
                    progressDialogMain.dismiss();
                progressBarSchool.setVisibility(View.GONE);
            }
        });
    }




}
