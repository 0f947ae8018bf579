/*
 * Records a vehicle log entry: the user picks a vehicle, route and spot from three linked
 * spinners, enters date, time, odometer and notes, can attach a photo, and submits it to the
 * server. When the fragment has arguments, it loads vehicles with their routes, and a successful
 * reply then starts a second request for routes with their spots; both replies fill lists kept in
 * fields that back the spinners. Choosing a vehicle preselects its first route, and choosing a
 * route rebuilds the spot list. A captured or picked image is uploaded in the background as
 * multipart form data, and the URL in the server's reply is kept and sent with the log on save.
 */
package com.solrivia.ui.fragments.esmsFragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.solrivia.api.OnResponseListener;
import com.solrivia.db.app_prefs;
import com.solrivia.eSmsApi.ESmsRestApi;
import com.solrivia.models.eSmsModels.ESMS_Image_Upload_Response;
import com.solrivia.models.eSmsModels.GetVehicle;
import com.solrivia.models.eSmsModels.GetVehicleData;
import com.solrivia.models.eSmsModels.RegisterLogResponseModel;
import com.solrivia.models.eSmsModels.RegisterVehicleLogsModel;
import com.solrivia.models.eSmsModels.VehicleRouteSpotsModel;
import com.solrivia.models.eSmsModels.VehicleRoutes;
import com.solrivia.models.eSmsModels.eSms_GetVehicleRoutesWithSpots;
import com.solrivia.ui.activity.eSms.ESmsTransport;
import com.solrivia.utils.commonUtils;
import com.softnology.rwfplus.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Form fragment whose spinners, text fields and attachment state live in fields shared between the
 * view listeners, the REST callbacks and the upload task.
 */
public class VehicleLog extends Fragment
{

    /**
     * Request code passed to requestPermissions both directly and from the rationale dialog, and
     * matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;
    /**
     * Backs the vehicle spinner, so a spinner position indexes this list directly when saving and
     * when preselecting a route.
     */
    private ArrayList<GetVehicleData> vehicleNames = new ArrayList<>();
    /**
     * Filled only by GetVehicles, which copies each server entry into it before binding it to the
     * vehicle spinner.
     */
    private ArrayList<GetVehicleData> VehicleArrayList = new ArrayList<>();
    /**
     * Backs the route spinner; after a load, index 0 is a "Select Route" entry with id 0 and an
     * empty spot list, and server routes follow from index 1.
     */
    private ArrayList<VehicleRoutes> vehicleRoutes = new ArrayList<>();
    /**
     * Backs the spot spinner; when the chosen route has spots, index 0 is a "Select Spot" entry
     * with id 0.
     */
    private ArrayList<VehicleRouteSpotsModel> vehicleRoutesSpot = new ArrayList<>();
    private TextView textViewDate,textViewTime;
    private EditText editTextNotes,editOdometer;
    /**
     * Host context stored in onAttach; every toast, dialog, adapter and REST call here uses it.
     */
    private Context con;
    private Spinner SpinnerSelectVehicle,SpinnerRouteVehicle,SpinnerVehicleSpot;
    private ImageView imageViewExpense;
    private Button btnSelectImage,btn_Cancel;
    private TextView labelAttachment;
    /**
     * progress covers one image upload and progressDialogMain covers the initial vehicle load.
     */
    private ProgressDialog progress,progressDialogMain ;
    /**
     * File system path of the chosen image; set in onActivityResult and read by the upload task on
     * its background thread.
     */
    private String realPath;
    /**
     * Raw reply body of the last upload, or a fallback message on error; written in doInBackground
     * and read in onPostExecute.
     */
    private String response;
    /**
     * Image URL taken from a successful upload reply; sent with the log on save and set back to
     * null when the attachment is removed.
     */
    private String uploadedImageUrl;
    /**
     * Passed to the camera intent as its output extra.
     */
    private Uri fileUri;


    public VehicleLog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the form and binds every view first, because the listeners wired below read
        // these fields.
        View view= inflater.inflate(R.layout.fragment_vehicle_log, container, false);

