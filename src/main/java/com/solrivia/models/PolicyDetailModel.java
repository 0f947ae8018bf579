/*
 * Maps a policy record for Gson: an id, a name, a Path string, the company id, a type, an active
 * flag and a Message string, with plain accessors. The isActive/setActive pair wraps a field
 * literally named isActive under the lowercase-first key "isActive".
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyDetailModel {

    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("PolicyName")
    @Expose
    private String PolicyName;
    /**
     * Path is kept as given, and nothing here resolves or checks it.
     */
    @SerializedName("Path")
    @Expose
    private String Path;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    @SerializedName("PolicyType")
    @Expose
    private String PolicyType;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;

    /**
     * Message is another mapped string field; nothing here sets it from the other fields, and it
     * is null unless the JSON carries it.
     */
    @SerializedName("Message")
    @Expose
    private String Message;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPolicyName() {
        return PolicyName;
    }

    public void setPolicyName(String policyName) {
        PolicyName = policyName;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getPolicyType() {
        return PolicyType;
    }

    public void setPolicyType(String policyType) {
        PolicyType = policyType;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
