/*
 * Holds the lists Gson reads from one JSON object with the keys classes, classCategories,
 * classSubject, classExams, classSections and classGroup, each exposed by a getter and setter
 * pair. Every list starts null and stays null when its key is absent, so callers must check for
 * null before looping. It matches Get_School_Classes_Data key for key, except that classGroup here
 * is read as Get_ClassSubject items.
 */
package com.solrivia.models.eSmsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Get_Class_Detials_Data {

    /**
     * The no-argument constructor lets Gson run the field initializers when it creates an
     * instance.
     */
    public Get_Class_Detials_Data(){}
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
    /**
     * classGroup entries are parsed into the Get_ClassSubject shape, so only the values of
     * classGroup keys that match that class's fields are kept.
     */
    @SerializedName("classGroup")
    @Expose
    public ArrayList<Get_ClassSubject> classGroup = null;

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

    public ArrayList<Get_ClassSubject> getClassGroup() {
        return classGroup;
    }

    public void setClassGroup(ArrayList<Get_ClassSubject> classGroup) {
        this.classGroup = classGroup;
    }
}
