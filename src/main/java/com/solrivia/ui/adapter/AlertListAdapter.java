/*
 * Shows a list of Alerts in a RecyclerView, one row per alert with its message and formatted
 * creation date. The constructor keeps the caller's list by reference, so the caller changes that
 * list and then notifies the adapter. onCreateViewHolder inflates a row and ViewHolder caches its
 * two text views; onBindViewHolder then refills them for whichever position the row is reused for.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.Alerts;
import com.softnology.rwfplus.R;

import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.ViewHolder> {

    private List<Alerts> alerts;
    private Context context;

    public AlertListAdapter(List<Alerts> _alerts, Context _context) {
        this.alerts = _alerts;
        this.context = _context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alert_activity_cell_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Alerts model = alerts.get(position);
        holder.textview.setText(model.getAlertMessage());
        holder.time.setText(model.getDateCreatedFormatted());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing here.
        if (alerts != null) {
            return alerts.size();
        } else {
            return 0;
        }
    }

    /**
     * Finds the message and date views once per inflated row, so binding never searches the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textview,time;


        public ViewHolder(View itemView) {
            super(itemView);
            this.textview = itemView.findViewById(R.id.textview);
            this.time = itemView.findViewById(R.id.datetime);
        }
    }
}
