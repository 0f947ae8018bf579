/*
 * Drives the app through Robolectric the way a user would: it signs in, opens the side drawer,
 * expands Self Service, fills each request form, and checks both what the screen shows and what
 * the test server then holds. The private helpers build on one another: expand opens the drawer
 * and taps a section row, and open adds sign-in and the entry tap. The picker, spinner and send
 * helpers then act on the resulting screen, and most of them idle the main looper so queued UI
 * work has run before the next step. post and adminList call the server over HTTP outside the app
 * to read back the admin's pending requests by module ID.
 */
package com.solrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.softnology.rwfplus.R;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.drawerActivities.SideDrawerActivity;
import com.solrivia.ui.adapter.RequestTypeAdapterForEmployee;
import com.solrivia.ui.fragments.selfServiceChildItems.LeaveRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.OverTimeRequestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Locale;

/** The side drawer and the self-service requests, from the app's start. */
public class SelfServiceTest extends AppTestBase {

    /** Spinners select as on a device (a selection is reported after layout, never for position -1). */
    @Before
    public void realSpinners() {
        // Set before each test, which is why choose lays the window out after setSelection:
        // without a layout pass no selection would be reported.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinners() {
        // The property is JVM-wide, so clearing it after each test gives later tests in the same
        // JVM the default spinner behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- the user's steps ----

    /** Lays the list out as the screen would and returns the row view that shows the text. */
    private static TextView row(RecyclerView list, String text) {
        // A RecyclerView creates its child views only during layout, so without this pass the
        // child count would be zero and nothing would be found.
        layOut(list);
        // Only the attached children are searched, so a row below the 4000-pixel frame would not
        // be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = find(list.getChildAt(i), text);
            if (t != null) return t;
        }
        // Null means no shown row has exactly that text; expand polls on this until the drawer has
        // loaded.
        return null;
    }

