package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One request-type tile of the dashboard.
 */
public class RequestDetails {

    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Name")
    @Expose
    private String Name;
    /**
     * The count of pending requests of this type, as text.
     */
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
