/*
 * Carries an employee ID and a pair of integer bounds read from the JSON keys EmployeeID,
 * LowerRange and UpperRange; the class only stores and returns them.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Range {
    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    /**
     * Nothing here checks that LowerRange is at most UpperRange, and both stay 0 when their keys
     * are absent.
     */
    @SerializedName("LowerRange")
    @Expose
    private int LowerRange;
    @SerializedName("UpperRange")
    @Expose
    private int UpperRange;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public int getLowerRange() {
        return LowerRange;
    }

    public void setLowerRange(int lowerRange) {
        LowerRange = lowerRange;
    }

    public int getUpperRange() {
        return UpperRange;
    }

    public void setUpperRange(int upperRange) {
        UpperRange = upperRange;
    }
}
