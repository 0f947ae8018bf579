/*
 * Runs first-time device setup in two steps before handing over to LoginActivity. The same text
 * field first takes a company identifier, which ValidateCompany checks. On success the returned
 * data is saved as the API URL, RestApi is constructed again and the screen switches to numeric
 * authorization-code entry. A launch extra company_Id equal to "exists" starts directly at that
 * second step. The authorize button fetches a Firebase messaging token, then Authorize sends the
 * code, token and device details. Success saves the user record and session preferences; status
 * 808 instead offers to start a change request.
 */
package com.solrivia.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.db.db_models.User;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.CompanyResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.Result;
import com.solrivia.models.SecretKeys;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.Map;

public class StartUpAuthorizationActivity extends AppCompatActivity {


    /**
     * Copied from the authorization response and passed on to saveUser.
     */
    String companyId, employeeID,userName,companyImage,changeUser,value;
    String manufacturer = "xiaomi";
    Button btnauthorize,btn_CompanyID;
    EditText edt_authorizationCode ;
    /**
     * Last text read from the input field; holds the company identifier or the authorization code,
     * depending on the current step.
     */
    String code;
    String apiKey;
    String EmployImage;
    String requestToken;
    String authorizationCode;
    private SecretKeys sk;
    TextInputLayout textInputLayout;
    ImageView infoAboutCompanyId;
    app_prefs prefs;
    /**
     * Replaced by a new dialog on each button press; every callback dismisses whichever dialog is
     * current.
     */
    private ProgressDialog progressDialog;
    TextView textView,lablePrivacyPolicy;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up_authurization);
        btnauthorize = findViewById(R.id.btn_authorize);
        textInputLayout = findViewById(R.id.textInputLayout);
        edt_authorizationCode = findViewById(R.id.edit_authorizationCode);
        btn_CompanyID=findViewById(R.id.btn_CompanyID);
        infoAboutCompanyId = findViewById(R.id.infoAboutCompanyId);
        textView = findViewById(R.id.textView);
        lablePrivacyPolicy = findViewById(R.id.lable_privacy_policy);

        // Firebase is initialized here, before returnMeFCMtoken uses
        // FirebaseMessaging.getInstance.
        FirebaseApp.initializeApp(getApplicationContext());

        Security security = new Security();
        sk = security.GetKeys(getApplicationContext());
        prefs =new app_prefs(this);

        final TextView textView_demo=findViewById(R.id.textView_demo);
        textView_demo.setOnClickListener(view -> {
            // Links in the demo text only respond after this first tap sets the movement method.
            textView_demo.setMovementMethod(LinkMovementMethod.getInstance());

        });

        if (getIntent().getExtras()!=null){
            value = getIntent().getStringExtra("company_Id");
            // Skips the company step by showing the same controls ValidateCompany shows after a
            // success, and hides the privacy label.
            if (value!=null && value.equals("exists")){
                btn_CompanyID.setVisibility(View.GONE);
                btnauthorize.setVisibility(View.VISIBLE);
                textView.setText(R.string.text_enter_authorization );
                edt_authorizationCode.setText("");
                textInputLayout.setHint("Authorization Code");
                infoAboutCompanyId.setVisibility(View.GONE);
                edt_authorizationCode.setHintTextColor(getResources().getColor(R.color.gray));
                edt_authorizationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                lablePrivacyPolicy.setVisibility(View.GONE);

            }
        }


        lablePrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

          // Step one. matches("") is true only for an empty string, so a blank field shows a
          // toast, while spaces alone are still sent. Otherwise a dialog that touches outside
          // cannot close is shown and the identifier is validated.
          btn_CompanyID.setOnClickListener(view ->{
              code = edt_authorizationCode.getText().toString();
              if (code.matches("")) {
                  Toast.makeText(getApplicationContext(), "Enter Company ID",Toast.LENGTH_LONG).show();
              } else {
                  progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
                  progressDialog.setIndeterminate(true);
                  progressDialog.setMessage(getString(R.string.wait));
                  progressDialog.setCanceledOnTouchOutside(false);
                  progressDialog.show();

                  ValidateCompany(code);
              }
          });


        // Step two: the dialog shown here stays up until the token fetch and Authorize report
        // back.
        btnauthorize.setOnClickListener(view -> {

            code = edt_authorizationCode.getText().toString();
            if (code.matches("")) {
                Toast.makeText(getApplicationContext(), "Enter Authorization Code",Toast.LENGTH_LONG).show();
            } else {
                progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                returnMeFCMtoken(code);
            }

        });

        infoAboutCompanyId.setOnClickListener(view ->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dark_Dialog);

            builder.setCancelable(true);
            builder.setTitle("What is Company Id");
            builder.setMessage("it is a unique company id for a company provided by Acme Suite, you can contact your HR for this ID");
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) ->
                    dialog.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

    }

