/*
 * Holds one card request record exchanged as JSON through Gson. Several fields sit in pairs:
 * StatusID with StatusName, ApprovedBy with ApprovedByName, and EmployeeID with EmpID. Nothing
 * keeps a pair consistent, so setting one member does not change the other. Each accessor copies a
 * single field.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardRequestDetails {
    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * EmployeeID and EmpID are separate long fields under different JSON keys, and Gson fills each
     * only from its own key. A payload that carries only EmpID leaves EmployeeID at 0.
     */
    @SerializedName("EmployeeID")
    @Expose
    private long EmployeeID;
    /**
     * CompanyID is an int here, so Gson throws during parsing on an id beyond the int range.
     */
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    @SerializedName("Reason")
    @Expose
    private String Reason;
    @SerializedName("StatusID")
    @Expose
    private int StatusID;
    /**
     * DateCreated is kept as the received string with no parsing.
     */
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("ApprovedBy")
    @Expose
    private String ApprovedBy;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("StatusName")
    @Expose
    private String StatusName;

    @SerializedName("EmpID")
    @Expose
    private long EmpID;


    @SerializedName("ReasonType")
    @Expose
    private String ReasonType;

    /**
     * IsAllowed defaults to false when the key is absent. Its accessors, isAllowed and setAllowed,
     * drop the Is prefix.
     */
    @SerializedName("IsAllowed")
    @Expose
    private boolean IsAllowed;

    @SerializedName("ApprovedByName")
    @Expose
    private String ApprovedByName;

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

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

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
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

    public String getApprovedBy() {
        return ApprovedBy;
    }

    public void setApprovedBy(String approvedBy) {
        ApprovedBy = approvedBy;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public long getEmpID() {
        return EmpID;
    }

    public void setEmpID(long empID) {
        EmpID = empID;
    }

    public String getReasonType() {
        return ReasonType;
    }

    public void setReasonType(String reasonType) {
        ReasonType = reasonType;
    }

    public boolean isAllowed() {
        return IsAllowed;
    }

    public void setAllowed(boolean allowed) {
        IsAllowed = allowed;
    }

    public String getApprovedByName() {
        return ApprovedByName;
    }

    public void setApprovedByName(String approvedByName) {
        ApprovedByName = approvedByName;
    }
}
