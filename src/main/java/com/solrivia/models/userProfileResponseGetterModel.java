package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the Profile call: status is "success" when the server accepted it, message is the
 * server's text, data the profile.
 */
public class userProfileResponseGetterModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private UserProfileModel data;

    public String getStatus() {
        return status;
    }

    public UserProfileModel getData() {
        return data;
    }
}
