/*
 * Requests the company hierarchy for the signed-in user's company and shows the server's reply
 * message in a long toast. The request starts in onCreateView before the layout is inflated. It
 * uses keys read from Security with the context saved in onAttach. The hierarchy data itself is
 * not displayed, and failures are ignored.
 */
package com.solrivia.ui.fragments.employeeChildFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.CompanyHierarchyResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.Map;

public class OrganizationChartFragment extends Fragment {
    Context context;
    SecretKeys sk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The context here was set in onAttach, which runs before onCreateView.
        sk = new Security().GetKeys(context);
        GetCompanyHierarchy();
        return inflater.inflate(R.layout.fragment_organization_chart, container, false);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    private void GetCompanyHierarchy() {
        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails details = new EmployDetails();
        details.setCompanyID(String.valueOf(sk.getCompanyId()));

        RestApi.getInstance(context).GetCompanyHierarchy(context, header, details, new OnResponseListener<CompanyHierarchyResult>() {
            @Override
            public void onResponse(CompanyHierarchyResult companyHierarchyResult) {
                // Only the message is shown, whatever the status of the reply.
                commonUtils.showToastLong(context, companyHierarchyResult.getMessage());
            }

            // Failures are dropped without any toast or log.
            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

}
