/*
 * Exercises the location features under Robolectric: GPS fixes are fed through the shadow
 * LocationManager by gps, connectivity is switched by online, and maps are read back through each
 * screen's SupportMapFragment by map. Server-side marks are seeded by calling the app's own
 * RestApi client in mark and clientSide, with headers built from Security's keys, and the offline
 * queue is filled and read through DataRepo. allowLocation runs before every test, so each starts
 * with fine location granted and the GPS provider on, and fixTime keeps every simulated fix later
 * than the one before it.
 */
package com.solrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.roomorama.caldroid.CaldroidFragment;
import com.softnology.rwfplus.R;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.AttendanceResponse;
import com.solrivia.models.CheckInRequestDetail;
import com.solrivia.models.CurrentLocationCheckInModel;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.activity.CurrentLocationCheckIn;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.drawerActivities.SideDrawerActivity;
import com.solrivia.ui.fragments.attendanceChildFragment.AppSideLocationActivity;
import com.solrivia.ui.fragments.attendanceChildFragment.AttendanceLocation;
import com.solrivia.ui.fragments.attendanceChildFragment.EmployeeLocationDetails;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import hirondelle.date4j.DateTime;

/** Location jobs: marking my location online and offline, the maps and the monthly calendar. */
public class LocationTest extends AppTestBase {
    /**
     * The fix used by most tests; markers and marks are expected at exactly this point.
     */
    private static final double LAT = 31.5204, LNG = 74.3587;
    /**
     * Starts at construction time and only grows, because gps adds afterMs to it before stamping
     * each fix.
     */
    private long fixTime = System.currentTimeMillis();

