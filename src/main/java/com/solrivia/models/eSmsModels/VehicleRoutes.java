/*
 * Gson fills the three fields from a reply, and the constructors build routes by hand, with or
 * without stops.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One route of a vehicle with its stops; toString gives its name for the route spinner.
 */
public class VehicleRoutes {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("routeName")
    @Expose
    private String routeName;
    @SerializedName("vehicleRouteSpots")
    @Expose
    private ArrayList<VehicleRouteSpotsModel> vehicleRouteSpots;

    public VehicleRoutes() {
    }

    /**
     * Leaves vehicleRouteSpots null, as the no-arg constructor also does, so callers of
     * getVehicleRouteSpots must handle null for routes built this way.
     */
    public VehicleRoutes(int id, String routeName) {
        this.id = id;
        this.routeName = routeName;
    }

    public VehicleRoutes(int id, String routeName, ArrayList<VehicleRouteSpotsModel> vehicleRouteSpots) {
        this.id = id;
        this.routeName = routeName;
        this.vehicleRouteSpots = vehicleRouteSpots;
    }

    public int getId() {
        return id;
    }

    public String getRouteName() {
        return routeName;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this route.
     */
    public ArrayList<VehicleRouteSpotsModel> getVehicleRouteSpots() {
        return vehicleRouteSpots;
    }

    @Override
    public String toString() {
        return routeName;
    }
}
