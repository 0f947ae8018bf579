/*
 * Holds a single resignation record as read from JSON, with each private field bound to an exact,
 * case-sensitive key and plain accessors around it. Unlike RequestDetailModel, the identifiers
 * here are numeric: EmployeeID and ByID are long, and ID, StatusID and CompanyID are int. Gson
 * therefore needs numbers, or numeric text, under those keys, and non-numeric text makes parsing
 * fail. A missing key leaves 0.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResignationRequestDetails {
    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * EmployeeID is a long here, so it can hold values beyond the int range, whereas
     * RequestDetailModel stores the same key as a String.
     */
    @SerializedName("EmployeeID")
    @Expose
    private long EmployeeID;
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("Reason")
    @Expose
    private String Reason;
    @SerializedName("ByID")
    @Expose
    private long ByID;
    @SerializedName("StatusID")
    @Expose
    private int StatusID;
    /**
     * Dates are kept as strings: nothing here parses Date, DateCreated or ApprovedDate, and an
     * absent key gives null.
     */
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("ApprovedDate")
    @Expose
    private String ApprovedDate;
    @SerializedName("ReleasePeriod")
    @Expose
    private String ReleasePeriod;
    /**
     * A missing IsReleased key leaves false, so callers cannot tell an absent value from an
     * explicit false.
     */
    @SerializedName("IsReleased")
    @Expose
    private boolean IsReleased;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public long getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(long employeeID) {
        EmployeeID = employeeID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public long getByID() {
        return ByID;
    }

    public void setByID(long byID) {
        ByID = byID;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getApprovedDate() {
        return ApprovedDate;
    }

    public void setApprovedDate(String approvedDate) {
        ApprovedDate = approvedDate;
    }

    public String getReleasePeriod() {
        return ReleasePeriod;
    }

    public void setReleasePeriod(String releasePeriod) {
        ReleasePeriod = releasePeriod;
    }

    /**
     * Returns the IsReleased field under the bean-style name; setReleased writes the same field.
     */
    public boolean isReleased() {
        return IsReleased;
    }

    public void setReleased(boolean released) {
        IsReleased = released;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }
}
