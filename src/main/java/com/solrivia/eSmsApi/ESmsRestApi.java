/*
 * Wraps a Retrofit service for a school management API so screens can load and submit attendance,
 * vehicle, fuel log, route and class data asynchronously. getInstance builds one shared object.
 * Its constructor calls initService, which wires an OkHttp client with a connectivity check and
 * logging, a lenient Gson converter and a base URL read from app_prefs, then stores the generated
 * service in a static field. Each public method builds a call on that service, enqueues it and
 * relays the outcome to an OnResponseListener. Transport failures pass through
 * handleRequestFailure and HTTP errors through handleHttpErrorCode before the listener is told.
 */
package com.solrivia.eSmsApi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrivia.api.OnResponseListener;
import com.solrivia.db.app_prefs;
import com.solrivia.models.eSmsModels.GetRoute;
import com.solrivia.models.eSmsModels.GetVehicle;
import com.solrivia.models.eSmsModels.GetVehicleRouteSpotsModel;
import com.solrivia.models.eSmsModels.Get_Class_Details_Model;
import com.solrivia.models.eSmsModels.Get_School_Branches_Model;
import com.solrivia.models.eSmsModels.Get_School_Classes;
import com.solrivia.models.eSmsModels.MarkAttendanceModel;
import com.solrivia.models.eSmsModels.MarkAttendanceResponseModel;
import com.solrivia.models.eSmsModels.RegisterFuelLogs;
import com.solrivia.models.eSmsModels.RegisterLogResponseModel;
import com.solrivia.models.eSmsModels.RegisterVehicleLogsModel;
import com.solrivia.models.eSmsModels.Result_ESms_Model;
import com.solrivia.models.eSmsModels.SearchStudent;
import com.solrivia.models.eSmsModels.StudentAttendanceTotals;
import com.solrivia.models.eSmsModels.eSms_GetVehicleRoutesWithSpots;
import com.solrivia.utils.AppUtils;
import com.solrivia.utils.NoConnectivityException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The request methods split into two groups by how they report a non-2xx status. The submission
 * and search methods down to LoadStudentsForVehicleAtt call onFailure with an IOException. The
 * lookups from GetSchoolByCompanyID on call onResponse(null). A listener for the second group
 * therefore sees null both for an HTTP error and for a successful reply with no body, such as a
 * 204.
 */
public class ESmsRestApi {
    /**
     * Static and assigned by the private constructor; every request method builds its Call from
     * this one service object.
     */
    private static ESmsAPIService eSmsApiService;
    /**
     * Passed as the default to app_prefs.getUrl. It ends in a slash, which Retrofit's baseUrl
     * requires of any base URL it accepts.
     */
    private static final String BASE_URL = "https://api.school-service.example/api/";
    /**
     * Created on the first getInstance call; later calls return it and ignore their Context. The
     * base URL and the Context the interceptor checks connectivity with therefore come from the
     * first caller.
     */
    private static ESmsRestApi instance;


    // make the constructor private so that this class cannot be
    // instantiated
    private ESmsRestApi(Context context) {
        // The service is built once here. A later change to the ESmsApiUrl preference would need a
        // new instance, and getInstance only creates one while instance is null.
        eSmsApiService = initService(context);
    }

    //Get Singleton Instance
    public static ESmsRestApi getInstance(Context context) {
        // Example: the first call from one screen builds the service, and a second call from
        // another screen gets that same object back without reading preferences again.
        if (instance == null) {
            instance = new ESmsRestApi(context);
        }
        return instance;
    }

