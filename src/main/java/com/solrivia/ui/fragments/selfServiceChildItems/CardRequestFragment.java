/*
 * Builds a form that sends a card request to the server for one employee. That employee is either
 * the signed-in user or one chosen from a list fetched from the server. onCreateView reads the
 * stored keys and the self-service permission value. Unless that value is 167, the employee ID and
 * the name, title and email labels come from the keys and the picker is hidden. Otherwise
 * EmployeeList fetches the employees, setUpEmployeeSpinner fills the picker, and each selection
 * overwrites EmployID and the labels. The send button validates the form and hands a
 * CardRequestDetails to RequestCard, whose success reply clears the form and shows a clickable
 * message.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.CardRequestDetails;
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

public class CardRequestFragment  extends Fragment {

    private Spinner spnSelectReason;
    private Button btnSendRequest;
    private EditText editText_reason;
    private TextView textViewApiResponseMessage;
    private SecretKeys sk;
    private Context con;
    private app_prefs pf;
    /**
     * Employee ID as text. It stays null until it is set from the stored keys or by a picker
     * selection, and the send handler refuses to submit while it is null.
     */
    private String EmployID;
    Spinner spn_selectEmployee;
    LinearLayout spn_selectEmployeeLayout;
    TextView labelUserName, labelUserDesignation, labelUserEmail;
    /**
     * Employees returned by the server, in picker order. The picker's positions index this list
     * directly because setUpEmployeeSpinner builds the adapter from this same list.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * String forms of the IDs in EmployBasicInfoList, in the same order. They are used only to
     * find the picker position of the signed-in employee.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_request, container, false);

        spnSelectReason= view.findViewById(R.id.spn_selectReason);
        editText_reason= view.findViewById(R.id.editText_details);
        btnSendRequest= view.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage= view.findViewById(R.id.textView_ApiResponseMessage);

        // The keys can be read here because onAttach has already set con. sk supplies the IDs,
        // credentials and profile text used throughout the fragment.
        sk = new Security().GetKeys(con);

        labelUserName = view.findViewById(R.id.label_userName);
        labelUserDesignation = view.findViewById(R.id.label_userDesignation);
        labelUserEmail = view.findViewById(R.id.label_userEmail);
        spn_selectEmployee= view.findViewById(R.id.spn_selectEmployee);

        pf = new app_prefs(con);

        spn_selectEmployeeLayout = view.findViewById(R.id.spn_selectEmployeeLayout);
        // A value of 167 switches to picker mode. Any other value locks the form to the signed-in
        // employee taken from the stored keys.
        if (pf.getPERMISSION_OF_SELFSERVICE_REQ() != 167){
            EmployID = sk.getEmployeeID();
            spn_selectEmployeeLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);

            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());
        }else {
            spn_selectEmployeeLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            // The list loads asynchronously. Until a reply arrives and a selection fires, EmployID
            // stays null, so pressing send only shows the fill-all-fields toast.
            EmployeeList();
        }

        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is valid for EmployBasicInfoList because the picker's adapter was built
                // from that list.
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSendRequest.setOnClickListener(v -> {
            // The free-text reason and a chosen employee are checked. Whitespace-only input counts
            // as empty because of trim(). The reason type is whatever the spinner currently shows.
            if (EmployID == null || TextUtils.isEmpty(editText_reason.getText().toString().trim()))
            {
                commonUtils.showToastLong(con,"Kindly fill all available fields");
            } else {
                // Status 1 is sent for each new request. The reason is sent untrimmed, although it
                // was validated in trimmed form.
                CardRequestDetails cardRequestDetails = new CardRequestDetails();

                cardRequestDetails.setCompanyID(sk.getCompanyId());
                cardRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                cardRequestDetails.setStatusID(1);
                cardRequestDetails.setReason(editText_reason.getText().toString());
                cardRequestDetails.setReasonType(spnSelectReason.getSelectedItem().toString());

                RequestCard(cardRequestDetails);
            }
        });

        // Tapping the success message performs the same reset as clear(), ready for another
        // request.
        textViewApiResponseMessage.setOnClickListener(v -> {
            editText_reason.setText("");
            spnSelectReason.setSelection(0);
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept here because onCreateView, which runs after onAttach, needs it for
        // Security, app_prefs, REST calls and toasts.
        con = context;
        setHasOptionsMenu(true);
    }

    /**
     * Empties the reason, returns the reason spinner to its first entry and hides the response
     * message. The selected employee is left as it is.
     */
    public void clear() {
        editText_reason.setText("");
        spnSelectReason.setSelection(0);
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the request with apiKey and authorizationCode headers taken from the stored keys. On a
     * reply whose status is exactly "success", clear() runs first and hides the message, which is
     * then made visible again with the server's text. Any other status only shows the server's
     * message in a toast and keeps the form filled.
     */
    private void RequestCard(CardRequestDetails cardRequestDetails) {
        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey",sk.getApikey());
        headers.put("authorizationCode",sk.getAuthorizationCode());
        RestApi.getInstance(con).RequestCard(con, headers, cardRequestDetails, new OnResponseListener<AllRequestResult>() {
            @Override
            public void onResponse(final AllRequestResult Details) {
                if (Details.getStatus().equals("success")) {
                        clear();
                    Toast.makeText(con,Details.getMessage(),Toast.LENGTH_LONG).show();
                    textViewApiResponseMessage.setVisibility(View.VISIBLE);
                    textViewApiResponseMessage.setText(Details.getMessage() + " Click here to send another request...");
                } else {
                    Toast.makeText(con,Details.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Throwable e) {
                // A network failure is logged and reported; the form keeps its contents.
                e.printStackTrace();
                commonUtils.showToastLong(con,"Request could not be sent. Please try again");
            }
        });
    }

    /**
     * Asks the server for the employees the signed-in user may act for, sending the location, the
     * user's own ID and the company ID as text. A successful reply with data replaces
     * EmployBasicInfoList and rebuilds the picker. A successful reply with null data only empties
     * the list, and any other status is ignored without a message.
     */
    private void EmployeeList() {
        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails employDetails = new EmployDetails();
        employDetails.setLocationID(sk.getLocationID());
        employDetails.setEmployeeIDPerRole(sk.getEmployeeID());
        employDetails.setCompanyID(String.valueOf(sk.getCompanyId()));

        RestApi.getInstance(con).TotalEmployeeList(con, headers, employDetails, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(final EmployeeListResult Details) {
                if (Details.getStatus().equals("success")) {
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> data = Details.getData();
                        EmployBasicInfoList.addAll(data);
                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                commonUtils.showToastLong(con,"Unable to load employee list");
            }
        });
    }

    /**
     * Linear search that returns the first position whose ID string equals the target. It returns
     * -1 when nothing matches or the list is empty. Example: ["12","40","7"] with "40" gives 1.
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
     * Rebuilds EmployeeIDList from listData and shows the first employee in the labels. It then
     * installs a new adapter and selects the signed-in user's position. The labels show the first
     * employee until the picker's selection callback overwrites them and sets EmployID.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData, String arrayBranchCurrent) {

        EmployeeIDList.clear();
        if (listData.size() > 0) {
            for (EmployDetails object : listData) {
                EmployeeIDList.add(String.valueOf(object.getEmployeeID()));
            }
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }

        int index = getIndex(EmployeeIDList, arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter customSpinnerEmployeeAdapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(customSpinnerEmployeeAdapter);
        spn_selectEmployee.setSelection(index);
    }



}
