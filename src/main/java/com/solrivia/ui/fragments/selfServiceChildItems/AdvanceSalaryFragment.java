/*
 * Lets a user send an advance-salary request, either for themselves or, when the stored
 * self-service permission equals 167, for an employee picked from a server-loaded list. EmployID
 * holds the target employee. It comes from the security keys in the self case and from spinner
 * selection in the picker case. The send button checks the amount and reason, builds an
 * AdvanceSalaryDetails and posts it with apiKey and authorizationCode headers. A successful new
 * request clears the form and shows a tappable message; tapping it resets the form again.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.solrivia.models.AdvanceSalaryDetails;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceSalaryFragment extends Fragment {

    private SecretKeys sk;
    private Context con;
    private EditText textViewAmount, textViewReason;
    private Button btnSendRequest;
    TextView labelUserName;
    private TextView textViewApiResponseMessage;

    TextView labelUserDesignation;
    TextView labelUserEmail;
    Spinner spn_selectEmployee;
    /**
     * Backs the employee spinner; a spinner position is an index into this list.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    LinearLayout spn_selectReasonLayout;
    /**
     * Stays null in picker mode until the list loads and an item is selected; the send button
     * checks for null before building a request.
     */
    private String EmployID;
    private app_prefs pf;


    /**
     * String ids in the same order as EmployBasicInfoList, used only to find the signed-in
     * employee's spinner position.
     */
    private ArrayList<String> EmployeeIDList= new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_advance_salary, container, false);
        // Reads keys through con, which onAttach sets before onCreateView.
        sk = new Security().GetKeys(con);

        textViewAmount = view.findViewById(R.id.textView_Amount);
        textViewReason = view.findViewById(R.id.textView_Reason);
        btnSendRequest = view.findViewById(R.id.btn_sendRequest);
        labelUserName = view.findViewById(R.id.label_userName);
        textViewApiResponseMessage=view.findViewById(R.id.textView_ApiResponseMessage);

        labelUserDesignation=view.findViewById(R.id.label_userDesignation);
        spn_selectReasonLayout=view.findViewById(R.id.spn_selectReasonLayout);
        labelUserEmail=view.findViewById(R.id.label_userEmail);;
        pf = new app_prefs(con);
        spn_selectEmployee=view.findViewById(R.id.spn_selectEmployee);

        // Any value other than 167 hides the picker and fixes the target and labels to the
        // signed-in employee.
        if(pf.getPERMISSION_OF_SELFSERVICE_REQ()!=167)
        {
            EmployID=sk.getEmployeeID();
            spn_selectReasonLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);
            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());
        }
        else
            {
            spn_selectReasonLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            // The spinner is visible but empty until the asynchronous list arrives and
            // setUpEmployeeSpinner sets its adapter.
            EmployeeList();
        }

        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position matches EmployBasicInfoList because the adapter in setUpEmployeeSpinner
                // is built on that same list.
                EmployID=String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSendRequest.setOnClickListener(view1 -> {
            // Both fields must be non-empty after trimming; otherwise the fallback toast at the
            // end asks for all fields.
            if(!commonUtils.isNullOrEmpty(textViewAmount.getText().toString().trim()) && !commonUtils.isNullOrEmpty(textViewReason.getText().toString().trim())){
                // A lone "." passes the emptiness check but Double.parseDouble would throw on it,
                // so it is rejected first; next, values such as "0" or "0.00" parse to 0 and fail
                // the <= 0 check.
                if(textViewAmount.getText().toString().trim().equals("."))
                {
                    commonUtils.showToastLong(con,"Please enter valid amount");
                }
                else if(Double.parseDouble(textViewAmount.getText().toString().trim())<=0)
                {
                    commonUtils.showToastLong(con,"Please enter valid amount");
                }else if(EmployID==null) {
                    commonUtils.showToastLong(con,"Please select an employee");
                }else {
                    AdvanceSalaryDetails advanceSalaryDetails = new AdvanceSalaryDetails();
                    advanceSalaryDetails.setCompanyID(sk.getCompanyId());
                    // EmployID must be numeric, since parseInt throws on anything else.
                    advanceSalaryDetails.setEmployeeID(Integer.parseInt(EmployID));
                    // Reason and amount are read without trim; parseDouble ignores surrounding
                    // whitespace, so " 50 " still becomes 50.0.
                    advanceSalaryDetails.setReason(textViewReason.getText().toString());
                    advanceSalaryDetails.setRequestedAdvanceSalary(Double.parseDouble(textViewAmount.getText().toString()));
                    RequestAdvanceSalary(advanceSalaryDetails);
                }
            }
            else{
                commonUtils.showToastLong(con,"Kindly fill all available fields");
            }
        });

        // Tapping the success message resets the form with the same steps as clear().
        textViewApiResponseMessage.setOnClickListener(view1 ->
        {
            textViewReason.setText("");
            textViewAmount.setText("");
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });

        return  view;

    }

    public void clear(){
        textViewReason.setText("");
        textViewAmount.setText("");
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the caller's location id, employee id and company id as the list filter. On success
     * the list is replaced and the spinner rebuilt. A null data field leaves the list empty
     * without touching the spinner, and any other status is ignored silently.
     */
    private void EmployeeList() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails employDetails=new EmployDetails();
        employDetails.setLocationID(sk.getLocationID());
        employDetails.setEmployeeIDPerRole(sk.getEmployeeID());
        employDetails.setCompanyID(String.valueOf(sk.getCompanyId()));
        RestApi.getInstance(con).TotalEmployeeList(con, headerMap, employDetails, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {
                if (Details.getStatus().equals("success")) {
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> employeeInfo=Details.getData();
                        EmployBasicInfoList.addAll(employeeInfo);
                        setUpEmployeeSpinner(EmployBasicInfoList,sk.getEmployeeID());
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
     * Linear search for the first entry equal to the given string; returns -1 if none matches.
     */
    private int getIndex(ArrayList<String> testArrayList, String city){
        for(int i =0;i<testArrayList.size();i++){
            if(testArrayList.get(i).equals(city)){
                return i;
            }
        }
        return -1;
    }

    /**
     * arrayBranchCurrent is the signed-in employee's id. Example: ids ["7","12","30"] with current
     * "12" give index 1, which becomes the spinner selection.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData,String  arrayBranchCurrent) {
        EmployeeIDList.clear();

        if(listData.size()>0){

            for (EmployDetails b : listData) {
                EmployeeIDList.add(String.valueOf(b.getEmployeeID()));
            }

        }

        // Labels show the first employee until a selection event overwrites them.
        if (!EmployBasicInfoList.isEmpty()) {
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }


        int currentBranchIndex=getIndex(EmployeeIDList,arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter customSpinnerEmployeeAdapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(customSpinnerEmployeeAdapter);
        spn_selectEmployee.setSelection(currentBranchIndex);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for every later Toast, prefs and API call in this fragment.
        con = context;
        setHasOptionsMenu(true);
    }
    /**
     * Posts the request with the same two auth headers used for the employee list.
     */
    private void RequestAdvanceSalary(AdvanceSalaryDetails advanceSalaryDetails) {

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());

        RestApi.getInstance(con).RequestAdvanceSalary(con, headerMap, advanceSalaryDetails, new OnResponseListener<AllRequestResult>() {
            @Override
            public void onResponse(AllRequestResult Details) {
                if (Details.getStatus().equals("success")) {
                    Toast.makeText(con,Details.getMessage(),Toast.LENGTH_LONG).show();
                    // Compares against one exact server message. With that text the form keeps its
                    // input. Any other success message clears the fields and shows the tappable
                    // prompt.
                    if(!Details.getMessage().equals("You have already requested for Advance Salary"))
                    {
                        clear();
                        textViewApiResponseMessage.setVisibility(View.VISIBLE);
                        textViewApiResponseMessage.setText(Details.getMessage() +" Click here to send another request...");
                    }
                } else {
                    // Runs for every other status, so non-success replies are also shown to the user.
                    Toast.makeText(con,Details.getMessage(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // Only a toast is shown; the fields keep their text so the user can retry.
                commonUtils.showToastLong(con,"Unable to send request, please try again");
            }
        });
    }
}
