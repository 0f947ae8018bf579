/*
 * Builds a leave-request form as an Android fragment: it reads stored keys and preferences, fills
 * the leave-type spinner from a server call keyed by employee, checks the dates and reason, and
 * posts the request. When the self-service preference equals 167, the user picks an employee from
 * a list fetched from the server, and each pick refreshes the shown name, title and user name and
 * reloads leave types for that employee. Otherwise the signed-in employee's own details are shown.
 * The fields EmployID and LeaveTypeID carry the current choices from the spinner listeners to the
 * send button. A successful send clears the form and shows a message that resets the form again
 * when tapped.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.AddResultResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.LeaveRequestDetails;
import com.solrivia.models.LeaveTypeDetail;
import com.solrivia.models.LeaveTypeResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomLeaveSpinnerAdapter;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Depends on onAttach running before onCreateView, because con must be set before keys and
 * preferences are read.
 */
public class LeaveRequestFragment extends Fragment {

    private TextView textViewDateFrom,textViewDateTo;
    private EditText editTextReason;
    private CheckBox checkBoxFromHalfDay,checkBoxToHalfDay;
    private Spinner spnLeaveType;
    private Context con;
    /**
     * Replaced by each successful leave-type response; positions of the leave-type spinner index
     * into it.
     */
    private List<LeaveTypeDetail> leavetypelist;
    /**
     * Stays 0 until the leave-type spinner reports a selection, and is sent as text in the
     * request.
     */
    private int LeaveTypeID;
    private TextView textViewApiResponseMessage;
    TextView labelUserName,labelUserDesignation,labelUserEmail;
    private SecretKeys sk;
    /**
     * Holds the employees from the last successful list response; the employee adapter is built
     * from this same list, so a spinner position is an index here.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * Employee ids as strings, in the same order as EmployBasicInfoList, used only to find the
     * position of the signed-in employee.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<>();
    Spinner spn_selectEmployee;
    private app_prefs pf;
    /**
     * The employee the request is for: the signed-in employee by default, or the spinner choice
     * when the selector is shown. It is parsed as an int when sending.
     */
    private String EmployID;
    private int CompanyID;
    LinearLayout spn_selectEmployeeLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_leave_request,container,false);
        // con was set in onAttach, which the fragment lifecycle runs before onCreateView.
        sk = new Security().GetKeys(con);
        textViewDateFrom=view.findViewById(R.id.textView_dateFrom);
        textViewDateTo=view.findViewById(R.id.textView_DateTo);
        editTextReason=view.findViewById(R.id.editText_Reason);
        checkBoxFromHalfDay=view.findViewById(R.id.checkBox_FromHalfDay);
        checkBoxToHalfDay=view.findViewById(R.id.checkBox_ToHalfDay);
        spnLeaveType=view.findViewById(R.id.spn_leaveType);
        Button button=view.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage=view.findViewById(R.id.textView_ApiResponseMessage);
        labelUserName=view.findViewById(R.id.label_userName);
        labelUserDesignation=view.findViewById(R.id.label_userDesignation);
        labelUserEmail=view.findViewById(R.id.label_userEmail);
        spn_selectEmployee=view.findViewById(R.id.spn_selectEmployee);
        pf=new app_prefs(con);
        spn_selectEmployeeLayout=view.findViewById(R.id.spn_selectEmployeeLayout);
        // With value 167 the selector is shown and the list is fetched, and the labels are filled
        // later when the response arrives.
        if (pf.getPERMISSION_OF_SELFSERVICE_REQ()==167){
            spn_selectEmployeeLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            EmployeeList();
        } else {
            // Without the selector, every request targets the signed-in employee.
            EmployID=sk.getEmployeeID();
            spn_selectEmployeeLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);
            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());
        }

        // The half-day boxes are hidden when this preference equals 369; their checked state is
        // still read when sending.
        if (pf.getPERMISSION_OF_LEAVEHALFDAY()==369){
            checkBoxFromHalfDay.setVisibility(View.GONE);
            checkBoxToHalfDay.setVisibility(View.GONE);
        } else {
            checkBoxFromHalfDay.setVisibility(View.VISIBLE);
            checkBoxToHalfDay.setVisibility(View.VISIBLE);
        }
        // First leave-type load; EmployID is still null on the selector path, so leaveRequestType
        // falls back to the signed-in employee.
        leaveRequestType();
        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Leave types are fetched per employee, so a new pick updates EmployID and the
                // labels and then reloads them.
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());
                leaveRequestType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        textViewDateFrom.setOnClickListener(v -> {

            // The picker writes the chosen date straight into the From field.
            commonUtils.datePicker(con,textViewDateFrom,false,false);
        });
        textViewDateTo.setOnClickListener(v -> {

            // The To date needs a From date, which is passed on to datePicker2 together with the
            // To field.
            if (commonUtils.isNullOrEmpty(textViewDateFrom.getText().toString())){
                commonUtils.showToastLong(con,"Please select From Date first");
            }
            else {
                String dateFrom=textViewDateFrom.getText().toString();
                commonUtils.datePicker2(con,textViewDateTo,false,true,dateFrom);
            }
        });
        spnLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Lists from both load paths share spinner positions, so the position maps
                // straight to a leave type.
                LeaveTypeDetail type = leavetypelist.get(position);
                LeaveTypeID = type.getLeaveTypeID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        button.setOnClickListener(v -> {
            // All three fields must be non-blank after trimming; the leave type and employee are
            // not checked here.
            if (TextUtils.isEmpty(textViewDateFrom.getText().toString().trim()) || TextUtils.isEmpty(textViewDateTo.getText().toString().trim())
                    || TextUtils.isEmpty(editTextReason.getText().toString().trim())) {
                commonUtils.showToastLong(con,"Kindly fill all available fields");
            }
            else {
                // A single-day request cannot end on a half day
                if ((textViewDateFrom.getText().toString().equals(textViewDateTo.getText().toString()) ||
                        textViewDateTo.getText().toString().equals(textViewDateFrom.getText().toString())) && checkBoxToHalfDay.isChecked()) {
                    // toggle on a checked box unchecks it, so when both fields hold the same text
                    // and the end box is checked, EIsHalfDay is sent as false.
                    checkBoxToHalfDay.toggle();
                }
                LeaveRequestDetails leaveRequestDetails = new LeaveRequestDetails();
                // EmployID must be numeric text here; it is the id string from the keys or from
                // the chosen list entry.
                leaveRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                leaveRequestDetails.setCompanyID(sk.getCompanyId());
                leaveRequestDetails.setLocationID(sk.getLocationID());
                leaveRequestDetails.setFromDate(textViewDateFrom.getText().toString());
                leaveRequestDetails.setToDate(textViewDateTo.getText().toString());
                leaveRequestDetails.setReason(editTextReason.getText().toString());
                leaveRequestDetails.setSIsHalfDay(checkBoxFromHalfDay.isChecked());
                leaveRequestDetails.setEIsHalfDay(checkBoxToHalfDay.isChecked());
                // The id goes out as text, for example 4 becomes "4".
                leaveRequestDetails.setLeaveType(String.valueOf(LeaveTypeID));
                sendLeaveRequest(leaveRequestDetails);
            }
        });

        // Tapping the success message runs the same reset steps as clear.
        textViewApiResponseMessage.setOnClickListener(v -> {
            textViewDateFrom.setText("");
            textViewDateTo.setText("");
            editTextReason.setText("");
            if (checkBoxToHalfDay.isChecked()){
                checkBoxToHalfDay.toggle();
            }if (checkBoxFromHalfDay.isChecked()){
                checkBoxFromHalfDay.toggle();
            }
            // Selecting position 0 lets the leave-type listener set LeaveTypeID from the first
            // entry.
            spnLeaveType.setSelection(0);
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });
        return view;
    }

    /**
     * Empties the form after a successful send; only checked boxes are toggled, so both end
     * unchecked.
     */
    public void clear() {
        textViewDateFrom.setText("");
        textViewDateTo.setText("");
        editTextReason.setText("");
        if (checkBoxToHalfDay.isChecked()){
            checkBoxToHalfDay.toggle();
        }if (checkBoxFromHalfDay.isChecked()){
            checkBoxFromHalfDay.toggle();
        }
        spnLeaveType.setSelection(0);
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts the location, the role employee id and the company id with the api-key headers. On
     * success it replaces EmployBasicInfoList and rebuilds the spinner with the signed-in employee
     * preselected. A success with null data still empties the list, but the spinner is left as it
     * was. Any other status changes nothing, and a failure shows a toast.
     */
    private void EmployeeList() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails bodyDetails = new EmployDetails();
        bodyDetails.setLocationID(sk.getLocationID());
        bodyDetails.setEmployeeIDPerRole(sk.getEmployeeID());
        bodyDetails.setCompanyID(String.valueOf(sk.getCompanyId()));
        RestApi.getInstance(con).TotalEmployeeList(con, headerMap, bodyDetails, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {
                if (Details.getStatus().equals("success")){
                    EmployBasicInfoList.clear();
                    if (Details.getData()!=null){
                        List<EmployDetails> details = Details.getData();
                        EmployBasicInfoList.addAll(details);
                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                commonUtils.showToastLong(con,"Unable to load employee list");
            }
        });
    }
    /**
     * Linear search returning the first matching position, or -1 when the value is absent; for
     * duplicates the earliest wins. Example: ["5","9"] searched for "9" gives 1.
     */
    private int getIndex(ArrayList<String> testArrayList, String city) {
        int i = 0;
        for (String item : testArrayList) {
            if (item.equals(city)) {
                return i;
            }
            i++;
        }
        return -1;
    }
    /**
     * arrayBranchCurrent is the employee id to preselect, compared as text against EmployeeIDList.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData,String arrayBranchCurrent) {
        EmployeeIDList.clear();
        if (listData.size() > 0) {
            for (EmployDetails item : listData) {
                EmployeeIDList.add(String.valueOf(item.getEmployeeID()));
            }
        }
        // The labels show the first entry until the spinner listener replaces them with the
        // selected employee.
        if (!EmployBasicInfoList.isEmpty()) {
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }
        // EmployeeIDList was rebuilt just above from listData, so the index lines up with the
        // adapter positions.
        int arrayBranchCurrentIndex = getIndex(EmployeeIDList,arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter customSpinnerDistrictAdapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(customSpinnerDistrictAdapter);
        spn_selectEmployee.setSelection(arrayBranchCurrentIndex);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context used by every later call and helper in this fragment.
        con=context;
        setHasOptionsMenu(true);
    }
    private void FillLeaveTypeLocally() {
        leavetypelist=DataRepo.getInstance(con).getLeaveType();
        CustomLeaveSpinnerAdapter customLeaveSpinnerAdapter=new CustomLeaveSpinnerAdapter(con,leavetypelist);
        spnLeaveType.setAdapter(customLeaveSpinnerAdapter);
    }
    /**
     * Fetches leave types for EmployID and the company. On success with data it replaces
     * leavetypelist and rebuilds the adapter. With null data it shows the server message. Any
     * other status is ignored, and a failure is only logged.
     */
    private void leaveRequestType() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails bodyDetails = new EmployDetails();
        bodyDetails.setCompanyID(sk.getCompanyId().toString());
        // This covers the first call on the selector path, made before any employee has been
        // picked.
        if (EmployID==null){
            EmployID= sk.getEmployeeID();
        }
        bodyDetails.setEmployeeID(EmployID);
        RestApi.getInstance(con).LeaveTypeByEmployeeID(con, headerMap, bodyDetails, new OnResponseListener<LeaveTypeResult>() {
            @Override
            public void onResponse(LeaveTypeResult Details) {
                if (Details.getStatus().equals("success")){
                    if (Details.getData()!=null){
                        leavetypelist = Details.getData();
                        CustomLeaveSpinnerAdapter customLeaveSpinnerAdapter=new CustomLeaveSpinnerAdapter(con,leavetypelist);
                        spnLeaveType.setAdapter(customLeaveSpinnerAdapter);
                    }
                    else {
                        Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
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
     * Sends the built request with the same api-key headers used by the other calls.
     */
    private void sendLeaveRequest(LeaveRequestDetails leaveRequestDetails) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());
        RestApi.getInstance(con).RequestLeave(con, headerMap, leaveRequestDetails, new OnResponseListener<AddResultResult>() {
            @Override
            public void onResponse(AddResultResult Details) {
                if (Details.getStatus().equals("success")){
                    if (Details.getData()!=null){
                        // A reply with this exact message keeps the form as entered; any other
                        // successful reply with data clears the form and shows the tap-to-reset
                        // banner.
                        if (!Details.getMessage().equals("Leave Request has already exists for requested days")){
                            clear();
                            textViewApiResponseMessage.setVisibility(View.VISIBLE);
                            textViewApiResponseMessage.setText(Details.getMessage()+" Click here to send another request...");
                        }
                            // This toast appears for every success with data, whether or not the
                            // request was a duplicate.
                            Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // For a status other than success, the server message is shown and the form
                    // stays filled.
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // On a network or parse failure nothing is cleared, so the user can press send
                // again with the same values.
                Toast.makeText(con, "Leave request could not be sent, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
