/*
 * Fetches the top-employee performance list for the user's company and location and shows it in a
 * RecyclerView. onCreateView reads the stored keys and starts the request, and a modal progress
 * dialog stays up until the callback answers. On success with data, the rows are bound through
 * setupRecycleViewEmployeePerformanceDetails. Otherwise the server message is shown as a toast,
 * and a network failure only closes the dialog.
 */
package com.solrivia.ui.fragments.employeeChildFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeePerformanceDetail;
import com.solrivia.models.EmployeeResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.EmployeePerformanceDetailsAdapter;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeePerformanceFragment extends Fragment {
    private RecyclerView recycleViewEmployeeRatting;

    SecretKeys sk;
    Context context;
    /**
     * Last list received from the server; null until a successful response.
     */
    List<EmployeePerformanceDetail> employeePerformanceDetails;
     private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_employee_performance, container, false);
        recycleViewEmployeeRatting = view.findViewById(R.id.recycleView_EmployeeRatting);
        // context comes from onAttach, which runs before onCreateView.
        sk = new Security().GetKeys(context);

       top5Employees();

        return view;
    }

    /**
     * Sends the auth headers with the location and company IDs, behind a dialog that cannot be
     * closed by touching outside it.
     */
    private void top5Employees() {

        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails details = new EmployDetails();

        details.setLocationID(sk.getLocationID());
        details.setCompanyID(sk.getCompanyId().toString());
        progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        RestApi.getInstance(context).Top5Employees(context, header, details, new OnResponseListener<EmployeeResult>() {
            @Override
            public void onResponse(EmployeeResult employeeResult) {
                // Data is checked before status, so a missing data block shows the message toast
                // even when the status reads success.
                if (employeeResult.getData() != null) {
                    if (employeeResult.getStatus().equals("success")) {
                        // Each branch dismisses the dialog itself; the isShowing check skips a
                        // dialog that is already closed.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        employeePerformanceDetails = employeeResult.getData();
                        if (employeePerformanceDetails != null) {
                            setupRecycleViewEmployeePerformanceDetails(employeePerformanceDetails);
                        }
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, employeeResult.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, employeeResult.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure shows the user no message; the dialog is just closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }


    /**
     * A new adapter and vertical layout manager are set on every call, replacing any earlier
     * binding.
     */
    private void setupRecycleViewEmployeePerformanceDetails(List<EmployeePerformanceDetail> employeePerformanceDetails) {
        EmployeePerformanceDetailsAdapter employeePerformanceDetailsAdapter = new EmployeePerformanceDetailsAdapter(context, employeePerformanceDetails);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false);
        recycleViewEmployeeRatting.setLayoutManager(mLayoutManager);
        recycleViewEmployeeRatting.setAdapter(employeePerformanceDetailsAdapter);

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

}
