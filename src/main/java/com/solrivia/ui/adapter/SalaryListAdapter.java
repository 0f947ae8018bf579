/*
 * Lists salary slips in a RecyclerView, showing each slip's ID and pay period in the
 * salary_list_adapter_layout row. The list is held by reference, and every bind reads the entry at
 * its position, so the owner must notify the adapter after changing the list.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.SalarySlipDetailData;
import com.softnology.rwfplus.R;

import java.util.List;

public class SalaryListAdapter extends RecyclerView.Adapter<SalaryListAdapter.ViewHolder> {

    private List<SalarySlipDetailData> salarySlipDetailDataList;
    private Context mCon;

    public SalaryListAdapter(List<SalarySlipDetailData> _salarySlipDetailData, Context context) {

        mCon = context;
        this.salarySlipDetailDataList = _salarySlipDetailData;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.salary_list_adapter_layout, viewGroup, false);
        return new SalaryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        SalarySlipDetailData salarySlipDetailData = salarySlipDetailDataList.get(position);
        // String.valueOf turns the ID into text; a numeric ID passed straight to setText would
        // select the resource-id overload instead.
        viewHolder.textViewSalarySlipId.setText(String.valueOf(salarySlipDetailData.getID()));
        // The pay period is shown exactly as the model returns it.
        viewHolder.textViewPayPeriod.setText(salarySlipDetailData.getPayPeriod());


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        if (salarySlipDetailDataList != null) {
            return salarySlipDetailDataList.size();
        } else {
            return 0;
        }
    }


    /**
     * Finds the two text views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewSalarySlipId;
        TextView textViewPayPeriod;


        ViewHolder(@NonNull View iView) {
            super(iView);
            textViewSalarySlipId = iView.findViewById(R.id.textView_SalarySlipId);
            textViewPayPeriod = iView.findViewById(R.id.textViewPayPeriod);
        }
    }
}
