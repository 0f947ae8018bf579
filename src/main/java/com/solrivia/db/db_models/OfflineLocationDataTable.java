/*
 * Room reads and writes the public fields directly; the setters only assign them, and there are no
 * getters, so readers use the fields. Some Java names differ in case from their columns (longitude
 * is stored as Longitude), and SQL written against this table must use the column names.
 */
package com.solrivia.db.db_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a location marked while offline, kept until it is uploaded.
 */
@Entity(tableName = "offlineLocationTable")
public class OfflineLocationDataTable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "EmployeeID")
    public String EmployeeID;
    @ColumnInfo(name = "Longitude")
    public double longitude;
    @ColumnInfo(name = "Latitude")
    public double latitude;
    @ColumnInfo(name = "Status")
    public String Status;
    @ColumnInfo(name = "Address")
    public String address;
    @ColumnInfo(name = "DateTime")
    public String DateTime;
    /**
     * A boxed Boolean, so it can be null and is then stored as NULL; otherwise Room writes 1 or 0.
     */
    @ColumnInfo(name = "isLocationMarked")
    public Boolean isLocationMarked;
    @ColumnInfo(name = "Remarks")
    public String Remarks;
    /**
     * comment and Remarks are separate columns, each filled by its own setter.
     */
    @ColumnInfo(name = "Comment")
    public String comment;

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setLocationMarked(Boolean locationMarked) {
        isLocationMarked = locationMarked;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
