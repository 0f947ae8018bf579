/*
 * Carries one check entry that Gson sends or receives as JSON: its time and type, coordinates, a
 * location address, a remote flag, remarks, AddedBy and Gateway. Fields map one to one onto JSON
 * keys, and each accessor copies a single value. Any checking of times, coordinates or types
 * happens outside this class.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInRequestDetail {

    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * EmployeeID is an int here, unlike the long EmployeeID fields in the other request models. An
     * id above 2147483647 therefore fails to parse into this class.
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
     * Latitude and Longitude are strings. Gson accepts a JSON number such as 24.8607 and stores
     * its text, and no range check limits the values to valid coordinates.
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
    /**
     * IsRemoteTimeIn is a primitive boolean, so a payload without this key reads as false.
     */
    @SerializedName("IsRemoteTimeIn")
    @Expose
    private boolean IsRemoteTimeIn;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    @SerializedName("AddedBy")
    @Expose
    private String AddedBy;
    @SerializedName("Gateway")
    @Expose
    private String Gateway;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public boolean isRemoteTimeIn() {
        return IsRemoteTimeIn;
    }

    public void setRemoteTimeIn(boolean remoteTimeIn) {
        IsRemoteTimeIn = remoteTimeIn;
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
