/*
 * Gson fills the three private fields from the JSON keys named in @SerializedName. With only
 * getters, a key missing from the reply leaves its field null.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recent activity or timeline entry.
 */
public class ActivityList {

    @SerializedName("Caption")
    @Expose
    private String Caption;
    @SerializedName("Description")
    @Expose
    private String Description;
    /**
     * Kept as the server's text, unparsed.
     */
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;

    public String getCaption() {
        return Caption;
    }

    public String getDescription() {
        return Description;
    }

    public String getDateCreated() {
        return DateCreated;
    }
}
