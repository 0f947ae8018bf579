/*
 * Describes one leave request as a flat Gson-mapped record: the employee, company and location,
 * the kind and status of leave, the date span with two half-day flags, a reason, and the leave
 * record's own id. Getters and setters only copy values, so nothing checks that FromDate precedes
 * ToDate, that the dates parse, or that the ids are set.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveRequestDetails {

    /**
     * LocationID is a String while the other ids are int, so it is read and written as a JSON
     * string and stays null when unset.
     */
    @SerializedName("LocationID")
    @Expose
    private String LocationID;

    @SerializedName("EmployeeID")
    @Expose
    private int EmployeeID;
    @SerializedName("LeaveType")
    @Expose
    private String LeaveType;
    @SerializedName("LeaveStatus")
    @Expose
    private String LeaveStatus;
    @SerializedName("FromDate")
    @Expose
    private String FromDate;
    @SerializedName("ToDate")
    @Expose
    private String ToDate;
    @SerializedName("Reason")
    @Expose
    private String Reason;
    /**
     * SIsHalfDay and EIsHalfDay are independent booleans; when Gson serializes this object an
     * unset one goes out as false, since primitives are written even though null strings are
     * omitted by default.
     */
    @SerializedName("SIsHalfDay")
    @Expose
    private boolean SIsHalfDay;
    @SerializedName("EIsHalfDay")
    @Expose
    private boolean EIsHalfDay;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    @SerializedName("EmployeeLeaveId")
    @Expose
    private int EmployeeLeaveId;

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        LeaveStatus = leaveStatus;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public boolean isSIsHalfDay() {
        return SIsHalfDay;
    }

    public void setSIsHalfDay(boolean SIsHalfDay) {
        this.SIsHalfDay = SIsHalfDay;
    }

    public boolean isEIsHalfDay() {
        return EIsHalfDay;
    }

    public void setEIsHalfDay(boolean EIsHalfDay) {
        this.EIsHalfDay = EIsHalfDay;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getEmployeeLeaveId() {
        return EmployeeLeaveId;
    }

    public void setEmployeeLeaveId(int employeeLeaveId) {
        EmployeeLeaveId = employeeLeaveId;
    }
}
