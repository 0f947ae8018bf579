package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of Academic/GetClasses: status is "success" when the server found what was asked, message is its
 * text, data the branch's classes and sections.
 */
public class Get_School_Classes {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Get_School_Classes_Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Get_School_Classes_Data getData() {
        return data;
    }
}
