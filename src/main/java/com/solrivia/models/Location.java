/*
 * Describes a location record for Gson: an id, a name, the owning company, a creation date string,
 * an active flag and a RangeFrom/RangeTo pair. Accessors are plain, and the active ones are named
 * isActive/setActive over the IsActive field.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("LocationName")
    @Expose
    private String LocationName;
    /**
     * CompanyID is long here while ID is int, so a company id copied in from a model with an int
     * CompanyID widens without loss, but copying it back needs a cast.
     */
    @SerializedName("CompanyID")
    @Expose
    private long CompanyID;
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;
    /**
     * RangeFrom and RangeTo are independent longs; nothing enforces RangeFrom <= RangeTo, and both
     * read 0 when absent.
     */
    @SerializedName("RangeFrom")
    @Expose
    private long RangeFrom;
    @SerializedName("RangeTo")
    @Expose
    private long RangeTo;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public long getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(long companyID) {
        CompanyID = companyID;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public long getRangeFrom() {
        return RangeFrom;
    }

    public void setRangeFrom(long rangeFrom) {
        RangeFrom = rangeFrom;
    }

    public long getRangeTo() {
        return RangeTo;
    }

    public void setRangeTo(long rangeTo) {
        RangeTo = rangeTo;
    }
}
