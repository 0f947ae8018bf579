/*
 * Shows one employee's profile. onCreate binds every view, reads the keys, takes the employee id
 * from the intent extra "EmployeeID" or else the signed-in id, and requests the profile. A
 * successful response fills the text views, loads the photo with Glide, shows the check-in and
 * break icons when they apply and builds the emergency contact list; a failure changes nothing on
 * screen.
 */
package com.solrivia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeEmergencyContactList;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.UserProfileModel;
import com.solrivia.models.userProfileResponseGetterModel;
import com.solrivia.ui.adapter.EmergencyContactListAdapter;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserProfile extends AppCompatActivity {

    private RecyclerView recEmergencyContactList;
    /**
     * Set from each successful profile response and handed to the contact adapter.
     */
    private List<EmployeeEmergencyContactList> employeeEmergencyContactLists;
    private SecretKeys sk;
    private TextView textViewTitleName;
    private TextView textViewTitleDesignation;
    private TextView textViewMainEmail;
    private ImageView profile_photo;
    private TextView textViewName;
    private TextView textViewGender;
    private TextView textViewDOB;
    private TextView textViewCNIC;
    private TextView textViewBloodGroup;
    private TextView textViewMaritalStatus;
    private TextView textViewEmailAddress;
    private TextView textViewCellPhone;
    private TextView textViewLandLineNumb;
    private TextView textViewFullAddress;
    private TextView textViewEmployeeId;
    private TextView textViewDepartment;
    private TextView textViewJobTitle;
    private TextView textViewImmediateBoss;
    private TextView textViewJobType;
    private TextView textViewShift;
    private TextView textViewHireDate;
    private TextView textView_CurrentStatus;
    private ImageView checkInIcon;
    private ImageView breakInIcon;

    /**
     * Holds this activity itself, set in onCreate; keys, RestApi and Glide all use it.
     */
    private Context con;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        textViewTitleName = findViewById(R.id.textView_TitleName);
        textViewTitleDesignation = findViewById(R.id.textView_TitleDesignation);

        textViewMainEmail = findViewById(R.id.textView_MainEmail);
        textViewName = findViewById(R.id.textView_Name);
        textViewGender = findViewById(R.id.textView_Gender);
        textViewDOB = findViewById(R.id.textView_DOB);
        textViewCNIC = findViewById(R.id.textView_CNIC);
        textViewBloodGroup = findViewById(R.id.textView_BloodGroup);
        textViewMaritalStatus = findViewById(R.id.textView_MaritalStatus);
        textViewEmailAddress = findViewById(R.id.textView_EmailAddress);
        textViewCellPhone = findViewById(R.id.textView_CellPhone);
        textViewLandLineNumb = findViewById(R.id.textViewLandLineNumb);
        textViewFullAddress = findViewById(R.id.textView_FullAddress);
        textViewEmployeeId = findViewById(R.id.textView_EmployeeId);
        textViewDepartment = findViewById(R.id.textView_Department);
        textViewJobTitle = findViewById(R.id.textView_JobTitle);
        textViewImmediateBoss = findViewById(R.id.textView_ImmediateBoss);
        textViewJobType = findViewById(R.id.textView_JobType);
        textViewShift = findViewById(R.id.textView_Shift);
        textViewHireDate = findViewById(R.id.textView_HireDate);
        textView_CurrentStatus = findViewById(R.id.textView_CurrentStatus);

        recEmergencyContactList = findViewById(R.id.rec_emergency_contact_list);
        checkInIcon = findViewById(R.id.checkIn);
        breakInIcon = findViewById(R.id.breakIn);

        profile_photo = findViewById(R.id.profile_photo);
        con = this;

        sk = new Security().GetKeys(con);
        Bundle bundle = getIntent().getExtras();
        // With extras present, the id comes from "EmployeeID" even if that key is absent, in which
        // case getString yields null and null is requested.
        if (bundle != null) {
            getProfileInformation(bundle.getString("EmployeeID"));
        } else {
            getProfileInformation(sk.getEmployeeID());
        }


    }

    /**
     * Requests the profile for the given id and writes every returned field into its view; a
     * status other than success or missing data leaves the screen as laid out.
     */
    private void getProfileInformation(String employeeid) {
        Map<String, String> map = new HashMap<>();
        map.put("apiKey", sk.getApikey());
        map.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails details = new EmployDetails();
        details.setEmployeeID(employeeid);
        RestApi.getInstance(con).Profile(con, map, details, new OnResponseListener<userProfileResponseGetterModel>() {
            @Override
            public void onResponse(userProfileResponseGetterModel result) {
                // Glide refuses to load for a screen the user has already left.
                if (isDestroyed()) return;
                if (result.getStatus().equals("success")) {

                    final UserProfileModel data = result.getData();

                    if (data != null) {

                        String name = data.getName();
                        textViewName.setText(name);
                        textViewTitleName.setText(name);
                        String gender = data.getGender();
                        textViewGender.setText(gender);
                        String birthDate = data.getBirthDate();
                        textViewDOB.setText(birthDate);

                        String cNIC = data.getCNIC();
                        textViewCNIC.setText(cNIC);

                        textViewBloodGroup.setText(data.getBloodGroup());

                        // true shows "Married", false shows "Single".
                        if (data.getMaritalStatus()) {
                            textViewMaritalStatus.setText("Married");
                        } else {
                            textViewMaritalStatus.setText("Single");

                        }

                        // The launcher icon shows while the photo loads and stays if loading
                        // fails.
                        RequestOptions requestOptions = new RequestOptions().centerCrop()
                                .placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round);
                        String photo = data.getProfileImage();
                        // Every "~" is removed from the returned path before it is appended to the
                        // fixed host prefix, so "~/img/a.jpg" becomes "/img/a.jpg".
                        String url = "https://files.example" + photo.replace("~", "");
                        Glide.with(con)
                                .load(url)
                                .apply(requestOptions)
                                .into(profile_photo);

                        textViewEmailAddress.setText(data.getEmailAddress());
                        textViewMainEmail.setText(data.getEmailAddress());
                        textViewCellPhone.setText(data.getCellPhone());
                        textViewLandLineNumb.setText(data.getHomePhone());
                        textViewFullAddress.setText(data.getFullAddress());
                        textViewEmployeeId.setText(data.getSeriesID());
                        textViewDepartment.setText(data.getDepartment());
                        textViewJobTitle.setText(data.getJobTitle());
                        textViewTitleDesignation.setText(data.getJobTitle());
                        textViewImmediateBoss.setText(data.getImmediateBoss());
                        textViewJobType.setText(data.getJobType());
                        textViewShift.setText(data.getShift());
                        textViewHireDate.setText(data.getHireDate());
                        textView_CurrentStatus.setText(data.getCurrentStatus());

                        // The break icon is only considered when checked in; neither icon is
                        // hidden here, so when a flag is false the icon keeps the visibility set
                        // in the layout.
                        if (data.isCheckedIn()) {
                            checkInIcon.setVisibility(View.VISIBLE);

                            if (data.isBreakedIn()) {
                                breakInIcon.setVisibility(View.VISIBLE);
                            }
                        }

                        employeeEmergencyContactLists = data.getEmployeeEmergencyContactLists();

                        setupEmergencyContactListRecycleView(employeeEmergencyContactLists);
                    }
                }
            }

            // Failures are ignored, so the views keep whatever they showed before.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Sets a vertical layout and a new adapter over the given contacts; a divider decoration is
     * added on each call, and it is called once per successful response.
     */
    private void setupEmergencyContactListRecycleView(List<EmployeeEmergencyContactList> contactList) {


        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recEmergencyContactList.addItemDecoration(decoration);
        EmergencyContactListAdapter contactAdapter = new EmergencyContactListAdapter(contactList, getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recEmergencyContactList.setLayoutManager(linearLayoutManager);
        recEmergencyContactList.setAdapter(contactAdapter);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
