package com.solrivia.models;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A parent entry of the side drawer menu, as the Menu call returns it and as the expandable
 * drawer shows it.
 */
public class Parent_DrawerList implements ParentObject {

    @SerializedName("ParentName")
    @Expose
    private String ParentName;
    /**
     * URL of the entry's icon.
     */
    @SerializedName("SideDrawerIcons")
    @Expose
    private String SideDrawerIcons;
    @SerializedName("ChildMenus")
    @Expose
    private List<ChildDrawerList> ChildMenus;
    /**
     * The children the drawer shows when this entry is expanded; set by the screen, not sent.
     */
    private transient List<Object> childObjectList;

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getSideDrawerIcons() {
        return SideDrawerIcons;
    }

    public void setSideDrawerIcons(String sideDrawerIcons) {
        SideDrawerIcons = sideDrawerIcons;
    }

    public List<ChildDrawerList> getChildMenus() {
        return ChildMenus;
    }

    @Override
    public List<Object> getChildObjectList() {
        return childObjectList;
    }

    @Override
    public void setChildObjectList(List<Object> childObjectList) {
        this.childObjectList = childObjectList;
    }
}
