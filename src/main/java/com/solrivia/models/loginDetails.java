/*
 * The two setters fill the fields that Gson writes as the UserName and Password keys of the JSON
 * body. Nothing reads them back, since the class has no getters.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of Login and UpdateOnlineDeviceLog.
 */
public class loginDetails {

    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Password")
    @Expose
    private String Password;

    public void setUsername(String username) {
        UserName = username;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
