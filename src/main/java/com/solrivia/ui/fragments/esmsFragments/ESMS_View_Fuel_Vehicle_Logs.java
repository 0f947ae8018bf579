/*
 * Shows a paged list of either vehicle logs or fuel logs for one school branch, picked by the
 * LOG_FRAGMENT_ID argument (1 or 2) together with SCHOOL_BRANCH_ID. onCreateView loads the first
 * page, and every change to the date field reloads the first page for that date; the clear icon
 * sets the field to a single space, the same filter the first load sends. Each first-page response
 * rebuilds the RecyclerView with a new adapter and a scroll listener, and on reaching the bottom
 * that listener calls the matching Update method, which appends the next page to the same list.
 * The isLoading and isMoreAvailable flags are shared by all four request methods, so a request is
 * not sent while another is pending, and paging stops once a page comes back short.
 */
package com.solrivia.ui.fragments.esmsFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrivia.api.OnResponseListener;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.eSmsModels.RegisterFuelLogs;
import com.solrivia.models.eSmsModels.RegisterVehicleLogsModel;
import com.solrivia.ui.activity.eSms.ESmsTransport;
import com.solrivia.ui.adapter.FuelLogAdapter;
import com.solrivia.ui.adapter.VehicleLogAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Must be hosted by an ESmsTransport activity, because onCreateView casts getActivity() to it to
 * set the action bar title; any other host throws ClassCastException there.
 */
public class ESMS_View_Fuel_Vehicle_Logs extends Fragment {
    private RecyclerView recyclerViewLogs;
    private VehicleLogAdapter vehicleLogAdapter;
    private FuelLogAdapter fuelLogAdapter;
    private LinearLayoutManager verticalLayoutManager;
    /**
     * Set in onAttach, which runs before onCreateView, so the ProgressDialog and every API call
     * below get a non-null context.
     */
    private Context con;
    /**
     * Vehicle rows shown so far; its size sets the skip and limit of the next vehicle page.
     */
    private ArrayList<RegisterVehicleLogsModel> logs1stList = new ArrayList<>();
    /**
     * Fuel rows shown so far; plays the same role for fuel paging as logs1stList does for
     * vehicles.
     */
    private ArrayList<RegisterFuelLogs> logs1stListForFuelLogs = new ArrayList<>();
    private ArrayList<RegisterVehicleLogsModel> logs2ndList = new ArrayList<>();
    /**
     * One dialog shared by all four request methods; each shows it before the isLoading check, and
     * the callbacks dismiss it.
     */
    private ProgressDialog progressDialogMain;
    /**
     * logFragmentId is 1 for vehicle logs and 2 for fuel logs; any other value sets no title,
     * loads nothing and makes the add button do nothing.
     */
    private int logFragmentId, branchId;
    /**
     * Holds the date filter, which is sent as the dob argument of every request; a blank value is
     * sent as-is.
     */
    private EditText textViewDate;
    private ImageView imageViewClearDate;
    private TextView textViewNoRecordFound;

