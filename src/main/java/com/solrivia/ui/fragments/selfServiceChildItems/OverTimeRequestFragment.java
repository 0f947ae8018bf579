/*
 * Shows a form for asking for overtime (from date, to date, total hours, details and workstation)
 * and posts it to the server through RestApi. onAttach stores the Context that every later step
 * uses. onCreateView binds the views, loads the stored keys and decides whose request this is.
 * When the permission value read from app_prefs is not 167, the form is fixed to the signed-in
 * employee; otherwise an employee list is fetched and a spinner lets the user pick one. The chosen
 * id lands in EmployID, which the send button reads to build an OverTimeRequestDetails. A
 * successful response clears the form and shows a tappable message that resets it for another
 * request.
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
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.OverTimeRequestDetails;
import com.solrivia.models.OverTimeRequestResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverTimeRequestFragment extends Fragment {

    /**
     * Set in onAttach, which Android calls before onCreateView, so the Security and app_prefs
     * lookups in onCreateView already have a Context.
     */
    private Context con;
    private TextView textViewSelectDateFrom, textViewSelectDateTo;
    private TextView textViewTotalWorkingHours, textViewApiResponseMessage;
    private EditText textViewDetails;
    private Button btnSendRequest;
    private SecretKeys sk;
    private Spinner spnSelectWorkStation;
    Spinner spn_selectEmployee;
    LinearLayout spn_selectEmployeeLayout;
    /**
     * Employees from the list call, in the same order as the spinner's items, so a spinner
     * position indexes this list directly.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * String forms of the employee ids, kept in the same order as EmployBasicInfoList; used only
     * to find the signed-in employee's spinner position.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<String>();
    private app_prefs pf;
    TextView labelUserName,labelUserDesignation,labelUserEmail;
    /**
     * Id of the employee the request is for. It stays null until it is set from the stored keys or
     * by a spinner selection, and the send button stops while it is null.
     */
    private String EmployID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_over_time_request, container, false);

        // These keys supply the employee and company ids and the apiKey and authorizationCode
        // headers for both network calls.
        sk = new Security().GetKeys(con);

        textViewSelectDateFrom = v.findViewById(R.id.textView_selectDateFrom);
        textViewSelectDateTo = v.findViewById(R.id.textView_selectDate);
        textViewTotalWorkingHours = v.findViewById(R.id.textView_totalWorkingHours);
        textViewDetails = v.findViewById(R.id.editText_details);
        spnSelectWorkStation = v.findViewById(R.id.spn_select_workStation);
        btnSendRequest = v.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage = v.findViewById(R.id.textView_ApiResponseMessage);

        labelUserName=v.findViewById(R.id.label_userName);
        labelUserDesignation=v.findViewById(R.id.label_userDesignation);
        labelUserEmail=v.findViewById(R.id.label_userEmail);
        spn_selectEmployee=v.findViewById(R.id.spn_selectEmployee);
        pf= new app_prefs(con);
        spn_selectEmployeeLayout=v.findViewById(R.id.spn_selectEmployeeLayout);

        // Only the value 167 enables picking another employee; any other value locks the form to
        // the signed-in user and fills the labels from the stored keys.
        if(pf.getPERMISSION_OF_SELFSERVICE_REQ()!=167){
            EmployID=sk.getEmployeeID();
            spn_selectEmployeeLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);
            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());

        }else {
            spn_selectEmployeeLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            // The list arrives asynchronously, so EmployID stays null until the filled spinner
            // reports a selection.
            EmployeeList();
        }

        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is built from EmployBasicInfoList itself, so position maps to the
                // same entry here.
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        textViewSelectDateFrom.setOnClickListener((v1) -> {
            commonUtils.datePicker(con, textViewSelectDateFrom, false, false);
        });

        textViewSelectDateTo.setOnClickListener((v1) -> {
            // The to-date picker is given the from date's text, so a from date must be chosen
            // before a to date can be.
            if (commonUtils.isNullOrEmpty(textViewSelectDateFrom.getText().toString())) {
                commonUtils.showToastLong(con, "Please select From Date first");
            } else {
                String strDateFrom = textViewSelectDateFrom.getText().toString();
                commonUtils.datePicker2(con, textViewSelectDateTo, false, true, strDateFrom);
            }
        });


        textViewTotalWorkingHours.setOnClickListener((v1) -> {
            commonUtils.timePicker(con, textViewTotalWorkingHours);
        });



        btnSendRequest.setOnClickListener((v1) -> {
            // All four fields must be non-blank after trimming; text that is only whitespace
            // counts as empty.
            if (!TextUtils.isEmpty(textViewSelectDateFrom.getText().toString().trim())
                    && !TextUtils.isEmpty(textViewSelectDateTo.getText().toString().trim())
                    && !TextUtils.isEmpty(textViewTotalWorkingHours.getText().toString().trim())
                    && !TextUtils.isEmpty(textViewDetails.getText().toString().trim())) {


                // In the pick-an-employee mode this is reached when the list has not loaded yet or
                // no selection has been reported.
                if (EmployID == null) {
                    commonUtils.showToastLong(con, "Please select an employee");
                    return;
                }
                OverTimeRequestDetails overTimeRequestDetails = new OverTimeRequestDetails();
                // EmployID must be numeric text: it comes either from the stored keys or from
                // String.valueOf of a listed employee's id.
                overTimeRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                overTimeRequestDetails.setCompanyID(sk.getCompanyId());
                overTimeRequestDetails.setWorkingDayFrom(textViewSelectDateFrom.getText().toString());
                overTimeRequestDetails.setWorkingDayTo(textViewSelectDateTo.getText().toString());
                overTimeRequestDetails.setTotalWorkingHours(textViewTotalWorkingHours.getText().toString());
                overTimeRequestDetails.setClientDetails(textViewDetails.getText().toString());
                // The workstation is sent as the text of the selected spinner item.
                overTimeRequestDetails.setWorkstation(spnSelectWorkStation.getSelectedItem().toString());

                RequestOverTime(overTimeRequestDetails);

            } else {
                commonUtils.showToastLong(con, "Kindly fill all available fields");
            }

        });


        // Tapping the success message empties the same fields as clear() and hides the message,
        // ready for a new request.
        textViewApiResponseMessage.setOnClickListener((v1) -> {
            textViewSelectDateFrom.setText("");
            textViewSelectDateTo.setText("");
            textViewTotalWorkingHours.setText("");
            textViewDetails.setText("");
            spnSelectWorkStation.setSelection(0);
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });


        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        con = context;
        setHasOptionsMenu(true);  // this is for handle the options menu button
    }



    /**
     * Empties the dates, hours and details, returns the workstation spinner to its first item and
     * hides the response message; the chosen employee and the labels are left unchanged.
     */
    public void clear() {
        textViewSelectDateFrom.setText("");
        textViewSelectDateTo.setText("");
        textViewTotalWorkingHours.setText("");
        textViewDetails.setText("");
        spnSelectWorkStation.setSelection(0);
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }




    /**
     * Sends the request with the two auth headers from the stored keys; the result comes back
     * through the listener rather than a return value.
     */
    private void RequestOverTime(OverTimeRequestDetails overTimeRequestDetails)
    {

        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());


        RestApi.getInstance(con).RequestOverTime(con, header, overTimeRequestDetails, new OnResponseListener<OverTimeRequestResult>() {

            @Override
            public void onResponse(OverTimeRequestResult Details) {
                String ApiStatus=Details.getStatus();
                // Only the exact status "success" counts. Any other status shows the server's
                // message and keeps what was entered. A success with null data changes nothing on
                // screen.
                if(ApiStatus.equals("success")){
                    if(Details.getData()!=null){
                        clear();
                        Toast.makeText(con,Details.getMessage(),Toast.LENGTH_LONG).show();
                        textViewApiResponseMessage.setVisibility(View.VISIBLE);
                        // The server message is extended into an invitation; tapping it runs the
                        // reset handler set up in onCreateView.
                        textViewApiResponseMessage.setText(Details.getMessage()+" Click here to send another request...");
                    }

                }else{
                    Toast.makeText(con,Details.getMessage(),Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Failures are logged and reported. The entered values stay, so the user can send again.
                t.printStackTrace();
                commonUtils.showToastLong(con, "Request could not be sent. Please try again");
            }
        });




    }


    /**
     * Asks for the employees the signed-in user may choose from, filtered by the user's location,
     * company and own employee id, and fills the spinner on success. Error statuses are ignored
     * silently.
     */
    private void EmployeeList(){
        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails ed= new EmployDetails();
        ed.setLocationID(sk.getLocationID());
        ed.setEmployeeIDPerRole(sk.getEmployeeID());
        ed.setCompanyID(String.valueOf(sk.getCompanyId()));

        RestApi.getInstance(con).TotalEmployeeList(con, header,ed, new OnResponseListener<EmployeeListResult>() {

            @Override
            public void onResponse(EmployeeListResult Details) {
                String ApiStatus=Details.getStatus();
                if(ApiStatus.equals("success")){
                    // The old list is dropped only on a success status; if data is then null the
                    // list stays empty and the spinner is not rebuilt.
                    EmployBasicInfoList.clear();
                    if(Details.getData()!=null){
                        List<EmployDetails> EmployList= Details.getData();
                        EmployBasicInfoList.addAll(EmployList);
                        // The signed-in user's own id is passed so the spinner can start on that
                        // user.
                        setUpEmployeeSpinner(EmployBasicInfoList,sk.getEmployeeID());

                    }

                }

            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                commonUtils.showToastLong(con, "Unable to load employee list");
            }
        });

    }


    /**
     * Linear search returning the first index whose text equals the given value, or -1 when none
     * does; for example ["12","7"] with "7" gives 1.
     */
    private int getIndex(ArrayList<String> testArrayList , String city) {
        for(int i=0;i<testArrayList.size();i++) {
            if(testArrayList.get(i).equals(city))
                return i;
        }

        return -1;
    }


    /**
     * Rebuilds the id list from listData, shows the first employee in the labels, installs a new
     * adapter over listData and then selects arrayBranchCurrent's position.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData ,String arrayBranchCurrent){
        EmployeeIDList.clear();
        if(listData.size()>0){
            for(EmployDetails EmpList: listData) {
                EmployeeIDList.add(String.valueOf(EmpList.getEmployeeID()));

            }
        }
        // The labels show entry 0 first; the selection listener replaces them when it reports the
        // chosen position.
        if(EmployBasicInfoList.size()>0){
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }

        int branchCurrent = getIndex(EmployeeIDList,arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter dataAdapter =new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(dataAdapter);
        // The position comes from getIndex over the ids just rebuilt, which follow the adapter's
        // order.
        spn_selectEmployee.setSelection(branchCurrent);
    }

}
