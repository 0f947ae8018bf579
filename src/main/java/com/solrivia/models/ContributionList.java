/*
 * Holds one named deduction for Gson as three separate amounts: the company share, the employee
 * share and a total. Each JSON key is the same text as its field name, so changing a key string
 * breaks the mapping.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContributionList {

@Expose
@SerializedName("DeductionName")
private String DeductionName;
@Expose
@SerializedName("CompanyContribution")
private double CompanyContribution;
@Expose
@SerializedName("EmployeeContribution")
private double EmployeeContribution;
/**
 * Stored as received. No setter here adds the two shares together, so changing either contribution
 * leaves this value as it was.
 */
@Expose
@SerializedName("TotalAmount")
private double TotalAmount;

    public String getDeductionName() {
        return DeductionName;
    }

    public void setDeductionName(String deductionName) {
        DeductionName = deductionName;
    }

    public double getCompanyContribution() {
        return CompanyContribution;
    }

    public void setCompanyContribution(double companyContribution) {
        CompanyContribution = companyContribution;
    }

    public double getEmployeeContribution() {
        return EmployeeContribution;
    }

    public void setEmployeeContribution(double employeeContribution) {
        EmployeeContribution = employeeContribution;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }
}
