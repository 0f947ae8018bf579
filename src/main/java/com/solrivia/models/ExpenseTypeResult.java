package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the ExpenseType call: status is "success" when the server accepted it, message is the
 * server's text, data the company's expense types.
 */
public class ExpenseTypeResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ExpenseTypeDetail> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ExpenseTypeDetail> getData() {
        return data;
    }
}
