/*
 * Carries one attendance entry as Gson writes or reads it, with a private field and a getter and
 * setter pair for each key.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarkAttendanceModel {
    /**
     * The JSON keys VehicleID, RouteID and SpotID start with a capital letter, unlike the other
     * keys here, so renaming them changes the JSON that is produced.
     */
    @SerializedName("VehicleID")
    @Expose
    private int VehicleID;
    @SerializedName("RouteID")
    @Expose
    private int RouteID;
    @SerializedName("SpotID")
    @Expose
    private int SpotID;
    /**
     * attendanceDate and dateUpdated are plain Strings, so their format is whatever the caller
     * sets, and no parsing or checking happens here.
     */
    @SerializedName("attendanceDate")
    @Expose
    private String attendanceDate;
    @SerializedName("attendanceTypeID")
    @Expose
    private int attendanceTypeID;
    /**
     * studentIDs is one String rather than a list, so several IDs must already be combined into
     * that one value before it is set.
     */
    @SerializedName("studentIDs")
    @Expose
    private String studentIDs;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("dateUpdated")
    @Expose
    private String dateUpdated;
    /**
     * This ID is a String while VehicleID, RouteID and SpotID are ints, so it may hold non-numeric
     * text.
     */
    @SerializedName("attendanceMarkedByU_ID")
    @Expose
    private String attendanceMarkedByU_ID;

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int vehicleID) {
        VehicleID = vehicleID;
    }

    public int getRouteID() {
        return RouteID;
    }

    public void setRouteID(int routeID) {
        RouteID = routeID;
    }

    public int getSpotID() {
        return SpotID;
    }

    public void setSpotID(int spotID) {
        SpotID = spotID;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public int getAttendanceTypeID() {
        return attendanceTypeID;
    }

    public void setAttendanceTypeID(int attendanceTypeID) {
        this.attendanceTypeID = attendanceTypeID;
    }

    public String getStudentIDs() {
        return studentIDs;
    }

    public void setStudentIDs(String studentIDs) {
        this.studentIDs = studentIDs;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getAttendanceMarkedByU_ID() {
        return attendanceMarkedByU_ID;
    }

    public void setAttendanceMarkedByU_ID(String attendanceMarkedByU_ID) {
        this.attendanceMarkedByU_ID = attendanceMarkedByU_ID;
    }
}
