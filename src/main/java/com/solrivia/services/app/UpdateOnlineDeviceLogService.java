package com.solrivia.services.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.loginDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Started by MainActivity while the user is checked in. Once a minute, on a thread of its own
 * (UpdateOnlineDeviceLog blocks), it reports to the server that this device is online for the
 * signed-in user, and it stops itself once the user is no longer checked in.
 */
public class UpdateOnlineDeviceLogService extends Service {

    private static final long INTERVAL_MILLIS = 60 * 1000;

    private Thread logThread;

    /**
     * The system creates the service through this constructor.
     */
    public UpdateOnlineDeviceLogService() {
        super();
    }

    /**
     * MainActivity builds one instance only to name its class in the start intent.
     */
    public UpdateOnlineDeviceLogService(Context applicationContext) {
        super();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (logThread == null || !logThread.isAlive()) {
            logThread = new Thread(this::reportWhileCheckedIn);
            logThread.start();
        }
        return START_STICKY;
    }

    private void reportWhileCheckedIn() {
        Context context = getApplicationContext();
        app_prefs pf = new app_prefs(context);
        try {
            while (pf.isUserCheckIn()) {
                SecretKeys sk = new Security().GetKeys(context);
                if (sk == null) {
                    break;
                }
                Map<String, String> headerData = new HashMap<>();
                headerData.put("apiKey", sk.getApikey());
                headerData.put("authorizationCode", sk.getAuthorizationCode());

                loginDetails details = new loginDetails();
                details.setUsername(sk.getUserName());

                RestApi.getInstance(context).UpdateOnlineDeviceLog(context, headerData, details, new OnResponseListener<AllRequestResult>() {
                    @Override
                    public void onResponse(AllRequestResult result) {
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
                Thread.sleep(INTERVAL_MILLIS);
            }
        } catch (InterruptedException e) {
            return;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (logThread != null) {
            logThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
