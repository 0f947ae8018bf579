/*
 * Lists request types in a RecyclerView, showing each one's count, name and logo. The logo is
 * loaded with Glide from the entry's image URL. Tapping a row plays the image_click animation and
 * opens RequestListActivity, passing the entry's ID and name as extras. The list is held by
 * reference and read at each bind.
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
import com.solrivia.ui.activity.RequestListActivity;
import com.softnology.rwfplus.R;

import java.util.List;

public class RequestTypeAdapter extends RecyclerView.Adapter<RequestTypeAdapter.ViewHolder> {
    private List<RequestDetails> _requestDetails;
    private Context mCon;

    public RequestTypeAdapter(List<RequestDetails> requestDetails, Context context) {
        this._requestDetails = requestDetails;
        this.mCon = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_type_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        RequestDetails app = _requestDetails.get(position);
        viewHolder.numberOfRequest.setText(app.getValue());
        viewHolder.requestType.setText(app.getName());

        // The listener is set again on every bind so that the captured entry matches the row's
        // current position after recycling.
        viewHolder.itemView.setOnClickListener(view -> {

            // The animation only starts here; the activity is launched right away, not when the
            // animation ends.
            view.startAnimation(AnimationUtils.loadAnimation(mCon, R.anim.image_click));
            // The extra keys "ModuleID" and "Request_Name" must match the names the receiving
            // activity reads.
            Intent intent = new Intent(view.getContext(), RequestListActivity.class);
            intent.putExtra("ModuleID", app.getID());
            intent.putExtra("Request_Name", app.getName());
            view.getContext().startActivity(intent);
        });


        // Glide.into cancels any earlier load aimed at this ImageView, so a recycled row does not
        // get a stale logo; no placeholder is set.
        Glide
                .with(this.mCon)
                .load(app.getImageUrl())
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
     * Finds the row's three views once, when the row is created.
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
