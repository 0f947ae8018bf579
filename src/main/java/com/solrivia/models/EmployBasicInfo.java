/*
 * Describes one employee's identity, title, location and current check-in and break state, as
 * mapped by Gson from JSON. Identifiers mix long and int types, and the break and check-out states
 * arrive as ints rather than booleans. The code gives those ints no meaning. Field declaration
 * order has no effect on the mapping, so the fields declared after the accessors behave the same
 * as those above them.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployBasicInfo {

@Expose
@SerializedName("EmployeeID")
private long EmployeeID;
@Expose
@SerializedName("UserID")
private int UserID;
@Expose
@SerializedName("Name")
private String Name;
@Expose
@SerializedName("ImageUrl")
private String ImageUrl;
@Expose
@SerializedName("Title")
private String Title;
@Expose
@SerializedName("SeriesID")
private long SeriesID;
@Expose
@SerializedName("BreakIn")
private int BreakIn;
@Expose
@SerializedName("LocationID")
private long LocationID;
/**
 * Filled from the JSON key status, not hasCheckOut. getHasCheckOut and setHasCheckOut work on this
 * field, and serialising writes it back under status.
 */
@Expose
@SerializedName("status")
private int hasCheckOut;
@Expose
@SerializedName("BreakOut")
private int BreakOut;
@Expose
@SerializedName("OnBreak")
private int OnBreak;
/**
 * Latitude and Longitude are plain doubles with no range check here. A missing key leaves 0.0, not
 * null.
 */
@Expose
@SerializedName("Latitude")
private double Latitude;
@Expose
@SerializedName("Longitude")
private double Longitude;
/**
 * Held as a double, unlike the checktime string further down, so the two time fields need
 * different handling by callers.
 */
@Expose
@SerializedName("LastCheckedTime")
private double LastCheckedTime;

    public int getHasCheckOut() {
        return hasCheckOut;
    }

    public void setHasCheckOut(int hasCheckOut) {
        this.hasCheckOut = hasCheckOut;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    /**
     * The accessors drop the Is prefix in the usual boolean style, while the JSON key keeps it.
     */
    public boolean isRemoteTimeIn() {
        return IsRemoteTimeIn;
    }

    public void setRemoteTimeIn(boolean remoteTimeIn) {
        IsRemoteTimeIn = remoteTimeIn;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    @Expose
@SerializedName("LocationAddress")
private String LocationAddress;
@Expose
@SerializedName("IsRemoteTimeIn")
private boolean IsRemoteTimeIn;

/**
 * An int separate from EmployeeID and UserID. Nothing in this class relates the three.
 */
@Expose
@SerializedName("ID")
private int ID;

@Expose
@SerializedName("checktime")
private String checktime;


    public long getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(long employeeID) {
        EmployeeID = employeeID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public long getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(long seriesID) {
        SeriesID = seriesID;
    }

    public long getLocationID() {
        return LocationID;
    }

    public void setLocationID(long locationID) {
        LocationID = locationID;
    }

    public int getBreakIn() {
        return BreakIn;
    }

    public void setBreakIn(int breakIn) {
        BreakIn = breakIn;
    }

    public int getBreakOut() {
        return BreakOut;
    }

    public void setBreakOut(int breakOut) {
        BreakOut = breakOut;
    }

    public int getOnBreak() {
        return OnBreak;
    }

    public void setOnBreak(int onBreak) {
        OnBreak = onBreak;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getLastCheckedTime() {
        return LastCheckedTime;
    }

    public void setLastCheckedTime(double lastCheckedTime) {
        LastCheckedTime = lastCheckedTime;
    }
}
