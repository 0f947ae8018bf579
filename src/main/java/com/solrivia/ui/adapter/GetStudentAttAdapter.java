/*
 * Shows a roster for vehicle attendance where each row lists name, registration number, roll
 * number, photo, two colored status labels (one for arrival, one for departure) and a checkbox
 * tied to the model's check flag. The constructor pulls the shared check-all box, submit and
 * reload buttons, date text and four status buttons from mark_attendance_att_layout on the host
 * Activity's window. The chosen status code is kept in three places at once (the id field, the
 * SecretKeys object and app_prefs), all written by the same click handlers. Submitting reads the
 * date from the on-screen text, joins the checked model IDs and sends one request through
 * ESmsRestApi. On success it resets the stored code and triggers a reload.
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
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.eSmsModels.MarkAttendanceModel;
import com.solrivia.models.eSmsModels.MarkAttendanceResponseModel;
import com.solrivia.models.eSmsModels.eSms_Student_Model;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.List;

public class GetStudentAttAdapter extends RecyclerView.Adapter<GetStudentAttAdapter.ViewHolder> {
    /**
     * Backing rows, held by reference, so check toggles and the clear after a successful save
     * change the caller's list as well.
     */
    List<eSms_Student_Model> eSms_student_models;
    Context context;

    private Button btnGetStudents;
    private CheckBox checkBoxCheckAll;
    private Button getIds;
    private RadioGroup attendanceTypeRadioGroup;
    private RadioButton rd_Arrived, rd_AbsentonArrival, rd_Gone, rd_Absentondeparture;

    /**
     * Preference store that keeps the last chosen status code beyond this adapter; it is reset to
     * 0 after a successful save.
     */
    private app_prefs pf;

    /**
     * Status code 1 to 4 from the four buttons; it stays 0 until one is clicked, and 0 blocks
     * sending.
     */
    private int id = 0;
    private String remarks = "";
    private TextView textViewAttendanceDate;
    private String attendanceDate;
    /**
     * Keys object fetched again from Security on every bind; the latest one fetched receives the
     * status code and supplies the employee ID sent as marked-by.
     */
    private SecretKeys sk;

    public GetStudentAttAdapter(Context context, List<eSms_Student_Model> eSms_student_models) {
        this.context = context;
        this.eSms_student_models = eSms_student_models;

        // Finds the host screen's views through the window's decor view; the cast needs an
        // Activity context, and a missing mark_attendance_att_layout makes every lookup below
        // throw.
        View view = ((Activity) context).getWindow().getDecorView().findViewById(R.id.mark_attendance_att_layout);


        checkBoxCheckAll = view.findViewById(R.id.checkAll);
        getIds = view.findViewById(R.id.button2);
        textViewAttendanceDate = view.findViewById(R.id.textView_attendanceDate);
        attendanceTypeRadioGroup = view.findViewById(R.id.attendanceTypeRadioGroup);
        rd_Arrived = view.findViewById(R.id.rd_Arrived);
        rd_AbsentonArrival = view.findViewById(R.id.rd_AbsentonArrival);
        rd_Gone = view.findViewById(R.id.rd_Gone);
        rd_Absentondeparture = view.findViewById(R.id.rd_Absentondeparture);
        btnGetStudents = view.findViewById(R.id.btn_getStudents);
        // Created once per adapter and shared by all the status handlers and the success callback.
        pf = new app_prefs(context);


    }

    /**
     * Joins items with commas and no spaces, e.g. ["3", "7"] gives "3,7"; a null or empty list
     * gives "", which submit treats as nothing selected.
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
    public GetStudentAttAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same row layout without attaching it, leaving that to
        // RecyclerView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_student_att_adapter_layout, parent, false);
            return new ViewHolder(convertView);

        } else {

            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.get_student_att_adapter_layout, parent, false);
            return new ViewHolder(convertView);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull GetStudentAttAdapter.ViewHolder holder, int position) {
        final eSms_Student_Model eSms_Student_Model = eSms_student_models.get(position);

        holder.check_Box.setVisibility(View.VISIBLE);

        String studentName = eSms_Student_Model.getName();

        // A fresh SecretKeys replaces the field for each bound row, so the handlers wired below
        // use the one from the latest bind.
        sk = new Security().GetKeys(context);

        holder.textViewStudentName.setText(studentName);
        // Name and registration number come from separate model fields, so no string parsing is
        // needed here.
        holder.textViewRollNumber.setText(eSms_Student_Model.getRegistrationNo());
        holder.check_Box.setChecked(eSms_Student_Model.isCheck());
        holder.textRollNo.setText(String.valueOf(eSms_Student_Model.getRollNo()));
        Glide.with(context).load(eSms_Student_Model.getImage()).into(holder.imageView_StudentProfile);


        // Arrival code 1 to 4 picks a label and color; anything else, such as 0, reads "Not Marked
        // " in the primary dark color, so a recycled row always gets its color reset.
        switch (eSms_Student_Model.getAttendanceStatusArrivedID()) {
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
                holder.textViewAttendanceArrivedTypeID.setText("Not Marked ");
                holder.textViewAttendanceArrivedTypeID.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }

        // Departure uses the same four labels and colors as arrival, keyed by the same codes; e.g.
        // a departure code of 3 shows the R.string.gone text in checkOutColor.
        switch (eSms_Student_Model.getAttendanceStatusDepartureID()) {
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
        }

        // Flips this row's model flag from its current value; unchecking a row also clears
        // check-all so it no longer claims every row is selected.
        holder.check_Box.setOnClickListener(view -> {
            if (eSms_Student_Model.isCheck()) {
                eSms_student_models.get(position).setCheck(false);
                checkBoxCheckAll.setChecked(false);
            } else {
                eSms_student_models.get(position).setCheck(true);
            }
        });

        // Re-wired on every row bind, each time with a listener that does the same work as the one
        // it replaces.
        checkBoxCheckAll.setOnClickListener(view -> {
            if (checkBoxCheckAll.isChecked()) {
                selectAll();
            } else {
                unSelectAll();
            }
        });


        // Each status button stores its code in all three places, then checks itself and clears
        // the other three by hand so only one shows checked. Clicking Gone, for example, stores 3
        // everywhere and leaves only rd_Gone checked.
        rd_Arrived.setOnClickListener(view -> {

            id = 1;
            sk.setRdid(id);
            pf.setrdid(id);
            rd_Arrived.setChecked(true);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });

        rd_AbsentonArrival.setOnClickListener(view -> {
            id = 2;
            sk.setRdid(id);
            pf.setrdid(id);
            rd_AbsentonArrival.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_Gone.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Gone.setOnClickListener(view -> {
            id = 3;
            sk.setRdid(id);
            pf.setrdid(id);
            rd_Gone.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Absentondeparture.setChecked(false);
        });
        rd_Absentondeparture.setOnClickListener(view -> {
            id = 4;
            sk.setRdid(id);
            pf.setrdid(id);
            rd_Absentondeparture.setChecked(true);
            rd_Arrived.setChecked(false);
            rd_AbsentonArrival.setChecked(false);
            rd_Gone.setChecked(false);
        });


        // Submit collects getId values from every checked model in list order, including rows that
        // are off screen.
        getIds.setOnClickListener(view -> {

            ArrayList<String> selected = new ArrayList<>();

            for (int j = 0; j < eSms_student_models.size(); j++) {
                if (eSms_student_models.get(j).isCheck()) {
                    selected.add(String.valueOf(eSms_student_models.get(j).getId()));
                }
            }


            String dateUpdated = commonUtils.getDate();
            // The date is whatever text the on-screen date view holds at submit time; empty text
            // blocks the request below.
            attendanceDate = textViewAttendanceDate.getText().toString();

            String studentIDs = convertToCommaDelimited(selected);

            if (commonUtils.isNullOrEmpty(attendanceDate) || commonUtils.isNullOrEmpty(studentIDs)) {

                Toast.makeText(context, "Please check your filled information", Toast.LENGTH_LONG).show();

            } else {

                AddVehicleStudentAttendance(attendanceDate, id, studentIDs, remarks, dateUpdated);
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
     * Marks every model checked, then redraws all rows so their boxes show the new flags;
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
    private void AddVehicleStudentAttendance(String attendanceDate, int attendanceTypeID, String studentIDs, String remarks, String dateUpdated) {

        MarkAttendanceModel markAttendanceModel = new MarkAttendanceModel();
        markAttendanceModel.setAttendanceDate(attendanceDate);

        // A code of 0 means no status button has been clicked since this adapter was built, so the
        // user is prompted and nothing is sent.
        if (attendanceTypeID != 0) {
            markAttendanceModel.setAttendanceTypeID(attendanceTypeID);
        } else {
            Toast.makeText(context, "Kindly Select attendance type", Toast.LENGTH_LONG).show();
            return;
        }

        markAttendanceModel.setStudentIDs(studentIDs);
        markAttendanceModel.setRemarks(remarks);
        // The marked-by value comes from the SecretKeys loaded at the latest row bind.
        markAttendanceModel.setAttendanceMarkedByU_ID(sk.getEmployeeID());


        ESmsRestApi.getInstance(context).AddVehicleStudentAttendance(context, markAttendanceModel, new OnResponseListener<MarkAttendanceResponseModel>() {
            @Override
            public void onResponse(MarkAttendanceResponseModel Details) {

                // The status must equal "success" exactly; a null status would throw here.
                if (Details.getStatus().equals("success")) {

                    // On success the rows are dropped, check-all and the stored status code are
                    // reset, and the host's get-students button handler fetches a fresh list; the
                    // id field itself keeps its value.
                    eSms_student_models.clear();
                    checkBoxCheckAll.setChecked(false);
                    pf.setrdid(0);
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
                // Failures are logged with their stack trace, and the user is asked to retry; the
                // selections and the chosen code stay in place.
                error.printStackTrace();
                Toast.makeText(context, "Attendance could not be saved. Please try again.", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Caches each row's child views once per inflated layout, including separate labels for
     * arrival and departure status.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewStudentName;
        TextView textViewRollNumber;
        CheckBox check_Box;
        TextView textViewAttendanceArrivedTypeID;
        TextView textViewAttendanceDepartureTypeID;
        ImageView imageView_StudentProfile;
        ConstraintLayout parent_LayoutStudent;
        TextView textRollNo;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewStudentName = itemView.findViewById(R.id.textView_StudentName);
            textViewRollNumber = itemView.findViewById(R.id.textView_RollNumber);
            check_Box = itemView.findViewById(R.id.checkBox);
            textViewAttendanceArrivedTypeID = itemView.findViewById(R.id.textViewAttendanceArrivedTypeID);
            textViewAttendanceDepartureTypeID = itemView.findViewById(R.id.textViewAttendanceDepartureTypeID);
            imageView_StudentProfile = itemView.findViewById(R.id.imageViewStudentProfile);
            parent_LayoutStudent = itemView.findViewById(R.id.parentLayoutStudent);
            textRollNo = itemView.findViewById(R.id.text_roll_no);
        }
    }
}
