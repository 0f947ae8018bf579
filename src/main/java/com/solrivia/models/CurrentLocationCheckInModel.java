/*
 * Gson maps each private field to the JSON key in its @SerializedName, so one object serves as a
 * request body and as a reply record. Fields with only a setter (EmployeeID, CompanyID,
 * LocationID, Date, Remarks, isLocationMarked) are sent, fields with only a getter (Name,
 * LocationAddress, DateTime, LastCheckedTime) are read, and Latitude, Longitude, Address and
 * Comment go both ways. Date is a java.util.Date, so the date format of the Gson instance decides
 * its text on the wire.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A location mark: the body sent when marking or asking for locations, and one record of an
 * employee's locations in the reply.
 */
public class CurrentLocationCheckInModel {

    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    @SerializedName("CompanyID")
    @Expose
    private String CompanyID;
    @SerializedName("LocationID")
    @Expose
    private String LocationID;
    /**
     * The day whose records are asked for.
     */
    @SerializedName("Date")
    @Expose
    private Date Date;
    @SerializedName("Name")
    @Expose
    private String Name;
    /**
     * Coordinates travel as text, so doubles must be turned into strings before they are set.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;
    @SerializedName("Address")
    @Expose
    private String Address;
    @SerializedName("LocationAddress")
    @Expose
    private String LocationAddress;
    @SerializedName("Comment")
    @Expose
    private String Comment;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;
    /**
     * A primitive: false when never set or when the key is absent, and always written, while null
     * String fields are left out under Gson's default.
     */
    @SerializedName("isLocationMarked")
    @Expose
    private boolean isLocationMarked;
    @SerializedName("DateTime")
    @Expose
    private String DateTime;
    @SerializedName("LastCheckedTime")
    @Expose
    private String LastCheckedTime;

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public void setDate(Date date) {
        Date = date;
    }

    public String getName() {
        return Name;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Gson works from the field, so this setter's name has no effect on the key.
     */
    public void setLocationMarked(boolean locationMarked) {
        isLocationMarked = locationMarked;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getLastCheckedTime() {
        return LastCheckedTime;
    }
}
