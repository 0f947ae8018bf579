/*
 * Gson model with no setters: the fields are filled only by deserialization from the JSON keys
 * Name, ContactNo and Address, and the getters hand them back unchanged.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact of an employee's profile.
 */
public class EmployeeEmergencyContactList {

    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("ContactNo")
    @Expose
    private String ContactNo;
    @SerializedName("Address")
    @Expose
    private String Address;

    public String getName() {
        return Name;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getAddress() {
        return Address;
    }
}
