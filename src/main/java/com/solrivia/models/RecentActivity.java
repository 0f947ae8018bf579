/*
 * Wraps a count and a list of ActivityList entries read from two separate JSON keys; nothing here
 * ties the count to the list's size.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentActivity {
    @SerializedName("RecentActivitiesCount")
    @Expose
    private long RecentActivitiesCount;
    @SerializedName("Activity")
    @Expose
    private List<ActivityList> Activity;

    public long getRecentActivitiesCount() {
        return RecentActivitiesCount;
    }

    public void setRecentActivitiesCount(long recentActivitiesCount) {
        RecentActivitiesCount = recentActivitiesCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object.
     */
    public List<ActivityList> getActivity() {
        return Activity;
    }

    public void setActivity(List<ActivityList> activity) {
        Activity = activity;
    }
}
