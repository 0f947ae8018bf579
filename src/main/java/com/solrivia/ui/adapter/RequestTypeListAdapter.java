/*
 * Binds a list of request records of one kind into expandable cards in a RecyclerView, and lets
 * the user approve or reject a record from its card. The adapter is built for one request type
 * from 0 to 9. That type is the view type of every row, and it picks which record getters fill the
 * eight value slots and which caption strings fill the eight label slots; slots the type does not
 * use are hidden. Every card inflates the same layout, starts collapsed on each bind, and opens or
 * closes its detail section from the header with a rotating arrow, keeping the open state in the
 * arrow's view tag. When a record allows approval, its accept and reject buttons call
 * AcceptRequest or RejectRequest. Both build an authenticated call from the keys loaded in the
 * constructor and report the reply as a toast.
 */
package com.solrivia.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.RequestDetailModel;
import com.solrivia.models.Result;
import com.solrivia.models.SecretKeys;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single request type for its whole life, so every row of one adapter instance is bound by
 * the same switch branch in onBindViewHolder. Showing another kind of request needs a new adapter
 * instance.
 */
public class RequestTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to read colours, to reach the RestApi instance, to show toasts, and, in the
     * constructor, to load the keys.
     */
    private Context mContext;
    /**
     * Request type from 0 to 9, chosen by the caller. It is returned as the view type of every row
     * and selects the bind branch that decides which getters and captions fill the slots. Any
     * value outside 0 to 9 maps to view type -1 and matches no bind branch.
     */
    private int type;
    /**
     * Size of the list at the moment the adapter was built. It is a snapshot: later changes to the
     * list do not update it, and getItemCount reads the list directly instead.
     */
    private int total_types;
    /**
     * Backing list, kept by the reference passed in. Row positions index straight into it, so a
     * caller that changes it must notify the adapter for the counts and the bound rows to line up.
     */
    private ArrayList<RequestDetailModel> dataSet;
    /**
     * Keys loaded once in the constructor. AcceptRequest and RejectRequest read the API key, the
     * authorization code, the location ID and the employee ID from it on every call, so it must be
     * set before any button is pressed.
     */
    private SecretKeys sk;
    /**
     * Module identifier supplied by the caller and copied unchanged into the body of every approve
     * or reject call made from this adapter.
     */
    private String ModuleID;

    /**
     * The list must be non-null because its size is read at once. The keys are fetched here,
     * before any row is bound, so the button handlers created later in onBindViewHolder can use sk
     * without a check.
     */
    public  RequestTypeListAdapter(int Type, String ModuleID, ArrayList<RequestDetailModel> data, Context context){
        this.dataSet=data;
        this.type=Type;
        this.ModuleID=ModuleID;
        this.mContext=context;
        total_types=data.size();
        // A Security instance is created only to load the keys for this context. The result is
        // kept in sk and reused by every approve or reject call for the life of the adapter.
        Security s= new Security();
        sk=s.GetKeys(mContext);
    }

    /**
     * Caches every view of one request card, so binding does not search the view hierarchy again.
     * The class is static and holds no reference to the adapter; adapter state reaches it only
     * through the bind code.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView text_EmployeeName;
        /**
         * Arrow in the card header. Its rotation shows the state, 0 degrees when collapsed and 180
         * when expanded, and its tag stores the state that the header click handler reads.
         */
        ImageView img_item_expand_arrow;
        /**
         * Collapsible section holding the value and label slots. It is GONE while collapsed and
         * VISIBLE while expanded.
         */
        ConstraintLayout Layout_Detail;
        /**
         * textView_1 to textView_8 are generic value slots. Their meaning depends on the adapter's
         * type: for type 4 slot 1 holds the amount, while for type 7 it holds the expense type
         * name.
         */
        TextView textView_1;
        TextView textView_2;
        TextView textView_3;
        TextView textView_4;
        TextView textView_5;
        TextView textView_6;
        TextView textView_7;
        TextView textView_8;
        /**
         * label1 to label8 are the captions for the value slots of the same number. Each bind
         * branch sets or hides a label together with its value, so a slot never shows a value
         * without its caption.
         */
        TextView label1;
        TextView label2;
        TextView label3;
        TextView label4;
        TextView label5;
        TextView label6;
        TextView label7;
        TextView label8;
        /**
         * Header row that takes the expand and collapse clicks. Its background switches between
         * colorPrimaryDark when collapsed and colorPrimary when expanded.
         */
        ConstraintLayout constraintLayoutRequestHeader;
        /**
         * Date line inside the data strip. Types 2 and 8 show the requested date here; type 9
         * fills it and then hides it.
         */
        TextView  label_Request_Date;
        /**
         * Data strip made visible by the bind branches for types 2, 8 and 9.
         */
        LinearLayout linearlayout_data;
        /**
         * Root container of the card. Type 2 hands it to TransitionManager so that opening and
         * closing the detail section is animated.
         */
        ConstraintLayout mainContainer;
        /**
         * Container for the accept and reject buttons. Each bind hides it and shows it again only
         * for a record that allows approval.
         */
        LinearLayout Lay_Buttons;
        ImageView btnAcceptRequest;
        ImageView btnRejectRequest;


        /**
         * Each lookup runs once per holder, not once per bind. All IDs come from request_layout,
         * the only layout this adapter inflates, so a view removed from that layout makes its
         * field null.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.text_EmployeeName = itemView.findViewById(R.id.text_EmployeeName);
            this.img_item_expand_arrow = itemView.findViewById(R.id.img_item_expand_arrow);
            this.Layout_Detail = itemView.findViewById(R.id.Layout_Detail);
            this.textView_1 = itemView.findViewById(R.id.textView_1);
            this.textView_2 = itemView.findViewById(R.id.textView_2);
            this.textView_3 = itemView.findViewById(R.id.textView_3);
            this.textView_4 = itemView.findViewById(R.id.textView_4);
            this.textView_5 = itemView.findViewById(R.id.textView_5);
            this.textView_6 = itemView.findViewById(R.id.textView_6);
            this.textView_7 = itemView.findViewById(R.id.textView_7);
            this.textView_8 = itemView.findViewById(R.id.textView_8);
            this.label1 = itemView.findViewById(R.id.label1);
            this.label2 = itemView.findViewById(R.id.label2);
            this.label3 = itemView.findViewById(R.id.label3);
            this.label4 = itemView.findViewById(R.id.label4);
            this.label5 = itemView.findViewById(R.id.label5);
            this.label6 = itemView.findViewById(R.id.label6);
            this.label7 = itemView.findViewById(R.id.label7);
            this.label8 = itemView.findViewById(R.id.label8);
            // The header and date fields are looked up by IDs spelled differently from the field
            // names, so renaming a view in the layout has to follow the ID, not the field.
            this.constraintLayoutRequestHeader = itemView.findViewById(R.id.constraintLayout_request_header);
            this.label_Request_Date = itemView.findViewById(R.id.label_request_date);
            this.linearlayout_data = itemView.findViewById(R.id.linearlayout_data);
            this.mainContainer = itemView.findViewById(R.id.mainContainer);
            this.Lay_Buttons=itemView.findViewById(R.id.Lay_Buttons);
            this.btnAcceptRequest=itemView.findViewById(R.id.btnAcceptRequest);
            this.btnRejectRequest=itemView.findViewById(R.id.btnRejectRequest);
        }
    }

    /**
     * Inflates the same request_layout for view types 0 to 9, the only non-negative values
     * getItemViewType returns. The view is inflated against the parent so it gets the parent's
     * layout parameters, but with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.request_layout, parent, false);
                return new RequestTypeListAdapter.ViewHolder(view);

        }
        return null;

    }

    // Every item in the list uses the adapter's request type as its view type
    @Override
    public int getItemViewType (int position) {

        // The position is ignored; the result depends only on type. For example type 4 yields 4
        // for every row, and type 12 yields -1. Because one adapter has one type, RecyclerView
        // keeps all of its recycled holders under a single view type.
        switch(type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            default:
                return -1;
        }
    }

    /**
     * Fills one card from the record at listPosition. The holder is cast to this adapter's
     * ViewHolder, the only class onCreateViewHolder creates. After the shared reset, the branch
     * for the adapter's type sets each used slot's value and caption, hides the unused slots,
     * installs the header toggle, and wires the approval buttons when the record allows it.
     */
    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder,  final int listPosition) {

        try {

            // RecyclerView passes positions from 0 to getItemCount() - 1, so this lookup stays
            // inside the list as long as the list has not changed without the adapter being
            // notified.
            RequestDetailModel request = dataSet.get(listPosition);
            RequestOptions requestOptions = new RequestOptions();

            // A null entry in the list skips every step that follows, including the collapse reset
            // and the slot binding.
            if (request != null) {


                // Each bind starts collapsed, so a recycled holder does not show another item as
                // expanded.
                ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setRotation(0f);
                ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                // Only type 8 fills all eight slots, so every other type hides the eighth caption
                // here; the eighth value is hidden inside each of those branches. Because the type
                // never changes, every holder of one adapter hides the same views on every bind,
                // so recycled holders stay consistent.
                if (type != 8) ((RequestTypeListAdapter.ViewHolder) holder).label8.setVisibility(View.GONE);

                // One branch per type, each pairing a record getter with value slot N and a
                // caption string with label N. setText with an R.string ID uses the TextView
                // overload that looks the string up in resources, so the captions follow the
                // device locale.
                switch(type) {
                    // Type 0 fills six slots: working day from, working day to, total working
                    // days, total working hours, status and reason. Its header shows the name from
                    // getName().
                    case 0:

                        try {
                            ((RequestTypeListAdapter.ViewHolder) holder).text_EmployeeName.setText(request.getName());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_1.setText(request.getDayFrom());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_2.setText(request.getDayTo());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_3.setText(request.getTotalWorkingDays());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_4.setText(request.getTotalWorkingHours());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_5.setText(request.getStatusName());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_6.setText(request.getReason());
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder) holder).textView_8.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder) holder).label1.setText((R.string.text_workingdayfrom));
                            ((RequestTypeListAdapter.ViewHolder) holder).label2.setText((R.string.text_workingday_to));
                            ((RequestTypeListAdapter.ViewHolder) holder).label3.setText((R.string.text_totalworkingdays));
                            ((RequestTypeListAdapter.ViewHolder) holder).label4.setText((R.string.text_totalworkinghours));
                            ((RequestTypeListAdapter.ViewHolder) holder).label5.setText((R.string.text_Status));
                            ((RequestTypeListAdapter.ViewHolder) holder).label6.setText((R.string.text_Reason));
                            ((RequestTypeListAdapter.ViewHolder) holder).label7.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).Lay_Buttons.setVisibility(View.GONE);

                            // Header click expands or collapses the detail section and rotates the arrow
                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // The expanded state is stored in the arrow view's tag, not in the
                                // model: "180" means expanded, and null or "" means collapsed.
                                // Bind resets the tag to collapsed, so the state does not carry
                                // over to another data item.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    // ObjectAnimator drives the arrow's rotation property by name,
                                    // turning it from 180 back to 0 degrees over 500 ms, so the
                                    // arrow ends in the collapsed position.
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    // The expand animation mirrors the collapse one: 0 to 180
                                    // degrees over 500 ms, ending at the rotation that the tag
                                    // value "180" records.
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            // The buttons were hidden earlier in this branch, so a recycled holder
                            // shows them only when the current record allows approval. When it
                            // does not, listeners left from an earlier record stay attached but
                            // sit inside the hidden container and cannot be pressed.
                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    // The lambda captures the record from this bind, so the ID
                                    // sent belongs to the card the user pressed. The numeric ID
                                    // goes through String.valueOf here and is parsed back to an
                                    // int in AcceptRequest; for example 57 becomes "57" and then
                                    // 57 again.
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    // Same path as the accept button but ending in RejectRequest,
                                    // with the same record ID and ModuleID the accept button would
                                    // send.
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        // The break keeps type 0 from running on into the type 1 bindings.
                        break;
                    // Type 1 fills seven slots: approval date, hire date, the record's date,
                    // status, created date, release date and reason. Its header uses
                    // getEmployeeName() rather than getName().
                    case 1:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getEmployeeName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getApprovedDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getHireDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setText(request.getDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setText(request.getStatusName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setText(request.getDateCreated());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setText(request.getReleaseDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setText(request.getReason());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_terminatedandapproved));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_JoiningDate));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setText((R.string.text_termination_resignationdate));
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setText((R.string.text_Status));
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setText((R.string.text_applieddate));
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setText((R.string.text_releasedate));
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setText((R.string.text_Reason));
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);


                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // Each branch installs its own copy of the toggle.
                                // setOnClickListener replaces any listener left from an earlier
                                // bind of this holder, so a card has exactly one active header
                                // handler.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            // Same approval gate as type 0; the buttons send this bind's record ID
                            // with ModuleID.
                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        break;
                    // Type 2 makes the data strip visible and puts the requested date in its date
                    // line, then fills leave type, from, to, leaves remaining, approval or
                    // rejection date, and reason. Its header uses getEmployeeName().
                    case 2:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getEmployeeName());
                            ((RequestTypeListAdapter.ViewHolder)holder).linearlayout_data.setVisibility(View.VISIBLE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label_Request_Date.setText(request.getRequestedDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getLeaveType());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getFromLeave());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setText(request.getToLeave());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setText(request.getLeavesRemaining());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setText(request.getApprovedDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setText(request.getReason());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_leaveType));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_from));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setText((R.string.text_to));
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setText((R.string.text_leaveremaining));
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setText((R.string.text_approved_rejected));
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setText((R.string.text_Reason));
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);


                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // Unlike the other types, this toggle updates the header colour,
                                // the arrow and the tag first, and changes the detail section's
                                // visibility last.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                    // beginDelayedTransition records the current state of
                                    // mainContainer, so it has to run before the visibility
                                    // change. The layout change that follows in the same frame is
                                    // then animated instead of snapping; with the call placed
                                    // after setVisibility there would be no recorded starting
                                    // state to animate from.
                                    TransitionManager.beginDelayedTransition(((ViewHolder) holder).mainContainer);

                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                }
                                else
                                {
                                    ((ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                    // Same order on expand: the transition starts on the container
                                    // and the detail section is made visible afterwards, so the
                                    // section grows in with the default transition.
                                    TransitionManager.beginDelayedTransition(((ViewHolder) holder).mainContainer);
                                    ((ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);

                                }

                            }));

                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        break;
                    // Type 3 uses only two slots, created date under the requested-date caption
                    // and requested advance salary, and hides slots 3 to 8 with their captions.
                    case 3:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getDateCreated());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getRequestedAdvanceSalary());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_requested_date));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_advance_salary));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // The toggle works the same here even though the expanded section
                                // shows only two slots.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        break;
                    // Type 4 fills five slots: amount, number of installments, installment amount,
                    // created date under the requested-date caption, and status. Slots 6 to 8 stay
                    // hidden, and the header uses getEmployeeName().
                    case 4:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getEmployeeName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getAmount());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getNoOfInstallments());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setText(request.getInstallmentAmount());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setText(request.getDateCreated());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setText(request.getStatusName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_amount));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_no_of_installments));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setText((R.string.text_instalments_ammount));
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setText((R.string.text_requested_date));
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setText((R.string.text_Status));
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // The toggle never reads the record, so the header behaves the
                                // same whether or not the record allows approval.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        break;
                    // Card and salary-slip requests show only the created date and the reason.
                    case 5:
                    case 6:
                        // Types 5 and 6 share this one body, so any change here applies to both.
                        // The header uses getName().
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getDateCreated());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getReason());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_date_created));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_Reason));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // Cards of types 5 and 6 show at most two slots when expanded, but
                                // the same tag-based open and close applies.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        break;

                    // Type 7 fills four slots: expense type name, amount, expense date and created
                    // date under the request-created caption. Slots 5 to 8 stay hidden.
                    case 7:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getExpenseTypeName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getAmount());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setText(request.getExpenseDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setText(request.getDateCreated());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_expense_type));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_amount));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setText((R.string.text_expense_date));
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setText((R.string.text_request_create));
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            // Expense records use the same approval gate, sending ModuleID with
                            // the record's ID exactly as the other types do.
                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }
                        break;
                    // Type 8 is the only type that fills all eight slots and keeps label8 visible:
                    // type of travel, project name, advance, days, status, requested date, action
                    // by and action date. The requested date appears twice, once in the data
                    // strip's date line and once in slot 6.
                    case 8:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getName());
                            ((RequestTypeListAdapter.ViewHolder)holder).linearlayout_data.setVisibility(View.VISIBLE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label_Request_Date.setText(request.getRequestedDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getTypeOfTravel());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getProjectName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setText(request.getAdvance());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setText(request.getDays());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setText(request.getStatusName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setText(request.getRequestedDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setText(request.getActionBy());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setText(request.getActionDate());

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_type_of_travel));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_project_name));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setText((R.string.text_advance));
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setText((R.string.text_days));
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setText((R.string.text_status));
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setText((R.string.text_requested_date));
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setText((R.string.text_action_by));
                            ((RequestTypeListAdapter.ViewHolder)holder).label8.setText((R.string.text_action_date));
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                // Even with all eight slots filled, the detail section is still
                                // collapsed at bind and opens only from the header.
                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }

                        break;

                    // Type 9 fills five slots: check time, new check time, check type, status, and
                    // the approver under the action-by caption. It sets the date line and then
                    // hides it, so the data strip shows without that date.
                    case 9:
                        try {
                            ((RequestTypeListAdapter.ViewHolder)holder).text_EmployeeName.setText(request.getName());
                            ((RequestTypeListAdapter.ViewHolder)holder).linearlayout_data.setVisibility(View.VISIBLE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label_Request_Date.setText(request.getRequestedDate());
                            ((RequestTypeListAdapter.ViewHolder)holder).label_Request_Date.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_1.setText(request.getCheckTime());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_2.setText(request.getNewCheckTime());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_3.setText(request.getCheckType());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_4.setText(request.getStatusName());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_5.setText(request.getApprovedBy());
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).textView_8.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder)holder).label1.setText((R.string.text_checktime));
                            ((RequestTypeListAdapter.ViewHolder)holder).label2.setText((R.string.text_checknewtime));
                            ((RequestTypeListAdapter.ViewHolder)holder).label3.setText((R.string.text_checktype));
                            ((RequestTypeListAdapter.ViewHolder)holder).label4.setText((R.string.text_status));
                            ((RequestTypeListAdapter.ViewHolder)holder).label5.setText((R.string.text_action_by));
                            ((RequestTypeListAdapter.ViewHolder)holder).label6.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label7.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).label8.setVisibility(View.GONE);
                            ((RequestTypeListAdapter.ViewHolder)holder).Lay_Buttons.setVisibility(View.GONE);

                            ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setOnClickListener((v->{

                                if(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag() != null && ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.getTag().toString().equals("180"))
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.GONE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 180f, 0f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("");
                                }
                                else
                                {
                                    ((RequestTypeListAdapter.ViewHolder) holder).Layout_Detail.setVisibility(View.VISIBLE);
                                    ((RequestTypeListAdapter.ViewHolder) holder).constraintLayoutRequestHeader.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                    ObjectAnimator rotation = ObjectAnimator.ofFloat(((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow, "rotation", 0f, 180f);
                                    rotation.setDuration(500);
                                    rotation.start();
                                    ((RequestTypeListAdapter.ViewHolder) holder).img_item_expand_arrow.setTag("180");
                                }

                            }));

                            if(request.isAllowedForApproval()){
                                ((ViewHolder)holder).Lay_Buttons.setVisibility(View.VISIBLE);

                                ((ViewHolder) holder).btnAcceptRequest.setOnClickListener((v ->{
                                    AcceptRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                                ((ViewHolder) holder).btnRejectRequest.setOnClickListener((v ->{
                                    RejectRequest(ModuleID,String.valueOf((request.getID())));
                                }));
                            }

                        } catch (Exception ex) {

                        }

                        break;
                }

            }

        } catch (Exception ex) {

        }
    }

    /**
     * Sends an approval for one record. The headers carry the API key and authorization code from
     * sk, and the body is an EmployDetails holding the location and employee IDs from sk plus the
     * given module and request IDs. RequestID must be a decimal int string: Integer.parseInt
     * throws NumberFormatException on input such as "" or "12a". The outcome arrives only through
     * the listener's callbacks.
     */
    public void AcceptRequest(String ModuleID, String RequestID)
    {

        // A new header map is built on every call, so each request carries the key values
        // currently held in sk.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails data=new EmployDetails();
        data.setLocationID(sk.getLocationID());
        data.setModuleID(ModuleID);
        // The string from the button handler is turned back into the int the body expects; "57"
        // becomes 57, and a value beyond the int range would make parseInt throw.
        data.setID(Integer.parseInt(RequestID));
        data.setEmployeeID(sk.getEmployeeID());

        // The same context is passed both to getInstance and to ApproveRequest. Only the toasts
        // react to the outcome; the adapter's list and rows are left unchanged after an approval.
        RestApi.getInstance(mContext).ApproveRequest(mContext,headers, data, new OnResponseListener<Result>() {

            @Override
            public void onResponse(Result response) {

                // The message text comes from the server's Result, so the confirmation wording is
                // decided there. getMessage() is read without a null check, so the listener must
                // deliver a non-null Result.
                commonUtils.showToastLong(mContext, response.getMessage());

            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the error is printed to the log and shown to the user as a long toast.
                e.printStackTrace();
                // The failure text is a fixed English string, not a string resource like the
                // captions set during binding, so it does not follow the device locale.
                commonUtils.showToastLong(mContext, "Request could not be updated, please try again");
            }
        });



    }

    /**
     * Builds exactly the same headers and body as AcceptRequest; only the RestApi method differs.
     * The server therefore tells approval from rejection by the method called, since every field
     * in the body is the same for both.
     */
    public void RejectRequest(String ModuleID, String RequestID){

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails data=new EmployDetails();
        data.setLocationID(sk.getLocationID());
        data.setModuleID(ModuleID);
        // Same conversion as in AcceptRequest: the ID string from the button handler must parse as
        // an int, or parseInt throws before any call is made.
        data.setID(Integer.parseInt(RequestID));
        data.setEmployeeID(sk.getEmployeeID());

        // This call is asynchronous as well. A successful reply shows the server's message as a
        // long toast, and a failure is logged and shown as a long toast.
        RestApi.getInstance(mContext).RejectRequest(mContext,headers, data, new OnResponseListener<Result>() {

            @Override
            public void onResponse(Result response) {

                // Success shows the server's own message, so the wording of a rejection
                // confirmation comes from the server, and the rejected row stays in the list.
                commonUtils.showToastLong(mContext, response.getMessage());

            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // Both failure paths use the same fixed text, so the user cannot tell from the
                // toast whether an approval or a rejection failed.
                commonUtils.showToastLong(mContext, "Request could not be updated, please try again");
            }
        });


    }

    /**
     * Reads the list's current size on each call, unlike total_types. With an empty list no rows
     * are bound, so no header toggles or approval buttons exist.
     */
    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
