package com.solrivia.ui.activity.drawerActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solrivia.ui.fragments.PoliciesAndProceduresChildItem.PoliciesFragment;
import com.solrivia.ui.fragments.attendanceChildFragment.AppSideLocationActivity;
import com.solrivia.ui.fragments.attendanceChildFragment.AttendanceByMonthFragment;
import com.solrivia.ui.fragments.attendanceChildFragment.AttendanceLocation;
import com.solrivia.ui.fragments.attendanceChildFragment.EmployeeLocationDetails;
import com.solrivia.ui.fragments.employeeChildFragment.EmployeeListFragment;
import com.solrivia.ui.fragments.employeeChildFragment.EmployeePerformanceFragment;
import com.solrivia.ui.fragments.employeeChildFragment.OrganizationChartFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.AdvanceSalaryFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.AttendanceFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.CardRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.ComplainsFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.ExpenseClaimRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.LeaveRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.LoanFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.LoanRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.MyTrainingsFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.ObjectivesFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.OverTimeRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.ResignationRequestFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.SalarySlipsFragment;
import com.solrivia.ui.fragments.selfServiceChildItems.TravelRequestFragment;
import com.softnology.rwfplus.R;

import java.util.Objects;

/**
 * Opens the screen of a side drawer child (DrawerExpandableRecycleAdapter) or of an employee
 * dashboard request tile (RequestTypeAdapterForEmployee). Both pass the String extras
 * "child_item_id" and "child_item_title". The tile IDs are the request module IDs that
 * RequestListActivity sends as ModuleID, so one ID names the same request type in the menu, the
 * employee tile and the admin request list.
 *
 * child_item_id | screen                                   | admin request list message
 * --------------+------------------------------------------+---------------------------
 * 131           | LeaveRequestFragment                     | LeaveRequest
 * 132           | OverTimeRequestFragment                  | OverTimeRequest
 * 133           | AdvanceSalaryFragment                    | AdvanceSalaryRequest
 * 134           | AttendanceFragment (correction)          | TimeChangeRequest
 * 135           | CardRequestFragment                      | CardRequestList
 * 136           | ExpenseClaimRequestFragment              | ExpenseClaimRequest
 * 137           | LoanRequestFragment                      | LoanRequest
 * 138           | ResignationRequestFragment               | TerminationRequest
 * 139           | TravelRequestFragment                    | TravelExpenseRequest
 * 140           | SalarySlipsFragment (-> slip detail)     | SalarySlipRequest
 * 141           | LoanFragment (my loans; employee tile only, MainActivity drops 141 from admin tiles)
 * 142           | ComplainsFragment
 * 143           | ObjectivesFragment
 * 144           | MyTrainingsFragment
 * 151           | EmployeeListFragment (directory)
 * 152           | EmployeePerformanceFragment (top performers)
 * 153           | OrganizationChartFragment
 * 161           | AttendanceByMonthFragment
 * 162           | starts AttendanceLocation
 * 163           | starts AppSideLocationActivity
 * 164           | starts EmployeeLocationDetails
 * 171           | PoliciesFragment, PolicyType "1" (policies)
 * 172           | PoliciesFragment, PolicyType "2" (procedures)
 *
 * 167 and 369 are permission entries that MainActivity keeps out of the menu.
 */
public class SideDrawerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_drawer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String childId = extras.getString("child_item_id");
        getSupportActionBar().setTitle(extras.getString("child_item_title"));

        // The extras go on as the fragment's arguments; AttendanceFragment reads them.
        Bundle arguments = new Bundle(extras);
        Fragment fragment = null;
        Class<?> activity = null;

        switch (String.valueOf(childId)) {
            case "131":
                fragment = new LeaveRequestFragment();
                break;
            case "132":
                fragment = new OverTimeRequestFragment();
                break;
            case "133":
                fragment = new AdvanceSalaryFragment();
                break;
            case "134":
                fragment = new AttendanceFragment();
                break;
            case "135":
                fragment = new CardRequestFragment();
                break;
            case "136":
                fragment = new ExpenseClaimRequestFragment();
                break;
            case "137":
                fragment = new LoanRequestFragment();
                break;
            case "138":
                fragment = new ResignationRequestFragment();
                break;
            case "139":
                fragment = new TravelRequestFragment();
                break;
            case "140":
                fragment = new SalarySlipsFragment();
                break;
            case "141":
                fragment = new LoanFragment();
                break;
            case "142":
                fragment = new ComplainsFragment();
                break;
            case "143":
                fragment = new ObjectivesFragment();
                break;
            case "144":
                fragment = new MyTrainingsFragment();
                break;
            case "151":
                fragment = new EmployeeListFragment();
                break;
            case "152":
                fragment = new EmployeePerformanceFragment();
                break;
            case "153":
                fragment = new OrganizationChartFragment();
                break;
            case "161":
                fragment = new AttendanceByMonthFragment();
                break;
            case "162":
                activity = AttendanceLocation.class;
                break;
            case "163":
                activity = AppSideLocationActivity.class;
                break;
            case "164":
                activity = EmployeeLocationDetails.class;
                break;
            case "171":
                arguments.putString("PolicyType", "1");
                fragment = new PoliciesFragment();
                break;
            case "172":
                arguments.putString("PolicyType", "2");
                fragment = new PoliciesFragment();
                break;
            default:
                break;
        }

        if (activity != null) {
            // The location screens are activities of their own; this one steps aside.
            Intent intent = new Intent(this, activity);
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        } else if (fragment != null && savedInstanceState == null) {
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout_Container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, so it also pops a slip detail
        // back to the slip list.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
