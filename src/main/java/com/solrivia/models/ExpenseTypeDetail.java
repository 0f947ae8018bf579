/*
 * Holds one expense type record as Gson maps it to and from JSON: each field is bound to the JSON
 * key in its @SerializedName, and the getters and setters only read and write those fields, with
 * no checks.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseTypeDetail {

    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("Type")
    @Expose
    private String Type;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    /**
     * Kept as the raw JSON string with no date parsing, so its format is whatever the JSON
     * supplied.
     */
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("CreatedBy")
    @Expose
    private int CreatedBy;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }
}
