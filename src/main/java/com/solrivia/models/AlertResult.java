package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the Alerts call: status is "success" when the server accepted it, message is the
 * server's text, data the employee's alerts.
 */
public class AlertResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Alerts> data;

    public String getStatus() {
        return status;
    }

    public List<Alerts> getData() {
        return data;
    }
}