    @Before
    public void allowLocation() {
        // permissionIsAskedForThenTheFixShows withdraws this grant again at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix; each one comes later than the last (LocationAssistant asks for one every 5 s). */
    private void gps(double lat, double lng, float accuracy, long afterMs, boolean mock) {
        // Moving the fix time forward keeps fixes in order, e.g. two calls with 0 and 1000 give
        // fixes 1000 ms apart.
        fixTime += afterMs;
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(accuracy);
        l.setTime(fixTime);
        // Flags the fix as coming from a mock provider; mockLocationBlocksMarking relies on it.
        l.setMock(mock);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(l);
        // The looper clock moves by the same amount, so interval-based delivery sees the gap
        // between fixes; with afterMs 0 it only runs what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMs));
    }

    private void online(boolean on) {
        // Replaces the active network with a connected or a disconnected Wi-Fi entry; the
        // reconnect test also sends the connectivity broadcast itself after switching on.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    /** What the drawer's child row does: SideDrawerActivity with the child's ID and title. */
    private <T extends Activity> T openChild(MainActivity main, String id, String title) {
        // The same extras the drawer row passes; next returns the activity the dashboard started.
        main.startActivity(new Intent(main, SideDrawerActivity.class).putExtra("child_item_id", id).putExtra("child_item_title", title));
        return next(main);
    }

    /** The map the screen draws on, as its map fragment hands it out. */
    private static GoogleMap map(FragmentActivity a) {
        // A one-slot array lets the callback lambda hand out the map; it stays null if the
        // callback has not run by the time the looper is idle.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private CurrentLocationCheckIn openMarkLocation(MainActivity main) {
        // The dashboard's current-location image opens the mark-location screen.
        click(main, R.id.image_current_location);
        CurrentLocationCheckIn screen = next(main);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the button and confirms the dialog that it opens. */
    private static void confirm(Activity a, int button) {
        AlertDialog dialog = opens(a, button);
        // The dialog opened by the button must be confirmed before anything is sent or stored.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another device's attendance mark for the employee, through the app's own API client. */
    private void mark(String employeeId, String type, double lat, double lng) {
        // Builds an attendance mark as another device would send it for the given employee and
        // check type.
        CheckInRequestDetail d = new CheckInRequestDetail();
        d.setEmployeeID(Integer.parseInt(employeeId));
        d.setCheckType(type);
        d.setLatitude(String.valueOf(lat));
        d.setLongitude(String.valueOf(lng));
        String[] answer = new String[1];
        // The status is asserted right after the call, so the callback has to have run before
        // MarkAttendance returns; a failure becomes an AssertionError.
        RestApi.getInstance(context).MarkAttendance(context, headers(), d, new OnResponseListener<AttendanceResponse>() {
            public void onResponse(AttendanceResponse r) { answer[0] = r.getStatus(); }
            public void onFailure(Throwable t) { throw new AssertionError(t); }
        });
        assertEquals("success", answer[0]);
    }

    /** A "mark my location" of the signed-in user sent through the app's own API client. */
    private void clientSide(double lat, double lng) {
        // Only the position is set; the mark belongs to whoever is signed in.
        CurrentLocationCheckInModel m = new CurrentLocationCheckInModel();
        m.setLatitude(String.valueOf(lat));
        m.setLongitude(String.valueOf(lng));
        String[] answer = new String[1];
        RestApi.getInstance(context).GetClientSideLocation(context, headers(), m, new OnResponseListener<AllRequestResult>() {
            public void onResponse(AllRequestResult r) { answer[0] = r.getMessage(); }
            public void onFailure(Throwable t) { throw new AssertionError(t); }
        });
        // Unlike mark, the answer is awaited, so the message may arrive after the call returns.
        waitFor(() -> "Client Side Attendance Marked".equals(answer[0]));
    }

    private Map<String, String> headers() {
        // Both headers come from the keys that Security reads for the signed-in session.
        SecretKeys sk = new Security().GetKeys(context);
        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());
        return headers;
    }

    @Test
    public void marksMyLocationOnlineWithAccuracyCircle() {
        MainActivity main = signIn(ADMIN);
        // The fix exists before the screen opens, so the marker is there as soon as the map is
        // ready.
        gps(LAT, LNG, 12.5f, 0, false);
        CurrentLocationCheckIn screen = openMarkLocation(main);
        GoogleMap map = map(screen);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(LAT, LNG), map.getMarkers().get(0).getPosition());
        // The marker carries the admin's e-mail as title and job title as snippet.
        assertEquals("admin@solrivia.test", map.getMarkers().get(0).getTitle());
        assertEquals("HR Manager", map.getMarkers().get(0).getSnippet());
        Circle circle = map.getCircles().get(0);
        // The circle's radius is the fix accuracy in metres, 12.5.
        assertEquals(12.5, circle.getRadius(), 0.001);
        // The fill colour depends on accuracy: this 12.5 m fix, the 120 m fix in
        // refreshShowsTheLatestFix and the 60 m fix in permissionIsAskedForThenTheFixShows each
        // have their own colour.
        assertEquals(0x30A1FB03, circle.getFillColor());

        // Confirming while the server answers sends the mark straight to it.
        confirm(screen, R.id.btn_mark_location);
        waitForToast("Client Side Attendance Marked");

        // The server out of reach: the mark is kept for the bulk upload.
        server.stop();
        confirm(screen, R.id.btn_mark_location);
        waitForToast("Unable to mark location, stored offline");
        // Exactly one row is queued for the failed send.
        assertEquals(1, DataRepo.getInstance(context).getOfflineDataTable().size());
    }

    @Test
    public void refreshShowsTheLatestFix() {
        CurrentLocationCheckIn screen = openMarkLocation(signIn(ADMIN));
        // The first fix is delivered at once and drawn.
        gps(LAT, LNG, 12.5f, 0, false);
        // Within LocationAssistant's 5 s interval: the platform keeps it as the last fix but does not deliver it.
        gps(31.53, 74.36, 120f, 1000, false);
        // Until refresh, the screen still shows the first fix.
        assertEquals(new LatLng(LAT, LNG), map(screen).getMarkers().get(0).getPosition());
        // Refresh takes the platform's latest fix, 120 m accuracy, and redraws both marker and
        // circle.
        click(screen, R.id.buttonRefreshLocation);
        GoogleMap map = map(screen);
        assertEquals(new LatLng(31.53, 74.36), map.getMarkers().get(0).getPosition());
        assertEquals(0x30FEFFA4, map.getCircles().get(0).getFillColor());
    }

    @Test
    public void offlineMarkIsQueuedAndUploadedOnReconnect() {
        MainActivity main = signIn(EMPLOYEE);
        // Offline before the screen opens, so it starts with the no-internet banner.
        online(false);
        gps(LAT, LNG, 40f, 0, false);
        CurrentLocationCheckIn screen = openMarkLocation(main);
        // As on a device, the dashboard is paused beneath the screen that it opened.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout_InternetConnection).getVisibility());
        confirm(screen, R.id.btn_mark_location);
        // The toast carries the queue size, 1, which the pending label also shows.
        assertEquals("Offline Location Stored 1", lastToast());
        assertEquals("1", ((TextView) screen.findViewById(R.id.textViewPendingLocations)).getText().toString());

        online(true);
        // After switching on, the connectivity broadcast is sent by hand; the upload of the queue
        // is expected to follow it.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForToast("Client Side Attendance Marked");
        assertEquals("0", ((TextView) screen.findViewById(R.id.textViewPendingLocations)).getText().toString());
        // Once uploaded, the queued row is removed, and the pending count drops to 0.
        assertTrue(DataRepo.getInstance(context).getOfflineDataTable().isEmpty());
        // settle lets the server finish before its clientLocations table is counted; one row means
        // the queued mark reached it once.
        settle();
        assertEquals(1, server.rows("clientLocations").size());
    }

    @Test
    public void storedMarkIsUploadedOnceWhenTheScreenOpensOnline() {
        MainActivity main = signIn(EMPLOYEE);
        // The system keeps its last connectivity broadcast; a receiver gets it when it registers.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A queued mark written straight into the local table, as an earlier offline mark would
        // leave it.
        OfflineLocationDataTable offline = new OfflineLocationDataTable();
        offline.setEmployeeID("102");
        offline.setLatitude(LAT);
        offline.setLongitude(LNG);
        offline.setDateTime("2026-12-17 10:00:00");
        DataRepo.getInstance(context).insertLocation(offline);
        // Opening the screen while online, with the stored broadcast delivered as its receiver
        // registers, starts the upload.
        openMarkLocation(main);
        waitForToast("Client Side Attendance Marked");
        settle();
        // One row: the queued mark must not be sent twice on opening.
        assertEquals(1, server.rows("clientLocations").size());
    }

    @Test
    public void markWithoutAFixAsksToTryAgain() {
        MainActivity main = signIn(EMPLOYEE);
        // No gps call in this test, so no fix exists and no marker is drawn.
        CurrentLocationCheckIn screen = openMarkLocation(main);
        assertTrue(map(screen).getMarkers().isEmpty());
        click(screen, R.id.btn_mark_location);
        assertEquals("Unable to fetch offline location please try again", lastToast());
    }

    @Test
    public void mockLocationBlocksMarking() {
        CurrentLocationCheckIn screen = openMarkLocation(signIn(EMPLOYEE));
        gps(LAT, LNG, 10f, 0, true);
        // The coordinate label shows the mock-location message instead of the position.
        assertEquals(screen.getString(R.string.mockLocationMessage), ((TextView) screen.findViewById(R.id.textViewLatLong)).getText().toString());
        assertFalse(screen.findViewById(R.id.btn_mark_location).isEnabled());
        assertTrue(map(screen).getMarkers().isEmpty());
    }

    @Test
    public void permissionIsAskedForThenTheFixShows() {
        // Undoes the grant from allowLocation for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix exists already; only the missing permission keeps it off the map.
        gps(LAT, LNG, 60f, 0, false);
        CurrentLocationCheckIn screen = openMarkLocation(signIn(EMPLOYEE));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewNeedPermission).getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        assertTrue(map(screen).getMarkers().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered by hand, as the system would after the user allows it; the
        // screen then shows the fix that was already there.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new LatLng(LAT, LNG), map(screen).getMarkers().get(0).getPosition());
        assertEquals(0x30A7FFA4, map(screen).getCircles().get(0).getFillColor());
    }

    @Test
    public void routeOfTheDayIsDrawnLegByLeg() {
        MainActivity main = signIn(ADMIN);
        // Three marks of one day for employee 101, in time order.
        mark("101", "Check In", 31.5204, 74.3587);
        mark("101", "Break In", 31.5497, 74.3436);
        mark("101", "Break Out", 31.4805, 74.3239);
        AttendanceLocation screen = next(openChild(main, "162", "Employee Locations"));
        GoogleMap map = map(screen);
        // n marks give n − 1 legs: 3 marks, 2 polylines.
        waitFor(() -> map.getPolylines().size() == 2);
        assertEquals(3, map.getMarkers().size());
        assertEquals(new LatLng(31.5497, 74.3436), map.getMarkers().get(1).getPosition());
        // The leg at index 1 runs from the Break In point to the Break Out point.
        Polyline leg = map.getPolylines().get(1);
        assertEquals(new LatLng(31.5497, 74.3436), leg.getPoints().get(0));
        assertEquals(new LatLng(31.4805, 74.3239), leg.getPoints().get(leg.getPoints().size() - 1));

        // The other mode: the places the employee marked with "mark my location", numbered, with no route.
        clientSide(31.6, 74.3);
        clientSide(31.61, 74.31);
        // Tapping the label switches the screen to the other mode, which redraws the map.
        click(screen, R.id.label_EmpLoc);
        waitFor(() -> map.getMarkers().size() == 2);
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(new LatLng(31.61, 74.31), map.getMarkers().get(1).getPosition());
        assertEquals("Sara Malik", map.getMarkers().get(1).getTitle());
    }

    @Test
    public void routeIsDrawnOnADeviceWithDecimalCommas() {
        // inLocale runs the whole route test again with Germany's locale, where decimals are
        // written with a comma; the same positions must still be drawn.
        inLocale(Locale.GERMANY, this::routeOfTheDayIsDrawnLegByLeg);
    }

    @Test
    public void clientSideLocationsPerCheckType() {
        MainActivity main = signIn(ADMIN);
        mark("101", "Check In", 31.5204, 74.3587);
        // Two employees' check-ins give two markers for the spinner's default check type.
        mark("102", "Check In", 31.5497, 74.3436);
        AppSideLocationActivity screen = next(openChild(main, "163", "Client Side Locations"));
        GoogleMap map = map(screen);
        waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(new LatLng(31.5497, 74.3436), map.getMarkers().get(1).getPosition());
        ((Spinner) screen.findViewById(R.id.spn_selectCheckType)).setSelection(1);
        waitFor(() -> map.getMarkers().isEmpty());
    }

    @Test
    public void monthlyCalendarColoursTheDays() {
        MainActivity main = signIn(ADMIN);
        mark("101", "Check In", 31.5204, 74.3587);
        SideDrawerActivity screen = openChild(main, "161", "Monthly Attendance");
        Spinner employees = screen.findViewById(R.id.spn_selectEmployee);
        waitFor(() -> employees.getAdapter() != null);
        settle(); // the first loads, for this month, arrive
        CaldroidFragment calendar = (CaldroidFragment) screen.getSupportFragmentManager().findFragmentById(R.id.calendar);
        // The waits below read this same map object after each change of month.
        Map<DateTime, Drawable> colours = calendar.getBackgroundForDateTimeMap();
        // lastMonth is the first of the previous month: on 2026-12-17 it is 2026-11-01.
        LocalDate now = LocalDate.now(), lastMonth = now.withDayOfMonth(1).minusMonths(1);
        calendar.getLeftArrowButton().performClick();
        // A colour on the first of last month shows that month's data has loaded.
        waitFor(() -> colours.containsKey(day(lastMonth)));
        // The seed's four past working days of last month are the present ones.
        assertEquals(4, colours.entrySet().stream().filter(e -> e.getKey().getMonth() == lastMonth.getMonthValue()
                && ((ColorDrawable) e.getValue()).getColor() == context.getColor(R.color.dashlightGreen)).count());
        calendar.getRightArrowButton().performClick();
        // Going back to this month replaces the colours: today has one and last month's entries
        // are gone.
        waitFor(() -> colours.containsKey(day(now)) && !colours.containsKey(day(lastMonth)));
        // The Check In mark made at the start of the test colours today green.
        assertEquals(context.getColor(R.color.dashlightGreen), ((ColorDrawable) colours.get(day(now))).getColor());
        // Leaving the screen detaches the calendar: no exception, and no crash hand-off to SendLog.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        // The finishing activity is destroyed by hand and the looper drained, so anything the
        // calendar left queued runs before the checks.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isDestroyed());
        assertFalse(calendar.isAdded());
        // A crash would start SendLog; the next started activity, if any, must not carry that
        // action.
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertTrue(started == null || !"com.solrivia.ui.activity.SendLog".equals(started.getAction()));
    }

    private static DateTime day(LocalDate d) {
        // Builds the day at midnight with zero nanoseconds, the form used to look a day up in the
        // calendar's colour map.
        return new DateTime(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 0, 0, 0, 0);
    }

    @Test
    public void locationDetailsScreenOpens() {
        MainActivity main = signIn(ADMIN);
        SideDrawerActivity side = openChild(main, "164", "Location Details");
        // For this child the drawer activity finishes itself and hands over to
        // EmployeeLocationDetails, passing the child ID on.
        assertTrue(side.isFinishing());
        EmployeeLocationDetails screen = next(side);
        assertEquals("164", screen.getIntent().getStringExtra("child_item_id"));
    }
}
