/*
 * Bulk-upload payload with two id fields: the public id mirrors the local table row, while _ID is
 * sent under the JSON key ID. The private fields have setters but no getters, so they are written
 * only through those setters and read by Gson when it serializes the object. The fields id and
 * IsRemoteTimeIn are public and have no setters.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A check-in or check-out made while offline, read back from the OfflineAttendance table and
 * sent in bulk to MarkOfflineAttendance.
 */
public class OfflineAttendanceModel {

    /**
     * The row id of the OfflineAttendance table.
     */
    @SerializedName("id")
    @Expose
    public int id;
    /**
     * This field is serialized as ID, so the JSON carries both id and ID. Gson compares key names
     * case-sensitively, so the two do not collide.
     */
    @SerializedName("ID")
    @Expose
    private int _ID;
    /**
     * Sent as a JSON number, whereas OfflineLocationModel sends its EmployeeID as a string.
     */
    @SerializedName("EmployeeID")
    @Expose
    private int EmployeeID;
    @SerializedName("CheckTime")
    @Expose
    private String CheckTime;
    @SerializedName("CheckType")
    @Expose
    private String CheckType;
    /**
     * Coordinates are kept as text, so the caller decides their formatting before they are sent.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("LocationAddress")
    @Expose
    private String LocationAddress;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("AddedBy")
    @Expose
    private String AddedBy;
    @SerializedName("Gateway")
    @Expose
    private String Gateway;
    @SerializedName("IsRemoteTimeIn")
    @Expose
    public boolean IsRemoteTimeIn;

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public void setGateway(String gateway) {
        Gateway = gateway;
    }
}
