package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student row. Class attendance fills id, studentID, studentName, rollNo and
 * attendanceStatus; vehicle attendance fills id, name, registrationNo, rollNo and the arrival and
 * departure status ids.
 */
public class eSms_Student_Model {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("studentID")
    @Expose
    private int studentID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("studentName")
    @Expose
    private String studentName;
    @SerializedName("registrationNo")
    @Expose
    private String registrationNo;
    @SerializedName("rollNo")
    @Expose
    private int rollNo;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Class attendance: "Present", "Absent", "On Leave" or "Late".
     */
    @SerializedName("attendanceStatus")
    @Expose
    private String attendanceStatus;
    @SerializedName("attendanceTypeID")
    @Expose
    private int attendanceTypeID;
    /**
     * Vehicle attendance, 1 to 4 (arrived, absent on arrival, gone, absent on departure); 0 when
     * not marked. The same ids apply to attendanceStatusDepartureID.
     */
    @SerializedName("attendanceStatusArrivedID")
    @Expose
    private int attendanceStatusArrivedID;
    @SerializedName("attendanceStatusDepartureID")
    @Expose
    private int attendanceStatusDepartureID;
    /**
     * Whether the row is ticked on screen; not sent.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public int getStudentID() {
        return studentID;
    }

    public String getName() {
        return name;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public int getRollNo() {
        return rollNo;
    }

    public String getImage() {
        return image;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public int getAttendanceTypeID() {
        return attendanceTypeID;
    }

    public int getAttendanceStatusArrivedID() {
        return attendanceStatusArrivedID;
    }

    public int getAttendanceStatusDepartureID() {
        return attendanceStatusDepartureID;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
