/*
 * Supplies spinner rows for locations, showing each location's name. getCount and getView read the
 * list handed to the constructor. getItem and getItemId carry no data, so a selected location is
 * found by indexing that list with the selected position.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrivia.models.Location;
import com.softnology.rwfplus.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    /**
     * The constructor replaces this empty list with its argument, so a null argument still leaves
     * the adapter with no list and getCount fails.
     */
    private ArrayList<Location> customarraylocation = new ArrayList<>();

    public CustomSpinnerAdapter(Context applicationContext, ArrayList<Location> locationDetail) {
        this.context = applicationContext;
        customarraylocation = locationDetail;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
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
        // A new row is inflated for every call, and its text is the location name at index i.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        names.setText(customarraylocation.get(i).getLocationName());
        return view;
    }
}
