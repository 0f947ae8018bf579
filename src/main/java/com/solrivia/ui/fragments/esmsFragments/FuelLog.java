/*
 * Lets a user record a vehicle refuelling and send it to the eSMS service, with an optional bill
 * photo that is uploaded first. onCreateView wires up the form: it fetches the branch's vehicles
 * into the vehicle spinner, and it recomputes the total cost as volume times unit price whenever
 * either field changes. On save it validates the inputs, builds a RegisterFuelLogs object and
 * posts it. Picking an image goes through a camera or gallery intent, then onActivityResult
 * resolves a file path and SendImage uploads that file, storing the returned address in
 * uploadedImageUrl for the next save to attach. onAttach must run first because con is used
 * everywhere.
 */
package com.solrivia.ui.fragments.esmsFragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.solrivia.api.OnResponseListener;
import com.solrivia.db.app_prefs;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.eSmsModels.ESMS_Image_Upload_Response;
import com.solrivia.models.eSmsModels.GetVehicle;
import com.solrivia.models.eSmsModels.GetVehicleData;
import com.solrivia.models.eSmsModels.RegisterFuelLogs;
import com.solrivia.models.eSmsModels.RegisterLogResponseModel;
import com.solrivia.ui.activity.eSms.ESmsTransport;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MultipartBody;

/**
 * Form fragment hosted by ESmsTransport; its fields hold views found in onCreateView plus state
 * shared by the image picker, the upload task and the save handler.
 */
