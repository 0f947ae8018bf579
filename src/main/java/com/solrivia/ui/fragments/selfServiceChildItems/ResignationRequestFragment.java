/*
 * Shows a form for a resignation request, holding a date and a reason, and posts it to the server
 * through RestApi. onAttach keeps the Context, and onCreateView binds the views, loads the stored
 * keys and chooses the employee mode. When the app_prefs permission value is not 167 the request
 * is for the signed-in user; otherwise an employee list is fetched into a spinner whose selection
 * sets EmployID. The send button needs a date, a reason and an EmployID before it builds a
 * ResignationRequestDetails. Any success status clears the form and shows a tappable message that
 * resets it for another request.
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
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.ResignationRequestDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResignationRequestFragment extends Fragment {

    private TextView textViewResignationDatePicker, textViewApiResponseMessage;
    private EditText editTextDetails;
    private Button btnSendRequest;
    /**
     * Assigned in onAttach, which runs before onCreateView, where it is used for the keys and
     * preferences.
     */
    Context con;
    SecretKeys sk;

    Spinner spn_selectEmployee;
    LinearLayout spn_selectEmployeeLayout;
    /**
     * Employees from the list call, in the spinner's order, so a selected position indexes it
     * directly.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * Employee ids as strings in the same order as EmployBasicInfoList, used only to locate the
     * signed-in user's position.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<String>();
    private app_prefs pf;
    TextView labelUserName,labelUserDesignation,labelUserEmail;
    /**
     * The employee the resignation is for; it is empty until it is set from the keys or by a
     * spinner selection, which blocks sending.
     */
    private String EmployID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_resignation_request, container, false);


        textViewResignationDatePicker = v.findViewById(R.id.textView_resignationDatePicker);
        editTextDetails = v.findViewById(R.id.editText_details);
        btnSendRequest = v.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage = v.findViewById(R.id.textView_ApiResponseMessage);
        // Supplies the company and employee ids plus the apiKey and authorizationCode headers used
        // by both calls.
        sk = new Security().GetKeys(con);

        labelUserName=v.findViewById(R.id.label_userName);
        labelUserDesignation=v.findViewById(R.id.label_userDesignation);
        labelUserEmail=v.findViewById(R.id.label_userEmail);
        spn_selectEmployee=v.findViewById(R.id.spn_selectEmployee);
        pf= new app_prefs(con);
        spn_selectEmployeeLayout=v.findViewById(R.id.spn_selectEmployeeLayout);

        // Any value other than 167 hides the picker and fills the labels from the signed-in user's
        // stored details.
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
            // Filled asynchronously; EmployID stays unset until the spinner reports a selection.
            EmployeeList();
        }

        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter wraps EmployBasicInfoList, so the spinner position and the list
                // index match.
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        textViewResignationDatePicker.setOnClickListener((v1) -> {
            commonUtils.datePicker(con, textViewResignationDatePicker, false, false);
        });


        btnSendRequest.setOnClickListener((v1) -> {
            // The date, the reason and an employee are required. Text that is only whitespace counts as
            // empty.
            if (!TextUtils.isEmpty(textViewResignationDatePicker.getText().toString().trim())
                    && !TextUtils.isEmpty(editTextDetails.getText().toString().trim())
                    && !TextUtils.isEmpty(EmployID)) {


                ResignationRequestDetails resignationRequestDetails = new ResignationRequestDetails();
                resignationRequestDetails.setCompanyID(sk.getCompanyId());
                // EmployID has passed the non-empty check above and must be numeric text, as the
                // keys or String.valueOf of a listed id give.
                resignationRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                resignationRequestDetails.setReason(editTextDetails.getText().toString());
                resignationRequestDetails.setDate(textViewResignationDatePicker.getText().toString());

                requestResignation(resignationRequestDetails);


            } else {
                commonUtils.showToastLong(con, "Kindly fill all available fields");
            }

        });


        // Tapping the message empties the reason and date and hides itself, like clear().
        textViewApiResponseMessage.setOnClickListener((v1) -> {
            editTextDetails.setText("");
            textViewResignationDatePicker.setText("");
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });


        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        con = context;
    }


    /**
     * Resets only the reason, the date and the response message; the chosen employee and its
     * labels stay.
     */
    public void clear() {
        editTextDetails.setText("");
        textViewResignationDatePicker.setText("");
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }


    /**
     * Posts the request with the stored auth headers; the outcome arrives through the listener.
     */
    private void requestResignation(ResignationRequestDetails resignationRequestDetails) {
        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());


        RestApi.getInstance(con).RequestResignation(con, header, resignationRequestDetails, new OnResponseListener<AllRequestResult>() {

            @Override
            public void onResponse(AllRequestResult Details) {
                String ApiStatus = Details.getStatus();
                // Unlike the overtime form, success here does not check the data field: any
                // "success" status clears the form and shows the message. Other statuses keep the
                // input and show the server's message.
                if (ApiStatus.equals("success")) {
                    clear();
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                    textViewApiResponseMessage.setVisibility(View.VISIBLE);
                    textViewApiResponseMessage.setText(Details.getMessage() + " Click here to send another request...");

                } else {
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Failures are logged and shown to the user. The entered values stay, so the user can send again.
                t.printStackTrace();
                commonUtils.showToastLong(con, "Request could not be sent. Please try again.");
            }
        });


    }


    /**
     * Loads the employees the signed-in user may pick from, filtered by location, company and own
     * id. Only a success status rebuilds the list and spinner; other statuses are ignored.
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
                    // Cleared only on success, so a success with null data leaves an empty list
                    // and the spinner untouched.
                    EmployBasicInfoList.clear();
                    if(Details.getData()!=null){
                        List<EmployDetails> EmployList= Details.getData();
                        EmployBasicInfoList.addAll(EmployList);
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
     * Returns the first index whose text equals the given value, or -1; for example ["3","9"] with
     * "9" gives 1.
     */
    private int getIndex(ArrayList<String> testArrayList , String city) {
        for(int i=0;i<testArrayList.size();i++) {
            if(testArrayList.get(i).equals(city))
                return i;
        }

        return -1;
    }


    /**
     * Rebuilds the parallel id list, installs an adapter over listData and selects the signed-in
     * user's position as found by getIndex.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData ,String arrayBranchCurrent){
        EmployeeIDList.clear();
        if(listData.size()>0){
            for(EmployDetails EmpList: listData) {
                EmployeeIDList.add(String.valueOf(EmpList.getEmployeeID()));

            }
            // The labels start on the first employee only when the list has entries; a later
            // selection callback replaces them.
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }

        int branchCurrent = getIndex(EmployeeIDList,arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter dataAdapter =new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(dataAdapter);
        spn_selectEmployee.setSelection(branchCurrent);
    }

}
