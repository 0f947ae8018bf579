/*
 * Robolectric tests that sign in as ADMIN or EMPLOYEE, drive the dashboard and the screens it
 * opens, and check what they show against the StubServer held in the inherited server field.
 * Server state is set up before the screen under test loads. That is done either by POSTing
 * requests through fileRequest with the signed-in user's stored keys, or by editing the server's
 * rows directly. Lists are read through row, text and count, which force a measure and layout pass
 * so that view holders exist to inspect. Dialogs are found by scanning ShadowDialog's shown list
 * for a marker view. hireStaff replaces the server and rewrites the app's stored API address, so
 * it must run before signIn.
 */
package com.solrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.softnology.rwfplus.R;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.activity.AboutUs;
import com.solrivia.ui.activity.AlertsActivity;
import com.solrivia.ui.activity.EmployeeListActivity;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.Notification;
import com.solrivia.ui.activity.RequestListActivity;
import com.solrivia.ui.activity.SendLog;
import com.solrivia.ui.activity.TimelineActivity;
import com.solrivia.ui.activity.UserProfile;
import com.solrivia.ui.activity.drawerActivities.SideDrawerActivity;
import com.solrivia.stub.StubServer;
import com.solrivia.utils.Foreground;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The dashboard's lists, popups, tiles and the screens they open. */
public class MainScreenTest extends AppTestBase {

