package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of the GetRWFAnnouncements call: status is "success" when the server accepted it, message is the
 * server's text, data the announcements.
 */
public class GetRWFAnnouncements {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private ArrayList<RWFAnnouncementsData> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<RWFAnnouncementsData> getData() {
        return data;
    }
}
