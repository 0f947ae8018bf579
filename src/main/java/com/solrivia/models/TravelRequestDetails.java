/*
 * Carries one travel request to and from JSON through Gson, each field pinned to a key by
 * @SerializedName. Counts and ids are int, EmployeeID is long, Budget and Advance are double, and
 * two flags are boolean. Because these are primitives, a key missing from the payload leaves 0,
 * 0.0 or false, which cannot be told apart from a sent zero or false. Dates stay strings, and
 * nothing here validates or derives any value.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TravelRequestDetails {

    @Expose
    @SerializedName("ID")
    private int ID;
    /**
     * Declared long, unlike the int ids around it, so values above 2147483647 still fit. Changing
     * it to int would make Gson throw JsonSyntaxException on such input.
     */
    @Expose
    @SerializedName("EmployeeID")
    private long EmployeeID;
    @Expose
    @SerializedName("ProjectName")
    private String ProjectName;
    @Expose
    @SerializedName("Purpose")
    private String Purpose;
    @Expose
    @SerializedName("Days")
    private int Days;
    /**
     * The accessors are isBudgetAllocated and setBudgetAllocated, but Gson ignores accessors, so
     * the JSON key stays "IsBudgetAllocated".
     */
    @Expose
    @SerializedName("IsBudgetAllocated")
    private boolean IsBudgetAllocated;
    /**
     * Budget and Advance are binary floating point, so a value such as 0.1 is not stored exactly;
     * this shows when amounts are summed and compared for equality.
     */
    @Expose
    @SerializedName("Budget")
    private double Budget;
    /**
     * CreatedDate, ActionDate and RequestedDate are raw strings, so any parsing or ordering
     * happens outside this class.
     */
    @Expose
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @Expose
    @SerializedName("StatusId")
    private int StatusId;
    @Expose
    @SerializedName("IsActive")
    private boolean IsActive;
    @Expose
    @SerializedName("ActionBy")
    private int ActionBy;
    @Expose
    @SerializedName("ActionDate")
    private String ActionDate;
    @Expose
    @SerializedName("RequestedDate")
    private String RequestedDate;
    @Expose
    @SerializedName("CompanyID")
    private int CompanyID;
    @Expose
    @SerializedName("Advance")
    private double Advance;
    @Expose
    @SerializedName("Instructions")
    private String Instructions;
    @Expose
    @SerializedName("TypeOfTravel")
    private String TypeOfTravel;
    @Expose
    @SerializedName("TravelTypeID")
    private int TravelTypeID;
    @Expose
    @SerializedName("TransportType")
    private String TransportType;

    @SerializedName("RecieptUrl")
    @Expose
    private String RecieptUrl;

    /**
     * Uses the lowercase key "fileName", unlike the capitalised keys above, and the case must
     * match the payload.
     */
    @SerializedName("fileName")
    @Expose
    private String fileName;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public long getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(long EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String Purpose) {
        this.Purpose = Purpose;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int Days) {
        this.Days = Days;
    }

    public boolean isBudgetAllocated() {
        return IsBudgetAllocated;
    }

    public void setBudgetAllocated(boolean BudgetAllocated) {
        this.IsBudgetAllocated = BudgetAllocated;
    }

    public double getBudget() {
        return Budget;
    }

    public void setBudget(double Budget) {
        this.Budget = Budget;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    /**
     * A bean-style boolean pair for IsActive; setActive(false) and an absent key both leave false.
     */
    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean Active) {
        this.IsActive = Active;
    }

    public int getActionBy() {
        return ActionBy;
    }

    public void setActionBy(int ActionBy) {
        this.ActionBy = ActionBy;
    }

    public String getActionDate() {
        return ActionDate;
    }

    public void setActionDate(String ActionDate) {
        this.ActionDate = ActionDate;
    }

    public String getRequestedDate() {
        return RequestedDate;
    }

    public void setRequestedDate(String RequestedDate) {
        this.RequestedDate = RequestedDate;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int CompanyID) {
        this.CompanyID = CompanyID;
    }

    public double getAdvance() {
        return Advance;
    }

    public void setAdvance(double Advance) {
        this.Advance = Advance;
    }

    public String getInstructions() {
        return Instructions;
    }

    public void setInstructions(String Instructions) {
        this.Instructions = Instructions;
    }

    public String getTypeOfTravel() {
        return TypeOfTravel;
    }

    public void setTypeOfTravel(String typeOfTravel) {
        TypeOfTravel = typeOfTravel;
    }

    public int getTravelTypeID() { return TravelTypeID; }

    public void setTravelTypeID(int TravelTypeID) { this.TravelTypeID = TravelTypeID; }

    public String getTransportType() {
        return TransportType;
    }

    public void setTransportType(String TransportType) {
        this.TransportType = TransportType;
    }

    public String getRecieptUrl() {
        return RecieptUrl;
    }

    public void setRecieptUrl(String RecieptUrl) {
        this.RecieptUrl = RecieptUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
