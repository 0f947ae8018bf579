/*
 * Builds the side drawer menu as an expandable list. Parent rows carry a title and a Glide-loaded
 * icon; child rows carry a title that opens SideDrawerActivity. The base ExpandableRecyclerAdapter
 * receives the parent list and decides which rows exist and whether each is a parent or a child.
 * This class only inflates and binds the two row types, and a child tap passes the child's id and
 * title as the extras "child_item_id" and "child_item_title".
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.bumptech.glide.Glide;
import com.solrivia.models.ChildDrawerList;
import com.solrivia.models.Parent_DrawerList;
import com.solrivia.ui.activity.drawerActivities.SideDrawerActivity;
import com.softnology.rwfplus.R;

import java.util.List;

/**
 * The two holder types tie the base adapter's create and bind callbacks to the parent and child
 * row layouts.
 */
public class DrawerExpandableRecycleAdapter extends ExpandableRecyclerAdapter<DrawerExpandableRecycleAdapter.DrawerParentViewHolder, DrawerExpandableRecycleAdapter.DrawerChildViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    List<ParentObject> parentItemList;


    /**
     * The same list goes to the base adapter, which derives row positions from it; the field here
     * only keeps a reference to it.
     */
    public DrawerExpandableRecycleAdapter(Context context, List<ParentObject> parentItemList) {
        super(context, parentItemList);
        this.parentItemList = parentItemList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public DrawerParentViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view;
        view = mInflater.inflate(R.layout.parent_list_item, viewGroup, false);

        DrawerParentViewHolder holder = new DrawerParentViewHolder(view);
        return holder;
    }

    @Override
    public DrawerChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view;
        view = mInflater.inflate(R.layout.child_list_item, viewGroup, false);
        DrawerChildViewHolder holder = new DrawerChildViewHolder(view);

        return holder;
    }

    @Override
    public void onBindParentViewHolder(final DrawerParentViewHolder drawerParentViewHolder, final int i, Object o) {
        try {
            // The expand arrow is hidden first, so it stays hidden even if a later step in this
            // block throws.
            drawerParentViewHolder.mParentDropDownArrow.setVisibility(View.INVISIBLE);
            // The base adapter hands over the parent as a plain Object. If it is not a
            // Parent_DrawerList, the cast throws and the catch below absorbs it, leaving whatever
            // the holder showed before.
            final Parent_DrawerList parentList = (Parent_DrawerList) o;
            drawerParentViewHolder.ParentTitle.setText(parentList.getParentName());
            // Glide shows ic_extra_hours until the icon loads and ties the request to the context
            // field's lifecycle.
            Glide.with(context).load(parentList.getSideDrawerIcons()).placeholder(R.drawable.ic_extra_hours).into(drawerParentViewHolder.parent_list_item_expand_icon);
            if (parentList.getChildObjectList() == null) {
                drawerParentViewHolder.mParentDropDownArrow.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onBindChildViewHolder(final DrawerChildViewHolder drawerChildViewHolder, int i, Object o) {
        // Child items also arrive as Object and are cast to ChildDrawerList.
        final ChildDrawerList parentChildModelList = (ChildDrawerList) o;
        // Despite its name, context here holds the child's title string, which is both displayed
        // and sent as the title extra.
        final String context = parentChildModelList.getChildName();
        drawerChildViewHolder.ChildTitle.setText(context);
        // The listener is set on the title view only and is replaced on each bind, so a recycled
        // holder opens the child it currently shows.
        drawerChildViewHolder.ChildTitle.setOnClickListener(view -> {
            // mContext is the context held by the base adapter, not the context field of this
            // class.
            Intent intent = new Intent(mContext, SideDrawerActivity.class);
            intent.putExtra("child_item_id", parentChildModelList.getChildID());
            intent.putExtra("child_item_title", context);
            mContext.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {

        // Defers to the base adapter, which counts the rows currently shown, parents plus the
        // children of expanded parents.
        return super.getItemCount();
    }


    /**
     * Caches the parent title, the dropdown arrow and the icon view from parent_list_item.
     */
    class DrawerParentViewHolder extends ParentViewHolder {
        TextView ParentTitle;
        ImageView mParentDropDownArrow, parent_list_item_expand_icon;

        DrawerParentViewHolder(View itemView) {
            super(itemView);

            ParentTitle = itemView.findViewById(R.id.parent_list_item_title_text_view);
            mParentDropDownArrow = itemView.findViewById(R.id.img_item_expand_arrow);
            parent_list_item_expand_icon = itemView.findViewById(R.id.item_expand_icon);


        }


    }

    /**
     * Caches the child title view from child_list_item, the only view that binding touches.
     */
    public class DrawerChildViewHolder extends ChildViewHolder {
        TextView ChildTitle;
        public ImageView side_image;

        DrawerChildViewHolder(View itemView) {
            super(itemView);
            ChildTitle = itemView.findViewById(R.id.child_list_item_text_view);
        }
    }
}
