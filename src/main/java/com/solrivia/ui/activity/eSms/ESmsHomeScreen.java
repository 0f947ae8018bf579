/*
 * Builds the school home screen: a toolbar titled with the stored school name and an up arrow, a
 * school-coloured status bar, and two buttons that each open another school screen. The up arrow
 * behaves like the back button.
 */
package com.solrivia.ui.activity.eSms;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solrivia.db.app_prefs;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.Objects;

/**
 * School home, opened from MainActivity's eSms button: offers the attendance hub and the
 * transport dashboard.
 */
public class ESmsHomeScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sms_home_screen);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just given the toolbar, so the action bar exists here;
        // requireNonNull fails at once if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // The school name is stored by LoginActivity when the school module is found.
        getSupportActionBar().setTitle(new app_prefs(this).getSchoolName());
        // changeStatusBarColor clears the translucent flag and turns on system bar backgrounds,
        // which setStatusBarColor needs before the colour shows.
        commonUtils.changeStatusBarColor(getWindow(), this, R.color.esms_status_bar_color);

        Button btnAttendance = findViewById(R.id.btn_eSmsHome_Attendance);
        Button btnTransport = findViewById(R.id.btn_eSmsHome_Transport);

        // This screen is not finished when a button is pressed, so back returns here from either
        // screen.
        btnAttendance.setOnClickListener(view ->
                startActivity(new Intent(ESmsHomeScreen.this, ESms_Attendance.class)));
        btnTransport.setOnClickListener(view ->
                startActivity(new Intent(ESmsHomeScreen.this, ESmsTransport.class)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes back to the screen that started this one instead of moving up a
            // hierarchy.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
