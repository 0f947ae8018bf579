package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the LoanDetail call: status is "success" when the server accepted it, message is the
 * server's text, data one loan with its schedule.
 */
public class LoanDetailResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private LoanDetail data;

    public String getStatus() {
        return status;
    }

    public LoanDetail getData() {
        return data;
    }
}
