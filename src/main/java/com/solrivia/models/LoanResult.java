package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the Loans call: status is "success" when the server accepted it, message is the
 * server's text, data the employee's loans.
 */
public class LoanResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<LoanDetail> data;

    public String getStatus() {
        return status;
    }

    public List<LoanDetail> getData() {
        return data;
    }
}
