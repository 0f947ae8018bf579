/*
 * Feeds a RecyclerView from a list of NotificationModel objects held by reference. The row count
 * comes from the list's size, and each bind reads the entry at the bound position, so the owner
 * must notify the adapter after changing the list.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.NotificationModel;
import com.softnology.rwfplus.R;

import java.util.List;

/**
 * Shows each notification as a title and a message, in the notification_list_item row.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Held as passed in, so edits made through the caller's reference show up on the next bind or
     * count.
     */
    private List<NotificationModel> notificationModels;
    private Context mCon;

    public NotificationAdapter(List<NotificationModel> _notificationModels, Context context) {

        mCon = context;
        this.notificationModels = _notificationModels;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationModel app = notificationModels.get(position);
        // Both texts are read straight from the entry at this position; nothing is formatted or
        // trimmed.
        holder.itemTitle.setText(notificationModels.get(position).getTitle());
        holder.itemMessage.setText(notificationModels.get(position).getMessage());


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        if (notificationModels != null) {

            return notificationModels.size();
        } else {
            return 0;
        }
    }




    /**
     * Finds the row's views once per inflated row, so a recycled row skips the lookups on later
     * binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView itemTitle;
        TextView itemMessage;
        ImageView imgAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemMessage = (TextView) itemView.findViewById(R.id.itemMessage);
            imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);



        }
    }

}
