/*
 * Shows an employee's loans and the installment detail of one loan, using two chained RestApi
 * requests. onCreateView picks the employee. This is the signed-in employee, or one chosen from a
 * spinner that EmployeeList fills when the self-service permission value equals 167. It then calls
 * LoanList, whose success fills the loan spinner and calls LoanDetail for the current or first
 * loan. Choosing an employee resets LoanID and reruns LoanList, and choosing a loan reruns
 * LoanDetail. EmployID and LoanID hold the shared selection, and replies to loan requests for an
 * employee no longer selected are dropped.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.LoanDetail;
import com.solrivia.models.LoanDetailResult;
import com.solrivia.models.LoanResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.ui.adapter.CustomSpinnerLoanAdapter;
import com.solrivia.ui.adapter.LoanListAdapter;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanFragment extends Fragment {
    /**
     * Set in onAttach and read by every view setup, toast and request, so onCreateView relies on
     * onAttach having run first, which the fragment lifecycle provides.
     */
    private Context con;
    /**
     * Loaded in onCreateView; supplies the apiKey and authorizationCode headers, the company ID
     * and the default employee ID for every request.
     */
    private SecretKeys sk;
    RecyclerView LoanCalendar;
    Spinner spn_selectEmployee, spn_selectLoan;
    LinearLayout layout, linearLayout, spn_selectLoanLayout, layput1;
    private app_prefs pf;
    /**
     * Backs the employee spinner; spinner positions index straight into this list because
     * setUpEmployeeSpinner builds the adapter from it.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * Loans of the current employee, refilled on each successful LoanList; loan spinner positions
     * index into it, and LoanDetail falls back to its first entry.
     */
    ArrayList<LoanDetail> loanDetailsInfoList = new ArrayList<>();
    TextView txt_loanSettled, txt_remainingInstallments, txt_remaining, txt_paid, txt_amount, textView32;
    /**
     * Current selection: a null EmployID means the signed-in employee is used, and a null LoanID
     * means the first loaded loan is used.
     */
    private String EmployID, LoanID;
    /**
     * String IDs parallel to the spinner lists, used only to find the position to preselect.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<>();
    private ArrayList<String> LoanIDList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loan, container, false);
        sk = new Security().GetKeys(con);
        spn_selectEmployee = rootView.findViewById(R.id.spn_selectEmployee);
        LoanCalendar = rootView.findViewById(R.id.LoanCalendar);
        spn_selectLoan = rootView.findViewById(R.id.spn_selectLoan);
        textView32 = rootView.findViewById(R.id.textView32);
        spn_selectLoanLayout = rootView.findViewById(R.id.spn_selectLoanLayout);
        layout = rootView.findViewById(R.id.layout);
        layput1 = rootView.findViewById(R.id.layput1);
        linearLayout = rootView.findViewById(R.id.linearLayout);
        txt_loanSettled = rootView.findViewById(R.id.txt_loanSettled);
        txt_remainingInstallments = rootView.findViewById(R.id.txt_remainingInstallments);
        txt_remaining = rootView.findViewById(R.id.txt_remaining);
        txt_paid = rootView.findViewById(R.id.txt_paid);
        txt_amount = rootView.findViewById(R.id.txt_amount);
        textView32.setText("Loan Detail");
        pf = new app_prefs(con);
        // Any permission value other than 167 fixes the screen to the signed-in employee; with 167
        // the user picks from an employee list that loads asynchronously.
        if (pf.getPERMISSION_OF_SELFSERVICE_REQ() != 167) {
            EmployID = sk.getEmployeeID();
            spn_selectEmployee.setVisibility(View.GONE);
        } else {
            spn_selectEmployee.setVisibility(View.VISIBLE);
            EmployeeList();
        }


        // Runs in both cases; with the employee spinner shown EmployID is still null here, so the
        // first loan list is for the signed-in employee until a spinner selection replaces it.
        LoanList();

        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes EmployBasicInfoList because the spinner adapter was built
                // from that same list.
                EmployID = String.valueOf(EmployBasicInfoList.get(i).getEmployeeID());
                // Cleared so that LoanList matches no loan by ID and LoanDetail falls back to the
                // new employee's first loan.
                LoanID = null;

                LoanList();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spn_selectLoan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {

                // With an empty list LoanID keeps its previous value, possibly null, which
                // LoanDetail then resolves on its own.
                if (loanDetailsInfoList.size() > 0) {
                    LoanID = String.valueOf(loanDetailsInfoList.get(position).getID());
                }

                LoanDetail(LoanID);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return rootView;
    }


    /**
     * Requests the employee list with the location ID, the signed-in employee ID as
     * EmployeeIDPerRole and the company ID. On status "success" it replaces EmployBasicInfoList
     * and rebuilds the spinner, preselecting the signed-in employee. Any other status leaves both
     * unchanged, and a failure only shows a toast.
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
                    // Cleared only on success and before the null check, so a success without data
                    // leaves an empty list while the spinner keeps its previous adapter.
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
                Toast.makeText(con, "Unable to load employee list", Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Loads the amounts and installment schedule of one loan. A null EmployID falls back to the
     * signed-in employee and a null LoanID to the first loaded loan. The parameter shadows the
     * field, so that fallback applies to this call only and the field stays null. LoanID must
     * parse as an int for the request.
     */
    private void LoanDetail(String LoanID) {

        if (EmployID == null)
        {

            EmployID = sk.getEmployeeID();
        }

        if (LoanID == null)
        {

             LoanID = String.valueOf(loanDetailsInfoList.get(0).getID());
        }

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails details = new EmployDetails();
        details.setEmployeeID(EmployID);
        details.setCompanyID(String.valueOf(sk.getCompanyId()));
        details.setLoanID(Integer.parseInt(LoanID));


        // Snapshot for the callbacks. If the user switches from employee A to B before A's reply
        // arrives, requestEmployID "A" no longer equals EmployID "B", and the reply is ignored
        // instead of overwriting B's figures.
        final String requestEmployID = EmployID;
        RestApi.getInstance(con).LoanDetail(con, headerMap, details, new OnResponseListener<LoanDetailResult>() {
            @Override
            public void onResponse(LoanDetailResult Details) {
                if (!requestEmployID.equals(EmployID)) return;
                if (Details.getStatus().equals("success")) {

                    if (Details.getData() != null) {

                        // Each amount is shown with an "Rs." prefix; the remaining-installments
                        // count is shown without one.
                        txt_loanSettled.setText(String.valueOf("Rs." + Details.getData().getLoanSettled()));
                        txt_remainingInstallments.setText(String.valueOf(Details.getData().getRemainingInstallments()));
                        txt_remaining.setText(String.valueOf("Rs." + Details.getData().getRemaining()));
                        txt_paid.setText(String.valueOf("Rs." + Details.getData().getPaid()));
                        txt_amount.setText(String.valueOf("Rs." + Details.getData().getAmount()));

                        // The schedule list is shown only when it has entries; when it is null or
                        // empty the list is hidden and a toast is shown, while the amount fields
                        // above stay filled.
                        if (Details.getData().getLoanStatusList() != null && Details.getData().getLoanStatusList().size() > 0) {

                            LoanCalendar.setVisibility(View.VISIBLE);

                            // The cast relies on getLoanStatusList returning an ArrayList.
                            ArrayList<LoanDetail> loanlist = (ArrayList<LoanDetail>) Details.getData().getLoanStatusList();
                            setupRecycleViewStudent(loanlist);

                        } else {

                            LoanCalendar.setVisibility(View.INVISIBLE);
                            Toast.makeText(con, "No Loan Detail Exists", Toast.LENGTH_LONG).show();


                        }


                    } else {

                        // Only the schedule is hidden here; the amount fields keep their current
                        // text.
                        LoanCalendar.setVisibility(View.INVISIBLE);
                        Toast.makeText(con, "No Loan Detail Exists", Toast.LENGTH_LONG).show();

                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                if (!requestEmployID.equals(EmployID)) return;
                // Hides the schedule and empties all five figures, so no values from an earlier
                // loan stay on screen.
                LoanCalendar.setVisibility(View.INVISIBLE);
                txt_loanSettled.setText("");
                txt_remainingInstallments.setText("");
                txt_remaining.setText("");
                txt_paid.setText("");
                txt_amount.setText("");
                Toast.makeText(con, "Could not load loan detail", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Fetches the current employee's loans. On status "success" with entries, it shows the loan
     * views, refills loanDetailsInfoList, rebuilds the loan spinner and loads the detail for
     * LoanID, or for the first loan when LoanID is null. Null or empty data hides those views and
     * reports that no loans exist. Other statuses and failures change nothing on screen.
     */
    private void LoanList() {

        if (EmployID == null) {

            EmployID = sk.getEmployeeID();

        }
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails details = new EmployDetails();


        details.setEmployeeID(EmployID);
        details.setCompanyID(String.valueOf(sk.getCompanyId()));


        final String requestEmployID = EmployID;
        RestApi.getInstance(con).Loans(con, headerMap, details, new OnResponseListener<LoanResult>() {
            @Override
            public void onResponse(LoanResult Details) {
                if (!requestEmployID.equals(EmployID)) return;
                if (Details.getStatus().equals("success")) {

                    // Cleared before the data is inspected, so an empty or null result leaves no
                    // loans from a previous employee for the position lookup or for LoanDetail's
                    // fallback.
                    loanDetailsInfoList.clear();

                    if (Details.getData() != null) {
                        List<LoanDetail> EmployBasicInfoListFinal = Details.getData();

                        if (EmployBasicInfoListFinal.size() > 0) {

                            textView32.setText("Loan Detail");
                            spn_selectLoan.setVisibility(View.VISIBLE);
                            spn_selectLoanLayout.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.VISIBLE);
                            linearLayout.setVisibility(View.VISIBLE);
                            layput1.setVisibility(View.VISIBLE);

                            loanDetailsInfoList.addAll(EmployBasicInfoListFinal);

                            // LoanID here is the field; after an employee change it is null, so
                            // getIndex returns -1 and no loan is matched by ID.
                            setUpLoanSpinner((ArrayList<LoanDetail>) EmployBasicInfoListFinal, LoanID);

                            LoanDetail(LoanID);

                        } else {

                            textView32.setText("No Loans Exists");
                            spn_selectLoan.setVisibility(View.INVISIBLE);
                            spn_selectLoanLayout.setVisibility(View.INVISIBLE);
                            layout.setVisibility(View.INVISIBLE);
                            linearLayout.setVisibility(View.INVISIBLE);
                            layput1.setVisibility(View.INVISIBLE);

                            Toast.makeText(con, "No Loans Exists", Toast.LENGTH_LONG).show();


                        }


                    } else {

                        textView32.setText("No Loans Exists");
                        spn_selectLoan.setVisibility(View.INVISIBLE);
                        spn_selectLoanLayout.setVisibility(View.INVISIBLE);
                        linearLayout.setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.INVISIBLE);
                        layput1.setVisibility(View.INVISIBLE);
                        Toast.makeText(con, "No Loans Exists", Toast.LENGTH_LONG).show();

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Builds a new adapter and a vertical layout manager for each loaded schedule instead of
     * updating an existing adapter.
     */
    private void setupRecycleViewStudent(ArrayList<LoanDetail> loanlist) {

        LoanListAdapter sfadapter = new LoanListAdapter(loanlist, con);
        LinearLayoutManager layoutManager = new LinearLayoutManager(con, LinearLayoutManager.VERTICAL, false);
        LoanCalendar.setLayoutManager(layoutManager);
        LoanCalendar.setAdapter(sfadapter);
        sfadapter.notifyDataSetChanged();

    }


    /**
     * Linear search returning the first position whose string equals city, or -1. Example: for
     * ["12", "40"] and "40" it returns 1; for a null target every equals call is false, so it
     * returns -1.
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
     * Refills LoanIDList with the loans' IDs, then selects the entry equal to arrayBranchCurrent.
     */
    private void setUpLoanSpinner(ArrayList<LoanDetail> listData, String arrayBranchCurrent) {

        LoanIDList.clear();
        if (listData.size() > 0) {
            for (LoanDetail list : listData) {
                LoanIDList.add(String.valueOf(list.getID()));
            }
        }

        int spinnerPosition = getIndex(LoanIDList, arrayBranchCurrent); // Get index of the current ID, or -1

        // The adapter is built from listData in the same order as LoanIDList, so the index found
        // above is the matching spinner position.
        CustomSpinnerLoanAdapter LoanIDAdapter = new CustomSpinnerLoanAdapter(con, listData);
        spn_selectLoan.setAdapter(LoanIDAdapter);
        spn_selectLoan.setSelection(spinnerPosition);

    }


    /**
     * Same steps as setUpLoanSpinner, for employees; callers pass EmployBasicInfoList, which is
     * why the selection listener can index that list with the spinner position.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData, String arrayBranchCurrent) {
        EmployeeIDList.clear();

        if (listData.size() > 0) {
            for (EmployDetails list : listData) {
                EmployeeIDList.add(String.valueOf(list.getEmployeeID()));
            }
        }

        int spinnerPosition = getIndex(EmployeeIDList, arrayBranchCurrent); // Get index of the current ID, or -1

        CustomSpinnerEmployeeAdapter EmployeeIDAdapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(EmployeeIDAdapter);
        spn_selectEmployee.setSelection(spinnerPosition);

    }

    /**
     * Runs before onCreateView and stores the context the rest of the fragment uses; it also
     * declares that the fragment contributes to the options menu.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        con = context;
        setHasOptionsMenu(true);

    }


}
