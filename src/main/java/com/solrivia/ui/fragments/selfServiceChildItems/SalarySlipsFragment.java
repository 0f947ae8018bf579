/*
 * Lists the signed-in employee's salary slips and opens the detail screen for a tapped slip.
 * onCreateView loads keys with the Context from onAttach, starts the list request and fills the
 * header labels from the stored keys. A successful response builds the list. A tap reads that
 * slip's pay period and replaces the container with SalarySlipDetailFragment, passing the pay
 * period and the employee ID as arguments.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrivia.db.app_prefs;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.SalarySlipDetailData;
import com.solrivia.models.SalarySlipFirstModel;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.SalaryListAdapter;
import com.solrivia.utils.RecyclerTouchListener;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalarySlipsFragment extends Fragment {

    private RecyclerView recycleViewSalaryList;

    private Context con;

    private SecretKeys sk;

    TextView labelUserName,labelUserDesignation,labelUserEmail;

    private app_prefs pf;

    /**
     * Read from the keys after the request is started; the click handler reads it only at tap
     * time, so it is set by then.
     */
    private String EmployID;





    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_salary_slips, container, false);

        Security security = new Security();
        sk = security.GetKeys(con);

        recycleViewSalaryList = view.findViewById(R.id.recycle_view_salary_list);

        // The request is asynchronous; its callback uses only recycleViewSalaryList, which is
        // bound on the line above, so the label lookups below can follow it.
        RequestSalarySlip();


        labelUserName = view.findViewById(R.id.label_userName);
        labelUserDesignation = view.findViewById(R.id.label_userDesignation);
        labelUserEmail = view.findViewById(R.id.label_userEmail);
        pf = new app_prefs(con);

        EmployID = sk.getEmployeeID();

        // set User Data
        labelUserName.setText(sk.getName());
        labelUserDesignation.setText(sk.getJobTitle());
        labelUserEmail.setText(sk.getUserName());


        return  view;
    }

    @Override
    public void onAttach(@NonNull Context context) {

        super.onAttach(context);
        con = context;
        setHasOptionsMenu(true);
    }

    private void RequestSalarySlip()
    {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("apiKey", sk.getApikey());
        headerMap.put("authorizationCode", sk.getAuthorizationCode());


        EmployDetails EmployDetails = new EmployDetails();
        EmployDetails.setEmployeeID(sk.getEmployeeID());
        EmployDetails.setCompanyID(sk.getCompanyId().toString());
        // The location ID is fixed at "1" for every request; only the employee and company come
        // from the stored keys.
        EmployDetails.setLocationID("1");

        RestApi.getInstance(this.con).RequestSalarySlip(this.con,headerMap,EmployDetails,new OnResponseListener<SalarySlipFirstModel>(){

            @Override
            public void onResponse(SalarySlipFirstModel Details) {

                // Only "success" builds the list. A success with null data leaves the list empty
                // without a message, and any other status shows the server's message.
                if(Details.getStatus().equals("success"))
                {

                    if (Details.getData() !=null){

                        List<SalarySlipDetailData> _salarySlipDetailData = Details.getData();

                        setupSalarySlipListRecycleView(_salarySlipDetailData);

                    }

                }
                else{
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Throwable error) {

                // A failed request is logged and the user is told the list could not be loaded.
                error.printStackTrace();
                Toast.makeText(con, "Unable to load salary slips. Please try again.", Toast.LENGTH_LONG).show();


            }
        });
    }

    /**
     * The same list object backs the adapter and the click handler, so a tapped position maps
     * directly to its slip.
     */
    private void setupSalarySlipListRecycleView(List<SalarySlipDetailData> _salarySlipDetailData) {

        // create an Object for Adapter
        SalaryListAdapter  _salarySlipListRecycleView = new SalaryListAdapter(_salarySlipDetailData,this.con);

        recycleViewSalaryList.addItemDecoration(new DividerItemDecoration(this.con, DividerItemDecoration.VERTICAL));
        // set the layout manager to our recycle view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.con, RecyclerView.VERTICAL, false);

        recycleViewSalaryList.setLayoutManager(layoutManager);

        recycleViewSalaryList.setAdapter(_salarySlipListRecycleView);


        // RecyclerTouchListener turns touches into click callbacks carrying the item position;
        // long presses do nothing.
        recycleViewSalaryList.addOnItemTouchListener(new RecyclerTouchListener(con, recycleViewSalaryList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {


                String payperiod = _salarySlipDetailData.get(position).getPayPeriod();
                String empID = EmployID;

                Fragment fragment=null;

                Bundle arguments = new Bundle();
                // These keys must match what SalarySlipDetailFragment reads: "payPeriod" and
                // "EmployID".
                arguments.putString( "payPeriod",payperiod );
                arguments.putString( "EmployID",empID );


                fragment=new SalarySlipDetailFragment();
                fragment.setArguments(arguments);

                // Adding the transaction to the back stack lets the back button return to this
                // list; the same name serves as the back stack entry and the fragment tag.
                getFragmentManager().beginTransaction()
                        .addToBackStack("travelRequestFragment")
                        .replace(R.id.frameLayout_Container,fragment,"travelRequestFragment")
                        .commit();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
}
