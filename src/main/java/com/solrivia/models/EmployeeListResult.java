package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the TotalEmployeeList call: status is "success" when the server accepted it, message is the
 * server's text, data the employees.
 */
public class EmployeeListResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<EmployDetails> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<EmployDetails> getData() {
        return data;
    }
}