    public ESMS_View_Fuel_Vehicle_Logs() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_s_m_s__view__fuel__vehicle__logs, container, false);
        recyclerViewLogs = view.findViewById(R.id.recycler_ViewLogs);
        FloatingActionButton addLogsButton = view.findViewById(R.id.floatingActionButtonAddLogs);
        textViewDate = view.findViewById(R.id.textView_Date);
        imageViewClearDate = view.findViewById(R.id.imageViewClearDate);
        textViewNoRecordFound = view.findViewById(R.id.textViewNoRecordFound);
        // Built here instead of in onCreate so that it uses the context stored by onAttach.
        progressDialogMain = new ProgressDialog(con, R.style.AppTheme_Dark_Dialog);
        if (progressDialogMain.isShowing()) {
            progressDialogMain.dismiss();
        }
        // Without arguments both ids stay 0, so no title is set, nothing loads and the add button
        // does nothing.
        if (getArguments() != null) {
            this.logFragmentId = getArguments().getInt("LOG_FRAGMENT_ID");
            this.branchId = getArguments().getInt("SCHOOL_BRANCH_ID");

            if (this.logFragmentId == 1) {
                Objects.requireNonNull(((ESmsTransport) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle("Vehicle Log");
                // First page starts at skip 1; the single-space date matches what the clear icon
                // writes back.
                GetVehicleLog(this.branchId, " ", 1, MAX_ITEMS_PER_REQUEST);
            } else if (this.logFragmentId == 2) {
                Objects.requireNonNull(((ESmsTransport) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle("Fuel Log");
                GetVehicleFuelLogs(this.branchId, " ", 1, MAX_ITEMS_PER_REQUEST);
            }
        }

        // The picker writes the chosen date into textViewDate, and that change fires the
        // TextWatcher below.
        textViewDate.setOnClickListener(v -> {
            commonUtils.datePicker(con, textViewDate, false, false);
        });
        textViewDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches send the same request, so any text change, whether blank or a
                // picked date, reloads page one with the field's current text.
                if (commonUtils.isNullOrEmpty(textViewDate.getText().toString())) {
                    if (logFragmentId == 1) {
                        GetVehicleLog(branchId, textViewDate.getText().toString(), 1, MAX_ITEMS_PER_REQUEST);
                    } else if (logFragmentId == 2) {
                        GetVehicleFuelLogs(branchId, textViewDate.getText().toString(), 1, MAX_ITEMS_PER_REQUEST);
                    }
                } else {
                    if (logFragmentId == 1) {
                        GetVehicleLog(branchId, textViewDate.getText().toString(), 1, MAX_ITEMS_PER_REQUEST);
                    } else if (logFragmentId == 2) {
                        GetVehicleFuelLogs(branchId, textViewDate.getText().toString(), 1, MAX_ITEMS_PER_REQUEST);
                    }
                }
            }
        });

        // Passes this fragment's own arguments on, so the add screen receives the same
        // LOG_FRAGMENT_ID and SCHOOL_BRANCH_ID.
        addLogsButton.setOnClickListener(view1 -> {
            if (logFragmentId == 1) {
                fragmentInitializer("AddVehicleLog", new VehicleLog(), getArguments());
            } else if (logFragmentId == 2) {
                fragmentInitializer("FuelLog", new FuelLog(), getArguments());
            }
        });
        // Writing a space is itself a text change, so it triggers a reload through the
        // TextWatcher.
        imageViewClearDate.setOnClickListener(v -> {
            textViewDate.setText(" ");
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the dialog, adapters and API calls; setHasOptionsMenu(true) lets this
        // fragment contribute to the options menu.
        this.con = context;
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Loads the first vehicle page for a date and rebuilds the list from it; skip is 1-based and
     * limit is the page size (the callers pass 1 and MAX_ITEMS_PER_REQUEST).
     */
    private void GetVehicleLog(int businessBranchId, String dob, int skip, int limit) {


        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        // Returns if a request is already pending; the flag is cleared only in onFailure or on a
        // non-null response.
        if (isLoading) return;
        isLoading = true;

        ESmsRestApi.getInstance(con).GetVehicleLog(con, 0, businessBranchId,
                dob, skip, limit, new OnResponseListener<RegisterVehicleLogsModel>() {
            @Override
            public void onResponse(RegisterVehicleLogsModel details) {
                // A null response leaves isLoading set and the dialog showing.
                if (details != null) {
                    isLoading = false;
                    // Reset here and set back to true only for a full page, so a short or empty
                    // page ends paging.
                    isMoreAvailable = false;
                    if ((details.getStatus() != null) && (details.getStatus().equals("success"))) {
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                        if (details.getData() != null) {

                            // The response wraps its rows in getData(), an object of the same
                            // model type whose getLogs() list holds the rows and getLogsCount()
                            // the total.
                            if (details.getData().getLogs().size()>0) {
                                // Cleared first so a new date replaces the rows instead of adding
                                // to them.
                                logs1stList.clear();
                                RegisterVehicleLogsModel logs = details.getData();
                                // Static, so the latest count is shared by every instance of this
                                // fragment.
                                NUMBER_OF_ITEMS = logs.getLogsCount();
                                ArrayList<RegisterVehicleLogsModel> logsModelArrayList = logs.getLogs();

                                // A full page means more rows may follow.
                                if (logsModelArrayList.size() == MAX_ITEMS_PER_REQUEST) {
                                    isMoreAvailable = true;
                                }
                                logs1stList.addAll(logsModelArrayList);
                                // The adapter receives logs1stList itself, which
                                // GetVehicleLogUpdate later appends to before notifying.
                                setupRecycleViewVehicleLog(logs1stList);
                                logs2ndList.addAll(logs1stList);
                                textViewNoRecordFound.setVisibility(View.GONE);
                            } else {
                                // An empty page still gets an adapter so the old rows disappear,
                                // and the message shows the requested date reformatted from
                                // yyyyMMdd to a day and full month name.
                                ArrayList<RegisterVehicleLogsModel> logsModelArrayList = details.getData().getLogs();
                                setupRecycleViewVehicleLog(logsModelArrayList);
                                textViewNoRecordFound.setVisibility(View.VISIBLE);
                                textViewNoRecordFound.setText(String.format("No Record Found on %s", commonUtils.dateFormat_yyyyMMdd_to_ddMMMMyyyy(dob)));
                            }
                        }
                    } else {
                        // Shows the server message when the status is not "success"; the list is
                        // left unchanged.
                        Toast.makeText(con, details.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                // Cleared so the next date change or scroll can request again; isMoreAvailable
                // keeps its previous value.
                isLoading = false;
                if (progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }
            }
        });
    }

    /**
     * Fuel counterpart of GetVehicleLog: same dialog, flags and page rules, but fills
     * logs1stListForFuelLogs and uses FuelLogAdapter.
     */
    private void GetVehicleFuelLogs(int businessBranchId, String dob, int skip, int limit) {


        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        if (isLoading) return;
        isLoading = true;

        ESmsRestApi.getInstance(con).GetVehicleFuelLogs(con, 0, businessBranchId,
                dob, skip, limit, new OnResponseListener<RegisterFuelLogs>() {
            @Override
            public void onResponse(RegisterFuelLogs details) {
                if (details != null) {
                    isLoading = false;
                    isMoreAvailable = false;
                    // The status is compared without a null check here, unlike the vehicle path.
                    if (details.getStatus().equals("success")) {
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                        if (details.getData() != null) {

                            if (details.getData().getLogs().size()>0) {
                                // Cleared so a new date replaces earlier fuel rows.
                                logs1stListForFuelLogs.clear();
                                RegisterFuelLogs logs = details.getData();
                                NUMBER_OF_ITEMS = logs.getLogsCount();
                                ArrayList<RegisterFuelLogs> logsModelArrayList = logs.getLogs();

                                if (logsModelArrayList.size() == MAX_ITEMS_PER_REQUEST) {
                                    isMoreAvailable = true;
                                }
                                logs1stListForFuelLogs.addAll(logsModelArrayList);
                                // The adapter receives the same list GetVehicleFuelLogsUpdate
                                // appends to.
                                setupRecycleViewFuelLog(logs1stListForFuelLogs);

                                textViewNoRecordFound.setVisibility(View.GONE);
                            } else {
                                // Shows an empty fuel list and the no-record message for the
                                // requested date.
                                ArrayList<RegisterFuelLogs> logsModelArrayList = details.getData().getLogs();
                                setupRecycleViewFuelLog(logsModelArrayList);
                                textViewNoRecordFound.setVisibility(View.VISIBLE);
                                textViewNoRecordFound.setText(String.format("No Record Found on %s", commonUtils.dateFormat_yyyyMMdd_to_ddMMMMyyyy(dob)));
                            }
                        }
                    } else {
                        Toast.makeText(con, details.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                isLoading = false;
                if (progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }
            }
        });
    }

    /**
     * The page size: the limit sent and the "full page" checks.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 20;
    /**
     * Overwritten with getLogsCount() after every non-empty page.
     */
    private static int NUMBER_OF_ITEMS = MAX_ITEMS_PER_REQUEST;
    /**
     * These three values are taken fresh on every downward scroll to test whether the last row is
     * on screen.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * Shared by the four request methods; set before a call is sent and cleared in its callbacks.
     */
    private boolean isLoading = false;
    /**
     * Starts true, is reset to false by each non-null response, and becomes true again only when a
     * page holds exactly MAX_ITEMS_PER_REQUEST rows.
     */
    private boolean isMoreAvailable = true;

    /**
     * Builds a new adapter and layout manager for the given vehicle rows and installs the scroll
     * listener that asks for further pages.
     */
    private void setupRecycleViewVehicleLog(ArrayList<RegisterVehicleLogsModel> logsModelArrayList) {
        vehicleLogAdapter = new VehicleLogAdapter(con, logsModelArrayList);
        verticalLayoutManager = new LinearLayoutManager(con, RecyclerView.VERTICAL, false);
        recyclerViewLogs.setLayoutManager(verticalLayoutManager);
        recyclerViewLogs.setAdapter(vehicleLogAdapter);
        // Removes the previous listener so repeated reloads do not stack listeners that would each
        // request a page.
        recyclerViewLogs.clearOnScrollListeners();

        recyclerViewLogs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never asks for a page.
                if (dy > 0) {
                    visibleItemCount = verticalLayoutManager.getChildCount();
                    totalItemCount = verticalLayoutManager.getItemCount();
                    pastVisibleItems = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))
                            .findFirstVisibleItemPosition();

                    // True once the last row is visible: with 20 rows, 8 on screen and the first
                    // visible at position 12, 8 + 12 = 20 ≥ 20.
                    if ((visibleItemCount + pastVisibleItems) >= (totalItemCount)) {
                        //End of list
                        if (!isMoreAvailable) {
                            return;
                        }
                        // After 20 rows this sends skip 21 and limit 40, with the chosen date.
                        GetVehicleLogUpdate(branchId, textViewDate.getText().toString(), (logs1stList.size() + 1),
                                (logs1stList.size() + MAX_ITEMS_PER_REQUEST));
                    }

                }
            }
        });
    }

    /**
     * Same as setupRecycleViewVehicleLog but for fuel rows, with paging driven by
     * logs1stListForFuelLogs.
     */
    private void setupRecycleViewFuelLog(ArrayList<RegisterFuelLogs> registerFuelLogs) {
        fuelLogAdapter = new FuelLogAdapter(con, registerFuelLogs);
        verticalLayoutManager = new LinearLayoutManager(con, RecyclerView.VERTICAL, false);
        recyclerViewLogs.setLayoutManager(verticalLayoutManager);
        recyclerViewLogs.setAdapter(fuelLogAdapter);
        recyclerViewLogs.clearOnScrollListeners();

        recyclerViewLogs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    visibleItemCount = verticalLayoutManager.getChildCount();
                    totalItemCount = verticalLayoutManager.getItemCount();
                    pastVisibleItems = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))
                            .findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisibleItems) >= (totalItemCount)) {
                        //End of list
                        if (!isMoreAvailable) {
                            return;
                        }
                        // Next fuel page for the current date: with 20 rows loaded this sends skip
                        // 21 and limit 40.
                        GetVehicleFuelLogsUpdate(branchId, textViewDate.getText().toString(), (logs1stListForFuelLogs.size() + 1),
                                (logs1stListForFuelLogs.size() + MAX_ITEMS_PER_REQUEST));
                    }

                }
            }
        });
    }


    /**
     * Fetches a later vehicle page and appends it to logs1stList without clearing, then notifies
     * the existing vehicleLogAdapter; it relies on setupRecycleViewVehicleLog having run first.
     */
    private void GetVehicleLogUpdate(int businessBranchId, String dob, int skip, int limit) {


        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        if (isLoading) return;
        isLoading = true;

        ESmsRestApi.getInstance(con).GetVehicleLog(con, 0, businessBranchId,
                dob, skip, limit, new OnResponseListener<RegisterVehicleLogsModel>() {
            @Override
            public void onResponse(RegisterVehicleLogsModel details) {
                if (details != null) {
                    isLoading = false;
                    isMoreAvailable = false;
                    if ((details.getStatus() != null) && (details.getStatus().equals("success"))) {
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                        if (details.getData() != null) {

                            // An empty page adds nothing and, since isMoreAvailable was just set
                            // false, stops further paging.
                            if (details.getData().getLogs().size()>0) {
                                RegisterVehicleLogsModel logs = details.getData();
                                NUMBER_OF_ITEMS = logs.getLogsCount();
                                ArrayList<RegisterVehicleLogsModel> logsModelArrayList = logs.getLogs();

                                if (logsModelArrayList.size() == MAX_ITEMS_PER_REQUEST) {
                                    isMoreAvailable = true;
                                }
                                // Appends to the list given to the adapter, so
                                // notifyDataSetChanged makes the new rows appear.
                                logs1stList.addAll(logsModelArrayList);
                                vehicleLogAdapter.notifyDataSetChanged();
                                logs2ndList.addAll(logs1stList);
                                textViewNoRecordFound.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // On a non-success status, isMoreAvailable stays false, so scrolling asks
                        // for no more pages until a new first page loads.
                        Toast.makeText(con, details.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                isLoading = false;
                if (progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }
            }
        });
    }

    /**
     * Fetches a later fuel page and appends it to logs1stListForFuelLogs, then notifies
     * fuelLogAdapter; it relies on setupRecycleViewFuelLog having run first.
     */
    private void GetVehicleFuelLogsUpdate(int businessBranchId, String dob, int skip, int limit) {

        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        if (isLoading) return;
        isLoading = true;

        ESmsRestApi.getInstance(con).GetVehicleFuelLogs(con, 0, businessBranchId,
                dob, skip, limit, new OnResponseListener<RegisterFuelLogs>() {
            @Override
            public void onResponse(RegisterFuelLogs details) {
                if (details != null) {
                    isLoading = false;
                    isMoreAvailable = false;
                    if (details.getStatus().equals("success")) {
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }
                        if (details.getData() != null) {

                            // An empty page appends nothing and leaves isMoreAvailable false,
                            // which ends paging.
                            if (details.getData().getLogs().size()>0) {
                                RegisterFuelLogs logs = details.getData();
                                NUMBER_OF_ITEMS = logs.getLogsCount();
                                ArrayList<RegisterFuelLogs> logsModelArrayList = logs.getLogs();

                                if (logsModelArrayList.size() == MAX_ITEMS_PER_REQUEST) {
                                    isMoreAvailable = true;
                                }
                                // Adds the rows to the list the current fuelLogAdapter was built
                                // with.
                                logs1stListForFuelLogs.addAll(logsModelArrayList);
                                fuelLogAdapter.notifyDataSetChanged();
                                textViewNoRecordFound.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(con, details.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialogMain.isShowing()) {
                            progressDialogMain.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                isLoading = false;
                if (progressDialogMain.isShowing()) {
                    progressDialogMain.dismiss();
                }
            }
        });
    }


    /**
     * Opens another screen in R.id.frameLayout_Container with the given arguments and tag.
     */
    private void fragmentInitializer(String tag, Fragment fragment, Bundle bundleExtra) {
        fragment.setArguments(bundleExtra);
        // Adding to the back stack before replace means the back button returns to this list.
        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.frameLayout_Container, fragment, tag)
                .commit();
    }
}
