/*
 * Opens the employee location details screen by inflating its layout; it sets no listeners and
 * loads no data.
 */
package com.solrivia.ui.fragments.attendanceChildFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.softnology.rwfplus.R;

public class EmployeeLocationDetails extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_location_details);
    }
}
