package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the LeaveTypeByEmployeeID call: status is "success" when the server accepted it, message is the
 * server's text, data the employee's leave types.
 */
public class LeaveTypeResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<LeaveTypeDetail> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LeaveTypeDetail> getData() {
        return data;
    }
}
