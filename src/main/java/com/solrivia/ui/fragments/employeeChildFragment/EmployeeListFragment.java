/*
 * Shows a paged, searchable list of employees in a RecyclerView. onCreateView loads the first page
 * of 20 rows through EmployeeList. The scroll listener set up in setupEmployeeListRecycleView
 * calls EmployeeListUpdate for the next page once the user scrolls to the end.
 * EmployBasicInfoListsecond collects every row received, while EmployBasicInfoListfirst holds the
 * rows currently shown, filtered by the search box text. The isloading flag shared by both loaders
 * drops a request while another is pending, and ismoreavailable stops paging after a short page.
 */
package com.solrivia.ui.fragments.employeeChildFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.Result;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.EmployeeListAdapter;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EmployeeListFragment extends Fragment {
    private Context context;
    private RecyclerView RecEmployeeList;
    private EditText txtsearch;
    private ProgressBar progress;

    /**
     * Scroll metrics refreshed on each downward scroll; together they tell whether the last row is
     * on screen.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems ;

    private EmployeeListAdapter employeeListAdapter;

    private SecretKeys sk;
    private int type;


    private TextView noitems;
    /**
     * Set before a request is sent and cleared in both callbacks; while true, further EmployeeList
     * or EmployeeListUpdate calls return without requesting.
     */
    private boolean isloading = false;
    /**
     * True only when the latest page came back full (exactly pagesize rows), which is taken to
     * mean more rows may follow.
     */
    private boolean ismoreavailable = true;
    private int pagesize = 20;

    /**
     * Rows currently bound to the adapter; rebuilt by the search filter and appended to by
     * EmployeeListUpdate.
     */
    private ArrayList<EmployDetails> EmployBasicInfoListfirst = new ArrayList<>();
    /**
     * Every row received so far, unfiltered; its size also sets the range of the next page
     * request.
     */
    private ArrayList<EmployDetails> EmployBasicInfoListsecond = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employee_list, container, false);

        RecEmployeeList = view.findViewById(R.id.RecEmployeeList);
        txtsearch = view.findViewById(R.id.txtsearch);
        progress = view.findViewById(R.id.progress);
        // context is already set here because onAttach runs before onCreateView.
        sk = new Security().GetKeys(context);
        noitems = view.findViewById(R.id.itemnotfound);

        // The first page asks for rows 1 to 20 (lower range 1, upper range pagesize).
        EmployeeList(0, 1, pagesize);

        txtsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering restarts from the full loaded set each time, so deleting characters
                // brings back rows that were hidden.
                EmployBasicInfoListfirst.clear();
                EmployBasicInfoListfirst.addAll(EmployBasicInfoListsecond);
                for (EmployDetails pst : EmployBasicInfoListsecond) {
                    // Case-insensitive substring match on the name; an empty search text matches
                    // every row.
                    if (!pst.getName().toLowerCase().contains(txtsearch.getText().toString().toLowerCase())) {
                        EmployBasicInfoListfirst.remove(pst);

                    }
                }

                // Rebuilds the adapter and scroll listener, or shows the empty message when
                // nothing matches.
                setupEmployeeListRecycleView(EmployBasicInfoListfirst);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }


    /**
     * Loads the first page and replaces the shown list; callers pass 1-based bounds such as 1 and
     * 20.
     */
    private void EmployeeList(int status, int LowerRange, int Upperrange) {

        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());


        EmployDetails details = new EmployDetails();

        // Executive users send employee ID "0"; every other user type, including a null one, sends
        // their own ID.
        if (sk.getUserType() != null && sk.getUserType().equals("Executive")) {
            details.setEmployeeID("0");
        } else {
            details.setEmployeeID(sk.getEmployeeID());
        }


        details.setUpperRange(Upperrange);
        details.setLowerRange(LowerRange);
        details.setStatus(status);
        details.setLocationID(sk.getLocationID());
        details.setSearchKeyword("");

        // The guard sits after the request body is built, so a call during a pending load builds
        // it and then drops it.
        if (isloading)
            return;

        isloading = true;

        RestApi.getInstance(context).EmployeeList(context, header, details, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {
                isloading = false;
                // Reset first so that any response, successful or not, stops paging unless a full
                // page arrives.
                ismoreavailable = false;

                if (Details.getStatus().equals("success")) {

                    EmployBasicInfoListfirst.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> list= Details.getData().getEmployeeBasicInfoList();
                        if(list.size()==pagesize)
                            ismoreavailable = true;

                        EmployBasicInfoListfirst.addAll(list);
                        setupEmployeeListRecycleView(EmployBasicInfoListfirst);
                        // The full set is filled after the shown list so both start with the same
                        // first page.
                        EmployBasicInfoListsecond.addAll(EmployBasicInfoListfirst);
                    }

                }
            }


            @Override
            public void onFailure(Throwable t) {
                isloading = false;
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads a later page and appends it, applying the current search text to the new rows.
     */
    private void EmployeeListUpdate(int status,int LowerRange, int Upperrange) {

        Map<String, String> header = new HashMap<>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());


        EmployDetails details = new EmployDetails();
        if (sk.getUserType() != null && sk.getUserType().equals("Executive")) {
            details.setEmployeeID("0");
        } else {
            details.setEmployeeID(sk.getEmployeeID());
        }
        details.setUpperRange(Upperrange);
        details.setLowerRange(LowerRange);
        details.setStatus(status);
        details.setLocationID(sk.getLocationID());
        details.setSearchKeyword("");


        if (isloading)
            return;

        isloading = true;


        RestApi.getInstance(context).EmployeeList(context, header, details, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {
                isloading = false;
                ismoreavailable = false;

                if (Details.getStatus().equals("success")) {
                    if (Details.getData() != null) {
                        List<EmployDetails> list = Details.getData().getEmployeeBasicInfoList();
                        if(list.size()==pagesize)
                            ismoreavailable = true;

                        // Only rows that match the search text join the shown list.
                        for (EmployDetails pst : list) {
                            if (pst.getName().toLowerCase().contains(txtsearch.getText().toString().toLowerCase())) {
                                EmployBasicInfoListfirst.add(pst);
                            }
                        }

                        // Refreshes the adapter built in setupEmployeeListRecycleView; this method
                        // is only reached from that method's scroll listener, which is added after
                        // the adapter.
                        employeeListAdapter.notifyDataSetChanged();
                        // All new rows, matching or not, go into the full set so the next page
                        // range and later searches include them.
                        EmployBasicInfoListsecond.addAll(list);

                    }
                }
            }


            @Override
            public void onFailure(Throwable t) {
                isloading = false;
                t.printStackTrace();
            }
        });
    }


    /**
     * Binds the given list to a fresh adapter and layout manager, or shows the empty message for
     * an empty list.
     */
    private void setupEmployeeListRecycleView(List<EmployDetails> activityLists) {
        if (activityLists.size() > 0) {
            noitems.setVisibility(View.GONE);
            // Added only once so repeated rebuilds after searches do not stack dividers.
            if (RecEmployeeList.getItemDecorationCount() == 0)
                RecEmployeeList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            employeeListAdapter = new EmployeeListAdapter(activityLists, context);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            RecEmployeeList.setLayoutManager(manager);
            RecEmployeeList.setAdapter(employeeListAdapter);


            // Dropping old listeners keeps a single pager active after each rebuild.
            RecEmployeeList.clearOnScrollListeners();
            RecEmployeeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        visibleItemCount = manager.getChildCount();
                        totalItemCount = manager.getItemCount();
                        pastVisiblesItems = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                        // True when the last row is visible; for example, 8 visible rows starting
                        // at position 12 of 20 gives 8 + 12 >= 20.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            if (ismoreavailable) {
                                // The next range follows the rows loaded so far: with 20 loaded it
                                // asks for 21 to 40.
                                EmployeeListUpdate(0, (EmployBasicInfoListsecond.size() + 1), (EmployBasicInfoListsecond.size() + pagesize));
                            } else {
                                return;
                            }

                        }
                    }
                }
            });
        } else {
            noitems.setVisibility(View.VISIBLE);
            // An adapter from an earlier non-empty list stays attached and is only refreshed.
            if (employeeListAdapter != null)
                employeeListAdapter.notifyDataSetChanged();
        }

    }


}
