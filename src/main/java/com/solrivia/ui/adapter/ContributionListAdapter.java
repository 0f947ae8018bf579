/*
 * Lists contribution lines, each row showing a deduction name, the employee and company
 * contribution amounts, and their total. The constructor stores the caller's list by reference.
 * onCreateViewHolder inflates a row and ViewHolder caches its four text views, then
 * onBindViewHolder writes that position's fields into them.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.ContributionList;
import com.softnology.rwfplus.R;

import java.util.List;

public class ContributionListAdapter extends RecyclerView.Adapter<ContributionListAdapter.ViewHolder> {

    private List<ContributionList> contributionModelList;
    private Context context;

    public ContributionListAdapter(List<ContributionList> _contributionLists, Context _context) {
        this.contributionModelList = _contributionLists;
        this.context = _context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contribution_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ContributionList model = contributionModelList.get(position);
        // Each getter goes through String.valueOf, so a numeric amount such as 1250.5 appears as
        // the text "1250.5". This also means setText is never handed a bare int, which TextView
        // would read as a resource id.
        holder.name.setText(String.valueOf(model.getDeductionName()));
        holder.employeecontribution.setText(String.valueOf(model.getEmployeeContribution()));
        holder.companycontribution.setText(String.valueOf(model.getCompanyContribution()));
        holder.total.setText(String.valueOf(model.getTotalAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (contributionModelList != null) {
            return contributionModelList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the name, employee, company and total views so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, employeecontribution, companycontribution, total;

        ViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.employeecontribution = itemView.findViewById(R.id.employeecontribution);
            this.companycontribution = itemView.findViewById(R.id.companycontribution);
            this.total = itemView.findViewById(R.id.total);


        }
    }
}
