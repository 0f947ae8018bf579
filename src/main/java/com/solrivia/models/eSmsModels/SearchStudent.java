/*
 * Gson model used both as a student search request and its response. The request side holds
 * filters by class, section, school, branch, vehicle, route, spot, student, attendance type and
 * date range, while the response side holds $id, message, status, statusCode and data, a list of
 * eSms_Student_Model. Every accessor only reads or writes its field.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchStudent {



    /**
     * Java allows $ in identifiers, so the "$id" key maps straight onto this field and onto get$id
     * and set$id.
     */
    @SerializedName("$id")
    @Expose
    private String $id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    /**
     * Null when the response has no data key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<eSms_Student_Model> data;

    /**
     * Unset int filters are serialized as 0 rather than omitted, so the receiver gets 0 for every
     * filter the caller never set.
     */
    @SerializedName("classID")
    @Expose
    private int classID;
    @SerializedName("branchID")
    @Expose
    private int branchID;

    @SerializedName("classSectionID")
    @Expose
    private int classSectionID;

    @SerializedName("schoolID")
    @Expose
    private int schoolID;

    /**
     * Accessors for the capitalised-key filters; the fields they use are declared further down,
     * which Java allows.
     */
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

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public int getAttendanceTypeID() {
        return AttendanceTypeID;
    }

    public void setAttendanceTypeID(int attendanceTypeID) {
        AttendanceTypeID = attendanceTypeID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    @SerializedName("VehicleID")
    @Expose
    private int VehicleID;

    @SerializedName("RouteID")
    @Expose
    private int RouteID;

    @SerializedName("SpotID")
    @Expose
    private int SpotID;

    @SerializedName("StudentID")
    @Expose
    private int StudentID;

    @SerializedName("AttendanceTypeID")
    @Expose
    private int AttendanceTypeID;

    /**
     * StartDate and EndDate are plain Strings; no format, and no order between the two, is checked
     * here.
     */
    @SerializedName("StartDate")
    @Expose
    private String StartDate;

    @SerializedName("EndDate")
    @Expose
    private String EndDate;

    /**
     * Separate from branchID: "BranchID" and "branchID" are distinct keys, getBranchID and
     * setBranchID use branchID, and this field has no accessor, so it stays 0 unless Gson fills it
     * from JSON.
     */
    @SerializedName("BranchID")
    @Expose
    private int BranchID;

    public String get$id()
    {
        return $id;
    }
    public void set$id(String $id)
    {
        this.$id=$id;
    }
    public String getMessage()
    {
        return message;
    }
    public void setMessage(String message)
    {
        this.message=message;
    }
    public String getStatus()
    {
        return status;
    }
    public void setStatus(String status)
    {
        this.status=status;
    }
    public int getStatusCode()
    {
        return statusCode;
    }
    public void setStatusCode(int statusCode)
    {
        this.statusCode=statusCode;
    }



    public ArrayList<eSms_Student_Model> getData() {
        return data;
    }

    public void setData(ArrayList<eSms_Student_Model> data) {
        this.data = data;
    }

    public int getClassID()
    {
        return classID;
    }
    public void setClassID(int classID)
    {
        this.classID=classID;
    }
    public int getBranchID()
    {
        return branchID;
    }
    public void setBranchID(int branchID)
    {
        this.branchID=branchID;
    }
    public int getClassSectionID()
    {
        return classSectionID;
    }
    public void setClassSectionID(int classSectionID)
    {
        this.classSectionID=classSectionID;
    }
    public int getSchoolID()
    {
        return schoolID;
    }
    public void setSchoolID(int schoolID)
    {
        this.schoolID=schoolID;
    }


}
