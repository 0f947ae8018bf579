/*
 * Shows recent activities in a RecyclerView, one row per entry. Each row shows the activity's
 * description, its creation date run through commonUtils.formatDate, and its caption. The list is
 * held by reference, so the owner must notify the adapter after changing it.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.ActivityList;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.List;

public class RecentActivitiesAdapter extends RecyclerView.Adapter<RecentActivitiesAdapter.ViewHolder> {
    private List<ActivityList> recentActivityList;
    private Context context;

    public RecentActivitiesAdapter(List<ActivityList> _recentActivityList, Context _context) {
        this.recentActivityList = _recentActivityList;
        context = _context;
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list must be non-null before the RecyclerView first asks for
        // the count.
        return recentActivityList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent_activites_adapterlayout, viewGroup, false);
        return new RecentActivitiesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ActivityList acData = recentActivityList.get(i);
        // The creation date is passed through the shared formatter before display, not shown as it
        // arrives.
        String formattedDate = commonUtils.formatDate(acData.getDateCreated());
        viewHolder.recentActivityText.setText(acData.getDescription());
        viewHolder.labelDateCreated.setText(formattedDate);
        viewHolder.requestType.setText(acData.getCaption());
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView recentActivityText;
        TextView labelDateCreated;
        TextView requestType;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recentActivityText = itemView.findViewById(R.id.text_recent_activity);
            labelDateCreated = itemView.findViewById(R.id.label__date_created);
            requestType = itemView.findViewById(R.id.request_type);


        }
    }

}
