/*
 * Shows a travel request form and posts it to the server for either the signed-in employee or one
 * picked from a server-loaded list. onAttach stores the context before onCreateView uses it to
 * read the stored keys and preferences. The permission value decides whether EmployID comes from
 * those keys or from the employee spinner. The send button validates the fields, builds a
 * TravelRequestDetails and hands it to travelRequestDetails. A successful reply clears the form
 * and shows a message that resets the form when tapped.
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
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.TravelRequestDetails;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelRequestFragment extends Fragment {

    private  EditText editTextNumberOfNights,editTextProjectName,editTextDetails,editTextAdvanceRequired,editTextspecialInstruction;
    TextView labelUserName,labelUserDesignation,labelUserEmail;
    private TextView textViewApiResponseMessage,textViewSelectDatePicker;
    private Button btnSendRequest;
    private Spinner spnSelect;
    Spinner spn_selectEmployee;
    /**
     * Backs the employee spinner: the adapter is built from this same list, so a spinner position
     * is also an index into it.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * String IDs kept in the same order as EmployBasicInfoList, used only to find the signed-in
     * employee's spinner position.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<String>();
    private app_prefs pf;
    /**
     * ID of the employee the request is for; null until set from the keys or from a spinner
     * selection, and submission is refused while it is null.
     */
    private String EmployID;
    private Context con;
    private SecretKeys sk;
    LinearLayout spn_selectEmployeeLayout;


    public TravelRequestFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_travel_request, container, false);
        // Relies on con, which onAttach set before onCreateView runs.
        sk = new Security().GetKeys(con);
        spnSelect=view.findViewById(R.id.spn_expenseType);
        editTextNumberOfNights=view.findViewById(R.id.textView_Amount);
        editTextProjectName=view.findViewById(R.id.editText_ProjectName);
        textViewSelectDatePicker=view.findViewById(R.id.textView_selectDatePicker);
        editTextDetails=view.findViewById(R.id.editText_details);
        editTextAdvanceRequired=view.findViewById(R.id.textView_advanceRequired);
        editTextspecialInstruction=view.findViewById(R.id.textView_specialInstruction);
        btnSendRequest=view.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage=view.findViewById(R.id.textView_ApiResponseMessage);
        labelUserName=view.findViewById(R.id.label_userName);
        labelUserDesignation=view.findViewById(R.id.label_userDesignation);
        labelUserEmail=view.findViewById(R.id.label_userEmail);
        pf=new app_prefs(con);
        spn_selectEmployee=view.findViewById(R.id.spn_selectEmployee);
        spn_selectEmployee=view.findViewById(R.id.spn_selectEmployee);
        spn_selectEmployeeLayout=view.findViewById(R.id.spn_selectEmployeeLayout);

        // Any value other than 167 ties the request to the signed-in user and hides the picker;
        // with 167 the picker is shown and EmployID stays null until the spinner reports a
        // selection.
        if(pf.getPERMISSION_OF_SELFSERVICE_REQ()!=167){
            EmployID=sk.getEmployeeID();
            spn_selectEmployeeLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);
            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());
        }else
        {
            spn_selectEmployeeLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            EmployeeList();
        }

        // Copies the picked employee's ID and details into EmployID and the labels, so they always
        // describe whoever the request will be sent for.
        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EmployID= String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


        // The picker writes the chosen date into this text view, which the send check then reads
        // as the requested date.
        textViewSelectDatePicker.setOnClickListener(v -> commonUtils.datePicker(con,textViewSelectDatePicker,false,false));

        btnSendRequest.setOnClickListener(v -> {

            // Every one of the six inputs must be non-empty after trimming, otherwise the generic
            // "fill all fields" toast is shown.
            if (!commonUtils.isNullOrEmpty(editTextNumberOfNights.getText().toString().trim()) &&
                    !commonUtils.isNullOrEmpty(editTextProjectName.getText().toString().trim()) &&
                    !commonUtils.isNullOrEmpty(textViewSelectDatePicker.getText().toString().trim()) &&
                    !commonUtils.isNullOrEmpty(editTextDetails.getText().toString().trim()) &&
                    !commonUtils.isNullOrEmpty(editTextAdvanceRequired.getText().toString().trim()) &&
                    !commonUtils.isNullOrEmpty(editTextspecialInstruction.getText().toString().trim())) {
              // A lone "." passes the emptiness check but parseDouble would throw
              // NumberFormatException on it, so it is rejected before parsing.
              if(editTextAdvanceRequired.getText().toString().trim().equals(".")){
                  commonUtils.showToastLong(con,"Please Enter Valid Amount");
              }else if(Double.parseDouble(editTextAdvanceRequired.getText().toString().trim()) <= 0) {
                  commonUtils.showToastLong(con, "Please enter valid amount");
              }else if(EmployID == null) {
                  commonUtils.showToastLong(con, "Please select an employee");
              }else {
                  TravelRequestDetails tr = new TravelRequestDetails();
                  tr.setEmployeeID(Integer.parseInt(EmployID));
                  tr.setCompanyID(sk.getCompanyId());
                  tr.setProjectName(editTextProjectName.getText().toString());
                  tr.setDays(Integer.parseInt(editTextNumberOfNights.getText().toString()));
                  tr.setInstructions(editTextspecialInstruction.getText().toString());
                  tr.setAdvance(Double.parseDouble(editTextAdvanceRequired.getText().toString()));
                  tr.setPurpose(editTextDetails.getText().toString());
                  // Travel type ID is 1 only for the "Local Travel" item and 2 for any other
                  // selection, while the selected text itself is sent as the type name.
                  if (spnSelect.getSelectedItem().equals("Local Travel")) {
                      tr.setTravelTypeID(1);
                  } else {
                      tr.setTravelTypeID(2);
                  }
                  tr.setTypeOfTravel(spnSelect.getSelectedItem().toString());
                  tr.setRequestedDate(textViewSelectDatePicker.getText().toString());
                  travelRequestDetails(tr);
              }
            } else {
                commonUtils.showToastLong(con,"Kindly fill all available fields");
            }
        });


        // Tapping the success message resets the form with the same steps as clear() so another
        // request can be entered.
        textViewApiResponseMessage.setOnClickListener(v -> {
            editTextProjectName.setText("");
            editTextNumberOfNights.setText("");
            editTextspecialInstruction.setText("");
            editTextAdvanceRequired.setText("");
            editTextDetails.setText("");
            textViewSelectDatePicker.setText("");
            spnSelect.setSelection(0);
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });



        return view;
    }

    /**
     * Empties every input, puts the travel type back to its first item and hides the response
     * message.
     */
    public void clear() {
        editTextProjectName.setText("");
        editTextNumberOfNights.setText("");
        editTextspecialInstruction.setText("");
        editTextAdvanceRequired.setText("");
        editTextDetails.setText("");
        textViewSelectDatePicker.setText("");
        spnSelect.setSelection(0);
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts the request with apiKey and authorizationCode headers. On "success" the form is
     * cleared and the server message is shown with a prompt to tap for another request. Any other
     * status only toasts the message and keeps what was entered. Failures are logged and reported.
     */
    private void travelRequestDetails(TravelRequestDetails tr){
        // Both headers come from the stored keys and go with the request.
        Map<String, String> inputHeaderParams =new HashMap<>();
        inputHeaderParams.put("apiKey",sk.getApikey());
        inputHeaderParams.put("authorizationCode",sk.getAuthorizationCode());
        RestApi
                .getInstance(con)
                .RequestTravel(con,inputHeaderParams,tr,new OnResponseListener<AllRequestResult>() {
                    @Override
                    public void onResponse(AllRequestResult allRequestResult) {
                        if (allRequestResult.getStatus().equals("success")){
                            // clear() hides the message view, so it must run before the view is
                            // made visible and given the server text.
                            clear();
                            Toast.makeText(con, allRequestResult.getMessage(), Toast.LENGTH_LONG).show();
                            textViewApiResponseMessage.setVisibility(View.VISIBLE);
                            textViewApiResponseMessage.setText(allRequestResult.getMessage()+" Click here to send another request...");
                        }else {
                            Toast.makeText(con,allRequestResult.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                        commonUtils.showToastLong(con,"Request could not be sent. Please try again");
                    }
                });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for API calls, toasts and preferences, all of which run after attach.
        con=context;
    }

    /**
     * Fetches the employees for the stored location and company, sending the requester's own ID as
     * EmployeeIDPerRole. On success the list is replaced and the spinner rebuilt; null data leaves
     * the list empty and the spinner untouched, and a non-success status changes nothing.
     */
    private void EmployeeList() {
        Map<String, String> inputHeaderParams =new HashMap<>();
        inputHeaderParams.put("apiKey",sk.getApikey());
        inputHeaderParams.put("authorizationCode",sk.getAuthorizationCode());
        EmployDetails empd = new EmployDetails();
        empd.setLocationID(sk.getLocationID());
        empd.setEmployeeIDPerRole(sk.getEmployeeID());
        empd.setCompanyID(String.valueOf(sk.getCompanyId()));


        RestApi.getInstance(con).TotalEmployeeList(con,inputHeaderParams,empd,new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult allRequestResult) {
                if (allRequestResult.getStatus().equals("success")) {
                    // Clearing before addAll keeps a repeat load from duplicating entries and
                    // spinner positions.
                    EmployBasicInfoList.clear();
                    if (allRequestResult.getData() != null) {
                        List<EmployDetails> basicInfo = allRequestResult.getData();
                        EmployBasicInfoList.addAll(basicInfo);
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
     * Linear search returning the first matching index, or -1 when absent; for ["12","7","7"] and
     * "7" it returns 1.
     */
    private int getIndex(ArrayList<String> testArrayList, String city) {
        int index = -1;
        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).equals(city)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds the ID list, fills the labels from the first employee and selects the signed-in
     * employee's position. The labels show entry 0 until the selection listener fires for the
     * chosen position; with an empty list the labels keep their previous text.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData, String arrayBranchCurrent) {
        EmployeeIDList.clear();
        if (listData.size() > 0) {
            for (EmployDetails employeeList : listData) {
                EmployeeIDList.add(String.valueOf(employeeList.getEmployeeID()));

            }
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }

        int vendorIndex = getIndex(EmployeeIDList, arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter adapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(adapter);
        spn_selectEmployee.setSelection(vendorIndex);
    }
}
