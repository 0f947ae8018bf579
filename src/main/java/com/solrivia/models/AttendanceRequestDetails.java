/*
 * Represents one request about an attendance check time, carried as JSON through Gson. It holds
 * related fields side by side, such as OldCheckTime and NewCheckTime, CheckType and
 * CheckTypeUpdated, and Reason and ReasonUpdation, along with flags and location text. Nothing
 * here checks that the members of a pair differ or agree. Every accessor reads or writes one field
 * with no conversion.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceRequestDetails {

    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * EmployeeID is a long while CompanyID below is an int. A value above 2147483647 therefore
     * parses as an employee id but makes Gson throw when it appears as a company id.
     */
    @SerializedName("EmployeeID")
    @Expose
    private long EmployeeID;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    /**
     * All check times and the Date are plain strings. No parsing happens here, so a malformed time
     * passes through unnoticed until some caller parses it.
     */
    @SerializedName("OldCheckTime")
    @Expose
    private String OldCheckTime;
    @SerializedName("NewCheckTime")
    @Expose
    private String NewCheckTime;
    @SerializedName("CheckType")
    @Expose
    private String CheckType;
    @SerializedName("Reason")
    @Expose
    private String Reason;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Date")
    @Expose
    private String Date;

    @SerializedName("CheckTimeUpdated")
    @Expose
    private String CheckTimeUpdated;

    @SerializedName("CheckTypeUpdated")
    @Expose
    private String CheckTypeUpdated;

    @SerializedName("ReasonUpdation")
    @Expose
    private String ReasonUpdation;

    /**
     * IsNewRequest is a primitive boolean, so an absent key reads as false. Gson parses a JSON
     * string here with Boolean.parseBoolean instead of rejecting it.
     */
    @SerializedName("IsNewRequest")
    @Expose
    private boolean IsNewRequest;

    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    @SerializedName("CheckTime")
    @Expose
    private String CheckTime;

    @SerializedName("LocationAddress")
    @Expose
    private String LocationAddress;

    /**
     * The Java field is isRemoteTimeIn, starting in lowercase, while the JSON key is
     * IsRemoteTimeIn. Gson matches on the annotation, so the key is what must stay fixed if the
     * field is renamed. An absent key leaves false.
     */
    @SerializedName("IsRemoteTimeIn")
    @Expose
    private boolean isRemoteTimeIn;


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

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getOldCheckTime() {
        return OldCheckTime;
    }

    public void setOldCheckTime(String oldCheckTime) {
        OldCheckTime = oldCheckTime;
    }

    public String getNewCheckTime() {
        return NewCheckTime;
    }

    public void setNewCheckTime(String newCheckTime) {
        NewCheckTime = newCheckTime;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCheckTimeUpdated() {
        return CheckTimeUpdated;
    }

    public void setCheckTimeUpdated(String checkTimeUpdated) {
        CheckTimeUpdated = checkTimeUpdated;
    }

    public String getCheckTypeUpdated() {
        return CheckTypeUpdated;
    }

    public void setCheckTypeUpdated(String checkTypeUpdated) {
        CheckTypeUpdated = checkTypeUpdated;
    }

    public String getReasonUpdation() {
        return ReasonUpdation;
    }

    public void setReasonUpdation(String reasonUpdation) {
        ReasonUpdation = reasonUpdation;
    }

    public boolean isNewRequest() {
        return IsNewRequest;
    }

    public void setNewRequest(boolean newRequest) {
        IsNewRequest = newRequest;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public boolean isRemoteTimeIn() {
        return isRemoteTimeIn;
    }

    public void setRemoteTimeIn(boolean remoteTimeIn) {
        isRemoteTimeIn = remoteTimeIn;
    }
}
