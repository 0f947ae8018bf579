/*
 * Describes one school class as Gson reads it from JSON, covering its name, code, branch, group
 * and section, each with a getter and setter. An empty constructor serves Gson, and a two-argument
 * one builds an entry from just id and className. toString returns the class name alone.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Get_Classes {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("className")
    @Expose
    public String className;
    /**
     * classGroup holds the group as text, while classGroupID and classGroupName come from their
     * own keys. The code sets each one from its own JSON key and never derives one from another.
     */
    @SerializedName("classGroup")
    @Expose
    public String classGroup;
    /**
     * categories is one String, not a list, and is kept exactly as the JSON gives it.
     */
    @SerializedName("categories")
    @Expose
    public String categories;
    @SerializedName("dateCreated")
    @Expose
    public String dateCreated;
    @SerializedName("classCode")
    @Expose
    public String classCode;
    @SerializedName("branchID")
    @Expose
    public int branchID;
    @SerializedName("classGroupName")
    @Expose
    public String classGroupName;
    @SerializedName("sectionName")
    @Expose
    public String sectionName;
    @SerializedName("classGroupID")
    @Expose
    public int classGroupID;

    @SerializedName("sectionID")
    @Expose
    public int sectionID;

    public Get_Classes() {
    }

    /**
     * Every other int stays 0 and every other String stays null, so branchID reads 0 on an object
     * built this way.
     */
    public Get_Classes(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }
    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }
    public int getBranchID() { return branchID; }

    public void setBranchID(int branchID) { this.branchID = branchID;  }


    public String getClassGroupName() {
        return classGroupName;
    }
    public void setClassGroupName(String classGroupName) {
        this.classGroupName = classGroupName;
    }

    public String getSectionName() {
        return sectionName;
    }
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getClassGroupID() { return classGroupID; }

    public void setClassGroupID(int classGroupID) { this.classGroupID = classGroupID;  }


    public int getSectionID() { return sectionID; }

    public void setSectionID(int sectionID) { this.sectionID = sectionID;  }


    /**
     * Any string conversion of this object yields only className, and it returns null when
     * className was never set, as happens with the empty constructor.
     */
    public String toString(){
        return className;
    }

    public String getCategories(){
        return categories;
    }

    public void setCategories(String categories){
        this.categories=categories;
    }

    public String getClassGroup(){
        return classGroup;
    }

    public void setClassGroup(String classGroup){
        this.classGroup=classGroup;
    }

}
