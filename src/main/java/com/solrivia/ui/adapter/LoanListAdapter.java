/*
 * Binds a list of loan installments to RecyclerView rows inflated from the leavecalendarcell
 * layout, one row per list entry. Each bind turns the installment's month/day/year text into an
 * abbreviated month name, a comma and the year, and colors a status view by the installment's
 * status text. The list is held by reference and read on every bind and count, so edits to it
 * appear only after the owner notifies the adapter.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.LoanDetail;
import com.softnology.rwfplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.ViewHolder> {
    private List<LoanDetail> recentloanList;
    private Context context;

    public LoanListAdapter(List<LoanDetail> _loanlist, Context _context) {
        recentloanList = _loanlist;
        context = _context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leavecalendarcell, viewGroup, false);
        return new LoanListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        LoanDetail loalData = recentloanList.get(i);
        String monthYear = loalData.getInstallmentDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            // A parse failure is only printed, so date stays null and the label falls back to the
            // raw installment text.
            date = sdf.parse(monthYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat currentFormat = new SimpleDateFormat("MMM, yyyy");
        // A parsed value is shown in the short form: the month name abbreviation, a comma and a
        // space, then the four-digit year.
        String installmentDate = date != null ? currentFormat.format(date) : monthYear;
        viewHolder.label_MonthYear.setText(installmentDate);
        // getStatus() must not return null, because a switch on a null String throws
        // NullPointerException; the matching is exact and case-sensitive.
        switch (loalData.getStatus()) {
            case "Un Paid":
                viewHolder.status.setBackgroundColor(context.getResources().getColor(R.color.red));
                break;
            case "Loan Paid":
                viewHolder.status.setBackgroundColor(context.getResources().getColor(R.color.darkishgreen));
                break;
            case "Loan Waived":
                viewHolder.status.setBackgroundColor(context.getResources().getColor(R.color.darkishyellow));
                break;
            // Any status other than the three listed gets the same red as "Un Paid".
            default:
                viewHolder.status.setBackgroundColor(context.getResources().getColor(R.color.red));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        if (recentloanList != null) {
            return recentloanList.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView label_MonthYear;
        View status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            label_MonthYear = itemView.findViewById(R.id.label_MonthYear);
            status = itemView.findViewById(R.id.status);


        }
    }
}
