package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the TodayAttendence call: status is "success" when the server accepted it, message is the
 * server's text, data the day's punches.
 */
public class AttendanceRequestResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<AttendanceRequestDetails> data;

    public String getStatus() {
        return status;
    }

    public List<AttendanceRequestDetails> getData() {
        return data;
    }
}
