package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A location marked while offline, read back from offlineLocationTable and sent in bulk to
 * AddClientSideLocationInBulk. The generated DAO fills the public fields directly.
 */
public class OfflineLocationModel {

    /**
     * The row id of offlineLocationTable.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("EmployeeID")
    @Expose
    public String EmployeeID;
    @SerializedName("Latitude")
    @Expose
    public double Latitude;
    @SerializedName("Longitude")
    @Expose
    public double Longitude;
    @SerializedName("Status")
    @Expose
    public String Status;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("DateTime")
    @Expose
    public String DateTime;
    @SerializedName("isLocationMarked")
    @Expose
    public boolean isLocationMarked;
    @SerializedName("Remarks")
    @Expose
    public String Remarks;
    @SerializedName("Comment")
    @Expose
    public String Comment;
}
