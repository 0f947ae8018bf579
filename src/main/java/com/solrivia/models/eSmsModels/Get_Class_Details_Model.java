package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of Academic/GetClassDetails: status is "success" when the server found what was asked, message is its
 * text, data the class's details.
 */
public class Get_Class_Details_Model {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Get_Class_Detials_Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Get_Class_Detials_Data getData() {
        return data;
    }
}
