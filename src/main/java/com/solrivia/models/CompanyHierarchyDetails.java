/*
 * Holds one person entry that Gson parses from JSON: an ID, a name, a job title, an image URL and
 * a BossEmployeeID. Accessors copy fields directly.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyHierarchyDetails {

    @SerializedName("ID")
    @Expose
    private long ID;
    @SerializedName("Name")
    @Expose
    private String Name;
    /**
     * BossEmployeeID is a String while ID is a long, so comparing it with another entry's ID needs
     * a conversion. For example, Long.parseLong("42") matches an ID of 42, while a null or blank
     * value throws NumberFormatException.
     */
    @SerializedName("BossEmployeeID")
    @Expose
    private String BossEmployeeID;
    @SerializedName("JobTitle")
    @Expose
    private String JobTitle;
    @SerializedName("imageURL")
    @Expose
    private String imageURL;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBossEmployeeID() {
        return BossEmployeeID;
    }

    public void setBossEmployeeID(String bossEmployeeID) {
        BossEmployeeID = bossEmployeeID;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

}
