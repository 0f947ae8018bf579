/*
 * One class serves both directions. The caller sets branchID and date and sends the object, and
 * Gson fills status, message and data from the reply. The day's counts are read from the nested
 * object that getData returns, not from the outer one.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body and reply of Attendance/GetAttendanceTotalsByBranch: the body names the branch and day,
 * the reply's data holds that day's counts.
 */
public class StudentAttendanceTotals {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private StudentAttendanceTotals data;
    @SerializedName("branchID")
    @Expose
    private int branchID;
    /**
     * The day asked for, as "MMM dd, yyyy".
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The counts arrive as strings, so a caller that needs numbers must parse them. Each stays
     * null when the reply leaves its key out.
     */
    @SerializedName("present")
    @Expose
    private String present;
    @SerializedName("absent")
    @Expose
    private String absent;
    @SerializedName("onLeave")
    @Expose
    private String onLeave;
    @SerializedName("late")
    @Expose
    private String late;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public StudentAttendanceTotals getData() {
        return data;
    }

    /**
     * Only branchID and date have setters, because only they go into the request, and neither has
     * a getter.
     */
    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPresent() {
        return present;
    }

    public String getAbsent() {
        return absent;
    }

    public String getOnLeave() {
        return onLeave;
    }

    public String getLate() {
        return late;
    }
}
