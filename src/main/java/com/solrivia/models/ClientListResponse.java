package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of ClientSideEmployeeList: the employees with client-side locations.
 */
public class ClientListResponse {

    @SerializedName("data")
    @Expose
    private List<EmployBasicInfo> data;

    public List<EmployBasicInfo> getData() {
        return data;
    }
}
