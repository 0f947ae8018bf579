/*
 * Gson model for one branch, also used directly as a spinner item through toString; Gson fills it
 * through the no-argument constructor.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch of the school; toString gives its name for the branch spinner.
 */
public class Get_Data_School_Branches_Model {

    /**
     * Unlike the other fields, id is public, so it can be written without a setter.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("schoolID")
    @Expose
    private int schoolID;
    /**
     * The HR location this branch belongs to.
     */
    @SerializedName("hrmsBranchID")
    @Expose
    private int hrmsBranchID;

    public Get_Data_School_Branches_Model() {
    }

    /**
     * This constructor leaves hrmsBranchID at 0, so a branch built by hand carries no HR location
     * link.
     */
    public Get_Data_School_Branches_Model(int id, String branchName, int schoolID) {
        this.id = id;
        this.branchName = branchName;
        this.schoolID = schoolID;
    }

    public int getId() {
        return id;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public int getHrmsBranchID() {
        return hrmsBranchID;
    }

    @Override
    public String toString() {
        return branchName;
    }
}
