/*
 * Lists students with their attendance in a RecyclerView. Each bind splits the student-name text
 * into a display name and the roll number found in parentheses, also shows the model's separate
 * roll number, loads the profile image with Glide, and sets the attendance label and its color
 * from the status text. The list is held by reference and read on each bind.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.softnology.rwfplus.R;

import java.util.List;

public class ShowStudentAdapter extends RecyclerView.Adapter<ShowStudentAdapter.ViewHolder> {

    List<eSms_Student_Model> eSms_student_models;
    Context context;

    public ShowStudentAdapter(Context _context,
                              List<eSms_Student_Model> _eSms_student_models) {
        this.context = _context;
        this.eSms_student_models =  _eSms_student_models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_student_adapter_layout, parent, false);
        return new ShowStudentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        eSms_Student_Model eSms_student_model = eSms_student_models.get(position);
        // The name comes as "Name(RollNumber)"
        String studentNames = eSms_student_model.getStudentName();
        // Takes the text between the first "(" and the first ")". For "Ab(12)", "(" is at 2 and
        // ")" is at 5, so substring(3, 5) gives "12". A name with no ")", or with ")" before "(",
        // throws StringIndexOutOfBoundsException.
        String rollNumber = studentNames.substring(studentNames.indexOf("(") + 1, studentNames.indexOf(")"));
        // "(" is a regex metacharacter, so it must be escaped for split. aa[0] is the text before
        // the first "(", "Ab" in the example, or the whole string if there is none.
        String[] aa = studentNames.split("\\(");
        holder.textViewStudentName.setText(aa[0]);
        holder.textViewRollNumber.setText(rollNumber);
        // String.valueOf shows getRollNo as text, kept apart from the roll number taken from the
        // name.
        holder.textRollNo.setText(String.valueOf(eSms_student_model.getRollNo()));
        // Glide cancels any earlier load into this ImageView, so a recycled row does not show
        // another student's picture.
        Glide
                .with(context)
                .load(eSms_student_model.getImage())
                .into(holder.imageView_StudentProfile);

        // getAttendanceStatus() must not be null, since a string switch on null throws
        // NullPointerException; matching is exact and case-sensitive.
        switch (eSms_student_model.getAttendanceStatus()) {
            case "Present":
                holder.textView_AttendanceTypeID.setText(R.string.present);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.breakOutColor));
                break;
            case "On Leave":
                holder.textView_AttendanceTypeID.setText(R.string.leave);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.checkOutColor));
                break;
            case "Absent":
                holder.textView_AttendanceTypeID.setText(R.string.absent);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.breakInColor));
                break;
            case "Late":
                holder.textView_AttendanceTypeID.setText(R.string.Late);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.checkInColor));
                break;
            // An unmatched status blanks the label but does not reset the color, so the text keeps
            // whatever color the recycled view last had.
            default:
                holder.textView_AttendanceTypeID.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (eSms_student_models != null) {
            return eSms_student_models.size();
        }
       return 0;
    }

    /**
     * Finds the row's views once per inflated row; bind only fills them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentName;
        TextView textViewRollNumber;
        TextView textView_AttendanceTypeID;
        ImageView imageView_StudentProfile;
        ConstraintLayout parent_LayoutStudent;
        TextView textRollNo;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewStudentName = itemView.findViewById(R.id.textView_StudentName);
            textViewRollNumber = itemView.findViewById(R.id.textView_RollNumber);
            textView_AttendanceTypeID = itemView.findViewById(R.id.textViewAttendanceTypeID);
            imageView_StudentProfile = itemView.findViewById(R.id.imageViewStudentProfile);
            parent_LayoutStudent = itemView.findViewById(R.id.parentLayoutStudent);
            textRollNo = itemView.findViewById(R.id.text_roll_no);
        }
    }
}
