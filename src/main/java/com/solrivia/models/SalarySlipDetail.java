package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the SalarySlipDetail call: status is "success" when the server accepted it, message is the
 * server's text, data one slip.
 */
public class SalarySlipDetail {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private SalarySlipDetailData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SalarySlipDetailData getData() {
        return data;
    }
}
