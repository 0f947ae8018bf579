/*
 * Maps one vehicle JSON object onto public fields that Gson fills by the key named in each
 * @SerializedName. The class has no methods, so callers read and write the fields directly. It
 * carries the same keys as GetVehicleData but has no vehicleRoutes list.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Esms_Vehicle {

    /**
     * Primitive int fields such as this one read as 0 when their key is missing from the JSON, so
     * a real 0 cannot be told apart from an absent value.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("dateCreated")
    @Expose
    public String dateCreated;
    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("model")
    @Expose
    public String model;
    @SerializedName("makeYear")
    @Expose
    public int makeYear;
    @SerializedName("vehicleTypeID")
    @Expose
    public int vehicleTypeID;
    @SerializedName("vehicleType")
    @Expose
    public String vehicleType;
    @SerializedName("dateOfRegistration")
    @Expose
    public String dateOfRegistration;
    @SerializedName("chassisNo")
    @Expose
    public String chassisNo;
    @SerializedName("engineNo")
    @Expose
    public String engineNo;
    @SerializedName("seatingCapacity")
    @Expose
    public int seatingCapacity;
    @SerializedName("taxPaidUpTo")
    @Expose
    public String taxPaidUpTo;
    @SerializedName("ownership")
    @Expose
    public String ownership;
    @SerializedName("vehicleOwner")
    @Expose
    public String vehicleOwner;
    @SerializedName("vehicleOwnerCNIC")
    @Expose
    public String vehicleOwnerCNIC;
    @SerializedName("vehicleOwnerAddress")
    @Expose
    public String vehicleOwnerAddress;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("driverID")
    @Expose
    public int driverID;
    @SerializedName("driverName")
    @Expose
    public String driverName;
    @SerializedName("driverPhone")
    @Expose
    public String driverPhone;
    @SerializedName("routeID")
    @Expose
    public int routeID;
    @SerializedName("route")
    @Expose
    public String route;
    @SerializedName("numOfStudents")
    @Expose
    public int numOfStudents;
    @SerializedName("notes")
    @Expose
    public String notes;
    @SerializedName("contractStartDate")
    @Expose
    public String contractStartDate;
    @SerializedName("contractEndDate")
    @Expose
    public String contractEndDate;
    @SerializedName("contractAmount")
    @Expose
    public int contractAmount;
    @SerializedName("branchID")
    @Expose
    public int branchID;
    /**
     * This is a Boolean wrapper rather than a boolean, so a missing isActive key leaves it null,
     * and unboxing it into a boolean without a null check throws NullPointerException.
     */
    @SerializedName("isActive")
    @Expose
    public Boolean isActive;
    @SerializedName("isRouteAssigned")
    @Expose
    public Boolean isRouteAssigned;
    /**
     * efficiency arrives as a String, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("efficiency")
    @Expose
    public String efficiency;
}
