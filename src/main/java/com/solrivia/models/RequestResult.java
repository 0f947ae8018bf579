package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the ListRequest call: status is "success" when the server accepted it, message is the
 * server's text; message names the request type and data holds
 * the rows in its RequestData.
 */
public class RequestResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private RequestDetailModel data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RequestDetailModel getData() {
        return data;
    }
}
