/*
 * Carries a loan request for Gson: the requested amount, a per-installment amount, a reason, a
 * status name and the owning employee and company ids. Accessors copy fields directly, and nothing
 * relates InstallmentAmount to Amount or checks that either is positive.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanRequestDetails {

    /**
     * The ids here are long, so values past the int range parse without error, unlike the int ids
     * in several sibling models; copying one into an int field needs a narrowing cast.
     */
    @SerializedName("ID")
    @Expose
    private long ID;
    @SerializedName("Amount")
    @Expose
    private double Amount;
    @SerializedName("InstallmentAmount")
    @Expose
    private double InstallmentAmount;
    /**
     * Under Gson's default settings, Reason and StatusName are left out of the output while they
     * are null.
     */
    @SerializedName("Reason")
    @Expose
    private String Reason;
    @SerializedName("StatusName")
    @Expose
    private String StatusName;
    @SerializedName("CompanyID")
    @Expose
    private long CompanyID;
    @SerializedName("EmployeeID")
    @Expose
    private long EmployeeID;


    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public long getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(long companyID) {
        CompanyID = companyID;
    }

    public double getInstallmentAmount() {
        return InstallmentAmount;
    }

    public void setInstallmentAmount(double installmentAmount) {
        InstallmentAmount = installmentAmount;
    }

    public long getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(long employeeID) {
        EmployeeID = employeeID;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

}
