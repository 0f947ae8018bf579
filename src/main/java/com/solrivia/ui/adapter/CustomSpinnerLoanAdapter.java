/*
 * Supplies spinner rows for loans, each labelled with its loan type name and, when the start date
 * parses, the month and year the loan began. getCount and getView read the list given to the
 * constructor. getItem and getItemId return no data, so a selection is matched to a loan by its
 * position.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrivia.models.LoanDetail;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CustomSpinnerLoanAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<LoanDetail> customarraylocation;

    public CustomSpinnerLoanAdapter(Context applicationContext, ArrayList<LoanDetail> locationDetail) {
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
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView names = (TextView) view.findViewById(R.id.textView);
        String date1 = customarraylocation.get(i).getLoanStartDate();
        String typeName = customarraylocation.get(i).getLoanTypeName();
        // The start date is parsed as month/day/year. If the text does not fit that pattern, the
        // parse throws, the stack trace is printed, and date stays null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = dateFormat.parse(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing type name falls back to "Loan", so every row has a label.
        if (typeName == null) {
            typeName = "Loan";
        }
        // Formats the parsed date as an abbreviated month name, a comma and the four-digit year,
        // using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM, yyyy");
        // Without a parsed date only the type name is shown, with no parentheses.
        names.setText(date == null ? typeName : typeName + " (" + format.format(date) + ")");
        return view;
    }
}
