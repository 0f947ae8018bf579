package com.solrivia.utils;

import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.softnology.rwfplus.R;

import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: dates and times, pickers that write into a TextView,
 * network state, device identifiers, dialogs, toasts, the status bar and notifications.
 */
public class commonUtils {

    /** Timestamps as the servers send them, e.g. "2021-03-05T14:30:00". */
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    /** Dates as the pickers write them and the requests send them, e.g. "2021-03-05". */
    private static final String PICKER_DATE = "yyyy-MM-dd";
    private static final String PICKER_TIME = "HH:mm:ss";
    private static final String DISPLAY_TIME = "hh:mm a";

    private static final String NOTIFICATION_CHANNEL_ID = "notifications";
    private static int notificationId = 0;

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    //------------------------------------------Toasts--------------------------------------------

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    //------------------------------------------Dates and times------------------------------------

    /** Today as "yyyy-MM-dd". */
    public static String getDate() {
        return format(new Date(), PICKER_DATE);
    }

    /** Now in the servers' timestamp format, "yyyy-MM-dd'T'HH:mm:ss". */
    public static String getTime() {
        return format(new Date(), SERVER_DATE_TIME);
    }

    /** Now as a clock time for display, e.g. "02:30 PM". */
    public static String getTimeOnly() {
        return new SimpleDateFormat(DISPLAY_TIME, Locale.getDefault()).format(new Date());
    }

    /** Now with slashes in the date, e.g. "03/05/2021 14:30:00". */
    public static String getTimeInFwdSlashFormat() {
        return format(new Date(), "MM/dd/yyyy HH:mm:ss");
    }

    /** Server timestamp to its clock time, e.g. "2021-03-05T14:30:00" to "02:30 PM". */
    public static String dateFormator(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE_TIME, DISPLAY_TIME);
    }

    /** Server timestamp to date and time for display, e.g. "05 Mar 2021, 02:30 PM". */
    public static String formatDate(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE_TIME, "dd MMM yyyy, hh:mm a");
    }

    /** Server timestamp to "March 05, 2021". */
    public static String dateFormatMMMMddyyyy(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE_TIME, "MMMM dd, yyyy");
    }

    /** A date ("yyyy-MM-dd", with or without a time after it) to "05 March 2021". */
    public static String dateFormatddMMMMyyyy(String date) {
        return convert(date, PICKER_DATE, "dd MMMM yyyy");
    }

    public static String dateFormat_yyyyMMdd_to_ddMMMMyyyy(String date) {
        return convert(date, PICKER_DATE, "dd MMMM yyyy");
    }

    public static String dateFormat_yyyyMMddTHHmmss_to_hhmma(String serverDateTime) {
        return convert(serverDateTime, SERVER_DATE_TIME, DISPLAY_TIME);
    }

    public static String dateFormat_HHmmss_to_hhmma(String time) {
        return convert(time, PICKER_TIME, DISPLAY_TIME);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Reformats a date string; text that does not match the input pattern is returned as given. */
    private static String convert(String value, String fromPattern, String toPattern) {
        if (value == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.US).parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    //------------------------------------------Pickers--------------------------------------------

    /**
     * Shows a date picker that writes the chosen date as "yyyy-MM-dd" into textView.
     * noFutureDates caps the choice at today; noPastDates starts it at today.
     */
    public static DatePickerDialog datePicker(Context context, TextView textView, boolean noFutureDates, boolean noPastDates) {
        DatePickerDialog dialog = createDatePicker(context, textView, noFutureDates);
        if (noPastDates) {
            dialog.getDatePicker().setMinDate(todayStart());
        }
        dialog.show();
        return dialog;
    }

    /**
     * Like datePicker, for the second date of a range: with notBeforeFromDate the choice starts at
     * fromDate ("yyyy-MM-dd").
     */
    public static DatePickerDialog datePicker2(Context context, TextView textView, boolean noFutureDates, boolean notBeforeFromDate, String fromDate) {
        DatePickerDialog dialog = createDatePicker(context, textView, noFutureDates);
        if (notBeforeFromDate) {
            try {
                Date from = new SimpleDateFormat(PICKER_DATE, Locale.US).parse(fromDate);
                dialog.getDatePicker().setMinDate(from.getTime());
            } catch (ParseException e) {
                dialog.getDatePicker().setMinDate(todayStart());
            }
        }
        dialog.show();
        return dialog;
    }

    private static DatePickerDialog createDatePicker(Context context, TextView textView, boolean noFutureDates) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            textView.setText(format(picked.getTime(), PICKER_DATE));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (noFutureDates) {
            dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        }
        return dialog;
    }

    private static long todayStart() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    /** Shows a 24-hour time picker that writes the chosen time as "HH:mm:ss" into textView. */
    public static void timePicker(Context context, TextView textView) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, (view, hourOfDay, minute) ->
                textView.setText(String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    /** Asks for a date, then a time, and writes them as "yyyy-MM-dd HH:mm:ss" into textView. */
    public static void dateTimePicker(Context context, TextView textView) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (dateView, year, month, dayOfMonth) ->
                new TimePickerDialog(context, (timeView, hourOfDay, minute) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.set(year, month, dayOfMonth, hourOfDay, minute, 0);
                    textView.setText(format(picked.getTime(), PICKER_DATE + " " + PICKER_TIME));
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    //------------------------------------------Network--------------------------------------------

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** True when Wi-Fi or mobile data is connected. */
    public static boolean checkForInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected()
                && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /** The first hardware address among the network interfaces, as "AA:BB:CC:DD:EE:FF"; "" if none. */
    public static String getAnyMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder address = new StringBuilder();
                for (byte b : mac) {
                    if (address.length() > 0) {
                        address.append(':');
                    }
                    address.append(String.format("%02X", b));
                }
                return address.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The Wi-Fi gateway's IPv4 address, e.g. "192.168.1.1"; "" when there is none. */
    public static String getGateway(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return "";
        }
        int ip = dhcpInfo.gateway;
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    //------------------------------------------UI-------------------------------------------------

    /** A progress dialog in the app's dark dialog theme; the caller shows it. */
    public static ProgressDialog progressDialogUtil(Context context, String title, String message,
                                                    boolean cancelOnTouchOutside, boolean indeterminate) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(indeterminate);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return progressDialog;
    }

    public static void changeStatusBarColor(Window window, Context context, int colorRes) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, colorRes));
    }

    /** Posts a notification that opens the notification list screen when tapped. */
    public static void showNotification(Context context, String title, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, com.solrivia.ui.activity.Notification.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(++notificationId, builder.build());
    }
}
