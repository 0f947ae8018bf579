/*
 * Holds the class-related lists Gson reads from one JSON object under the keys classes,
 * classCategories, classSubject, classExams, classSections and classGroup, with a getter and
 * setter for each. Each list is null until set and stays null when its key is missing, so a caller
 * must check before iterating. Unlike Get_Class_Detials_Data, this class reads the classGroup key
 * as Get_ClassGroup items.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Get_School_Classes_Data {

    /**
     * Gson uses this no-argument constructor, so the null initializers below run before JSON
     * values are assigned.
     */
    public Get_School_Classes_Data(){}
    @SerializedName("classes")
    @Expose
    public ArrayList<Get_Classes> classes = null;

    @SerializedName("classCategories")
    @Expose
    public ArrayList<Get_ClassCategories> classCategories = null;
    @SerializedName("classSubject")
    @Expose
    public ArrayList<Get_ClassSubject> classSubject = null;
    @SerializedName("classExams")
    @Expose
    public ArrayList<Get_ClassExams> classExams = null;
    @SerializedName("classSections")
    @Expose
    public ArrayList<Get_ClassSections> classSections = null;
    @SerializedName("classGroup")
    @Expose
    public ArrayList<Get_ClassGroup> classGroup = null;

    public ArrayList<Get_Classes> getClasses() {
        return classes;
    }

    public void setClasses(ArrayList<Get_Classes> classes) {
        this.classes = classes;
    }

    public ArrayList<Get_ClassCategories> getClassCategories() {
        return classCategories;
    }

    public void setClassCategories(ArrayList<Get_ClassCategories> classCategories) {
        this.classCategories = classCategories;
    }
    public ArrayList<Get_ClassSubject> getClassSubject() {
        return classSubject;
    }

    public void setClassSubject(ArrayList<Get_ClassSubject> classSubject) {
        this.classSubject = classSubject;
    }

    public ArrayList<Get_ClassExams> getClassExams() {
        return classExams;
    }

    public void setClassExams(ArrayList<Get_ClassExams> classExams) {
        this.classExams = classExams;
    }

    public ArrayList<Get_ClassSections> getClassSections() {
        return classSections;
    }

    public void setClassSections(ArrayList<Get_ClassSections> classSections) {
        this.classSections = classSections;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it reach this object.
     */
    public ArrayList<Get_ClassGroup> getClassGroup() {
        return classGroup;
    }

    public void setClassGroup(ArrayList<Get_ClassGroup> classGroup) {
        this.classGroup = classGroup;
    }
}
