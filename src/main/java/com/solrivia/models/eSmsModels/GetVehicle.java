package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of Transport/GetVehicles and GetVehiclesWithRoutes: status is "success" when the server found what was asked, message is its
 * text, data the branch's vehicles.
 */
public class GetVehicle {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<GetVehicleData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<GetVehicleData> getData() {
        return data;
    }
}
