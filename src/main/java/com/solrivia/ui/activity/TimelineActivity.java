/*
 * Shows a paged list of recent activities for one employee, who is picked from a spinner. On
 * create it fetches the employee list, fills the spinner with the signed-in employee preselected,
 * and requests the first page. Each later spinner selection clears the list and requests page one
 * again for that employee. A non-empty first page builds the RecyclerView, its adapter and a
 * scroll listener, and the listener loads further pages through RecentActivitiesUpdate, which
 * appends to the same shared activitylist. Both request paths share isloading, requestGeneration
 * and ismoreavailable to drop overlapping requests, ignore superseded responses and stop paging
 * after a short page.
 */
package com.solrivia.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.ActivityList;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.Range;
import com.solrivia.models.RecentResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.ui.adapter.RecentActivitiesAdapter;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TimelineActivity extends AppCompatActivity {
    private Spinner spnSelectEmployee;
    private SecretKeys sk;
    private TextView TimeLineText;
    private RecyclerView RecTimeline;
    private ProgressBar progress;

    private RecentActivitiesAdapter recentActivitiesAdapter;
    /**
     * Scratch values the scroll listener overwrites on each downward scroll; they are only read
     * inside that callback.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * While true, any further page request is dropped, not queued; the latest request's response
     * or failure, or a new employee selection, sets it back to false.
     */
    private boolean isloading = false;
    /**
     * Counts started requests; a response or failure is used only if it belongs to the latest one.
     */
    private int requestGeneration = 0;
    /**
     * Each handled response sets this to false and back to true only for a page of exactly
     * pagesize items; while false the scroll listener asks for no more pages, and a failure leaves
     * it unchanged.
     */
    private boolean ismoreavailable = true;
    /**
     * Used both as the number of items requested per page and as the size a full page is compared
     * against, so the first request covers items 1 to 20.
     */
    private int pagesize = 20;
    /**
     * The adapter is built on this very list object, so appending here and notifying the adapter
     * is what shows new rows; selecting an employee clears it.
     */
    private List<ActivityList> activitylist = new ArrayList<>();
    /**
     * Filled from the employee-list response; spinner positions index straight into it.
     */
    private ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * Employee ids as strings in spinner order, used only to find the default selection;
     * setUpEmployeeSpinner appends to it without clearing first.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        // Every request in this class reads the api key and authorization code from sk, so it must
        // be set before any request starts.
        sk = new Security().GetKeys(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecTimeline = findViewById(R.id.RecTimeline);
        spnSelectEmployee = findViewById(R.id.spn_selectEmployee);

        activitylist.clear();

        // The request is asynchronous, so the listener registered below is already in place when
        // the response gives the spinner its adapter.
        EmployeeList();
        spnSelectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EmployDetails details = EmployBasicInfoList.get(position);
                String employid = String.valueOf(details.getEmployeeID());
                // The list is cleared and the adapter notified before loading, so rows of the
                // previously selected employee disappear at once.
                activitylist.clear();
                if (recentActivitiesAdapter != null) {
                    recentActivitiesAdapter.notifyDataSetChanged();
                }
                // Resetting the flag lets this first-page request start even while an older one is
                // still running; the generation bump inside RecentActivities then makes that older
                // response be ignored.
                isloading = false;
                RecentActivities(1, pagesize, employid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        TimeLineText = findViewById(R.id.TimeLineText);
        progress = findViewById(R.id.progress);
        // The empty-state text stays hidden until a response brings no rows or a request fails.
        TimeLineText.setVisibility(View.GONE);

    }

    /**
     * Loads a first page; the argument named upperRange becomes the range's lower bound and
     * lowerRange its upper bound, so a call with (1, 20) asks for items 1 to 20. A call made while
     * isloading is true returns without sending anything.
     */
    private void RecentActivities(final int upperRange, final int lowerRange, String employID) {
        Map<String, String> map = new HashMap<>();
        map.put("apiKey", sk.getApikey());
        map.put("authorizationCode", sk.getAuthorizationCode());

        Range range = new Range();
        range.setEmployeeID(employID);
        range.setLowerRange(upperRange);
        range.setUpperRange(lowerRange);
        if (isloading) {
            return;
        }
        isloading = true;
        // Each started request takes the next generation number and keeps it for its callbacks to
        // compare against.
        final int generation = ++requestGeneration;
        RestApi.getInstance(TimelineActivity.this).RecentActivities(TimelineActivity.this, map, range, new OnResponseListener<RecentResult>() {

            @Override
            public void onResponse(RecentResult Details) {
                // A response from a request that a newer one has superseded, for example after the
                // employee changed, is dropped so it cannot add rows for the wrong employee.
                if (generation != requestGeneration) {
                    return;
                }
                isloading = false;
                ismoreavailable = false;
                if (Details.getStatus().equals("success")) {
                    if (Details.getData() != null) {
                        // Example: 20 items back means another page may exist; 7 items back means
                        // this was the last page.
                        if (Details.getData().size() == pagesize) {
                            ismoreavailable = true;
                        }
                        for (int i = 0; i < Details.getData().size(); i++) {
                            activitylist.add(Details.getData().get(i));
                        }
                        // When the status is not success, only the two flags change and the views
                        // stay as they were.
                        if (Details.getData().size() == 0) {
                            TimeLineText.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.GONE);
                        } else {
                            // The adapter and scroll listener are rebuilt over activitylist on
                            // every non-empty first page.
                            setupRecentActivitiesRecycleView(activitylist, RecTimeline, employID);
                            progress.setVisibility(View.GONE);
                            TimeLineText.setVisibility(View.GONE);
                        }
                    } else {
                        TimeLineText.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (generation != requestGeneration) {
                    return;
                }
                isloading = false;
                throwable.printStackTrace();
                progress.setVisibility(View.GONE);
                // A failed first page shows the empty-state text in place of the list.
                TimeLineText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same request as RecentActivities, but for later pages: rows are appended with addAll and the
     * existing adapter is only notified, not rebuilt. It relies on recentActivitiesAdapter, which
     * the scroll listener that calls this method only exists after setup has created.
     */
    private void RecentActivitiesUpdate(final int upperRange, final int lowerRange, String employID) {
        Map<String, String> map = new HashMap<>();
        map.put("apiKey", sk.getApikey());
        map.put("authorizationCode", sk.getAuthorizationCode());

        Range range = new Range();
        range.setEmployeeID(employID);
        range.setLowerRange(upperRange);
        range.setUpperRange(lowerRange);
        if (isloading) {
            return;
        }
        isloading = true;
        final int generation = ++requestGeneration;
        RestApi.getInstance(TimelineActivity.this).RecentActivities(TimelineActivity.this, map, range, new OnResponseListener<RecentResult>() {

            @Override
            public void onResponse(RecentResult Details) {
                if (generation != requestGeneration) {
                    return;
                }
                isloading = false;
                ismoreavailable = false;
                if (Details.getStatus().equals("success")) {
                    if (Details.getData() != null) {
                        if (Details.getData().size() == pagesize) {
                            ismoreavailable = true;
                        }
                        activitylist.addAll(Details.getData());
                        // An empty later page hides the empty-state text, since rows from earlier
                        // pages are still on screen.
                        if (Details.getData().size() == 0) {
                            TimeLineText.setVisibility(View.GONE);
                            progress.setVisibility(View.GONE);
                        } else {
                            recentActivitiesAdapter.notifyDataSetChanged();
                            progress.setVisibility(View.GONE);
                            TimeLineText.setVisibility(View.GONE);
                        }
                    } else {
                        TimeLineText.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed page leaves ismoreavailable as it was, so the next scroll to the end
                // tries the same range again.
                if (generation != requestGeneration) {
                    return;
                }
                isloading = false;
                throwable.printStackTrace();
            }
        });
    }

    /**
     * For a non-empty list, sets a vertical layout, a new adapter over the shared list and a
     * single paging scroll listener; an empty list only shows the empty-state text.
     */
    private void setupRecentActivitiesRecycleView(final List<ActivityList> activityList, RecyclerView recentActivitiesRecycleView, final String employId) {


        if (activityList.size() > 0) {
            TimeLineText.setVisibility(View.GONE);

            recentActivitiesRecycleView.setHasFixedSize(true);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL,
                    false);
            recentActivitiesRecycleView.setLayoutManager(linearLayoutManager);
            recentActivitiesAdapter = new RecentActivitiesAdapter(activityList, getApplicationContext());
            recentActivitiesRecycleView.setAdapter(recentActivitiesAdapter);
            // Each first-page load adds a listener, so earlier ones, which still hold an older
            // employee id, are removed first to keep only the current one.
            recentActivitiesRecycleView.clearOnScrollListeners();
            recentActivitiesRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                        // End of list detection, for example 5 visible children starting at
                        // position 15 out of 20 total gives 20 >= 20 and triggers a load.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (!ismoreavailable) {
                                return;
                            }
                            // The next range starts just after the loaded rows: with 20 rows
                            // loaded it asks for items 21 to 40.
                            int upperRange = activityList.size() + 1;
                            int lowerRange = activityList.size() + pagesize;

                            // Scroll events that arrive while this request is in flight are
                            // dropped by the isloading check.
                            RecentActivitiesUpdate(upperRange, lowerRange, employId);
                        }
                    }
                }
            });

        } else {
            TimeLineText.setVisibility(View.VISIBLE);
        }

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

    ///  spinner
    private void EmployeeList() {
        Map<String, String> map = new HashMap<>();
        map.put("apiKey", sk.getApikey());
        map.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails details = new EmployDetails();
        details.setLocationID(sk.getLocationID());
        details.setEmployeeIDPerRole(sk.getEmployeeID());
        details.setCompanyID(String.valueOf(sk.getCompanyId()));


        RestApi.getInstance(getApplicationContext()).TotalEmployeeList(getApplicationContext(), map, details, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {
                if (Details.getStatus().equals("success")) {
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> data = Details.getData();
                        EmployBasicInfoList.addAll(data);
                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void setUpEmployeeSpinner(ArrayList<EmployDetails> employeeDetails, String EmployeeId) {

        if (employeeDetails.size() > 0) {

            for (EmployDetails details : employeeDetails) {
                EmployeeIDList.add(String.valueOf(details.getEmployeeID()));
            }
        }
        // Yields -1 when the signed-in id is not among the fetched employees.
        int defaultIndex = getIndex(EmployeeIDList, EmployeeId);
        CustomSpinnerEmployeeAdapter employeeAdapter = new CustomSpinnerEmployeeAdapter(getApplicationContext(), employeeDetails);
        spnSelectEmployee.setAdapter(employeeAdapter);
        spnSelectEmployee.setSelection(defaultIndex);
        // Loads using the signed-in id directly instead of waiting for the spinner's selection
        // callback. A later selection callback clears the list and loads it again, and the
        // response to this earlier request is then ignored.
        RecentActivities(1, pagesize, sk.getEmployeeID());
    }

    /**
     * Linear search by exact string equality that returns the first matching position, or -1 when
     * none matches or the list is empty.
     */
    private int getIndex(ArrayList<String> employeeIDList, String employeeId) {
        int index = -1;
        for (int i = 0; i < employeeIDList.size(); i++) {
            if (employeeIDList.get(i).equals(employeeId)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
