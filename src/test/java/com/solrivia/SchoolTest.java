/*
 * Robolectric tests for the school (eSms) screens, each starting from the SCHOOL sign-in. home
 * reaches the school home, hub the attendance hub and transport the vehicle dashboard, and each
 * test drives spinners, pickers and lists from there. Data beyond the seed is added as if from
 * another device, either through ESmsRestApi in register or by editing server rows before the
 * screen loads. Lists are read by laying the RecyclerView out at a chosen height: short to trigger
 * paging, tall to reach many rows. attachPhoto keeps the uploaded picture's bytes in photo, and
 * assertFirstLogShowsPhoto compares the served file with them, so attachPhoto must run first in
 * the same test.
 */
package com.solrivia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.softnology.rwfplus.R;
import com.solrivia.api.OnResponseListener;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.eSmsModels.RegisterFuelLogs;
import com.solrivia.models.eSmsModels.RegisterLogResponseModel;
import com.solrivia.models.eSmsModels.RegisterVehicleLogsModel;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.eSms.ESmsHomeScreen;
import com.solrivia.ui.activity.eSms.ESmsMarkAttendance;
import com.solrivia.ui.activity.eSms.ESmsMarkVehicleAttendance;
import com.solrivia.ui.activity.eSms.ESmsTransport;
import com.solrivia.ui.activity.eSms.ESms_Attendance;
import com.solrivia.ui.activity.eSms.ShowAttendance;
import com.solrivia.ui.activity.eSms.ShowVehicleAttendance;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;
import java.nio.file.Files;

