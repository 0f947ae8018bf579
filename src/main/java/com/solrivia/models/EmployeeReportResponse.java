/*
 * Represents one employee's report line for a date, mapped by Gson with keys identical to the
 * field names.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeReportResponse {
  /**
   * A long, the same width as EmployeeID in EmployBasicInfo.
   */
  @Expose
  @SerializedName("EmployeeID")
  private long EmployeeID;
  @Expose
  @SerializedName("Name")
  private String Name;
  /**
   * Both hour figures are strings, so a caller comparing worked hours with required hours must
   * parse them first.
   */
  @Expose
  @SerializedName("WorkingHours")
  private String WorkingHours;
  @Expose
  @SerializedName("RequiredHours")
  private String RequiredHours;
  /**
   * Kept as a String rather than a boolean, so it is compared as text, and a missing key gives
   * null rather than false.
   */
  @Expose
  @SerializedName("IsPresent")
  private String IsPresent;
  @Expose
  @SerializedName("Date")
  private String Date;

    public long getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(long employeeID) {
        EmployeeID = employeeID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getWorkingHours() {
        return WorkingHours;
    }

    public void setWorkingHours(String workingHours) {
        WorkingHours = workingHours;
    }

    public String getRequiredHours() {
        return RequiredHours;
    }

    public void setRequiredHours(String requiredHours) {
        RequiredHours = requiredHours;
    }

    public String getIsPresent() {
        return IsPresent;
    }

    public void setIsPresent(String isPresent) {
        IsPresent = isPresent;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
