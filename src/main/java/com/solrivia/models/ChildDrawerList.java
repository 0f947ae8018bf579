/*
 * Holds one child entry made of a sequence, an id and a name, all strings. Gson can fill these
 * from JSON keys, or the constructor can set two of them directly.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildDrawerList {

    @SerializedName("ChildSeq")
    @Expose
    private String ChildSeq;

    @SerializedName("ChildID")
    @Expose
    private String ChildID;

    @SerializedName("ChildName")
    @Expose
    private String ChildName;

    public String getChildID() {
        return ChildID;
    }

    /**
     * Sets only ChildID and ChildName, so ChildSeq stays null until setChildSeq is called. With no
     * no-argument constructor, Gson creates instances without running this one.
     */
    public ChildDrawerList(String _ChildID, String _Title, String _SideImg) {
        this.ChildID = _ChildID;
        this.ChildName = _Title;
    }

    public void setChildID(String childID) {
        ChildID = childID;
    }

    public String getChildName() {
        return ChildName;
    }

    public void setChildName(String childName) {
        ChildName = childName;
    }

    public String getChildSeq() {
        return ChildSeq;
    }

    public void setChildSeq(String childSeq) {
        ChildSeq = childSeq;
    }

}
