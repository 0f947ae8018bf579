package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of Common/GetSchoolBranches: status is "success" when the server found what was asked, message is its
 * text, data the school's branches.
 */
public class Get_School_Branches_Model {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<Get_Data_School_Branches_Model> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Get_Data_School_Branches_Model> getData() {
        return data;
    }
}
