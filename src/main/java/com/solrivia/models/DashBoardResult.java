package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the DashBoard call: status is "success" when the server accepted it, message is the
 * server's text, data the dashboard.
 */
public class DashBoardResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private DashBoardResponse data;

    public String getStatus() {
        return status;
    }

    public DashBoardResponse getData() {
        return data;
    }
}
