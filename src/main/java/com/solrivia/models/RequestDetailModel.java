/*
 * Gathers the fields of many kinds of request record into one class, so a single Gson mapping can
 * read any of them. Which fields get filled depends on the payload, and the rest stay null, 0 or
 * false. Each annotated field is bound to an exact, case-sensitive JSON key, and the accessors
 * only read and write those fields, since Gson sets fields directly. Amounts, counts and most
 * dates are kept as strings. RequestData nests further instances of this same class, so one
 * response can carry a list of records. A fixed set of int codes sits alongside the mapped fields.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDetailModel {
    /**
     * The ten codes run from 0 to 9 with no gaps, so each is distinct and can serve as a switch
     * label or an array index; a new code would take the next free value, 10, to keep them
     * contiguous.
     */
    public static final int REQUEST_OVERTIME = 0;
    public static final int REQUEST_RESIGN = 1;
    public static final int REQUEST_lEAVE = 2;
    public static final int REQUEST_ADVANCESALARY = 3;
    public static final int REQUEST_lOAN = 4;
    public static final int REQUEST_CARD = 5;
    public static final int REQUEST_SALARYSLIP = 6;
    public static final int REQUEST_EXPENSECLAIM = 7;
    public static final int REQUEST_TRAVEL = 8;
    public static final int REQUEST_TIMECHANGE = 9;
    /**
     * ID is a primitive int, so a missing or null ID key leaves 0, which cannot be told apart from
     * a real ID of 0.
     */
    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * EmployeeID is a String here, whereas ResignationRequestDetails holds it as a long, so any
     * conversion between the two is up to callers.
     */
    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("LeaveID")
    @Expose
    private int LeaveID;
    @SerializedName("LeaveType")
    @Expose
    private String LeaveType;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("TotalWorkingHours")
    @Expose
    private String TotalWorkingHours;
    @SerializedName("TotalWorkingDays")
    @Expose
    private String TotalWorkingDays;
    /**
     * DayFrom and DayTo are plain strings; this class neither parses them nor checks that DayFrom
     * comes before DayTo.
     */
    @SerializedName("DayFrom")
    @Expose
    private String DayFrom;
    @SerializedName("DayTo")
    @Expose
    private String DayTo;
    @SerializedName("Reason")
    @Expose
    private String Reason;
    @SerializedName("Date")
    @Expose
    private String Date;
    @SerializedName("EmployeeName")
    @Expose
    private String EmployeeName;
    @SerializedName("Days")
    @Expose
    private String Days;
    @SerializedName("ActionBy")
    @Expose
    private String ActionBy;
    @SerializedName("ActionDate")
    @Expose
    private String ActionDate;
    /**
     * LeaveTypesList stays null, not empty, when its key is absent, so callers must check for null
     * before iterating.
     */
    @SerializedName("LeaveTypesList")
    @Expose
    private List<String> LeaveTypesList;
    /**
     * IsAllowedForApproval (capital F) and IsAllowedforApproval further down are separate JSON
     * keys, because Gson matches names case-sensitively. Each has its own accessor pair, and a
     * payload carrying only one of them leaves the other false.
     */
    @SerializedName("IsAllowedForApproval")
    @Expose
    private boolean IsAllowedForApproval;
    /**
     * Amount, InstallmentAmount and NoOfInstallments are Strings, so Gson keeps a JSON number here
     * as its literal text; for example, 1500.50 becomes "1500.50". Any arithmetic needs the caller
     * to parse the value first.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("InstallmentAmount")
    @Expose
    private String InstallmentAmount;
    @SerializedName("NoOfInstallments")
    @Expose
    private String NoOfInstallments;
    @SerializedName("ReleaseDate")
    @Expose
    private String ReleaseDate;
    /**
     * A missing IsReleased key leaves false, the same as an explicit false.
     */
    @SerializedName("IsReleased")
    @Expose
    private boolean IsReleased;
    @SerializedName("ProjectName")
    @Expose
    private String ProjectName;
    @SerializedName("TypeOfTravel")
    @Expose
    private String TypeOfTravel;
    @SerializedName("Advance")
    @Expose
    private String Advance;
    @SerializedName("ExpenseDate")
    @Expose
    private String ExpenseDate;
    @SerializedName("ExpenseTypeName")
    @Expose
    private String ExpenseTypeName;
    @SerializedName("Type")
    @Expose
    private String Type;
    /**
     * StatusID is a String here but an int in ResignationRequestDetails; Gson's String handling
     * accepts a JSON number such as 2 and stores it as "2".
     */
    @SerializedName("StatusID")
    @Expose
    private String StatusID;
    @SerializedName("ByName")
    @Expose
    private String ByName;
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("ApprovedDate")
    @Expose
    private String ApprovedDate;
    /**
     * RequestData holds nested instances of this same class, which Gson builds recursively from a
     * JSON array. It is null when the key is missing. Each nested element has its own RequestData,
     * so nesting can go to any depth.
     */
    @SerializedName("RequestData")
    @Expose
    private List<RequestDetailModel> RequestData;
    @SerializedName("StatusName")
    @Expose
    private String StatusName;
    /**
     * The JSON key is the lowercase "stopsalary", unlike the capitalised keys around it, so the
     * payload must use exactly that spelling.
     */
    @SerializedName("stopsalary")
    @Expose
    private boolean stopsalary;
    @SerializedName("HireDate")
    @Expose
    private String HireDate;
    @SerializedName("ReleasePeriod")
    @Expose
    private String ReleasePeriod;
    @SerializedName("empStatus")
    @Expose
    private String empStatus;
    /**
     * IsActive and IsReHire default to false when absent, so an absent key and an explicit false
     * look the same to callers.
     */
    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;
    @SerializedName("IsReHire")
    @Expose
    private boolean IsReHire;
    @SerializedName("IsAllowedforApproval")
    @Expose
    private boolean IsAllowedforApproval;
    @SerializedName("ApprovedBy")
    @Expose
    private String ApprovedBy;
    @SerializedName("FromLeave")
    @Expose
    private String FromLeave;
    @SerializedName("ToLeave")
    @Expose
    private String ToLeave;
    @SerializedName("LeavesRemaining")
    @Expose
    private String LeavesRemaining;
    @SerializedName("RequestedDate")
    @Expose
    private String RequestedDate;
    /**
     * RequestedAdvanceSalary is text like Amount, and nothing here relates it to Amount or
     * Advance.
     */
    @SerializedName("RequestedAdvanceSalary")
    @Expose
    private String RequestedAdvanceSalary;
    /**
     * CheckType, CheckTime and NewCheckTime are stored as strings without parsing, so comparing
     * the old and new times is left to callers.
     */
    @SerializedName("CheckType")
    @Expose
    private String CheckType;
    @SerializedName("CheckTime")
    @Expose
    private String CheckTime;
    @SerializedName("NewCheckTime")
    @Expose
    private String NewCheckTime;
    /**
     * These three public fields have no Gson annotations. A Gson built with
     * excludeFieldsWithoutExposeAnnotation ignores them, while a default Gson reads and writes
     * them under the keys "type", "text" and "data". Because Gson matches keys case-sensitively,
     * "type" does not clash with the annotated "Type" key held in the Type field.
     */
    public int type;
    public String text;
    public int data;

    /**
     * The only constructor is package-private and has an empty body, so code outside
     * com.solrivia.models cannot create instances with new. Every field starts at its default.
     */
    RequestDetailModel(int Type, RequestDetailModel model) {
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

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getTypeOfTravel() {
        return TypeOfTravel;
    }

    public void setTypeOfTravel(String typeOfTravel) {
        TypeOfTravel = typeOfTravel;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getAdvance() {
        return Advance;
    }

    public void setAdvance(String advance) {
        Advance = advance;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getActionBy() {
        return ActionBy;
    }

    public void setActionBy(String actionBy) {
        ActionBy = actionBy;
    }

    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String actionDate) {
        ActionDate = actionDate;
    }

    public String getExpenseTypeName() {
        return ExpenseTypeName;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        ExpenseTypeName = expenseTypeName;
    }

    public String getExpenseDate() {
        return ExpenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        ExpenseDate = expenseDate;
    }

    public String getInstallmentAmount() {
        return InstallmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        InstallmentAmount = installmentAmount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getNoOfInstallments() {
        return NoOfInstallments;
    }

    public void setNoOfInstallments(String noOfInstallments) {
        NoOfInstallments = noOfInstallments;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object's nested records.
     */
    public List<RequestDetailModel> getRequestData() {
        return RequestData;
    }

    public void setRequestData(List<RequestDetailModel> requestData) {
        RequestData = requestData;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public String getDayFrom() {
        return DayFrom;
    }

    public void setDayFrom(String dayFrom) {
        DayFrom = dayFrom;
    }

    public String getDayTo() {
        return DayTo;
    }

    public void setDayTo(String dayTo) {
        DayTo = dayTo;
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

    /**
     * Reads the annotated Type field, which is distinct from the public int field type declared
     * above; the two hold unrelated values.
     */
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String statusID) {
        StatusID = statusID;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getByName() {
        return ByName;
    }

    public void setByName(String byName) {
        ByName = byName;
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

    public List<String> getLeaveTypesList() {
        return LeaveTypesList;
    }

    public void setLeaveTypesList(List<String> leaveTypesList) {
        LeaveTypesList = leaveTypesList;
    }

    /**
     * Reads the IsAllowedForApproval key. The nearly identical isAllowedforApproval further down
     * reads the separate IsAllowedforApproval key, so the two methods can return different values
     * for the same record.
     */
    public boolean isAllowedForApproval() {
        return IsAllowedForApproval;
    }

    public void setAllowedForApproval(boolean allowedForApproval) {
        IsAllowedForApproval = allowedForApproval;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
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

    /**
     * Returns the value from the lowercase "stopsalary" key, false when that key is absent.
     */
    public boolean isStopsalary() {
        return stopsalary;
    }

    public void setStopsalary(boolean stopsalary) {
        this.stopsalary = stopsalary;
    }

    public String getHireDate() {
        return HireDate;
    }

    public void setHireDate(String hireDate) {
        HireDate = hireDate;
    }

    public String getReleasePeriod() {
        return ReleasePeriod;
    }

    public void setReleasePeriod(String releasePeriod) {
        ReleasePeriod = releasePeriod;
    }

    /**
     * Returns the IsReleased field under the bean-style name isReleased; setReleased writes the
     * same field.
     */
    public boolean isReleased() {
        return IsReleased;
    }

    public void setReleased(boolean released) {
        IsReleased = released;
    }

    public String getEmpStatus() {
        return empStatus;
    }

    public void setEmpStatus(String empStatus) {
        this.empStatus = empStatus;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isReHire() {
        return IsReHire;
    }

    public void setReHire(boolean reHire) {
        IsReHire = reHire;
    }

    /**
     * Returns the lowercase-f IsAllowedforApproval key only; it never consults
     * IsAllowedForApproval.
     */
    public boolean isAllowedforApproval() {
        return IsAllowedforApproval;
    }

    public void setAllowedforApproval(boolean allowedforApproval) {
        IsAllowedforApproval = allowedforApproval;
    }

    public String getApprovedBy() {
        return ApprovedBy;
    }

    public void setApprovedBy(String approvedBy) {
        ApprovedBy = approvedBy;
    }

    public String getReleaseDate() {
        return ReleaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        ReleaseDate = releaseDate;
    }

    public String getFromLeave() {
        return FromLeave;
    }

    public void setFromLeave(String fromLeave) {
        FromLeave = fromLeave;
    }

    public String getToLeave() {
        return ToLeave;
    }

    public void setToLeave(String toLeave) {
        ToLeave = toLeave;
    }

    public String getLeavesRemaining() {
        return LeavesRemaining;
    }

    public void setLeavesRemaining(String leavesRemaining) {
        LeavesRemaining = leavesRemaining;
    }

    /**
     * RequestedDate is kept as raw text, like every other date in this class.
     */
    public String getRequestedDate() {
        return RequestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        RequestedDate = requestedDate;
    }

    public String getRequestedAdvanceSalary() {
        return RequestedAdvanceSalary;
    }

    public void setRequestedAdvanceSalary(String requestedAdvanceSalary) {
        RequestedAdvanceSalary = requestedAdvanceSalary;
    }
}
