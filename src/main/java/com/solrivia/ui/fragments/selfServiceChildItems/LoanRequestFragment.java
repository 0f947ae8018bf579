/*
 * Collects a loan request (amount, installment amount and reason) for an employee and submits it
 * through RestApi. The employee is the signed-in one, with labels filled from SecretKeys. When the
 * self-service permission value equals 167, the user instead picks an employee from a spinner
 * filled by EmployeeList, and the selection sets EmployID and the labels. The send button
 * validates the form before RequestLoan posts it. A successful reply clears the form and shows the
 * server's message in a text view, and tapping that view calls clear.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.LoanRequestDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanRequestFragment extends Fragment {
    /**
     * Set in onAttach and used by every view, toast and request, so onAttach must run before
     * onCreateView, as the fragment lifecycle ensures.
     */
    private Context con;
    private SecretKeys sk;
    private EditText editTextAmount;
    private EditText editText_InstallmentAmount;
    private EditText editTextReason;
    private Button btnSendRequest;
    private TextView textViewApiResponseMessage;
    TextView labelUserName, labelUserDesignation, labelUserEmail;
    /**
     * ID of the employee the request is for; with the spinner shown it stays null until an
     * employee is selected, which the send button checks.
     */
    private String EmployID;
    private app_prefs pf;
    Spinner spn_selectEmployee;
    LinearLayout spn_selectEmployeeLayout;
    /**
     * Backs the employee spinner; selection positions index straight into this list.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    private ArrayList<String> EmployeeIDList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan_request, container, false);
        sk = new Security().GetKeys(con);
        editTextAmount = rootView.findViewById(R.id.textView_Amount);
        editText_InstallmentAmount = rootView.findViewById(R.id.editText_ProjectName);
        editTextReason = rootView.findViewById(R.id.editText_details);
        btnSendRequest = rootView.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage = rootView.findViewById(R.id.textView_ApiResponseMessage);
        labelUserName = rootView.findViewById(R.id.label_userName);
        labelUserDesignation = rootView.findViewById(R.id.label_userDesignation);
        labelUserEmail = rootView.findViewById(R.id.label_userEmail);
        spn_selectEmployee = rootView.findViewById(R.id.spn_selectEmployee);
        pf = new app_prefs(con);
        spn_selectEmployeeLayout = rootView.findViewById(R.id.spn_selectEmployeeLayout);
        // Any permission value other than 167 fixes the request to the signed-in employee and
        // fills the labels from the stored keys; with 167 the labels are filled once the employee
        // list loads.
        if (pf.getPERMISSION_OF_SELFSERVICE_REQ() != 167) {
            EmployID = sk.getEmployeeID();
            spn_selectEmployeeLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);
            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());

        } else {
            spn_selectEmployeeLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            EmployeeList();

        }


        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes EmployBasicInfoList because setUpEmployeeSpinner builds the
                // adapter from it; the labels follow the selected employee.
                EmployID = String.valueOf(EmployBasicInfoList.get(i).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(i).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(i).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(i).getUserName());


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Checks run in order and only the first failing one is reported: any blank field, a lone
        // ".", an amount below the installment amount, then no selected employee.
        btnSendRequest.setOnClickListener(v -> {

            if (commonUtils.isNullOrEmpty(editTextAmount.getText().toString().trim())
                    || commonUtils.isNullOrEmpty(editText_InstallmentAmount.getText().toString().trim())
                    || commonUtils.isNullOrEmpty(editTextReason.getText().toString().trim())) {

                commonUtils.showToastLong(con, "Kindly fill all available fields");

            } else if (editTextAmount.getText().toString().trim().equals(".") ||

                    editText_InstallmentAmount.getText().toString().trim().equals(".")) {
                // A lone "." passes the blank check, but Double.parseDouble rejects it, so it is
                // caught here before the next branch parses both values.
                commonUtils.showToastLong(con, "Please enter valid amount");


            } else if (Double.parseDouble(editTextAmount.getText().toString().trim()) < Double.parseDouble(editText_InstallmentAmount.getText().toString().trim())) {
                // Example: amount 5000 with installment 6000 gives 5000 < 6000 and is rejected;
                // equal values pass.
                commonUtils.showToastLong(con, "Amount Required is less then installment amount");

            } else if (EmployID == null) {
                // Reached when the spinner is shown and no employee has been selected yet.
                commonUtils.showToastLong(con, "Please select an employee");

            } else {

                LoanRequestDetails loanRequestDetails = new LoanRequestDetails();
                // EmployID must be a numeric string; the company ID is narrowed with intValue().
                loanRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                loanRequestDetails.setCompanyID(sk.getCompanyId().intValue());
                // Parsed from the untrimmed text, which gives the same value because
                // Double.parseDouble ignores leading and trailing whitespace.
                loanRequestDetails.setAmount(Double.parseDouble(editTextAmount.getText().toString()));
                loanRequestDetails.setReason(editTextReason.getText().toString());
                loanRequestDetails.setInstallmentAmount(Double.parseDouble(editText_InstallmentAmount.getText().toString()));

                RequestLoan(loanRequestDetails);
            }

        });

        // Tapping the response message resets the form for another request.
        textViewApiResponseMessage.setOnClickListener(v -> clear());

        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        con = context;
        setHasOptionsMenu(true);

    }


    /**
     * Sends the location ID, the signed-in employee ID as EmployeeIDPerRole and the company ID. On
     * status "success" it replaces EmployBasicInfoList and rebuilds the spinner, preselecting the
     * signed-in employee. Other statuses change nothing, and a failure shows a toast.
     */
    private void EmployeeList() {

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails details = new EmployDetails();

        details.setLocationID(sk.getLocationID());
        details.setEmployeeIDPerRole(sk.getEmployeeID());
        details.setCompanyID(String.valueOf(sk.getCompanyId()));


        RestApi.getInstance(con).TotalEmployeeList(con, headerMap, details, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {
                if (Details.getStatus().equals("success")) {
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {

                        List<EmployDetails> EmployBasicInfoListFinal = Details.getData();

                        EmployBasicInfoList.addAll(EmployBasicInfoListFinal);

                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());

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
     * Returns the first index whose string equals city, or -1; a null target never matches.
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
     * Rebuilds the ID list and the spinner from listData, which callers pass as
     * EmployBasicInfoList, and preselects the entry equal to arrayBranchCurrent.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData, String arrayBranchCurrent) {

        EmployeeIDList.clear();
        if (listData.size() > 0) {
            for (EmployDetails list : listData) {
                EmployeeIDList.add(String.valueOf(list.getEmployeeID()));
            }
        }

        // With a non-empty list, entry 0 is shown until the spinner's selection callback
        // overwrites the labels with the selected employee.
        if (!EmployBasicInfoList.isEmpty()) {
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }


        int spinnerPosition = getIndex(EmployeeIDList, arrayBranchCurrent); // Get index of the current ID, or -1

        CustomSpinnerEmployeeAdapter EmployeeIDAdapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(EmployeeIDAdapter);
        spn_selectEmployee.setSelection(spinnerPosition);

    }


    /**
     * Empties the three inputs and hides the response message; called after a successful send and
     * when that message is tapped.
     */
    public void clear() {
        editTextAmount.setText("");
        editTextReason.setText("");
        editText_InstallmentAmount.setText("");
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts the request with the apiKey and authorizationCode headers. Only status "success"
     * clears the form; any other status shows the server's message and keeps the entered values.
     */
    private void RequestLoan(LoanRequestDetails loanRequestDetails) {

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());


        RestApi.getInstance(con).RequestLoan(con, headerMap, loanRequestDetails, new OnResponseListener<AllRequestResult>() {
            @Override
            public void onResponse(AllRequestResult Details) {


                if (Details.getStatus().equals("success")) {
                    // clear() hides the message view, so it must run before the view is made
                    // visible again below.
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

                // A network failure is logged and reported; the form keeps its values.
                t.printStackTrace();
                commonUtils.showToastLong(con, "Request could not be sent. Please check your connection");

            }
        });
    }


}
