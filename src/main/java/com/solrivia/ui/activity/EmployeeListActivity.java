/*
 * Shows a paged, searchable list of employees for one status value passed in the launching intent.
 * onCreate fetches the first page through EmployeeList, which fills two lists:
 * EmployBasicInfoListsecond keeps every row loaded so far, and EmployBasicInfoListfirst holds the
 * rows that match the search box, which the adapter displays. Typing rebuilds the filtered list
 * from the full one. Scrolling to the bottom calls EmployeeListUpdate to append the next page. The
 * isloading flag stops a new request while one is in flight, and ismoreavailable stops paging once
 * a short page arrives.
 */
package com.solrivia.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

public class EmployeeListActivity extends AppCompatActivity {

    RecyclerView RecEmployeeList;
    EmployeeListAdapter employeeListAdapter;
    EditText txtsearch;
    /**
     * Set just before a request starts and cleared in its response handler; while true, both
     * loaders return without calling the server.
     */
    private boolean isloading = false;

    int Userstatus;
    /**
     * Written by the scroll listener on each downward scroll to decide whether the last row is on
     * screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;



    LinearLayoutManager manager;
    ProgressBar progress;
    TextView noitemsfound;
    private SecretKeys sk;
    /**
     * True when the latest page came back full, with exactly pagesize rows, so another page may
     * exist; it starts true.
     */
    private boolean ismoreavailable = true;
    int pagesize = 20;

