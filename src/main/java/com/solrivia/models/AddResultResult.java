package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the RequestLeave call: status is "success" when the server accepted it, message is the
 * server's text, data the stored leave request.
 */
public class AddResultResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private LeaveRequestDetails data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LeaveRequestDetails getData() {
        return data;
    }
}
