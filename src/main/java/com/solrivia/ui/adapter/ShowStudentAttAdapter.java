/*
 * Binds a list of student records to RecyclerView rows. Each row shows the name, registration
 * number, roll number, a photo loaded through Glide, and two attendance labels. onCreateViewHolder
 * inflates a row and the ViewHolder looks up its views once; onBindViewHolder then fills them from
 * the list item at the given position. Arrival and departure status codes go through the same
 * four-way mapping to a string resource and a text color. Any other code shows "Not Marked" in the
 * primary dark color.
 */
package com.solrivia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.softnology.rwfplus.R;

import java.util.List;

public class ShowStudentAttAdapter extends RecyclerView.Adapter<ShowStudentAttAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so later edits to the caller's list reach the screen only
     * after a notify call; a null list yields zero rows through getItemCount.
     */
    List<eSms_Student_Model> eSms_student_models;

    public ShowStudentAttAdapter(Context _context, List<eSms_Student_Model> _eSms_student_models ){

        this.context = _context;
        this.eSms_student_models = _eSms_student_models;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's own size parameters apply
        // while RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_student_att_adapter_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
       // RecyclerView only asks for positions 0 to getItemCount minus one, so the list is non-null
       // and in range here.
       eSms_Student_Model eSms_student_model = eSms_student_models.get(position);

       String name = eSms_student_model.getName();

        holder.textViewStudentName.setText(name);

       holder.textViewRollNumber.setText(eSms_student_model.getRegistrationNo());
       // String.valueOf turns the roll number into text; had a bare int reached setText, it would
       // be read as a string resource ID instead.
       holder.textRollNo.setText(String.valueOf(eSms_student_model.getRollNo()));

       // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
       // recycled row does not keep the previous student's photo.
       Glide.with(context)
               .load(eSms_student_model.getImage())
               .into(holder.imageView_StudentProfile);




        // Every branch sets both text and color because a recycled row otherwise keeps the color
        // from its last bind. For example, code 3 gives R.string.gone in checkOutColor, while 0 or
        // 5 falls to default.
        switch (eSms_student_model.getAttendanceStatusArrivedID()){

            case 1:
                holder.textViewAttendanceArrivedTypeID.setText(R.string.arrived);
                holder.textViewAttendanceArrivedTypeID.setTextColor(context.getResources().getColor(R.color.breakOutColor));

                break;

            case 2:

                holder.textViewAttendanceArrivedTypeID.setText(R.string.absentonaarival);
                holder.textViewAttendanceArrivedTypeID.setTextColor(context.getResources().getColor(R.color.breakInColor));
                break;

            case 3:

                holder.textViewAttendanceArrivedTypeID.setText(R.string.gone);
                holder.textViewAttendanceArrivedTypeID.setTextColor(context.getResources().getColor(R.color.checkOutColor));
                break;


            case 4:

                holder.textViewAttendanceArrivedTypeID.setText(R.string.absentondeparture);
                holder.textViewAttendanceArrivedTypeID.setTextColor(context.getResources().getColor(R.color.checkInColor));
                break;

            default:
                // Reached for any code outside 1 to 4, including 0.
                holder.textViewAttendanceArrivedTypeID.setText("Not Marked ");
                holder.textViewAttendanceArrivedTypeID.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                break;


        }



        // Uses the same code-to-label table as the arrival switch, so one code reads alike in both
        // labels; editing only one switch makes them disagree.
        switch (eSms_student_model.getAttendanceStatusDepartureID()){

            case 1:
                holder.textViewAttendanceDepartureTypeID.setText(R.string.arrived);
                holder.textViewAttendanceDepartureTypeID.setTextColor(context.getResources().getColor(R.color.breakOutColor));
                break;

            case 2:
                holder.textViewAttendanceDepartureTypeID.setText(R.string.absentonaarival);
                holder.textViewAttendanceDepartureTypeID.setTextColor(context.getResources().getColor(R.color.breakInColor));
                break;

            case 3:
                holder.textViewAttendanceDepartureTypeID.setText(R.string.gone);
                holder.textViewAttendanceDepartureTypeID.setTextColor(context.getResources().getColor(R.color.checkOutColor));
                break;

            case 4:
                holder.textViewAttendanceDepartureTypeID.setText(R.string.absentondeparture);
                holder.textViewAttendanceDepartureTypeID.setTextColor(context.getResources().getColor(R.color.checkInColor));
                break;

            default:
                holder.textViewAttendanceDepartureTypeID.setText("Not Marked ");
                holder.textViewAttendanceDepartureTypeID.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                break;

        }



    }

    @Override
    public int getItemCount() {
        // Reporting zero rows for a null list means onBindViewHolder is never called, so the get
        // in bind cannot hit a null list.
        return eSms_student_models != null ? eSms_student_models.size() : 0;
    }


    /**
     * Static, so it holds no adapter reference; the findViewById lookups run once per inflated row
     * and are reused on every later bind.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder {


        TextView textViewStudentName,  textViewRollNumber, textViewAttendanceArrivedTypeID,
                textViewAttendanceDepartureTypeID, textRollNo;

        ImageView imageView_StudentProfile;


        ConstraintLayout parent_LayoutStudent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewStudentName = (TextView) itemView.findViewById(R.id.textView_StudentName);
            textViewRollNumber = (TextView) itemView.findViewById(R.id.textView_RollNumber);
            textViewAttendanceArrivedTypeID = (TextView) itemView.findViewById(R.id.textViewAttendanceArrivedTypeID);
            textViewAttendanceDepartureTypeID = (TextView) itemView.findViewById(R.id.textViewAttendanceDepartureTypeID);
            imageView_StudentProfile = (ImageView)itemView.findViewById(R.id.imageViewStudentProfile);
            parent_LayoutStudent = (ConstraintLayout) itemView.findViewById(R.id.parentLayoutStudent);
            textRollNo = (TextView) itemView.findViewById(R.id.text_roll_no);



        }

    }
}
