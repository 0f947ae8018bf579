package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stop of a vehicle route; toString gives its name for the spot spinner.
 */
public class VehicleRouteSpotsModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("spotName")
    @Expose
    private String spotName;

    public VehicleRouteSpotsModel() {
    }

    public VehicleRouteSpotsModel(int id, String spotName) {
        this.id = id;
        this.spotName = spotName;
    }

    public int getId() {
        return id;
    }

    public String getSpotName() {
        return spotName;
    }

    @Override
    public String toString() {
        return spotName;
    }
}
