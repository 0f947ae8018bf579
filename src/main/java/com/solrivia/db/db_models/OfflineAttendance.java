/*
 * Room reads and writes the private columns through their getter and setter pairs, and the public
 * id and IsRemoteTimeIn directly, so renaming a field apart from its accessors breaks the
 * generated code. Each insert gets a fresh id, separate from the _ID value carried as data.
 */
package com.solrivia.db.db_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for a check in/out made while offline, queued until it is sent. Latitude and
 * Longitude are kept as text.
 */
@Entity(tableName = "OfflineAttendance")
public class OfflineAttendance {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * _ID is an ordinary column; nothing here ties it to the generated id.
     */
    @ColumnInfo(name = "_ID")
    private int _ID;
    @ColumnInfo(name = "EmployeeID")
    private int EmployeeID;
    /**
     * CheckTime and CheckType are stored as the given text, with no parsing or check on their
     * values.
     */
    @ColumnInfo(name = "CheckTime")
    private String CheckTime;
    @ColumnInfo(name = "CheckType")
    private String CheckType;
    /**
     * Coordinates are text here, unlike OfflineLocationDataTable, which keeps doubles; they must
     * be turned into strings before they are set.
     */
    @ColumnInfo(name = "Latitude")
    private String Latitude;
    @ColumnInfo(name = "Longitude")
    private String Longitude;
    @ColumnInfo(name = "LocationAddress")
    private String LocationAddress;
    @ColumnInfo(name = "Remarks")
    private String Remarks;
    @ColumnInfo(name = "AddedBy")
    private String AddedBy;
    @ColumnInfo(name = "Gateway")
    private String Gateway;
    /**
     * Has no accessor: callers set the field itself, and it stays false unless set.
     */
    @ColumnInfo(name = "IsRemoteTimeIn")
    public boolean IsRemoteTimeIn;

    /**
     * Accessor names must match the field, so get_ID and set_ID keep the underscore that lets Room
     * pair them with _ID.
     */
    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public String getGateway() {
        return Gateway;
    }

    public void setGateway(String gateway) {
        Gateway = gateway;
    }
}
