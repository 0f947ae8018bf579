/*
 * Carries one performance entry for Gson: a number, a measured value, a name, and present and
 * total day counts over a start-to-end date range given as strings.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeePerformanceDetail {


@Expose
@SerializedName("Number")
private long Number;

/**
 * A boxed Float, so a JSON null or a missing key leaves null here. getValue then returns null, and
 * a caller that unboxes it to float gets a NullPointerException.
 */
@Expose
@SerializedName("Value")
private Float Value;

/**
 * PresentDays is a String while TotalDays is a double, so computing a ratio first needs this
 * string parsed.
 */
@Expose
@SerializedName("PresentDays")
private String PresentDays;
@Expose
@SerializedName("Name")
private String Name;


@Expose
@SerializedName("TotalDays")
private double TotalDays;
/**
 * The key is spelled Endate, matching the field, and the JSON must use exactly this spelling.
 */
@Expose
@SerializedName("Endate")
private String Endate;

@Expose
@SerializedName("StartDate")
private String StartDate;

    public long getNumber() {
        return Number;
    }

    public Float getValue() {
        return Value;
    }

    public void setValue(Float value) {
        Value = value;
    }

    public void setNumber(long number) {
        Number = number;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPresentDays() {
        return PresentDays;
    }

    public void setPresentDays(String presentDays) {
        PresentDays = presentDays;
    }

    public double getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(double totalDays) {
        TotalDays = totalDays;
    }

    public String getEndate() {
        return Endate;
    }

    public void setEndate(String endate) {
        Endate = endate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
