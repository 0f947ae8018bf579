/*
 * Supplies rows for an AdapterView such as a spinner or list, showing each policy's name in the
 * policylist_adapterlayout row. getView inflates a new view on every call and ignores convertView.
 * Because getItem returns null and getItemId returns 0 for all positions, callers must map a
 * position back to the policy through their own list.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrivia.models.PolicyDetailModel;
import com.softnology.rwfplus.R;

import java.util.List;

public class PolicyTypeAdapter extends BaseAdapter {
    Context context;
    private List<PolicyDetailModel> customarraypolicydetail;
    LayoutInflater inflter;
    public PolicyTypeAdapter(Context applicationContext,  List<PolicyDetailModel> policyDetail) {
        this.context = applicationContext;
        this.customarraypolicydetail = policyDetail;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The list must be non-null here, since there is no null check.
        return customarraypolicydetail.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh view is inflated for every position; the recycled convertView is not reused.
        View view =  inflter.inflate(R.layout.policylist_adapterlayout, null);

        TextView PolicyName = (TextView) view.findViewById(R.id.text_PolicyName);
        PolicyName.setText(customarraypolicydetail.get(position).getPolicyName());
        return view;
    }
}
