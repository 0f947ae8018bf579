package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the GetEmployeeAttendanceCheckPoints call: status is "success" when the server accepted it, message is the
 * server's text, data the employee's check-point settings.
 */
public class CheckPointResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private CheckPoint data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CheckPoint getData() {
        return data;
    }
}
