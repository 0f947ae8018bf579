/*
 * Drives the account screens end to end under Robolectric, from the fresh install that AppTestBase
 * prepares before each test. Screens are chained with next(), which builds the activity the
 * previous screen last started and throws an AssertionError if none was started. Each step is
 * checked through toasts, view visibility, the saved User row and app_prefs values. Requests go to
 * the per-test server, so a test that needs a request left unanswered calls server.stop() first.
 */
package com.solrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.softnology.rwfplus.R;
import com.solrivia.db.app_prefs;
import com.solrivia.db.db_models.User;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.ui.activity.LoginActivity;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.StartActivity;
import com.solrivia.ui.activity.StartUpAuthorizationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Open the app, company ID, device authorization, password, change of login ID, log out. */
public class AccountTest extends AppTestBase {
    /**
     * Laid out like the base class users: authorize() types [0] as the authorization code and
     * signIn() types [1] as the password. The server refuses this user's sign-in with a
     * not-authorized toast.
     */
    private static final String[] NOT_ALLOWED = {"246810", "Blocked@123"};
    /**
     * A code the server reports as already registered on another device.
     */
    private static final String[] MOVED = {"112233", "Moved@123"};

    /**
     * Read anew on every call so each assertion sees the latest row; it is null once the login ID
     * has been cleared.
     */
    private User user() {
        return DataRepo.getInstance(context).getUser();
    }

    private app_prefs prefs() {
        return new app_prefs(context);
    }

