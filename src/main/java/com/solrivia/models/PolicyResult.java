/*
 * Gson wrapper holding only the JSON data list; getData returns it as parsed, or null when the key
 * is absent.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of CompanyPolicies.
 */
public class PolicyResult {

    @SerializedName("data")
    @Expose
    private List<PolicyDetailModel> data;

    public List<PolicyDetailModel> getData() {
        return data;
    }
}
