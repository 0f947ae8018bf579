/*
 * Holds one overtime request as Gson maps it: who asked (several separate person ids plus name,
 * designation and department strings), the worked period and totals as text, workstation and
 * client notes, the linked leave adjustment, and the workflow status in both numeric and text
 * form. Each field has a plain getter and setter, and no method relates one field to another, so
 * any agreement between the ids, codes and names depends on whoever fills the object.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverTimeRequestDetails {

    /**
     * ID, UserID and EmployeeID are three independent ints under distinct keys; none is copied
     * from another, and each is 0 when its key is missing.
     */
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("UserID")
    @Expose
    private int UserID;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Designation")
    @Expose
    private String Designation;
    @SerializedName("Department")
    @Expose
    private String Department;
    /**
     * DepartmentManager is a String, separate from the numeric ManagerEmpID further down, so
     * updating one does not touch the other.
     */
    @SerializedName("DepartmentManager")
    @Expose
    private String DepartmentManager;
    /**
     * Date, the working-day bounds and the hour and day totals are all Strings, so Gson does no
     * date or number parsing, and arithmetic on the totals needs explicit parsing by the caller.
     */
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("TotalWorkingHours")
    @Expose
    private String TotalWorkingHours;
    @SerializedName("TotalWorkingDays")
    @Expose
    private String TotalWorkingDays;
    @SerializedName("WorkingDayFrom")
    @Expose
    private String WorkingDayFrom;
    @SerializedName("WorkingDayTo")
    @Expose
    private String WorkingDayTo;
    /**
     * AdjustmentLeaveTypeID, LeaveID and LeaveType all refer to linked leave but are filled
     * independently; the numeric ids default to 0 when absent.
     */
    @SerializedName("AdjustmentLeaveTypeID")
    @Expose
    private int AdjustmentLeaveTypeID;
    @SerializedName("Workstation")
    @Expose
    private String Workstation;
    @SerializedName("ClientDetails")
    @Expose
    private String ClientDetails;

    /**
     * StatusID and Status hold the status as an int and as text under separate keys, and nothing
     * keeps them in step.
     */
    @SerializedName("StatusID")
    @Expose
    private int StatusID;

    /**
     * ManagerEmpID and HREmpID are separate ids, and a 0 here can mean either that the key was
     * absent or that it was sent as 0.
     */
    @SerializedName("ManagerEmpID")
    @Expose
    private int ManagerEmpID;

    @SerializedName("HREmpID")
    @Expose
    private int HREmpID;


    @SerializedName("LeaveID")
    @Expose
    private int LeaveID;

    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("LeaveType")
    @Expose
    private String LeaveType;

    @SerializedName("EmployeeID")
    @Expose
    private int EmployeeID;

    /**
     * IsAllowed is exposed through isAllowed/setAllowed; because it is primitive, it reads false
     * when the key is missing and is written even when never set.
     */
    @SerializedName("IsAllowed")
    @Expose
    private boolean IsAllowed;

    /**
     * CompanyID is int here, while Location and LoanRequestDetails use long for the same key, so
     * values outside the int range fail to parse in this class.
     */
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getDepartmentManager() {
        return DepartmentManager;
    }

    public void setDepartmentManager(String departmentManager) {
        DepartmentManager = departmentManager;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTotalWorkingHours() {
        return TotalWorkingHours;
    }

    public void setTotalWorkingHours(String totalWorkingHours) {
        TotalWorkingHours = totalWorkingHours;
    }

    public String getTotalWorkingDays() {
        return TotalWorkingDays;
    }

    public void setTotalWorkingDays(String totalWorkingDays) {
        TotalWorkingDays = totalWorkingDays;
    }

    public String getWorkingDayFrom() {
        return WorkingDayFrom;
    }

    public void setWorkingDayFrom(String workingDayFrom) {
        WorkingDayFrom = workingDayFrom;
    }

    public String getWorkingDayTo() {
        return WorkingDayTo;
    }

    public void setWorkingDayTo(String workingDayTo) {
        WorkingDayTo = workingDayTo;
    }

    public int getAdjustmentLeaveTypeID() {
        return AdjustmentLeaveTypeID;
    }

    public void setAdjustmentLeaveTypeID(int adjustmentLeaveTypeID) {
        AdjustmentLeaveTypeID = adjustmentLeaveTypeID;
    }

    public String getWorkstation() {
        return Workstation;
    }

    public void setWorkstation(String workstation) {
        Workstation = workstation;
    }

    public String getClientDetails() {
        return ClientDetails;
    }

    public void setClientDetails(String clientDetails) {
        ClientDetails = clientDetails;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public int getManagerEmpID() {
        return ManagerEmpID;
    }

    public void setManagerEmpID(int managerEmpID) {
        ManagerEmpID = managerEmpID;
    }

    public int getHREmpID() {
        return HREmpID;
    }

    public void setHREmpID(int HREmpID) {
        this.HREmpID = HREmpID;
    }

    public int getLeaveID() {
        return LeaveID;
    }

    public void setLeaveID(int leaveID) {
        LeaveID = leaveID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public int getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(int employeeID) {
        EmployeeID = employeeID;
    }

    public boolean isAllowed() {
        return IsAllowed;
    }

    public void setAllowed(boolean allowed) {
        IsAllowed = allowed;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }
}
