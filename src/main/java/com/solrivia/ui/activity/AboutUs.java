/*
 * onCreate installs the toolbar as the action bar with an up arrow and the title "About", then
 * fills the version label from the package manager. The up arrow goes through the back handling.
 */
package com.solrivia.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.softnology.rwfplus.R;

import java.util.Objects;

/**
 * About screen: shows the installed version name.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if the toolbar did not become the action bar, so the next
        // line can call getSupportActionBar without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About");

        TextView textViewVersion = findViewById(R.id.textView_AboutVersion);
        try {
            // The lookup is for this app's own package. If NameNotFoundException is thrown anyway,
            // the label keeps whatever text the layout gave it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // versionName can be null, and then the label reads "Version null".
            textViewVersion.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other menu item gets the default handling.
        return super.onOptionsItemSelected(item);
    }
}
