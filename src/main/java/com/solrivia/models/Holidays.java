/*
 * Carries a holiday summary that Gson reads from JSON: two holiday values kept as raw strings and
 * three whole-number counts, with plain getters and setters and no logic between them.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holidays {

    /**
     * Both holiday fields stay as unparsed strings, and each is null when its key is absent or
     * JSON null.
     */
    @SerializedName("NextHoliday")
    @Expose
    private String NextHoliday;
    @SerializedName("PreviousHoliday")
    @Expose
    private String PreviousHoliday;
    /**
     * The counts are int, so a missing key leaves 0, which cannot be told apart from a real zero,
     * and a fractional number such as 2.5 makes Gson fail the parse.
     */
    @SerializedName("RemainingHoliday")
    @Expose
    private int RemainingHoliday;
    @SerializedName("ThisMonth")
    @Expose
    private int ThisMonth;
    @SerializedName("HolidaysTaken")
    @Expose
    private int HolidaysTaken;

    public String getNextHoliday() {
        return NextHoliday;
    }

    public void setNextHoliday(String nextHoliday) {
        NextHoliday = nextHoliday;
    }

    public String getPreviousHoliday() {
        return PreviousHoliday;
    }

    public void setPreviousHoliday(String previousHoliday) {
        PreviousHoliday = previousHoliday;
    }

    public int getRemainingHoliday() {
        return RemainingHoliday;
    }

    public void setRemainingHoliday(int remainingHoliday) {
        RemainingHoliday = remainingHoliday;
    }

    public int getThisMonth() {
        return ThisMonth;
    }

    public void setThisMonth(int thisMonth) {
        ThisMonth = thisMonth;
    }

    public int getHolidaysTaken() {
        return HolidaysTaken;
    }

    public void setHolidaysTaken(int holidaysTaken) {
        HolidaysTaken = holidaysTaken;
    }
}
