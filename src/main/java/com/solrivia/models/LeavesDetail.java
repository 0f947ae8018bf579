/*
 * Holds an employee's leave summary as four Gson-mapped strings, the employee id among them, so
 * nothing is parsed or validated here.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeavesDetail {

    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    /**
     * Callers needing arithmetic must parse LeavesRemaining and ExtraHours themselves and handle
     * null, which is what Gson leaves when a key is missing.
     */
    @SerializedName("LeavesRemaining")
    @Expose
    private String LeavesRemaining;
    @SerializedName("ExtraHours")
    @Expose
    private String ExtraHours;
    @SerializedName("LastLeave")
    @Expose
    private String LastLeave;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getLeavesRemaining() {
        return LeavesRemaining;
    }

    public void setLeavesRemaining(String leavesRemaining) {
        LeavesRemaining = leavesRemaining;
    }

    public String getExtraHours() {
        return ExtraHours;
    }

    public void setExtraHours(String extraHours) {
        ExtraHours = extraHours;
    }

    public String getLastLeave() {
        return LastLeave;
    }

    public void setLastLeave(String lastLeave) {
        LastLeave = lastLeave;
    }
}
