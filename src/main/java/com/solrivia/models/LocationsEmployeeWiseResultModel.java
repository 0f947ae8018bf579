package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of LocationsEmployeeWise and GetMarkLocationRecordsEmployeeWise: one employee's
 * location records.
 */
public class LocationsEmployeeWiseResultModel {

    @SerializedName("data")
    @Expose
    private List<CurrentLocationCheckInModel> data;

    public List<CurrentLocationCheckInModel> getData() {
        return data;
    }
}
