/*
 * Describes one allowance entry that Gson reads from or writes to JSON, keyed by the name in each
 * @SerializedName. Amount-like data comes in two shapes: Value and ValueType are strings kept as
 * received, while Rate, IncrementValue and the two contribution fields are ints. The accessors
 * only copy fields, and getSelected and getTax return the boxed IsSelected and IsTax.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllownceModelList {
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("Conveyance")
    @Expose
    private String Conveyance;
    /**
     * Gson reads a JSON number into a String field as its text, so a Value of 1500.50 becomes
     * "1500.50". No numeric check happens here.
     */
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("ValueTypeID")
    @Expose
    private int ValueTypeID;
    /**
     * Rate is an int, so Gson throws on a fractional JSON value such as 2.5 instead of rounding
     * it, while 2.0 reads as 2. The same holds for IncrementValue and the contribution fields.
     */
    @SerializedName("Rate")
    @Expose
    private int Rate;
    /**
     * IsSelected and IsTax are boxed, so they stay null when the key is missing or null. Using
     * getSelected() or getTax() directly in a condition then unboxes null and throws
     * NullPointerException.
     */
    @SerializedName("IsSelected")
    @Expose
    private Boolean IsSelected;
    @SerializedName("IsTax")
    @Expose
    private Boolean IsTax;
    @SerializedName("IncrementValue")
    @Expose
    private int IncrementValue;

    @SerializedName("EmployeeContribution")
    @Expose
    private int EmployeeContribution;

    @SerializedName("CompanyContribution")
    @Expose
    private int CompanyContribution;


    @SerializedName("ValueType")
    @Expose
    private String ValueType;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getConveyance() {
        return Conveyance;
    }

    public void setConveyance(String conveyance) {
        Conveyance = conveyance;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public int getValueTypeID() {
        return ValueTypeID;
    }

    public void setValueTypeID(int valueTypeID) {
        ValueTypeID = valueTypeID;
    }

    public Boolean getSelected() {
        return IsSelected;
    }

    public void setSelected(Boolean selected) {
        IsSelected = selected;
    }

    public int getRate() {
        return Rate;
    }

    public void setRate(int rate) {
        Rate = rate;
    }

    public Boolean getTax() {
        return IsTax;
    }

    public void setTax(Boolean tax) {
        IsTax = tax;
    }

    public int getIncrementValue() {
        return IncrementValue;
    }

    public void setIncrementValue(int incrementValue) {
        IncrementValue = incrementValue;
    }

    public int getEmployeeContribution() {
        return EmployeeContribution;
    }

    public void setEmployeeContribution(int employeeContribution) {
        EmployeeContribution = employeeContribution;
    }

    public int getCompanyContribution() {
        return CompanyContribution;
    }

    public void setCompanyContribution(int companyContribution) {
        CompanyContribution = companyContribution;
    }

    public String getValueType() {
        return ValueType;
    }

    public void setValueType(String valueType) {
        ValueType = valueType;
    }
}
