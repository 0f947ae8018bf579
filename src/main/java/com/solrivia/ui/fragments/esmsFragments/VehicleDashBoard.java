/*
 * Shows a screen where the user picks a school branch from a spinner and then opens a log screen
 * for either vehicle logs or fuel logs. The branch list comes from an asynchronous request keyed
 * by the school id in prefs. Admins get every returned branch; other users get only branches whose
 * HRMS branch id equals their location id. One shared Bundle gathers SCHOOL_BRANCH_ID, set on
 * first load and on each spinner selection, and LOG_FRAGMENT_ID, set by the tapped card. That same
 * Bundle becomes the opened fragment's arguments.
 */
package com.solrivia.ui.fragments.esmsFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solrivia.api.OnResponseListener;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.eSmsModels.Get_Data_School_Branches_Model;
import com.solrivia.models.eSmsModels.Get_School_Branches_Model;
import com.solrivia.ui.activity.eSms.ESmsTransport;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.Objects;

public class VehicleDashBoard extends Fragment {


    /**
     * Security keys, read once per view creation; the location id used for the non-admin branch
     * filter comes from here.
     */
    private SecretKeys sk;
    private Context con;
    private app_prefs pf;
    private Spinner SpinnerSchoolBranches;
    private int schoolBranchId;
    private ProgressDialog progressDialogMain;
    private Bundle bundle;
    /**
     * Backs the spinner adapter, so a spinner position is an index into this list; it is refilled
     * in place rather than replaced.
     */
    private ArrayList<Get_Data_School_Branches_Model> schoolBranches = new ArrayList<>();
    /**
     * Unfiltered branches from the last successful response, before the admin or location filter
     * is applied.
     */
    private ArrayList<Get_Data_School_Branches_Model> get_data_school_branches_models;

    public VehicleDashBoard() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_dash_board, container, false);

        // Both readers need con, which onAttach sets before onCreateView runs in the fragment
        // lifecycle.
        sk = new Security().GetKeys(con);
        pf = new app_prefs(con);

        // A new Bundle for each view, so keys from an earlier view do not carry over; cards and
        // the spinner all write into this one instance.
        bundle = new Bundle();

        SpinnerSchoolBranches = view.findViewById(R.id.Spinner_SchoolBranches);

        CardView cardViewAddVehicleLogs = view.findViewById(R.id.cardView_AddVehicleLogs);
        CardView cardViewAddFuelLogs = view.findViewById(R.id.cardView_AddFuelLogs);

        // The request is asynchronous, so the adapter is set later in its callback, after the
        // listener below is attached.
        GetSchoolBranches();

        SpinnerSchoolBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Valid because the adapter is built directly on schoolBranches, so positions line
                // up with this list.
                schoolBranchId = schoolBranches.get(position).getId();
                bundle.putInt("SCHOOL_BRANCH_ID",schoolBranchId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cardViewAddVehicleLogs.setOnClickListener(view1 -> {
            // Both cards open the same fragment class; only LOG_FRAGMENT_ID differs, 1 here and 2
            // for the fuel card.
            bundle.putInt("LOG_FRAGMENT_ID",1);
            fragmentInitializer(bundle);
        });

        cardViewAddFuelLogs.setOnClickListener(view1 -> {
            bundle.putInt("LOG_FRAGMENT_ID",2);
            fragmentInitializer(bundle);
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        con = context;
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an ESmsTransport with an action bar, or the cast or requireNonNull
        // throws.
        Objects.requireNonNull(((ESmsTransport) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle("Vehicle DashBoard");
    }

    private void fragmentInitializer(Bundle bundle) {

        ESMS_View_Fuel_Vehicle_Logs esms_view_fuel_vehicle_logs_Fragment = new ESMS_View_Fuel_Vehicle_Logs();
        esms_view_fuel_vehicle_logs_Fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        // Adding to the back stack before replacing lets Back return to this dashboard instead of
        // leaving the screen.
        fragmentTransaction.addToBackStack("LogFragment");
        fragmentTransaction.replace(R.id.frameLayout_Container, esms_view_fuel_vehicle_logs_Fragment, "LogFragment").commit();
    }


    /**
     * Shows a non-cancellable wait dialog, then fetches the branches for the school id stored in
     * prefs. The dialog is dismissed on every answer and on failure.
     */
    private void GetSchoolBranches() {

        progressDialogMain = new ProgressDialog(con, R.style.AppTheme_Dark_Dialog);
        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();
        int SchoolId = pf.getSchoolId();
        ESmsRestApi.getInstance(con).GetSchoolBranches(con, String.valueOf(SchoolId), new OnResponseListener<Get_School_Branches_Model>() {
            @Override
            public void onResponse(Get_School_Branches_Model Details) {
                // Only a "success" status touches the list; any other status just closes the
                // dialog in the final branch.
                if (Details.getStatus().equals("success")) {
                    if (progressDialogMain.isShowing()) {
                        progressDialogMain.dismiss();
                    }
                    // Cleared before refilling so a repeat load does not duplicate spinner
                    // entries.
                    schoolBranches.clear();
                    if (Details.getData() != null) {
                        get_data_school_branches_models = Details.getData();

                        if (pf.isAdmin()) {

                            for (int i = 0; i < get_data_school_branches_models.size(); i++) {

                                // Copies only id, branch name and school id into a fresh model;
                                // the HRMS branch id is not carried into the spinner list.
                                schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(i).getId(), get_data_school_branches_models.get(i).getBranchName(), get_data_school_branches_models.get(i).getSchoolID()));

                            }

                        }else {

                            // Non-admins only see the branch matching their own location
                            for (int i = 0; i < get_data_school_branches_models.size(); i++) {

                                // Example: location id "12" parses to 12 and keeps each branch
                                // whose HRMS branch id is 12; a non-numeric location id makes
                                // parseInt throw.
                                if (get_data_school_branches_models.get(i).getHrmsBranchID() == Integer.parseInt(sk.getLocationID())) {
                                    schoolBranches.add(new Get_Data_School_Branches_Model(get_data_school_branches_models.get(i).getId(), get_data_school_branches_models.get(i).getBranchName(), get_data_school_branches_models.get(i).getSchoolID()));
                                }

                            }

                        }


                        // Stores the first branch as the default so a card tap before any spinner
                        // event still passes a branch id; with an empty list the key stays unset.
                        if (!schoolBranches.isEmpty()) {
                            schoolBranchId = schoolBranches.get(0).getId();
                            bundle.putInt("SCHOOL_BRANCH_ID",schoolBranchId);
                        }

                        // ArrayAdapter labels each row with the model's toString().
                        ArrayAdapter<Get_Data_School_Branches_Model> adapter = new ArrayAdapter<>(con, R.layout.spinner_items, schoolBranches);
                        adapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
                        SpinnerSchoolBranches.setAdapter(adapter);

                    } else {
                        // Reached when the status is success but data is null; the server's
                        // message is shown and the spinner keeps its previous adapter.
                        Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                    }
                } else if (progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                if (progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }

            }
        });

    }
}
