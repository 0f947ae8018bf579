/*
 * Shows company policies of one type. It reads the type from the fragment arguments, fetches
 * matching policy records through RestApi, and fills a spinner with them. Picking a spinner entry
 * loads that policy's file into a WebView, routing PDFs through the Google Docs viewer and loading
 * anything else directly. The context from onAttach and the keys read in onCreateView must both be
 * set before GetCompanyPolicies runs, since its request headers and body come from them. An empty
 * result or a failed request hides the spinner, its layout and the WebView, and shows the no-data
 * text.
 */
package com.solrivia.ui.fragments.PoliciesAndProceduresChildItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.PolicyDetailModel;
import com.solrivia.models.PolicyResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.PolicyTypeAdapter;
import com.softnology.rwfplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoliciesFragment extends Fragment  {
	private Context context;
	private SecretKeys sk;
	Spinner spn_selectPolicyType;
	/**
	 * Assigned only in the response callback; the spinner listener reads the entry at the selected
	 * position.
	 */
	List<PolicyDetailModel> policyDetailModelList;
	TextView textView_NoPolicyData;
	LinearLayout spn_Layout;
	private RecyclerView recyclerView;
	/**
	 * Must hold a numeric string: Integer.parseInt in GetCompanyPolicies throws
	 * NumberFormatException if it is missing or not a number.
	 */
	private String PolicyType;
	private WebView web_view;
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

		View rootView = layoutInflater.inflate(R.layout.fragment_policies, viewGroup, false);

		if (getArguments() != null) {

			PolicyType = getArguments().getString("PolicyType");
		}
		
		// Loaded before GetCompanyPolicies, which reads the API key, authorization code and
		// company ID from it.
		sk = new Security().GetKeys(context);
		
		spn_selectPolicyType  = (Spinner) rootView.findViewById(R.id.spn_selectPolicyType);
		web_view  = (WebView) rootView.findViewById(R.id.web_view);
		textView_NoPolicyData = (TextView)rootView.findViewById(R.id.textView_NoPolicyData);
		spn_Layout = (LinearLayout)rootView.findViewById(R.id.spn_Layout);
		
		GetCompanyPolicies();

		// Configured before any load; the first page loads only once the spinner reports a
		// selection after the response arrives.
		web_view.getSettings().setJavaScriptEnabled(true);
		spn_selectPolicyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				// Tildes are stripped from the stored path before it is appended to the host, e.g.
				// "~/Docs/a.pdf" becomes "/Docs/a.pdf", whose extension pdf takes the viewer
				// branch.
				String policyUrl = "https://secure.portal.example"+policyDetailModelList.get(i).getPath().replace("~", "");
				String Extension = MimeTypeMap.getFileExtensionFromUrl(policyUrl);

				// PDFs are shown through the Google Docs viewer
				if(Extension.equalsIgnoreCase("pdf")){
					String policyUrl_withPdf = "https://docs.google.com/viewer?url=https://secure.portal.example"
							+policyDetailModelList.get(i).getPath().replace("~", "");

					web_view.loadUrl(policyUrl_withPdf);
				}
				else {
					// Any other extension, or none, loads the file URL directly.
					String policyUrl_withImage = "https://secure.portal.example"+policyDetailModelList.get(i).getPath().replace("~", "");
					web_view.loadUrl(policyUrl_withImage);

				}
			}

			// Leaves the WebView on whatever page it last loaded.
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		return rootView;
		
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Stored here because onAttach runs before onCreateView, so context is set when the keys
		// and request need it.
		this.context = context;
	}
	
	private void GetCompanyPolicies() {
		Map<String, String> headers = new HashMap<>();
		headers.put("apiKey", sk.getApikey());
		headers.put("authorizationCode", sk.getAuthorizationCode());
		EmployDetails employ = new EmployDetails();
		employ.setCompanyID(String.valueOf(sk.getCompanyId()));
		employ.setPolicyType(Integer.parseInt(PolicyType));
		
		RestApi.getInstance(context).CompanyPolicies(context,headers, employ, new OnResponseListener<PolicyResult>() {
			@Override
			public void onResponse(PolicyResult result) {
				policyDetailModelList = result.getData();
				// A non-empty list fills the spinner, whose initial selection then fires
				// onItemSelected and loads the first policy.
				if (policyDetailModelList.size() > 0) {
					setUpPoliciesRecycleView(result.getData());
				} else {
					textView_NoPolicyData.setVisibility(View.VISIBLE);
					spn_selectPolicyType.setVisibility(View.GONE);
					web_view.setVisibility(View.GONE);
					spn_Layout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				// Failure takes the same path as an empty result, hiding the spinner, its layout
				// and the WebView.
				textView_NoPolicyData.setVisibility(View.VISIBLE);
				spn_selectPolicyType.setVisibility(View.GONE);
				web_view.setVisibility(View.GONE);
				spn_Layout.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Builds the spinner's adapter from the same list the listener indexes, so each spinner
	 * position matches its policy record.
	 */
	public void setUpPoliciesRecycleView(List<PolicyDetailModel> policyResult) {
		PolicyTypeAdapter policyTypeAdapter = new PolicyTypeAdapter(context, policyResult);
		spn_selectPolicyType.setAdapter(policyTypeAdapter);
	}

}