//////*********************************************************FCM Token here******************************//////////////

    public String returnMeFCMtoken(String code) {
            // A one-element array lets the lambda store the token. The method returns without
            // waiting for the listener, so the authorize flow continues from inside the listener
            // and the click handler ignores the returned value.
            final String[] fcmTokenID = {""};

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        // Authorize is called only once the token task has completed.
                        if (task.isComplete()){
                            fcmTokenID[0] = task.getResult();

                            Authorize(code,fcmTokenID[0]);
                        }
                    });

    return fcmTokenID[0];

    }


    ///****************************************Company Validation****************************************////////////
    private void ValidateCompany(String CompanyIdentity) {
        EmployDetails employDetails = new EmployDetails();
        employDetails.setCompanyIdentity(CompanyIdentity);
        // The company identifier is the only field set in the request body.
        RestApi.getInstance(StartUpAuthorizationActivity.this).ValidateCompany(this, employDetails, new OnResponseListener<CompanyResult>() {
            @Override
            public void onResponse(CompanyResult Details) {
                if (Details.getStatus().equals("success")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    btn_CompanyID.setVisibility(View.GONE);
                    btnauthorize.setVisibility(View.VISIBLE);
                    infoAboutCompanyId.setVisibility(View.GONE);
                    textView.setText(R.string.text_enter_authorization );
                    edt_authorizationCode.setText("");
                    textInputLayout.setHint("Authorization Code");
                    edt_authorizationCode.setHintTextColor(getResources().getColor(R.color.gray));
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                    String data=Details.getData();
                    // The response data is stored as the API URL in preferences, and a new RestApi
                    // is constructed right after it is saved.
                    prefs.setApiUrl(data);
                    new RestApi(StartUpAuthorizationActivity.this);
                    edt_authorizationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    lablePrivacyPolicy.setVisibility(View.GONE);
                } else {
                    // On a non-success status the screen stays on the company step, so the user
                    // can correct the identifier and retry.
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures only log and close the dialog; no message is shown to the user.
                throwable.printStackTrace();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }
///************************************Authrorization of mobile User according to Access code*********************************************//////
    private void Authorize(final String AuthorizationCode, String TokenID) {
        // Whatever address commonUtils returns is sent as the device ID.
        String MacAddress = commonUtils.getAnyMacAddress();

        EmployDetails employDetails = new EmployDetails();
        employDetails.setDeviceID(MacAddress);
        employDetails.setauthorizationCode(AuthorizationCode);
        // The same Firebase token is sent both as tokenID and as fcmID.
        employDetails.settokenID(TokenID);
        employDetails.setFcmID(TokenID);
        employDetails.setDeviceType("Android");

        RestApi.getInstance(this).Authorize(this, employDetails, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {
                // LoginActivity opens on any success status, even when data is null, in which case
                // nothing is saved to the database or preferences.
                if (Details.getStatus().equals("success")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (Details.getData() != null) {
                        EmployDetails details = Details.getData();

                        companyId = details.getCompanyID();
                        employeeID = details.getEmployeeID();
                        userName = details.getUserName();
                        companyImage=details.getCompanyImage();
                        changeUser=details.getChangeUser();
                        apiKey=details.getAPIKey();
                        EmployImage=details.getEmployImage();
                        requestToken=details.getRequestToken();
                        Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                        // The user record is written first; then the authorization code, request
                        // token and user name are also stored in preferences.
                        saveUser(companyId,employeeID,userName,companyImage,AuthorizationCode,changeUser,apiKey,EmployImage,requestToken);

                        prefs.setSESSION_AUTHORIZATIONCODE(AuthorizationCode);
                        prefs.setRequestToken(details.getRequestToken());
                        prefs.setUserName(details.getUserName());

                    }
                    startActivity(new Intent(StartUpAuthorizationActivity.this, LoginActivity.class));
                    finish();
                } else {
                     // Status 808 opens a confirmation dialog, and OK sends a change request for
                     // the same code. The toast and the dismissal below run right after the dialog
                     // is shown. As a result, the Cancel handler finds the progress dialog already
                     // closed.
                     if (Details.getStatusCode()==808){
                         AlertDialog.Builder builder = new AlertDialog.Builder(StartUpAuthorizationActivity.this, R.style.AppTheme_Dark_Dialog);
                         builder.setCancelable(true);
                         builder.setTitle("Change Request");
                         builder.setMessage("Are you sure you want initiate change request");
                         builder.setPositiveButton("OK",
                                 (dialog, which) -> {
                                     changeRequest(AuthorizationCode);
                                 });

                         builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                             if (progressDialog.isShowing()) {
                                 progressDialog.dismiss();
                             }
                         });
                         dialog = builder.create();
                         dialog.show();
                     }
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the authorization code as a query value with an empty EmployDetails body. The user
     * stays on this screen whatever the result is.
     */
    private void changeRequest(String authorizationCode) {
        Security security = new Security();
        sk = security.GetKeys(getApplicationContext());

        Map<String, String> query = new HashMap<>();
        query.put("authorizationCode", authorizationCode);

        EmployDetails employDetails = new EmployDetails();
        RestApi.getInstance(this).ChangeRequest(this, query, employDetails, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {
                // Only success dismisses the progress dialog here; on the 808 path it was already
                // closed before OK could be pressed.
                if (Details.getStatus().equals("success")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Keeps one local user. If none exists, the full record is inserted; otherwise updateRequestID
     * updates only the authorization code and request token. A full record is then written with
     * updateUser in both cases. So a first setup gets an insert followed by an update with the
     * same values.
     */
    private void saveUser(String companyId, String employeeID, String userName, String companyImage, String authorizationCode, String changeUser, String apiKey, String EmployImage, String requestToken) {

        User user = null;
        if (DataRepo.getInstance(getApplicationContext()).getUser()==null) {
            user = new User();
            user.setCompanyId(companyId);
            user.setEmployeeID(employeeID);
            user.setUserName(userName);
            user.setCompanyImage(companyImage);
            user.setAuthorizationCode(authorizationCode);
            user.setChangeUser(changeUser);
            user.setApiKey(apiKey);
            user.setEmployImage(EmployImage);
            user.setRequestToken(requestToken);
            DataRepo.getInstance(getApplicationContext()).insertUser(user);
        }else {
            DataRepo.getInstance(getApplicationContext()).updateRequestID(authorizationCode,requestToken);
        }

        user = new User();
        user.setCompanyId(companyId);
        user.setEmployeeID(employeeID);
        user.setUserName(userName);
        user.setCompanyImage(companyImage);
        user.setAuthorizationCode(authorizationCode);
        user.setChangeUser(changeUser);
        user.setApiKey(apiKey);
        user.setEmployImage(EmployImage);
        user.setRequestToken(requestToken);
        DataRepo.getInstance(getApplicationContext()).updateUser(user);

    }

}