public class FuelLog extends Fragment
{
    /**
     * Inputs read by the save handler; editTotalCost is disabled and only ever filled by the two
     * text watchers below.
     */
    private EditText   editPricePerLtr,CurrentOdometer,editFuelVolume,editTextNoteFuelLog,editTotalCost;
    /**
     * test is the attachment status label: cancel resets it to "Attach bill" and a successful
     * upload switches it to the attached text.
     */
    private TextView textViewDateFuelLog,test;
    private Button btn_Cancel,btnSelectImage;
    private ImageView imageViewExpense;
    private CheckBox checkBoxFullTank;
    private Spinner Spinner_VehicleType,SpinnerSelectFuelType,SpinnerSelectBrand;
    private Context con;
    /**
     * Vehicles from the last successful GetVehicles response, in the same order as the vehicle
     * spinner's adapter, so a spinner position indexes straight into this list to get the vehicle
     * id.
     */
    private ArrayList<GetVehicleData> VehicleArrayList=new ArrayList<>();
    /**
     * Request code used by both permission request paths and matched in
     * onRequestPermissionsResult; the permission actually requested with it is
     * WRITE_EXTERNAL_STORAGE.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fuel_log, container, false);
        SpinnerSelectFuelType =view.findViewById(R.id.Spinner_SelectFuelType);
        Spinner_VehicleType =view.findViewById(R.id.Spinner_SelectVehicleType);
        SpinnerSelectBrand =view.findViewById(R.id.Spinner_SelectBrand);
        editPricePerLtr =view.findViewById(R.id.edit_PricePerLtr);
        final TextInputLayout textInputLayoutEditFuelVolume = view.findViewById(R.id.textInputLayout_edit_FuelVolume);
        final TextInputLayout textInputLayoutPricePerLtr = view.findViewById(R.id.textInputLayout_PricePerLtr);
        textViewDateFuelLog =view.findViewById(R.id.textView_DateFuelLog);
        Button buttonViewExpenseAttachment =view.findViewById(R.id.btn_save);
        imageViewExpense =view.findViewById(R.id.imageViewExpense);
        btnSelectImage =view.findViewById(R.id.btn_selectImage);
        btn_Cancel =view.findViewById(R.id.btn_Cancel);
        CurrentOdometer =view.findViewById(R.id.edit_edit_current_Odometer);
        editFuelVolume =view.findViewById(R.id.edit_FuelVolume);
        editTextNoteFuelLog =view.findViewById(R.id.editTextNoteFuelLog);
        editTotalCost =view.findViewById(R.id.edit_TotalCost);
        Button btnSaveFuelLog =view.findViewById(R.id.btn_save_fuel_Log);
        Button btnCancelFuelLog =view.findViewById(R.id.btn_cancel_fuel_log);
        checkBoxFullTank =view.findViewById(R.id.checkBox_FullTank);
        test =view.findViewById(R.id.test);

        // Casts the host to ESmsTransport to set the title; any other host activity throws
        // ClassCastException, and a host without an action bar throws NullPointerException.
        Objects.requireNonNull(((ESmsTransport) Objects.requireNonNull(getActivity())).getSupportActionBar()).setTitle("Add Fuel Log");

        // Both arrays must stay in the same order as the brand and fuel type spinners, because the
        // save handler indexes them by selected position and rejects the entries "Select brand"
        // and "Select fuel type".
        final String[] fuelBrands = con.getResources().getStringArray(R.array.array_fuel_Brand);
        final String[] FuelType = con.getResources().getStringArray(R.array.array_fuel_Type);

        // The total is derived from volume and price, so the user cannot type it.
        editTotalCost.setEnabled(false);

        // Vehicles are loaded only when the caller passed arguments; without them VehicleArrayList
        // stays empty and save stops with "No vehicle found".
        if (getArguments() != null)
            GetVehicles(getArguments().getInt("SCHOOL_BRANCH_ID"));

        textViewDateFuelLog.setOnClickListener(clickedView -> {
            commonUtils.datePicker(con,textViewDateFuelLog,false,false);
        });

        SpinnerSelectFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                // Positions 1 and 4 get litre hints, 2 and 3 get kilogram hints, and every other
                // position, including 0, falls back to litres; these positions must stay aligned
                // with array_fuel_Type.
                if(SpinnerSelectFuelType.getSelectedItemPosition()==1 || SpinnerSelectFuelType.getSelectedItemPosition()==4)
                {
                    textInputLayoutPricePerLtr.setHint("Price Per (ltr)");
                    textInputLayoutEditFuelVolume.setHint("Fuel Volume (ltr)");
                }
                else if(SpinnerSelectFuelType.getSelectedItemPosition()==2 || SpinnerSelectFuelType.getSelectedItemPosition()==3)
                {
                    textInputLayoutPricePerLtr.setHint("Price Per (KG)");
                    textInputLayoutEditFuelVolume.setHint("Fuel Volume (KG)");
                }
                else
                {
                    textInputLayoutPricePerLtr.setHint("Price Per (ltr)");
                    textInputLayoutEditFuelVolume.setHint("Fuel Volume (ltr)");
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {

            }
        });

        // Keeps the total in step with the volume field. An empty volume or a lone "." clears the
        // total, while a missing price counts as 0, so volume 12.5 with price 80 gives "1000.0"
        // and volume 12.5 with no price gives "0.0".
        editFuelVolume.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {

            }

            @Override
            public void afterTextChanged(final Editable s)
            {
                // The lone "." check keeps Double.parseDouble from being handed a bare decimal
                // point while the user is still typing a number such as ".5".
                if(!commonUtils.isNullOrEmpty(editFuelVolume.getText().toString()) &&!editFuelVolume.getText().toString().trim().equals("."))
                {
                    final double volume=Double.parseDouble(editFuelVolume.getText().toString());
                    double price=0;
                    if(!commonUtils.isNullOrEmpty(editPricePerLtr.getText().toString()) &&!editPricePerLtr.getText().toString().trim().equals("."))
                        price=Double.parseDouble(editPricePerLtr.getText().toString());
                    final double totalCost=volume*price;
                    editTotalCost.setText(String.valueOf(totalCost));
                }
                else
                    editTotalCost.setText("");
            }
        });

        // Mirror of the volume watcher so the total follows whichever field changed last; here an
        // empty or "." price clears the total even when a volume is set.
        editPricePerLtr.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {

            }

            @Override
            public void afterTextChanged(final Editable s)
            {
                if(!commonUtils.isNullOrEmpty(editPricePerLtr.getText().toString()) &&!editPricePerLtr.getText().toString().trim().equals("."))
                {
                    final double price=Double.parseDouble(editPricePerLtr.getText().toString());
                    double volume=0;
                    if(!commonUtils.isNullOrEmpty(editFuelVolume.getText().toString()) &&!editFuelVolume.getText().toString().trim().equals("."))
                        volume=Double.parseDouble(editFuelVolume.getText().toString());
                    final double totalCost=price*volume;
                    editTotalCost.setText(String.valueOf(totalCost));
                }
                else
                    editTotalCost.setText("");
            }
        });

        // Opens a small chooser dialog whose two rows start either the camera or the gallery; each
        // result comes back through onActivityResult by its request code.
        btnSelectImage.setOnClickListener(clickedView -> {

            final Dialog dialog=new Dialog(con);
            dialog.setContentView(R.layout.pick_image_from_camera_or_gallary);
            final LinearLayout layoutCamera=dialog.findViewById(R.id.layout_camera);
            final LinearLayout layoutGallery=dialog.findViewById(R.id.layout_gallery);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            layoutCamera.setOnClickListener(cameraView -> {
                // The camera starts only once the storage permission check returns true; on a tap
                // without the permission, a request or rationale is shown and the chooser stays
                // open for another tap.
                boolean result = checkPermissionREAD_EXTERNAL_STORAGE(con);
                if(result)
                {
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    // Request code 0 routes the result to the camera branch of onActivityResult.
                    startActivityForResult(intent, 0);
                    dialog.dismiss();
                }
            });

            layoutGallery.setOnClickListener(galleryView -> {
                final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 routes the result to the gallery branch, which reads the picked
                // image's URI from the returned intent.
                startActivityForResult(intent, 1);
                dialog.dismiss();
            });

        });

        // Removes the attachment: it hides the preview, brings back the select button and clears
        // uploadedImageUrl, so a later save sends an empty attachment.
        btn_Cancel.setOnClickListener(view1 -> {
            imageViewExpense.setVisibility(View.GONE);
            imageViewExpense.setImageBitmap(null);
            imageViewExpense.setImageURI(null);
            btnSelectImage.setVisibility(View.VISIBLE);
            btn_Cancel.setVisibility(View.GONE);
            test.setText("Attach bill");
            uploadedImageUrl = null;
            test.setTextColor(con.getResources().getColor(R.color.total_absent));
        });


        btnSaveFuelLog.setOnClickListener(clickedView -> {
            final int vehicleId;
            // The spinner position indexes VehicleArrayList because setVehicleInSpinner built the
            // adapter from this same list; 0 stands for no vehicle and is rejected below.
            if(VehicleArrayList.size()>0)
            {
                vehicleId = VehicleArrayList.get(Spinner_VehicleType.getSelectedItemPosition()).getId();
            }
            else
                vehicleId=0;

            // Brand and fuel type are sent as the text of the selected array entry, not as the
            // position.
            final String fuelBrand=    fuelBrands[SpinnerSelectBrand.getSelectedItemPosition()];
            final String fuelType=    FuelType[SpinnerSelectFuelType.getSelectedItemPosition()];
            final String date=     textViewDateFuelLog.getText().toString();
            final String fuelVolume= editFuelVolume.getText().toString();
            final String currentOdometer=CurrentOdometer.getText().toString();
            final String notes=editTextNoteFuelLog.getText().toString();
            final String pricePerLtr=editPricePerLtr.getText().toString();
            final Boolean isFullTank=checkBoxFullTank.isChecked();

            // Checks run in order and show a single toast: required fields and placeholder
            // selections first, then a missing vehicle, then a lone "." in volume or price, then
            // amounts of zero or less. The "." check must come before the parseDouble comparison,
            // which cannot parse a bare point.
            if(commonUtils.isNullOrEmpty(date) || commonUtils.isNullOrEmpty(fuelVolume) || commonUtils.isNullOrEmpty(currentOdometer) ||
                    commonUtils.isNullOrEmpty(notes)  || commonUtils.isNullOrEmpty(String.valueOf(vehicleId)) || commonUtils.isNullOrEmpty(pricePerLtr) || fuelBrand.equals("Select brand") || fuelType.equals("Select fuel type"))
                Toast.makeText(con, "Please fill required information", Toast.LENGTH_SHORT).show();

            else if(vehicleId==0)
                Toast.makeText(con, "No vehicle found", Toast.LENGTH_SHORT).show();

            else if(editFuelVolume.getText().toString().trim().equals(".") || editPricePerLtr.getText().toString().trim().equals("."))
                commonUtils.showToastLong(con,"Please Enter Valid Amount");
            else if(Double.parseDouble(editFuelVolume.getText().toString().trim())<=0 || Double.parseDouble(editPricePerLtr.getText().toString().trim())<=0)
            {
                commonUtils.showToastLong(con,"Please enter valid amount");
            }
            else
            {
                // Volume, odometer and unit price are sent as the typed strings, and the total as
                // the watcher-computed text, for example "1000.0".
                final RegisterFuelLogs logs=new RegisterFuelLogs();
                logs.setVehicleID(vehicleId);
                logs.setFuelBrand(fuelBrand);
                logs.setFuelType(fuelType);
                logs.setLogDate(date);
                logs.setVolume(fuelVolume);
                logs.setOdometer(currentOdometer);
                logs.setNotes(notes);
                logs.setUnitPrice(pricePerLtr);
                logs.setTotalPrice(editTotalCost.getText().toString());
                logs.setFullTank(isFullTank);

                // An empty string is sent when no upload has succeeded since the form opened or
                // since the attachment was cancelled.
                if(commonUtils.isNullOrEmpty(uploadedImageUrl))
                    logs.setAttachment("");
                else
                    logs.setAttachment(uploadedImageUrl);

                RegisterFuelLogs(logs);
            }

        });

        btnCancelFuelLog.setOnClickListener(clickedView -> {
            // Cancel leaves by popping the fragment back stack, and the form values are discarded
            // with the view.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        });


        return view;
    }

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // Later code uses con as both a Context and the host Activity, for example the casts in
        // the permission helpers.
        this.con = context;
        setHasOptionsMenu(true);
    }

// -----------------------Get Vehicles In School -------------------------------------//

    private void GetVehicles(final int SchoolBranchID)
    {
        // Requests vehicles for the branch, passing 0 as the first id. A "success" status with
        // data replaces the list and rebinds the spinner, a success with null data leaves the
        // previous list and spinner untouched, a non-success status shows the server message, and
        // a failure is ignored.
        final ESmsRestApi restApi = ESmsRestApi.getInstance(con);
        restApi.GetVehicles(con, 0, SchoolBranchID, new OnResponseListener<GetVehicle>()
        {
            @Override
            public void onResponse(final GetVehicle getVehicle)
            {
                if (getVehicle.getStatus().equals("success"))
                {
                    if (getVehicle.getData() != null)
                    {
                        // Clearing before the refill stops a repeated response from duplicating
                        // entries, which would shift spinner positions away from the ids they map
                        // to.
                        VehicleArrayList.clear();
                        final ArrayList<GetVehicleData> data = getVehicle.getData();
                        for (int i = 0; i < data.size(); i++)
                        {
                            VehicleArrayList.add(new GetVehicleData(data.get(i).getId(), data.get(i).getNumber(), data.get(i).getModel(), data.get(i).getVehicleRoutes()));
                        }
                        setVehicleInSpinner(VehicleArrayList);
                    }
                }
                else
                    Toast.makeText(con, getVehicle.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(final Throwable throwable)
            {
            }
        });
    }

    private void setVehicleInSpinner(final ArrayList<GetVehicleData> vehicleNames)
    {
        // ArrayAdapter renders each item through toString, so the spinner text comes from
        // GetVehicleData.toString.
        final ArrayAdapter arrayAdapter = new ArrayAdapter<>(con, R.layout.spinner_items, vehicleNames);
        arrayAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        Spinner_VehicleType.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
    }


    private void RegisterFuelLogs(final RegisterFuelLogs fuelLogs)
    {
        // Posts the built log. On "success" it shows the server message and clears the date,
        // odometer, notes and full-tank box, while volume, price, total, the spinners and the
        // attachment keep their values. Any other status shows the message followed by the status
        // text. A transport failure prints the stack trace and shows a retry message.
        final ESmsRestApi restApi = ESmsRestApi.getInstance(con);
        restApi.RegisterFuelLogs(con, fuelLogs, new OnResponseListener<RegisterLogResponseModel>()
        {
            @Override
            public void onResponse(final RegisterLogResponseModel Details)
            {
                if (Details.getStatus().equals("success"))
                {
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_LONG).show();
                    textViewDateFuelLog.setText("");
                    CurrentOdometer.setText("");
                    editTextNoteFuelLog.setText("");
                    checkBoxFullTank.setChecked(false);
                }
                else
                    Toast.makeText(con, Details.getMessage() + Details.getStatus(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(final Throwable throwable)
            {
                throwable.printStackTrace();
                Toast.makeText(con, "Fuel log was not saved. Please try again.", Toast.LENGTH_LONG).show();
            }
        });

    }


    /*API Call ENd*/