    /**
     * The rows currently shown. The adapter is built over this list, so it is filtered in place
     * rather than replaced.
     */
    ArrayList<EmployDetails> EmployBasicInfoListfirst = new ArrayList<>();
    /**
     * Every row fetched so far, unfiltered. Its size sets the next page's range, and each search
     * filter is rebuilt from it.
     */
    ArrayList<EmployDetails> EmployBasicInfoListsecond = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);


        Toolbar toolbar = findViewById(R.id.toolbar);
        RecEmployeeList = findViewById(R.id.RecEmployeeList);
        txtsearch = findViewById(R.id.txtsearch);
        progress = findViewById(R.id.progress);
        noitemsfound = findViewById(R.id.itemnotfound);

        manager = new LinearLayoutManager(this);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
         // The keys must be loaded before EmployeeList runs below, since every request reads its
         // headers and IDs from sk.
         sk = new Security().GetKeys(getApplicationContext());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, Userstatus stays 0 and the title is left unchanged.
            Userstatus = Integer.parseInt(extras.getString("status"));
            String App_Bar_Title = extras.getString("App_Bar_Title");
            getSupportActionBar().setTitle(App_Bar_Title);
        }


        // Rows are requested by a 1-based inclusive range, so the first page asks for rows 1
        // through pagesize, that is 1 to 20.
        EmployeeList(Userstatus, 1 , pagesize);

        txtsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts from a full copy of all loaded rows, then removes names that do not
                // contain the typed text, ignoring case; an empty search removes nothing. Removing
                // from the first list while iterating the second avoids a concurrent modification.
                EmployBasicInfoListfirst.clear();
                EmployBasicInfoListfirst.addAll(EmployBasicInfoListsecond);

                for (EmployDetails d : EmployBasicInfoListsecond) {
                    if (!d.getName().toLowerCase().contains(txtsearch.getText().toString().toLowerCase())) {
                        EmployBasicInfoListfirst.remove(d);
                    }
                }
                // Rebuilds the adapter on each keystroke; with no matches it shows the no-records
                // message instead.
                setupEmployeeListRecycleView(EmployBasicInfoListfirst, RecEmployeeList);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void EmployeeList(int status, int LowerRange, int UpperRange) {


        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());


        EmployDetails detailsapi = new EmployDetails();

        // Executive users send "0" as the employee ID; all other user types send their own ID from
        // sk.
        if (sk.getUserType() != null&& sk.getUserType().equals("Executive")) {
            detailsapi.setEmployeeID("0");
        } else {
            detailsapi.setEmployeeID(sk.getEmployeeID());
        }

        detailsapi.setUpperRange(UpperRange);
        detailsapi.setLowerRange(LowerRange);
        detailsapi.setStatus(status);
        detailsapi.setLocationID(sk.getLocationID());
        detailsapi.setSearchKeyword("");

        // The guard comes after the request object is built, so a call made while loading still
        // builds it and then drops the request.
        if (isloading) return;
        isloading = true;

        RestApi.getInstance(this).EmployeeList(this, headers, detailsapi, new OnResponseListener<Result>() {
            @Override
            public void onResponse(Result Details) {

                isloading = false;
                        // Assumes the end of the data unless the page is full: a 20-row page keeps
                        // paging on, while a 13-row page stops it.
                        ismoreavailable = false;
                if (Details.getStatus().equals("success")) {
                    // A successful first page replaces any rows already shown.
                    EmployBasicInfoListfirst.clear();
                    if(Details.getData()!=null)
                    {
                        List<EmployDetails> employDetails = Details.getData().getEmployeeBasicInfoList();
                        if (employDetails.size()==pagesize){
                            ismoreavailable=true;
                        }
                        EmployBasicInfoListfirst.addAll(employDetails);
                        setupEmployeeListRecycleView(EmployBasicInfoListfirst, RecEmployeeList);
                        // The page is copied into the unfiltered list only after the adapter has
                        // been set up over the shown list.
                        EmployBasicInfoListsecond.addAll(EmployBasicInfoListfirst);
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
     * Fetches the next page while scrolling. It builds the same request as EmployeeList, but adds
     * to the existing lists instead of replacing them.
     */
    private void EmployeeListUpdate(int status, int LowerRange, int UpperRange) {

        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails detailsapi = new EmployDetails();

        if (sk.getUserType() != null && sk.getUserType().equals("Executive")) {
            detailsapi.setEmployeeID("0");
        } else {
            detailsapi.setEmployeeID(sk.getEmployeeID());
        }


        detailsapi.setUpperRange(UpperRange);
        detailsapi.setLowerRange(LowerRange);
        detailsapi.setStatus(status);
        detailsapi.setLocationID(sk.getLocationID());
        detailsapi.setSearchKeyword("");

        if (isloading) return;
        isloading = true;

        RestApi.getInstance(this).EmployeeList(this, headers, detailsapi, new OnResponseListener<Result>() {

            @Override
            public void onResponse(Result Details) {

                isloading = false;
                ismoreavailable=false;
                if (Details.getStatus().equals("success")) {
                    if (Details.getData() != null) {

                        List<EmployDetails> employDetailNext = Details.getData().getEmployeeBasicInfoList();
                        if (employDetailNext.size()==pagesize){
                            ismoreavailable=true;
                        }
                        // Only new rows that match the current search text are shown, so the
                        // active filter stays applied to appended pages.
                        for (EmployDetails d : employDetailNext) {
                            if (d.getName().toLowerCase().contains(txtsearch.getText().toString().toLowerCase())) {
                                EmployBasicInfoListfirst.add(d);
                            }
                        }
                        // This adapter exists, because the scroll listener that leads here is
                        // installed only after setupEmployeeListRecycleView assigns it, and it
                        // wraps EmployBasicInfoListfirst.
                        employeeListAdapter.notifyDataSetChanged();
                        // Only the newly loaded page is added to the unfiltered copy
                        EmployBasicInfoListsecond.addAll(employDetailNext);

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
     * When the shown list has rows, binds it to a new adapter and installs scroll paging;
     * otherwise shows the empty message. Both callers pass EmployBasicInfoListfirst, which is also
     * the list checked here.
     */
    private void setupEmployeeListRecycleView(List<EmployDetails> activityLists, RecyclerView recyclerView) {
        if(EmployBasicInfoListfirst.size()>0){
            noitemsfound.setVisibility(View.GONE);

        // Adds the divider only once, since this method runs again on every search keystroke.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        employeeListAdapter = new EmployeeListAdapter(activityLists , this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(employeeListAdapter);
            // Drops the listener from the previous call so that repeated setups do not stack
            // listeners and fire several loads per scroll.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    if (dy > 0) {
                        visibleItemCount = manager.getChildCount();
                        totalItemCount = manager.getItemCount();
                        pastVisiblesItems = ((LinearLayoutManager)  Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                        // For example, with 8 children visible, the first visible row at position
                        // 12 and 20 items in total, 8 + 12 >= 20, so the end is reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!ismoreavailable) {
                                return;
                            }
                            // The range follows every loaded row, not just the filtered ones:
                            // after 20 rows, the next request asks for rows 21 to 40.
                            EmployeeListUpdate(Userstatus, EmployBasicInfoListsecond.size() + 1, EmployBasicInfoListsecond.size() + pagesize);
                        }
                    }
                }
            });
        }else
        {
            noitemsfound.setVisibility(View.VISIBLE);
            noitemsfound.setText("No record found");
            // Refreshes an existing adapter so that rows filtered out of the shown list disappear
            // from the screen.
            if (employeeListAdapter != null) {
                employeeListAdapter.notifyDataSetChanged();
            }
        }

    }

}
