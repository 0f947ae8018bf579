package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the RequestOverTime call: status is "success" when the server accepted it, message is the
 * server's text, data the stored overtime request.
 */
public class OverTimeRequestResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private OverTimeRequestDetails data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OverTimeRequestDetails getData() {
        return data;
    }
}
