package com.solrivia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solrivia.db.app_prefs;
import com.softnology.rwfplus.R;

/**
 * Onboarding screen shown on a first launch. Its button records that the welcome was seen, so
 * LoginActivity sends later launches straight to StartUpAuthorizationActivity, and goes on there.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button btnGetStarted = findViewById(R.id.btn_GetStarted);
        btnGetStarted.setOnClickListener(view -> {
            // LoginActivity only tests the welcome pref for being non-empty.
            new app_prefs(StartActivity.this).setWelcomePrefs("true");
            startActivity(new Intent(StartActivity.this, StartUpAuthorizationActivity.class));
            finish();
        });
    }
}
