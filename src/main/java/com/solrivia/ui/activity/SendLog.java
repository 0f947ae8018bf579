package com.solrivia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.softnology.rwfplus.R;

/**
 * Opened by MyApplication's crash handler through the action "com.solrivia.ui.activity.SendLog":
 * tells the user the app stopped and offers to restart it or to close.
 */
public class SendLog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_log);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Button btnRestart = findViewById(R.id.btn_RestartApp);
        Button btnClose = findViewById(R.id.btn_CloseApp);

        btnRestart.setOnClickListener(view -> {
            Intent intent = new Intent(SendLog.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        btnClose.setOnClickListener(view -> finish());
    }
}
