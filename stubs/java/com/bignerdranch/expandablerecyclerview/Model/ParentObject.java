/*
 * Stand-in for Big Nerd Ranch's Expandable RecyclerView 1.x
 * (com.bignerdranch.android:expandablerecyclerview), which is not served here.
 * Only the members the app calls are present.
 */
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

/** A parent row; its children are shown under it while it is expanded. */
public interface ParentObject {
    List<Object> getChildObjectList();

    void setChildObjectList(List<Object> childObjectList);
}
