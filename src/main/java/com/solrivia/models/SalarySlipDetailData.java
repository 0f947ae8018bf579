/*
 * Carries one salary slip read from or written to JSON by Gson. Each field is pinned to a key by
 * @SerializedName, so Java field names can change without changing the wire format. Money figures,
 * totals and the pay period are held as the text they arrive in, and nothing here parses, sums or
 * checks them. Breakdown lines arrive as lists. The accessors only read or replace single fields,
 * keep no shared state and need no call order.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalarySlipDetailData {



    @SerializedName("SalaryPaymentID")
    @Expose
    private String SalaryPaymentID;
    /**
     * Gson matches keys case-sensitively, so "PayPeriod" fills this field and "payPeriod" fills
     * the next one. A payload carrying only the lowercase key leaves this field null.
     */
    @SerializedName("PayPeriod")
    @Expose
    private String PayPeriod;
    @SerializedName("payPeriod")
    @Expose
    private String payPeriod;
    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    @SerializedName("EmployeeName")
    @Expose
    private String EmployeeName;
    @SerializedName("Designation")
    @Expose
    private String Designation;
    @SerializedName("Department")
    @Expose
    private String Department;
    /**
     * Amounts are strings. Gson reads a numeric token into a String field as its text, so 25000
     * arrives as "25000", and a missing key leaves null.
     */
    @SerializedName("BasicSalary")
    @Expose
    private String BasicSalary;
    @SerializedName("Allownces")
    @Expose
    private String Allownces;
    @SerializedName("GrossSalary")
    @Expose
    private String GrossSalary;
    @SerializedName("Deductions")
    @Expose
    private String Deductions;
    @SerializedName("Overtime")
    @Expose
    private String Overtime;
    @SerializedName("NetSalary")
    @Expose
    private String NetSalary;
    @SerializedName("NetSalaryInWords")
    @Expose
    private String NetSalaryInWords;
    @SerializedName("DeptName")
    @Expose
    private String DeptName;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("CompanyID")
    @Expose
    private String CompanyID;
    /**
     * This is a primitive int, so an absent or null "ID" leaves 0 rather than null, and that 0
     * cannot be told apart from a real zero id.
     */
    @SerializedName("ID")
    @Expose
    private int ID;

    /**
     * This total is stored independently of TotalEmployeeContributionsAmount and
     * TotalCompanyContributionsAmount; setting one never updates the others.
     */
    @SerializedName("TotalContributionsAmount")
    @Expose
    private String TotalContributionsAmount;
    @SerializedName("TotalEarnings")
    @Expose
    private String TotalEarnings;
    @SerializedName("TotalEmployeeContributionsAmount")
    @Expose
    private String TotalEmployeeContributionsAmount;
    @SerializedName("TotalCompanyContributionsAmount")
    @Expose
    private String TotalCompanyContributionsAmount;

    public String getCompanyID() {
        return CompanyID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTotalContributionsAmount() { return TotalContributionsAmount; }

    public void setTotalContributionsAmount(String TotalContributionsAmount) { this.TotalContributionsAmount = TotalContributionsAmount; }

    /**
     * Returns the stored list itself, so callers that add or remove items change this object. It
     * is null when the JSON had no "ContributionModelList" key.
     */
    public List<ContributionList> getContributionModelList() { return this.ContributionModelList; }

    /**
     * Keeps the caller's list by reference without copying, so later changes made through that
     * list show up here.
     */
    public void setContributionModelList(List<ContributionList> ContributionsModelList) { this.ContributionModelList = ContributionsModelList; }


    /**
     * Declared after the accessors that use it, which Java allows. Its element type,
     * ContributionList, differs from the AllownceModelList type used by the three lists below.
     */
    @SerializedName("ContributionModelList")
    @Expose
    private List<ContributionList> ContributionModelList;

    @SerializedName("AllownceModelList")
    @Expose
    private List<AllownceModelList> AllownceModelList;

    /**
     * Deductions and ProvidentFund reuse the AllownceModelList element type, so their entries are
     * parsed with the same fields as an allowance entry.
     */
    @SerializedName("DeductionModelList")
    @Expose
    private List<AllownceModelList> DeductionModelList;

    @SerializedName("ProvidentFund")
    @Expose
    private List<AllownceModelList> ProvidentFund;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getSalaryPaymentID() {
        return SalaryPaymentID;
    }

    public void setSalaryPaymentID(String salaryPaymentID) {
        SalaryPaymentID = salaryPaymentID;
    }

    /**
     * Returns only the value bound to "PayPeriod"; the lowercase "payPeriod" field is not
     * consulted.
     */
    public String getPayPeriod() {
        return PayPeriod;
    }

    /**
     * Writes only the capitalised field. On serialization the lowercase field is emitted as its
     * own key whenever it is non-null.
     */
    public void setPayPeriod(String payPeriod) {
        PayPeriod = payPeriod;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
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

    public String getBasicSalary() {
        return BasicSalary;
    }

    public void setBasicSalary(String basicSalary) {
        BasicSalary = basicSalary;
    }

    public String getAllownces() {
        return Allownces;
    }

    public void setAllownces(String allownces) {
        Allownces = allownces;
    }

    public String getGrossSalary() {
        return GrossSalary;
    }

    public void setGrossSalary(String grossSalary) {
        GrossSalary = grossSalary;
    }

    public String getDeductions() {
        return Deductions;
    }

    public void setDeductions(String deductions) {
        Deductions = deductions;
    }

    public String getOvertime() {
        return Overtime;
    }

    public void setOvertime(String overtime) {
        Overtime = overtime;
    }

    public String getNetSalary() {
        return NetSalary;
    }

    public void setNetSalary(String netSalary) {
        NetSalary = netSalary;
    }

    public String getNetSalaryInWords() {
        return NetSalaryInWords;
    }

    public void setNetSalaryInWords(String netSalaryInWords) {
        NetSalaryInWords = netSalaryInWords;
    }

    public String getTotalEarnings() {
        return TotalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        TotalEarnings = totalEarnings;
    }

    /**
     * Returns the live list, or null. The deduction and provident fund accessors below follow the
     * same no-copy rule.
     */
    public List<AllownceModelList> getAllownceModelList() { return this.AllownceModelList; }

    public void setAllownceModelList(List<AllownceModelList> AllownceModelList) { this.AllownceModelList = AllownceModelList; }


    public List<AllownceModelList> getDeductionModelList() { return this.DeductionModelList; }

    public void setDeductionModelList(List<AllownceModelList> DeductionModelList) { this.DeductionModelList = DeductionModelList; }

    public List<AllownceModelList> getProvidentFund() { return this.ProvidentFund; }

    public void setProvidentFund(List<AllownceModelList> ProvidentFund) { this.ProvidentFund = ProvidentFund; }

    public String getTotalEmployeeContributionsAmount() { return this.TotalEmployeeContributionsAmount; }

    public void setTotalEmployeeContributionsAmount(String TotalEmployeeContributionsAmount) { this.TotalEmployeeContributionsAmount = TotalEmployeeContributionsAmount; }

    public String getTotalCompanyContributionsAmount() { return this.TotalCompanyContributionsAmount; }

    public void setTotalCompanyContributionsAmount(String TotalCompanyContributionsAmount) { this.TotalCompanyContributionsAmount = TotalCompanyContributionsAmount; }

}
