/*
 * Lists vehicle log entries in a RecyclerView. Each row shows model-number, time and date text
 * produced by commonUtils helpers, plus a button that opens a detail dialog. The button's listener
 * captures the bound record, builds a Dialog from log_dialog_layout, fills it from that record,
 * and sizes it to nearly the full screen before showing it. Inside the dialog, tapping the
 * attachment hands its URI to an image-viewing app, or shows a toast when the record has no image.
 * getItems exposes the same list the adapter renders.
 */
package com.solrivia.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrivia.models.eSmsModels.RegisterVehicleLogsModel;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.List;
import java.util.Objects;

public class VehicleLogAdapter extends RecyclerView.Adapter<VehicleLogAdapter.VehicleLogAdapterViewHolder>
{

    private Context context;
    /**
     * Held by reference, not copied; null gives zero rows through getItemCount.
     */
    private List<RegisterVehicleLogsModel> vehicleLogsModels;

    public VehicleLogAdapter(Context con, List<RegisterVehicleLogsModel> _vehicleLogsModels) {
        this.context = con;
        this.vehicleLogsModels = _vehicleLogsModels;
    }

    @NonNull
    @Override
    public VehicleLogAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vechicle_logs_adapter_layout, parent, false);
        return new VehicleLogAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleLogAdapterViewHolder holder, int position) {

        RegisterVehicleLogsModel vehicleLogsModel = vehicleLogsModels.get(position);

        // Model and number are joined by a hyphen, e.g. model "M1" and number "42" give "M1-42";
        // the dialog builds the same string.
        holder.textViewVehicleNumber.setText(String.format("%s-%s", vehicleLogsModel.getModel(), vehicleLogsModel.getNumber()));
        holder.textViewTime.setText(commonUtils.dateFormat_HHmmss_to_hhmma(vehicleLogsModel.getTime()));
        // The same two commonUtils calls format the dialog's date/time line, so row and dialog
        // always agree.
        holder.textViewDate.setText(commonUtils.dateFormatddMMMMyyyy(vehicleLogsModel.getDate()));


        // A fresh listener replaces the previous one on each bind, so the captured
        // vehicleLogsModel is always the record now at this position, never one from before
        // recycling.
        holder.btnView.setOnClickListener(view -> {

            // A dialog window needs an Activity's token, so the context given to the constructor
            // must belong to an Activity for show to succeed.
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.log_dialog_layout);
            ImageView closeImage = dialog.findViewById(R.id.imageView_Close);

            TextView dateTimeText = dialog.findViewById(R.id.textView_DateTime);
            TextView idText = dialog.findViewById(R.id.textView_ID);
            TextView vehicleModelNumberText = dialog.findViewById(R.id.textView_VehicleModelNumber);
            TextView fuelTypeText = dialog.findViewById(R.id.textView_FuelType);
            TextView fuelBrandText = dialog.findViewById(R.id.textView_FuelBrand);
            TextView odometerText = dialog.findViewById(R.id.textView_Odometer);
            TextView noteText = dialog.findViewById(R.id.textView_Note);
            ImageView attachedFileImage = dialog.findViewById(R.id.imageView_AttachedFile);

            // Date first, then time, joined with a slash, e.g. date D and time T give "D/T".
            dateTimeText.setText(String.format("%s/%s",
                    commonUtils.dateFormatddMMMMyyyy(vehicleLogsModel.getDate()),
                    commonUtils.dateFormat_HHmmss_to_hhmma(vehicleLogsModel.getTime())));

            idText.setText(String.format("ID#%s", vehicleLogsModel.getId()));
            vehicleModelNumberText.setText(String.format("%s-%s",
                    vehicleLogsModel.getModel(),vehicleLogsModel.getNumber()));

            fuelTypeText.setText(vehicleLogsModel.getRouteName());
            fuelBrandText.setText(vehicleLogsModel.getSpotName());
            odometerText.setText(vehicleLogsModel.getOdometer());

            noteText.setText(vehicleLogsModel.getNotes());

            // The same null-or-empty check guards the preview and the tap handler, so a record
            // without an image shows the placeholder and a tap only toasts.
            if (commonUtils.isNullOrEmpty(vehicleLogsModel.getImage()))
            {
                attachedFileImage.setImageResource(R.drawable.ic_noimagefound);
            }

            else {

                Glide.with(context)
                        .load(vehicleLogsModel.getImage())
                        .into(attachedFileImage);
            }


            attachedFileImage.setOnClickListener(view1 -> {

                        if (commonUtils.isNullOrEmpty(vehicleLogsModel.getImage())) {
                            Toast.makeText(context, "No Image Found", Toast.LENGTH_SHORT).show();
                        }
                        else
                            {
                                Intent intent = new Intent();

                                intent.setAction(android.content.Intent.ACTION_VIEW);

                                intent.setDataAndType(Uri.parse(vehicleLogsModel.getImage()), "image/*");

                                context.startActivity(intent);
                            }
                    });

            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame; requireNonNull stops early if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            // Example: a 1080×2340 screen gives 1080×0.99 = 1069.2 and 2340×0.9 = 2106.0,
            // truncated by the casts to 1069 by 2106.
            int width    = (int)(context.getResources().getDisplayMetrics().widthPixels*0.99);
            int height   = (int)(context.getResources().getDisplayMetrics().heightPixels*0.9);

            // Applied before show, so the dialog first appears at this size rather than wrapping
            // its content.
            dialog.getWindow().setLayout(width, height);
            dialog.show();

            // Set after show; it only matters on tap, so this order still works.
            closeImage.setOnClickListener(view2 -> dialog.dismiss());
        });
    }

    @Override
    public int getItemCount() {
        return vehicleLogsModels != null ?vehicleLogsModels.size():0;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must notify the adapter
     * before rows update.
     */
    public List<RegisterVehicleLogsModel> getItems(){
        return vehicleLogsModels;
    }

    /**
     * Looks up the row's three text views and button once per inflated row; onBindViewHolder only
     * sets text and the click listener.
     */
    static class VehicleLogAdapterViewHolder extends RecyclerView.ViewHolder
    {
        TextView textViewVehicleNumber, textViewTime, textViewDate;
        Button btnView;

        VehicleLogAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewVehicleNumber = itemView.findViewById(R.id.textView_VehicleNumber);
            textViewTime = itemView.findViewById(R.id.textView_Time);
            textViewDate = itemView.findViewById(R.id.textView_Date);
            btnView = itemView.findViewById(R.id.btn_View);

        }
    }
}