    /**
     * setup() creates, starts and resumes the activity. On a fresh install it moves on to
     * StartActivity; for a signed-in user it shows the splash instead.
     */
    private static LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Presses the given button of the dialog. */
    private static void answer(AlertDialog d, int button) {
        assertNotNull("no dialog", d);
        d.getButton(button).performClick();
        // Idling runs whatever the button posted, such as the next activity start or a toast,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void freshInstallGoesThroughOnboardingToTheCompanyStep() {
        StartActivity start = next(launch());
        click(start, R.id.btn_GetStarted);
        assertEquals("true", prefs().getWelcomePrefs());
        StartUpAuthorizationActivity auth = next(start);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_CompanyID).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.btn_authorize).getVisibility());
    }

    @Test
    public void companyIdIsValidatedAndTheAnsweredApiUrlStored() {
        // The request still reaches the stand-in; the URL it answers with replaces this spelling.
        context.getSharedPreferences(app_prefs.PREF_NAME, 0).edit()
                .putString("apiurl", server.baseUrl() + "x/../api/").commit();
        openAuthorization();
        assertEquals(server.baseUrl() + "api/", prefs().getApiUrl());
        assertTrue(lastToast().startsWith("Company verified"));
    }

    @Test
    public void emptyOrWrongCompanyIdIsRefused() {
        StartActivity start = next(launch());
        click(start, R.id.btn_GetStarted);
        StartUpAuthorizationActivity auth = next(start);
        click(auth, R.id.btn_CompanyID);
        // An empty field is refused before any request, so the toast is already there; a wrong ID
        // needs waitForToast because its answer arrives on another thread.
        assertEquals("Enter Company ID", lastToast());
        type(auth, R.id.edit_authorizationCode, "NOPE99");
        click(auth, R.id.btn_CompanyID);
        waitForToast("Invalid Company ID");
        // A refused company ID keeps the authorization step hidden.
        assertEquals(View.GONE, auth.findViewById(R.id.btn_authorize).getVisibility());
    }

    @Test
    public void deviceAuthorizationSavesTheUserRow() {
        LoginActivity login = authorize(EMPLOYEE);
        User u = user();
        assertEquals(EMPLOYEE[0], u.getAuthorizationCode());
        // A non-empty token shows the authorization answer was stored with the user row.
        assertFalse(u.requestToken.isEmpty());
        assertEquals(EMPLOYEE[0], prefs().getSESSION_AUTHORIZATIONCODE());
        assertEquals(u.getUserName(), text(login, R.id.txtUsername));
    }

    @Test
    public void wrongCodeIsRefused() {
        StartUpAuthorizationActivity auth = openAuthorization();
        click(auth, R.id.btn_authorize);
        assertEquals("Enter Authorization Code", lastToast());
        type(auth, R.id.edit_authorizationCode, "999999");
        click(auth, R.id.btn_authorize);
        waitForToast("Invalid Authorization Code");
        assertFalse(auth.isFinishing());
        // A refused code saves no user row.
        assertNull(user());
    }

    @Test
    public void codeOnAnotherDeviceOffersAChangeRequest() {
        StartUpAuthorizationActivity auth = openAuthorization();
        type(auth, R.id.edit_authorizationCode, MOVED[0]);
        click(auth, R.id.btn_authorize);
        waitForToast("This authorization code is already registered on another device");
        // The positive button sends the change request; the screen stays open for another code.
        answer((AlertDialog) ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitForToast("Change request has been sent to HR");
        assertFalse(auth.isFinishing());
    }

    @Test
    public void newUserSignsInToTheDashboard() {
        MainActivity main = signIn(EMPLOYEE);
        assertNotNull(main);
        assertFalse(user().getPassword().isEmpty());
        assertTrue(prefs().isUserAllowed());
        assertFalse(prefs().is_esms_available());
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() {
        LoginActivity login = authorize(EMPLOYEE);
        click(login, R.id.sign_in_button);
        assertEquals("Kindly Enter password..", lastToast());
        type(login, R.id.password, "wrong");
        click(login, R.id.sign_in_button);
        waitForToast("Invalid username or password");
        assertFalse(login.isFinishing());
        // With the server stopped, the correct password fails to connect, which gives a different
        // toast from a wrong password.
        server.stop();
        type(login, R.id.password, EMPLOYEE[1]);
        click(login, R.id.sign_in_button);
        waitForToast("Unable to login. Please try again..");
        assertFalse(login.isFinishing());
    }

    @Test
    public void userNotAllowedOnAndroidStays() {
        LoginActivity login = authorize(NOT_ALLOWED);
        type(login, R.id.password, NOT_ALLOWED[1]);
        click(login, R.id.sign_in_button);
        waitForToast("You are not authorize to login..");
        assertFalse(login.isFinishing());
        // The refusal is also stored as the allowed flag, which the sign-in path sets to true for
        // permitted users.
        assertFalse(prefs().isUserAllowed());
    }

    @Test
    public void returningUserIsSignedInFromTheSplash() {
        signIn(EMPLOYEE);
        LoginActivity again = launch();
        assertNotNull(again.findViewById(R.id.swipeRefreshLogin));
        // The splash finishes only after the server answers, so the test waits instead of
        // asserting at once.
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningUserOfflineGoesStraightToTheDashboard() {
        signIn(EMPLOYEE);
        // With no active network the splash skips the request, so the activity is already
        // finishing right after setup.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoginActivity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void schoolModuleIsDetectedOnSignIn() {
        signIn(SCHOOL);
        assertTrue(prefs().is_esms_available());
        // The school ID and name come from the sign-in answer for this user.
        assertEquals(1, prefs().getSchoolId());
        assertEquals("Solrivia Grammar School", prefs().getSchoolName());
    }

    @Test
    public void clearTheLoginIdFromThePasswordScreen() {
        LoginActivity login = authorize(EMPLOYEE);
        // Clearing removes both the user row and the saved session code, so the next screen opens
        // with the authorize button shown.
        answer(opens(login, R.id.txt_ClearAuthCode), DialogInterface.BUTTON_POSITIVE);
        assertNull(user());
        assertEquals("", prefs().getSESSION_AUTHORIZATIONCODE());
        StartUpAuthorizationActivity auth = next(login);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_authorize).getVisibility());
        // A second user's code is then accepted on the same install.
        type(auth, R.id.edit_authorizationCode, ADMIN[0]);
        click(auth, R.id.btn_authorize);
        waitFor(auth::isFinishing);
        assertEquals(ADMIN[0], user().getAuthorizationCode());
    }

    @Test
    public void changeTheLoginIdFromTheSplash() {
        signIn(EMPLOYEE);
        // The splash link is usable only while the splash stays open, so it must get no answer.
        server.stop(); // no answer, so the splash stays
        LoginActivity again = launch();
        answer(opens(again, R.id.txt_UpdateAuthCode), DialogInterface.BUTTON_POSITIVE);
        assertNull(user());
        StartUpAuthorizationActivity auth = next(again);
        // The "exists" extra tells the authorization screen to skip the company step, which is why
        // its authorize button is visible.
        assertEquals("exists", auth.getIntent().getStringExtra("company_Id"));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_authorize).getVisibility());
    }

    @Test
    public void logOutFromTheDrawer() {
        MainActivity main = signIn(EMPLOYEE);
        answer(opens(main, R.id.Lay_signout), DialogInterface.BUTTON_POSITIVE);
        // Logging out keeps the user row but empties its password and the saved username, so the
        // next launch asks for the password again.
        assertEquals("", user().getPassword());
        assertEquals("", prefs().getUsername());
        LoginActivity login = next(main);
        assertNotNull(login.findViewById(R.id.password));
        assertFalse(login.isFinishing());
    }
}