        this.SpinnerSelectVehicle = view.findViewById(R.id.Spinner_SelectVehicle);
        this.SpinnerRouteVehicle = view.findViewById(R.id.Spinner_RouteVehicle);
        this.SpinnerVehicleSpot = view.findViewById(R.id.Spinner_VehicleSpot);
        this.textViewDate = view.findViewById(R.id.textView_Date);
        this.textViewTime = view.findViewById(R.id.textView_Time);
        Button buttonSave=view.findViewById(R.id.btn_save);
        Button buttonCancel=view.findViewById(R.id.btn_cancel_fuel_log);
        this.editOdometer=view.findViewById(R.id.edit_Odometer);
        this.editTextNotes=view.findViewById(R.id.editText_Notes);
        this.btnSelectImage = view.findViewById(R.id.btn_selectImage);
        this.imageViewExpense = view.findViewById(R.id.imageViewExpense);
        this.btn_Cancel = view.findViewById(R.id.btn_Cancel);
        this.labelAttachment = view.findViewById(R.id.test);

        // Requires the host to be an ESmsTransport with an action bar; any other host makes the
        // cast fail, and a detached fragment makes requireNonNull throw.
        ActionBar actionbar = ((ESmsTransport) Objects.requireNonNull(getActivity())).getSupportActionBar();
        Objects.requireNonNull(actionbar).setTitle("Add Vehicle Log");

        // Date and time come only from the picker dialogs, which write the chosen value into the
        // tapped text view.
        this.textViewDate.setOnClickListener(v -> commonUtils.datePicker(con,textViewDate,false,false));
        this.textViewTime.setOnClickListener(v -> commonUtils.timePicker(con,textViewTime));

        // Without arguments nothing is loaded, so vehicleNames stays empty; a save with all text
        // fields filled then gets vehicleID 0 and shows "No vehicle found".
        if (getArguments() != null)
        {
            int mSchoolBranchId=getArguments().getInt("SCHOOL_BRANCH_ID");
            GetVehiclesWithRoutes(mSchoolBranchId);
        }

