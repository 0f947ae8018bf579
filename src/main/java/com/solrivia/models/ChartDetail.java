/*
 * Groups one chart response: a NumberOfEmployees count plus four lists of AttendenceChart pairs,
 * which Gson fills from CheckinData, CheckOutData, BreakinData and BreakOutData. The getters
 * return the stored list itself, so changes made through a returned list show up in this object.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartDetail {

    @SerializedName("NumberOfEmployees")
    @Expose
    private int NumberOfEmployees;
    /**
     * The lists start as null and stay null when a key is missing, so callers must check before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("CheckinData")
    @Expose
    private List<AttendenceChart> CheckinData = null;
    @SerializedName("CheckOutData")
    @Expose
    private List<AttendenceChart> CheckOutData = null;
    @SerializedName("BreakinData")
    @Expose
    private List<AttendenceChart> BreakinData = null;
    @SerializedName("BreakOutData")
    @Expose
    private List<AttendenceChart> BreakOutData = null;

    public int getNumberOfEmployees() {
        return NumberOfEmployees;
    }

    public void setNumberOfEmployees(int numberOfEmployees) {
        NumberOfEmployees = numberOfEmployees;
    }

    public List<AttendenceChart> getCheckinData() {
        return CheckinData;
    }

    public void setCheckinData(List<AttendenceChart> checkinData) {
        CheckinData = checkinData;
    }

    public List<AttendenceChart> getCheckOutData() {
        return CheckOutData;
    }

    public void setCheckOutData(List<AttendenceChart> checkOutData) {
        CheckOutData = checkOutData;
    }

    public List<AttendenceChart> getBreakinData() {
        return BreakinData;
    }

    public void setBreakinData(List<AttendenceChart> breakinData) {
        BreakinData = breakinData;
    }

    public List<AttendenceChart> getBreakOutData() {
        return BreakOutData;
    }

    public void setBreakOutData(List<AttendenceChart> breakOutData) {
        BreakOutData = breakOutData;
    }

}
