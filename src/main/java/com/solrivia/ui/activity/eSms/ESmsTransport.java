/*
 * Activity that shows the vehicle dashboard: it sets a toolbar with an up arrow and the transport
 * status-bar colour, titles it "Vehicle Dashboard" and places a VehicleDashBoard fragment, tagged
 * "VD", into the frame container.
 */
package com.solrivia.ui.activity.eSms;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solrivia.ui.fragments.esmsFragments.VehicleDashBoard;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.Objects;

public class ESmsTransport extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sms_transport);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonUtils.changeStatusBarColor(getWindow(),this,R.color.transport);

        VehicleDashBoard vehicleDashBoard = new VehicleDashBoard();
        Objects.requireNonNull(getSupportActionBar()).setTitle("Vehicle Dashboard");
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_Container, vehicleDashBoard,"VD").commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar's up arrow behaves like the back button, and other items go to the
            // default handling.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