/** School jobs, each from the sign-in of a user whose company has the school module. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the forms decode the picked photo for their preview
public class SchoolTest extends AppTestBase {

    // ---- getting there ----

    /** Signs the school user in and taps the eSms button. */
    private ESmsHomeScreen home() {
        MainActivity main = signIn(SCHOOL);
        // Checks that the eSms button is visible for the school user before tapping it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_eSms).getVisibility());
        click(main, R.id.btn_eSms);
        return next(main);
    }

    /** Opens the attendance hub from the school home and waits for the first branch's totals. */
    private ESms_Attendance hub(ESmsHomeScreen home) {
        click(home, R.id.btn_eSmsHome_Attendance);
        ESms_Attendance hub = next(home);
        // The hub is ready once its progress bar is gone and the present total for the first
        // branch is filled.
        waitFor(() -> hub.findViewById(R.id.progressBarSchool).getVisibility() == View.GONE
                && text(hub, R.id.textView_TotalPresent).length() > 0);
        return hub;
    }

    private ESmsTransport transport() {
        ESmsHomeScreen home = home();
        click(home, R.id.btn_eSmsHome_Transport);
        ESmsTransport transport = next(home);
        // The branch spinner holds two branches once loaded.
        waitFor(() -> spinner(transport, R.id.Spinner_SchoolBranches).getCount() == 2);
        return transport;
    }

    /** Taps a dashboard card and waits for the log list of the chosen branch. */
    private static void openLogs(ESmsTransport t, int card, int count) {
        // The card swaps the transport screen to that log list within the same activity, so the
        // rows are awaited on t.
        click(t, card);
        waitForRows(t, R.id.recycler_ViewLogs, count);
    }

    /** Opens the vehicle or fuel log form from the branch's empty log list. */
    private ESmsTransport logForm(int card) {
        // Opens the first branch's log list, which holds no logs, then the add button. The form is
        // ready when its route spinner (vehicle form) or vehicle type spinner (fuel form) holds 3
        // items, and settle lets its other loads finish.
        ESmsTransport t = transport();
        openLogs(t, card, 0);
        click(t, R.id.floatingActionButtonAddLogs);
        waitFor(() -> spinner(t, card == R.id.cardView_AddVehicleLogs ? R.id.Spinner_RouteVehicle : R.id.Spinner_SelectVehicleType).getCount() == 3);
        settle();
        return t;
    }

    // ---- views ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Looks the list up on every poll, since it may not exist yet, and waits until its adapter
     * holds exactly count rows.
     */
    private static void waitForRows(Activity a, int list, int count) {
        waitFor(() -> {
            RecyclerView rv = a.findViewById(list);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
    }

    private static void waitForRows(Activity a, int count) {
        waitForRows(a, R.id.recView_StudentList, count);
    }

    /** Lays the list out on a screen of the given height and returns its row at the position. */
    private static View row(Activity a, int list, int position, int height) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the student list's row at the position. */
    private static String row(Activity a, int position, int id) {
        return ((TextView) row(a, R.id.recView_StudentList, position, 4000).findViewById(id)).getText().toString();
    }

    /** Chooses a spinner item as a user would, then waits for the lists it asks for. */
    private static void select(Activity a, int id, int position) {
        spinner(a, id).setSelection(position);
        settle();
    }

    /** Taps a date or time field and accepts the picker, after setting the date when one is given. */
    private static void pick(Activity a, int id, int... ymd) {
        AlertDialog picker = opens(a, id);
        // updateDate takes a zero-based month, so a month of 3 is passed as 2; without three
        // values the picker's preset is accepted, and a time picker is never cast.
        if (ymd.length == 3) ((DatePickerDialog) picker).updateDate(ymd[0], ymd[1] - 1, ymd[2]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    /** Chooses the log date and waits for the list it reloads (a new adapter) to show the count. */
    private static RecyclerView pickLogDate(Activity a, int year, int month, int day, int count) {
        RecyclerView logs = a.findViewById(R.id.recycler_ViewLogs);
        RecyclerView.Adapter<?> before = logs.getAdapter();
        pick(a, R.id.textView_Date, year, month, day);
        waitFor(() -> logs.getAdapter() != before && logs.getAdapter().getItemCount() == count);
        return logs;
    }

    /** Lays the log list out on a short screen and scrolls to its end, which asks for the next page. */
    private static void scrollLogsToEnd(Activity a) {
        // Laying the list out only 300 px tall leaves later rows off screen, so the large scroll
        // moves to the end; row 0 must exist for this layout call.
        row(a, R.id.recycler_ViewLogs, 0, 300);
        ((RecyclerView) a.findViewById(R.id.recycler_ViewLogs)).scrollBy(0, 100000);
    }

    // ---- photos ----

    private byte[] photo;

    /** Attaches a photo to the form shown: from the gallery (a picture in the device's MediaStore) or from
     *  the camera (a thumbnail the screen files in MediaStore itself); waits for its upload. */
    private void attachPhoto(Activity a, boolean camera) throws Exception {
        Intent result = new Intent();
        // A camera result carries a bitmap in the data extra, as ACTION_IMAGE_CAPTURE thumbnails
        // do; the write permission is granted so that the screen can file it in MediaStore.
        if (camera) {
            shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        } else {
            // Gallery case: inserts a MediaStore row, then writes an 8x8 PNG at the DATA path that
            // row reports, creating its folders, so the picked Uri points at a real image.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt.png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            result.setData(a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
            // newestPicture returns the row just inserted, since it has the highest _ID.
            File file = new File(newestPicture(a));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        click(a, R.id.btn_selectImage);
        // The select button shows a chooser dialog; its camera or gallery entry starts an activity
        // for result, whose action is checked before the prepared result is delivered to the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.layout_camera : R.id.layout_gallery).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, asked.getAction());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, result);
        // The R.id.test label reads File attached once the upload completes.
        waitFor(() -> "File attached".equals(text(a, R.id.test)));
        // Read after the upload, because in the camera case the newest picture is the one the
        // screen itself filed.
        photo = Files.readAllBytes(new File(newestPicture(a)).toPath());
    }

    /** Where MediaStore keeps the newest picture. */
    private static String newestPicture(Activity a) {
        // Sorts by _ID ascending and takes the last row; on an empty store moveToLast returns
        // false and getString throws.
        try (Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media._ID)) {
            c.moveToLast();
            return c.getString(0);
        }
    }

    /** Taps View on the first log, then the attached image in the dialog: the viewer gets the uploaded photo. */
    private Dialog assertFirstLogShowsPhoto(ESmsTransport t) throws Exception {
        // The View button on row 0, with the list laid out 1920 px tall, opens the log's dialog.
        // Tapping the attached image then starts a viewer with the file's address, which must lie
        // under the server's uploads/ and serve exactly the bytes in photo. The dialog is returned
        // for further field checks.
        row(t, R.id.recycler_ViewLogs, 0, 1920).findViewById(R.id.btn_View).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imageView_AttachedFile).performClick();
        Uri address = shadowOf(t).getNextStartedActivity().getData();
        assertTrue(address.toString().startsWith(server.baseUrl() + "uploads/"));
        try (InputStream in = new URL(address.toString()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        return dialog;
    }

    // ---- logs kept on the server (another device's work), through the app's own school API layer ----

    private static RegisterVehicleLogsModel vehicleLog(int vehicle, String date) {
        // Time, odometer and notes are fixed; only vehicle and date vary between logs.
        RegisterVehicleLogsModel log = new RegisterVehicleLogsModel();
        log.setVehicleID(vehicle);
        log.setDate(date);
        log.setTime("07:30:00");
        log.setOdometer("1200");
        log.setNotes("Morning run");
        return log;
    }

    private static RegisterFuelLogs fuelLog(int vehicle, String date, String type) {
        RegisterFuelLogs log = new RegisterFuelLogs();
        log.setVehicleID(vehicle);
        log.setLogDate(date);
        log.setFuelType(type);
        // Volume 20 at unit price 250, which the log's dialog shows as a total of 5000.0.
        log.setVolume("20");
        log.setUnitPrice("250");
        log.setFullTank(false);
        return log;
    }

    private void register(Object... logs) {
        // The one-element array is a counter the listener can change. Every answer must have
        // status success, and a failure is rethrown as AssertionError. The call returns once the
        // answers equal the number of logs, and at once when none are passed.
        int[] done = {0};
        OnResponseListener<RegisterLogResponseModel> counted = new OnResponseListener<RegisterLogResponseModel>() {
            @Override public void onResponse(RegisterLogResponseModel answer) {
                assertEquals("success", answer.getStatus());
                done[0]++;
            }
            @Override public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        };
        for (Object log : logs) {
            // Each log is sent by its class: RegisterFuelLogs goes to the fuel endpoint, and
            // anything else is cast to RegisterVehicleLogsModel.
            if (log instanceof RegisterFuelLogs) ESmsRestApi.getInstance(context).RegisterFuelLogs(context, (RegisterFuelLogs) log, counted);
            else ESmsRestApi.getInstance(context).RegisterVehicleLogs(context, (RegisterVehicleLogsModel) log, counted);
        }
        waitFor(() -> done[0] == logs.length);
    }

    // ---- marking ----

    /** From the hub, marks every student of the first class and section with the given type button. */
    private ESmsMarkAttendance markClass(ESms_Attendance hub, int typeButton) {
        click(hub, R.id.btn_eSms_Attendance);
        ESmsMarkAttendance mark = next(hub);
        waitForRows(mark, 3);
        settle();
        // The result is unused: the call only lays the list out, so that its rows exist before
        // Check all is tapped.
        row(mark, 0, R.id.textView_StudentName);
        click(mark, R.id.checkAll);
        click(mark, typeButton);
        // button2 submits the marks; the reload after the toast is awaited before returning.
        click(mark, R.id.button2);
        waitForToast("Attendance marked for 3 student(s)");
        waitForRows(mark, 3);
        return mark;
    }

    /** Opens vehicle attendance marking and waits for the branch's riders of every route. */
    private ESmsMarkVehicleAttendance markVehicle(ESms_Attendance hub) {
        click(hub, R.id.btn_eSms_VehicleAttendance);
        ESmsMarkVehicleAttendance mark = next(hub);
        // The marking screen first lists six riders across all of the branch's routes.
        waitForRows(mark, 6);
        settle();
        return mark;
    }

    /** Chooses vehicle LEB-1234, its route A and the spot Model Town Park, and marks those riders arrived. */
    private void markRouteSpotArrived(ESmsMarkVehicleAttendance mark) {
        // Position 1 is chosen in each spinner; the asserted counts (2 route items, 3 spot items)
        // show that each choice filled the next spinner.
        select(mark, R.id.Spinner_vehicle, 1);
        assertEquals(2, spinner(mark, R.id.Spinner_Vehicle_routes).getCount());
        select(mark, R.id.Spinner_Vehicle_routes, 1);
        assertEquals(3, spinner(mark, R.id.Spinner_Vehicle_routes_spots).getCount());
        select(mark, R.id.Spinner_Vehicle_routes_spots, 1);
        click(mark, R.id.btn_getStudents);
        // The chosen route and spot narrow the list to two riders.
        waitForRows(mark, 2);
        row(mark, 0, R.id.textView_StudentName);
        click(mark, R.id.checkAll);
        click(mark, R.id.rd_Arrived);
        click(mark, R.id.button2);
        waitForToast("Attendance marked for 2 student(s)");
        waitForRows(mark, 2);
    }

    // ---- the jobs ----

    @Test
    public void homeOffersAttendanceAndTransport() {
        ESmsHomeScreen home = home();
        assertEquals("Solrivia Grammar School", home.getSupportActionBar().getTitle());
        // hub waits for the attendance hub to load; transport is then opened from the same home
        // screen.
        hub(home);
        click(home, R.id.btn_eSmsHome_Transport);
        assertTrue(next(home) instanceof ESmsTransport);
    }

    @Test
    public void todaysTotalsPerBranchCountTheMarks() {
        ESmsHomeScreen home = home();
        ESms_Attendance hub = hub(home);
        // Nobody counts as late before the class is marked with radioButton4.
        assertEquals("0", text(hub, R.id.textView_TotalLate));
        markClass(hub, R.id.radioButton4);
        // Reopening the hub reloads today's totals: the three students now count as late and none
        // as present.
        ESms_Attendance again = hub(home);
        assertEquals("3", text(again, R.id.textView_TotalLate));
        assertEquals("0", text(again, R.id.textView_TotalPresent));
        // The second branch keeps its own totals, with nobody late.
        spinner(again, R.id.Spinner_SchoolBranches).setSelection(1);
        waitFor(() -> text(again, R.id.textView_TotalLate).equals("0"));
    }

    @Test
    public void markClassAttendance() {
        ESmsMarkAttendance mark = markClass(hub(home()), R.id.radioButton);
        // radioButton marks Present; the name cell ends with a space.
        assertEquals("Present", row(mark, 0, R.id.textViewAttendanceTypeID));
        assertEquals("Ali Raza ", row(mark, 0, R.id.textView_StudentName));
    }

    @Test
    public void viewClassAttendanceFilteredByType() {
        ESms_Attendance hub = hub(home());
        // radioButton2 marks the whole class Absent.
        markClass(hub, R.id.radioButton2);
        click(hub, R.id.btn_eSms_ShowAttendance);
        ShowAttendance show = next(hub);
        waitForRows(show, 3);
        settle();
        assertEquals("Absent", row(show, 2, R.id.textViewAttendanceTypeID));
        // Filtering the view by Present finds no one, since all three were marked absent.
        click(show, R.id.radioButton);
        click(show, R.id.btn_getStudents);
        waitForRows(show, 0);
    }

    @Test
    public void classAttendanceIsMarkedOnAGermanDevice() {
        // The date sent is the label's text, with its month name in English.
        inLocale(Locale.GERMANY, () -> markClass(hub(home()), R.id.radioButton));
    }

    @Test
    public void markingNeedsStudentsAndAType() {
        ESms_Attendance hub = hub(home());
        click(hub, R.id.btn_eSms_Attendance);
        ESmsMarkAttendance mark = next(hub);
        waitForRows(mark, 3);
        settle();
        row(mark, 0, R.id.textView_StudentName);
        // A submit with no student checked is refused first; once one row's box is ticked, the
        // missing attendance type is refused next.
        click(mark, R.id.button2);
        assertEquals("Please check your filled information", lastToast());
        row(mark, R.id.recView_StudentList, 1, 4000).findViewById(R.id.checkBox).performClick();
        click(mark, R.id.button2);
        assertEquals("Kindly Select attendance type", lastToast());
    }

    @Test
    public void markVehicleAttendancePerRouteAndSpot() {
        ESmsMarkVehicleAttendance mark = markVehicle(hub(home()));
        markRouteSpotArrived(mark);
        assertEquals("Ali Raza", row(mark, 0, R.id.textView_StudentName));
        // The second rider shows Arrived, while departure still reads Not Marked with a trailing
        // space.
        assertEquals("Arrived", row(mark, 1, R.id.textViewAttendanceArrivedTypeID));
        assertEquals("Not Marked ", row(mark, 1, R.id.textViewAttendanceDepartureTypeID));
    }

    @Test
    public void vehicleAttendanceIsMarkedOnAnArabicDevice() {
        // The same route and spot marking must succeed with an Arabic locale as the default.
        inLocale(new Locale("ar", "EG"), () -> markRouteSpotArrived(markVehicle(hub(home()))));
    }

    @Test
    public void anotherBranchDropsTheRouteAndSpotOfTheLast() {
        ESms_Attendance hub = hub(home());
        ESmsMarkVehicleAttendance mark = markVehicle(hub);
        markRouteSpotArrived(mark);
        // Choosing the second branch after marking reloads its one rider instead of keeping the
        // first branch's route and spot filters.
        select(mark, R.id.Spinner_SchoolBranches, 1);
        waitForRows(mark, 1);
        assertEquals("Iqra Bashir", row(mark, 0, R.id.textView_StudentName));

        click(hub, R.id.btn_eSms_ShowVehicleAttendance);
        ShowVehicleAttendance show = next(hub);
        waitForRows(show, 6);
        settle();
        // On the view screen the same vehicle, route and spot filters give two riders, and
        // switching branch drops the list to the other branch's one rider.
        select(show, R.id.Spinner_vehicle, 1);
        select(show, R.id.Spinner_Vehicle_routes, 1);
        select(show, R.id.Spinner_Vehicle_routes_spots, 1);
        click(show, R.id.btn_getStudents);
        waitForRows(show, 2);
        select(show, R.id.Spinner_SchoolBranches, 1);
        waitForRows(show, 1);
    }

    @Test
    public void schoolScreensStayUpWhenNoBranchIsTheUsers() {
        // Moving every branch to hrmsBranchID 9 and giving the school user RoleID 2 leaves that
        // user with no branch; the rows are edited before home, so every later load sees the
        // change.
        for (JsonObject b : server.rows("branches")) b.addProperty("hrmsBranchID", 9);
        for (JsonObject e : server.rows("employees")) if (e.get("AuthorizationCode").getAsString().equals(SCHOOL[0])) e.addProperty("RoleID", 2);
        ESmsHomeScreen home = home();
        click(home, R.id.btn_eSmsHome_Attendance);
        ESms_Attendance hub = next(home);
        settle();
        // Each of the four hub screens must open with an empty branch spinner and no dialog left
        // showing, and must survive Get students with nothing chosen.
        for (int button : new int[]{R.id.btn_eSms_Attendance, R.id.btn_eSms_ShowAttendance, R.id.btn_eSms_VehicleAttendance, R.id.btn_eSms_ShowVehicleAttendance}) {
            click(hub, button);
            Activity a = next(hub);
            settle();
            assertEquals(0, spinner(a, R.id.Spinner_SchoolBranches).getCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            click(a, R.id.btn_getStudents);
            settle();
        }
    }

    @Test
    public void viewVehicleAttendanceFilteredByType() {
        ESms_Attendance hub = hub(home());
        markRouteSpotArrived(markVehicle(hub));
        click(hub, R.id.btn_eSms_ShowVehicleAttendance);
        ShowVehicleAttendance show = next(hub);
        waitForRows(show, 6);
        settle();
        // Filtering by Arrived returns the two riders marked at that spot.
        click(show, R.id.rd_Arrived);
        click(show, R.id.btn_getStudents);
        waitForRows(show, 2);
        assertEquals("Maryam Aslam", row(show, 1, R.id.textView_StudentName));
        assertEquals("Arrived", row(show, 1, R.id.textViewAttendanceArrivedTypeID));
    }

    @Test
    public void transportDashboardOpensTheLogsOfTheChosenBranch() {
        ESmsTransport t = transport();
        // Vehicle 3 belongs to the second branch: its log is missing from the first branch's list,
        // which shows the no-record label, and is the one row in the second branch's list.
        register(vehicleLog(3, "2024-03-01"));
        assertEquals("Vehicle DashBoard", t.getSupportActionBar().getTitle());
        openLogs(t, R.id.cardView_AddVehicleLogs, 0);
        assertEquals("Vehicle Log", t.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, t.findViewById(R.id.textViewNoRecordFound).getVisibility());
        // Back from the log list returns to the dashboard; the branch spinner is looked up again,
        // since it may be null while the dashboard comes back.
        t.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> spinner(t, R.id.Spinner_SchoolBranches) != null && spinner(t, R.id.Spinner_SchoolBranches).getCount() == 2);
        select(t, R.id.Spinner_SchoolBranches, 1);
        openLogs(t, R.id.cardView_AddVehicleLogs, 1);
        assertEquals("Suzuki Bolan-LED-9012", text(t, R.id.textView_VehicleNumber));
    }

    @Test
    public void vehicleLogsArePagedAndFilteredByDate() {
        ESmsTransport t = transport();
        // 21 logs for vehicle 1 on one day and one for vehicle 2 on the next make 22 in all, shown
        // 20 per page, so one scroll brings 22.
        for (int k = 0; k < 21; k++) register(vehicleLog(1, "2024-03-01"));
        register(vehicleLog(2, "2024-03-02"));
        openLogs(t, R.id.cardView_AddVehicleLogs, 20);
        scrollLogsToEnd(t);
        waitForRows(t, R.id.recycler_ViewLogs, 22);
        // The next day holds only vehicle 2's log; the day after has none, and the label reads No
        // Record Found on followed by the date.
        pick(t, R.id.textView_Date, 2024, 3, 2);
        waitForRows(t, R.id.recycler_ViewLogs, 1);
        assertEquals("Toyota Hiace-LEC-5678", text(t, R.id.textView_VehicleNumber));
        pick(t, R.id.textView_Date, 2024, 3, 3);
        waitForRows(t, R.id.recycler_ViewLogs, 0);
        assertTrue(text(t, R.id.textViewNoRecordFound).startsWith("No Record Found on"));
        // Clearing the date goes back to the first unfiltered page of 20.
        click(t, R.id.imageViewClearDate);
        waitForRows(t, R.id.recycler_ViewLogs, 20);
        // The next page keeps the chosen date.
        pickLogDate(t, 2024, 3, 1, 20);
        // The chosen day's 21 logs arrive as 20 rows, then 21 after the scroll.
        scrollLogsToEnd(t);
        waitForRows(t, R.id.recycler_ViewLogs, 21);
    }

    @Test
    public void fuelLogsFilteredByDate() {
        ESmsTransport t = transport();
        // One log falls on the first day. The second day gets 21 logs for this branch, twenty for
        // vehicle 4 and one for vehicle 2; vehicle 3's LPG log belongs to the other branch.
        register(fuelLog(1, "2024-03-01", "Petrol"));
        Object[] earlier = new Object[20];
        for (int k = 0; k < 20; k++) earlier[k] = fuelLog(4, "2024-03-02", "Petrol");
        register(earlier);
        register(fuelLog(2, "2024-03-02", "Diesel"), fuelLog(3, "2024-03-02", "LPG"));
        openLogs(t, R.id.cardView_AddFuelLogs, 20);
        assertEquals("Fuel Log", t.getSupportActionBar().getTitle());
        // The second day's list starts with 20 rows. Row 0 is the Diesel log registered after the
        // twenty, priced 20 x 250 = 5000.0.
        RecyclerView logs = pickLogDate(t, 2024, 3, 2, 20);
        row(t, R.id.recycler_ViewLogs, 0, 1920).findViewById(R.id.btn_View).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Diesel", text(dialog, R.id.textView_FuelType));
        assertEquals("5000.0", text(dialog, R.id.textView_TotalPrice));
        // The next page keeps the chosen date and comes once: the branch's 21 logs of the day, each once, the 21st
        // LEE-3456's (not the older log of another day).
        scrollLogsToEnd(t);
        waitFor(() -> logs.getAdapter().getItemCount() > 20);
        settle();
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) logs.getAdapter();
        assertEquals(21, rows.getItemCount());
        java.util.Set<String> ids = new java.util.HashSet<>();
        // Rows beyond the screen have no view holder, so each position is bound to a fresh holder
        // of view type 0, and its View dialog is opened to read the log ID; 21 distinct IDs mean
        // no row appears twice.
        for (int k = 0; k < rows.getItemCount(); k++) {
            RecyclerView.ViewHolder shown = rows.createViewHolder(logs, 0);
            rows.bindViewHolder(shown, k);
            if (k >= 20) assertEquals("Toyota Hiace-LEE-3456", ((TextView) shown.itemView.findViewById(R.id.textView_VehicleNumber)).getText().toString());
            shown.itemView.findViewById(R.id.btn_View).performClick();
            ids.add(text(ShadowDialog.getLatestDialog(), R.id.textView_ID));
        }
        assertEquals(21, ids.size());
        // A load that fails on the network leaves the next one free to run.
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(t, R.id.imageViewClearDate);
        waitForToast("No Internet Connection");
        shadowOf(cm).setActiveNetworkInfo(network);
        pickLogDate(t, 2024, 3, 2, 20);
    }

    @Test
    public void registerVehicleLogWithPhoto() throws Exception {
        ESmsTransport t = logForm(R.id.cardView_AddVehicleLogs);
        // Choosing the vehicle fills in its route, whose spot spinner has three items; the third
        // is picked.
        select(t, R.id.Spinner_SelectVehicle, 1);
        assertEquals("Route B - Gulberg", spinner(t, R.id.Spinner_RouteVehicle).getSelectedItem().toString());
        assertEquals(3, spinner(t, R.id.Spinner_VehicleSpot).getCount());
        select(t, R.id.Spinner_VehicleSpot, 2);
        // Date and time accept the pickers' preset values.
        pick(t, R.id.textView_Date);
        pick(t, R.id.textView_Time);
        type(t, R.id.edit_Odometer, "45210");
        type(t, R.id.editText_Notes, "Tyre pressure checked");
        // A photo taken off again is not sent with the log.
        attachPhoto(t, false);
        // btn_Cancel is the control that takes the attachment off before saving.
        click(t, R.id.btn_Cancel);
        click(t, R.id.btn_save);
        waitForToast("Vehicle log registered successfully");
        // Clears the recorded toasts, so the next waitForToast cannot match the first save's
        // message.
        org.robolectric.shadows.ShadowToast.reset();
        // The second entry keeps the vehicle and spot still selected; only the date, time and text
        // fields are filled again before attaching a photo that stays.
        pick(t, R.id.textView_Date);
        pick(t, R.id.textView_Time);
        type(t, R.id.edit_Odometer, "45210");
        type(t, R.id.editText_Notes, "Tyre pressure checked");
        attachPhoto(t, false);
        click(t, R.id.btn_save);
        waitForToast("Vehicle log registered successfully");
        // btn_cancel_fuel_log also closes the vehicle form, back to the log list, which now holds
        // both logs.
        click(t, R.id.btn_cancel_fuel_log);
        waitForRows(t, R.id.recycler_ViewLogs, 2);
        assertEquals("Toyota Hiace-LEC-5678", text(t, R.id.textView_VehicleNumber));
        // Row 0 is the newer log, the one with the photo, and its dialog shows the chosen spot in
        // textView_FuelBrand.
        assertEquals("Main Boulevard", text(assertFirstLogShowsPhoto(t), R.id.textView_FuelBrand));
        // The first log, saved after its photo was taken off, has no image to open.
        row(t, R.id.recycler_ViewLogs, 1, 1920).findViewById(R.id.btn_View).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_AttachedFile).performClick();
        assertEquals("No Image Found", lastToast());
    }

    @Test
    public void registerFuelLogWithReceipt() throws Exception {
        ESmsTransport t = logForm(R.id.cardView_AddFuelLogs);
        // Fuel type position 2 switches the volume hint to KG; the dialog later names it CNG.
        select(t, R.id.Spinner_SelectFuelType, 2);
        select(t, R.id.Spinner_SelectBrand, 3);
        assertEquals("Fuel Volume (KG)", ((TextInputLayout) t.findViewById(R.id.textInputLayout_edit_FuelVolume)).getHint().toString());
        pick(t, R.id.textView_DateFuelLog);
        type(t, R.id.edit_FuelVolume, "12.5");
        type(t, R.id.edit_PricePerLtr, "300");
        // Total cost is volume times price: 12.5 x 300 = 3750.0.
        assertEquals("3750.0", text(t, R.id.edit_TotalCost));
        type(t, R.id.edit_edit_current_Odometer, "45300");
        type(t, R.id.editTextNoteFuelLog, "Filled at the depot");
        // A receipt taken off again is not sent with the log.
        attachPhoto(t, true);
        click(t, R.id.btn_Cancel);
        click(t, R.id.btn_save_fuel_Log);
        waitForToast("Fuel log registered successfully");
        org.robolectric.shadows.ShadowToast.reset();
        // Fuel type, brand, volume and price stay from the first entry, so the second log's total
        // is again 3750.0.
        pick(t, R.id.textView_DateFuelLog);
        type(t, R.id.edit_edit_current_Odometer, "45300");
        type(t, R.id.editTextNoteFuelLog, "Filled at the depot");
        attachPhoto(t, true);
        click(t, R.id.btn_save_fuel_Log);
        waitForToast("Fuel log registered successfully");
        click(t, R.id.btn_cancel_fuel_log);
        waitForRows(t, R.id.recycler_ViewLogs, 2);
        Dialog dialog = assertFirstLogShowsPhoto(t);
        assertEquals("CNG", text(dialog, R.id.textView_FuelType));
        assertEquals("3750.0", text(dialog, R.id.textView_TotalPrice));
        row(t, R.id.recycler_ViewLogs, 1, 1920).findViewById(R.id.btn_View).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_AttachedFile).performClick();
        assertEquals("No Image Found", lastToast());
    }

    @Test
    public void logFormsRefuseMissingOrZeroValues() {
        ESmsTransport t = logForm(R.id.cardView_AddVehicleLogs);
        // An untouched vehicle form is refused.
        click(t, R.id.btn_save);
        assertEquals("Please fill required information", lastToast());
        // The first back closes the form, and idling lets that finish; the second leaves the log
        // list for the dashboard, from which the fuel list is then opened.
        t.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        t.getOnBackPressedDispatcher().onBackPressed();
        openLogs(t, R.id.cardView_AddFuelLogs, 0);
        click(t, R.id.floatingActionButtonAddLogs);
        waitFor(() -> spinner(t, R.id.Spinner_SelectVehicleType).getCount() == 3);
        select(t, R.id.Spinner_SelectFuelType, 1);
        select(t, R.id.Spinner_SelectBrand, 1);
        pick(t, R.id.textView_DateFuelLog);
        // A zero volume is refused with its own message, and an empty one as missing information,
        // so zero and empty are checked separately.
        type(t, R.id.edit_FuelVolume, "0");
        type(t, R.id.edit_PricePerLtr, "280");
        type(t, R.id.edit_edit_current_Odometer, "45300");
        type(t, R.id.editTextNoteFuelLog, "Receipt lost");
        click(t, R.id.btn_save_fuel_Log);
        assertEquals("Please enter valid amount", lastToast());
        type(t, R.id.edit_FuelVolume, "");
        click(t, R.id.btn_save_fuel_Log);
        assertEquals("Please fill required information", lastToast());
    }

    @Test
    public void offlineSchoolScreensSayNoInternet() {
        ESmsHomeScreen home = home();
        // The network is removed after the home screen has loaded, so the hub's first load fails
        // with the toast and the branch spinner stays empty.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(home, R.id.btn_eSmsHome_Attendance);
        ESms_Attendance hub = next(home);
        waitForToast("No Internet Connection");
        assertEquals(0, spinner(hub, R.id.Spinner_SchoolBranches).getCount());
    }
}
