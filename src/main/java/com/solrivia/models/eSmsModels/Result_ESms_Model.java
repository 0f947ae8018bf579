package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of Common/GetSchoolByCompanyID; data is the company's school (its id, name and
 * dateCreated), or null when the company has none.
 */
public class Result_ESms_Model {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Result_ESms_Model data;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dateCreated")
    @Expose
    public String dateCreated;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Result_ESms_Model getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
