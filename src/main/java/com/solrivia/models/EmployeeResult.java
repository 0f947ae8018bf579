package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the Top5Employees call: status is "success" when the server accepted it, message is the
 * server's text, data the top performers.
 */
public class EmployeeResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EmployeePerformanceDetail> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<EmployeePerformanceDetail> getData() {
        return data;
    }
}
