/*
 * Gson model for a section row that also serves as a spinner item. Gson fills it through the empty
 * constructor, or code builds one with the three-argument constructor.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of a class; toString gives its name for the section spinner.
 */
public class Get_ClassSections {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("sectionName")
    @Expose
    private String sectionName;
    @SerializedName("classID")
    @Expose
    private int classID;

    public Get_ClassSections() {
    }

    /**
     * The argument order is name, id, classID, which differs from the field order; id and classID
     * are both ints, so swapping them still compiles.
     */
    public Get_ClassSections(String sectionName, int id, int classID) {
        this.sectionName = sectionName;
        this.id = id;
        this.classID = classID;
    }

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getClassID() {
        return classID;
    }

    @Override
    public String toString() {
        return sectionName;
    }
}