    private static void layOut(View v) {
        // EXACTLY specs force a 1080 by 4000 pixel frame whatever the view asks for, so a full
        // measure and layout can run without a real window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static TextView find(View v, String text) {
        // contentEquals compares characters only, so styled text still matches, but any difference
        // in case or spacing does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // The instanceof test in the loop condition ends the search at once for a plain View or a
        // non-matching TextView.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Opens the drawer from the toolbar and expands its section (tapping the section row). */
    private static RecyclerView expand(MainActivity main, String section) {
        // The drawer opens from the toolbar's home button; its entries come from the server, hence
        // the wait below.
        shadowOf(main).clickMenuItem(android.R.id.home);
        RecyclerView menu = main.findViewById(R.id.rcl_DashboardItem);
        waitFor(() -> row(menu, section) != null);
        // The tap goes to the whole row: findContainingItemView climbs from the matched TextView
        // to the RecyclerView child that holds it.
        menu.findContainingItemView(row(menu, section)).performClick();
        // Idling runs the expansion's adapter update, so the section's entries exist before the
        // caller looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** Signs the user in, taps the Self Service entry in the drawer and returns the screen it opens. */
    private SideDrawerActivity open(String[] user, String entry) {
        MainActivity main = signIn(user);
        // The entry is looked up in the menu that expand returns, so it is searched for only after
        // the section is open.
        row(expand(main, "Self Service"), entry).performClick();
        SideDrawerActivity screen = next(main);
        // Lets the new screen's fragment and any posted setup run before the test touches its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the date field and confirms the date so many days from today in the picker. */
    private static void pickDate(Activity a, int id, int days) {
        // Tapping the field shows a DatePickerDialog, which ShadowDialog then reports as the
        // latest dialog.
        click(a, id);
        // LocalDate months run 1 to 12, but the picker takes 0 to 11, hence the minus one below;
        // March, for example, is passed as 2.
        LocalDate d = LocalDate.now().plusDays(days);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // Confirming through the positive button makes the app's date listener write the chosen
        // date into the field.
        ok();
    }

    /** Sets the time in the time picker on screen and confirms it. */
    private static void pickTime(int hour, int minute) {
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, minute);
        // Like pickDate, the time reaches the field only through the confirm button.
        ok();
    }

    /**
     * Serves both pickers because DatePickerDialog and TimePickerDialog extend AlertDialog; it
     * always acts on the most recently shown dialog.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the confirm listener posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(Activity a, int spinner, int position) {
        Spinner s = a.findViewById(spinner);
        // With real spinner selection on, setSelection alone reports nothing; the layout of the
        // whole window below makes the spinner deliver the selection, and idling runs what its
        // listener posts.
        s.setSelection(position);
        layOut(s.getRootView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // toString drops any spans, so the result compares with plain strings.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sends and waits for the server's answer on screen. */
    private static void send(Activity a, String answer) {
        click(a, R.id.btn_sendRequest);
        waitForToast(answer);
        // The answer must show twice, as a toast and in the response line with its prompt, which
        // shows the form has switched to its sent state.
        assertEquals(answer + " Click here to send another request...", text(a, R.id.textView_ApiResponseMessage));
    }

    // ---- the server, as the admin's phone and the check-in device see it ----

    private JsonObject post(String path, String code, String body) throws IOException {
        // Each call opens a fresh connection under the server's api/ path and sends a JSON body
        // with fixed auth headers.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The caller's code decides whose session the call runs as: ADMIN[0] or EMPLOYEE[0].
        c.setRequestProperty("authorizationCode", code);
        c.setRequestProperty("apiKey", "ak-7f3c9e21d4");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws for an error status, so a failed call fails the test instead of
        // parsing a body; the reply must be a JSON object.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The admin's pending requests of the type (ListRequest), from the admin's own authorized phone. */
    private String adminList(String module) throws IOException {
        // Authorize's own reply is ignored; only ListRequest's status is checked below.
        post("Authorize", ADMIN[0], "{\"DeviceID\":\"admin-phone\"}");
        JsonObject list = post("ListRequest", ADMIN[0], "{\"ModuleID\":\"" + module + "\"}");
        // A non-success status fails here, before the data lookup could throw on a missing member.
        assertEquals("success", list.get("status").getAsString());
        // The array comes back as JSON text, so callers either test it with contains on quoted
        // key-value pairs or parse it again.
        return list.getAsJsonObject("data").getAsJsonArray("RequestData").toString();
    }

    // ---- drawer menu ----

    @Test
    public void drawerMenuFromTheServerOpensTheChosenScreen() {
        MainActivity main = signIn(EMPLOYEE);
        RecyclerView menu = expand(main, "Self Service");
        // the sections of the employee's menu (Dashboard is left out), then Self Service's 11 entries
        assertEquals(5 + 11, menu.getAdapter().getItemCount());
        row(menu, "Leave Request").performClick();
        // peekNextStartedActivity reads the launched intent without consuming it, so next can
        // still pick the screen up below.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // The entry's ID travels as a string extra; the same value is the module ID that adminList
        // uses for leave requests.
        assertEquals("131", intent.getStringExtra("child_item_id"));
        assertEquals("Leave Request", intent.getStringExtra("child_item_title"));
        SideDrawerActivity screen = next(main);
        assertEquals("Leave Request", screen.getSupportActionBar().getTitle());
        // Each entry is a fragment hosted in the frame container of the shared drawer activity.
        Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout_Container);
        assertTrue(f instanceof LeaveRequestFragment);
    }

    // ---- leave ----

    @Test
    public void leaveRequestIsSentAndReachesTheAdmin() throws IOException {
        SideDrawerActivity s = open(EMPLOYEE, "Leave Request");
        // The three leave types load asynchronously; choosing earlier would select in a spinner
        // with nothing in it.
        waitFor(() -> ((Spinner) s.findViewById(R.id.spn_leaveType)).getCount() == 3);
        choose(s, R.id.spn_leaveType, 1);
        // From three to four days ahead, both ends counted, gives 4 - 3 + 1 = 2 days, the Days
        // value checked below.
        pickDate(s, R.id.textView_dateFrom, 3);
        pickDate(s, R.id.textView_DateTo, 4);
        type(s, R.id.editText_Reason, "Family wedding");
        send(s, "Leave Request has been sent successfully");
        String list = adminList("131");
        // The list text is the assertion message, so a failure shows what the server held.
        assertTrue(list, list.contains("\"LeaveType\":\"Sick Leave\"") && list.contains("Bilal Ahmed") && list.contains("\"Days\":\"2\""));
    }

    @Test
    public void pickedDatesKeepWesternDigitsOnAnArabicDevice() {
        SideDrawerActivity s = open(EMPLOYEE, "Leave Request");
        // Only the picking runs under the Arabic locale; the field must still show ISO digits, not
        // locale-formatted ones.
        inLocale(new Locale("ar", "EG"), () -> pickDate(s, R.id.textView_dateFrom, 3));
        // LocalDate.toString gives yyyy-MM-dd with ASCII digits, so it is the exact text expected.
        assertEquals(LocalDate.now().plusDays(3).toString(), text(s, R.id.textView_dateFrom));
    }

    @Test
    public void leaveNeedsEveryFieldAndRefusesDaysAlreadyAsked() {
        SideDrawerActivity s = open(EMPLOYEE, "Leave Request");
        waitFor(() -> ((Spinner) s.findViewById(R.id.spn_leaveType)).getCount() == 3);
        // Only the from-date is set; with to-date and reason empty, the send must stop with the
        // fill-all toast.
        pickDate(s, R.id.textView_dateFrom, 5);
        click(s, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        // The same day is requested twice: the first is accepted, and the second must be refused
        // as already asked.
        for (String answer : new String[]{"Leave Request has been sent successfully", "Leave Request has already exists for requested days"}) {
            pickDate(s, R.id.textView_dateFrom, 5);
            pickDate(s, R.id.textView_DateTo, 5);
            type(s, R.id.editText_Reason, "Doctor");
            click(s, R.id.btn_sendRequest);
            waitForToast(answer);
        }
        // After the refusal the typed reason is still there, so a rejected request leaves the form
        // as entered.
        assertEquals("Doctor", text(s, R.id.editText_Reason));
    }

    // ---- overtime, from the employee dashboard's tile ----

    @Test
    public void overtimeRequestFromTheDashboardTile() throws IOException {
        MainActivity main = signIn(EMPLOYEE);
        RecyclerView tiles = main.findViewById(R.id.recyclerView_request_types);
        // The test waits for both the employee tile adapter and a non-empty list before looking up
        // the tile.
        waitFor(() -> tiles.getAdapter() instanceof RequestTypeAdapterForEmployee && tiles.getAdapter().getItemCount() > 0);
        tiles.findContainingItemView(row(tiles, "Overtime Request")).performClick();
        // The tile starts the same kind of screen as the drawer, with the module ID as the same
        // string extra.
        assertEquals("132", shadowOf(main).peekNextStartedActivity().getStringExtra("child_item_id"));
        SideDrawerActivity s = next(main);
        assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.frameLayout_Container) instanceof OverTimeRequestFragment);
        pickDate(s, R.id.textView_selectDateFrom, -2);
        // The second date, hours, work station and details are still empty, so this send must be
        // refused.
        click(s, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        // Two days back to one day back is counted as 2 working days in the admin list.
        pickDate(s, R.id.textView_selectDate, -1);
        click(s, R.id.textView_totalWorkingHours);
        // 6:30 in the picker is recorded as 06:30:00 on the server.
        pickTime(6, 30);
        choose(s, R.id.spn_select_workStation, 1);
        type(s, R.id.editText_details, "Release at the client");
        send(s, "Overtime request has been sent successfully");
        String list = adminList("132");
        assertTrue(list, list.contains("\"TotalWorkingHours\":\"06:30:00\"") && list.contains("\"TotalWorkingDays\":\"2\""));
    }

    // ---- advance salary ----

    @Test
    public void advanceSalaryOncePerMonth() throws IOException {
        SideDrawerActivity s = open(EMPLOYEE, "Advance Salary");
        // A lone dot is not a number; with the reason also filled, the amount message must come
        // instead of the fill-all one.
        type(s, R.id.textView_Amount, ".");
        type(s, R.id.textView_Reason, "School fees");
        click(s, R.id.btn_sendRequest);
        assertEquals("Please enter valid amount", lastToast());
        type(s, R.id.textView_Amount, "25000");
        send(s, "Advance salary request has been sent successfully");
        // The typed 25000 is stored as a decimal, so it is listed as 25000.0.
        assertTrue(adminList("133").contains("\"RequestedAdvanceSalary\":\"25000.0\""));
        type(s, R.id.textView_Amount, "5000");
        type(s, R.id.textView_Reason, "More");
        click(s, R.id.btn_sendRequest);
        waitForToast("You have already requested for Advance Salary");
        // The second request in the month is refused, and the typed amount stays, so the form was
        // not reset.
        assertEquals("5000", text(s, R.id.textView_Amount));
    }

    /** HR's employee list comes back empty: no employee is picked, so the forms send nothing. */
    @Test
    public void formsSendNothingWhenHrsEmployeeListIsEmpty() {
        MainActivity main = signIn(ADMIN);
        // After sign-in, every employee row the test server holds is flagged inactive before the
        // form loads its employee list.
        for (JsonObject e : server.rows("employees")) e.addProperty("IsActive", false);
        RecyclerView menu = expand(main, "Self Service");
        row(menu, "Advance Salary").performClick();
        SideDrawerActivity s = next(main);
        settle();
        type(s, R.id.textView_Amount, "25000");
        type(s, R.id.textView_Reason, "School fees");
        click(s, R.id.btn_sendRequest);
        // Amount and reason are filled, so the refusal is only about the missing employee.
        assertEquals("Please select an employee", lastToast());
        row(menu, "Card Request").performClick();
        SideDrawerActivity card = next(main);
        settle();
        type(card, R.id.editText_details, "Lost on the bus");
        click(card, R.id.btn_sendRequest);
        // The card form gives the generic fill-all message instead, since none of its spinners has
        // a choice.
        assertEquals("Kindly fill all available fields", lastToast());
    }

    // ---- attendance correction ----

    @Test
    public void attendanceCorrectionOfTheDaysPunch() throws IOException {
        SideDrawerActivity s = open(EMPLOYEE, "Attendance Request");
        String today = LocalDate.now().toString();
        // The punch is posted after the screen opens, at 09:40 today, and the change request must
        // refer to it.
        post("MarkAttendance", EMPLOYEE[0], "{\"CheckType\":\"I\",\"CheckTime\":\"" + today + "T09:40:00\"}");
        click(s, R.id.radioButton_ChangeRequest);
        click(s, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        pickDate(s, R.id.textView_selectDatePicker, 0);
        // Loads the punches for the picked date; exactly the one posted punch is expected.
        click(s, R.id.btn_getAttendence);
        RecyclerView punches = s.findViewById(R.id.recycle_viw_checkin_list);
        waitFor(() -> punches.getAdapter() != null);
        assertEquals(1, punches.getAdapter().getItemCount());
        click(s, R.id.textView_TimePicker);
        // The time field first shows a dialog that must be confirmed before the time picker
        // appears.
        ok();
        pickTime(9, 5);
        type(s, R.id.editText_Reason, "Gate reader was down");
        send(s, "Attendance request has been sent successfully");
        String list = adminList("134");
        // The list must carry both the punch's original ISO time and the corrected time as date
        // plus 09:05:00.
        assertTrue(list, list.contains("\"CheckTime\":\"" + today + "T09:40:00\"") && list.contains(today + " 09:05:00"));

        // A new punch sent next carries nothing of the change request before it.
        click(s, R.id.textView_ApiResponseMessage);
        click(s, R.id.radioButton_NewRequest);
        click(s, R.id.textView_TimePicker);
        ok();
        pickTime(18, 0);
        choose(s, R.id.spn_checkType, 1);
        type(s, R.id.editText_Reason, "Forgot to check out");
        click(s, R.id.btn_sendRequest);
        // Success is seen here by the reason field being cleared, and only then is the toast read.
        waitFor(() -> text(s, R.id.editText_Reason).isEmpty());
        assertEquals("Attendance request has been sent successfully", lastToast());
        for (com.google.gson.JsonElement r : JsonParser.parseString(adminList("134")).getAsJsonArray()) {
            if (r.getAsJsonObject().get("Reason").getAsString().equals("Forgot to check out")) {
                // A new-punch request must send an empty CheckTime, proving the earlier change
                // request's punch did not carry over.
                assertEquals("", r.getAsJsonObject().get("CheckTime").getAsString());
                return;
            }
        }
        // Reached only when no listed request has that reason.
        throw new AssertionError("the new punch request did not reach the admin");
    }

    /** The tapped punch, not the day's first one, is the one the change request names. */
    @Test
    public void attendanceChangeOfTheTappedPunch() throws IOException {
        SideDrawerActivity s = open(EMPLOYEE, "Attendance Request");
        String today = LocalDate.now().toString();
        post("MarkAttendance", EMPLOYEE[0], "{\"CheckType\":\"I\",\"CheckTime\":\"" + today + "T09:40:00\"}");
        // A check-in then a check-out, so taking the day's first punch would name the wrong one.
        post("MarkAttendance", EMPLOYEE[0], "{\"CheckType\":\"O\",\"CheckTime\":\"" + today + "T18:10:00\"}");
        click(s, R.id.radioButton_ChangeRequest);
        pickDate(s, R.id.textView_selectDatePicker, 0);
        click(s, R.id.btn_getAttendence);
        RecyclerView punches = s.findViewById(R.id.recycle_viw_checkin_list);
        waitFor(() -> punches.getAdapter() != null && punches.getAdapter().getItemCount() == 2);
        // Gives the rows real positions, so touch coordinates can land on them.
        layOut(punches.getRootView());
        View second = punches.getChildAt(1);
        // The middle of the second row; a row 1080 wide starting at 0 gives x = 540.
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and up pair 50 ms apart sharing down time t goes through the list's touch
        // dispatch rather than performClick.
        punches.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        punches.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        click(s, R.id.textView_TimePicker);
        ok();
        pickTime(17, 30);
        type(s, R.id.editText_Reason, "Left at half past five");
        send(s, "Attendance request has been sent successfully");
        String list = adminList("134");
        // The request must name the 18:10 check-out, not the 09:40 check-in.
        assertTrue(list, list.contains("\"CheckTime\":\"" + today + "T18:10:00\"") && list.contains("\"CheckType\":\"Check Out\""));
    }

    // ---- card request ----

    /** HR (menu permission 167) picks the employee the card is for. */
    @Test
    public void cardRequestOnAnEmployeesBehalf() throws IOException {
        SideDrawerActivity s = open(ADMIN, "Card Request");
        // More than one entry means the employee list has loaded beyond position 0.
        waitFor(() -> ((Spinner) s.findViewById(R.id.spn_selectEmployee)).getCount() > 1);
        click(s, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        choose(s, R.id.spn_selectEmployee, 1);
        // Picking an employee fills the user-name label with that employee's name.
        assertEquals("Bilal Ahmed", text(s, R.id.label_userName));
        choose(s, R.id.spn_selectReason, 1);
        type(s, R.id.editText_details, "Lost on the bus");
        send(s, "Card request has been sent successfully");
        String list = adminList("135");
        // The card is recorded for the picked employee, not for the admin who sent it.
        assertTrue(list, list.contains("\"Type\":\"Lost Card\"") && list.contains("\"EmployeeName\":\"Bilal Ahmed\""));
    }


    // ---- expense claim ----

    @Test
    public void expenseClaimWithTypesFromTheDashboardsCache() throws IOException {
        MainActivity main = signIn(EMPLOYEE);
        // Expense types land in the local DataRepo cache after sign-in; the form's spinner must
        // show those three when it opens.
        waitFor(() -> DataRepo.getInstance(context).getExpenseType().size() == 3);
        row(expand(main, "Self Service"), "Expense Claim").performClick();
        SideDrawerActivity s = next(main);
        assertEquals(3, ((Spinner) s.findViewById(R.id.spn_expenseType)).getCount());
        choose(s, R.id.spn_expenseType, 1);
        type(s, R.id.textView_Amount, "1450");
        type(s, R.id.editText_details, "Client lunch");
        // Type, amount and details are set, but without a date the send is still refused.
        click(s, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        pickDate(s, R.id.textView_selectDatePicker, -1);
        click(s, R.id.btn_sendRequest);
        waitForToast("Expense claim has been sent successfully");
        String list = adminList("136");
        // The typed 1450 is stored as a decimal and listed as 1450.0.
        assertTrue(list, list.contains("\"ExpenseTypeName\":\"Meals\"") && list.contains("\"Amount\":\"1450.0\""));
    }

    // ---- loans ----

    @Test
    public void myLoansAndTheirSchedule() {
        SideDrawerActivity s = open(EMPLOYEE, "My Loans");
        RecyclerView schedule = s.findViewById(R.id.LoanCalendar);
        waitFor(() -> schedule.getAdapter() != null);
        // The first loan listed has six schedule rows.
        assertEquals(6, schedule.getAdapter().getItemCount());
        assertTrue(row(schedule, "Oct, 2026") != null);
        // Amount shows a decimal, as Rs.60000.0, while settled shows Rs.0 without one; each text
        // must match exactly.
        assertEquals("Rs.60000.0", text(s, R.id.txt_amount));
        assertEquals("Rs.0", text(s, R.id.txt_loanSettled));
        assertEquals(2, ((Spinner) s.findViewById(R.id.spn_selectLoan)).getCount());
        // The laptop loan's three installments are all paid: it is settled with their sum.
        choose(s, R.id.spn_selectLoan, 1);
        // Choosing the second loan reloads the schedule; the wait ends once its three installments
        // are shown.
        waitFor(() -> schedule.getAdapter().getItemCount() == 3);
        assertEquals("Rs.30000", text(s, R.id.txt_loanSettled));
        // No installments remain, since all three are paid.
        assertEquals("0", text(s, R.id.txt_remainingInstallments));
    }

    /** HR (menu permission 167) picks whose loans to see; the loans and schedule follow the pick. */
    @Test
    public void adminSwitchesBetweenEmployeesLoans() {
        SideDrawerActivity s = open(ADMIN, "My Loans");
        RecyclerView schedule = s.findViewById(R.id.LoanCalendar);
        Spinner employees = s.findViewById(R.id.spn_selectEmployee);
        // Before any pick, the employee at position 0 is shown, with twelve schedule rows.
        waitFor(() -> employees.getCount() > 1 && schedule.getAdapter() != null && schedule.getAdapter().getItemCount() == 12);
        choose(s, R.id.spn_selectEmployee, 1);
        // Position 1's loan has six installments.
        waitFor(() -> schedule.getAdapter().getItemCount() == 6);
        assertEquals("Rs.60000.0", text(s, R.id.txt_amount));
        // Going back to position 0 brings back its twelve rows and total, so every pick reloads.
        choose(s, R.id.spn_selectEmployee, 0);
        waitFor(() -> schedule.getAdapter().getItemCount() == 12);
        assertEquals("Rs.240000.0", text(s, R.id.txt_amount));
    }

    // ---- loan request ----

    @Test
    public void loanRequestChecksItsAmounts() throws IOException {
        SideDrawerActivity s = open(EMPLOYEE, "Loan Request");
        // The editText_ProjectName field is left empty, so this send must be refused as
        // incomplete.
        type(s, R.id.textView_Amount, "90000");
        type(s, R.id.editText_details, "Home repair");
        click(s, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        type(s, R.id.editText_ProjectName, ".");
        click(s, R.id.btn_sendRequest);
        // editText_ProjectName takes the installment amount: a dot is refused as not a number.
        assertEquals("Please enter valid amount", lastToast());
        type(s, R.id.editText_ProjectName, "100000");
        click(s, R.id.btn_sendRequest);
        // 100000 per installment is more than the 90000 required, so this is refused.
        assertEquals("Amount Required is less then installment amount", lastToast());
        type(s, R.id.editText_ProjectName, "15000");
        // 90000 / 15000 gives the 6 installments the admin list must show.
        send(s, "Loan request has been sent successfully");
        String list = adminList("137");
        assertTrue(list, list.contains("\"Amount\":\"90000.0\"") && list.contains("\"NoOfInstallments\":\"6\""));
        // The other employee in the test data must not appear among the pending loan requests.
        assertFalse(list.contains("Sara Malik"));
    }
}
