/*
 * Renders allowance entries as RecyclerView rows, each pairing the entry's value with its
 * description. The list from the constructor is kept by reference and read on every bind, so edits
 * to it show up once the adapter is notified. Each row layout is inflated once, its two text views
 * are cached in ViewHolder, and onBindViewHolder refills them as rows are recycled.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.AllownceModelList;
import com.softnology.rwfplus.R;

import java.util.List;

public class AllowanceListAdapter extends RecyclerView.Adapter<AllowanceListAdapter.ViewHolder> {

    private List<AllownceModelList> allownceModelLists;
    private Context context;

    public AllowanceListAdapter(List<AllownceModelList> _allownceModelLists, Context _context) {
        this.allownceModelLists = _allownceModelLists;
        this.context = _context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.allowance_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The RecyclerView only asks for positions below getItemCount, so get stays in range as
        // long as the list is not changed without notifying the adapter.
        AllownceModelList model = allownceModelLists.get(position);
        holder.value.setText(model.getValue());
        holder.description.setText(model.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        if (allownceModelLists != null) {
            return allownceModelLists.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the value and description views looked up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView value, description;

        ViewHolder(View itemView) {
            super(itemView);
            this.value = itemView.findViewById(R.id.value);
            this.description = itemView.findViewById(R.id.description);

        }
    }
}
