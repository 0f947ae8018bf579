/*
 * Declares an adapter and a student-row view holder, but builds no rows. The item count is fixed
 * at zero, so a RecyclerView using this adapter never calls onCreateViewHolder or
 * onBindViewHolder. The constructor keeps neither argument and instead creates its own list
 * holding one default-constructed eSms_Student_Model.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.List;

public class Fuel_vehicle_logs_adapter extends RecyclerView.Adapter<Fuel_vehicle_logs_adapter.Fuel_vehicle_logs_adapter_ViewHolder> {

    /**
     * Filled only by the constructor, with a single entry; no method here reads it.
     */
    ArrayList<eSms_Student_Model> eSms_student_modelss;

    public Fuel_vehicle_logs_adapter(Context _context, List<eSms_Student_Model> _eSms_student_models) {
        this.eSms_student_modelss = new ArrayList<>();
        this.eSms_student_modelss.add(new eSms_Student_Model());

    }

    @Override
    public Fuel_vehicle_logs_adapter_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Fuel_vehicle_logs_adapter_ViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Caches the name, roll number, checkbox, attendance type, profile image, parent layout and
     * roll-text views of a student row from the inflated item view it is given.
     */
    public class Fuel_vehicle_logs_adapter_ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewStudentName;
        TextView textViewRollNumber;
        CheckBox check_Box;
        TextView textView_AttendanceTypeID;
        ImageView imageView_StudentProfile;
        ConstraintLayout parent_LayoutStudent;
        TextView textRollNo;

        public Fuel_vehicle_logs_adapter_ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewStudentName = itemView.findViewById(R.id.textView_StudentName);
            textViewRollNumber = itemView.findViewById(R.id.textView_RollNumber);
            check_Box = itemView.findViewById(R.id.checkBox);
            textView_AttendanceTypeID = itemView.findViewById(R.id.textViewAttendanceTypeID);
            imageView_StudentProfile = itemView.findViewById(R.id.imageViewStudentProfile);
            parent_LayoutStudent = itemView.findViewById(R.id.parentLayoutStudent);
            textRollNo = itemView.findViewById(R.id.text_roll_no);
        }
    }
}
