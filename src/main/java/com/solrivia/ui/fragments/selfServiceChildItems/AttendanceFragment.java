/*
 * Sends attendance requests to the server, either a new check time or a change to an existing
 * check time for a chosen day, for the signed-in employee or, when the stored self-service
 * permission value is 167, for an employee picked from a spinner. onCreateView binds the views and
 * wires every listener. The send button fills the shared _attendanceRequestDetails object and
 * hands it to RequestAttendance, whose success path calls clear(). A change request needs
 * getTodayAttendance to run first for the date shown; it stores a check time with its date and
 * fills a list where tapping a row picks another record. EmployID is shared by the fetch and the
 * send.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.AttendanceRequestDetails;
import com.solrivia.models.AttendanceRequestResponse;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.ui.adapter.RecycleViwCheckInListAdapter;
import com.solrivia.utils.RecyclerTouchListener;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceFragment extends Fragment {
    /**
     * Keys and user details, read once in onCreateView; every request takes its company ID, API
     * key and authorization code from here.
     */
    private SecretKeys sk;
    /**
     * Context stored by onAttach and used for toasts, pickers, preferences and REST calls.
     */
    private Context con;
    /**
     * EmployID is the employee that both the fetch and the send act on, kept as text and parsed to
     * an int when a request is built; while it is empty, sending is refused.
     */
    private String getTodayAttendance, EmployID;
    private TextView textViewDatePicker,textViewTimePicker, textViewApiResponseMessage;
    private Spinner spnCheckType;
    private EditText editTextReason;
    private Button btnSendRequest, btnGetAttendence;
    private RadioButton radioButtonNewRequest, radioButtonChangeRequest;
    private RecyclerView recycleViwCheckinList;
    /**
     * Records from the last non-empty fetch, shown in the check-in list.
     */
    private List<AttendanceRequestDetails> attendanceRequestDetails;
    Spinner spn_selectEmployee;
    /**
     * Backs the employee spinner; positions reported by onItemSelected index into this list.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();

    private LinearLayout spnCheckTypeLayout, spn_selectReasonLayout;

    /**
     * The check time to be changed and the date it was fetched for; both must be set, and the date
     * must equal the date field, before a change request is sent.
     */
    String OldCheckTime, OldCheckDate;

    /**
     * Touch listener currently on the check-in list, kept so the next list setup can remove it
     * before adding its own.
     */
    private RecyclerView.OnItemTouchListener checkinTouchListener;


    private app_prefs pf;

    TextView labelUserName, labelUserDesignation, labelUserEmail;
    /**
     * Employee IDs as text in spinner order, used only to find the position to preselect.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<String>();


    public AttendanceFragment() {
        // Required empty public constructor
    }

    /**
     * The request being filled, also written by the list click handler. clear() starts a fresh one
     * after each successful send, so no field carries over to the next request.
     */
    private AttendanceRequestDetails _attendanceRequestDetails = new AttendanceRequestDetails();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_attendance, container, false);
        // onAttach runs before onCreateView, so con is already set when the keys and preferences
        // are read here.
        sk=new Security().GetKeys(con);
        textViewDatePicker = view.findViewById(R.id.textView_selectDatePicker);
        textViewTimePicker = view.findViewById(R.id.textView_TimePicker);
        spnCheckType = view.findViewById(R.id.spn_checkType);
        editTextReason = view.findViewById(R.id.editText_Reason);
        btnSendRequest = view.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage = view.findViewById(R.id.textView_ApiResponseMessage);
        radioButtonNewRequest = view.findViewById(R.id.radioButton_NewRequest);
        radioButtonChangeRequest = view.findViewById(R.id.radioButton_ChangeRequest);
        btnGetAttendence = view.findViewById(R.id.btn_getAttendence);
        recycleViwCheckinList = view.findViewById(R.id.recycle_viw_checkin_list);
        spnCheckTypeLayout = view.findViewById(R.id.spn_checkType_layout);
        labelUserName = view.findViewById(R.id.label_userName);
        labelUserDesignation = view.findViewById(R.id.label_userDesignation);
        labelUserEmail = view.findViewById(R.id.label_userEmail);
        spn_selectEmployee = view.findViewById(R.id.spn_selectEmployee);
        pf = new app_prefs(con);


        spn_selectReasonLayout = view.findViewById(R.id.spn_selectReasonLayout);

        // Any other permission value locks the screen to the signed-in employee and hides the
        // employee choice. With 167 the spinner is shown and the list is loaded, and EmployID
        // stays unset until a spinner selection arrives.
        if(pf.getPERMISSION_OF_SELFSERVICE_REQ()!=167){
            EmployID = sk.getEmployeeID();
            spn_selectReasonLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);

            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());
        }else {
            spn_selectReasonLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            EmployeeList();
        }


        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes EmployBasicInfoList; for example, position 2 takes the
                // third employee's ID, and the labels switch to that employee.
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());

                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String Id = (String) bundle.get("child_item_id");
            String Title = (String) bundle.get("child_item_title");
        }


        // Fetching needs a date; the date field's text is passed as it stands as the selected
        // date.
        btnGetAttendence.setOnClickListener((view1)->{
            if (TextUtils.isEmpty(textViewDatePicker.getText().toString())){
                Toast.makeText(con, "Please select your desired date", Toast.LENGTH_LONG).show();
                return;
            }else {
                // Get attendance data here
                getTodayAttendance(textViewDatePicker.getText().toString());
            }
        });

        textViewDatePicker.setOnClickListener((view2)->{
            commonUtils.datePicker(con, textViewDatePicker,true,false);
        });

        // A new request uses no date or earlier check-in, so the date field and the list are
        // hidden; choosing the change option shows both again.
        radioButtonNewRequest.setOnClickListener((view2)->{
            if (radioButtonNewRequest.isChecked()){
                textViewDatePicker.setVisibility(View.GONE);
                recycleViwCheckinList.setVisibility(View.GONE);
            }else {
                textViewDatePicker.setVisibility(View.VISIBLE);
            }
        });

        radioButtonChangeRequest.setOnClickListener((view2)->{
           if (radioButtonChangeRequest.isChecked()){
               textViewDatePicker.setVisibility(View.VISIBLE);
               recycleViwCheckinList.setVisibility(View.VISIBLE);
           }else {
               textViewDatePicker.setVisibility(View.GONE);
           }
        });

        // For a change request the date must be chosen before the time; a new request can pick the
        // time directly.
        textViewTimePicker.setOnClickListener((view2)->{
            if (radioButtonNewRequest.isChecked()){
                commonUtils.dateTimePicker(con, textViewTimePicker);
            }else {
                if (textViewDatePicker.getText().toString().equals("")){
                    Toast.makeText(con, "Please Select Date First", Toast.LENGTH_LONG).show();
                    return;
                }else {
                    commonUtils.dateTimePicker(con, textViewTimePicker);
                }
            }
        });


        btnSendRequest.setOnClickListener((view2)->{
            // Checked for both request kinds, because parseInt below expects EmployID to hold a
            // whole number.
            if (TextUtils.isEmpty(EmployID)){
                commonUtils.showToastLong(con, "Please select an employee");
                return;
            }
            if (radioButtonNewRequest.isChecked()){
                if (TextUtils.isEmpty(textViewTimePicker.getText().toString().trim()) || TextUtils.isEmpty(editTextReason.getText().toString().trim())){
                    commonUtils.showToastLong(con, "Kindly fill all available fields");
                    return;
                }else {
                    _attendanceRequestDetails.setCompanyID(sk.getCompanyId());
                    _attendanceRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                    // Date holds the moment of sending in milliseconds since the epoch, not the
                    // chosen check time.
                    _attendanceRequestDetails.setDate(String.valueOf(System.currentTimeMillis()));
                    _attendanceRequestDetails.setNewRequest(radioButtonNewRequest.isChecked());
                    _attendanceRequestDetails.setNewCheckTime(textViewTimePicker.getText().toString());
                    _attendanceRequestDetails.setReason(editTextReason.getText().toString());
                    // The check type comes from the spinner; the date field is hidden for this
                    // kind, so it is not required.
                    _attendanceRequestDetails.setCheckType(spnCheckType.getSelectedItem().toString());

                    //Request for attendance
                    RequestAttendance(_attendanceRequestDetails);

                }
            }else {
                // A change request also needs the date, because OldCheckTime is matched against it
                // below.
                if (TextUtils.isEmpty(textViewDatePicker.getText().toString().trim()) || TextUtils.isEmpty(textViewTimePicker.getText().toString().trim()) || TextUtils.isEmpty(editTextReason.getText().toString().trim())){
                    commonUtils.showToastLong(con, "Kindly fill all available fields");
                    return;
                }else {
                    // OldCheckTime is filled by a successful getTodayAttendance call with at
                    // least one record, or by tapping a row. clear() empties it, and it is only
                    // used for the date it was fetched for.
                    if (OldCheckTime == null || OldCheckTime.equals("") || !textViewDatePicker.getText().toString().equals(OldCheckDate)){
                        Toast.makeText(con, "Please get previous attendance from get attendance if you want to process change request", Toast.LENGTH_LONG).show();
                        return;
                    }
                    _attendanceRequestDetails.setOldCheckTime(OldCheckTime);
                    _attendanceRequestDetails.setCompanyID(sk.getCompanyId());
                    _attendanceRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                    _attendanceRequestDetails.setDate(String.valueOf(System.currentTimeMillis()));
                    _attendanceRequestDetails.setNewRequest(radioButtonNewRequest.isChecked());
                    _attendanceRequestDetails.setNewCheckTime(textViewTimePicker.getText().toString());
                    _attendanceRequestDetails.setReason(editTextReason.getText().toString());
                    // A tapped row's check type is kept; without a tap the spinner gives it.
                    if (_attendanceRequestDetails.getCheckType() == null) _attendanceRequestDetails.setCheckType(spnCheckType.getSelectedItem().toString());

                    //Request for attendance
                    RequestAttendance(_attendanceRequestDetails);
                }
            }

        });

        // Tapping the result message resets the form as clear() does but keeps
        // _attendanceRequestDetails, OldCheckTime and OldCheckDate; after a successful send
        // clear() has already replaced them. Toggling the checked radio button unchecks it, so
        // neither kind is chosen afterwards.
        textViewApiResponseMessage.setOnClickListener((view2)->{
           if (radioButtonNewRequest.isChecked()){
               radioButtonNewRequest.toggle();
           }
           if (radioButtonChangeRequest.isChecked()){
               radioButtonChangeRequest.toggle();
           }
            textViewTimePicker.setText("");
            textViewDatePicker.setText("");
            editTextReason.setText("");
            spnCheckType.setSelection(0);
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });




        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        con=context;
    }

    /**
     * Asks the server for one employee's records on the given date, sending the same apiKey and
     * authorizationCode headers as the other calls. EmployID is read as it stands when the call is
     * made, so the fetch follows the current spinner choice.
     */
    private void getTodayAttendance(String date) {

        EmployDetails empd = new EmployDetails();
        empd.setSelectedDate(date);
        empd.setCompanyID(sk.getCompanyId().toString());
        empd.setEmployeeID(EmployID);
        final Map<String, String> header = new HashMap<String, String>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());
        RestApi.getInstance(con).getTodayAttendance(con, header, empd, new OnResponseListener<AttendanceRequestResponse>() {
            @Override
            public void onResponse(AttendanceRequestResponse details) {
                // Any status other than "success" is ignored without feedback. onFailure empties
                // OldCheckTime, so a failed fetch leaves nothing for a change request to reuse.
                if (details.getStatus().equals("success")) {
                    if (details.getData() != null && details.getData().size() > 0) {
                        if (attendanceRequestDetails != null) {
                            // Empties the list from the previous fetch, which the current adapter
                            // still holds, before the new data replaces it.
                            attendanceRequestDetails.clear();
                        }
                        attendanceRequestDetails = details.getData();

                        // Keep the first check time for a later change request
                        OldCheckTime = attendanceRequestDetails.get(0).getCheckTime();
                        OldCheckDate = date;
                        // Drops a check type that a row tapped earlier may have left, so the
                        // spinner's type is used unless a row of this fetch is tapped.
                        _attendanceRequestDetails.setCheckType(null);

                        setUpAttendanceUpdateListRecycleView(attendanceRequestDetails);
                    } else {
                        // On an empty result OldCheckTime and OldCheckDate keep their earlier
                        // values; the date check in the send handler stops them from being used
                        // for another date.
                        Toast.makeText(con, "No attendance found", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                OldCheckTime = null;
                OldCheckDate = null;
                Toast.makeText(con, "Could not get attendance, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Puts form and request state back to the start: no request kind chosen, empty fields, first
     * check type, message hidden, a new request object and no remembered check time. It touches
     * the views, so onCreateView must have run first.
     */
    public void clear() {
        if (radioButtonNewRequest.isChecked()){
            radioButtonNewRequest.toggle();
        }
        if (radioButtonChangeRequest.isChecked()){
            radioButtonChangeRequest.toggle();
        }
        textViewTimePicker.setText("");
        textViewDatePicker.setText("");
        editTextReason.setText("");
        spnCheckType.setSelection(0);
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        _attendanceRequestDetails = new AttendanceRequestDetails();
        OldCheckTime = null;
        OldCheckDate = null;
    }

    /**
     * Sends the filled request with the shared headers. On a "success" status the form is cleared,
     * and the server message is shown both as a toast and in the message view, which a tap resets.
     * Any other status shows the server message and keeps the entered fields, so the user can
     * correct them and send again.
     */
    private void RequestAttendance(com.solrivia.models.AttendanceRequestDetails attendanceRequestDetails) {
        final Map<String, String> header = new HashMap<String, String>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());
        RestApi.getInstance(con).RequestAttendance(con, header, attendanceRequestDetails, new OnResponseListener<AllRequestResult>() {
            @Override
            public void onResponse(AllRequestResult details) {
                if (details.getStatus().equals("success")) {

                    //Clear fields after successfully sending request then show response message that successfully send your attendance request
                    clear();

                    Toast.makeText(con, details.getMessage(), Toast.LENGTH_LONG).show();
                    textViewApiResponseMessage.setVisibility(View.VISIBLE);
                    textViewApiResponseMessage.setText(details.getMessage() + " Click here to send another request...");
                } else {
                    Toast.makeText(con, details.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The entered fields stay as they are, so the same request can be sent again.
                Toast.makeText(con, "Could not send attendance request, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The divider is added by the first call only, and each call replaces the touch listener
     * added by the previous one, so only one of each is attached to the RecyclerView.
     */
    private void setUpAttendanceUpdateListRecycleView(List<AttendanceRequestDetails> attendanceRequestDetails) {
        if (checkinTouchListener != null) {
            recycleViwCheckinList.removeOnItemTouchListener(checkinTouchListener);
        }
        if (recycleViwCheckinList.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(con,
                    DividerItemDecoration.VERTICAL);
            recycleViwCheckinList.addItemDecoration(dividerItemDecoration);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(con, RecyclerView.VERTICAL, false);
        recycleViwCheckinList.setLayoutManager(linearLayoutManager);


        // A new adapter is made on each call, over the list just fetched.
        RecycleViwCheckInListAdapter adapter = new RecycleViwCheckInListAdapter(attendanceRequestDetails, con);
        recycleViwCheckinList.setAdapter(adapter);


        // Tapping a row overrides the first-record default: that row's check time becomes
        // OldCheckTime, and its check type and formatted check time go into the request.
        // OldCheckDate stays as the fetch of this list set it. The listener reads the method
        // parameter, not the field of the same name.
        checkinTouchListener = new RecyclerTouchListener(con, recycleViwCheckinList, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                try {
                    OldCheckTime = attendanceRequestDetails.get(position).getCheckTime();
                    _attendanceRequestDetails.setCheckType(attendanceRequestDetails.get(position).getCheckType());
                    _attendanceRequestDetails.setCheckTime(commonUtils.dateFormatMMMMddyyyy(String.valueOf(attendanceRequestDetails.get(position).getCheckTime())));

                } catch (Exception x) {

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        recycleViwCheckinList.addOnItemTouchListener(checkinTouchListener);

    }


    /**
     * Loads an employee list filtered by the user's location, own employee ID and company. On
     * "success" with data, the list is refilled and the spinner is rebuilt with the user's own ID
     * preselected. A success with null data leaves the list empty and does not rebuild the
     * spinner. A failure shows a toast.
     */
    private void EmployeeList() {


        final Map<String, String> header=new HashMap<String, String>();
        header.put("apiKey", sk.getApikey());
        header.put("authorizationCode", sk.getAuthorizationCode());

        EmployDetails empd=new EmployDetails();
        empd.setLocationID(sk.getLocationID());
        empd.setEmployeeIDPerRole(sk.getEmployeeID());
        empd.setCompanyID(String.valueOf(sk.getCompanyId()));


        RestApi.getInstance(con).TotalEmployeeList( con,header,empd, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(EmployeeListResult Details) {
                if(Details.getStatus().equals("success")){

                    // Refilled in place, so onItemSelected, which reads this field, sees the new
                    // data.
                    EmployBasicInfoList.clear();
                    if(Details.getData()!=null){
                        List<EmployDetails> EmployBasicInfoList1 = Details.getData();
                        EmployBasicInfoList.addAll(EmployBasicInfoList1);


                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());

                    }
                }
            }
            @Override
            public void onFailure(Throwable t) {

                t.printStackTrace();
                commonUtils.showToastLong(con, "Unable to load employee list");

            }
        });
    }


    // Position of myString in the list, or -1 if absent
    private int getIndex(ArrayList<String> testArrayList, String myString) {
        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).equals(myString)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * EmployeeIDList is rebuilt on every call, so its positions match listData.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails>listData, String arrayBranchCurrent) {

        // Rebuilding the ID list keeps its positions in step with listData and drops IDs left over
        // from an earlier load.
        EmployeeIDList.clear();
        if(listData.size()>0){
            for (EmployDetails data:listData) {
                EmployeeIDList.add(String.valueOf(data.getEmployeeID()));
            }

            // The labels show the first employee until the spinner selection below is applied;
            // that selection reaches onItemSelected, which sets EmployID and the labels for the
            // chosen entry.
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }

        // For example, IDs ["12","7","30"] with the user's own ID "7" give 1, so the spinner
        // starts on the user's own entry.
        int sppIndex = getIndex(EmployeeIDList, arrayBranchCurrent);

        CustomSpinnerEmployeeAdapter spinnerAdapter=new CustomSpinnerEmployeeAdapter(con,listData);
        spn_selectEmployee.setAdapter(spinnerAdapter);

        spn_selectEmployee.setSelection(sppIndex);
    }

}
