/*
 * Supplies spinner rows for leave types, showing each entry's type text. getCount and getView both
 * read the list given to the constructor. Because getItem and getItemId carry no data, a chosen
 * leave type has to be found by its position in that list.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrivia.models.LeaveTypeDetail;
import com.softnology.rwfplus.R;

import java.util.List;

public class CustomLeaveSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private List<LeaveTypeDetail> customarray;

    public CustomLeaveSpinnerAdapter(Context applicationContext, List<LeaveTypeDetail> locationDetail) {
        this.context = applicationContext;
        customarray = locationDetail;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Needs a non-null list; a null one fails as soon as the spinner asks for the count.
        return customarray.size();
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
        // Inflates a fresh custom_spinner_items row for each position and fills its single text
        // view.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        names.setText(customarray.get(i).getType());
        return view;
    }
}
