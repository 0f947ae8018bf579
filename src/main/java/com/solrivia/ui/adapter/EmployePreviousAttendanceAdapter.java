/*
 * Shows an employee's previous attendance days as RecyclerView rows with date, check-in, check-out
 * and break time, and shades alternate rows. onBindViewHolder fills each cached ViewHolder from
 * the EmployeeAttendence at that position. Check-in and check-out go through
 * commonUtils.dateFormator, and "-" is shown where no check-out or break time is recorded. The
 * constructor keeps the list by reference.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.EmployeeAttendence;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.List;

public class EmployePreviousAttendanceAdapter extends RecyclerView.Adapter<EmployePreviousAttendanceAdapter.ViewHolder> {

    private List<EmployeeAttendence> previousAttendance;
    private Context mCon;

    public EmployePreviousAttendanceAdapter(List<EmployeeAttendence> _previousAttendance, Context context) {
        this.mCon = context;
        this.previousAttendance = _previousAttendance;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.previous_attendance_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final EmployeeAttendence previousAttendance1 = previousAttendance.get(position);

        // Even positions (0, 2, 4 and so on) get the light blue tint. Odd positions clear the filter,
        // so a holder reused from an even position drops its tint.
        if (position % 2 == 0) {

            // SRC_ATOP paints the color only over the background's existing pixels, so the
            // drawable's shape is kept while its fill is tinted.
            holder.parentLayoutl.getBackground().setColorFilter(Color.parseColor("#e6f6fe"), PorterDuff.Mode.SRC_ATOP);
            holder.textView_Date.setText(previousAttendance1.getDate());
            holder.textView_CheckIn.setText(commonUtils.dateFormator(previousAttendance1.getCheckIn()));
            //For Check Out Blank
            if (previousAttendance1.getCheckOut().equals("0001-01-01T00:00:00")) {
                holder.textView_CheckOut.setText("-");
            } else {
                holder.textView_CheckOut.setText(commonUtils.dateFormator(previousAttendance1.getCheckOut()));
            }

            //For Break Time Blank
            if (previousAttendance1.getTodayBreaks() == null) {
                holder.textView_BreakTime.setText("-");
            } else {
                holder.textView_BreakTime.setText(previousAttendance1.getTodayBreaks());
            }

        } else {
            // Apart from the background, this branch binds the same fields the same way as the
            // even branch, so a change to one needs copying to the other.
            holder.parentLayoutl.getBackground().clearColorFilter();
            holder.textView_Date.setText(previousAttendance1.getDate());
            holder.textView_CheckIn.setText(commonUtils.dateFormator(previousAttendance1.getCheckIn()));
            //For Check Out Blank
            if (previousAttendance1.getCheckOut().equals("0001-01-01T00:00:00")) {
                holder.textView_CheckOut.setText("-");
            } else {
                holder.textView_CheckOut.setText(commonUtils.dateFormator(previousAttendance1.getCheckOut()));
            }

            //For Break Time Blank
            if (previousAttendance1.getTodayBreaks() == null) {
                holder.textView_BreakTime.setText("-");
            } else {
                holder.textView_BreakTime.setText(previousAttendance1.getTodayBreaks());
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (previousAttendance != null) {
            return previousAttendance.size();
        } else {
            return 0;
        }
    }

    /**
     * parent_layout must be a LinearLayout with a background drawable, since every bind calls
     * getBackground on it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_CheckIn, textView_Date, textView_BreakTime, textView_CheckOut;
        LinearLayout parentLayoutl;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView_CheckIn = itemView.findViewById(R.id.textViewCheckIn);
            this.textView_Date = itemView.findViewById(R.id.textView_Date);
            this.textView_BreakTime = itemView.findViewById(R.id.textViewBreakTime);
            this.textView_CheckOut = itemView.findViewById(R.id.textViewCheckOut);
            this.parentLayoutl = itemView.findViewById(R.id.parent_layout);
        }
    }
}