    /**
     * Initializes the Retrofit service
     * Sets the Base URL, gson converter factory and the OkHttp client
     *
     */
    private static ESmsAPIService initService(final Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level writes the headers and the full request and response bodies of every call to
        // the log, so it is used only in debuggable builds.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Application interceptor that stops the call before any network I/O when
        // AppUtils.isOnline reports no connection. handleRequestFailure checks for this exception
        // type and shows its message as a toast.
        Interceptor offLineInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Uses the Context captured when the service was built, which is the one passed to
                // the first getInstance call.
                if (!AppUtils.isOnline(context)) {
                    throw new NoConnectivityException();
                }

                Response response = chain.proceed(chain.request());
                // All paths return the same response unchanged, so no status is altered or turned
                // into an exception here. A 404 or 500 still reaches onResponse with isSuccessful
                // false.
                if (response.code() == 404) {
                    return response;
                }
                if (response.code() == 500) {
                }
                return response;
            }
        };

        // offLineInterceptor is added before loggingInterceptor, so it runs first and an offline
        // call is rejected before anything is logged. With retryOnConnectionFailure off, OkHttp
        // does not resend the request itself after a connection failure, and the error goes to
        // onFailure. Connect and read each allow 30 seconds, writes 60.
        OkHttpClient eSmsHttpClient = new OkHttpClient.Builder()
                .addInterceptor(offLineInterceptor)
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(false)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();


        // Lenient parsing lets the converter accept JSON that strict Gson rejects, such as
        // unquoted names or single-quoted strings. Strict parsing would fail the call with a parse
        // error in onFailure instead.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit's baseUrl throws IllegalArgumentException if the URL from getUrl does not end
        // in a slash, and that exception would escape the constructor and getInstance.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl(new app_prefs(context).getUrl(app_prefs.ESmsApiUrl, BASE_URL))
                .client(eSmsHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();


        // Retrofit generates the ESmsAPIService implementation. Each interface method returns an
        // unstarted Call, which the request methods below enqueue.
        return builder.create(ESmsAPIService.class);
    }

    /**
     * Receives the raw status of every non-2xx reply, before the listener is told. Its body takes
     * no action, so what the caller sees depends only on the listener call that follows it.
     */
    private void handleHttpErrorCode(Context context, int errorCode) {
    }


    /**
     * Called from each Callback.onFailure before the throwable is forwarded to the listener. Only
     * a NoConnectivityException has a visible effect here. An IOException such as a timeout, or
     * any other throwable, passes through with nothing shown.
     */
    private void handleRequestFailure(Context context, Throwable t) {

        if (t instanceof NoConnectivityException) {
            // Retrofit on Android delivers callbacks on the main thread, which Toast.makeText
            // needs. The context is the one the request method received, not the singleton's.
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (t instanceof IOException) {

        }
    }


    /**
     * Transport failures reach the listener's onFailure. A non-2xx status goes to
     * handleHttpErrorCode and then to onFailure with an IOException naming the code. The next five
     * methods, through LoadStudentsForVehicleAtt, follow the same rule.
     */
    public void GetStudentAttendanceByClass(final Context context, SearchStudent searchStudent, final OnResponseListener<SearchStudent> resultOnResponseListener) {
        // SearchStudent is both the argument handed to the service method and the type the reply
        // is parsed into.
        Call<SearchStudent> studentListCall = eSmsApiService.GetStudentAttendanceByClass(searchStudent);
        studentListCall.enqueue(new Callback<SearchStudent>() {
            @Override
            public void onResponse (Call<SearchStudent> call, retrofit2.Response<SearchStudent > response) {

                // isSuccessful covers statuses 200 to 299.
                if (response.isSuccessful()) {
                    // For a 204 or 205 reply Retrofit gives a null body, which reaches the
                    // listener's onResponse as null.
                    SearchStudent userModelResponse = response.body();
                    resultOnResponseListener.onResponse(userModelResponse);
                } else {
                    handleHttpErrorCode(context, response.code());
                    // Example: a 401 reply calls handleHttpErrorCode(context, 401) and then
                    // onFailure with an IOException whose message is "HTTP 401"; onResponse is not
                    // called.
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }

            }

            @Override
            public void onFailure(Call<SearchStudent> call, Throwable t) {
                // NoConnectivityException from the interceptor, timeouts and Gson parse errors all
                // arrive here. The same throwable goes to the listener after any toast.
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    public void GetAttendanceTotalsByBranch(final Context context,StudentAttendanceTotals studentAttendanceTotals, final OnResponseListener<StudentAttendanceTotals> resultOnResponseListener){
        // The request model and the reply share the StudentAttendanceTotals type, but the listener
        // receives a new object parsed from the response, not the argument.
        Call<StudentAttendanceTotals> atendanceTotalCall = eSmsApiService.GetAttendanceTotalsByBranch(studentAttendanceTotals);
        atendanceTotalCall.enqueue(new Callback<StudentAttendanceTotals>() {
            @Override
            public void onResponse(Call<StudentAttendanceTotals> call, retrofit2.Response<StudentAttendanceTotals> response) {

                if (response.isSuccessful()) {
                    StudentAttendanceTotals userModelResponse = response.body();
                    resultOnResponseListener.onResponse(userModelResponse);
                } else {
                    handleHttpErrorCode(context, response.code());
                    // Because an error status becomes a failure, the listener's onResponse only
                    // ever sees a body from a 2xx reply or null.
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<StudentAttendanceTotals> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Success and failure mirror GetStudentAttendanceByClass. A non-2xx reply reaches the
     * listener's onFailure, so the caller learns that the attendance was not stored.
     */
    public void AddStudentAttendance(final Context context, MarkAttendanceModel markAttendanceModel, final OnResponseListener<MarkAttendanceResponseModel> resultOnResponseListener){
        Call<MarkAttendanceResponseModel> markAttendanceCall = eSmsApiService.AddStudentAttendance(markAttendanceModel);
        markAttendanceCall.enqueue(new Callback<MarkAttendanceResponseModel>() {
            @Override
            public void onResponse(Call<MarkAttendanceResponseModel> call, retrofit2.Response<MarkAttendanceResponseModel> response) {
                // A 2xx status means the server accepted the request. The
                // MarkAttendanceResponseModel it returned is handed on unchanged, or null for an
                // empty reply.
                if(response.isSuccessful()){
                    MarkAttendanceResponseModel alertsModelResponse = response.body();
                    resultOnResponseListener.onResponse(alertsModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<MarkAttendanceResponseModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same request and reply types as AddStudentAttendance, but sent through the
     * AddVehicleStudentAttendance service method, so the caller chooses the endpoint by which
     * wrapper it calls.
     */
    public void AddVehicleStudentAttendance(final Context context, MarkAttendanceModel markAttendanceModel, final OnResponseListener<MarkAttendanceResponseModel> resultOnResponseListener){
        Call<MarkAttendanceResponseModel> markAttendanceResponseModelCall = eSmsApiService.AddVehicleStudentAttendance(markAttendanceModel);
        markAttendanceResponseModelCall.enqueue(new Callback<MarkAttendanceResponseModel>() {
            @Override
            public void onResponse(Call<MarkAttendanceResponseModel> call, retrofit2.Response<MarkAttendanceResponseModel> response) {
                if(response.isSuccessful()){
                    MarkAttendanceResponseModel responseModel = response.body();
                    resultOnResponseListener.onResponse(responseModel);
                }else {
                    handleHttpErrorCode(context, response.code());
                    // A non-2xx status is reported the same way as in AddStudentAttendance, with
                    // the status in the exception message.
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<MarkAttendanceResponseModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Vehicle and fuel logs both reply with RegisterLogResponseModel; the two wrappers differ only
     * in the request type and the service method they call.
     */
    public void RegisterVehicleLogs(final Context context, RegisterVehicleLogsModel registerVehicleLogsModel, final OnResponseListener<RegisterLogResponseModel> resultOnResponseListener){
        Call<RegisterLogResponseModel> registerVehicleLogsModelCall = eSmsApiService.RegisterVehicleLogs(registerVehicleLogsModel);
        registerVehicleLogsModelCall.enqueue(new Callback<RegisterLogResponseModel>() {
            @Override
            public void onResponse(Call<RegisterLogResponseModel> call, retrofit2.Response<RegisterLogResponseModel> response) {
                if(response.isSuccessful()){
                    // The response model is passed on unchanged; this class does not inspect it
                    // for a server-side error flag.
                    RegisterLogResponseModel responseModel = response.body();
                    resultOnResponseListener.onResponse(responseModel);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<RegisterLogResponseModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Failure reporting matches RegisterVehicleLogs: an HTTP error becomes onFailure with "HTTP "
     * plus the status, for example "HTTP 500".
     */
    public void RegisterFuelLogs(final Context context, RegisterFuelLogs registerFuelLogs, final OnResponseListener<RegisterLogResponseModel> resultOnResponseListener){
        Call<RegisterLogResponseModel> RegisterFuelLogsCall = eSmsApiService.RegisterFuelLogs(registerFuelLogs);
        RegisterFuelLogsCall.enqueue(new Callback<RegisterLogResponseModel>() {
            @Override
            public void onResponse(Call<RegisterLogResponseModel> call, retrofit2.Response<RegisterLogResponseModel> response) {
                if(response.isSuccessful()){
                    RegisterLogResponseModel responseModel = response.body();
                    resultOnResponseListener.onResponse(responseModel);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<RegisterLogResponseModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Takes the same SearchStudent model as GetStudentAttendanceByClass but calls the
     * LoadStudentsForVehicleAtt service method. It is the last method here that turns an HTTP
     * error into onFailure.
     */
    public void LoadStudentsForVehicleAtt(final Context context, SearchStudent searchStudent, final OnResponseListener<SearchStudent> resultOnResponseListener) {
        Call<SearchStudent> LoadStudentsForVehicleAttCall = eSmsApiService.LoadStudentsForVehicleAtt(searchStudent);
        LoadStudentsForVehicleAttCall.enqueue(new Callback<SearchStudent>() {
            @Override
            public void onResponse(Call<SearchStudent> call, retrofit2.Response<SearchStudent> response) {
                if(response.isSuccessful()){
                    SearchStudent alertsModelResponse = response.body();
                    resultOnResponseListener.onResponse(alertsModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onFailure(new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<SearchStudent> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * First of the lookups that report a non-2xx status as onResponse(null) rather than onFailure;
     * only transport and parsing errors reach onFailure here.
     */
    public void GetSchoolByCompanyID(final Context context, String companyId, final OnResponseListener<Result_ESms_Model> resultOnResponseListener){
        Call<Result_ESms_Model> GetSchoolByCompanyIDCall = eSmsApiService.GetSchoolByCompanyID(companyId);
        GetSchoolByCompanyIDCall.enqueue(new Callback<Result_ESms_Model>() {
            @Override
            public void onResponse(Call<Result_ESms_Model> call, retrofit2.Response<Result_ESms_Model> response) {
                if(response.isSuccessful()){
                    Result_ESms_Model resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    // Example: a 404 calls handleHttpErrorCode(context, 404) and then
                    // onResponse(null). The status code is not passed on, so the listener's
                    // success path must treat null as no data.
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<Result_ESms_Model> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });


    }

    /**
     * Follows the null-on-error rule of GetSchoolByCompanyID, so the listener cannot tell an error
     * status from an empty body.
     */
    public void GetSchoolBranches(final Context context, String schoolId, final OnResponseListener<Get_School_Branches_Model> resultOnResponseListener){
        Call<Get_School_Branches_Model> GetSchoolBranchesList = eSmsApiService.GetSchoolBranches(schoolId);
        GetSchoolBranchesList.enqueue(new Callback<Get_School_Branches_Model>() {
            @Override
            public void onResponse(Call<Get_School_Branches_Model> call, retrofit2.Response<Get_School_Branches_Model> response) {
                if(response.isSuccessful()){
                    Get_School_Branches_Model resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<Get_School_Branches_Model> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }

    /**
     * logID, branchId, date, rowFrom and rowTo are forwarded in that order to the service. None of
     * them, including the row bounds or the date string, is checked here.
     */
    public void GetVehicleLog(final Context context, int logID, int branchId, String date, int rowFrom, int rowTo, final OnResponseListener<RegisterVehicleLogsModel> resultOnResponseListener){
        Call<RegisterVehicleLogsModel> GetRegVehicleLogsList = eSmsApiService.GetVehicleLog(logID,branchId,date,rowFrom,rowTo);
        GetRegVehicleLogsList.enqueue(new Callback<RegisterVehicleLogsModel>() {
            @Override
            public void onResponse(Call<RegisterVehicleLogsModel> call, retrofit2.Response<RegisterVehicleLogsModel> response) {
                if(response.isSuccessful()){
                    RegisterVehicleLogsModel resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    // An error status reaches the listener as null, just as a reply with no body
                    // would.
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<RegisterVehicleLogsModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });

    }

    /**
     * Mirrors GetVehicleLog with the fuel log service method and the RegisterFuelLogs reply type.
     * The argument order is logID, branchID, date, rowFrom, rowTo.
     */
    public void GetVehicleFuelLogs(final Context context, int logID,int branchID, String date, int rowFrom, int rowTo, final OnResponseListener<RegisterFuelLogs> resultOnResponseListener){
        Call<RegisterFuelLogs> GetRegFuelLogsList = eSmsApiService.GetVehicleFuelLogs(logID,branchID,date,rowFrom,rowTo);
        GetRegFuelLogsList.enqueue(new Callback<RegisterFuelLogs>() {
            @Override
            public void onResponse(Call<RegisterFuelLogs> call, retrofit2.Response<RegisterFuelLogs> response) {
                if(response.isSuccessful()){
                    RegisterFuelLogs resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<RegisterFuelLogs> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }

    /**
     * vehicleId and branchID are forwarded as given. GetVehiclesWithRoutes takes the same
     * arguments and reply type but calls a different service method.
     */
    public void GetVehicles(final Context context, int vehicleId,int branchID, final OnResponseListener<GetVehicle> resultOnResponseListener){
        Call<GetVehicle> GetVehicleList = eSmsApiService.GetVehicles(vehicleId,branchID);
        GetVehicleList.enqueue(new Callback<GetVehicle>() {
            @Override
            public void onResponse(Call<GetVehicle> call, retrofit2.Response<GetVehicle> response) {
                if(response.isSuccessful()){
                    GetVehicle resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    // Same null-on-error rule as the other lookups; the status code is visible
                    // only to handleHttpErrorCode.
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<GetVehicle> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }

    /**
     * Routes are requested by vehicle and branch; a non-2xx reply gives onResponse(null).
     */
    public void GetRoutes(final Context context, int VehicleID,int BranchID, final OnResponseListener<GetRoute> resultOnResponseListener){
        Call<GetRoute> GetRouteList = eSmsApiService.GetRoutes(VehicleID,BranchID);
        GetRouteList.enqueue(new Callback<GetRoute>() {
            @Override
            public void onResponse(Call<GetRoute> call, retrofit2.Response<GetRoute> response) {
                if(response.isSuccessful()){
                    GetRoute resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<GetRoute> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }

    /**
     * Keyed by route and branch, where GetRoutes is keyed by vehicle and branch.
     */
    public void GetSpotsForAttendance(final Context context, int RouteID,int BranchID, final OnResponseListener<GetVehicleRouteSpotsModel> resultOnResponseListener){
        Call<GetVehicleRouteSpotsModel> GetSpotList = eSmsApiService.GetSpotsForAttendance(RouteID,BranchID);
        GetSpotList.enqueue(new Callback<GetVehicleRouteSpotsModel>() {
            @Override
            public void onResponse(Call<GetVehicleRouteSpotsModel> call, retrofit2.Response<GetVehicleRouteSpotsModel> response) {
                if(response.isSuccessful()){
                    GetVehicleRouteSpotsModel resultModelResponse = response.body();
                    resultOnResponseListener.onResponse(resultModelResponse);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<GetVehicleRouteSpotsModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }

    /**
     * Both this method and GetVehicles parse the reply as GetVehicle, so the listener type alone
     * does not show which endpoint produced it.
     */
    public void GetVehiclesWithRoutes(final Context context, int vehicleId,int branchID, final OnResponseListener<GetVehicle> resultOnResponseListener){
        Call<GetVehicle> GetVehicleListWithRoutes = eSmsApiService.GetVehiclesWithRoutes(vehicleId,branchID);
        GetVehicleListWithRoutes.enqueue(new Callback<GetVehicle>() {
            @Override
            public void onResponse(Call<GetVehicle> call, retrofit2.Response<GetVehicle> response) {
                if(response.isSuccessful()){
                    GetVehicle getVehicle = response.body();
                    resultOnResponseListener.onResponse(getVehicle);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<GetVehicle> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }

    /**
     * The only lookup here with three ID arguments; routeId, branchID and studentId go to the
     * service in that order.
     */
    public void GetVehicleRoutesWithSpots(final Context context, int routeId,int branchID,int studentId, final OnResponseListener<eSms_GetVehicleRoutesWithSpots> resultOnResponseListener){
        Call<eSms_GetVehicleRoutesWithSpots> getVehicleRoutesWithSpotsCall = eSmsApiService.GetVehicleRoutesWithSpots(routeId,branchID,studentId);
        getVehicleRoutesWithSpotsCall.enqueue(new Callback<eSms_GetVehicleRoutesWithSpots>() {
            @Override
            public void onResponse(Call<eSms_GetVehicleRoutesWithSpots> call, retrofit2.Response<eSms_GetVehicleRoutesWithSpots> response) {
                if(response.isSuccessful()){
                    eSms_GetVehicleRoutesWithSpots getVehicleRoutesWithSpots = response.body();
                    resultOnResponseListener.onResponse(getVehicleRoutesWithSpots);
                }else {
                    handleHttpErrorCode(context, response.code());
                    // The listener gets null for an error status and the parsed model otherwise,
                    // possibly also null for an empty body.
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<eSms_GetVehicleRoutesWithSpots> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);

            }
        });
    }




    /**
     * branchID and schoolId are Strings, unlike the int IDs of the vehicle lookups, and are passed
     * to the service without conversion.
     */
    public void GetClassDetails(final Context context, String branchID, String schoolId, final OnResponseListener<Get_Class_Details_Model> resultOnResponseListener){
        Call<Get_Class_Details_Model> GetClassDetailsCall = eSmsApiService.GetClassDetails(branchID,schoolId);
        GetClassDetailsCall.enqueue(new Callback<Get_Class_Details_Model>() {
            @Override
            public void onResponse(Call<Get_Class_Details_Model> call, retrofit2.Response<Get_Class_Details_Model> response) {
                if(response.isSuccessful()){
                    Get_Class_Details_Model getClassDetailsModel = response.body();
                    resultOnResponseListener.onResponse(getClassDetailsModel);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<Get_Class_Details_Model> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Last of the null-on-error lookups. A listener should handle null in onResponse for both an
     * HTTP error and an empty body, and expect onFailure only for transport or parsing errors.
     */
    public void GetClasses(final Context context, String branchID, final OnResponseListener<Get_School_Classes> resultOnResponseListener){
        Call<Get_School_Classes> GetClassesCall = eSmsApiService.GetClasses(branchID);
        GetClassesCall.enqueue(new Callback<Get_School_Classes>() {
            @Override
            public void onResponse(Call<Get_School_Classes> call, retrofit2.Response<Get_School_Classes> response) {
                if(response.isSuccessful()){
                    Get_School_Classes getSchoolClassesModel = response.body();
                    resultOnResponseListener.onResponse(getSchoolClassesModel);
                }else {
                    handleHttpErrorCode(context, response.code());
                    resultOnResponseListener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<Get_School_Classes> call, Throwable t) {
                handleRequestFailure(context, t);
                // As in every method here, the throwable is forwarded after handleRequestFailure
                // has shown any offline toast.
                resultOnResponseListener.onFailure(t);

            }
        });
    }

}
