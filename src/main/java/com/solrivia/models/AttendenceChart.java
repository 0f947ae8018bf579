/*
 * Holds one Hours and Occurence pair that Gson reads from JSON; ChartDetail keeps lists of these.
 * Both are ints that default to 0 when a key is absent, and the accessors copy them directly.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendenceChart {

    @SerializedName("Hours")
    @Expose
    private int Hours;
    @SerializedName("Occurence")
    @Expose
    private int Occurence;

    public int getHours() {
        return Hours;
    }

    public void setHours(int hours) {
        Hours = hours;
    }

    public int getOccurence() {
        return Occurence;
    }

    public void setOccurence(int occurence) {
        Occurence = occurence;
    }

}
