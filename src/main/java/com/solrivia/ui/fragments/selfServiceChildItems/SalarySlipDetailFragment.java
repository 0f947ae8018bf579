/*
 * Shows one employee's salary slip for a single pay period. The pay period and employee ID arrive
 * as fragment arguments. onCreateView binds the views and, when both values are non-null, sends
 * one request through RestApi with key headers from Security. The response callback fills the
 * header fields and totals. It then hands the allowance, deduction and contribution lists to
 * setupSalarySlipListRecycleView, which builds one vertical list per section. The Context stored
 * in onAttach is used for the key lookup, the request and every toast, so it must be set before
 * onCreateView runs.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.AllownceModelList;
import com.solrivia.models.ContributionList;
import com.solrivia.models.SalarySlipDetail;
import com.solrivia.models.SalarySlipDetailData;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.AllowanceListAdapter;
import com.solrivia.ui.adapter.ContributionListAdapter;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalarySlipDetailFragment extends Fragment {

    /**
     * Captured in onAttach; the fragment lifecycle calls onAttach before onCreateView, so it is
     * already set when keys are read and the request is sent.
     */
    private Context con;

    /**
     * Read once per view creation; supplies the apiKey and authorizationCode headers and the
     * company ID for the request.
     */
    private SecretKeys sk;

    /**
     * Both come from the fragment arguments; a null here means the bundle lacked that key, and
     * then no request is made.
     */
    private String payPeriod,EmployIDD;

    private ProgressBar progressBar_SalarySlip;
    /**
     * One list per slip section: allowances, deductions and provident fund contributions, filled
     * only after a successful response.
     */
    private RecyclerView recycleViewAllowanceModelList,deductionList_RecyclerView,providentFund_RecycleView;
    private TextView textView_EmployeeName,textView_Designation,textView_BasicSalary,textView_Allownces,textView_Department,
    textView_Deductions,textView_NetSalary,textView_TotalEarning,textView_TotalProvidentFund,
    textView_TotalAmount_Allowance,textView_TotalDeduction,textView_PayPeriod,textView_TotalEmpFund,textView_TotalCompFund;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_salary_slip, container, false);


        // Keys are loaded before the request is built, since SalarySlipDetailData reads sk for its
        // headers and company ID.
        Security security = new Security();
        sk = security.GetKeys(con);

        Bundle bundle = this.getArguments();
        // Without arguments both values become empty strings rather than null, so the guard below
        // still passes and the request is sent with empty values. With a bundle, a missing key
        // yields null and the request is skipped.
        if (bundle == null){
            this.payPeriod="";
            this.EmployIDD="";
        }
        else{
            this.payPeriod = bundle.getString("payPeriod");
            this.EmployIDD = bundle.getString("EmployID");
        }

        textView_EmployeeName = view.findViewById(R.id.textView_EmployeeName);
        textView_Designation = view.findViewById(R.id.textView_Designation);
        textView_Department = view.findViewById(R.id.textView_Department);
        textView_BasicSalary  = view.findViewById(R.id.textView2BasicSalary);
        textView_Allownces  = view.findViewById(R.id.textView_Allownces);
        textView_Deductions  = view.findViewById(R.id.textView_Deductions);
        textView_NetSalary  = view.findViewById(R.id.textView2NetSalary);
        textView_TotalEarning  = view.findViewById(R.id.textView_TotalEarning);
        textView_TotalProvidentFund  = view.findViewById(R.id.textView_TotalProvidentFund);
        textView_TotalAmount_Allowance  = view.findViewById(R.id.textView_TotalAmount_Allowance);
        textView_TotalDeduction  = view.findViewById(R.id.textView_TotalDeduction);
        textView_PayPeriod  = view.findViewById(R.id.textViewPayPeriod);
        progressBar_SalarySlip  = view.findViewById(R.id.progressBarSalarySlip);

        recycleViewAllowanceModelList = view.findViewById(R.id.recycleView_AllowanceModelList);
        deductionList_RecyclerView = view.findViewById(R.id.deductionList_RecyclerView);
        providentFund_RecycleView = view.findViewById(R.id.providentFund_RecycleView);

        deductionList_RecyclerView = view.findViewById(R.id.deductionList_RecyclerView);
        providentFund_RecycleView = view.findViewById(R.id.providentFund_RecycleView);

        textView_TotalEmpFund = view.findViewById(R.id.textView_TotalEmpFund);
        textView_TotalCompFund = view.findViewById(R.id.textView_TotalCompFund);

        // Skipping the call leaves every field and list as the layout inflated them.
        if (payPeriod != null && EmployIDD != null) {
            SalarySlipDetailData(payPeriod,EmployIDD);
        }

        return  view;
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        con = context;
        setHasOptionsMenu(true);
    }

    /**
     * Builds the request body from the given period and employee plus the stored company ID. The
     * result is rendered asynchronously through the listener, so this method returns before any
     * data arrives.
     */
    private void SalarySlipDetailData(String PayPeriod,String EmployIDD)
    {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());


        SalarySlipDetailData _SalarySlipDetailData = new SalarySlipDetailData();
        _SalarySlipDetailData.setEmployeeID(EmployIDD);
        // The company ID is passed to the request model as text.
        _SalarySlipDetailData.setCompanyID(sk.getCompanyId().toString());
        _SalarySlipDetailData.setPayPeriod(PayPeriod);

        RestApi.getInstance(this.con).SalarySlipDetail(this.con,headerMap,_SalarySlipDetailData,new OnResponseListener<SalarySlipDetail>(){

            @Override
            public void onResponse(SalarySlipDetail Details) {

                // Hiding the progress bar first makes it disappear on both the success and the
                // error branch of a returned response.
                progressBar_SalarySlip.setVisibility(View.GONE);

                // Only the exact status string "success" fills the screen; any other status shows
                // the server's message as a toast.
                if(Details.getStatus().equals("success"))
                {
                    progressBar_SalarySlip.setVisibility(View.GONE);
                    SalarySlipDetailData detailData = Details.getData();
                    textView_PayPeriod.setText(detailData.getPayPeriod());
                    textView_EmployeeName.setText(detailData.getEmployeeName());
                    textView_Designation.setText(detailData.getDesignation());
                    textView_Department.setText(detailData.getDepartment());
                    // Money fields get a "Rs. " prefix by string concatenation, e.g. a basic
                    // salary of 50000 shows as "Rs. 50000". The name fields above and the fund
                    // totals are shown as returned.
                    textView_BasicSalary.setText("Rs. "+detailData.getBasicSalary());
                    textView_Allownces.setText(detailData.getAllownces());
                    textView_Deductions.setText(detailData.getDeductions());
                    // The deductions and allowances values each fill two views: the summary row
                    // without the prefix and the section total with it.
                    textView_TotalDeduction.setText("Rs. "+detailData.getDeductions());
                    textView_TotalAmount_Allowance.setText("Rs. "+detailData.getAllownces());
                    textView_TotalProvidentFund.setText(detailData.getTotalContributionsAmount());
                    textView_NetSalary.setText("Rs. "+ detailData.getNetSalary());
                    textView_TotalEarning.setText(detailData.getTotalEarnings());
                    textView_TotalCompFund.setText(detailData.getTotalCompanyContributionsAmount());
                    textView_TotalEmpFund.setText(detailData.getTotalEmployeeContributionsAmount());


                    List<AllownceModelList> _allownceModelList = detailData.getAllownceModelList();
                    List<AllownceModelList> _deductionModelList = detailData.getDeductionModelList();
                    List<ContributionList> _ContributionList = detailData.getContributionModelList();

                    // The three lists are passed unchanged to the adapters, so their order is the
                    // display order.
                    setupSalarySlipListRecycleView(_allownceModelList,_deductionModelList,_ContributionList);

                }
                else{
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                    progressBar_SalarySlip.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Throwable error) {

                // A transport failure is logged, the spinner is hidden and a fixed message is
                // shown; no retry is attempted.
                error.printStackTrace();
                progressBar_SalarySlip.setVisibility(View.GONE);
                Toast.makeText(con, "Unable to load salary slip. Please try again.", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Each section gets a divider, a vertical LinearLayoutManager and a fresh adapter.
     * addItemDecoration adds another divider on every call, and in the code shown this runs once
     * per successful response.
     */
    private void setupSalarySlipListRecycleView(List<AllownceModelList> _allownceModelLists,List<AllownceModelList> deductionModelList,List<ContributionList> providentFund) {

        // create an Object for Adapter
        recycleViewAllowanceModelList.addItemDecoration(new DividerItemDecoration(this.con, DividerItemDecoration.VERTICAL));

        AllowanceListAdapter adapter = new AllowanceListAdapter(_allownceModelLists,this.con);

        // set the layout manager to our recycle view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.con, RecyclerView.VERTICAL, false);

        recycleViewAllowanceModelList.setLayoutManager(layoutManager);
        recycleViewAllowanceModelList.setAdapter(adapter);

        //--------------------------------------------------------------------------------------------------------
        deductionList_RecyclerView.addItemDecoration(new DividerItemDecoration(this.con, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutDeductionManager = new LinearLayoutManager(this.con, RecyclerView.VERTICAL, false);
        // Deductions share the allowance adapter because both lists hold AllownceModelList items.
        AllowanceListAdapter adapterDeductionList = new AllowanceListAdapter(deductionModelList,this.con);
        deductionList_RecyclerView.setLayoutManager(layoutDeductionManager);
        deductionList_RecyclerView.setAdapter(adapterDeductionList);
        //--------------------------------------------------------------------------------------------------------

        providentFund_RecycleView.addItemDecoration(new DividerItemDecoration(this.con, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutProvidentFund = new LinearLayoutManager(this.con, RecyclerView.VERTICAL, false);
        // Contributions use their own adapter since they are ContributionList items.
        ContributionListAdapter providentFundList = new ContributionListAdapter(providentFund,this.con);
        providentFund_RecycleView.setLayoutManager(layoutProvidentFund);
        providentFund_RecycleView.setAdapter(providentFundList);


    }
}
