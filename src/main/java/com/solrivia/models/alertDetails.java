/*
 * Pairs an employee id with alert ids for Gson, keeping all alert ids in one string that nothing
 * here splits. An absent EmployeeID reads as 0.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class alertDetails {
    @SerializedName("EmployeeID")

    @Expose

    private int EmployeeID;

    @SerializedName("AlertIDs")

    @Expose

    private String AlertIDs;

    public int getEmployeeID() {

        return EmployeeID;

    }

    public void setEmployeeID(int EmployeeID) {

        this.EmployeeID = EmployeeID;

    }

    public String getAlertIDs() {

        return AlertIDs;

    }

    public void setAlertIDs(String AlertIDs) {

        this.AlertIDs = AlertIDs;

    }
}
