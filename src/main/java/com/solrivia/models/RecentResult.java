package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the RecentActivities call: status is "success" when the server accepted it, message is the
 * server's text, data one page of activities.
 */
public class RecentResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ActivityList> data;

    public String getStatus() {
        return status;
    }

    public List<ActivityList> getData() {
        return data;
    }
}
