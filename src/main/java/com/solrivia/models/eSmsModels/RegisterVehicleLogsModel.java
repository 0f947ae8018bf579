/*
 * Gson model for vehicle logs that serves as a request body with vehicle, date, time, route, spot,
 * odometer and image, and as a response with message, status, statusCode, a nested data instance
 * and a logs list with its count. Fields absent from the parsed JSON keep Java defaults. Every
 * accessor only reads or writes its field.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegisterVehicleLogsModel {

    /**
     * Request fields from vehicleID to image use lower camel case keys, unlike Attachment below.
     */
    @SerializedName("vehicleID")
    @Expose
    public int VehicleID;
    @SerializedName("date")
    @Expose
    public String Date;
    @SerializedName("time")
    @Expose
    public String Time;
    @SerializedName("notes")
    @Expose
    public String Notes;
    @SerializedName("odometer")
    @Expose
    public String Odometer;
    /**
     * Unset routeID and spotID are serialized as 0 rather than left out, since int fields cannot
     * be null.
     */
    @SerializedName("routeID")
    @Expose
    public int RouteID;
    @SerializedName("spotID")
    @Expose
    public int SpotID;
    @SerializedName("image")
    @Expose
    public String Image;

    /**
     * Key is "Attachment" with a capital A; Gson matches keys exactly, so JSON using lowercase
     * "attachment" leaves this null.
     */
    @SerializedName("Attachment")
    @Expose
    public String Attachment;


    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("model")
    @Expose
    public String model;

    /**
     * Envelope fields for responses; on a request instance they stay null or 0, and the null
     * Strings are omitted on serialization under Gson defaults.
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
     * routeName and spotName are text fields beside the numeric routeID and spotID; nothing here
     * keeps each pair in step.
     */
    @SerializedName("routeName")
    @Expose
    public String routeName;

    @SerializedName("spotName")
    @Expose
    public String spotName;

    /**
     * Response payload, another instance one level down; null if the data key is absent.
     */
    @SerializedName("data")
    @Expose
    public RegisterVehicleLogsModel data;

    /**
     * Public and also exposed through getLogs and setLogs, so callers may use either path to the
     * same list.
     */
    @SerializedName("logs")
    @Expose
    public ArrayList<RegisterVehicleLogsModel> logs;  // next array depth into resource list

    /**
     * Private and reached only through its accessors; 0 when the key is absent.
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
    public String getModel()
    {
        return model;
    }

    public ArrayList<RegisterVehicleLogsModel> getLogs() {
        return logs;
    }

    public void setLogs(ArrayList<RegisterVehicleLogsModel> logs) {
        this.logs = logs;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRouteName()
    {
        return routeName;
    }
    public void setRouteName(String routeName)
    {
        this.routeName=routeName;
    }

    public String getSpotName()
    {
        return spotName;
    }
    public void setSpotName(String spotName)
    {
        this.spotName=spotName;
    }

    public String getNumber()
    {
        return number;
    }
    public void setNumber(String number)
    {
        this.number=number;
    }
    public int getId()
    {
        return id;
    }
    public void setId(int id)
    {
        this.id=id;
    }

    public String getAttachment()
    {
        return Attachment;
    }
    public void setAttachment(String attachment)
    {
        this.Attachment=attachment;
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
    public String getDate()
    {
        return Date;
    }
    public void setDate(String date)
    {
        this.Date=date;
    }
    public String getTime()
    {
        return Time;
    }
    public void setTime(String time)
    {
        this.Time=time;
    }
    public String getNotes()
    {
        return Notes;
    }
    public void setNotes(String notes)
    {
        this.Notes=notes;
    }
    public String getOdometer()
    {
        return Odometer;
    }
    public void setOdometer(String odometer)
    {
        this.Odometer=odometer;
    }
    public int getRouteID()
    {
        return RouteID;
    }
    public void setRouteID(int routeID)
    {
        this.RouteID=routeID;
    }
    public int getSpotID()
    {
        return SpotID;
    }
    public void setSpotID(int spotID)
    {
        this.SpotID=spotID;
    }
    public String getImage()
    {
        return Image;
    }
    public void setImage(String image)
    {
        this.Image=image;
    }

    public RegisterVehicleLogsModel getData() {
        return data;
    }

    public void setData(RegisterVehicleLogsModel data) {
        this.data = data;
    }
}
