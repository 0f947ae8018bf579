/*
 * Shows a class roster in a RecyclerView where each row splits a combined name string into name
 * and roll text, shows the stored status in a color, and carries a checkbox bound to the model's
 * check flag. The constructor takes the check-all box, submit button, reload button and status
 * radio buttons from the host activity's mark_attendance_layout, so the adapter needs an Activity
 * context whose window already holds that layout. Each row bind rewires those shared controls, and
 * the models' check flags are the shared state that row boxes, check-all and submit all read and
 * write. Submitting gathers checked IDs into a comma list, reads the chosen status and sends one
 * request through ESmsRestApi.
 */
package com.solrivia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrivia.api.OnResponseListener;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.eSmsModels.MarkAttendanceModel;
import com.solrivia.models.eSmsModels.MarkAttendanceResponseModel;
import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.solrivia.ui.activity.eSms.ESmsMarkAttendance;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.List;

public class GetStudentAdapter extends RecyclerView.Adapter<GetStudentAdapter.ViewHolder> {
    /**
     * Backing rows, held by reference, so the check handlers and the clear after a successful save
     * change the caller's list too.
     */
    List<eSms_Student_Model> eSms_student_models;
    Context context;

    private Button btnGetStudents;
    private CheckBox checkBoxCheckAll;
    private Button getIds;
    private RadioGroup attendanceTypeRadioGroup;
    private RadioButton attendanceTypeRadio, attendanceTypeRadio2, attendanceTypeRadio3, attendanceTypeRadio4;

    /**
     * Attendance type code 1 to 4 taken from the radio buttons; 0 means none chosen yet, and
     * AddStudentAttendance refuses to send while it is 0.
     */
    private int id = 0;
    /**
     * Status text sent with the request, set together with id on submit; it keeps its last value
     * when no button is checked.
     */
    private String remarks = "";
    private TextView textViewAttendanceDate;
    private String attendanceDate;

    public GetStudentAdapter(Context context, List<eSms_Student_Model> eSms_student_models) {
        this.context = context;
        this.eSms_student_models = eSms_student_models;

        // Looks up the host screen's views through the window's decor view; the cast fails unless
        // context is an Activity, and if mark_attendance_layout is not on screen the lookup
        // returns null and every findViewById below throws.
        View view = ((Activity) context).getWindow().getDecorView().findViewById(R.id.mark_attendance_layout);


        checkBoxCheckAll = view.findViewById(R.id.checkAll);
        getIds = view.findViewById(R.id.button2);
        textViewAttendanceDate = view.findViewById(R.id.textView_attendanceDate);
        attendanceTypeRadioGroup = view.findViewById(R.id.attendanceTypeRadioGroup);
        attendanceTypeRadio = view.findViewById(R.id.radioButton);
        attendanceTypeRadio2 = view.findViewById(R.id.radioButton2);
        attendanceTypeRadio3 = view.findViewById(R.id.radioButton3);
        attendanceTypeRadio4 = view.findViewById(R.id.radioButton4);
        btnGetStudents = view.findViewById(R.id.btn_getStudents);
    }

    /**
     * Joins items with commas and no spaces, e.g. ["5", "9", "12"] gives "5,9,12"; a null or empty
     * list gives "", which the submit handler treats as nothing selected.
     */
    private static String convertToCommaDelimited(ArrayList list) {
        StringBuffer ret = new StringBuffer();
        for (int i = 0; list != null && i < list.size(); i++) {
            ret.append(list.get(i));
            if (i < list.size() - 1) {
                ret.append(',');
            }
        }
        return ret.toString();

    }


