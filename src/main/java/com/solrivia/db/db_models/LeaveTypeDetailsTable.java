package com.solrivia.db.db_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "LeaveTypeDetailsTable")
public class LeaveTypeDetailsTable {
    /**
     * Room treats an id of 0 as unset and assigns a new key on insert, so new objects should leave
     * it at its default; the row's own LeaveTypeID is a separate text column and is never used as
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "LeaveTypeID")
    public String LeaveTypeID;
    @ColumnInfo(name = "Type")
    public String Type;
    /**
     * Active, isCarryForward and isDeleted are stored as strings rather than booleans, so readers
     * compare text values and no conversion happens in this class.
     */
    @ColumnInfo(name = "Active")
    public String Active;
    @ColumnInfo(name = "isCarryForward")
    public String isCarryForward;
    @ColumnInfo(name = "isDeleted")
    public String isDeleted;
    /**
     * totalDays is text as well, so any arithmetic needs a parse by the caller, which throws on
     * empty or non-numeric values if done with Integer.parseInt.
     */
    @ColumnInfo(name = "totalDays")
    public String totalDays;
    @ColumnInfo(name = "Notes")
    public String Notes;
    @ColumnInfo(name = "CompanyID")
    public String CompanyID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeaveTypeID() {
        return LeaveTypeID;
    }

    public void setLeaveTypeID(String leaveTypeID) {
        LeaveTypeID = leaveTypeID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    public String getIsCarryForward() {
        return isCarryForward;
    }

    public void setIsCarryForward(String isCarryForward) {
        this.isCarryForward = isCarryForward;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }
}
