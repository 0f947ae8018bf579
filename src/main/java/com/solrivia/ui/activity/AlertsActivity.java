/*
 * Shows a list of alerts for the employee whose IDs are held in the stored keys. onCreate binds
 * the toolbar and views, loads the keys, then sends one request with the API key, authorization
 * code, and company, employee and location IDs. A successful response hands its list to the
 * RecyclerView through a new adapter, or shows a "No record found" label when the list is empty. A
 * failure shows an error label instead. The loading flag blocks a second request while one is
 * pending.
 */
package com.solrivia.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.AlertResult;
import com.solrivia.models.Alerts;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.AlertListAdapter;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertsActivity extends AppCompatActivity {

    RecyclerView RecAlerts;
    ProgressBar progress;
    TextView noitemsfound;

    LinearLayoutManager manager;
    AlertListAdapter alertsListAdapter;
    int Userstatus, pastVisiblesItems;
    int visibleItemCount, totalItemCount;
    /**
     * Set just before the request and cleared in both callbacks, so GetAlerts does nothing while a
     * call is in flight.
     */
    private boolean isloading = false;
    private boolean ismoreavailable = true;
    int pagesize = 20;

    private SecretKeys sk;

    ArrayList<Alerts> alerts = new ArrayList<>();



    /* Called Methods */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        RecAlerts = (RecyclerView) findViewById(R.id.RecAlerts);
        progress = (ProgressBar) findViewById(R.id.progress);
        noitemsfound = (TextView) findViewById(R.id.itemnotfound);
        manager = new LinearLayoutManager(this);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Must run before GetAlerts, which reads every request value from these keys.
        sk = new Security().GetKeys(getApplicationContext());

        getIntent();
        getSupportActionBar().setTitle("Alerts");

        
        GetAlerts();
    }

    /* Menu Items Controls */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            // The Up arrow enabled above is treated the same as the back button.
            case android.R.id.home:

                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /* Private methods */



    private void GetAlerts() {
        //get API result
        Map<String, String> map = new HashMap<>();
        map.put("apiKey", sk.getApikey());
        map.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails details = new EmployDetails();
        details.setCompanyID(sk.getCompanyId().toString());
        details.setEmployeeID(sk.getEmployeeID());
        details.setLocationID(sk.getLocationID());

        // The guard runs after the parameters are built, so a repeat call still builds them but
        // sends nothing.
        if (isloading) {
            return;
        }
        isloading = true;

        RestApi.getInstance(this).Alerts(this, map, details, new OnResponseListener<AlertResult>() {
            @Override
            public void onResponse(AlertResult Details) {
                isloading = false;
                // Set to false on every response, since the request carries no page number and
                // results arrive in a single response.
                ismoreavailable = false;

                // Any status other than "success" leaves the list and the label as they were.
                if (Details.getStatus().equals("success")) {

                    alerts.clear();

                    // A null data list skips view setup entirely, so no empty-state label is shown
                    // in that case.
                    if (Details.getData() != null) {
                        List<Alerts> data = Details.getData();
                        setupAlertsListRecycleView(data, RecAlerts);
                    }

                }


            }



            @Override
            public void onFailure(Throwable throwable) {
                // A failure is logged, the loading flag is cleared and a message is shown.
                throwable.printStackTrace();
                isloading = false;
                noitemsfound.setVisibility(View.VISIBLE);
                noitemsfound.setText("Unable to load alerts");
            }

        });

    }


    private void setupAlertsListRecycleView(List<Alerts> alertLists, RecyclerView recyclerView) {
        // An empty list shows the "No record found" label instead of attaching an adapter.
        if (alertLists.size() > 0) {

            noitemsfound.setVisibility(View.GONE);

            // Each call adds one more divider decoration to the view. Here it runs once per
            // successful, non-empty response.
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            alertsListAdapter = new AlertListAdapter(alertLists, this);

            // The adapter shows rows top to bottom because reverse layout is false.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(alertsListAdapter);
        } else {
            noitemsfound.setVisibility(View.VISIBLE);
            noitemsfound.setText("No record found");
        }
    }




}
