/*
 * Gson keeps only the message key of the reply; a status, data or any other key the server sends
 * is dropped.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of OrganizationChart.
 */
public class CompanyHierarchyResult {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
