/*
 * Supplies spinner rows for expense types, showing each entry's type text. The spinner calls
 * getCount for the size of the constructor's list and getView for each row. getItem and getItemId
 * return no real data, so a selection has to be mapped back to an expense type by its position in
 * that same list.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrivia.db.db_models.ExpenseTypeDetailsTable;
import com.softnology.rwfplus.R;

import java.util.List;

public class CustomExpenseTypeSpinnerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private List<ExpenseTypeDetailsTable> customarray;

    public CustomExpenseTypeSpinnerAdapter(Context applicationContext, List<ExpenseTypeDetailsTable> locationDetail) {
        this.context = applicationContext;
        customarray = locationDetail;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The list must not be null; there is no null check here.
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
        // Builds a new row on every call, whether or not the spinner passed in a view to reuse.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        names.setText(customarray.get(i).getType());
        return view;
    }
}
