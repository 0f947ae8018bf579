/*
 * Lists fuel log entries as rows showing vehicle model and number with the creation time and date,
 * and opens a detail dialog when a row's View button is tapped. Each bind reads one
 * RegisterFuelLogs by position. On every tap the dialog is built afresh from that entry: it is
 * filled with the fuel, price, odometer and note fields plus an attachment preview, sized to most
 * of the screen, and closed by its close icon. Tapping a present attachment hands its address to
 * another app through an image view intent.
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
import com.solrivia.models.eSmsModels.RegisterFuelLogs;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.Objects;

public class FuelLogAdapter extends RecyclerView.Adapter<FuelLogAdapter.FuelLogAdapterViewHolder> {

    private Context context;
    /**
     * Held by reference; a null list shows no rows.
     */
    private ArrayList<RegisterFuelLogs> registerFuelLogsArrayList;


    public FuelLogAdapter(Context con, ArrayList<RegisterFuelLogs> _registerFuelLogsArrayList) {
        this.context = con;
        this.registerFuelLogsArrayList = _registerFuelLogsArrayList;
    }


    @NonNull
    @Override
    public FuelLogAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vechicle_logs_adapter_layout, parent, false);
        return new FuelLogAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FuelLogAdapter.FuelLogAdapterViewHolder holder, int position) {

        final RegisterFuelLogs registerFuelLogs = registerFuelLogsArrayList.get(position);
        // Model and number are joined with a hyphen, so "Corolla" and "KA01" give "Corolla-KA01";
        // a null part prints as "null".
        holder.textViewVehicleNumber.setText(String.format("%s-%s", registerFuelLogs.getModel(), registerFuelLogs.getNumber()));
        // The time and the date both come from the same creation timestamp, through two different
        // commonUtils formatters.
        holder.textViewTime.setText(commonUtils.dateFormat_yyyyMMddTHHmmss_to_hhmma(registerFuelLogs.getDateCreated()));
        holder.textViewDate.setText(commonUtils.dateFormatddMMMMyyyy(registerFuelLogs.getDateCreated()));
        // The listener captures this row's entry, and each tap creates a new Dialog, so no dialog
        // state carries over between taps.
        holder.btnView.setOnClickListener(v -> {

            Dialog dialog;
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.fuel_log_dialog_layout);

            ImageView imageViewClose = dialog.findViewById(R.id.imageView_Close);
            TextView textViewDateTime = dialog.findViewById(R.id.textView_DateTime);
            TextView textViewID = dialog.findViewById(R.id.textView_ID);
            TextView textViewVehicleModelNumber = dialog.findViewById(R.id.textView_VehicleModelNumber);
            TextView textViewFuelType = dialog.findViewById(R.id.textView_FuelType);
            TextView textViewFuelBrand = dialog.findViewById(R.id.textView_FuelBrand);
            TextView textViewVolume = dialog.findViewById(R.id.textView_Volume);
            TextView textViewUnitPrice = dialog.findViewById(R.id.textView_UnitPrice);
            TextView textViewTotalPrice = dialog.findViewById(R.id.textView_TotalPrice);
            TextView textViewFullTank = dialog.findViewById(R.id.textView_FullTank);
            TextView textViewOdometer = dialog.findViewById(R.id.textView_Odometer);
            TextView textViewNote = dialog.findViewById(R.id.textView_Note);
            ImageView imageViewAttachedFile = dialog.findViewById(R.id.imageView_AttachedFile);

            // Date and time are joined with a slash, date first.
            textViewDateTime.setText(String.format("%s/%s", commonUtils.dateFormatddMMMMyyyy(registerFuelLogs.getDateCreated()),
                    commonUtils.dateFormat_yyyyMMddTHHmmss_to_hhmma(registerFuelLogs.getDateCreated())));
            textViewID.setText(String.format("ID#%s", registerFuelLogs.getId()));
            textViewVehicleModelNumber.setText(String.format("%s-%s", registerFuelLogs.getModel(), registerFuelLogs.getNumber()));
            textViewFuelType.setText(registerFuelLogs.getFuelType());
            textViewFuelBrand.setText(registerFuelLogs.getFuelBrand());
            textViewVolume.setText(registerFuelLogs.getVolume());
            textViewUnitPrice.setText(registerFuelLogs.getUnitPrice());
            textViewTotalPrice.setText(registerFuelLogs.getTotalPrice());

            // The boolean is shown as the yes or no string resource.
            if (registerFuelLogs.getFullTank()){
                textViewFullTank.setText(R.string.yes);
            }else {
                textViewFullTank.setText(R.string.no);
            }

            textViewOdometer.setText(registerFuelLogs.getOdometer());
            textViewNote.setText(registerFuelLogs.getNotes());

            // A null or empty attachment shows the no-image drawable; otherwise Glide loads the
            // attachment string exactly as given, with no host prefix added.
            if (commonUtils.isNullOrEmpty(registerFuelLogs.getAttachment())){
                imageViewAttachedFile.setImageResource(R.drawable.ic_noimagefound);
            }else {
                Glide.with(context).load(registerFuelLogs.getAttachment()).into(imageViewAttachedFile);
            }

            // The same emptiness test runs again at tap time, so a toast appears instead of a
            // viewer being launched when there is nothing to open.
            imageViewAttachedFile.setOnClickListener(view -> {
                if (commonUtils.isNullOrEmpty(registerFuelLogs.getAttachment())){
                    Toast.makeText(context, "No Image Found", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(registerFuelLogs.getAttachment()), "image/*");
                    context.startActivity(intent);
                }
            });

            // requireNonNull throws if the dialog has no window; the transparent background lets
            // the layout's own shape show around the content.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            // Sizes come from screen pixels truncated to int: a 1080×2400 display gives a dialog
            // 1069 wide and 2160 high.
            int dialogWith = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.99);
            int dialogHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.9);
            dialog.getWindow().setLayout(dialogWith, dialogHeight);
            dialog.show();
            // The close listener is attached after show; it only matters on a later tap.
            imageViewClose.setOnClickListener(view -> dialog.dismiss());

        });
    }

    @Override
    public int getItemCount() {
        if (registerFuelLogsArrayList != null) {
            return registerFuelLogsArrayList.size();
        } else {
            return 0;
        }

    }

    static class FuelLogAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView textViewVehicleNumber, textViewTime, textViewDate;
        Button btnView;

        FuelLogAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewVehicleNumber = itemView.findViewById(R.id.textView_VehicleNumber);
            textViewTime = itemView.findViewById(R.id.textView_Time);
            textViewDate = itemView.findViewById(R.id.textView_Date);
            btnView = itemView.findViewById(R.id.btn_View);
        }
    }
}
