/*
 * Maps one employee's JSON status onto an id, two boolean flags and a timestamp string through
 * Gson keys. The flags are primitives, so a missing key reads as false, and a missing EmployeeID
 * reads as 0.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInOfficeStatus {
    @SerializedName("EmployeeID")

    @Expose

    private int EmployeeID;

    @SerializedName("isCheckedIn")

    @Expose

    private boolean isCheckedIn;

    @SerializedName("isBreakedIn")

    @Expose

    private boolean isBreakedIn;

    /**
     * Held as text; no date parsing happens here.
     */
    @SerializedName("Datetime")

    @Expose

    private String Datetime;

    public int getEmployeeID() {

        return EmployeeID;

    }

    public void setEmployeeID(int EmployeeID) {

        this.EmployeeID = EmployeeID;

    }

    public boolean isCheckedIn() {

        return isCheckedIn;

    }

    public void setCheckedIn(boolean checkedIn) {

        isCheckedIn = checkedIn;

    }

    public boolean isBreakedIn() {

        return isBreakedIn;

    }

    public void setBreakedIn(boolean breakedIn) {

        isBreakedIn = breakedIn;

    }

    public String getDatetime() {

        return Datetime;

    }

    public void setDatetime(String Datetime) {

        this.Datetime = Datetime;

    }
}
