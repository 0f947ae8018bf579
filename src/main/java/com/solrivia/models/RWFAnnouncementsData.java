/*
 * Holds one announcement record as Gson reads it from JSON, with each private field bound to an
 * exact, case-sensitive JSON key by @SerializedName. The getters and setters only read and write
 * those fields. Gson fills the fields directly rather than through the setters, so a key missing
 * from the payload leaves its field at null, or at 0 for ID.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RWFAnnouncementsData {
    @SerializedName("MessageID")
    @Expose
    private String MessageID;
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("DateCreated")
    @Expose
    private String DateCreated;
    @SerializedName("CurrentDate")
    @Expose
    private String CurrentDate;
    @SerializedName("MessageHeading")
    @Expose
    private String MessageHeading;
    /**
     * The field name starts in lowercase unlike its neighbours, but the JSON key is still
     * "Message", so renaming the field is harmless as long as the annotation stays.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MessageDetail")
    @Expose
    private String MessageDetail;
    /**
     * All dates here are raw strings: nothing in this class parses or compares EffectedFrom,
     * ExpiryDate, DateCreated or CurrentDate, so callers must agree on the text format themselves.
     */
    @SerializedName("EffectedFrom")
    @Expose
    private String EffectedFrom;
    @SerializedName("ExpiryDate")
    @Expose
    private String ExpiryDate;

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMessageID() {
        return MessageID;
    }

    public void setMessageID(String messageID) {
        MessageID = messageID;
    }

    public String getMessageDetail() {
        return MessageDetail;
    }

    public void setMessageDetail(String messageDetail) {
        MessageDetail = messageDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageHeading() {
        return MessageHeading;
    }

    public void setMessageHeading(String messageHeading) {
        MessageHeading = messageHeading;
    }

    public String getEffectedFrom() {
        return EffectedFrom;
    }

    public void setEffectedFrom(String effectedFrom) {
        EffectedFrom = effectedFrom;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }
}
