/*
 * Maps a module entry to and from JSON with Gson: a row id, a separate ModuleID, the module name
 * and URL strings, and the company id. Accessors only read and write fields.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModulesModel {

    /**
     * ID and ModuleID are distinct keys, and a payload carrying only one leaves the other at 0, so
     * code must choose the right one.
     */
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("ModulesName")
    @Expose
    private String ModulesName;
    @SerializedName("ModuleUrl")
    @Expose
    private String ModuleUrl;
    @SerializedName("CompanyID")
    @Expose
    private int CompanyID;
    @SerializedName("ModuleID")
    @Expose
    private int ModuleID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getModulesName() {
        return ModulesName;
    }

    public void setModulesName(String modulesName) {
        ModulesName = modulesName;
    }

    public String getModuleUrl() {
        return ModuleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        ModuleUrl = moduleUrl;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getModuleID() {
        return ModuleID;
    }

    public void setModuleID(int moduleID) {
        ModuleID = moduleID;
    }
}
