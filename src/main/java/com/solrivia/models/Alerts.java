/*
 * Carries one alert record that Gson maps to JSON, with each field named after its JSON key.
 * Accessors pass values straight through. The boolean accessors use the is/set form, so isActive
 * and setActive read and write IsActive, and isAcknowledged and setAcknowledged read and write
 * IsAcknowledged.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Alerts {
    @SerializedName("AlertMessage")
    @Expose
    private String AlertMessage;
    @SerializedName("AlertType")
    @Expose
    private int AlertType;
    /**
     * AlertTypeName is a primitive boolean, and an absent key leaves it false. Gson reads a JSON
     * string here with Boolean.parseBoolean, so only "true", in any letter case, gives true, and
     * any other text gives false.
     */
    @SerializedName("AlertTypeName")
    @Expose
    private boolean AlertTypeName;
    @SerializedName("CreatedByUserID")
    @Expose
    private int CreatedByUserID;
    /**
     * DateCreated and DateCreatedFormatted are kept as the raw strings parsed from JSON. Nothing
     * here parses or formats them, so a caller that needs a date must convert the text itself.
     */
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("DateCreatedFormatted")
    @Expose
    private String DateCreatedFormatted;
    @SerializedName("ID")
    @Expose
    private int ID;
    /**
     * When the IsAcknowledged or IsActive key is absent, the field stays false, the default for a
     * primitive boolean.
     */
    @SerializedName("IsAcknowledged")
    @Expose
    private boolean IsAcknowledged;
    @SerializedName("IsActive")
    @Expose
    private boolean IsActive;

    public String getDateCreatedFormatted() {
        return DateCreatedFormatted;
    }

    public void setDateCreatedFormatted(String dateCreatedFormatted) {
        DateCreatedFormatted = dateCreatedFormatted;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAlertMessage() {
        return AlertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        AlertMessage = alertMessage;
    }

    public int getAlertType() {
        return AlertType;
    }

    public void setAlertType(int alertType) {
        AlertType = alertType;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public int getCreatedByUserID() {
        return CreatedByUserID;
    }

    public void setCreatedByUserID(int createdByUserID) {
        CreatedByUserID = createdByUserID;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isAlertTypeName() {
        return AlertTypeName;
    }

    public void setAlertTypeName(boolean alertTypeName) {
        AlertTypeName = alertTypeName;
    }

    public boolean isAcknowledged() {
        return IsAcknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        IsAcknowledged = acknowledged;
    }

}
