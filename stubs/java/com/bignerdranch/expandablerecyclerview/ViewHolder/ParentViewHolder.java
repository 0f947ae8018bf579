/*
 * Stand-in for Big Nerd Ranch's Expandable RecyclerView 1.x
 * (com.bignerdranch.android:expandablerecyclerview), which is not served here.
 * Only the members the app calls are present.
 */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the view of a parent row; tapping the row expands or collapses it. */
public class ParentViewHolder extends RecyclerView.ViewHolder {
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
