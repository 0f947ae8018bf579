/*
 * Gson wrapper reading only the JSON data array into EmployeeReportResponse rows; any status or
 * message keys sent are ignored.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of MonthlyAttendence: one row per day.
 */
public class ReportResult {

    @SerializedName("data")
    @Expose
    private List<EmployeeReportResponse> data;

    public List<EmployeeReportResponse> getData() {
        return data;
    }
}