    private Uri fileUri;
    Bitmap bitmap;
    private Uri getImageUri(Context inContext, Bitmap inImage)
    {
        // Scales the camera thumbnail to 1000 by 1000 whatever its aspect ratio, saves it to the
        // shared image collection through MediaStore, and parses the returned content string so
        // that getRealPathFromURI can query it.
        Bitmap bmp = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), bmp, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Stores the bitmap at its own size through MediaStore and returns the parsed content URI of
     * the new entry.
     */
    private Uri getImageUrii(final Context context, final Bitmap mbitmap)
    {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        final String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), mbitmap, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent)
    {
        // Both branches show the preview, swap the select button for the cancel button and resolve
        // realPath before starting SendImage. The upload reads realPath, so it must be set before
        // execute, and a null path shows the preview without uploading.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Bitmap photo;

        switch (requestCode)
        {
            case 0:
                if (resultCode == Activity.RESULT_OK)
                {
                    // The camera result carries a thumbnail bitmap in the "data" extra; it is
                    // saved to MediaStore first because only a content URI can be turned into a
                    // file path here.
                    photo = (Bitmap) Objects.requireNonNull(imageReturnedIntent.getExtras()).get("data");
                    imageViewExpense.setImageBitmap(photo);
                    realPath = getRealPathFromURI(getImageUri(con, photo));
                    btnSelectImage.setVisibility(View.GONE);
                    imageViewExpense.setVisibility(View.VISIBLE);
                    btn_Cancel.setVisibility(View.VISIBLE);
                    if (realPath != null) {
                        new SendImage().execute();
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    // The gallery result's data is a MediaStore content URI, so its file path can
                    // be queried directly.
                    Uri selectedImage = imageReturnedIntent.getData();
                    imageViewExpense.setImageURI(selectedImage);
                    realPath = getRealPathFromURI(selectedImage);
                    btnSelectImage.setVisibility(View.GONE);
                    imageViewExpense.setVisibility(View.VISIBLE);
                    btn_Cancel.setVisibility(View.VISIBLE);
                    if (realPath != null) {
                        new SendImage().execute();
                    }
                }
                break;
        }
    }

    /**
     * Created in SendImage.onPreExecute and dismissed inside doInBackground on both the success
     * and the failure path.
     */
    private ProgressDialog progress;

    /**
     * Uploads the file at realPath off the main thread and leaves the body in response; any
     * exception replaces it with a fixed failure text. onPostExecute treats any response
     * containing "success" as an upload result, parses it with Gson into
     * ESMS_Image_Upload_Response and takes its message as the uploaded image address.
     */
    public class SendImage extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            progress = new ProgressDialog(con, R.style.AppTheme_Dark_Dialog);
            progress.setTitle("Uploading....");
            progress.setMessage("Please wait until the process is finished");
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                response = POST_Data(realPath);
                progress.dismiss();

            } catch (Exception e) {
                response = "Image was not uploaded!";
                progress.dismiss();

            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {

            // A response without "success" changes nothing: the label keeps its text and
            // uploadedImageUrl keeps its previous value, so the picked image is shown but not
            // attached.
            if (response.contains("success")) {
                test.setTextColor(con.getResources().getColor(R.color.colorPrimary));
                Gson gson = new Gson();
                ESMS_Image_Upload_Response res = gson.fromJson(response, ESMS_Image_Upload_Response.class);
                uploadedImageUrl = res.getMessage();
                test.setText(R.string.file_attached);
            }

        }
    }

    /**
     * Path of the picked image, written by onActivityResult and read by SendImage when the upload
     * starts.
     */
    private String  realPath;
    String mediaPath, response;
    String encodedImage;
    private MultipartBody.Part imagePath;
    private String getRealPathFromURI(final Uri contentUri)
    {
        // Reads the DATA column of the first row the content resolver returns for the URI. It
        // returns "" when there is no resolver or no cursor, and returns whatever the column holds
        // otherwise, so a null DATA value is the case the callers' null check stops.
        String result = "";
        if (con.getContentResolver() != null)
        {

            final Cursor cursor = con.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                final int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
            }
            return result;
        }
        else return result;
    }

    /**
     * Address returned by the last successful upload; cancel sets it back to null, and save sends
     * it as the attachment or "" when absent.
     */
    private String uploadedImageUrl;

    /**
     * Sends the file as one multipart/form-data part named img_upload, with the last path segment
     * as its filename. It returns the response body when the status is 200 and throws for any
     * other status. The target comes from app_prefs under FuelLogUploadUrl, falling back to a
     * built-in default, with the current time in milliseconds appended directly to the string.
     */
    private String POST_Data(String file_name) throws Exception {

        // The boundary changes with each request's timestamp, and the same value must appear in
        // the Content-Type header and in every delimiter line of the body.
        String boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";

        // The last segment after "/" becomes the filename, so "/a/b/bill.jpg" is sent as
        // "bill.jpg".
        String[] data_v = file_name.split("/");
        int length_v = data_v.length;
        File sourceFile = new File(file_name);

        FileInputStream fileInputStream = new FileInputStream(sourceFile);
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        try {

        String action = new app_prefs(con).getUrl(app_prefs.FuelLogUploadUrl, "https://cdn.example/api/UploadImageForSMS/fuellogs/fuelLogs")
                + System.currentTimeMillis();


        conn=(HttpURLConnection)new URL(action).openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="+boundary);

        dos = new DataOutputStream(conn.getOutputStream());
        // Part layout: a "--" plus boundary delimiter line, the disposition and type headers, then
        // an empty line that separates the headers from the raw bytes. The part is declared as
        // image/png for every file.
        dos.writeBytes("--" + boundary + "\r\n");
        dos.writeBytes("Content-Disposition: form-data; name=\"img_upload\"; filename=\""+data_v[length_v-1] + "\"" +"\r\n");
        dos.writeBytes("Content-Type: image/png" + "\r\n");
        dos.writeBytes("Content-Transfer-Encoding: binary" + "\r\n");
        dos.writeBytes("\r\n");

        // Chunk size is whatever available() reports, capped at 1048576 bytes. A 2.5 MiB file goes
        // out as 1 MiB, 1 MiB and 0.5 MiB, and the loop ends when a read of zero length returns 0.
        // An empty file allocates a zero-length buffer and sends no bytes.
        int bufferSize = Math.min(fileInputStream.available(),1048576);
        byte[] buffer = new byte[bufferSize];

        // read file and write it into form...
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {

            dos.write(buffer, 0, bytesRead);
            bufferSize = Math.min(fileInputStream.available(), 1048576);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }

        // send multipart form data necesssary after file data...
        dos.writeBytes("\r\n");
        dos.writeBytes("--" + boundary + "--\r\n");

        // Asking for the input stream is what sends the body and waits for the reply;
        // HttpURLConnection throws here for statuses of 400 and above, so SendImage gets an
        // exception either way.
        InputStream is = conn.getInputStream();
        if(conn.getResponseCode() == 200)
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Lines are joined with no separator, so a multi-line body comes back on one line,
            // which the Gson parse in onPostExecute accepts as JSON.
            StringBuffer buffer1 = new StringBuffer();
            String line = "";

            while ((line = reader.readLine()) != null)
            {
                buffer1.append(line);
            }
            is.close();
            conn.disconnect();
            fileInputStream.close();
            dos.flush();
            dos.close();

            return buffer1.toString();
        }else
        {
            throw new Exception("Non ok response returned");
        }
        } finally {
            // Runs on success and on every thrown path, so the file stream and the connection are
            // released even when the upload fails part way.
            fileInputStream.close();
            if (dos != null)
                dos.close();
            if (conn != null)
                conn.disconnect();
        }

    }
    /*PERMISSIONS*/
    private boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context) {
        // Below API 23 permissions are granted at install, so it returns true at once. From 23 up
        // it returns true only when WRITE_EXTERNAL_STORAGE is held; otherwise it shows the
        // rationale dialog or requests the permission directly and returns false, so the user taps
        // the camera option again after granting. The (Activity) casts rely on the context being
        // the host activity.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if(currentAPIVersion>=23)
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    showDialog("External storage", context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                else
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                return false;
            }
        }
        else
            return true;

        return true;
    }

    private void showDialog(final String msg, final Context context, final String permission) {
        // The dialog is cancelable, so dismissing it requests nothing; only the positive button
        // asks for the permission, using the shared request code.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage(msg + " permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only the shared request code and reads just the first result: a denial shows a
        // short toast, and a grant does nothing more, so the camera opens on the next tap. Other
        // codes go to the superclass.
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(con, "GET_ACCOUNTS Denied", Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    /*PERMISSIONS END*/
}
