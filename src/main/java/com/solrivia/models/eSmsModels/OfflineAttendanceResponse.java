/*
 * Holds the status string Gson reads from an offline-attendance reply; with no setter, only
 * deserialization fills it.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of MarkOfflineAttendance.
 */
public class OfflineAttendanceResponse {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