        SpinnerSelectVehicle.setSelection(0,false);
        SpinnerSelectVehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id)
            {
                    // Preselects the route whose id equals the vehicle's first route, when the
                    // vehicle has at least one route. If no route id matches, the
                    // route spinner keeps its current position.
                    if (vehicleNames.get(position).getVehicleRoutes() != null && !vehicleNames.get(position).getVehicleRoutes().isEmpty())
                    {

                        // Scans the route list for the vehicle's first route id. Example: first
                        // route id 7 with routes [Select Route(0), A(3), B(7)] selects position 2.
                        // While vehicleRoutes is still empty the loop does nothing.
                        for (int i=0; i<vehicleRoutes.size(); i++)
                        {
                            if (vehicleNames.get(position).getVehicleRoutes().get(0).getId()==vehicleRoutes.get(i).getId())
                            {
                                // Changing the route selection fires the route spinner's listener,
                                // which rebuilds the spot list for that route.
                                SpinnerRouteVehicle.setSelection(i);
                                break;
                            }
                        }

                    }
                    else
                        SpinnerRouteVehicle.setSelection(0);
            }
            public void onNothingSelected(AdapterView<?> adapterView)
            {
                return;
            }
        });

        SpinnerRouteVehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id)
            {
                // Cleared first so spots from the previously chosen route never remain in the
                // list.
                vehicleRoutesSpot.clear();
                // Guards the get(position) below when no routes are loaded.
                if (vehicleRoutes.size() > 0)
                {
                    ArrayList<VehicleRouteSpotsModel> spots = vehicleRoutes.get(position).getVehicleRouteSpots();
                    // The "Select Route" placeholder carries an empty list, not null, so picking
                    // it yields a spot list holding only "Select Spot". Example: a route with two
                    // spots gives [Select Spot(0), s1, s2], three entries.
                    if (spots != null)
                    {
                        vehicleRoutesSpot.add(0,new VehicleRouteSpotsModel(0,"Select Spot"));
                        for (int i = 0; i < vehicleRoutes.get(position).getVehicleRouteSpots().size(); i++)
                        {
                            vehicleRoutesSpot.add(new VehicleRouteSpotsModel(vehicleRoutes.get(position).getVehicleRouteSpots().get(i).getId(), vehicleRoutes.get(position).getVehicleRouteSpots().get(i).getSpotName()));
                        }
                        setVehicleRoutesSpotInSpinner(vehicleRoutesSpot);
                    }
                    else
                    {
                        // With a null spot list the spinner is rebound to the emptied list, so a
                        // later save sends spotID 0.
                        setVehicleRoutesSpotInSpinner(vehicleRoutesSpot);
                        Toast.makeText(con, "No Routes Spot Found",Toast.LENGTH_SHORT).show();
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView)
            {
                return;
            }
        });

        buttonSave.setOnClickListener(view1 ->
        {

            // Each id is read from the list at the spinner's current position, and an empty list
            // yields 0. Route and spot may stay 0 when only the placeholders are selected.
            int vehicleID = vehicleNames.size() > 0 ? vehicleNames.get(SpinnerSelectVehicle.getSelectedItemPosition()).getId() : 0;
            int routeID = vehicleRoutes.size() > 0 ? vehicleRoutes.get(SpinnerRouteVehicle.getSelectedItemPosition()).getId() : 0;
            int spotID = vehicleRoutesSpot.size() > 0 ? vehicleRoutesSpot.get(SpinnerVehicleSpot.getSelectedItemPosition()).getId() : 0;
            String logDate = textViewDate.getText().toString();
            String logTime = textViewTime.getText().toString();
            String odometer = editOdometer.getText().toString();
            String notes = editTextNotes.getText().toString();

            // Date, time, odometer and notes are required; a save without any of them stops here
            // with a toast.
            if (commonUtils.isNullOrEmpty(logDate) || commonUtils.isNullOrEmpty(logTime) || commonUtils.isNullOrEmpty(odometer) || commonUtils.isNullOrEmpty(notes) || commonUtils.isNullOrEmpty(String.valueOf(vehicleID)))
            {
                Toast.makeText(con, "Please fill required information",Toast.LENGTH_LONG).show();
            }
            else
            {
                // vehicleID is 0 only when no vehicles were loaded.
                if (vehicleID==0)
                    Toast.makeText(con, "No vehicle found", Toast.LENGTH_SHORT).show();
                else
                {
                    RegisterVehicleLogsModel log=new RegisterVehicleLogsModel();
                    log.setVehicleID(vehicleID);
                    log.setRouteID(routeID);
                    log.setSpotID(spotID);
                    log.setDate(logDate);
                    log.setTime(logTime);
                    log.setOdometer(odometer);
                    log.setNotes(notes);
                    // The image field is sent as an empty string when no upload succeeded or the
                    // attachment was removed.
                    if (commonUtils.isNullOrEmpty(uploadedImageUrl))
                        log.setImage("");
                    else
                        log.setImage(uploadedImageUrl);
                    // The form fields are cleared only when the server reports success.
                    RegisterVehicleLog(log);
                }
            }
        });

        buttonCancel.setOnClickListener(view12 ->
        {
                // Leaves the form by popping the back stack; the log is not sent.
                FragmentManager manager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
                manager.popBackStack();
        });


        /*REQUEST FOR IMAGE CAMERA GALLERY*/
        btnSelectImage.setOnClickListener(view13 ->
        {
                // Small chooser dialog offering camera or gallery as the image source.
                final Dialog dialog = new Dialog(con);
                dialog.setContentView(R.layout.pick_image_from_camera_or_gallary);

                LinearLayout layoutCamera = dialog.findViewById(R.id.layout_camera);
                LinearLayout layoutGallery = dialog.findViewById(R.id.layout_gallery);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();


                layoutCamera.setOnClickListener(view14 ->
                {
                        // When the permission is missing, the check starts a request and returns
                        // false, so the dialog stays open and the user must tap camera again after
                        // granting it.
                        if (checkPermissionREAD_EXTERNAL_STORAGE(con))
                        {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                // Request code 0 marks a camera result in onActivityResult.
                                startActivityForResult(intent, 0);
                                dialog.dismiss();
                        }
                });

                layoutGallery.setOnClickListener(view15 ->
                {
                    // Request code 1 marks a gallery pick in onActivityResult.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                    dialog.dismiss();
                });

        });

        btn_Cancel.setOnClickListener(view16 ->
        {
                // Clearing the URL makes the next save send an empty image field; the view and
                // label changes below restore the state from before any attachment.
                uploadedImageUrl = null;
                imageViewExpense.setVisibility(View.GONE);
                imageViewExpense.setImageBitmap(null);
                imageViewExpense.setImageURI(null);
                btnSelectImage.setVisibility(View.VISIBLE);
                btn_Cancel.setVisibility(View.GONE);
                labelAttachment.setText(R.string.attach_bill);
                labelAttachment.setTextColor(con.getResources().getColor(R.color.total_absent));
        });

        return view;
    }


    // override onAttach method
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The context is stored here, and onAttach runs before onCreateView, so con is set before
        // any listener or request uses it.
        this.con = context;
        setHasOptionsMenu(true);
    }

    private void GetVehicles(int mSchoolBranchId)
    {
        // Requests vehicles for the branch; a non-success status shows the server message, and the
        // failure callback does nothing.
        ESmsRestApi.getInstance(con).GetVehicles(con, 0, mSchoolBranchId, new OnResponseListener<GetVehicle>()
        {
            @Override
            public void onResponse(GetVehicle getVehicle)
            {
                if (getVehicle.getStatus().equals("success"))
                {
                    if (getVehicle.getData()!=null)
                    {
                        VehicleArrayList.clear();
                        ArrayList<GetVehicleData> VehicleList=getVehicle.getData();
                        for (int i=0; i<VehicleList.size(); i++)
                        {
                            // Each entry is copied with its id, number, model and route list.
                            VehicleArrayList.add(new GetVehicleData(VehicleList.get(i).getId(),VehicleList.get(i).getNumber(),VehicleList.get(i).getModel(),VehicleList.get(i).getVehicleRoutes()));
                        }
                        setVehicleInSpinner(VehicleArrayList);
                    }

                }
                else
                    Toast.makeText(con, getVehicle.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Throwable throwable) {}
        });
    }

    private void GetVehicleRoutesWithSpots(int schoolBranchId)
    {

        // Called only from the vehicle reply, after a successful status; on success it rebuilds
        // the route list and resets the spot list.
        ESmsRestApi.getInstance(con).GetVehicleRoutesWithSpots(con, 0, schoolBranchId, 0, new OnResponseListener<eSms_GetVehicleRoutesWithSpots>()
        {
            @Override
            public void onResponse(eSms_GetVehicleRoutesWithSpots getVehicleRouteSpots)
            {

                if (getVehicleRouteSpots.getStatus().equals("success"))
                {
                    if (getVehicleRouteSpots.getData()!=null)
                    {
                        vehicleRoutes.clear();
                        // Spots are cleared as well, and rebound below, so the spot spinner is
                        // empty until a route is chosen.
                        vehicleRoutesSpot.clear();

                        ArrayList<VehicleRoutes> routes = getVehicleRouteSpots.getData();
                        for (int i=0; i < routes.size() ; i++)
                        {
                            vehicleRoutes.add(new VehicleRoutes(routes.get(i).getId(), routes.get(i).getRouteName(),routes.get(i).getVehicleRouteSpots()));
                        }
                        ArrayList<VehicleRouteSpotsModel> empty = new ArrayList<>();
                        // The placeholder goes in after the copy loop, shifting every server route
                        // up one place. Example: three routes returned give a list of four with
                        // "Select Route" at 0.
                        vehicleRoutes.add(0,new VehicleRoutes(0, "Select Route", empty));
                        setVehicleRoutesInSpinner(vehicleRoutes);
                        setVehicleRoutesSpotInSpinner(vehicleRoutesSpot);
                    }

                }
                else
                    {

                    Toast.makeText(con, getVehicleRouteSpots.getMessage(), Toast.LENGTH_SHORT).show();

                    // progressDialogMain already exists here because GetVehiclesWithRoutes creates
                    // it before this request can be made.
                    if (progressDialogMain.isShowing())
                    {
                        progressDialogMain.dismiss();
                    }

                    }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                if (progressDialogMain.isShowing())
                {
                    progressDialogMain.dismiss();
                }
            }
        });
    }


    private void GetVehiclesWithRoutes(final int SchoolBranchId)
    {
        // Non-dismissable spinner dialog shown until the vehicle request returns; every branch of
        // the callback dismisses it if it is still showing.
        progressDialogMain = new ProgressDialog(con, R.style.AppTheme_Dark_Dialog);
        progressDialogMain.setIndeterminate(true);
        progressDialogMain.setMessage(getString(R.string.wait));
        progressDialogMain.setCanceledOnTouchOutside(false);
        progressDialogMain.show();

        ESmsRestApi.getInstance(con).GetVehiclesWithRoutes(con, 0, SchoolBranchId,new OnResponseListener<GetVehicle>()
        {
            @Override
            public void onResponse(GetVehicle details)
            {

                if (details.getStatus().equals("success"))
                {
                        if (progressDialogMain.isShowing())
                        {
                            progressDialogMain.dismiss();
                        }
                    // Route loading starts only after a successful vehicle reply, so routes are
                    // never requested when the vehicle load fails.
                    GetVehicleRoutesWithSpots(SchoolBranchId);
                        if (details.getData()!=null)
                        {
                            vehicleNames.clear();
                            // Routes and spots are cleared along with vehicles, so the spinners
                            // never mix data from an earlier load.
                            vehicleRoutes.clear();
                            vehicleRoutesSpot.clear();

                            ArrayList<GetVehicleData> VehicleList=details.getData();
                            for (int i=0; i<VehicleList.size(); i++)
                            {
                                vehicleNames.add(new GetVehicleData(VehicleList.get(i).getId(),VehicleList.get(i).getNumber(),VehicleList.get(i).getModel(),VehicleList.get(i).getVehicleRoutes()));
                            }
                            // Binding the adapter lets the vehicle spinner select an item, whose
                            // listener preselects a route from vehicleRoutes.
                            setVehicleInSpinner(vehicleNames);
                        }
                        else
                            {
                            Toast.makeText(con, details.getMessage(), Toast.LENGTH_LONG).show();

                            if (progressDialogMain.isShowing())
                            {
                                progressDialogMain.dismiss();
                            }

                            }
                }
                else
                {
                    Toast.makeText(con, details.getMessage(), Toast.LENGTH_LONG).show();
                    if (progressDialogMain.isShowing())
                    {
                        progressDialogMain.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t)
            {
                t.printStackTrace();
                if (progressDialogMain.isShowing())
                {
                    progressDialogMain.dismiss();
                }
            }
        });
    }

    private void RegisterVehicleLog(RegisterVehicleLogsModel log)
    {

        // Posts the log; success shows the server message and clears date, time, odometer and
        // notes, but leaves the spinners and the attachment as they are.
        ESmsRestApi.getInstance(con).RegisterVehicleLogs(con,log, new OnResponseListener<RegisterLogResponseModel>()
        {
            @Override
            public void onResponse(RegisterLogResponseModel Details)
            {

                if (Details.getStatus().equals("success"))
                {
                    Toast.makeText(con, Details.getMessage(), Toast.LENGTH_SHORT).show();
                    textViewDate.setText("");
                    textViewTime.setText("");
                    editOdometer.setText("");
                    editTextNotes.setText("");

                }
                else
                    Toast.makeText(con, Details.getMessage()+Details.getStatus(), Toast.LENGTH_LONG).show();
            }

            // Network or parsing failures show a fixed message and leave the form untouched, so
            // the user can press save again.
            @Override
            public void onFailure(Throwable t)
            {
                t.printStackTrace();
                Toast.makeText(con, "Vehicle log could not be saved", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setVehicleInSpinner(ArrayList<GetVehicleData> vehicle)
    {
        // ArrayAdapter shows each item through its toString, and the adapter wraps the same list
        // object that the field holds.
        ArrayAdapter<GetVehicleData> dataAdapter = new ArrayAdapter<>(con, R.layout.spinner_items, vehicle);
        dataAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        SpinnerSelectVehicle.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }
    /**
     * Same pattern as the vehicle spinner, applied to the route list.
     */
    private void setVehicleRoutesInSpinner(ArrayList<VehicleRoutes> vehicleRoutes_)
    {
        ArrayAdapter<VehicleRoutes> dataAdapter = new ArrayAdapter<>(con, R.layout.spinner_items, vehicleRoutes_);
        dataAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        SpinnerRouteVehicle.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern again for the spot list; it is called both after a route load and after each
     * route change.
     */
    private void setVehicleRoutesSpotInSpinner(ArrayList<VehicleRouteSpotsModel> spots)
    {
        ArrayAdapter<VehicleRouteSpotsModel> dataAdapter = new ArrayAdapter<>(con, R.layout.spinner_items, spots);
        dataAdapter.setDropDownViewResource(R.layout.spin_dropdown_layout);
        SpinnerVehicleSpot.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }

    /*METHOD FOR GETTING IMAGE URI*/
    private Uri getImageUri(Context inContext, Bitmap inImage)
    {
        // Scales to exactly 1000 by 1000 whatever the source aspect ratio, then stores the result
        // in the media store and returns the content URI it reports.
        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, "Title", null);
        return Uri.parse(path);
    }

    /*METHOD FOR GETTING ABSOLUTE IMAGE PATH*/
    private String getRealPathFromURI(Uri uri)
    {
        // Returns an empty string when there is no resolver or the query gives no cursor;
        // otherwise it reads the DATA column of the first row.
        String path = "";
        if (con.getContentResolver() != null)
        {
            Cursor cursor = con.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null)
            {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /*METHOD FOR HANDLING IMAGE RESULT FROM CAMERA OR GALLERY*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
    {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Both cases show the image, swap the select button for the remove button and start a new
        // upload task when a path was resolved.
        switch (requestCode)
        {
            case 0:
                if (resultCode == Activity.RESULT_OK)
                {
                    // The camera result carries its image as a Bitmap in the "data" extra.
                    Bundle bundle = Objects.requireNonNull(imageReturnedIntent.getExtras());
                    Bitmap imageBitmap = (Bitmap) bundle.get("data");
                    imageViewExpense.setImageBitmap(imageBitmap);
                    // The camera bitmap is first saved to the media store, because the upload
                    // reads the image from a file path.
                    realPath = getRealPathFromURI(getImageUri(con, imageBitmap));
                    btnSelectImage.setVisibility(View.GONE);
                    imageViewExpense.setVisibility(View.VISIBLE);
                    btn_Cancel.setVisibility(View.VISIBLE);
                    if (realPath != null)
                    {
                        VehicleLog.SendVehicleLogImage future = new VehicleLog.SendVehicleLogImage();
                        future.execute();
                    }

                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    // A gallery pick returns a content URI, which is resolved to a file path for
                    // the upload.
                    Uri selectedImaheUri = imageReturnedIntent.getData();
                    imageViewExpense.setImageURI(selectedImaheUri);
                    realPath = getRealPathFromURI(selectedImaheUri);
                    btnSelectImage.setVisibility(View.GONE);
                    imageViewExpense.setVisibility(View.VISIBLE);
                    btn_Cancel.setVisibility(View.VISIBLE);
                    if (realPath != null)
                    {
                        VehicleLog.SendVehicleLogImage future = new VehicleLog.SendVehicleLogImage();
                        future.execute();
                    }
                }
                break;
        }
    }


    private boolean checkPermissionREAD_EXTERNAL_STORAGE(final Context context)
    {
        // Below API 23 (M) permissions are granted at install, so the method returns true without
        // asking.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M)
        {
            // Checks write access to external storage; when it is missing, the method asks for it
            // and returns false.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // The context is cast to Activity, which holds here because con is the host
                // activity stored in onAttach.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    showDialog(context);
                }
                else
                {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                }
                return false;
            }
            else
            {
                return true;
            }

        }
        else
        {
            return true;
        }
    }

    private void showDialog(final Context context)
    {
        // Rationale dialog whose positive button repeats the permission request with the same
        // request code.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(true);
        alertBuilder.setTitle("Permission necessary");
        alertBuilder.setMessage("External storage permission is necessary");
        alertBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE));
        AlertDialog alert = alertBuilder.create();
        alert.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // Only the storage request code is handled here; others go to the superclass.
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                // 0 equals permission granted
                if (grantResults[0] == 0)
                {

                }
                else
                {
                    // Permission Denied
                    Toast.makeText(con, "GET_ACCOUNTS Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Uploads the image at realPath: onPreExecute shows a non-cancelable dialog on the UI thread,
     * doInBackground posts the file, and onPostExecute reads the reply.
     */
    public class SendVehicleLogImage extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            progress = new ProgressDialog(con, R.style.AppTheme_Dark_Dialog);
            progress.setTitle("Uploading....");
            progress.setMessage("Please wait until the process is finished");
            progress.setCancelable(false);
            progress.show();
        }


        @Override
        protected Void doInBackground(Void... arg0)
        {
            try
            {
                // Any exception from the upload, including a non-200 status, replaces the reply
                // with a fallback message that does not contain "success".
                response = POST_Data(realPath);
                progress.dismiss();
            }
            catch (Exception e)
            {
                response = "Image was not uploaded!";
                progress.dismiss();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result)
        {
            // The reply is parsed only when it contains "success"; its message field holds the
            // uploaded image URL kept for save. Otherwise the label and the URL stay unchanged.
            if (response.contains("success"))
            {
                labelAttachment.setTextColor(con.getResources().getColor(R.color.colorPrimary));

                ESMS_Image_Upload_Response esms_image_upload_response;
                esms_image_upload_response = new Gson().fromJson(response, ESMS_Image_Upload_Response.class);
                uploadedImageUrl = esms_image_upload_response.getMessage();
                labelAttachment.setText(R.string.file_attached);
            }
        }

    }

    /*METHOD FOR UPLOADING IMAGE ON SERVER*/
    private String POST_Data(String filepath) throws Exception {
        String attachmentName = "img_upload";
        String crlf = "\r\n";
        String twoHyphens = "--";
        // The boundary includes the current time in milliseconds, which keeps it distinct across
        // uploads.
        String boundary =  "*****" + Long.toString(System.currentTimeMillis()) + "*****";

        String[] path = filepath.split("/");
        int lastarray = path.length -1;
        File mFile = new File(filepath);
        FileInputStream mFileInputStream = new FileInputStream(mFile);
        HttpURLConnection mHttpURLConnection = null;
        DataOutputStream dos = null;
        try {
        // The base URL comes from app preferences with a built-in default, and the current time in
        // milliseconds is appended to it.
        URL url = new URL(new app_prefs(con).getUrl(app_prefs.VehicleLogUploadUrl, "https://cdn.example/api/UploadImageForSMS/vehiclelogs/vehiclelogs")+System.currentTimeMillis());
        //URL connection channel.
        mHttpURLConnection = (HttpURLConnection) url.openConnection();
        // Allow Inputs
        mHttpURLConnection.setDoInput(true);
        // Allow Outputs
        mHttpURLConnection.setDoOutput(true);
// Don't use a cached copy.
        mHttpURLConnection.setUseCaches(false);
// Use a post method.
        mHttpURLConnection.setRequestMethod("POST");
        mHttpURLConnection.setRequestProperty("Connection", "Keep-Alive");
        mHttpURLConnection.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
        mHttpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        dos = new DataOutputStream( mHttpURLConnection.getOutputStream() );
        dos.writeBytes(twoHyphens + boundary + crlf);
        dos.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\"; filename=\"" + path[lastarray] +"\"" + crlf);
        // The part is always declared as image/png, whatever format the file has.
        dos.writeBytes("Content-Type: " + "image/png" + crlf);
        dos.writeBytes("Content-Transfer-Encoding: binary" + crlf);
        dos.writeBytes(crlf);


        // Copies the file in chunks of min(available, 1 MiB). Example: a 2.5 MiB file is written
        // as 1 MiB, 1 MiB and 0.5 MiB, and the loop ends when a read returns 0 or -1.
        int bytesAvailable = mFileInputStream.available();
        int maxBufferSize = 1024*1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

// read file and write it into form...
        int bytesRead = mFileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            dos.write(buffer, 0, bytesRead);
            bytesAvailable = mFileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = mFileInputStream.read(buffer, 0, bufferSize);
        }


// send multipart form data necesssary after file data...
        dos.writeBytes(crlf);
        dos.writeBytes(twoHyphens + boundary + twoHyphens + crlf);


        // Reading the input stream sends the request; a status other than 200 throws, and
        // doInBackground catches it.
        InputStream input =  mHttpURLConnection.getInputStream();
        int responseCode=mHttpURLConnection.getResponseCode();
        if(responseCode != 200)
            throw new Exception("Non ok response returned");
        BufferedReader reader = new BufferedReader(new InputStreamReader(mHttpURLConnection.getInputStream()));
        StringBuffer response = new StringBuffer();
        String line = "";
        while((line = reader.readLine()) != null){
            response.append(line);
        }
        input.close();
        mHttpURLConnection.disconnect();
        mFileInputStream.close();
        dos.flush();
        dos.close();
        return response.toString();
        } finally {
            // The finally block closes the file and the stream and disconnects on every path,
            // including when a write or read throws.
            mFileInputStream.close();
            if (dos != null)
                dos.close();
            if (mHttpURLConnection != null)
                mHttpURLConnection.disconnect();
        }
    }

    public String readFullyAsString(InputStream inputStream, String encoding) throws IOException {
        // Reads the whole stream into memory, then decodes it with the named charset.
        return readFully(inputStream).toString(encoding);
    }

    private ByteArrayOutputStream readFully(InputStream inputStream) throws IOException {

        int length = 0;
        byte[] buffer = new byte[1024];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Copies 1024-byte chunks until read returns -1, so it blocks until the stream ends.
        while ((length = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        return baos;
    }

}