    /** A WebView that finishes loading its data as a device's does (Robolectric's only records it). */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadData(data, mimeType, encoding);
        }
    }

    /** Another device of the signed-in admin files a card request for the given employee. */
    private void fileCardRequest(String employeeId, String reason) throws Exception {
        // Both values go into the JSON verbatim, with no escaping, so callers pass plain text
        // without quotes or backslashes; employee 101 with reason Lost card gives
        // {"EmployeeID":"101","Reason":"Lost card"}.
        fileRequest("RequestCard", "{\"EmployeeID\":\"" + employeeId + "\",\"Reason\":\"" + reason + "\"}");
    }

    /**
     * Posts the body to api/ plus the endpoint on the current server, with the apiKey and
     * authorizationCode headers the app saved at sign-in, so the request counts as the signed-in
     * user's; a sign-in must therefore come first.
     */
    private void fileRequest(String endpoint, String body) throws Exception {
        SecretKeys sk = new Security().GetKeys(context);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("apiKey", sk.getApikey());
        c.setRequestProperty("authorizationCode", sk.getAuthorizationCode());
        // Closing the stream ends the request body before the response code is read.
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code waits for the server's answer; anything but 200 fails the test
        // before the connection is dropped.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /**
     * Waits until the adapter holds more than position items, then measures the list 1080 px wide
     * and at most 4000 px tall and lays it out, because view holders exist only for rows a layout
     * pass placed; a row lying beyond the 4000 px makes findViewHolderForAdapterPosition return
     * null and this call throw.
     */
    private static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives 0 while the screen has not yet attached an adapter, so waitFor can poll from the
     * moment the activity is built.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void recentActivitiesAndTimelinePerEmployee() throws Exception {
        // The dashboard opened by sign-in is closed at once: fileCardRequest needs only the keys
        // it stored, and the MainActivity built below loads after both requests exist.
        signIn(ADMIN).finish();
        fileCardRequest("101", "Lost card");
        fileCardRequest("102", "Name changed");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recent = main.findViewById(R.id.recyclerViewRecentActivities);
        // Row 0 holds the request filed last, for employee 102, so recent activities are listed
        // newest first.
        assertEquals("New card request from Bilal Ahmed", text(row(recent, 0), R.id.text_recent_activity));
        assertEquals(2, count(recent));
        // View all opens the timeline, which first lists the same two entries for every employee.
        main.findViewById(R.id.btn_view_all).performClick();
        TimelineActivity timeline = next(main);
        RecyclerView rv = timeline.findViewById(R.id.RecTimeline);
        waitFor(() -> count(rv) == 2);
        assertEquals("New card request from Bilal Ahmed", text(row(rv, 0), R.id.text_recent_activity));

        Spinner spinner = timeline.findViewById(R.id.spn_selectEmployee);
        // Scans the spinner's item views until one reads the wanted name; the scan has no bound,
        // so a name absent from the list ends in an index error instead of an assertion.
        int bilal = 0;
        while (!text(spinner.getAdapter().getView(bilal, null, spinner), R.id.textView).equals("Bilal Ahmed")) bilal++;
        spinner.setSelection(bilal);
        // Advances the main looper 100 ms so the selection reaches the screen's listener and its
        // filtered reload starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Filtered to one employee, only that employee's single card request remains.
        waitFor(() -> count(rv) == 1);
        assertEquals("New card request from Bilal Ahmed", text(row(rv, 0), R.id.text_recent_activity));
    }

    @Test
    @Config(shadows = LoadingWebView.class)
    public void announcementPopupNotShownAgainOnceTicked() {
        // The EMPLOYEE sign-in brings up the announcement popup; @Config swaps in LoadingWebView
        // so the popup's page load completes.
        MainActivity main = signIn(EMPLOYEE);
        waitFor(() -> announcement() != null);
        Dialog popup = announcement();
        CheckBox dontShow = popup.findViewById(R.id.checkBox_DntShowMsg);
        // With Don't show ticked, closing the popup stores the announcement's id, 2, in app_prefs.
        dontShow.performClick();
        popup.findViewById(R.id.imageView_Close).performClick();
        assertFalse(popup.isShowing());
        assertEquals("2", new app_prefs(context).getAnnouncementId());
        main.finish();

        // Remembers how many dialogs had been shown so far, so only those raised by the second
        // dashboard are checked below.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A filled holiday count marks the dashboard's data as loaded; the extra idle second lets
        // any popup posted after that load appear as well.
        waitFor(() -> ((TextView) again.findViewById(R.id.text_holiday_taken)).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No dialog raised by the second start may hold the announcement WebView.
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertTrue(d.findViewById(R.id.myWebView) == null);
        }
    }

    /**
     * Takes the first showing dialog that contains R.id.myWebView, the announcement popup's
     * WebView; null while none is up.
     */
    private static Dialog announcement() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.myWebView) != null) return d;
        return null;
    }

    /** The alerts list (the dashboard's progress dialogs are AlertDialogs too). */
    private static AlertDialog alertsDialog() {
        // Among showing AlertDialogs, getListView is non-null only for one built with a list,
        // which tells the alerts list apart; the first in show order is returned, or null if none
        // is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void alertsAcknowledgedThenListedOnAlertsScreen() {
        MainActivity main = signIn(EMPLOYEE);
        waitFor(() -> alertsDialog() != null);
        AlertDialog alerts = alertsDialog();
        // The EMPLOYEE has two alerts on the server.
        assertEquals(2, alerts.getListView().getAdapter().getCount());
        // Acknowledging from the list raises a confirmation dialog; idling lets it show so that
        // getLatestDialog returns it.
        alerts.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("2 alert(s) acknowledged");

        // Once acknowledged, the same alerts appear on the Alerts screen reached from the toolbar
        // menu.
        shadowOf(main).clickMenuItem(R.id.action_alerts);
        AlertsActivity screen = next(main);
        RecyclerView rv = screen.findViewById(R.id.RecAlerts);
        assertEquals("Submit your December timesheet by the 28th.", text(row(rv, 0), R.id.textview));
        assertEquals(2, count(rv));
    }

    /** Restarts the server stand-in with more employees at the head office, so lists run to a second page. */
    private void hireStaff(int extra) throws Exception {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                : Files.readString(Paths.get("stubs/server/com/solrivia/stub/seed.json"));
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        JsonArray staff = seed.getAsJsonArray("employees");
        JsonObject model = staff.get(staff.size() - 1).getAsJsonObject();
        for (int k = 0; k < extra; k++) {
            // deepCopy gives each copy its own objects, so setting one copy's fields leaves the
            // template and the other copies unchanged.
            JsonObject e = model.deepCopy();
            e.addProperty("EmployeeID", String.valueOf(200 + k));
            e.addProperty("AuthorizationCode", "none-" + k);
            e.addProperty("Name", "Temp Worker " + k);
            staff.add(e);
        }
        server.stop();
        server = new StubServer(0, seed.toString());
        server.start();
        // commit writes synchronously, so the new address is stored before the caller's sign-in
        // reads it.
        context.getSharedPreferences("radiant_prefs", Context.MODE_PRIVATE).edit().putString("apiurl", server.baseUrl() + "api/").commit();
    }

    /** Lays the list out and scrolls to its end: the next page is asked for once the last row is on screen. */
    private static void scrollToEnd(RecyclerView rv) {
        // An exact 600 px height leaves part of the 20 first-page rows off screen, so the 100000
        // px scroll really moves to the last row; measuring AT_MOST 4000 as row does could fit
        // every row, leaving nothing to scroll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        rv.scrollBy(0, 100000);
    }

    @Test
    public void statusTileToEmployeeListPagingSearchAndProfile() throws Exception {
        // 25 extra employees make the Absent list longer than one page of 20.
        hireStaff(25);
        MainActivity main = signIn(ADMIN);
        // The layout shows "0" until the dashboard's counts arrive.
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.text_number_absent).equals("0"));
        main.findViewById(R.id.btn_absent).performClick();
        EmployeeListActivity list = next(main);
        assertEquals("Absent", list.getSupportActionBar().getTitle());
        RecyclerView rv = list.findViewById(R.id.RecEmployeeList);
        waitFor(() -> count(rv) == 20);
        scrollToEnd(rv);
        waitFor(() -> count(rv) > 20);
        int all = count(rv);
        // 26 is the 25 hired plus at least one seeded absentee; 40 would be two full pages of 20.
        assertTrue(all >= 26 && all < 40);

        // Upper-case BIL matches one employee, so the search ignores case.
        type(list, R.id.txtsearch, "BIL");
        assertEquals(1, count(rv));
        assertEquals("Bilal Ahmed", text(row(rv, 0), R.id.text_EmployeeName));
        row(rv, 0).performClick();
        UserProfile profile = next(list);
        View root = profile.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.textView_Name).length() > 0);
        assertEquals("Bilal Ahmed", text(root, R.id.textView_Name));
        // The profile also shows the immediate boss loaded for that employee.
        assertEquals("Sara Malik", text(root, R.id.textView_ImmediateBoss));

        type(list, R.id.txtsearch, "nobody");
        assertEquals("No record found", text(list.getWindow().getDecorView(), R.id.itemnotfound));
        // Clearing the search brings back every row loaded so far, the second page included.
        type(list, R.id.txtsearch, "");
        assertEquals(all, count(rv));
    }

    @Test
    public void directoryShowsEachEmployeeOnceAfterTheSecondPage() throws Exception {
        hireStaff(25);
        MainActivity main = signIn(ADMIN);
        // Opens the directory the way the drawer does, with child_item_id 151 and its title as
        // extras.
        main.startActivity(new Intent(main, SideDrawerActivity.class).putExtra("child_item_id", "151").putExtra("child_item_title", "Employee Directory"));
        SideDrawerActivity a = next(main);
        RecyclerView rv = a.findViewById(R.id.RecEmployeeList);
        waitFor(() -> count(rv) == 20);
        scrollToEnd(rv);
        waitFor(() -> count(rv) > 20);
        // A name held by one employee must give one row; a second page that repeated first-page
        // rows would give two.
        type(a, R.id.txtsearch, "Sara");
        assertEquals(1, count(rv));
    }

    @Test
    public void ownProfile() {
        MainActivity main = signIn(EMPLOYEE);
        // Tapping the dashboard photo opens the signed-in employee's own profile.
        main.findViewById(R.id.img_Employeeprofile_photo).performClick();
        UserProfile profile = next(main);
        View root = profile.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.textView_Name).length() > 0);
        assertEquals("Bilal Ahmed", text(root, R.id.textView_Name));
        assertEquals("EMP-102", text(root, R.id.textView_EmployeeId));
        assertEquals("Single", text(root, R.id.textView_MaritalStatus));

        // Leaving before the profile arrives: the answer reaches a destroyed screen.
        main.findViewById(R.id.img_Employeeprofile_photo).performClick();
        // Creates the profile from the intent just started and destroys it at once, before settle
        // lets its data arrive.
        Robolectric.buildActivity(UserProfile.class, shadowOf(main).getNextStartedActivity()).create().destroy();
        // The test passes as long as delivering the pending answer to the destroyed screen throws
        // nothing.
        settle();
    }

    /**
     * Waits for the request-type tiles, lays each out in turn through row and clicks the first
     * whose label equals type, returning the screen that opens. Each call starts a fresh list from
     * main, so it also serves to reopen one. Throws AssertionError when no tile matches.
     */
    private RequestListActivity openRequests(MainActivity main, String type) {
        RecyclerView tiles = main.findViewById(R.id.recyclerView_request_types);
        waitFor(() -> count(tiles) > 0);
        for (int i = 0; i < count(tiles); i++) {
            View tile = row(tiles, i);
            if (text(tile, R.id.text_request_type).equals(type)) {
                tile.performClick();
                return next(main);
            }
        }
        throw new AssertionError("no " + type + " tile");
    }

    @Test
    public void adminApprovesAndRejectsRequests() throws Exception {
        MainActivity main = signIn(ADMIN);
        fileCardRequest("102", "Lost card");
        fileCardRequest("102", "Name changed");
        RequestListActivity list = openRequests(main, "Card Request");
        RecyclerView rv = list.findViewById(R.id.RecReqList);
        // row waits for the first request, so the count check right after expects both requests to
        // have come in that same load.
        View first = row(rv, 0);
        assertEquals(2, count(rv));
        // Pending rows show Accept and Reject to the admin.
        assertEquals(View.VISIBLE, first.findViewById(R.id.Lay_Buttons).getVisibility());
        first.findViewById(R.id.btnAcceptRequest).performClick();
        waitForToast("Request approved successfully");
        // The list is not refreshed: approving the same row again is refused by the server.
        first.findViewById(R.id.btnAcceptRequest).performClick();
        waitForToast("Request is already approved");
        // The second row is rejected, leaving no pending card request.
        row(rv, 1).findViewById(R.id.btnRejectRequest).performClick();
        waitForToast("Request rejected successfully");

        RequestListActivity reopened = openRequests(main, "Card Request");
        RecyclerView after = reopened.findViewById(R.id.RecReqList);
        // Waits for the adapter, because count reads 0 before one is attached, and the check would
        // then pass without any load.
        waitFor(() -> after.getAdapter() != null);
        assertEquals(0, count(after));

        // Advance salary requests have their own row layout and buttons.
        fileRequest("RequestAdvanceSalary", "{\"EmployeeID\":\"102\",\"RequestedAdvanceSalary\":\"15000\"}");
        fileRequest("RequestAdvanceSalary", "{\"EmployeeID\":\"101\",\"RequestedAdvanceSalary\":\"9000\"}");
        RecyclerView advances = openRequests(main, "Advance Salary").findViewById(R.id.RecReqList);
        // On advance rows textView_2 holds the amount; row 0 is the first one filed, 15000.
        assertEquals("15000", text(row(advances, 0), R.id.textView_2));
        row(advances, 0).findViewById(R.id.btnAcceptRequest).performClick();
        waitForToast("Request approved successfully");
        row(advances, 1).findViewById(R.id.btnRejectRequest).performClick();
        waitForToast("Request rejected successfully");
        RecyclerView pending = openRequests(main, "Advance Salary").findViewById(R.id.RecReqList);
        waitFor(() -> pending.getAdapter() != null);
        assertEquals(0, count(pending));

        // A salary slip request held by the server shows its date and reason and can be approved.
        fileCardRequest("102", "For the bank");
        // Retags the just-filed request, the last row of the requests table, with ModuleID 140 so
        // that the Salary Slip tile lists it.
        server.rows("requests").get(server.rows("requests").size() - 1).addProperty("ModuleID", "140");
        RecyclerView slips = openRequests(main, "Salary Slip").findViewById(R.id.RecReqList);
        waitFor(() -> count(slips) == 1);
        assertEquals("Bilal Ahmed", text(row(slips, 0), R.id.text_EmployeeName));
        // On salary slip rows textView_2 holds the reason.
        assertEquals("For the bank", text(row(slips, 0), R.id.textView_2));
        row(slips, 0).findViewById(R.id.btnAcceptRequest).performClick();
        waitForToast("Request approved successfully");
    }

    @Test
    public void aboutScreenFromDrawer() {
        MainActivity main = signIn(EMPLOYEE);
        click(main, R.id.Lay_about);
        AboutUs about = next(main);
        assertEquals("Version 2.3.3", text(about.getWindow().getDecorView(), R.id.textView_AboutVersion));
    }

    @Test
    public void crashHandsOffToSendLog() {
        // AppTestBase clears the tracker MyApplication.onCreate set up; set it up again the same way.
        Foreground.init((Application) context);
        signIn(EMPLOYEE);
        // Reads the default handler in place after sign-in, to call it directly below.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager before = System.getSecurityManager();
        // Permits every check except exit, which it turns into a SecurityException carrying the
        // status, so the handler's System.exit hands control back to the test; the previous
        // manager is restored in finally so that later tests run without this one.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
            // Reached only if the handler returned without calling exit.
            throw new AssertionError("the handler did not exit");
        } catch (SecurityException expected) {
            // The handler exits with status 1.
            assertEquals("exit 1", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Before exiting, the handler started an activity by action alone; resolving that action
        // through the package manager checks that the manifest maps it to SendLog.
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals("com.solrivia.ui.activity.SendLog", intent.getAction());
        ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(SendLog.class.getName(), target.activityInfo.name);
        SendLog sendLog = Robolectric.buildActivity(SendLog.class, intent).setup().get();
        // Robolectric's host has no logcat: the log can't be read, so nothing is sent.
        click(sendLog, R.id.btn_SendLog);
        assertEquals("The log could not be read", lastToast());
        // Close app finishes the SendLog screen.
        click(sendLog, R.id.btn_CloseApp);
        assertTrue(sendLog.isFinishing());
    }

    @Test
    public void notificationOpensNotificationList() {
        signIn(EMPLOYEE);
        // A location marked while offline waits in the app's database until the phone is back online.
        OfflineLocationDataTable offline = new OfflineLocationDataTable();
        offline.setEmployeeID("102");
        offline.setLatitude(31.5204);
        offline.setLongitude(74.3587);
        offline.setDateTime("2026-12-17 10:00:00");
        DataRepo.getInstance(context).insertLocation(offline);
        // Going offline and back online sends two connectivity broadcasts; after the reconnect,
        // one Offline Location notification is expected for the stored location.
        setOnline(false);
        setOnline(true);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).size() == 1);
        android.app.Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Offline Location", shadowOf(posted).getContentTitle());
        // The notification's PendingIntent is read through its saved intent, which must name the
        // Notification screen.
        PendingIntent open = posted.contentIntent;
        Intent intent = shadowOf(open).getSavedIntent();
        assertEquals(Notification.class.getName(), intent.getComponent().getClassName());
        Notification screen = Robolectric.buildActivity(Notification.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recycle_view_notification);
        // The screen opened from that intent lists three entries.
        assertEquals(3, count(rv));
        assertFalse(text(row(rv, 0), R.id.itemTitle).isEmpty());
    }

    /**
     * Replaces the active network with a Wi-Fi NetworkInfo whose state and connected flag follow
     * online (marked available either way), broadcasts CONNECTIVITY_ACTION and idles the main
     * looper so registered receivers run before returning.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, online));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
