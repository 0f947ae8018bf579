/*
 * Shows a toolbar with an up arrow above a vertical list of three notifications. The list is built
 * in onCreate and passed to NotificationAdapter through setupNotificationRecycleView. Nothing is
 * loaded from storage or the network.
 */
package com.solrivia.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.NotificationModel;
import com.solrivia.ui.adapter.NotificationAdapter;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Notification extends AppCompatActivity {
    RecyclerView recycleViewNotification;
    List<NotificationModel> notifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        recycleViewNotification = findViewById(R.id.recycle_view_notification);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // setSupportActionBar has just installed the toolbar, and requireNonNull makes any missing
        // action bar fail here instead of later.
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        // Arguments go to NotificationModel by position. The third is a single space in this entry
        // and empty in the other two.
        NotificationModel n1 = new NotificationModel("Radiant Work Force", "This is test notification", " ");
        NotificationModel n2 = new NotificationModel("Scheduled Maintenance Alert", "Application Service will not available between 12am to 5am", "");
        NotificationModel n3 = new NotificationModel("Application Update", "Please update your Apk for Xyz Link", "");
        notifications = new ArrayList<>();
        notifications.add(n1);
        notifications.add(n2);
        notifications.add(n3);
        setupNotificationRecycleView(notifications);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        // Other items go to the superclass.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupNotificationRecycleView(List<NotificationModel> _notificationList) {

        // The adapter gets the application context, not the activity. The layout manager lists the
        // items top to bottom, not reversed.
        NotificationAdapter notificationAdapter = new NotificationAdapter(_notificationList, getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Notification.this, RecyclerView.VERTICAL, false);
        recycleViewNotification.setLayoutManager(linearLayoutManager);
        recycleViewNotification.setAdapter(notificationAdapter);
    }
}
