/*
 * Models one expense claim exchanged through Gson. It records who made the claim, the expense
 * type, amount and reason, the approval and review state, payment details and an attached receipt
 * file. Each JSON key is identical to its field name, including the lower-case fileName. Gson
 * reads and writes the fields directly, and the getters and setters neither validate nor derive
 * anything. Missing keys leave numbers at 0, flags at false and strings at null.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseClaimRequestDetails {

@Expose
@SerializedName("ID")
private int ID;
@Expose
@SerializedName("Name")
private String Name;
/**
 * EmployeeID is a long while ID and CompanyID are ints, so values set by hand must fit those
 * widths.
 */
@Expose
@SerializedName("EmployeeID")
private long EmployeeID;
@Expose
@SerializedName("CompanyID")
private int CompanyID;
@Expose
@SerializedName("ExpenseTypeID")
private int ExpenseTypeID;
@Expose
@SerializedName("ExpenseTypeName")
private String ExpenseTypeName;
/**
 * This date and DateCreated, DateApproved and ChequeDated are plain strings. This class enforces
 * no date format on any of them.
 */
@Expose
@SerializedName("ExpenseDate")
private String ExpenseDate;
@Expose
@SerializedName("Reason")
private String Reason;
/**
 * Amount holds the number and AmountN holds a separate string. Setting one does not update the
 * other, so the two can disagree if only one is changed.
 */
@Expose
@SerializedName("Amount")
private double Amount;
/**
 * StatusID is an int and StatusName a separate string, and this class does not keep the two in
 * step.
 */
@Expose
@SerializedName("StatusID")
private int StatusID;
@Expose
@SerializedName("BankChequeNo")
private String BankChequeNo;
/**
 * ApprovedBy and ApprovedByName are independent strings, as are ReviewedBy and the IsReviewed
 * flag.
 */
@Expose
@SerializedName("ApprovedBy")
private String ApprovedBy;
@Expose
@SerializedName("DateCreated")
private String DateCreated;
@Expose
@SerializedName("DateApproved")
private String DateApproved;
/**
 * MonthToBeEffected and MonthToBeEffectedU are two independent strings, with no conversion between
 * them here.
 */
@Expose
@SerializedName("MonthToBeEffected")
private String MonthToBeEffected;
/**
 * The key RecieptUrl must keep this spelling to match the JSON.
 */
@Expose
@SerializedName("RecieptUrl")
private String RecieptUrl;
@Expose
@SerializedName("StatusName")
private String StatusName;
@Expose
@SerializedName("ApprovedByName")
private String ApprovedByName;
@Expose
@SerializedName("AmountN")
private String AmountN;
@Expose
@SerializedName("ChequeDated")
private String ChequeDated;
/**
 * An int code that is given no meaning in this class.
 */
@Expose
@SerializedName("ModeofPayment")
private int ModeofPayment;
/**
 * The boolean getters drop the Is prefix, so isPayrollEffected, isAllowed and isReviewed read
 * these three flags. A missing key gives false.
 */
@Expose
@SerializedName("IsPayrollEffected")
private boolean IsPayrollEffected;
@Expose
@SerializedName("IsAllowed")
private boolean IsAllowed;
@Expose
@SerializedName("IsReviewed")
private boolean IsReviewed;
@Expose
@SerializedName("ReviewedBy")
private String ReviewedBy;
@Expose
@SerializedName("MonthToBeEffectedU")
private String MonthToBeEffectedU;
    /**
     * The only field whose key starts in lower case, so the JSON must send exactly fileName.
     */
    @Expose
    @SerializedName("fileName")
    private String fileName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public int getExpenseTypeID() {
        return ExpenseTypeID;
    }

    public void setExpenseTypeID(int expenseTypeID) {
        ExpenseTypeID = expenseTypeID;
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

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public String getBankChequeNo() {
        return BankChequeNo;
    }

    public void setBankChequeNo(String bankChequeNo) {
        BankChequeNo = bankChequeNo;
    }

    public String getApprovedBy() {
        return ApprovedBy;
    }

    public void setApprovedBy(String approvedBy) {
        ApprovedBy = approvedBy;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getDateApproved() {
        return DateApproved;
    }

    public void setDateApproved(String dateApproved) {
        DateApproved = dateApproved;
    }

    public String getMonthToBeEffected() {
        return MonthToBeEffected;
    }

    public void setMonthToBeEffected(String monthToBeEffected) {
        MonthToBeEffected = monthToBeEffected;
    }

    public String getRecieptUrl() {
        return RecieptUrl;
    }

    public void setRecieptUrl(String recieptUrl) {
        RecieptUrl = recieptUrl;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getApprovedByName() {
        return ApprovedByName;
    }

    public void setApprovedByName(String approvedByName) {
        ApprovedByName = approvedByName;
    }

    public String getAmountN() {
        return AmountN;
    }

    public void setAmountN(String amountN) {
        AmountN = amountN;
    }

    public String getChequeDated() {
        return ChequeDated;
    }

    public void setChequeDated(String chequeDated) {
        ChequeDated = chequeDated;
    }

    public int getModeofPayment() {
        return ModeofPayment;
    }

    public void setModeofPayment(int modeofPayment) {
        ModeofPayment = modeofPayment;
    }

    public boolean isPayrollEffected() {
        return IsPayrollEffected;
    }

    public void setPayrollEffected(boolean payrollEffected) {
        IsPayrollEffected = payrollEffected;
    }

    public boolean isAllowed() {
        return IsAllowed;
    }

    public void setAllowed(boolean allowed) {
        IsAllowed = allowed;
    }

    public boolean isReviewed() {
        return IsReviewed;
    }

    public void setReviewed(boolean reviewed) {
        IsReviewed = reviewed;
    }

    public String getReviewedBy() {
        return ReviewedBy;
    }

    public void setReviewedBy(String reviewedBy) {
        ReviewedBy = reviewedBy;
    }

    public String getMonthToBeEffectedU() {
        return MonthToBeEffectedU;
    }

    public void setMonthToBeEffectedU(String monthToBeEffectedU) {
        MonthToBeEffectedU = monthToBeEffectedU;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
