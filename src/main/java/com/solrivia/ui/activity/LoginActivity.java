/*
 * Decides at launch whether a saved employee can be signed in again or must type a password, and
 * sends the sign-in request. onCreate reads the stored User and picks a layout: the pulsing splash
 * screen when a saved password exists, or the login form otherwise. Both paths then reach
 * loginSteps or initialLoginCall. loginSteps uses preference values to open the start,
 * authorization or main screen, or calls loginEmploy with the saved password. A successful login
 * writes the user to the local database and preferences, and may call GetSchoolByCompanyId before
 * MainActivity opens. Several dialogs wipe the session keys and the stored user, then send the
 * user back to authorization.
 */
package com.solrivia.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.db.db_models.User;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.ModulesModel;
import com.solrivia.models.Result;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.eSmsModels.Result_ESms_Model;
import com.solrivia.models.loginDetails;
import com.solrivia.utils.AppUtils;
import com.solrivia.utils.NoConnectivityException;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends AppCompatActivity {
    TextView txtUsername, txtUpdateAuthCode;
    Button sign_in_button;
    EditText password;
    TextView txt_ClearAuthCode;
    /**
     * Preference wrapper created in onCreate. loginSteps reads the authorization code, welcome
     * value and username from it, and the change-login dialogs write to it.
     */
    app_prefs pf;
    private TextView textViewGetHelp;
    private String versionName;
    private TextView textViewVersionName;
    private TextView textViewWarningLogin;
    private SecretKeys sk;
    /**
     * Created in onCreate before any layout branch. The sign-in button shows it, and every
     * loginEmploy callback branch dismisses it if it is showing.
     */
    private ProgressDialog progressDialog;
    private TextView textViewWarning;

    /**
     * Bound only in the splash branch of onCreate. loginSteps toggles it on the path that signs in
     * with a saved password.
     */
    private LinearLayout noInternetConnection;
    /**
     * Bound only in the splash branch, so it is null while the login form is shown. This is why
     * the login callbacks test it before stopping the spinner.
     */
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The stored user as read once in onCreate. saveUserPersonalDetail_db uses this snapshot, not
     * a fresh database read, to choose between insert and update.
     */
    private User dbUser;
    AlertDialog dialog;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // The splash layout is set first while the stored user is read. Each branch below sets
            // its own content view again.
            setContentView(R.layout.splash_screen);
        dbUser = DataRepo.getInstance(getApplicationContext()).getUser();
        pf = new app_prefs(LoginActivity.this);
        mContext = this;
        versionName = "Version 2.3.3";
        // Built once here, so the sign-in button and loginEmploy share a single dialog instance.
        progressDialog = commonUtils.progressDialogUtil(LoginActivity.this, getString(R.string.alert), getString(R.string.wait), false, true);

        // With no saved user the form is shown, but loginSteps still runs. It may redirect to the
        // start or authorization screen before any password is typed.
        if (dbUser == null) {
            setContentView(R.layout.activity_login);
            textViewVersionName = (TextView) findViewById(R.id.textView_VersionName);
            textViewVersionName.setText(versionName);
            textViewWarningLogin = (TextView) findViewById(R.id.textView_WarningLogin);
            txtUsername = (TextView) findViewById(R.id.txtUsername);
            password = (EditText) findViewById(R.id.password);
            txt_ClearAuthCode = (TextView) findViewById(R.id.txt_ClearAuthCode);
            textViewGetHelp = (TextView) findViewById(R.id.textView_GetHelp);
            textViewGetHelp.setMovementMethod(LinkMovementMethod.getInstance());
            loginSteps();
        } else if (!commonUtils.isNullOrEmpty(DataRepo.getInstance(getApplicationContext()).getUser().getPassword())) {
            setContentView(R.layout.splash_screen);
            ImageView imageViewLoader = (ImageView) findViewById(R.id.imageViewLOGO);
            textViewWarning = (TextView) findViewById(R.id.textView_Warning);
            txtUpdateAuthCode = (TextView) findViewById(R.id.txt_UpdateAuthCode);
            noInternetConnection = (LinearLayout) findViewById(R.id.noInternetConnection);
            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLogin);
            swipeRefresh.setColorSchemeColors(Color.BLUE, Color.BLACK, Color.BLUE);
            swipeRefresh.setDistanceToTriggerSync(50);
            swipeRefresh.setSize(-1);
            imageViewLoader.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));

            loginSteps();
            // Each pull re-runs all of the routing in loginSteps, so a retry can also end on the
            // offline path or a redirect.
            swipeRefresh.setOnRefreshListener(this::loginSteps);
            // Lets the user drop the saved identity. After confirmation, clearUserInfo removes the
            // session keys and the stored user, and the authorization screen opens with company_Id
            // set to exists.
            txtUpdateAuthCode.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                        R.style.AppTheme_Dark_Dialog);
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure?");
                builder.setPositiveButton("Confirm",
                        (dialogInterface, i) -> {
                            clearUserInfo();
                            Intent intent = new Intent(this, StartUpAuthorizationActivity.class);
                            intent.putExtra("company_Id", "exists");
                            startActivity(intent);
                            finish();
                        });
                builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
                            // Do nothing
                        });
                dialog = builder.create();
                dialog.show();
            });


        } else {
            // A saved user without a password needs manual entry. The form is wired directly,
            // skipping the redirect checks in loginSteps.
            setContentView(R.layout.activity_login);
            textViewVersionName = (TextView) findViewById(R.id.textView_VersionName);
            textViewGetHelp = (TextView) findViewById(R.id.textView_GetHelp);
            textViewGetHelp.setMovementMethod(LinkMovementMethod.getInstance());
            textViewVersionName.setText(versionName);
            initialLoginCall();
        }
    }




    /**
     * Picks the next screen from stored state, testing in order. With no authorization code, a
     * false first-launch flag and no welcome value, StartActivity opens. A welcome value without
     * an authorization code opens authorization. A saved username leads to sign-in, and anything
     * else shows the form. An empty string counts as unset.
     */
    public void loginSteps() {
        // Example: authorization code "", first-launch flag false and welcome value "" open
        // StartActivity. The same values with the flag true fail both redirect tests and fall
        // through to the username check.
        if ("".equals(pf.getSESSION_AUTHORIZATIONCODE()) && !IsFirstTime() && "".equals(pf.getWelcomePrefs())) {
            Intent i = new Intent(LoginActivity.this, StartActivity.class);
            startActivity(i);
            finish();
        }
        else if (!"".equals(pf.getWelcomePrefs()) && "".equals(pf.getSESSION_AUTHORIZATIONCODE())) {
            Intent i = new Intent(LoginActivity.this, StartUpAuthorizationActivity.class);
            i.putExtra("company_Id", "exists");
            startActivity(i);
            finish();
        }else if (!"".equals(pf.getUsername())) {

            // The database is read again here instead of using dbUser, so a user saved since
            // onCreate is seen.
            if (DataRepo.getInstance(getApplicationContext()).getUser() == null) {
                initialLoginCall();
            } else {
                String password = DataRepo.getInstance(getApplicationContext()).getUser().getPassword();
                if (commonUtils.isNullOrEmpty(password)) {
                    initialLoginCall();
                } else if (commonUtils.isNetworkAvailable(mContext)) {
                    noInternetConnection.setVisibility(View.GONE);
                    loginEmploy(password);
                    noInternetConnection.setVisibility(View.GONE);
                } else {
                    // Offline, the last server answer decides. A user marked allowed by an earlier
                    // loginEmploy opens MainActivity with no check. Otherwise the no-connection
                    // panel, the warning text and a toast are shown.
                    if (app_prefs.getInstance(getApplicationContext()).isUserAllowed()) {
                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        noInternetConnection.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                        textViewWarning.setText(getString(R.string.warningtext));
                        Toast.makeText(getBaseContext(), "You are not authorize to login..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // With no saved username, switch to the form layout and wire it.
            setContentView(R.layout.activity_login);
            textViewVersionName = (TextView) findViewById(R.id.textView_VersionName);
            textViewVersionName.setText(versionName);
            initialLoginCall();
        }
    }
    /**
     * Binds the form views of the current content view and wires its two actions. It must run
     * after a layout with these views (activity_login) has been set.
     */
    public void initialLoginCall(){
        txtUsername = (TextView) findViewById(R.id.txtUsername);
        password = (EditText) findViewById(R.id.password);
        txt_ClearAuthCode = (TextView) findViewById(R.id.txt_ClearAuthCode);
        textViewGetHelp = (TextView) findViewById(R.id.textView_GetHelp);
        textViewGetHelp.setMovementMethod(LinkMovementMethod.getInstance());
        Security s = new Security();
        // The username comes from the Security keys when they exist, and the preference username
        // is then overwritten to match. Otherwise the saved preference value is shown.
        sk = s.GetKeys(getApplicationContext());
        if (sk == null) {
            txtUsername.setText(pf.getUsername());
        } else {
            pf.setUserName(sk.getUserName());
            txtUsername.setText(sk.getUserName());
        }
        sign_in_button = (Button) findViewById(R.id.sign_in_button);
        sign_in_button.setOnClickListener(view -> {

            // An empty field only shows a toast. The request is sent only with a non-empty
            // password.
            if (TextUtils.isEmpty(password.getText().toString())) {
                Toast.makeText(getApplicationContext(), "Kindly Enter password..", Toast.LENGTH_LONG).show();
            } else {
                progressDialog.show();
                loginEmploy(password.getText().toString());
            }
        });

        // Changing the login ID sets the session authorization code and username to empty and
        // clears the school, admin and rdid keys. It then deletes the stored user and opens
        // authorization with company_Id set to exists.
        txt_ClearAuthCode.setOnClickListener(view -> {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(mContext,
                            R.style.AppTheme_Dark_Dialog);
            builder.setCancelable(true);
            builder.setTitle("Confirm");
            builder.setMessage("Are you sure to change this login ID?");
            builder.setPositiveButton("Confirm",
                    (dialogInterface, i) -> {
                        pf.setSESSION_AUTHORIZATIONCODE("");
                        pf.setUserName("");
                        pf.clearKey("session_authorizationcode");
                        pf.clearKey("is_esms_available");
                        pf.clearKey("school_id");
                        pf.clearKey("school_name");
                        pf.clearKey("school_date_created");
                        pf.clearKey("is_admin");
                        pf.clearKey("rdid");
                        DataRepo.getInstance(getApplicationContext()).DeleteUser();
                        Intent loginActivity = new Intent(LoginActivity.this, StartUpAuthorizationActivity.class);
                        loginActivity.putExtra("company_Id", "exists");
                        startActivity(loginActivity);
                        finish();
                    });
            builder.setNegativeButton(android.R.string.cancel,
                    (dialogInterface, i) -> {
                        // Do nothing
                    });
            dialog = builder.create();
            dialog.show();
        });
    }

    /**
     * Wraps the first-launch flag, which loginEmploy sets to true after an allowed login.
     */
    private boolean IsFirstTime() {


        return pf.isFirstTimeLaunch();
    }

    /**
     * Sends the preference username and request token with the given password. The reply decides
     * whether the employee is allowed, what gets saved and which screen follows.
     */
    private void loginEmploy(String password) {

        Security s = new Security();
        // Refreshes sk from Security, but the request below takes its token and username from
        // preferences, not from sk.
        sk = s.GetKeys(getApplicationContext());

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("requestToken", pf.getRequestToken());

        loginDetails loginModel = new loginDetails();
        loginModel.setUsername(pf.getUsername());
        loginModel.setPassword(password);
        RestApi.getInstance(this).LoginUser(this, dataMap, loginModel, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {
                // Only the splash layout has a refresh spinner, so the null check covers calls
                // made from the login form.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                // Only a status of exactly success counts. Any other status goes to the refusal
                // branch below.
                if (Details.getStatus().equals("success")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // A success with null data dismisses the dialog but changes no state and opens
                    // no screen.
                    if (Details.getData() != null) {
                        // isAndroidAllowed is compared as the text true, so any other value, such
                        // as TRUE or false, takes the refusal branch.
                        if (Details.getData().getIsAndroidAllowed().equals("true")) {
                            app_prefs.getInstance(getApplicationContext()).setUserAllowed(true);
                            app_prefs.getInstance(getApplicationContext()).setUserName(Details.getData().getUserName());
                            // Setting the first-launch flag to true keeps later runs of loginSteps
                            // out of its StartActivity branch.
                            app_prefs.getInstance(getApplicationContext()).setFirstTimeLaunch(true);
                            // The user is written before any navigation, so the next launch finds
                            // it in the database.
                            saveUserPersonalDetail_db(Details.getData());
                            String value = "";
                            // Example: modules [A, School Management System] set value at index 1
                            // and start one school request, so the direct MainActivity start below
                            // is skipped. With no matching name, value stays empty and
                            // MainActivity opens here.
                            List<ModulesModel> mods = Details.getData().getModules();
                            if (mods != null) {
                                for (int i = 0; i < mods.size(); i++) {
                                    if (mods.get(i).getModulesName().equals("School Management System")) {
                                        value = mods.get(i).getModulesName();
                                        // Runs once for each matching entry. Navigation then
                                        // depends on that request succeeding.
                                        GetSchoolByCompanyId(Details.getData().getCompanyID());

                                    }
                                }
                                if (AppUtils.isNullOrEmpty(value)) {
                                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(i);
                                    finish();
                                }
                            }else{
                                // A missing module list goes straight to the main screen.
                                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Saving the refusal means a later offline launch in loginSteps will
                            // not open MainActivity.
                            app_prefs.getInstance(getApplicationContext()).setUserAllowed(false);
                            // The warning views exist only in the splash layout. They are found
                            // through the refresh container and skipped when the form is showing.
                            View view = getWindow().getDecorView().findViewById(R.id.swipeRefreshLogin);
                            if (view != null) {
                                TextView _txtMessage = (TextView) view.findViewById(R.id.textView_Warning);
                                TextView _txtAuth = (TextView) view.findViewById(R.id.txt_UpdateAuthCode);
                                _txtMessage.setText(getString(R.string.warningtext));
                                _txtAuth.setText(R.string.authText);
                            }
                            Toast.makeText(getBaseContext(), "You are not authorize to login..", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The server message is shown as is. The exact text Employee Not
                    // Authenticated. also switches the splash views to the re-authorization text.
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                    if (Details.getMessage().equals("Employee Not Authenticated.")) {
                        View view = getWindow().getDecorView().findViewById(R.id.swipeRefreshLogin);
                        // the splash views are absent while the login form is shown
                        if (view != null) {
                            TextView _txtMessage = (TextView) view.findViewById(R.id.textView_Warning);
                            TextView _txtAuth = (TextView) view.findViewById(R.id.txt_UpdateAuthCode);
                            _txtMessage.setText(getString(R.string.warningtext));
                            _txtAuth.setText(R.string.authText);
                        }

                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Any non-success status revokes offline access for later launches.
                    app_prefs.getInstance(getApplicationContext()).setUserAllowed(false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                // A NoConnectivityException gets no toast here. Other errors show a generic retry
                // message.
                if (!(t instanceof NoConnectivityException)) {
                    Toast.makeText(getBaseContext(), "Unable to login. Please try again..", Toast.LENGTH_SHORT).show();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Copies the server's employee fields into a database User, taking the authorization code from
     * preferences, not the response. Insert or update is chosen from dbUser as read in onCreate.
     * The update path calls updateUserType with the type and authorization code before writing the
     * whole row.
     */
    private void saveUserPersonalDetail_db(EmployDetails d) {
        User userDetail = new com.solrivia.db.db_models.User();
        userDetail.setCompanyId(d.getCompanyID());
        userDetail.setId(d.getID());
        userDetail.setEmployeeID(d.getEmployeeID());
        userDetail.setUserName(d.getUserName());
        userDetail.setPassword(d.getPassword());
        userDetail.setRoleID(d.getRoleID());
        userDetail.setUserInfoID(d.getUserInfoID());
        userDetail.setName(d.getName());
        userDetail.setRole(d.getRole());
        userDetail.setUserTypeID(d.getUserTypeID());
        userDetail.setStartTime(d.getStartTime());
        userDetail.setIsHR(d.getIsHR());
        userDetail.setJobTitle(d.getJobTitle());
        userDetail.setEmployeeIDPerRole(d.getEmployeeIDPerRole());
        userDetail.setUserIDPerRole(d.getUserIDPerRole());
        userDetail.setLocationID(d.getLocationID());
        userDetail.setSeriesID(d.getSeriesID());
        userDetail.setIsAndroidAllowed(d.getIsAndroidAllowed());
        userDetail.setIsActive(d.getIsActive());
        userDetail.setImageUrl(d.getImage());
        userDetail.setWorkingHours(d.getWorkingHours());
        userDetail.setCompanyAutoEmail(d.getCompanyAutoEmail());
        userDetail.setApiKey(d.getAPIKey());
        userDetail.setCompanyEmail(d.getCompanyEmail());
        userDetail.setAuthorizationCode(app_prefs.getInstance(getApplicationContext()).getSESSION_AUTHORIZATIONCODE());
        userDetail.setUserType(d.getUserType());
        if (dbUser == null) {
            DataRepo.getInstance(getApplicationContext()).insertUser(userDetail);
        } else {
            DataRepo.getInstance(getApplicationContext()).updateUserType(d.getUserType(),
                    app_prefs.getInstance(getApplicationContext()).getSESSION_AUTHORIZATIONCODE());
            DataRepo.getInstance(getApplicationContext()).updateUser(userDetail);
        }
    }

    /**
     * Loads the company's school. On success with data, it stores the set_Esms_available flag and
     * the school id, name and creation date in preferences, then opens MainActivity. Any other
     * outcome only shows a toast and leaves the login screen up, even though the sign-in itself
     * succeeded.
     */
    private void GetSchoolByCompanyId(String companyId) {

        ESmsRestApi.getInstance(this).GetSchoolByCompanyID(this, companyId, new OnResponseListener<Result_ESms_Model>() {
            @Override
            public void onResponse(Result_ESms_Model Details) {
                if (Details.getStatus().equals("success")) {

                    if (Details.getData() != null) {
                        app_prefs.getInstance(getApplicationContext()).set_Esms_available(true);
                        app_prefs.getInstance(getApplicationContext()).setSchoolId(Details.getData().getId());
                        app_prefs.getInstance(getApplicationContext()).setSchoolName(Details.getData().getName());
                        app_prefs.getInstance(getApplicationContext()).setSchoolDateCreated(Details.getData().dateCreated);
                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), Details.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                if (!(t instanceof NoConnectivityException)) {
                    Toast.makeText(getApplicationContext(), "Unable to load school details. Please try again..", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Like loginEmploy, but it takes the request token and username from the Security keys, so sk
     * must not be null. It writes to textViewWarning and txtUpdateAuthCode, which are bound only
     * in the splash branch of onCreate.
     */
    private void isAllowed(String password) {

        Security s = new Security();
        sk = s.GetKeys(getApplicationContext());

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("requestToken", sk.getRequestToken());

        loginDetails loginModel = new loginDetails();
        loginModel.setUsername(sk.getUserName());
        loginModel.setPassword(password);

        RestApi.getInstance(this).LoginUser(this, dataMap, loginModel, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {
                if (Details.getStatus().equals("success")) {
                    if (Details.getData() != null) {
                            EmployDetails empDetails = Details.getData();
                            // When allowed, it opens MainActivity without saving the user, unlike
                            // loginEmploy.
                            if (empDetails.getIsAndroidAllowed().equals("true")) {
                                app_prefs.getInstance(getApplicationContext()).setUserAllowed(true);
                                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                app_prefs.getInstance(getApplicationContext()).setUserAllowed(false);
                                textViewWarning.setText(getString(R.string.warningtext));
                                Toast.makeText(getBaseContext(), "You are not authorize to login..", Toast.LENGTH_SHORT).show();
                            }

                        }
                } else {
                    app_prefs.getInstance(getApplicationContext()).setUserAllowed(false);
                    Toast.makeText(getBaseContext(), Details.getMessage(), Toast.LENGTH_SHORT).show();
                    // A refused login relabels the update link and replaces its onCreate listener
                    // with one that clears preferences and the stored user. Unlike the other clear
                    // paths, it keeps rdid and opens authorization without the company_Id extra.
                    txtUpdateAuthCode.setText(R.string.authText);
                    txtUpdateAuthCode.setOnClickListener(view -> {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(mContext,
                                        R.style.AppTheme_Dark_Dialog);
                        builder.setCancelable(true);
                        builder.setTitle("Confirm");
                        builder.setMessage("Are you sure?");
                        builder.setPositiveButton("Confirm",
                                (dialogInterface, i) -> {
                                    pf.setSESSION_AUTHORIZATIONCODE("");
                                    pf.setUserName("");
                                    pf.clearKey("session_authorizationcode");
                                    pf.clearKey("is_esms_available");
                                    pf.clearKey("school_id");
                                    pf.clearKey("school_name");
                                    pf.clearKey("school_date_created");
                                    pf.clearKey("is_admin");
                                    DataRepo.getInstance(getApplicationContext()).DeleteUser();
                                    startActivity(new Intent(LoginActivity.this,
                                            com.solrivia.ui.activity.StartUpAuthorizationActivity.class));
                                    finish();
                                });
                        builder.setNegativeButton(android.R.string.cancel,
                                (dialogInterface, i) -> {
                                    // Do nothing
                                });
                        dialog = builder.create();
                        dialog.show();

                    });
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures are only logged, with no toast and no change to the views.
                t.printStackTrace();
            }
        });
    }


    /**
     * Removes the session authorization code, the user_name key, the school and admin keys and the
     * stored user. Unlike the change-login-ID dialog, it leaves rdid in place.
     */
    private void clearUserInfo() {
        pf.clearKey("session_authorizationcode");
        pf.clearKey("user_name");
        pf.clearKey("is_esms_available");
        pf.clearKey("school_id");
        pf.clearKey("school_name");
        pf.clearKey("school_date_created");
        pf.clearKey("is_admin");
        DataRepo.getInstance(getApplicationContext()).DeleteUser();
    }
}
