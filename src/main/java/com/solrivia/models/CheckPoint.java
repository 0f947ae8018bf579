/*
 * Holds location and device settings parsed from JSON with Gson. These are a reference point given
 * by Latitude, Longitude and Radius, a GateWay and MasterDeviceAddress, flags for manual location,
 * master device checking and automatic check in and out, and a nested UserInOfficeStatus. The
 * accessors only copy fields.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPoint {
    @SerializedName("AllowMarkManualLocation")
    @Expose
    private boolean AllowMarkManualLocation;

    /**
     * The JSON key is usersOfficeStatus, which differs from the field name userInOfficeStatus.
     * Gson matches the key in the annotation, so renaming the field does not change what it reads.
     */
    @SerializedName("usersOfficeStatus")
    @Expose
    private UserInOfficeStatus userInOfficeStatus;

    /**
     * VerifyMasterDevice and IsAutoCheckInOut are boxed Booleans that stay null when their key is
     * absent, whereas AllowMarkManualLocation falls back to false. Unboxing a null one throws
     * NullPointerException.
     */
    @SerializedName("VerifyMasterDevice")
    @Expose
    private Boolean VerifyMasterDevice;
    @SerializedName("IsAutoCheckInOut")
    @Expose
    private Boolean IsAutoCheckInOut;
    @SerializedName("GateWay")
    @Expose
    private String GateWay;
    /**
     * Radius, Latitude and Longitude are strings, so callers must convert them. For example,
     * Double.parseDouble("150") gives 150.0, and a non-numeric value throws NumberFormatException
     * at that point.
     */
    @SerializedName("Radius")
    @Expose
    private String Radius;
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("MasterDeviceAddress")
    @Expose
    private String MasterDeviceAddress;

    public boolean isAllowMarkManualLocation() {
        return AllowMarkManualLocation;
    }

    public void setAllowMarkManualLocation(boolean allowMarkManualLocation) {
        AllowMarkManualLocation = allowMarkManualLocation;
    }

    public UserInOfficeStatus getUserInOfficeStatus() {
        return userInOfficeStatus;
    }

    public void setUserInOfficeStatus(UserInOfficeStatus userInOfficeStatus) {
        this.userInOfficeStatus = userInOfficeStatus;
    }

    @SerializedName("EmployeeAttendence")
    public Boolean getVerifyMasterDevice() {
        return VerifyMasterDevice;
    }

    public void setVerifyMasterDevice(Boolean verifyMasterDevice) {
        VerifyMasterDevice = verifyMasterDevice;
    }

    public Boolean getAutoCheckInOut() {
        return IsAutoCheckInOut;
    }

    public void setAutoCheckInOut(Boolean autoCheckInOut) {
        IsAutoCheckInOut = autoCheckInOut;
    }

    public String getGateWay() {
        return GateWay;
    }

    public void setGateWay(String gateWay) {
        GateWay = gateWay;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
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

    public String getMasterDeviceAddress() {
        return MasterDeviceAddress;
    }

    public void setMasterDeviceAddress(String masterDeviceAddress) {
        MasterDeviceAddress = masterDeviceAddress;
    }
}
