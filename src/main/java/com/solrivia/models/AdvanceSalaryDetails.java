/*
 * Holds one advance-salary request as Gson reads it from or writes it to JSON. Each field carries
 * its exact JSON key in @SerializedName, and @Expose marks it for serializers built to include
 * only exposed fields. The class has no logic: every getter and setter reads or writes one field
 * directly, so values come back exactly as parsed or set.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvanceSalaryDetails {
    @SerializedName("ApprovedBy")
    @Expose
    private String ApprovedBy;
    @SerializedName("CompanyID")
    @Expose
    private long CompanyID;
    @SerializedName("EmployeeID")
    @Expose
    private long EmployeeID;
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("Reason")
    @Expose
    private String Reason;
    @SerializedName("RequestedAdvanceSalary")
    @Expose
    private double RequestedAdvanceSalary;
    @SerializedName("SalaryPaymentID")
    @Expose
    private int SalaryPaymentID;
    @SerializedName("StatusID")
    @Expose
    private int StatusID;

    public String getApprovedBy() {
        return ApprovedBy;
    }

    public void setApprovedBy(String approvedBy) {
        ApprovedBy = approvedBy;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public long getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(long employeeID) {
        EmployeeID = employeeID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSalaryPaymentID() {
        return SalaryPaymentID;
    }

    public void setSalaryPaymentID(int salaryPaymentID) {
        SalaryPaymentID = salaryPaymentID;
    }

    public double getRequestedAdvanceSalary() {
        return RequestedAdvanceSalary;
    }

    public void setRequestedAdvanceSalary(double requestedAdvanceSalary) {
        RequestedAdvanceSalary = requestedAdvanceSalary;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {
        StatusID = statusID;
    }

    public long getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(long companyID) {
        CompanyID = companyID;
    }
}
