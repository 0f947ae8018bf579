package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the Menu call: status is "success" when the server accepted it, message is the
 * server's text, data the side drawer's parent entries with their child menus.
 */
public class MenuResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Parent_DrawerList> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Parent_DrawerList> getData() {
        return data;
    }
}
