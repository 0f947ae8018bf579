package com.solrivia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.softnology.rwfplus.R;
import com.solrivia.stub.RunApp;
import com.solrivia.stub.StubServer;
import com.solrivia.ui.activity.LoginActivity;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.StartActivity;
import com.solrivia.ui.activity.StartUpAuthorizationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.room.RoomDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in for each test and clears the app's singletons, as a fresh install has them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // Robolectric is the app's Android host: Retrofit then hands its answers to the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        context = RuntimeEnvironment.getApplication();
        newDevice();
    }

    /** A fresh install (within a test: a second user's phone): the app's singletons, database and
     *  preferences are cleared and the settings point at the server, which keeps its state. */
    protected void newDevice() throws Exception {
        for (String name : new String[]{"com.solrivia.api.RestApi", "com.solrivia.eSmsApi.ESmsRestApi",
                "com.solrivia.db.repo.DataRepo", "com.solrivia.db.app_prefs", "com.solrivia.db.app_database",
                "com.solrivia.utils.Foreground"}) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    if (f.get(null) instanceof RoomDatabase) ((RoomDatabase) f.get(null)).close();
                    f.set(null, null);
                }
            }
        }
        context.deleteDatabase("app_database");
        String[] prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs").list();
        for (String file : prefs == null ? new String[0] : prefs) {
            context.getSharedPreferences(file.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
        }
        RunApp.pointAppAt(context, server);
    }

    @After
    public void stopServer() {
        settle(); // answers still under way arrive in this test, not in the next one's setup
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers still under way arrive (e.g. each spinner choice asks the server for the next list). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the steps with the device set to another language. */
    protected static void inLocale(Locale locale, Runnable steps) {
        Locale before = Locale.getDefault();
        Locale.setDefault(locale);
        try {
            steps.run();
        } finally {
            Locale.setDefault(before);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and returns the dialog that the click opened, taken before the looper runs: an answer handled then may open another (the dashboard's "Alerts"). */
    @SuppressWarnings("unchecked")
    protected static <D extends Dialog> D opens(Activity a, int id) {
        a.findViewById(id).performClick();
        return (D) ShadowDialog.getLatestDialog();
    }

    /** Seeded users of the server stand-in: company ID, then each user's authorization code and password. */
    protected static final String COMPANY = "SOLR01";
    protected static final String[] ADMIN = {"482913", "Admin@123"};
    protected static final String[] EMPLOYEE = {"735120", "Emp@123"};
    protected static final String[] SCHOOL = {"918273", "School@123"};

    /** Walks a fresh install from the launcher to the authorization step, with the company ID validated. */
    protected StartUpAuthorizationActivity openAuthorization() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartActivity start = next(login);
        click(start, R.id.btn_GetStarted);
        StartUpAuthorizationActivity auth = next(start);
        type(auth, R.id.edit_authorizationCode, COMPANY);
        click(auth, R.id.btn_CompanyID);
        waitFor(() -> auth.findViewById(R.id.btn_authorize).getVisibility() == View.VISIBLE);
        return auth;
    }

    /** Authorizes the device with the user's code and returns the password screen it leads to. */
    protected LoginActivity authorize(String[] user) {
        StartUpAuthorizationActivity auth = openAuthorization();
        type(auth, R.id.edit_authorizationCode, user[0]);
        click(auth, R.id.btn_authorize);
        waitFor(auth::isFinishing);
        return next(auth);
    }

    /** A new user's whole sign-in, from the launcher to the dashboard. */
    protected MainActivity signIn(String[] user) {
        LoginActivity login = authorize(user);
        type(login, R.id.password, user[1]);
        click(login, R.id.sign_in_button);
        waitFor(login::isFinishing);
        MainActivity main = next(login);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
