/*
 * Gson model for fuel-log exchanges in which one class takes several shapes: a single fuel entry,
 * a vehicle summary, a response envelope whose data holds another instance, and a list whose logs
 * holds more instances beside a count. Which fields are filled depends on the JSON parsed, and the
 * others keep Java defaults (null, or 0 for int). Every accessor only reads or writes its field,
 * with no checks or conversion.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterFuelLogs {

    /**
     * Fields from VehicleID to Attachment describe one fuel entry; on serialization, unset int
     * fields are written as 0, while null String and Boolean fields are left out under Gson's
     * default of not serializing nulls.
     */
    @SerializedName("VehicleID")
    @Expose
    public int VehicleID;
    @SerializedName("LogDate")
    @Expose
    public String LogDate;
    /**
     * Odometer, volume and prices are Strings, so they are written as JSON strings; on reading,
     * Gson also accepts a JSON number here and keeps its text.
     */
    @SerializedName("odometer")
    @Expose
    public String Odometer;
    @SerializedName("fuelType")
    @Expose
    public String FuelType;
    @SerializedName("fuelBrand")
    @Expose
    public String FuelBrand;
    @SerializedName("volume")
    @Expose
    public String Volume;
    @SerializedName("unitPrice")
    @Expose
    public String UnitPrice;
    @SerializedName("totalPrice")
    @Expose
    public String TotalPrice;
    /**
     * Boolean rather than boolean, so a missing isFullTank key leaves null instead of false;
     * callers of getFullTank must check for null before unboxing.
     */
    @SerializedName("isFullTank")
    @Expose
    public Boolean IsFullTank;
    @SerializedName("notes")
    @Expose
    public String Notes;
    @SerializedName("LogID")
    @Expose
    public int LogID;
    @SerializedName("attachment")
    @Expose
    public String Attachment;


    /**
     * id, number and model hold vehicle details under keys separate from VehicleID, which lets a
     * vehicle response and a fuel entry share this class.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("model")
    @Expose
    public String model;

    @SerializedName("dateCreated")
    @Expose
    public String dateCreated;
    /**
     * message, status and statusCode form the response envelope, sitting on the same instance
     * whose data field holds the payload.
     */
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("statusCode")
    @Expose
    public int statusCode;


    /**
     * Gson keys are case-sensitive, so "logDate" and "LogDate" fill different fields; getLogDate
     * and setLogDate touch LogDate only, and this field is reached only by direct access.
     */
    @SerializedName("logDate")
    @Expose
    public String logDate;


    /**
     * Payload of an envelope, another RegisterFuelLogs one level down; null when the JSON has no
     * data key.
     */
    @SerializedName("data")
    @Expose
    public RegisterFuelLogs data;

    @SerializedName("logs")
    @Expose
    private ArrayList<RegisterFuelLogs> Logs;  // next array depth into resource list

    /**
     * Count sent beside logs; nothing here ties it to the list, so it can differ from
     * getLogs().size().
     */
    @SerializedName("logsCount")
    @Expose
    private int logsCount;

    public int getLogsCount()
    {
        return logsCount;
    }
    public void setLogsCount(int logsCount)
    {
        this.logsCount=logsCount;
    }
    /**
     * Returns the list Gson built, or null when the JSON has no logs key.
     */
    public ArrayList<RegisterFuelLogs> getLogs() {
        return Logs;
    }

    public void setLogs(ArrayList<RegisterFuelLogs> logs) {
        Logs = logs;
    }

    public RegisterFuelLogs getData() {
        return data;
    }

    public void setData(RegisterFuelLogs data) {
        this.data = data;
    }

    public String getNumber()
    {
        return number;
    }
    public void setNumber(String number)
    {
        this.number=number;
    }
    public String getModel()
    {
        return model;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public int getId()
    {
        return id;
    }
    public void setId(int id)
    {
        this.id=id;
    }
    public String getDateCreated()
    {
        return dateCreated;
    }
    public void setDateCreated(String dateCreated)
    {
        this.dateCreated=dateCreated;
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
    public int getVehicleID()
    {
        return VehicleID;
    }
    public void setVehicleID(int vehicleID)
    {
        this.VehicleID=vehicleID;
    }
    public String getLogDate()
    {
        return LogDate;
    }
    public void setLogDate(String logDate)
    {
        this.LogDate=logDate;
    }
    public String getOdometer()
    {
        return Odometer;
    }
    public void setOdometer(String odometer)
    {
        this.Odometer=odometer;
    }
    public String getFuelType()
    {
        return FuelType;
    }
    public void setFuelType(String fuelType)
    {
        this.FuelType=fuelType;
    }
    public String getFuelBrand()
    {
        return FuelBrand;
    }
    public void setFuelBrand(String fuelBrand)
    {
        this.FuelBrand=fuelBrand;
    }
    public String getVolume()
    {
        return Volume;
    }
    public void setVolume(String volume)
    {
        this.Volume=volume;
    }
    public String getUnitPrice()
    {
        return UnitPrice;
    }
    public void setUnitPrice(String unitPrice)
    {
        this.UnitPrice=unitPrice;
    }
    public String getTotalPrice()
    {
        return TotalPrice;
    }
    public void setTotalPrice(String totalPrice)
    {
        this.TotalPrice=totalPrice;
    }
    public Boolean getFullTank()
    {
        return  IsFullTank;
    }
    public void setFullTank(Boolean isFullTank)
    {
        this.IsFullTank=isFullTank;
    }
    public String getNotes()
    {
        return Notes;
    }
    public void setNotes(String notes)
    {
        this.Notes=notes;
    }
    public int getLogID()
    {
        return LogID;
    }
    public void setLogID(int logID)
    {
        this.LogID=logID;
    }
    public String getAttachment()
    {
        return Attachment;
    }
    public void setAttachment(String attachment)
    {
        this.Attachment=attachment;
    }


}
