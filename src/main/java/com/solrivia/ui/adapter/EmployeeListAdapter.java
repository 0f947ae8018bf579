/*
 * Fills employee rows in a RecyclerView from a list of EmployDetails, showing name, designation,
 * check-in time and a presence marker, and loads each photo with Glide. onCreateViewHolder
 * inflates a row and lets ViewHolder look up its views once. onBindViewHolder then writes one list
 * entry into those cached views each time a row is shown or recycled. Tapping a row opens
 * UserProfile with the employee's EmployeeID as an extra.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrivia.models.EmployDetails;
import com.solrivia.ui.activity.UserProfile;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference; a null list makes getItemCount report zero rows.
     */
    private List<EmployDetails> recentemployeeList;
    /**
     * Used both for Glide requests and for starting UserProfile from row taps.
     */
    private Context context;

    public EmployeeListAdapter(List<EmployDetails> _employeeList, Context _context) {
        this.recentemployeeList = _employeeList;
        this.context = _context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.employeelist_adapterlayout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        final EmployDetails selecteditem = recentemployeeList.get(i);
        // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or not
        // the employee is present.
        if (selecteditem.isPresent()) {
            viewHolder.img_IsCheckIn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_IsCheckIn.setVisibility(View.INVISIBLE);
        }
        // Cancels any load still pending on this recycled view and resets it to the profile icon,
        // so a photo from an earlier row cannot appear here and rows without an image show the
        // icon.
        Glide.with(context).clear(viewHolder.img_EmployeeImage);
        viewHolder.img_EmployeeImage.setImageResource(R.drawable.ic_ic_profile);
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);
        // The stored path is made absolute by dropping every '~' and prefixing the https host, so
        // "~/Uploads/a.jpg" becomes the host followed by "/Uploads/a.jpg". A failed load falls
        // back to the round launcher icon.
        if (selecteditem.getImage() != null) {
            String url = "https://" + "secure.staffportal.example" + selecteditem.getImage().replace("~", "");
            Glide.with(context).load(url).apply(requestOptions).into(viewHolder.img_EmployeeImage);
        }
        viewHolder.text_EmployeeName.setText(selecteditem.getName());
        viewHolder.text_JobDesignation.setText(selecteditem.getJobTitle());
        // That fixed timestamp means no check-in and is shown as 00:00; any other value is
        // formatted by commonUtils.dateFormator.
        if (selecteditem.getChecktime().equals("0001-01-01T00:00:00")) {
            viewHolder.textViewCheckInTime.setText("CheckIn:00:00");
        } else {
            String checkIntime = commonUtils.dateFormator(selecteditem.getChecktime());
            viewHolder.textViewCheckInTime.setText("CheckIn:"+checkIntime);
        }

        // Overwrites the job title set above: a non-empty title wins, and a null or empty one
        // leaves the job title shown.
        if (CommonUtils.isNullOrEmpty(selecteditem.getTitle())){
            viewHolder.text_JobDesignation.setText(selecteditem.getJobTitle());
        }else {
            viewHolder.text_JobDesignation.setText(selecteditem.getTitle());
        }
        // The lambda captures this position's item and each bind replaces the listener, so a tap
        // opens the profile of the employee currently shown.
        viewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserProfile.class);
            intent.putExtra("EmployeeID", selecteditem.getEmployeeID());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        if (recentemployeeList != null) {
            return recentemployeeList.size();
        } else {
            return 0;
        }
    }

    //******************* View Holder **************************

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_EmployeeName,text_JobDesignation,textViewCheckInTime;
        ImageView img_EmployeeImage,img_IsCheckIn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_EmployeeName = (TextView) itemView.findViewById(R.id.text_EmployeeName);
            text_JobDesignation = (TextView) itemView.findViewById(R.id.text_JobDesignation);
            img_EmployeeImage = (ImageView) itemView.findViewById(R.id.img_EmployeeImage);
            img_IsCheckIn = (ImageView) itemView.findViewById(R.id.imageViewIsCheckIn);
            textViewCheckInTime = (TextView) itemView.findViewById(R.id.textView_checkin);

        }
    }
}
