/*
 * Shows request types for the employee view in a RecyclerView, with each row giving a count, a
 * name and a Glide-loaded logo. A tap animates the row and opens SideDrawerActivity, passing the
 * entry's ID and title as extras. Apart from the row layout, the target activity, the extra keys
 * and the placeholder image, it binds exactly as RequestTypeAdapter does, so changes to the two
 * adapters may need to be kept in step.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrivia.models.RequestDetails;
import com.solrivia.ui.activity.drawerActivities.SideDrawerActivity;
import com.softnology.rwfplus.R;

import java.util.List;

public class RequestTypeAdapterForEmployee extends RecyclerView.Adapter<RequestTypeAdapterForEmployee.ViewHolder> {
    private List<RequestDetails> _requestDetails;
    private Context mCon;

    public RequestTypeAdapterForEmployee(List<RequestDetails> requestDetails, Context context) {
        this._requestDetails = requestDetails;
        this.mCon = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_type_adapter_layout_for_employee, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // The entry is looked up again on each bind, so the listener below captures the current
        // item.
        RequestDetails app = _requestDetails.get(position);
        viewHolder.numberOfRequest.setText(app.getValue());
        viewHolder.requestType.setText(app.getName());

        // The listener is replaced on every bind because a recycled holder would otherwise still
        // launch the previous entry.
        viewHolder.itemView.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(mCon, R.anim.image_click));
            // The keys "child_item_id" and "child_item_title" must match what SideDrawerActivity
            // reads.
            Intent intent = new Intent(view.getContext(), SideDrawerActivity.class);
            intent.putExtra("child_item_id", app.getID());
            intent.putExtra("child_item_title", app.getName());
            view.getContext().startActivity(intent);
        });

        // ic_extra_hours is shown while the image loads and stays in place if the URL never yields
        // an image.
        Glide
                .with(this.mCon)
                .load(app.getImageUrl()).placeholder(R.drawable.ic_extra_hours)
                .into(viewHolder.requestTypeLogo);

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (_requestDetails != null) {

            return _requestDetails.size();
        } else {
            return 0;
        }
    }


    /**
     * Finds the row's views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView requestType;
        TextView numberOfRequest;
        ImageView requestTypeLogo;

        ViewHolder(View itemView) {
            super(itemView);
            requestType = itemView.findViewById(R.id.text_request_type);
            numberOfRequest = itemView.findViewById(R.id.text_number_of_request);
            requestTypeLogo = itemView.findViewById(R.id.image_request_logo);

        }
    }
}
