/*
 * doWork runs a fixed sequence. It loads the keys, stops if a mark is flagged in progress, fetches
 * the check point, saves its address and gateway, picks a check type from the current gateway and
 * the stored check-in state, then sends the mark and records the new state. Every path returns
 * Result.success, so WorkManager does not retry a run, and a skipped or failed run waits for the
 * next period. The callbacks write into a holder array and app_prefs, and the code reads them as
 * soon as each RestApi call returns.
 */
package com.solrivia.services.Worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.AttendanceResponse;
import com.solrivia.models.CheckInRequestDetail;
import com.solrivia.models.CheckPoint;
import com.solrivia.models.CheckPointResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.utils.commonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Periodic check-point auto attendance, enqueued by MainActivity.runAppStartWorker after a
 * check-point check in. Each run (on WorkManager's background thread, so the blocking RestApi
 * calls are allowed) fetches the employee's check point and stores its device address and
 * gateway in app_prefs. When the check point has IsAutoCheckInOut, being on its gateway while
 * checked out marks "Check In" (after the master device confirms the employee, when
 * VerifyMasterDevice is set) and being off it while checked in marks "Check Out", through
 * MarkAutoAttendance.
 */
public class ForeverWorker extends Worker {

    public ForeverWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Without stored keys no request headers can be built, so the run ends here.
        SecretKeys sk = new Security().GetKeys(context);
        if (sk == null) {
            return Result.success();
        }
        app_prefs pf = new app_prefs(context);
        // A mark started by an earlier run that has not finished is not sent twice.
        if ("true".equals(pf.getCheckinInprocess())) {
            return Result.success();
        }

        Map<String, String> headerData = new HashMap<>();
        headerData.put("apiKey", sk.getApikey());
        headerData.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails employDetails = new EmployDetails();
        employDetails.setEmployeeID(sk.getEmployeeID());
        employDetails.setCompanyID(String.valueOf(sk.getCompanyId()));

        // A one-element array lets the anonymous listener hand back the check point. It stays null
        // on a failure or a non-success status, which ends the run below.
        final CheckPoint[] checkPoint = new CheckPoint[1];
        RestApi.getInstance(context).GetEmployeeAttendanceCheckPoints(context, headerData, employDetails, new OnResponseListener<CheckPointResult>() {
            @Override
            public void onResponse(CheckPointResult result) {
                if (result != null && "success".equals(result.getStatus())) {
                    checkPoint[0] = result.getData();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        CheckPoint cp = checkPoint[0];
        if (cp == null) {
            return Result.success();
        }
        // String.valueOf turns a null address into the text "null", which masterDeviceConfirms
        // then refuses.
        pf.setMasterDeviceAddress(String.valueOf(cp.getMasterDeviceAddress()));
        pf.setGatewayCheck(String.valueOf(cp.getGateWay()));

        // Boolean.TRUE.equals treats a null flag as false, so a missing IsAutoCheckInOut turns
        // auto attendance off.
        if (!Boolean.TRUE.equals(cp.getAutoCheckInOut())) {
            return Result.success();
        }

        String gateway = commonUtils.getGateway(context);
        // A null gateway counts as being away from the check point, so a checked-in user is
        // checked out.
        boolean atCheckPoint = gateway != null && gateway.equals(cp.getGateWay());
        String checkType;
        // For example, on the gateway and checked out gives Check In, and off it and checked in
        // gives Check Out. On it and checked in, or off it and checked out, changes nothing.
        if (atCheckPoint && !pf.isUserCheckIn()) {
            checkType = "Check In";
            if (Boolean.TRUE.equals(cp.getVerifyMasterDevice())
                    && !masterDeviceConfirms(pf.getMasterDeviceAddress(), sk.getEmployeeID())) {
                return Result.success();
            }
        } else if (!atCheckPoint && pf.isUserCheckIn()) {
            checkType = "Check Out";
        } else {
            return Result.success();
        }

        CheckInRequestDetail checkInRequestDetail = new CheckInRequestDetail();
        checkInRequestDetail.setCheckTime(commonUtils.getTime());
        checkInRequestDetail.setCheckType(checkType);
        // parseInt throws on a non-numeric employee ID, which ends the run before the in-process
        // flag is set.
        checkInRequestDetail.setEmployeeID(Integer.parseInt(sk.getEmployeeID()));
        checkInRequestDetail.setGateway(gateway);
        checkInRequestDetail.setRemarks("AutoAttendance");
        checkInRequestDetail.setLatitude(cp.getLatitude());
        checkInRequestDetail.setLongitude(cp.getLongitude());

        // The flag is set just before sending and cleared in finally, so an exception from
        // MarkAutoAttendance cannot leave it at "true" and block every later run.
        pf.setCheckinInprocess("true");
        try {
            RestApi.getInstance(context).MarkAutoAttendance(context, headerData, checkInRequestDetail, new OnResponseListener<AttendanceResponse>() {
                @Override
                public void onResponse(AttendanceResponse response) {
                    if (response != null && "success".equals(response.getStatus())) {
                        // The checked-in and checked-out prefs are always written as opposites.
                        // Nothing changes on a non-success reply, so the next run tries again.
                        boolean checkedIn = checkType.equals("Check In");
                        pf.setUserCheckIn(checkedIn);
                        pf.setUserCheckOut(!checkedIn);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } finally {
            pf.setCheckinInprocess("false");
        }
        return Result.success();
    }

    /**
     * Asks the check-point device, as MainActivity does, whether it sees this employee: it answers
     * http://address/auth?id=employee with the employee ID in hexadecimal.
     */
    private boolean masterDeviceConfirms(String address, String employeeID) {
        // A missing address reaches here as "null" through String.valueOf and is refused without
        // any request.
        if (commonUtils.isNullOrEmpty(address) || "null".equals(address)) {
            return false;
        }
        HttpURLConnection httpConn = null;
        try {
            httpConn = (HttpURLConnection) new URL("http://" + address + "/auth?id=" + employeeID).openConnection();
            httpConn.setRequestMethod("GET");
            // The five-second limits keep an unreachable device from holding up the worker thread.
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(5000);
            StringBuilder responseText = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    responseText.append(line);
                }
            }
            // The ID is sent in decimal and the reply is read as hexadecimal. For employee 26 the
            // device must answer "1a" or "1A", while a reply of "26" parses to 38 and fails.
            return String.valueOf(Integer.parseInt(responseText.toString().trim(), 16)).equals(employeeID);
        } catch (IOException | NumberFormatException e) {
            // A network error or an unparsable reply counts as not confirmed, so this run skips
            // the Check In.
            return false;
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }
}
