/*
 * Models a leave type entry for Gson: two ids, the type name, notes, a totalDays count and the
 * active, deleted and carry-forward flags. Accessors are plain field copies, and the boolean ones
 * follow the is/set naming pattern.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveTypeDetail {
    /**
     * id is public and keyed by the lowercase "id", separate from "LeaveTypeID"; Gson matches keys
     * case-sensitively, so a payload that sends only one of them leaves the other at 0.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("LeaveTypeID")
    @Expose
    private int LeaveTypeID;

    /**
     * The JSON keys keep the is prefix ("isDeleted", "isCarryForward") while the accessors are
     * isDeleted/setDeleted and isCarryForward/setCarryForward; Gson binds by the annotation, not
     * by the accessor names.
     */
    @SerializedName("isDeleted")
    @Expose
    private boolean isDeleted;
    @SerializedName("totalDays")
    @Expose
    private int totalDays;
    @SerializedName("Notes")
    @Expose
    private String Notes;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    @SerializedName("isCarryForward")
    @Expose
    private boolean isCarryForward;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("Active")
    @Expose
    private boolean Active;

    public int getLeaveTypeID() {
        return LeaveTypeID;
    }

    public void setLeaveTypeID(int leaveTypeID) {
        LeaveTypeID = leaveTypeID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public boolean isCarryForward() {
        return isCarryForward;
    }

    public void setCarryForward(boolean carryForward) {
        isCarryForward = carryForward;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
