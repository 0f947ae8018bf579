package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the RequestSalarySlip call: status is "success" when the server accepted it, message is the
 * server's text, data the employee's slips.
 */
public class SalarySlipFirstModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<SalarySlipDetailData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SalarySlipDetailData> getData() {
        return data;
    }
}
