/*
 * Shows an employee's emergency contacts as RecyclerView rows, each with a name, a contact number
 * and an address. The list given to the constructor is kept by reference and read on every bind.
 * onCreateViewHolder inflates emergency_contact_list and ViewHolder caches its three text views.
 * onBindViewHolder copies that position's contact into them, so a recycled row always shows its
 * current contact.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.EmployeeEmergencyContactList;
import com.softnology.rwfplus.R;

import java.util.List;

public class EmergencyContactListAdapter extends RecyclerView.Adapter<EmergencyContactListAdapter.ViewHolder> {

    private List<EmployeeEmergencyContactList> _employeeEmergencyContactLists;
    private Context mContext;

    public EmergencyContactListAdapter(List<EmployeeEmergencyContactList> _mData, Context _mContext) {
        this._employeeEmergencyContactLists = _mData;
        this.mContext = _mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_contact_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each field is set on every bind, so no text from a previously bound contact survives in
        // a reused row.
        final EmployeeEmergencyContactList model = _employeeEmergencyContactLists.get(position);
        holder.textViewName.setText(model.getName());
        holder.textViewContact.setText(model.getContactNo());
        holder.textViewAddress.setText(model.getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no contacts, so the list renders empty instead of
        // throwing.
        if (_employeeEmergencyContactLists != null) {
            return _employeeEmergencyContactLists.size();
        } else {
            return 0;
        }

    }

    /**
     * Looks up the name, contact and address views once per inflated row so binding only sets
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewContact, textViewAddress;


        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textView_Name);
            textViewContact = itemView.findViewById(R.id.textView_Contact);
            textViewAddress = itemView.findViewById(R.id.textView_Address);

        }
    }
}
