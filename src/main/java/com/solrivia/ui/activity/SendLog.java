/*
 * onCreate only wires three buttons. Send dumps the app's logcat output into a share chooser,
 * Restart clears the task and opens LoginActivity, and Close finishes this screen. Reading the log
 * happens on the main thread inside the click handler, so the screen waits until logcat finishes.
 */
package com.solrivia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.softnology.rwfplus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opened by MyApplication's crash handler through the action "com.solrivia.ui.activity.SendLog":
 * tells the user the app stopped and offers to send the app's log, which holds the crash's stack
 * trace, to restart the app or to close.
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
        Button btnSendLog = findViewById(R.id.btn_SendLog);

        btnSendLog.setOnClickListener(view -> {
            StringBuilder log = new StringBuilder();
            try {
                // With -d, logcat dumps the current buffer and exits, so the read loop below ends.
                // Without it, logcat would keep streaming and the loop would not return.
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d"});
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        log.append(line).append('\n');
                    }
                } finally {
                    // destroy runs even when reading throws, so no logcat process is left running.
                    process.destroy();
                }
            } catch (IOException e) {
                // On a read failure nothing is shared and the user stays on this screen.
                Toast.makeText(this, "The log could not be read", Toast.LENGTH_LONG).show();
                return;
            }
            // The whole log goes as one plain-text extra. The chooser lets the user pick any app
            // that accepts text/plain.
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, log.toString());
            startActivity(Intent.createChooser(send, getString(R.string.screens_send_log)));
        });

        btnRestart.setOnClickListener(view -> {
            Intent intent = new Intent(SendLog.this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // LoginActivity starts a fresh stack and Back cannot return to screens from before the
            // crash.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        // Close finishes only this screen; it does not start anything else.
        btnClose.setOnClickListener(view -> finish());
    }
}
