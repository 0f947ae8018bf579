/*
 * Builds a form that sends an expense claim with an amount, date, expense type and reason to the
 * server for one employee. The self-service permission value decides whether the employee is the
 * signed-in user from the stored keys or one chosen from a picker. EmployeeList and
 * setUpEmployeeSpinner fill that picker. Expense types come from the local data repository rather
 * than the network, and the type spinner's selection sets ExpenseTypeID. A photo can be taken with
 * the camera or picked from the gallery and shown in a preview that the cancel button clears. On a
 * successful reply the form is cleared and a clickable message offers to reset it.
 */
package com.solrivia.ui.fragments.selfServiceChildItems;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solrivia.api.OnResponseListener;
import com.solrivia.api.RestApi;
import com.solrivia.db.Security;
import com.solrivia.db.app_prefs;
import com.solrivia.db.db_models.ExpenseTypeDetailsTable;
import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.ExpenseClaimRequestDetails;
import com.solrivia.models.SecretKeys;
import com.solrivia.ui.adapter.CustomExpenseTypeSpinnerAdapter;
import com.solrivia.ui.adapter.CustomSpinnerEmployeeAdapter;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExpenseClaimRequestFragment extends Fragment {
    private Button buttonSelectImage;
    private ImageView imageViewExpense;
    private Button btnSendRequest;
    private ImageView btn_cancel;
    private TextView textViewSelectDatePicker;
    private EditText editTextDetails;
    private Spinner spn_expenseType;
    private EditText editTextAmount;
    private Spinner spnSelectCheckType;
    private TextView textViewApiResponseMessage;
    private SecretKeys sk;
    /**
     * Expense types from the local repository. Spinner positions index this list directly because
     * the adapter is built from the same list.
     */
    private List<ExpenseTypeDetailsTable> expenseTypeList;
    /**
     * Type ID of the selected expense type. It is 0 until the type spinner reports a selection,
     * and it is sent as is.
     */
    private int ExpenseTypeID;
    private Context con;
    /**
     * Null until it is set from the stored keys or by a picker selection. The send handler checks
     * for null before calling Integer.parseInt on it.
     */
    private String EmployID;
    Spinner spn_selectEmployee;
    LinearLayout spn_selectEmployeeLayout;
    TextView labelUserName, labelUserDesignation, labelUserEmail;
    /**
     * Employees from the server, in picker order. setUpEmployeeSpinner builds the picker from this
     * same list, so a selected position indexes it directly.
     */
    ArrayList<EmployDetails> EmployBasicInfoList = new ArrayList<>();
    /**
     * ID strings kept parallel to EmployBasicInfoList. They are used only to locate the signed-in
     * user's picker position.
     */
    private ArrayList<String> EmployeeIDList = new ArrayList<>();
    private app_prefs pf;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_claim_request, container, false);
        // Keys are read before anything else because the permission branch below needs sk. con was
        // already set in onAttach.
        sk = new Security().GetKeys(con);

        buttonSelectImage = view.findViewById(R.id.button_SelectImage);
        imageViewExpense = view.findViewById(R.id.imageViewExpense);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        spn_expenseType = view.findViewById(R.id.spn_expenseType);
        editTextAmount = view.findViewById(R.id.textView_Amount);
        textViewSelectDatePicker = view.findViewById(R.id.textView_selectDatePicker);
        editTextDetails = view.findViewById(R.id.editText_details);
        btnSendRequest = view.findViewById(R.id.btn_sendRequest);
        textViewApiResponseMessage = view.findViewById(R.id.textView_ApiResponseMessage);
        labelUserName = view.findViewById(R.id.label_userName);
        labelUserDesignation = view.findViewById(R.id.label_userDesignation);
        labelUserEmail = view.findViewById(R.id.label_userEmail);
        spn_selectEmployee= view.findViewById(R.id.spn_selectEmployee);

        pf = new app_prefs(con);

        spn_selectEmployeeLayout = view.findViewById(R.id.spn_selectEmployeeLayout);
        // A value of 167 switches to picker mode. Otherwise the claim is locked to the signed-in
        // employee.
        if (pf.getPERMISSION_OF_SELFSERVICE_REQ() != 167) {
            EmployID = sk.getEmployeeID();
            spn_selectEmployeeLayout.setVisibility(View.GONE);
            spn_selectEmployee.setVisibility(View.GONE);
            labelUserName.setText(sk.getName());
            labelUserDesignation.setText(sk.getJobTitle());
            labelUserEmail.setText(sk.getUserName());
        }else {
            spn_selectEmployeeLayout.setVisibility(View.VISIBLE);
            spn_selectEmployee.setVisibility(View.VISIBLE);
            // The employee list arrives asynchronously. Until a selection fires, EmployID is null
            // and sending stops at the employee check.
            EmployeeList();
        }
        spn_selectEmployee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EmployID = String.valueOf(EmployBasicInfoList.get(position).getEmployeeID());
                labelUserName.setText(EmployBasicInfoList.get(position).getName());
                labelUserDesignation.setText(EmployBasicInfoList.get(position).getTitle());
                labelUserEmail.setText(EmployBasicInfoList.get(position).getUserName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The picked date is written into this text view, and its text is later sent unchanged as
        // the expense date.
        textViewSelectDatePicker.setOnClickListener(v -> commonUtils.datePicker(con,textViewSelectDatePicker,false,false));

        // The adapter is installed before the listener below. That listener sets ExpenseTypeID
        // from the same list once a position is selected.
        FillExpenseTypeLocally();

        spn_expenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ExpenseTypeID = expenseTypeList.get(position).getTypeID();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSendRequest.setOnClickListener(v -> {
            // All three text fields must be non-empty after trimming. The amount is then checked
            // in order: a lone "." is rejected before parseDouble sees it, then values not above
            // zero, then a missing employee. Example: "0.00" parses to 0.0 and is rejected, while
            // "12.5" passes.
            if (!commonUtils.isNullOrEmpty(editTextAmount.getText().toString().trim())
                    && !commonUtils.isNullOrEmpty(textViewSelectDatePicker.getText().toString().trim())
                    && !commonUtils.isNullOrEmpty(editTextDetails.getText().toString().trim())) {
                String amount = editTextAmount.getText().toString().trim();
                if (amount.equals(".")){
                    commonUtils.showToastLong(con,"Please Enter Valid Amount");
                }
                else if (Double.parseDouble(editTextAmount.getText().toString().trim()) <= 0) {
                    commonUtils.showToastLong(con,"Please enter valid amount");
                } else if (EmployID == null) {
                    commonUtils.showToastLong(con,"Please select an employee");
                } else {
                    ExpenseClaimRequestDetails expenseClaimRequestDetails = new ExpenseClaimRequestDetails();

                    expenseClaimRequestDetails.setEmployeeID(Integer.parseInt(EmployID));
                    expenseClaimRequestDetails.setCompanyID(sk.getCompanyId());
                    // Double.parseDouble ignores surrounding whitespace, so re-parsing the
                    // untrimmed text yields the value that passed the checks. The reason, however,
                    // is sent untrimmed.
                    expenseClaimRequestDetails.setAmount(Double.parseDouble(editTextAmount.getText().toString()));
                    expenseClaimRequestDetails.setExpenseDate(textViewSelectDatePicker.getText().toString());
                    expenseClaimRequestDetails.setReason(editTextDetails.getText().toString());
                    expenseClaimRequestDetails.setExpenseTypeID(ExpenseTypeID);

                    requestExpenseClaim(expenseClaimRequestDetails);
                }
            } else {
                commonUtils.showToastLong(con,"Kindly fill all available fields");
            }
        });

        // Opens a dialog offering the camera or the gallery. Each choice starts an activity with
        // request code 0 for the camera or 1 for the gallery, which onActivityResult uses to tell
        // the results apart, and then closes the dialog.
        buttonSelectImage.setOnClickListener(v -> {
            Dialog dialog = new Dialog(con);
            dialog.setContentView(R.layout.pick_image_from_camera_or_gallary);

            LinearLayout layoutCamera = dialog.findViewById(R.id.layout_camera);
            LinearLayout layoutGallary = dialog.findViewById(R.id.layout_gallery);
            // The window background is made transparent, so only the layout's own drawing shows
            // around the two options.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            layoutCamera.setOnClickListener(v1 -> {
                Intent pictureActionIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(pictureActionIntent,
                        0);
                dialog.dismiss();
            });

            layoutGallary.setOnClickListener(v12 -> {
                Intent pictureActionIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(
                        pictureActionIntent,
                        1);
                dialog.dismiss();
            });
        });

        // Both kinds of preview source are cleared, because either a camera bitmap or a gallery
        // URI may be showing. The select button then comes back.
        btn_cancel.setOnClickListener(v -> {
            imageViewExpense.setImageBitmap(null);
            imageViewExpense.setImageURI(null);
            buttonSelectImage.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.INVISIBLE);
        });

        // Tapping the success message resets amount, date, details and type, the same steps as
        // clear().
        textViewApiResponseMessage.setOnClickListener(v -> {
            editTextAmount.setText("");
            textViewSelectDatePicker.setText("");
            editTextDetails.setText("");
            spn_expenseType.setSelection(0);
            textViewApiResponseMessage.setVisibility(View.INVISIBLE);
        });

        return view;
    }

    /**
     * Reads the expense types from the local repository on the calling thread and installs them in
     * the type spinner. No network call is made.
     */
    private void FillExpenseTypeLocally(){

        expenseTypeList = DataRepo.getInstance(con).getExpenseType();
        CustomExpenseTypeSpinnerAdapter customexpenseType = new CustomExpenseTypeSpinnerAdapter(con, expenseTypeList);
        spn_expenseType.setAdapter(customexpenseType);

    }

    /**
     * Resets amount, date, details and the type spinner and hides the message. The image preview
     * and the employee selection are left unchanged.
     */
    public void clear() {
        editTextAmount.setText("");
        textViewSelectDatePicker.setText("");
        editTextDetails.setText("");
        spn_expenseType.setSelection(0);
        textViewApiResponseMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Uses the same apiKey and authorizationCode headers as the employee list call. On "success"
     * the form is cleared before the message is shown, and any other status only shows the
     * server's message in a toast.
     */
    private void requestExpenseClaim(ExpenseClaimRequestDetails expenseClaimRequestDetails) {
        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());

        RestApi.getInstance(con).RequestExpenseClaim(con, headers, expenseClaimRequestDetails, new OnResponseListener<AllRequestResult>() {
            @Override
            public void onResponse(final AllRequestResult Details) {
                if (Details.getStatus().equals("success")) {
                    clear();
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_SHORT).show();
                    textViewApiResponseMessage.setVisibility(View.VISIBLE);
                    textViewApiResponseMessage.setText(Details.getMessage() + " Click here to send another request...");
                } else {
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                commonUtils.showToastLong(con,"Request could not be sent. Please try again");
            }
        });
    }

    /**
     * Request code 0 is the camera result, whose bitmap arrives in the extras under "data". Code 1
     * is the gallery result, whose content URI is in the intent data. Non-OK results and other
     * codes change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap photo = (Bitmap) Objects.requireNonNull(imageReturnedIntent.getExtras()).get("data");
                    imageViewExpense.setImageBitmap(photo);
                    buttonSelectImage.setVisibility(View.INVISIBLE);
                    imageViewExpense.setVisibility(View.VISIBLE);
                    btn_cancel.setVisibility(View.VISIBLE);
                    // Saves the captured bitmap into the device's image collection, then resolves
                    // that stored item's file path through the content resolver.
                    Uri tempUri = getImageUri(con, photo);
                    File finalFile = new File(getRealPathFromURI(tempUri));
                }

                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    // The gallery image is shown straight from its content URI, without being
                    // copied or scaled.
                    imageViewExpense.setImageURI(selectedImage);
                    buttonSelectImage.setVisibility(View.INVISIBLE);
                    imageViewExpense.setVisibility(View.VISIBLE);
                    btn_cancel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is saved for onCreateView, which runs after onAttach and uses it for keys,
        // preferences, REST calls, dialogs and toasts.
        con = context;
    }

    /**
     * Scales the bitmap to 1000 by 1000 pixels with filtering, without keeping its aspect ratio.
     * It inserts the result into the device's image collection under the title "Title" and parses
     * the returned string as a URI.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Fetches the employees the signed-in user may act for, using location, own ID and company ID.
     * A successful reply with data replaces EmployBasicInfoList and rebuilds the picker, while
     * failures only show a toast.
     */
    private void EmployeeList() {
        Map<String, String> headers = new HashMap<>();
        headers.put("apiKey", sk.getApikey());
        headers.put("authorizationCode", sk.getAuthorizationCode());
        EmployDetails employDetails = new EmployDetails();
        employDetails.setLocationID(sk.getLocationID());
        employDetails.setEmployeeIDPerRole(sk.getEmployeeID());
        employDetails.setCompanyID(String.valueOf(sk.getCompanyId()));

        RestApi.getInstance(con).TotalEmployeeList(con, headers, employDetails, new OnResponseListener<EmployeeListResult>() {
            @Override
            public void onResponse(final EmployeeListResult Details) {
                if (Details.getStatus().equals("success")) {
                    EmployBasicInfoList.clear();
                    if (Details.getData() != null) {
                        List<EmployDetails> data = Details.getData();
                        EmployBasicInfoList.addAll(data);
                        setUpEmployeeSpinner(EmployBasicInfoList, sk.getEmployeeID());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                commonUtils.showToastLong(con,"Unable to load employee list");
            }
        });
    }

    /**
     * Returns the first position whose string equals the target, or -1 if there is none. Example:
     * ["3","9"] with "9" gives 1.
     */
    private int getIndex(ArrayList<String> testArrayList, String city) {

        for (int i = 0; i < testArrayList.size(); i++) {
            if (testArrayList.get(i).equals(city)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Refills EmployeeIDList in the same order as listData and shows the first employee's details.
     * It then swaps in a new adapter and selects the signed-in user's position, and the selection
     * callback then sets EmployID and the labels.
     */
    private void setUpEmployeeSpinner(ArrayList<EmployDetails> listData, String arrayBranchCurrent) {

        EmployeeIDList.clear();
        if (listData.size() > 0) {
            for (EmployDetails object : listData) {
                EmployeeIDList.add(String.valueOf(object.getEmployeeID()));
            }
            labelUserName.setText(EmployBasicInfoList.get(0).getName());
            labelUserDesignation.setText(EmployBasicInfoList.get(0).getTitle());
            labelUserEmail.setText(EmployBasicInfoList.get(0).getUserName());
        }

        int index = getIndex(EmployeeIDList, arrayBranchCurrent);
        CustomSpinnerEmployeeAdapter customSpinnerEmployeeAdapter = new CustomSpinnerEmployeeAdapter(con, listData);
        spn_selectEmployee.setAdapter(customSpinnerEmployeeAdapter);
        spn_selectEmployee.setSelection(index);
    }

    /**
     * Queries the resolver for the URI's row, moves to the first row and reads the media-store
     * DATA column, which holds the file path. The cursor is closed before the path is returned. An
     * empty string comes back when the resolver or the cursor is null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        if (con.getContentResolver() != null) {
            Cursor cursor = con.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }

}
