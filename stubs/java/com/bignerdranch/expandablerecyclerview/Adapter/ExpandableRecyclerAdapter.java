/*
 * Stand-in for Big Nerd Ranch's Expandable RecyclerView 1.x
 * (com.bignerdranch.android:expandablerecyclerview), which is not served here.
 * Only the members the app calls are present.
 */
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Shows the parents, all collapsed at first. Tapping a parent row shows its children right under
 * it; tapping it again hides them.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    protected Context mContext;
    protected List<ParentObject> mParentItemList;
    /** The rows shown: every parent, each followed by its children while it is expanded. */
    protected List<Object> mItemList;
    /** Same length as mItemList: the parent a row belongs to (the row itself for a parent). */
    private final List<ParentObject> rowParents = new ArrayList<>();
    private final Set<ParentObject> expandedParents = Collections.newSetFromMap(new IdentityHashMap<>());

    public ExpandableRecyclerAdapter(Context context, List<ParentObject> parentItemList) {
        mContext = context;
        mParentItemList = parentItemList;
        mItemList = new ArrayList<>(parentItemList);
        rowParents.addAll(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, Object parentObject);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childObject);

    private boolean isParentRow(int position) {
        return mItemList.get(position) == rowParents.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isParentRow(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        PVH holder = onCreateParentViewHolder(viewGroup);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.setExpanded(toggle(position));
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isParentRow(position)) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(expandedParents.contains(rowParents.get(position)));
            onBindParentViewHolder(parentHolder, position, mItemList.get(position));
        } else {
            onBindChildViewHolder((CVH) holder, position, mItemList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /** Expands or collapses the parent at this row; returns whether it is now expanded. */
    private boolean toggle(int position) {
        ParentObject parent = rowParents.get(position);
        int childCount = 0;
        while (position + 1 + childCount < mItemList.size() && !isParentRow(position + 1 + childCount)) {
            childCount++;
        }
        if (expandedParents.remove(parent)) {
            for (int i = 0; i < childCount; i++) {
                mItemList.remove(position + 1);
                rowParents.remove(position + 1);
            }
            notifyItemRangeRemoved(position + 1, childCount);
            return false;
        }
        List<Object> children = parent.getChildObjectList();
        if (children == null || children.isEmpty()) {
            return false;
        }
        expandedParents.add(parent);
        for (int i = 0; i < children.size(); i++) {
            mItemList.add(position + 1 + i, children.get(i));
            rowParents.add(position + 1 + i, parent);
        }
        notifyItemRangeInserted(position + 1, children.size());
        return true;
    }
}
