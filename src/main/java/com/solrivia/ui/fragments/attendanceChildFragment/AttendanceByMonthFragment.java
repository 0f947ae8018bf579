/*
 * Shows one employee's attendance for a month as coloured days on a Caldroid calendar.
 * onCreateView loads the employee list into a spinner, requests the current month for the selected
 * or logged-in employee, and attaches the calendar fragment. Changing the spinner or swiping to
 * another month calls GetMonthlyAttendance with the shared SelectedMonth, SelectedYear and
 * EmployID. Each reply first uncolours the days painted for the previous reply, which are kept in
 * employeeReportResponses, and then colours the new days by status. onAttach must store the
 * context before onCreateView runs, since the keys and REST calls use it.
 */
package com.solrivia.ui.fragments.attendanceChildFragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.EmployeeReportResponse;
import com.solrivia.models.ReportResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.softnology.rwfplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceByMonthFragment extends Fragment {
    /**
     * Its adapter is built from EmployBasicInfoList in the same order, so a spinner position
     * indexes straight into that list.
     */
    Spinner spn_selectEmployee;
    /**
     * Days coloured by the last reply; kept so the next reply or a failure can clear exactly those
     * dates.
     */
    List<EmployeeReportResponse> employeeReportResponses;
    /**
     * Filled by EmployeeList and passed to the spinner adapter.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    SecretKeys sk;
    /**
     * Id of the employee being shown; it is parsed to int on each request, so it must hold a
     * numeric id.
     */
    private String EmployID;
    /**
     * Ids in the same order as EmployBasicInfoList, used only to find the spinner position of a
     * given id.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<>();
    private CaldroidFragment caldroidFragment;
    Context context;
    /**
     * Month from 1 to 12 and full year of the calendar page on screen; reused when the spinner
     * selection changes.
     */
    int SelectedMonth;
    int SelectedYear;

    public AttendanceByMonthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_attendance_by_month, container, false);

        // context here is the one stored in onAttach.
        sk = new Security().GetKeys(context);
        spn_selectEmployee = v.findViewById(R.id.spn_selectEmployee);
        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes EmployBasicInfoList, which relies on the adapter having
                // been built from that same list.
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                // Keeps the month on screen and changes only the employee.
                GetMonthlyAttendance(SelectedMonth, SelectedYear, Integer.parseInt(EmployID));
                caldroidFragment.refreshView();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        Date minDate = cal.getTime();

        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 7);
        Date maxDate = cal.getTime();

        // Asynchronous; when the list arrives, setting the spinner selection fires its listener,
        // which requests the month again for that employee.
        EmployeeList();
        // On a fresh fragment EmployID is null, so the logged-in employee from the stored keys is
        // loaded first.
        // These are kept equal to the values sent in the first request, so a spinner change
        // before any month change repeats the same month and year.
        Calendar now = Calendar.getInstance();
        SelectedMonth = now.get(Calendar.MONTH) + 1;
        SelectedYear = now.get(Calendar.YEAR);
        if (EmployID != null && !EmployID.equals("0")) {
            GetMonthlyAttendance(SelectedMonth, SelectedYear, Integer.parseInt(EmployID));
        } else {
            // The stored id must be numeric, since it is parsed on the next line.
            EmployID = sk.getEmployeeID();

            GetMonthlyAttendance(SelectedMonth, SelectedYear, Integer.parseInt(EmployID));
        }

        // Setup caldroid fragment
        caldroidFragment = new AttendanceCalendarFragment();

        // Setup arguments

        // If Activity is created after rotation
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState for the calendar to come
            // back on its previous page.
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // If activity is created from fresh
        else {
            Bundle args = new Bundle();
            Calendar cal1 = Calendar.getInstance();
            // Caldroid's MONTH is 1-based, so Calendar.MONTH + 1 is passed, the same convention as
            // SelectedMonth.
            args.putInt(CaldroidFragment.MONTH, cal1.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal1.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, true);

            caldroidFragment.setArguments(args);
        }

        // Uses the activity's fragment manager, so R.id.calendar is looked up in the activity's
        // view hierarchy.
        FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar, caldroidFragment);
        t.commit();

        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {

            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Stored so a later spinner change asks for this page rather than the starting
                // month.
                SelectedMonth = month;
                SelectedYear = year;
                // EmployID is already set here, because onCreateView assigns it before the
                // listener is attached.
                GetMonthlyAttendance(month, year, Integer.parseInt(EmployID));
                caldroidFragment.refreshView();

            }

        };

        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored before super, so onCreateView, which runs after attachment, can use it.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (caldroidFragment != null) {
            // Saves the calendar's month and settings under the key that onCreateView reads back.
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }

    }

    /**
     * Sends one monthly attendance request for the given employee, using the same id for both the
     * employee and the user fields, and recolours the calendar from the reply.
     */
    private void GetMonthlyAttendance(int Month, int Year, int EmployID) {

        RestApi restApi = RestApi.getInstance(context);

        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails request = new EmployDetails();
        request.setCompanyID(String.valueOf(sk.getCompanyId()));
        request.setEmployeeID(String.valueOf(EmployID));
        request.setLocationID(sk.getLocationID());
        request.setUserID(String.valueOf(EmployID));
        request.setSelectedMonth(Month);
        request.setSelectedYear(Year);

        restApi.GetMonthlyAttendance(context, headers, request, new OnResponseListener<ReportResult>() {
            @Override
            public void onResponse(ReportResult reportResult) {
                // The previous days are uncoloured first, so days missing from the new reply do
                // not keep their old colours.
                if (employeeReportResponses != null) {
                    clearCalaroid(employeeReportResponses);
                    caldroidFragment.refreshView();
                }
                // A null or empty data list leaves the calendar with no coloured days.
                if (reportResult.getData() != null && reportResult.getData().size() > 0) {
                    employeeReportResponses = reportResult.getData();
                    GenerateReport(reportResult.getData());
                    caldroidFragment.refreshView();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Clears the coloured days and drops the list, so the calendar no longer shows the
                // previous employee or month.
                if (employeeReportResponses != null) {
                    clearCalaroid(employeeReportResponses);
                    employeeReportResponses = null;
                    caldroidFragment.refreshView();
                }
            }
        });

    }

    /**
     * Linear search that returns the first index whose string equals the given id, or -1 when none
     * does; for example ["7","12"] and "12" give 1.
     */
    private int getIndex(ArrayList<String> testArrayList, String city) {

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).equals(city)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Requests the employee list for the stored location and company, passing the logged-in
     * employee's id, and rebuilds the spinner from the reply.
     */
    private void EmployeeList() {
        RestApi restApi = RestApi.getInstance(context);

        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails request = new EmployDetails();
        request.setLocationID(sk.getLocationID());
        request.setEmployeeIDPerRole(sk.getEmployeeID());
        request.setCompanyID(String.valueOf(sk.getCompanyId()));

        restApi.TotalEmployeeList(context, headers, request, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {
                // Only a "success" status changes the list; any other status, or a failure, keeps
                // the previous entries.
                if (Details.getStatus().equals("success")) {
                    // Cleared before the null check, so a success with no data leaves the list
                    // empty and the spinner's adapter unchanged.
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> list = Details.getData();
                        EmployBasicInfoList.addAll(list);
                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();

            }
        });

    }


    /**
     * Builds EmployeeIDList in the same order as listData, so the index found for
     * arrayBranchCurrent (the logged-in employee here) is also its spinner position.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData, String arrayBranchCurrent) {

        EmployeeIDList.clear();
        if (listData.size() > 0) {
            for (EmployDetails i : listData) {
                EmployeeIDList.add(String.valueOf(i.getEmployeeID()));
            }
        }
        int index = getIndex(EmployeeIDList, arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter adapter = new CustomSpinnerEmployeeAdapter(context, listData);
        spn_selectEmployee.setAdapter(adapter);
        spn_selectEmployee.setSelection(index);
    }


    /**
     * Removes the background and text colour from every date in erp; a date that fails to parse is
     * logged and skipped.
     */
    private void clearCalaroid(List<EmployeeReportResponse> erp) {
        caldroidFragment.refreshView();
        for (int i = 0; i <= erp.size() - 1; i++) {

            if (caldroidFragment != null) {
                // The pattern must match the server's date strings, which carry a 'T' between the
                // date and a time with seconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(erp.get(i).getDate());
                    caldroidFragment.clearBackgroundDrawableForDate(date);
                    caldroidFragment.clearTextColorForDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Colours each day by its status string. The match is exact and case-sensitive, so only
     * "Present", "absent", "off", "Holiday" and "On Leave" get a colour, and any other value
     * leaves the day plain.
     */
    private void GenerateReport(List<EmployeeReportResponse> erp) {

        for (int i = 0; i <= erp.size() - 1; i++) {

            if (caldroidFragment != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


                // Colours are resolved through getResources, so this needs the fragment to be
                // attached.
                ColorDrawable colorDrawableHoliday = new ColorDrawable(getResources().getColor(R.color.blue));
                ColorDrawable colorDrawablePresent = new ColorDrawable(getResources().getColor(R.color.dashlightGreen));
                ColorDrawable colorDrawableOff = new ColorDrawable(getResources().getColor(R.color.dashOrange));
                ColorDrawable colorDrawableAbsent = new ColorDrawable(getResources().getColor(R.color.red));
                ColorDrawable colorDrawableOnLeave = new ColorDrawable(getResources().getColor(R.color.pink));
                try {
                    Date date = simpleDateFormat.parse(erp.get(i).getDate());
                    String status = erp.get(i).getIsPresent();
                    // A null status throws a NullPointerException here, which the ParseException
                    // handler does not catch.
                    switch (status) {
                        case "Present":
                            caldroidFragment.setBackgroundDrawableForDate(colorDrawablePresent, date);
                            // Caldroid takes a colour resource id here, not a resolved colour
                            // value.
                            caldroidFragment.setTextColorForDate(R.color.white, date);
                            break;
                        case "absent":
                            caldroidFragment.setBackgroundDrawableForDate(colorDrawableAbsent, date);
                            caldroidFragment.setTextColorForDate(R.color.white, date);

                            break;
                        case "off":
                            caldroidFragment.setBackgroundDrawableForDate(colorDrawableOff, date);
                            caldroidFragment.setTextColorForDate(R.color.white, date);

                            break;
                        case "Holiday":
                            caldroidFragment.setBackgroundDrawableForDate(colorDrawableHoliday, date);
                            caldroidFragment.setTextColorForDate(R.color.white, date);

                            break;
                        case "On Leave":
                            caldroidFragment.setBackgroundDrawableForDate(colorDrawableOnLeave, date);
                            caldroidFragment.setTextColorForDate(R.color.white, date);

                            break;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


        }
    }
}
