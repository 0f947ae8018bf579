/*
 * Holds one day's attendance record for Gson. The date, check-in, check-out and breaks are all
 * kept as strings exactly as the JSON supplies them, so any parsing into times or durations
 * happens outside this class.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeAttendence {

@Expose
@SerializedName("Date")
private String Date;
@Expose
@SerializedName("CheckIn")
private String CheckIn;
@Expose
@SerializedName("CheckOut")
private String CheckOut;
/**
 * Null when the key is absent, as with the other three fields.
 */
@Expose
@SerializedName("TodayBreaks")
private String TodayBreaks;

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public String getTodayBreaks() {
        return TodayBreaks;
    }

    public void setTodayBreaks(String todayBreaks) {
        TodayBreaks = todayBreaks;
    }
}
