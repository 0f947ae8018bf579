/*
 * Models one vehicle as Gson reads it from JSON, with the same keys as Esms_Vehicle plus a
 * vehicleRoutes list of VehicleRoutes. Each field is public and also has a getter and setter, so
 * code may use either path, and both touch the same value. Three constructors let code build a
 * vehicle by hand with only some fields set, and every field they leave out keeps the Java default
 * of 0 for int and null for object types. No constructor takes no arguments, so Gson creates
 * instances without running any of them and then sets fields from the JSON keys.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetVehicleData {

    /**
     * id is an int, so a JSON object without an id key yields 0 here rather than null.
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
    /**
     * makeYear, vehicleTypeID, seatingCapacity and the other int fields follow the same rule: an
     * absent key reads as 0.
     */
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
    /**
     * contractAmount is an int, so it holds whole values only, and a JSON number with a fraction
     * cannot be stored here and makes parsing fail.
     */
    @SerializedName("contractAmount")
    @Expose
    public int contractAmount;
    @SerializedName("branchID")
    @Expose
    public int branchID;
    /**
     * isActive and isRouteAssigned are Boolean wrappers, so each stays null when its key is
     * missing, unlike the int fields, which fall back to 0.
     */
    @SerializedName("isActive")
    @Expose
    public Boolean isActive;
    @SerializedName("isRouteAssigned")
    @Expose
    public Boolean isRouteAssigned;
    @SerializedName("efficiency")
    @Expose
    public String efficiency;

    /**
     * Holds the routes nested under the vehicle's vehicleRoutes key. It stays null when the key is
     * absent, or when the object was built by any constructor other than the four-argument one.
     */
    @SerializedName("vehicleRoutes")
    @Expose
    public ArrayList<VehicleRoutes> vehicleRoutes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getMakeYear() {
        return makeYear;
    }

    public void setMakeYear(int makeYear) {
        this.makeYear = makeYear;
    }

    public int getVehicleTypeID() {
        return vehicleTypeID;
    }

    public void setVehicleTypeID(int vehicleTypeID) {
        this.vehicleTypeID = vehicleTypeID;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDateOfRegistration() {
        return dateOfRegistration;
    }

    public void setDateOfRegistration(String dateOfRegistration) {
        this.dateOfRegistration = dateOfRegistration;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public int getSeatingCapacity() {
        return seatingCapacity;
    }

    public void setSeatingCapacity(int seatingCapacity) {
        this.seatingCapacity = seatingCapacity;
    }

    public String getTaxPaidUpTo() {
        return taxPaidUpTo;
    }

    public void setTaxPaidUpTo(String taxPaidUpTo) {
        this.taxPaidUpTo = taxPaidUpTo;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    public String getVehicleOwnerCNIC() {
        return vehicleOwnerCNIC;
    }

    public void setVehicleOwnerCNIC(String vehicleOwnerCNIC) {
        this.vehicleOwnerCNIC = vehicleOwnerCNIC;
    }

    public String getVehicleOwnerAddress() {
        return vehicleOwnerAddress;
    }

    public void setVehicleOwnerAddress(String vehicleOwnerAddress) {
        this.vehicleOwnerAddress = vehicleOwnerAddress;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDriverID() {
        return driverID;
    }

    public void setDriverID(int driverID) {
        this.driverID = driverID;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int getRouteID() {
        return routeID;
    }

    public void setRouteID(int routeID) {
        this.routeID = routeID;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getNumOfStudents() {
        return numOfStudents;
    }

    public void setNumOfStudents(int numOfStudents) {
        this.numOfStudents = numOfStudents;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public int getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(int contractAmount) {
        this.contractAmount = contractAmount;
    }

    public int getBranchID() {
        return branchID;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    /**
     * Returns the isActive wrapper as it is, so the result can be null, and assigning it to a
     * boolean without a check throws NullPointerException.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    /**
     * Works like getActive: it may return null when isRouteAssigned was never set.
     */
    public Boolean getRouteAssigned() {
        return isRouteAssigned;
    }

    public void setRouteAssigned(Boolean routeAssigned) {
        isRouteAssigned = routeAssigned;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this vehicle's routes.
     */
    public ArrayList<VehicleRoutes> getVehicleRoutes() {
        return vehicleRoutes;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show up here too.
     */
    public void setVehicleRoutes(ArrayList<VehicleRoutes> vehicleRoutes) {
        this.vehicleRoutes = vehicleRoutes;
    }


    /**
     * Joins number and model with one space, so number V-12 and model M1 give V-12 M1. String
     * concatenation writes a null field as the text null, so a vehicle with no model prints V-12
     * null.
     */
    public String toString() {
        return number + " " + model;
    }

    /**
     * Builds a vehicle with its routes attached, while vehicleTypeID, branchID and all other
     * fields keep their defaults of 0 or null.
     */
    public GetVehicleData(int id, String number, String model, ArrayList<VehicleRoutes> vehicleRoutes) {
        this.id = id;
        this.number = number;
        this.model = model;
        this.vehicleRoutes = vehicleRoutes;
    }

    /**
     * Sets the type and branch IDs but leaves vehicleRoutes null, so callers of getVehicleRoutes
     * on such an object must allow for null.
     */
    public GetVehicleData(int id, String number, String model, int vehicleTypeID, int branchID) {
        this.id = id;
        this.number = number;
        this.model = model;
        this.vehicleTypeID = vehicleTypeID;
        this.branchID = branchID;
    }

    /**
     * The smallest constructor sets only id, number and model, which is enough for toString to
     * print a full label.
     */
    public GetVehicleData(int id, String number, String model) {
        this.id = id;
        this.number = number;
        this.model = model;
    }

}
