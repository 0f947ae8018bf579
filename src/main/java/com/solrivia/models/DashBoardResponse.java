/*
 * Gathers everything one dashboard load returns into a single Gson-mapped object: permission and
 * visibility flags, today's attendance, headcount summaries, chart data, holidays, requests,
 * leaves, alerts and locations. Gson fills the fields directly by reflection from the keys in
 * @SerializedName, so the setters serve only code that builds or edits a response by hand. A key
 * missing from the JSON leaves its field at the Java default. That is false for the flags and null
 * for every object and list, so callers must null-check before iterating. Several Java names
 * differ from their JSON keys, as noted beside those fields.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DashBoardResponse {

    /**
     * Declared as ArrayList rather than List, so the getter and setter expose that concrete type,
     * and Gson builds an ArrayList to fill it.
     */
    @Expose
    @SerializedName("Locations")
    private ArrayList<Location> Locations;
    @Expose
    @SerializedName("TodayAttendanceDetail")
    private UserTodayAttendanceDetail TodayAttendanceDetail;
    /**
     * The field has the same name as its type. In the getter and setter the bare name CheckPoint
     * resolves to this field, not to the class.
     */
    @Expose
    @SerializedName("CheckPoint")
    private CheckPoint CheckPoint;
    /**
     * This flag and the three below are primitives, so a missing key reads as false and cannot be
     * told apart from an explicit false.
     */
    @Expose
    @SerializedName("IsAttendanceAllowed")
    private boolean IsAttendanceAllowed;
    @Expose
    @SerializedName("IsAdmin")
    private boolean IsAdmin;
    @Expose
    @SerializedName("IsPendingReqVisible")
    private boolean IsPendingReqVisible;
    @Expose
    @SerializedName("IsHolidaySecVisible")
    private boolean IsHolidaySecVisible;
    /**
     * Filled from the key EmployeeAttendence, not todayAttendance. The same EmployeeAttendence
     * type also fills the PreviousAttendence list below.
     */
    @Expose
    @SerializedName("EmployeeAttendence")
    private EmployeeAttendence todayAttendance;
    @Expose
    @SerializedName("EmployeeStatus")
    private List<EmployeeStatus> employeeStatus;

    /**
     * The JSON key is spelled UserofficeStatus, and the Java name is mapped to it only through
     * this annotation.
     */
    @Expose
    @SerializedName("UserofficeStatus")
    private UserInOfficeStatus userInOfficeStatus;
    @Expose
    @SerializedName("ChartDetail")
    private ChartDetail chartDetail;
    @Expose
    @SerializedName("HolidaysDetail")
    private List<Holidays> HolidaysDetail;
    /**
     * The key is plural but maps to a single RecentActivity, so the JSON value must be an object;
     * Gson rejects an array here and the parse fails.
     */
    @Expose
    @SerializedName("RecentActivities")
    private RecentActivity recentActivity;
    /**
     * Read from the key Requests, not from a key named after the field.
     */
    @Expose
    @SerializedName("Requests")
    private List<RequestDetails> requestDetails;
    @Expose
    @SerializedName("PreviousAttendence")
    private List<EmployeeAttendence> PreviousAttendence;
    @Expose
    @SerializedName("AssignedCandidates")
    private List<AssignedCandidates> assignedCandidates;
    @Expose
    @SerializedName("LeavesDetail")
    private List<LeavesDetail> leavesDetail;
    @Expose
    @SerializedName("Alerts")
    private List<Alerts> Alerts;

    public CheckPoint getCheckPoint() {
        return CheckPoint;
    }

    public void setCheckPoint(CheckPoint checkPoint) {
        CheckPoint = checkPoint;
    }

    public boolean isAttendanceAllowed() {
        return IsAttendanceAllowed;
    }

    public void setAttendanceAllowed(boolean attendanceAllowed) {
        IsAttendanceAllowed = attendanceAllowed;
    }

    public boolean isAdmin() {
        return IsAdmin;
    }

    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    public boolean isPendingReqVisible() {
        return IsPendingReqVisible;
    }

    public void setPendingReqVisible(boolean pendingReqVisible) {
        IsPendingReqVisible = pendingReqVisible;
    }

    public boolean isHolidaySecVisible() {
        return IsHolidaySecVisible;
    }

    public void setHolidaySecVisible(boolean holidaySecVisible) {
        IsHolidaySecVisible = holidaySecVisible;
    }

    public List<EmployeeStatus> getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(List<EmployeeStatus> employeeStatus) {
        this.employeeStatus = employeeStatus;
    }

    public List<RequestDetails> getRequestDetails() {
        return requestDetails;
    }

    public void setRequestDetails(List<RequestDetails> requestDetails) {
        this.requestDetails = requestDetails;
    }

    public RecentActivity getRecentActivity() {
        return recentActivity;
    }

    public void setRecentActivity(RecentActivity recentActivity) {
        this.recentActivity = recentActivity;
    }

    public List<Holidays> getHolidaysDetail() {
        return HolidaysDetail;
    }

    public void setHolidaysDetail(List<Holidays> holidaysDetail) {
        HolidaysDetail = holidaysDetail;
    }

    public ChartDetail getChartDetail() {
        return chartDetail;
    }

    public void setChartDetail(ChartDetail chartDetail) {
        this.chartDetail = chartDetail;
    }

    public UserInOfficeStatus getUserInOfficeStatus() {
        return userInOfficeStatus;
    }

    public void setUserInOfficeStatus(UserInOfficeStatus userInOfficeStatus) {
        this.userInOfficeStatus = userInOfficeStatus;
    }

    public EmployeeAttendence getTodayAttendance() {
        return todayAttendance;
    }

    public void setTodayAttendance(EmployeeAttendence todayAttendance) {
        this.todayAttendance = todayAttendance;
    }

    public List<AssignedCandidates> getAssignedCandidates() {
        return assignedCandidates;
    }

    public void setAssignedCandidates(List<AssignedCandidates> assignedCandidates) {
        this.assignedCandidates = assignedCandidates;
    }

    public List<LeavesDetail> getLeavesDetail() {
        return leavesDetail;
    }

    public void setLeavesDetail(List<LeavesDetail> leavesDetail) {
        this.leavesDetail = leavesDetail;
    }

    public List<EmployeeAttendence> getPreviousAttendence() {
        return PreviousAttendence;
    }

    public void setPreviousAttendence(List<EmployeeAttendence> previousAttendence) {
        PreviousAttendence = previousAttendence;
    }

    public ArrayList<Location> getLocations() {
        return Locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        Locations = locations;
    }

    public List<Alerts> getAlerts() {
        return Alerts;
    }

    public void setAlerts(List<Alerts> alerts) {
        Alerts = alerts;
    }

    public UserTodayAttendanceDetail getTodayAttendanceDetail() {
        return TodayAttendanceDetail;
    }

    public void setTodayAttendanceDetail(UserTodayAttendanceDetail todayAttendanceDetail) {
        TodayAttendanceDetail = todayAttendanceDetail;
    }
}
