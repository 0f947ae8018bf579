/*
 * Drives the self-service screens that the side drawer opens, each reached the way a drawer row
 * reaches it: sign in through the base class, start SideDrawerActivity with a child ID and title,
 * then type, click and pick dates on its views. Requests that an employee sends are then checked
 * from the admin side by adminList, which opens the request list of the same module and flattens
 * its rows to text with texts. The fields main and user carry the signed-in dashboard and user
 * from one call to the next, so open(null, ...) and adminList rely on an earlier open having
 * signed someone in.
 */
package com.solrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.softnology.rwfplus.R;
import com.solrivia.ui.activity.MainActivity;
import com.solrivia.ui.activity.RequestListActivity;
import com.solrivia.ui.activity.drawerActivities.SideDrawerActivity;
import com.solrivia.ui.fragments.selfServiceChildItems.SalarySlipDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Self-service screens opened from the side drawer. */
public class DrawerScreensTest extends AppTestBase {

    @Test
    public void resignationIsSentAndReachesTheAdmin() throws Exception {
        // Employee session; the name label is filled from the signed-in profile before anything is
        // typed.
        SideDrawerActivity a = open(EMPLOYEE, "138", "Resignation");
        assertEquals("Bilal Ahmed", text(a, R.id.label_userName));
        // With every field still empty the send must be refused with the generic message before
        // any request goes out.
        click(a, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
        // DatePickerDialog months count from zero, so month 11 is December and the admin list
        // later shows 2026-12-30.
        pickDate(a, R.id.textView_resignationDatePicker, 2026, 11, 30);
        type(a, R.id.editText_details, "Moving abroad");
        click(a, R.id.btn_sendRequest);
        waitForToast("Resignation request has been sent successfully");
        // A successful send clears the details field and puts the server's message into the
        // response label.
        assertEquals("", text(a, R.id.editText_details));
        assertTrue(text(a, R.id.textView_ApiResponseMessage).startsWith("Resignation request has been sent"));
        // The admin reads the list on a second device, because the employee is the signed-in user
        // here.
        String list = adminList("138", "Resignation");
        assertTrue(list, list.contains("Bilal Ahmed") && list.contains("2026-12-30") && list.contains("Moving abroad"));
    }

    @Test
    public void adminSendsAResignationForAnEmployee() throws Exception {
        SideDrawerActivity a = open(ADMIN, "138", "Resignation");
        Spinner who = a.findViewById(R.id.spn_selectEmployee);
        // The employee spinner is filled once its data arrives, so the test waits for its adapter
        // before reading the default.
        waitFor(() -> who.getAdapter() != null);
        // Before any choice the form shows the admin's own name; row 1 of the spinner is the
        // employee, and selecting it swaps the label.
        assertEquals("Sara Malik", text(a, R.id.label_userName));
        who.setSelection(1);
        idle();
        assertEquals("Bilal Ahmed", text(a, R.id.label_userName));
        // Month 11 again, so the resignation is dated 31 December 2026.
        pickDate(a, R.id.textView_resignationDatePicker, 2026, 11, 31);
        type(a, R.id.editText_details, "Contract ends");
        click(a, R.id.btn_sendRequest);
        waitForToast("Resignation request has been sent successfully");
        String list = adminList("138", "Resignation");
        assertTrue(list, list.contains("Bilal Ahmed") && list.contains("Contract ends"));
    }

    @Test
    public void travelRequestIsSentWithItsType() throws Exception {
        SideDrawerActivity a = open(EMPLOYEE, "139", "Travel Request");
        ((Spinner) a.findViewById(R.id.spn_expenseType)).setSelection(1);
        // Only the amount and the advance are checked for numbers below; every other field is
        // filled so those checks are reached.
        type(a, R.id.textView_Amount, "3");
        type(a, R.id.editText_ProjectName, "Dubai rollout");
        pickDate(a, R.id.textView_selectDatePicker, 2026, 11, 7);
        type(a, R.id.editText_details, "Client training");
        type(a, R.id.textView_specialInstruction, "Window seat");
        // The advance is checked in two steps: "." is not a number and gets one message, "0" is a
        // number but is refused by a second check with a differently cased message, and only a
        // positive amount such as 25000 lets the request go out.
        type(a, R.id.textView_advanceRequired, ".");
        click(a, R.id.btn_sendRequest);
        assertEquals("Please Enter Valid Amount", lastToast());
        type(a, R.id.textView_advanceRequired, "0");
        click(a, R.id.btn_sendRequest);
        assertEquals("Please enter valid amount", lastToast());
        type(a, R.id.textView_advanceRequired, "25000");
        click(a, R.id.btn_sendRequest);
        waitForToast("Travel request has been sent successfully");
        // Row 1 of the expense type spinner is the type that the admin list names International
        // Travel.
        String list = adminList("139", "Travel Request");
        assertTrue(list, list.contains("Bilal Ahmed") && list.contains("International Travel") && list.contains("Dubai rollout"));
        // The trip's date, not the day the request was made.
        assertTrue(list, list.contains("2026-12-07"));
    }

    @Test
    public void travelRequestNeedsEveryField() {
        SideDrawerActivity a = open(EMPLOYEE, "139", "Travel Request");
        // Only the amount is filled, so the generic all-fields message comes back instead of an
        // amount message.
        type(a, R.id.textView_Amount, "3");
        click(a, R.id.btn_sendRequest);
        assertEquals("Kindly fill all available fields", lastToast());
    }

    @Test
    public void salarySlipOpensWithTheServersTotals() {
        SideDrawerActivity a = open(EMPLOYEE, "140", "Salary Slips");
        RecyclerView slips = a.findViewById(R.id.recycle_view_salary_list);
        // The slip list loads from the server; rows are read as text until November 2026 appears.
        waitFor(() -> texts(slips).contains("November 2026"));
        // Row 1 is the November 2026 slip, as the pay period asserted below shows.
        tapRow(slips, 1);
        // The detail fragment fills its figures after it opens, so the test waits for the net
        // salary text before reading any of them.
        waitFor(() -> text(a, R.id.textView2NetSalary).length() > 0);
        assertTrue(current(a) instanceof SalarySlipDetailFragment);
        assertEquals("November 2026", text(a, R.id.textViewPayPeriod));
        assertEquals("Rs. 120000", text(a, R.id.textView2BasicSalary));
        assertEquals("Rs. 66000", text(a, R.id.textView_TotalAmount_Allowance));
        // Deductions hold income tax and the employee's provident fund share: 7200 + 6000.
        assertEquals("Rs. 13200", text(a, R.id.textView_TotalDeduction));
        // Net salary is basic plus allowances minus deductions: 120000 + 66000 − 13200 = 172800.
        assertEquals("Rs. 172800", text(a, R.id.textView2NetSalary));
        assertEquals("12000", text(a, R.id.textView_TotalProvidentFund));
        assertTrue(texts(a.findViewById(R.id.recycleView_AllowanceModelList)).contains("House Rent"));
        // The home button leaves the detail and brings back the slip list, which again shows
        // October 2026.
        shadowOf(a).clickMenuItem(android.R.id.home);
        waitFor(() -> texts(a.findViewById(R.id.recycle_view_salary_list)).contains("October 2026"));
    }

    @Test
    public void policiesAndProceduresShowTheirOwnDocuments() {
        SideDrawerActivity a = open(EMPLOYEE, "171", "Company Policies");
        Spinner policies = a.findViewById(R.id.spn_selectPolicyType);
        waitFor(() -> policies.getAdapter() != null);
        // The employee's location has two policy documents; after the looper runs, the first one
        // selected is loaded into the web view.
        assertEquals(2, policies.getAdapter().getCount());
        idle();
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/Policies/leave-policy.pdf"));
        // open(null, ...) keeps the employee's session; Procedures uses the same spinner and lists
        // one document.
        SideDrawerActivity b = open(null, "172", "Procedures");
        Spinner procedures = b.findViewById(R.id.spn_selectPolicyType);
        waitFor(() -> procedures.getAdapter() != null);
        assertEquals(1, procedures.getAdapter().getCount());
    }

    @Test
    public void directorySearchesByName() {
        SideDrawerActivity a = open(ADMIN, "151", "Employee Directory");
        RecyclerView list = a.findViewById(R.id.RecEmployeeList);
        // The six active employees of the admin's location, first page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // Search ignores case: lowercase "bilal" leaves only Bilal Ahmed.
        type(a, R.id.txtsearch, "bilal");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Bilal Ahmed"));
        // A name with no match empties the list, so texts gives an empty string, and shows the
        // not-found view.
        type(a, R.id.txtsearch, "nobody");
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.itemnotfound).getVisibility());
        assertEquals("", texts(list));
    }

    @Test
    public void topPerformersAreListed() {
        SideDrawerActivity a = open(ADMIN, "152", "Top Performers");
        RecyclerView list = a.findViewById(R.id.recycleView_EmployeeRatting);
        waitFor(() -> list.getAdapter() != null);
        idle();
        assertTrue(texts(list), texts(list).contains("Sara Malik"));
        // Each rating is out of 5, in the text and on the stars: the share of this month's working days present.
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            // The present-days label is reduced to digits, dots and spaces and split on runs of
            // spaces, so a label holding 18 and 22 yields ["18", "22"]: present days first,
            // working days second.
            String[] days = ((TextView) row.findViewById(R.id.text_ViewPresentDays)).getText().toString().replaceAll("[^0-9. ]", "").trim().split(" +");
            int present = Integer.parseInt(days[0]);
            double total = Double.parseDouble(days[1]);
            // The expected rating is rounded to one decimal: 18 present of 22 gives 50·18/22 ≈
            // 40.9, rounded to 41, then 4.1; zero working days gives 0 rather than a division by
            // zero.
            float rating = total == 0 ? 0f : Math.round(50f * present / (float) total) / 10f;
            assertTrue(texts(list), present <= total);
            assertEquals("Rating " + rating + "/5", ((TextView) row.findViewById(R.id.text_ratting)).getText().toString());
            // The star bar holds the same value, compared with a 0.05 tolerance because it is a
            // float.
            assertEquals(rating, ((android.widget.RatingBar) row.findViewById(R.id.ratting_employee)).getRating(), 0.05f);
        }
    }

    @Test
    public void organizationChartShowsTheServersAnswer() {
        open(ADMIN, "153", "Organization Chart");
        // The chart screen reports the employee count it received as a toast, so that text is the
        // check.
        waitForToast("Organization chart of 7 employees");
    }

    @Test
    public void staticScreensOpen() {
        SideDrawerActivity a = open(EMPLOYEE, "142", "Complaints");
        // The action bar title comes from the child title extra passed by open.
        assertEquals("Complaints", a.getSupportActionBar().getTitle());
        assertTrue(current(a).getView() != null);
        // These screens have no server figures to check, so each only has to inflate its
        // fragment's view; the later ones reuse the employee session.
        assertTrue(current(open(null, "143", "Objectives")).getView() != null);
        assertTrue(current(open(null, "144", "My Trainings")).getView() != null);
    }

    // ---- helpers ----

    private MainActivity main;
    /**
     * The user last passed to open; adminList compares it by reference with ADMIN to decide
     * whether to switch devices.
     */
    private String[] user;

    /** Signs the user in (null: stays signed in) and opens the drawer child as DrawerExpandableRecycleAdapter does. */
    private SideDrawerActivity open(String[] user, String childId, String title) {
        // Null keeps the previous call's user and main, so an earlier call must have signed in.
        if (user != null) {
            this.user = user;
            main = signIn(user);
            // Waiting for the dashboard's item list to get an adapter makes sure sign-in has
            // finished before the drawer screen starts.
            waitFor(() -> ((RecyclerView) main.findViewById(R.id.rcl_DashboardItem)).getAdapter() != null);
        }
        Intent intent = new Intent(main, SideDrawerActivity.class);
        intent.putExtra("child_item_id", childId);
        intent.putExtra("child_item_title", title);
        main.startActivity(intent);
        // The started SideDrawerActivity is taken through next; idling then lets its fragment
        // attach and its first loads run.
        SideDrawerActivity a = next(main);
        idle();
        return a;
    }

    /** Signs the admin in (on another device unless signed in already) and opens the request list of that type, as the admin's tile does. */
    private String adminList(String moduleId, String name) throws Exception {
        // A reference comparison: it holds only when open was last given the ADMIN array itself,
        // and then the admin's session is reused.
        if (user != ADMIN) {
            newDevice();
            main = signIn(ADMIN);
        }
        Intent intent = new Intent(main, RequestListActivity.class).putExtra("ModuleID", moduleId).putExtra("Request_Name", name);
        // Built directly with Robolectric, with the same extras the admin's tile passes.
        RequestListActivity list = Robolectric.buildActivity(RequestListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.RecReqList);
        // Waits for at least one row so an empty first layout is not taken as the answer.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        idle();
        return texts(rows);
    }

    private static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        // The click above opened the picker, so the latest dialog is taken to be it; month is
        // zero-based as in DatePickerDialog.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // Pressing the positive button is what hands the chosen date to the screen's listener.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void tapRow(RecyclerView rv, int position) {
        // findViewByPosition returns only rows that are laid out, so the position must be on
        // screen.
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The tap lands at the row's centre, in the RecyclerView's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap, so click handling that works
        // from touch events runs.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Fragment current(SideDrawerActivity a) {
        // The fragment currently shown in the drawer activity's container.
        return a.getSupportFragmentManager().findFragmentById(R.id.frameLayout_Container);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown in the view tree, one per line. */
    private static String texts(View v) {
        // A TextView is a leaf; any other non-group view adds nothing, and groups join their
        // children's texts in order.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted callbacks and finished
        // responses.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
