/*
 * Supplies spinner rows for employees, showing each employee's name. getCount and getView read the
 * list passed to the constructor. getItem and getItemId return no data, so a selected employee is
 * recovered by position in that same list.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrivia.models.EmployDetails;
import com.softnology.rwfplus.R;

import java.util.ArrayList;

public class CustomSpinnerEmployeeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<EmployDetails> customarraylocation;

    public CustomSpinnerEmployeeAdapter(Context applicationContext, ArrayList<EmployDetails> locationDetail) {
        this.context = applicationContext;
        customarraylocation = locationDetail;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the number of spinner entries.
        return customarraylocation.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and labels it with the name of the employee at index i.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        names.setText(customarraylocation.get(i).getName());
        return view;
    }
}