    @NonNull
    @Override
    public GetStudentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same row layout, unattached to parent so RecyclerView can add
        // it itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_student_adapter_layout, parent, false);
            return new ViewHolder(convertView);

        } else {

            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_student_adapter_layout, parent, false);
            return new ViewHolder(convertView);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull GetStudentAdapter.ViewHolder holder, int position) {
        final eSms_Student_Model eSms_Student_Model = eSms_student_models.get(position);

        holder.check_Box.setVisibility(View.VISIBLE);

        //Split Student ID from Student Name
        String studentName = eSms_Student_Model.getStudentName();
        // Roll text is whatever sits between the first '(' and the first ')', and the shown name
        // is everything before the first '('; e.g. "Student A(12)" gives roll "12" and name
        // "Student A". substring throws if ')' is missing or comes before '('.
        String rollNumber = studentName.substring(studentName.indexOf("(") + 1, studentName.indexOf(")"));
        String[] split_studentName = studentName.split("\\(");

        holder.textViewStudentName.setText(split_studentName[0]);
        holder.textViewRollNumber.setText(rollNumber);
        holder.check_Box.setChecked(eSms_Student_Model.isCheck());
        // textRollNo shows the model's separate numeric roll field, not the text parsed above.
        holder.textRollNo.setText(String.valueOf(eSms_Student_Model.getRollNo()));
        Glide.with(context).load(eSms_Student_Model.getImage()).into(holder.imageView_StudentProfile);

        // This is a switch on a String, so a null status throws; any value other than the four
        // exact spellings shows empty text and keeps whatever color the recycled view had before.
        switch (eSms_Student_Model.getAttendanceStatus()) {
            case "Present":
                holder.textView_AttendanceTypeID.setText(R.string.present);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.breakOutColor));

                break;
            case "Absent":
                holder.textView_AttendanceTypeID.setText(R.string.absent);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.breakInColor));

                break;
            case "On Leave":
                holder.textView_AttendanceTypeID.setText(R.string.leave);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.checkOutColor));

                break;
            case "Late":
                holder.textView_AttendanceTypeID.setText(R.string.Late);
                holder.textView_AttendanceTypeID.setTextColor(context.getResources().getColor(R.color.checkInColor));

                break;
            default:
                holder.textView_AttendanceTypeID.setText("");
        }

        // Flips this row's model flag from its current value; unchecking any row also clears
        // check-all so it never claims every row is selected.
        holder.check_Box.setOnClickListener(view -> {
            if (eSms_Student_Model.isCheck()) {
                eSms_student_models.get(position).setCheck(false);
                checkBoxCheckAll.setChecked(false);
            } else {
                eSms_student_models.get(position).setCheck(true);
            }
        });

        // The shared controls are re-wired on every row bind, and each bind replaces the previous
        // listener with one doing the same work.
        checkBoxCheckAll.setOnClickListener(view -> {
            if (checkBoxCheckAll.isChecked()) {
                selectAll();
            } else {
                unSelectAll();
            }
        });


        // Mirrors the checked button into id as the user changes it; submit recomputes id from the
        // group in any case.
        attendanceTypeRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == attendanceTypeRadio.getId())
                id = 1;
            else if (i == attendanceTypeRadio2.getId())
                id = 2;
            else if (i == attendanceTypeRadio3.getId())
                id = 3;
            else if (i == attendanceTypeRadio4.getId())
                id = 4;
        });


        // Submit collects the IDs of every checked model in list order, including rows that are
        // not on screen.
        getIds.setOnClickListener(view -> {

            ArrayList<String> selected = new ArrayList<>();

            for (int j = 0; j < eSms_student_models.size(); j++) {
                if (eSms_student_models.get(j).isCheck()) {
                    selected.add(String.valueOf(eSms_student_models.get(j).getStudentID()));
                }
            }

            // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no branch
            // and leaves id and remarks as they were; with no earlier choice id stays 0 and the
            // request is blocked later.
            int selectedId = attendanceTypeRadioGroup.getCheckedRadioButtonId();

            if (selectedId == attendanceTypeRadio.getId()) {
                id = 1;
                remarks = "Present";
            } else if (selectedId == attendanceTypeRadio2.getId()) {
                id = 2;
                remarks = "Absent";
            } else if (selectedId == attendanceTypeRadio3.getId()) {
                id = 3;
                remarks = "Leave";
            } else if (selectedId == attendanceTypeRadio4.getId()) {
                id = 4;
                remarks = "Late";
            }

            String dateUpdated = commonUtils.getDate();

            String studentIDs = convertToCommaDelimited(selected);

            // The date comes from the static field on ESmsMarkAttendance, not from the date
            // TextView held here; an empty date or an empty ID list stops the request before any
            // network call.
            if (commonUtils.isNullOrEmpty(ESmsMarkAttendance.attendanceDate) || commonUtils.isNullOrEmpty(studentIDs)) {

                Toast.makeText(context, "Please check your filled information", Toast.LENGTH_LONG).show();

            } else {

                AddStudentAttendance(ESmsMarkAttendance.attendanceDate, id, studentIDs, remarks, dateUpdated);
            }


        });
    }


    @Override
    public int getItemCount() {


        if (eSms_student_models != null) {
            return eSms_student_models.size();
        } else return 0;
    }

    /**
     * Marks every model checked, then redraws all rows so their boxes read the new flags;
     * unSelectAll does the reverse the same way.
     */
    private void selectAll() {
        for (int i = 0; i < eSms_student_models.size(); i++) {
            if (!eSms_student_models.get(i).isCheck()) {
                eSms_student_models.get(i).setCheck(true);
            }
        }
        notifyDataSetChanged();
    }

    private void unSelectAll() {
        for (int i = 0; i < eSms_student_models.size(); i++) {
            if (eSms_student_models.get(i).isCheck()) {
                eSms_student_models.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    //Add student attendance
    private void AddStudentAttendance(String attendanceDate, int attendanceTypeID, String studentIDs, String remarks, String dateUpdated) {

        // The date is set before the type check, but a type of 0 returns with a toast before
        // anything is sent.
        MarkAttendanceModel markAttendanceModel = new MarkAttendanceModel();
        markAttendanceModel.setAttendanceDate(attendanceDate);

        if (attendanceTypeID != 0) {
            markAttendanceModel.setAttendanceTypeID(attendanceTypeID);
        } else {
            Toast.makeText(context, "Kindly Select attendance type", Toast.LENGTH_LONG).show();
            return;
        }

        markAttendanceModel.setStudentIDs(studentIDs);
        markAttendanceModel.setRemarks(remarks);
        markAttendanceModel.setDateUpdated(dateUpdated);
        // The marked-by user is sent as the fixed string "0".
        markAttendanceModel.setAttendanceMarkedByU_ID("0");


        ESmsRestApi.getInstance(context).AddStudentAttendance(context, markAttendanceModel, new OnResponseListener<MarkAttendanceResponseModel>() {
            @Override
            public void onResponse(MarkAttendanceResponseModel Details) {

                // The status must equal "success" exactly, case included; a null status would
                // throw here.
                if (Details.getStatus().equals("success")) {

                    // On success the rows are dropped and check-all is reset, and clicking the
                    // host's get-students button runs that button's own handler to fetch a fresh
                    // roster.
                    eSms_student_models.clear();
                    checkBoxCheckAll.setChecked(false);
                    btnGetStudents.performClick();
                    Toast.makeText(context, Details.getMessage(), Toast.LENGTH_LONG).show();


                    Details.getData();
                } else {
                    // Message and status are joined with no separator, e.g. "Error" and "failed"
                    // show as "Errorfailed".
                    Toast.makeText(context, Details.getMessage() + Details.getStatus(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Network or parsing failures land here: the stack trace goes to the log, the user
                // gets a retry prompt, and the current selections stay as they were.
                error.printStackTrace();
                Toast.makeText(context, "Attendance not saved, please try again", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Caches the row's child views once per inflated layout, so each bind reuses them without
     * looking them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentName;
        TextView textViewRollNumber;
        CheckBox check_Box;
        TextView textView_AttendanceTypeID;
        ImageView imageView_StudentProfile;
        ConstraintLayout parent_LayoutStudent;
        TextView textRollNo;

        public ViewHolder(View itemView) {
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
