/*
 * Shows one row per EmployeePerformanceDetail: a name, present days against total days, and a
 * rating both as stars and as text out of five. Rows are inflated in onCreateViewHolder and bound
 * from the list by position in onBindViewHolder. The list is held by reference, and a null list
 * gives zero rows.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.EmployeePerformanceDetail;
import com.softnology.rwfplus.R;

import java.util.List;

public class EmployeePerformanceDetailsAdapter extends RecyclerView.Adapter<EmployeePerformanceDetailsAdapter.ViewHolder> {

    Context context;
    List<EmployeePerformanceDetail> employeePerformanceDetails;
    public EmployeePerformanceDetailsAdapter(Context _context,List<EmployeePerformanceDetail> _employeePerformanceDetails) {
        this.context = _context;
        this.employeePerformanceDetails = _employeePerformanceDetails;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_performance_details_adapter_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        EmployeePerformanceDetail selectedItem = employeePerformanceDetails.get(position);
        holder.textViewName.setText(selectedItem.getName());
        // For 20 present days out of 22 total days, the text reads "PresentDays:20 out of
        // TotalDays:22".
        holder.textViewPresentDays.setText("PresentDays:"+selectedItem.getPresentDays()+" out of TotalDays:"+selectedItem.getTotalDays());
        // The same value feeds the stars and the label, so a value of 3.5 sets the bar to 3.5 and
        // the text to "Rating 3.5/5".
        holder.rattingEmployee.setRating(selectedItem.getValue());
        holder.text_ratting.setText("Rating "+selectedItem.getValue().toString()+"/5");

    }

    @Override
    public int getItemCount() {
        if (employeePerformanceDetails!= null)
        {
            return employeePerformanceDetails.size();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Finds the name, rating bar, rating text and present-days views once per inflated row, so
     * binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView textViewName,text_ratting,textViewPresentDays;
        RatingBar rattingEmployee;
        public ViewHolder(View itemView){
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.name);
            rattingEmployee = (RatingBar) itemView.findViewById(R.id.ratting_employee);
            text_ratting = (TextView) itemView.findViewById(R.id.text_ratting);
            textViewPresentDays = (TextView) itemView.findViewById(R.id.text_ViewPresentDays);
        }
    }
}
