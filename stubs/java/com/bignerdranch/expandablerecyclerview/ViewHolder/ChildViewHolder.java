/*
 * Stand-in for Big Nerd Ranch's Expandable RecyclerView 1.x
 * (com.bignerdranch.android:expandablerecyclerview), which is not served here.
 * Only the members the app calls are present.
 */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the view of a child row. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
