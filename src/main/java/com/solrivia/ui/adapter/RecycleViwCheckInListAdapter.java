/*
 * Shows attendance check entries as radio buttons and keeps a single choice across the list.
 * mSelectedItem holds the adapter position of the chosen row. A click on either the row or its
 * button stores that position and calls notifyDataSetChanged, which rebinds every row so only the
 * row at mSelectedItem shows as checked. Callers can fetch an entry by position through getItem.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.AttendanceRequestDetails;
import com.softnology.rwfplus.R;

import java.util.List;

public class RecycleViwCheckInListAdapter extends RecyclerView.Adapter<RecycleViwCheckInListAdapter.ViewHolder> {

    private List<AttendanceRequestDetails> attendanceRequestDetailsList;
    private Context context;
    /**
     * -1 means nothing is chosen, so every row starts unchecked.
     */
    private int mSelectedItem = -1;

    public RecycleViwCheckInListAdapter(List<AttendanceRequestDetails> _attendanceRequestDetailsList, Context _context) {

        this.attendanceRequestDetailsList = _attendanceRequestDetailsList;
        context = _context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_checkbox, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        AttendanceRequestDetails attendanceRequestDetails = attendanceRequestDetailsList.get(i);
        // A null entry leaves the recycled holder's previous text and check state untouched.
        if (attendanceRequestDetails != null) {
            viewHolder.radioButton.setChecked(i == mSelectedItem);
            // The label is the check time, one space, then the check type.
            viewHolder.radioButton.setText(attendanceRequestDetails.getCheckTime() + " " + attendanceRequestDetails.getCheckType());
        }
    }


    @Override
    public int getItemCount() {
        if (attendanceRequestDetailsList != null) {
            return attendanceRequestDetailsList.size();
        } else {
            return 0;
        }
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException from List.get.
     */
    public Object getItem(int pos) {
        return attendanceRequestDetailsList.get(pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        ViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.radioButton);
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder is
            // not bound, and that clears the choice.
            View.OnClickListener clickListener = (View.OnClickListener) view -> {
                mSelectedItem = getAdapterPosition();
                // A full refresh is needed because the row that was checked before must also be
                // rebound to clear its check.
                notifyDataSetChanged();

            };
            itemView.setOnClickListener(clickListener);
            radioButton.setOnClickListener(clickListener);
        }
    }
}
