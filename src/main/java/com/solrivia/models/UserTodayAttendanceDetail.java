/*
 * Holds attendance time values as plain strings mapped from JSON keys by Gson. Nothing here
 * parses, adds or compares them, and a missing key leaves null.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTodayAttendanceDetail {

    @SerializedName("WorkingHours")
    @Expose
    private String WorkingHours;
    @SerializedName("CheckIn")
    @Expose
    private String CheckIn;
    @SerializedName("CheckOut")
    @Expose
    private String CheckOut;
    @SerializedName("TotalHours")
    @Expose
    private String TotalHours;
    @SerializedName("ShiftHours")
    @Expose
    private String ShiftHours;
    /**
     * "WorkingHrs" is a separate key from "WorkingHours" above, with its own field and accessors.
     * Setting one never changes the other, and the two may arrive with different text.
     */
    @SerializedName("WorkingHrs")
    @Expose
    private String WorkingHrs;
    /**
     * Stored as received, so any arithmetic against CheckIn, CheckOut or TotalHours must parse
     * these strings first.
     */
    @SerializedName("BreakDuration")
    @Expose
    private String BreakDuration;

    public String getWorkingHours() {
        return WorkingHours;
    }

    public void setWorkingHours(String WorkingHours) {
        this.WorkingHours = WorkingHours;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String CheckIn) {
        this.CheckIn = CheckIn;
    }

    public String getCheckOut() {
        return CheckOut;
    }

    public void setCheckOut(String CheckOut) {
        this.CheckOut = CheckOut;
    }

    public String getTotalHours() {
        return TotalHours;
    }

    public void setTotalHours(String TotalHours) {
        this.TotalHours = TotalHours;
    }

    public String getShiftHours() {
        return ShiftHours;
    }

    public void setShiftHours(String ShiftHours) {
        this.ShiftHours = ShiftHours;
    }

    public String getWorkingHrs() {
        return WorkingHrs;
    }

    public void setWorkingHrs(String WorkingHrs) {
        this.WorkingHrs = WorkingHrs;
    }

    public String getBreakDuration() {
        return BreakDuration;
    }

    public void setBreakDuration(String BreakDuration) {
        this.BreakDuration = BreakDuration;
    }
}
