/*
 * Gson reads only the status key of the reply and drops any other key; status is null when that
 * key is missing.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of MarkAttendance and MarkAutoAttendance.
 */
public class AttendanceResponse {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
