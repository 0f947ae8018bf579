package com.solrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.softnology.rwfplus.R;
import com.solrivia.db.app_prefs;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.services.Worker.ForeverWorker;
import com.solrivia.services.app.UpdateOnlineDeviceLogService;
import com.solrivia.ui.activity.CurrentLocationCheckIn;
import com.solrivia.ui.activity.LoginActivity;
import com.solrivia.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The dashboard, attendance marks online and offline, the check-point device, ForeverWorker, the device log. */
public class DashboardTest extends AppTestBase {

    /** Location allowed and on, on the check point's Wi-Fi; WorkManager set up as its startup provider would, running work at once. */
    @Before
    public void setUpDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Configuration cfg = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
        onWifi("192.168.10.1");
    }

    @After
    public void dropWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Joins a Wi-Fi network with the given gateway (the seeded check point's is 192.168.10.1). */
    private void onWifi(String gateway) {
        String[] b = gateway.split("\\.");
        DhcpInfo dhcp = new DhcpInfo();
        for (int k = 3; k >= 0; k--) dhcp.gateway = (dhcp.gateway << 8) | Integer.parseInt(b[k]);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /** Network up or down, announced as the system does. */
    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
    }

    /** A fix at the seeded check point, handed by LocationManager to the LocationAssistants listening. */
    private void atOffice() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.5204);
        l.setLongitude(74.3587);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(l);
        waitFor(() -> true);
    }

    /** Presses a button and confirms the dialog it opens. */
    private static void press(android.app.Activity a, int button) {
        AlertDialog dialog = opens(a, button);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** The server's attendance marks of the employee today (the seed holds past days too), as "type/source". */
    private List<String> marks(String employee) {
        List<String> list = new ArrayList<>();
        for (JsonObject m : server.rows("marks")) {
            if (m.get("EmployeeID").getAsString().equals(employee) && m.get("CheckTime").getAsString().startsWith(java.time.LocalDate.now().toString())) list.add(m.get("CheckType").getAsString() + "/" + m.get("Source").getAsString());
        }
        return list;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Signs the employee in, with a location fix, ready to check in once the dashboard's answer (which names the check point) is shown. */
    private MainActivity employeeAtOffice() {
        MainActivity main = signIn(EMPLOYEE);
        waitFor(() -> shown(main, R.id.linearLayoutPrevious_Attendence) == View.VISIBLE);
        atOffice();
        return main;
    }

    private void checkIn(MainActivity main) {
        press(main, R.id.btn_checkin_orange);
        waitFor(() -> "Check Out".equals(text(main, R.id.label_checkIn)));
    }

    // ---- dashboard ----

    @Test
    public void employeeDashboardIsCachedAndShownOffline() {
        MainActivity main = signIn(EMPLOYEE);
        waitFor(() -> shown(main, R.id.linearLayoutPrevious_Attendence) == View.VISIBLE);
        assertEquals(View.GONE, shown(main, R.id.spn_branch_layout));
        assertEquals("32", text(main, R.id.textView_LeavesRemaining));
        // The seeded past days, latest first: the day before today at the latest, with its marks and break.
        android.view.ViewGroup previous = main.findViewById(R.id.recyclerViewPreviousAttendence);
        waitFor(() -> previous.getChildCount() > 0);
        View day = previous.getChildAt(0);
        assertTrue(java.time.LocalDate.parse(((TextView) day.findViewById(R.id.textView_Date)).getText(),
                java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)).isBefore(java.time.LocalDate.now()));
        assertEquals("09:05 AM", ((TextView) day.findViewById(R.id.textViewCheckIn)).getText().toString());
        assertEquals("05:15 PM", ((TextView) day.findViewById(R.id.textViewCheckOut)).getText().toString());
        assertEquals("00:30:00", ((TextView) day.findViewById(R.id.textViewBreakTime)).getText().toString());
        // Next launch without a network: the splash signs in from the saved user and the dashboard comes from the cache.
        network(false);
        MainActivity offline = next(Robolectric.buildActivity(LoginActivity.class).setup().get());
        waitFor(() -> "32".equals(text(offline, R.id.textView_LeavesRemaining)));
        assertEquals(View.VISIBLE, shown(offline, R.id.noInternetConnection));
        assertEquals(previous.getChildCount(), ((android.view.ViewGroup) offline.findViewById(R.id.recyclerViewPreviousAttendence)).getChildCount());
    }

    @Test
    public void adminDashboardCountsTheChosenBranch() {
        MainActivity main = signIn(ADMIN);
        waitFor(() -> shown(main, R.id.spn_branch_layout) == View.VISIBLE);
        assertEquals(View.VISIBLE, shown(main, R.id.chartLinearLayout));
        assertEquals(View.GONE, shown(main, R.id.linearLayoutPrevious_Attendence));
        waitFor(() -> "6".equals(text(main, R.id.text_number_absent)));
        // The first branch's dashboard is asked for more than once: let every answer arrive before choosing another.
        settle();
        // A new alert meanwhile: the alerts shown, and acknowledged, are those of the latest answer.
        server.rows("alerts").get(2).addProperty("IsActive", true);
        ((android.widget.Spinner) main.findViewById(R.id.spn_branch)).setSelection(1);
        waitFor(() -> "1".equals(text(main, R.id.text_number_absent)));
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    @Test
    public void offlineStartWithoutCachedDashboardShowsNothingAndCarriesOn() {
        LoginActivity login = authorize(EMPLOYEE);
        type(login, R.id.password, EMPLOYEE[1]);
        click(login, R.id.sign_in_button);
        waitFor(login::isFinishing);
        // The network drops before the first dashboard arrives: nothing is cached, and the next offline launch finds no data.
        network(false);
        next(login);
        waitFor(() -> new File(context.getFilesDir(), "DashboardResponse").exists());
        MainActivity again = next(Robolectric.buildActivity(LoginActivity.class).setup().get());
        assertEquals(View.VISIBLE, shown(again, R.id.noInternetConnection));
        assertEquals("-", text(again, R.id.textView_LeavesRemaining));
        atOffice();
        press(again, R.id.btn_checkin_orange);
        waitForToast("Offline Check In");
    }

    // ---- marks online ----

    @Test
    public void checkInBreakAndCheckOutOnline() {
        MainActivity main = employeeAtOffice();
        checkIn(main);
        press(main, R.id.button_breakin_red);
        waitFor(() -> "Break Out".equals(text(main, R.id.label_breakIn)));
        press(main, R.id.button_breakout_green);
        waitFor(() -> "Break In".equals(text(main, R.id.label_breakIn)));
        press(main, R.id.btn_checkout_blue);
        waitFor(() -> "Check In".equals(text(main, R.id.label_checkIn)));
        assertEquals(List.of("Check In/Online", "Break In/Online", "Break Out/Online", "Check Out/Online"), marks("102"));
    }

    @Test
    public void checkInRefusedWhenWorkerCheckedInFirst() {
        MainActivity main = employeeAtOffice();
        // On the check point's network, ForeverWorker checks the user in once the device confirms him.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(ForeverWorker.class));
        waitFor(() -> marks("102").size() == 1);
        assertEquals("Check In/Auto", marks("102").get(0));
        // The screen still offers Check In; the server refuses a second one.
        press(main, R.id.btn_checkin_orange);
        waitForToast("You can perform this action after 5 minute");
        assertEquals(1, marks("102").size());
    }

    // ---- offline marks and locations ----

    @Test
    public void offlineMarksAndLocationsAreQueuedAndSentOnReconnect() {
        MainActivity main = employeeAtOffice();
        network(false);
        press(main, R.id.btn_checkin_orange);
        waitForToast("Offline Check In");
        assertEquals("Check Out", text(main, R.id.label_checkIn));
        click(main, R.id.image_current_location);
        ActivityController<CurrentLocationCheckIn> where = Robolectric.buildActivity(CurrentLocationCheckIn.class, shadowOf(main).getNextStartedActivity()).setup();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        atOffice();
        press(where.get(), R.id.btn_mark_location);
        waitForToast("Offline Location Stored 1");
        where.pause().stop().destroy();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        press(main, R.id.btn_checkout_blue);
        waitForToast("Offline Check Out");
        assertEquals(2, DataRepo.getInstance(context).getOfflineAttendance().size());
        assertTrue(marks("102").isEmpty());
        network(true);
        waitFor(() -> marks("102").size() == 2 && server.rows("clientLocations").size() == 1);
        assertEquals(List.of("Check In/Offline", "Check Out/Offline"), marks("102"));
        assertEquals("31.5204", server.rows("marks").stream().filter(m -> m.get("Source").getAsString().equals("Offline")).findFirst().get().get("Latitude").getAsString());
        waitFor(() -> DataRepo.getInstance(context).getOfflineAttendance().isEmpty() && DataRepo.getInstance(context).getOfflineDataTable().isEmpty());
    }

    // ---- check-point device and ForeverWorker ----

    @Test
    public void checkPointDeviceCheckInThenWorkerChecksOutOffSite() {
        MainActivity main = employeeAtOffice();
        // The dashboard names the check point: its device confirms the employee before the mark is sent.
        checkIn(main);
        app_prefs pf = new app_prefs(context);
        // The check-in started ForeverWorker; its first run, on the check point's network, keeps the device and marks nothing.
        waitFor(() -> server.baseUrl().equals("http://" + pf.getMasterDeviceAddress() + "/"));
        assertEquals("192.168.10.1", pf.getGatewayCheck());
        assertEquals(List.of("Check In/Online"), marks("102"));
        // Off the check point's network, the next run checks the user out.
        onWifi("192.168.99.1");
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(ForeverWorker.class));
        waitFor(() -> marks("102").size() == 2);
        assertEquals("Check Out/Auto", marks("102").get(1));
        assertFalse(pf.isUserCheckIn());
    }

    @Test
    public void checkInFailsWhenCheckPointDeviceIsUnreachable() {
        MainActivity main = employeeAtOffice();
        server.stop();
        press(main, R.id.btn_checkin_orange);
        waitForToast("Unable to connect with Acme attendance authentication device");
        assertEquals("Check In", text(main, R.id.label_checkIn));
    }

    // ---- online-device log ----

    @Test
    public void deviceLogIsSentWhileCheckedIn() {
        MainActivity main = employeeAtOffice();
        checkIn(main);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateOnlineDeviceLogService.class.getName(), started.getComponent().getClassName());
        ServiceController<UpdateOnlineDeviceLogService> service = Robolectric.buildService(UpdateOnlineDeviceLogService.class, started).create().startCommand(0, 1);
        waitFor(() -> server.rows("deviceLogs").size() == 1);
        assertEquals("102", server.rows("deviceLogs").get(0).get("EmployeeID").getAsString());
        service.destroy();
        // Once checked out, the service sends nothing and stops itself.
        press(main, R.id.btn_checkout_blue);
        waitFor(() -> "Check In".equals(text(main, R.id.label_checkIn)));
        ServiceController<UpdateOnlineDeviceLogService> after = Robolectric.buildService(UpdateOnlineDeviceLogService.class).create().startCommand(0, 2);
        waitFor(() -> shadowOf(after.get()).isStoppedBySelf());
        assertEquals(1, server.rows("deviceLogs").size());
    }
}
