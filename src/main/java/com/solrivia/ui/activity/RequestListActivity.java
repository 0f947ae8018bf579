/*
 * Shows the requests of one module in a vertical list. onCreate reads ModuleID and Request_Name
 * from the launch extras, sets the toolbar title and calls GetListRequest, which sends the stored
 * keys and employee fields to RestApi. On a success response, requestSelection maps the response
 * message to a numeric request type and copies the rows into requestListType. It then hands both
 * to a new RequestTypeListAdapter and hides the spinner. Without extras no request is sent and the
 * list stays empty.
 */
package com.solrivia.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.RequestDetailModel;
import com.solrivia.models.RequestResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.RequestTypeListAdapter;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RequestListActivity extends AppCompatActivity  {
    /**
     * Holds the list object from the last response; requestSelection replaces this reference
     * instead of filling the list.
     */
    List<RequestDetailModel> requestList = new ArrayList<>();
    /**
     * Rows given to the adapter; cleared on each success response and refilled only when the
     * message is recognized.
     */
    ArrayList<RequestDetailModel> requestListType = new ArrayList<>();
    private ProgressBar progress;
    SecretKeys sk;
    private RecyclerView RecReqList;
    private String RequestName;
    private TextView text_ReqList;
    String ModuleID;
    /**
     * Request kind passed to the adapter, 0 through 9; it keeps its previous value (0 at first)
     * when the message is not recognized.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_listactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);

        Security security = new Security();
        // GetListRequest reads these keys, so they must be loaded before the extras block starts
        // the request.
        sk = security.GetKeys(getApplicationContext());

        RecReqList = findViewById(R.id.RecReqList);
        text_ReqList = findViewById(R.id.text_ReqList);
        progress = findViewById(R.id.progress);

        setSupportActionBar(toolbar);
        // Throws if the theme gives this activity no support action bar; the later title call
        // relies on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ModuleID = extras.getString("ModuleID");
            RequestName = extras.getString("Request_Name");
            getSupportActionBar().setTitle(RequestName);
            GetListRequest(ModuleID);
        }

    }

    /**
     * The query carries the stored API key and authorization code. The body carries the stored
     * employee fields plus the module ID. The listener below then handles the result.
     */
    private void GetListRequest(String moduleID) {
        Map<String, String> Query = new HashMap<>();
        Query.put("apiKey", sk.getApikey());
        Query.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails employDetails = new EmployDetails();
        employDetails.setLocationID(sk.getLocationID());
        employDetails.setIsHR(sk.getIsHR());
        employDetails.setUserTypeID(sk.getUserType());
        // RoleID is stored as text; parseInt throws NumberFormatException if it is not a decimal
        // integer, and then no request is sent.
        employDetails.setRoleID(Integer.parseInt(sk.getRoleID()));
        employDetails.setEmployeeID(sk.getEmployeeID());
        employDetails.setEmployeeIDPerRole(sk.getEmployeeIDPerRole());
        employDetails.setCompanyID(String.valueOf(sk.getCompanyId()));
        employDetails.setModuleID(moduleID);

        RestApi.getInstance(RequestListActivity.this).GetListRequest(this, Query, employDetails, new OnResponseListener<RequestResult>() {
            @Override
            public void onResponse(RequestResult Details) {
                // Only a "success" status changes the list. Any other status leaves the current
                // rows and the spinner as they are.
                if (Details.getStatus().equals("success")) {
                    // Both lists are emptied before the new data is read; when data is null
                    // nothing else runs, so the spinner stays visible.
                    requestList.clear();
                    requestListType.clear();
                    if (Details.getData() != null) {
                        requestSelection(Details);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network or parsing errors end here: the spinner is hidden and a toast is shown,
                // and the displayed rows are left as they were.
                throwable.printStackTrace();
                progress.setVisibility(View.GONE);
                Toast.makeText(RequestListActivity.this, "Could not load the requests. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Picks the adapter type from the response message. For example, message "LeaveRequest" copies
     * every row and sets type 2. An unknown message copies nothing, so the adapter gets an empty
     * list and the previous type.
     */
    private void requestSelection(RequestResult details) {
        requestList = details.getData().getRequestData();
        switch (details.getMessage()) {
            case "OverTimeRequest":
                requestListType.addAll(requestList);
                type = 0;// OverTimeRequest
                break;
            case "TerminationRequest":
                requestListType.addAll(requestList);
                type = 1;// TerminationRequest
                break;
            case "LeaveRequest":
                requestListType.addAll(requestList);
                type = 2;// LeaveRequest
                break;
            case "AdvanceSalaryRequest":
                requestListType.addAll(requestList);
                type = 3;// AdvanceSalaryRequest
                break;
            case "LoanRequest"://LoanRequest
                requestListType.addAll(requestList);
                type = 4;
                break;
            case "CardRequestList":
                requestListType.addAll(requestList);//CardRequestList
                type = 5;
                break;
            case "SalarySlipRequest":
                requestListType.addAll(requestList);//SalarySlipRequest
                type = 6;
                break;
            case "ExpenseClaimRequest":
                requestListType.addAll(requestList);//ExpenseClaimRequest
                type = 7;
                break;
            case "TravelExpenseRequest":
                requestListType.addAll(requestList);//TravelExpenseRequest
                type = 8;
                break;
            case "TimeChangeRequest":
                requestListType.addAll(requestList);//TimeChangeRequest
                type = 9;
                break;
            default:
                break;
        }
        // The adapter is rebuilt on every success response with data, and the spinner is hidden
        // only after the adapter is attached.
        setupRequestListRecycleView(type, requestListType, RecReqList);
        progress.setVisibility(View.GONE);
    }

    private void setupRequestListRecycleView(int Type, ArrayList<RequestDetailModel> requestListType, RecyclerView requestListRecycleView) {
        requestListRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets the module ID from the field set in onCreate and the application
        // context, not the activity.
        RequestTypeListAdapter requestListAdapter = new RequestTypeListAdapter(Type, ModuleID,requestListType,getApplicationContext());
        requestListRecycleView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        requestListRecycleView.setAdapter(requestListAdapter);
    }

    //toolbar back button goes back
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the
        // system back action.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
