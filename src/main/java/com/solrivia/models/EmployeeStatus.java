/*
 * Gives a headcount breakdown as five int counters: absent, present, on leave, on break and client
 * side. Gson fills them from keys that match the field names, and DashBoardResponse receives these
 * objects as a list under the EmployeeStatus key.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeStatus {

/**
 * All five counters are primitive ints, so a missing key reads as 0. Nothing here checks that they
 * are non-negative or that they add up to any total.
 */
@Expose
@SerializedName("AbsentUser")
private int AbsentUser;
@Expose
@SerializedName("PresentUser")
private int PresentUser;
@Expose
@SerializedName("OnLeaveUser")
private int OnLeaveUser;
@Expose
@SerializedName("OnBreakUser")
private int OnBreakUser;
@Expose
@SerializedName("ClientSideUser")
private int ClientSideUser;


    public int getAbsentUser() {
        return AbsentUser;
    }

    public void setAbsentUser(int absentUser) {
        AbsentUser = absentUser;
    }

    public int getPresentUser() {
        return PresentUser;
    }

    public void setPresentUser(int presentUser) {
        PresentUser = presentUser;
    }

    public int getClientSideUser() {
        return ClientSideUser;
    }

    public void setClientSideUser(int clientSideUser) {
        ClientSideUser = clientSideUser;
    }

    public int getOnLeaveUser() {
        return OnLeaveUser;
    }

    public void setOnLeaveUser(int onLeaveUser) {
        OnLeaveUser = onLeaveUser;
    }

    public int getOnBreakUser() {
        return OnBreakUser;
    }

    public void setOnBreakUser(int onBreakUser) {
        OnBreakUser = onBreakUser;
    }
}
