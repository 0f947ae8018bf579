/*
 * Wraps a Retrofit APIService so screens can call each server endpoint with a string map and a
 * request model, and get the parsed body back through an OnResponseListener. initService builds
 * the service: it reads the base URL from app_prefs and attaches an OkHttp client whose
 * interceptors check connectivity and log traffic, then stores the result in a static field that
 * every method reads at call time. Most methods enqueue the call and report on the main thread,
 * where Retrofit's Android callbacks run. MarkAttendance, MarkAutoAttendance,
 * GetEmployeeAttendanceCheckPoints and UpdateOnlineDeviceLog instead block in execute() and report
 * on the caller's thread. In every method a 2xx body goes to onResponse and a transport error goes
 * to onFailure, while any other status goes to handleHttpErrorCode and the listener is not called.
 */
package com.solrivia.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.solrivia.db.app_prefs;
import com.solrivia.models.AddResultResult;
import com.solrivia.models.AdvanceSalaryDetails;
import com.solrivia.models.AlertResult;
import com.solrivia.models.AllRequestResult;
import com.solrivia.models.AttendanceRequestDetails;
import com.solrivia.models.AttendanceRequestResponse;
import com.solrivia.models.AttendanceResponse;
import com.solrivia.models.CardRequestDetails;
import com.solrivia.models.CheckInRequestDetail;
import com.solrivia.models.CheckPointResult;
import com.solrivia.models.ClientListResponse;
import com.solrivia.models.CompanyHierarchyResult;
import com.solrivia.models.CompanyResult;
import com.solrivia.models.CurrentLocationCheckInModel;
import com.solrivia.models.DashBoardResult;
import com.solrivia.models.EmployDetails;
import com.solrivia.models.EmployeeListResult;
import com.solrivia.models.EmployeeResult;
import com.solrivia.models.ExpenseClaimRequestDetails;
import com.solrivia.models.ExpenseTypeResult;
import com.solrivia.models.GetRWFAnnouncements;
import com.solrivia.models.LeaveRequestDetails;
import com.solrivia.models.LeaveTypeResult;
import com.solrivia.models.LoanDetailResult;
import com.solrivia.models.LoanRequestDetails;
import com.solrivia.models.LoanResult;
import com.solrivia.models.LocationsEmployeeWiseResultModel;
import com.solrivia.models.MenuResult;
import com.solrivia.models.OfflineLocationModel;
import com.solrivia.models.OverTimeRequestDetails;
import com.solrivia.models.OverTimeRequestResult;
import com.solrivia.models.PolicyResult;
import com.solrivia.models.RWFAnnouncementsData;
import com.solrivia.models.Range;
import com.solrivia.models.RecentResult;
import com.solrivia.models.ReportResult;
import com.solrivia.models.RequestResult;
import com.solrivia.models.ResignationRequestDetails;
import com.solrivia.models.Result;
import com.solrivia.models.SalarySlipDetail;
import com.solrivia.models.SalarySlipDetailData;
import com.solrivia.models.SalarySlipFirstModel;
import com.solrivia.models.TravelRequestDetails;
import com.solrivia.models.alertDetails;
import com.solrivia.models.eSmsModels.OfflineAttendanceModel;
import com.solrivia.models.eSmsModels.OfflineAttendanceResponse;
import com.solrivia.models.loginDetails;
import com.solrivia.models.userProfileResponseGetterModel;
import com.solrivia.utils.AppUtils;
import com.solrivia.utils.NoConnectivityException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Both fields are static. Every RestApi object, whether it came from getInstance or the public
 * constructor, sends its calls through whichever APIService was built last.
 */
public class RestApi {

    /**
     * The constructor replaces this on each run. Because methods read it when they are called, a
     * call made after a second construction uses that newer base URL and client, even through an
     * object created earlier.
     */
    private static APIService apiService;
    /**
     * Set by getInstance on first use and never cleared, so it lives for the rest of the process.
     */
    private static RestApi instance;

    /**
     * Being public, this can run outside getInstance. Each run reads the stored API URL again,
     * builds a new client and overwrites the shared apiService that the cached singleton also
     * uses.
     */
    public RestApi(Context context) {
        apiService = initService(context);
    }

    /**
     * Only the first call constructs anything. Later calls ignore their context and return the
     * same object. That first context is the one captured by the connectivity interceptor and used
     * to read app_prefs.
     */
    public static RestApi getInstance(Context context) {
        if (instance == null) {
            instance = new RestApi(context);
        }
        return instance;
    }


    /**
     * Builds one Retrofit service from three pieces: a logger whose level depends on the
     * debuggable flag, an interceptor that fails fast when offline, and the base URL stored in
     * app_prefs. The connectivity lambda keeps a reference to con for as long as the service
     * exists.
     */
    private static APIService initService(final Context con) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // In debuggable builds BODY logs the request and response lines, all headers and full
        // bodies. That includes whatever string maps the callers pass and every model sent or
        // received. Other builds log nothing.
        loggingInterceptor.setLevel((con.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Runs before the request goes out. When AppUtils.isOnline reports no network, it throws
        // NoConnectivityException without any network attempt. Callers receive that exception in
        // onFailure, or in the IOException catch of the blocking methods.
        Interceptor connectivityInterceptor = chain -> {
            if (!AppUtils.isOnline(con)) throw new NoConnectivityException();
            Response response = chain.proceed(chain.request());
            if(response.code() == 404){
            }
            if(response.code() == 500){
            }
            // The response comes back unchanged whatever its status, so error codes still reach
            // the isSuccessful checks in the callers.
            return response;
        };
        new OkHttpClient.Builder()
                .addInterceptor(connectivityInterceptor)
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(false)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // The URL is read only once here and fixed into the Retrofit instance. A URL saved later
        // takes effect only after a new RestApi is constructed.
        app_prefs _appPrefs = new app_prefs(con);

        // The interceptors are added in this order, so the connectivity check runs before logging
        // and an offline request throws before the logger sees it. retryOnConnectionFailure(false)
        // stops OkHttp from retrying after a connection failure, so the error goes straight to the
        // caller. Gson turns request models into JSON and response JSON into the declared result
        // types. Retrofit throws IllegalArgumentException for a base URL whose path lacks a
        // trailing slash, and that exception would escape from the constructor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(_appPrefs.getApiUrl())
                .client(getUnsafeOkHttpClient().addInterceptor(connectivityInterceptor).addInterceptor(loggingInterceptor).retryOnConnectionFailure(false).readTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        // Retrofit generates the APIService implementation. Each interface method returns a new
        // Call, which can be enqueued or executed only once.
        return retrofit.create(APIService.class);
    }

    /**
     * A fresh builder is returned each time, so every initService run gets its own dispatcher and
     * connection pool.
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClient() {
        // Uses the platform's default certificate and hostname checks
        return new OkHttpClient.Builder();
    }

    /**
     * Shows the NoConnectivityException message in a short Toast. That type is tested before
     * IOException because the offline check also reaches callers as an IOException. Only this
     * branch produces a visible message, and the caller still forwards every throwable to its
     * listener. Toast needs a Looper thread, which the main-thread Retrofit callbacks provide.
     */
    private void handleRequestFailure(Context context, Throwable t) {
        if (t instanceof NoConnectivityException) {
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (t instanceof IOException) {

        }
    }


    /**
     * Takes no context, so callers that use this variant show no toast even when offline. The
     * listener's onFailure is their only signal.
     */
    private void handleRequestFailure(Throwable t) {
        if (t instanceof NoConnectivityException) {
        } else if (t instanceof IOException) {
        }
    }

    /**
     * Receives the status of every non-2xx response. No listener is notified for those statuses,
     * so anything shown to the user for them has to come from here.
     */
    private void handleHttpErrorCode(Context context, int code) {

    }


    /**
     * Builds its own one-entry map keyed "authorizationCode" from the model, instead of taking a
     * map from the caller. It sends the map and the same EmployDetails object to
     * APIService.Authorize.
     */
    public void Authorize(final Context context, EmployDetails employDetails, final OnResponseListener<Result> resultOnResponseListener) {
        Map<String, String> strings = new HashMap<>();
        strings.put("authorizationCode", String.valueOf(employDetails.getauthorizationCode()));
        apiService.Authorize(strings, employDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                // isSuccessful covers statuses 200 to 299. Retrofit gives a null body for 204 and
                // 205, and in that case the listener receives null.
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // The context variant is used here, so an offline failure shows a toast before
                // onFailure runs.
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }
    /**
     * Sends only the model, without a string map, unlike every other method in this class. The
     * parameter name EmployDetails hides the type name inside this method, so that name refers to
     * the argument here.
     */
    public void ValidateCompany(final Context context, EmployDetails EmployDetails, final OnResponseListener<CompanyResult> resultOnResponseListener) {
        apiService.ValidateCompany(EmployDetails).enqueue(new Callback<CompanyResult>() {
            @Override
            public void onResponse(Call<CompanyResult> call, retrofit2.Response<CompanyResult> response) {
                if (response.isSuccessful()) {
                    CompanyResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<CompanyResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Forwards the caller's map and loginDetails model unchanged. A 2xx Result is passed on as
     * parsed, so the listener has to read the body to tell whether the server accepted the login.
     */
    public void LoginUser(final Context context, Map<String, String> string, loginDetails _loginDetails, final OnResponseListener<Result> resultOnResponseListener) {
        apiService.LoginUser(string, _loginDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Uses the context-free failure handler, so losing the network produces no toast here, only
     * onFailure.
     */
    public void GetMenu(final Context context, Map<String, String> string, EmployDetails EmployDetails, final OnResponseListener<MenuResult> resultOnResponseListener) {
        apiService.GetMenu(string, EmployDetails).enqueue(new Callback<MenuResult>() {
            @Override
            public void onResponse(Call<MenuResult> call, retrofit2.Response<MenuResult> response) {
                if (response.isSuccessful()) {
                    MenuResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<MenuResult> call, Throwable t) {
                handleRequestFailure(t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same flow as ApproveRequest: the caller's map and an EmployDetails model go in, and a plain
     * Result comes out on 2xx.
     */
    public void ChangeRequest(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<Result> resultOnResponseListener) {
        apiService.ChangeRequest(string, employDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Like GetMenu, this reports failures without a toast. The caller must handle offline cases
     * through onFailure.
     */
    public void GetDashBoard(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<DashBoardResult> resultOnResponseListener) {
        apiService.GetDashBoard(string, employDetails).enqueue(new Callback<DashBoardResult>() {
            @Override
            public void onResponse(Call<DashBoardResult> call, retrofit2.Response<DashBoardResult> response) {
                if (response.isSuccessful()) {
                    DashBoardResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<DashBoardResult> call, Throwable t) {
                handleRequestFailure(t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }


    /**
     * Asynchronous version of MarkAttendance. It uses the same APIService.MarkAttendance endpoint
     * and model, but enqueues the call, so it may be started from the main thread and the listener
     * runs there.
     */
    public void ManualMarkAttendance(final Context context, Map<String, String> stringMap, CheckInRequestDetail checkInRequestDetail, final OnResponseListener<AttendanceResponse> onResponseListener) {
        apiService.MarkAttendance(stringMap, checkInRequestDetail).enqueue(new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, retrofit2.Response<AttendanceResponse> response) {
                if (response.isSuccessful()) {
                    AttendanceResponse res = response.body();
                    onResponseListener.onResponse(res);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                handleRequestFailure(context, t);
                onResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Sends the whole list in one request, and the single OfflineAttendanceResponse answers for
     * all of it. An empty list is still sent as a request, with no check here.
     */
    public void MarkOfflineAttendance(final Context context, Map<String, String> stringMap, List<OfflineAttendanceModel> offlineAttendanceModel, final OnResponseListener<OfflineAttendanceResponse> onResponseListener) {
        apiService.MarkOfflineAttendance(stringMap, offlineAttendanceModel).enqueue(new Callback<OfflineAttendanceResponse>() {
            @Override
            public void onResponse(Call<OfflineAttendanceResponse> call, retrofit2.Response<OfflineAttendanceResponse> response) {
                if (response.isSuccessful()) {
                    OfflineAttendanceResponse res = response.body();
                    onResponseListener.onResponse(res);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<OfflineAttendanceResponse> call, Throwable t) {
                handleRequestFailure(context, t);
                onResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Blocking call. It must run off the main thread, where Android throws
     * NetworkOnMainThreadException for network I/O. On IOException, which includes timeouts and
     * the offline check, it prints the stack trace and passes the exception to the listener's
     * onFailure on the calling thread.
     */
    public void MarkAttendance(final Context context, Map<String, String> stringMap, CheckInRequestDetail checkInRequestDetail, final OnResponseListener<AttendanceResponse> onResponseListener) {
        try {
            // execute() blocks until a response arrives or a timeout fires: up to 30 s to connect,
            // 60 s to write the body and 30 s between reads.
            retrofit2.Response<AttendanceResponse> response = apiService.MarkAttendance(stringMap, checkInRequestDetail).execute();
            if (response.isSuccessful()) {
                AttendanceResponse r = response.body();
                // Only IOException is caught below. A RuntimeException thrown by the listener's
                // onResponse escapes to the caller's thread.
                onResponseListener.onResponse(r);
            } else {
                // The catch around handleHttpErrorCode keeps any exception from it inside this
                // method. A non-2xx status therefore ends with no callback and nothing thrown.
                try {
                    handleHttpErrorCode(context, response.code());
                } catch (Exception ex) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            onResponseListener.onFailure(e);
        }
    }

    /**
     * Blocking twin of MarkAttendance for the auto-attendance endpoint. It follows the same rules:
     * run it off the main thread; the listener gets onFailure on IOException and is silent on
     * non-2xx responses.
     */
    public void MarkAutoAttendance(final Context context, Map<String, String> stringMap, CheckInRequestDetail checkInRequestDetail, final OnResponseListener<AttendanceResponse> onResponseListener) {
        try {
            // Differs from MarkAttendance only in the APIService method called. The map and
            // CheckInRequestDetail are passed through unchanged.
            retrofit2.Response<AttendanceResponse> response = apiService.MarkAutoAttendance(stringMap, checkInRequestDetail).execute();
            if (response.isSuccessful()) {
                AttendanceResponse r = response.body();
                onResponseListener.onResponse(r);
            } else {
                try {
                    handleHttpErrorCode(context, response.code());
                } catch (Exception ex) {
                }
            }
        } catch (IOException e) {
            // printStackTrace writes to standard error, which Android sends to logcat. onFailure
            // then runs on this same thread.
            e.printStackTrace();
            onResponseListener.onFailure(e);
        }
    }

    /**
     * Sends a Range model rather than EmployDetails, and uses the context-free failure handler.
     * Inside onResponse, the local r hides the Range parameter of the same name.
     */
    public void RecentActivities(final Context context, Map<String, String> strings, Range r, final OnResponseListener<RecentResult> resultOnResponseListener) {
        apiService.RecentActivities(strings, r).enqueue(new Callback<RecentResult>() {
            @Override
            public void onResponse(Call<RecentResult> call, retrofit2.Response<RecentResult> response) {
                if (response.isSuccessful()) {
                    RecentResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<RecentResult> call, Throwable t) {
                handleRequestFailure(t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Profile data arrives as userProfileResponseGetterModel. A missing network shows a toast
     * before onFailure.
     */
    public void Profile(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<userProfileResponseGetterModel> resultOnResponseListener) {
        apiService.Profile(strings, EmployDetails).enqueue(new Callback<userProfileResponseGetterModel>() {
            @Override
            public void onResponse(Call<userProfileResponseGetterModel> call, retrofit2.Response<userProfileResponseGetterModel> response) {
                if (response.isSuccessful()) {
                    userProfileResponseGetterModel r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<userProfileResponseGetterModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * The map and EmployDetails go to GetListRequest, and the 2xx body is delivered as a
     * RequestResult.
     */
    public void GetListRequest(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<RequestResult> resultOnResponseListener) {
        apiService.GetListRequest(strings, EmployDetails).enqueue(new Callback<RequestResult>() {
            @Override
            public void onResponse(Call<RequestResult> call, retrofit2.Response<RequestResult> response) {
                if (response.isSuccessful()) {
                    RequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<RequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Approve and Reject have the same shape and differ only in the APIService method called.
     * Nothing here adds an identifier, so the map and model must already describe what is being
     * approved.
     */
    public void ApproveRequest(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<Result> resultOnResponseListener) {
        apiService.ApproveRequest(strings, EmployDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Counterpart of ApproveRequest. It uses the same argument types, the same Result type and the
     * same failure handling.
     */
    public void RejectRequest(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<Result> resultOnResponseListener) {
        apiService.RejectRequest(strings, EmployDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Returns the typed EmployeeListResult. EmployeeList, just below, parses its body only as the
     * generic Result.
     */
    public void TotalEmployeeList(final Context context, Map<String, String> strings, EmployDetails employDetails, final OnResponseListener<EmployeeListResult> resultOnResponseListener) {
        apiService.TotalEmployeeList(strings, employDetails).enqueue(new Callback<EmployeeListResult>() {
            @Override
            public void onResponse(Call<EmployeeListResult> call, retrofit2.Response<EmployeeListResult> response) {
                if (response.isSuccessful()) {
                    EmployeeListResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<EmployeeListResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * The body is parsed as the generic Result rather than EmployeeListResult, so any list in the
     * JSON is kept only if Result declares a field for it.
     */
    public void EmployeeList(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<Result> resultOnResponseListener) {
        apiService.EmployeeList(strings, EmployDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Fetches alerts as an AlertResult. AcknowledgeAlerts, at the end of the class, sends an
     * alertDetails model back.
     */
    public void Alerts(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<AlertResult> resultOnResponseListener) {
        apiService.Alerts(strings, EmployDetails).enqueue(new Callback<AlertResult>() {
            @Override
            public void onResponse(Call<AlertResult> call, retrofit2.Response<AlertResult> response) {
                if (response.isSuccessful()) {
                    AlertResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AlertResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Posts a LeaveRequestDetails model. The response is parsed as AddResultResult, not the
     * AllRequestResult shared by the other submission calls.
     */
    public void RequestLeave(final Context context, Map<String, String> strings, LeaveRequestDetails leaveRequestDetails, final OnResponseListener<AddResultResult> resultOnResponseListener) {
        apiService.RequestLeave(strings, leaveRequestDetails).enqueue(new Callback<AddResultResult>() {
            @Override
            public void onResponse(Call<AddResultResult> call, retrofit2.Response<AddResultResult> response) {
                if (response.isSuccessful()) {
                    AddResultResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AddResultResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Overtime submissions have their own result type, OverTimeRequestResult.
     */
    public void RequestOverTime(final Context context, Map<String, String> strings, OverTimeRequestDetails overTimeRequestDetails, final OnResponseListener<OverTimeRequestResult> resultOnResponseListener) {
        apiService.RequestOverTime(strings, overTimeRequestDetails).enqueue(new Callback<OverTimeRequestResult>() {
            @Override
            public void onResponse(Call<OverTimeRequestResult> call, retrofit2.Response<OverTimeRequestResult> response) {
                if (response.isSuccessful()) {
                    OverTimeRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<OverTimeRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Uses the context-free failure handler, so an offline failure raises no toast here.
     */
    public void LeaveTypeByEmployeeID(final Context context, Map<String, String> strings, EmployDetails empDetails, final OnResponseListener<LeaveTypeResult> resultOnResponseListener) {
        apiService.LeaveTypeByEmployeeID(strings, empDetails).enqueue(new Callback<LeaveTypeResult>() {
            @Override
            public void onResponse(Call<LeaveTypeResult> call, retrofit2.Response<LeaveTypeResult> response) {
                if (response.isSuccessful()) {
                    LeaveTypeResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<LeaveTypeResult> call, Throwable t) {
                handleRequestFailure(t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * First of seven submission calls, from RequestAdvanceSalary to RequestAttendance. They differ
     * only in the model sent and the APIService method, and all deliver AllRequestResult.
     */
    public void RequestAdvanceSalary(final Context context, Map<String, String> strings, AdvanceSalaryDetails advanceSalaryDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestAdvanceSalary(strings, advanceSalaryDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same flow as RequestAdvanceSalary, sending a LoanRequestDetails model.
     */
    public void RequestLoan(final Context context, Map<String, String> strings, LoanRequestDetails loanRequestDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestLoan(strings, loanRequestDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same flow as RequestAdvanceSalary, sending a CardRequestDetails model.
     */
    public void RequestCard(final Context context, Map<String, String> strings, CardRequestDetails cardRequestDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestCard(strings, cardRequestDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same flow as RequestAdvanceSalary, sending a ResignationRequestDetails model.
     */
    public void RequestResignation(final Context context, Map<String, String> strings, ResignationRequestDetails resignationRequestDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestResignation(strings, resignationRequestDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same flow as RequestAdvanceSalary, sending an ExpenseClaimRequestDetails model. ExpenseType,
     * further down, fetches the types to choose from.
     */
    public void RequestExpenseClaim(final Context context, Map<String, String> strings, ExpenseClaimRequestDetails expenseClaimRequestDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestExpenseClaim(strings, expenseClaimRequestDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same flow as RequestAdvanceSalary, sending a TravelRequestDetails model.
     */
    public void RequestTravel(final Context context, Map<String, String> strings, TravelRequestDetails travelRequestDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestTravel(strings, travelRequestDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Last of the seven AllRequestResult submission calls. It sends an AttendanceRequestDetails
     * model, which is separate from the CheckInRequestDetail used by the mark-attendance calls.
     */
    public void RequestAttendance(final Context context, Map<String, String> strings, AttendanceRequestDetails attendanceRequestDetails, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.RequestAttendance(strings, attendanceRequestDetails).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Returns a SalarySlipFirstModel. SalarySlipDetail then takes a SalarySlipDetailData model to
     * fetch a single slip.
     */
    public void RequestSalarySlip(final Context context, Map<String, String> strings, EmployDetails employDetails, final OnResponseListener<SalarySlipFirstModel> resultOnResponseListener) {
        apiService.RequestSalarySlip(strings, employDetails).enqueue(new Callback<SalarySlipFirstModel>() {
            @Override
            public void onResponse(Call<SalarySlipFirstModel> call, retrofit2.Response<SalarySlipFirstModel> response) {
                if (response.isSuccessful()) {
                    SalarySlipFirstModel r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<SalarySlipFirstModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Sends EmployDetails and parses the body as AttendanceRequestResponse.
     */
    public void getTodayAttendance(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<AttendanceRequestResponse> resultOnResponseListener) {
        apiService.getTodayAttendance(string, employDetails).enqueue(new Callback<AttendanceRequestResponse>() {
            @Override
            public void onResponse(Call<AttendanceRequestResponse> call, retrofit2.Response<AttendanceRequestResponse> response) {
                if (response.isSuccessful()) {
                    AttendanceRequestResponse r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AttendanceRequestResponse> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Uses the context-free failure handler, so there is no offline toast and only onFailure
     * reports the problem.
     */
    public void ExpenseType(final Context context, Map<String, String> strings, EmployDetails empDetails, final OnResponseListener<ExpenseTypeResult> resultOnResponseListener) {
        apiService.ExpenseType(strings, empDetails).enqueue(new Callback<ExpenseTypeResult>() {
            @Override
            public void onResponse(Call<ExpenseTypeResult> call, retrofit2.Response<ExpenseTypeResult> response) {
                if (response.isSuccessful()) {
                    ExpenseTypeResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<ExpenseTypeResult> call, Throwable t) {
                handleRequestFailure(t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Inside this method the name SalarySlipDetail still names the result type, because Java keeps
     * method and type names apart.
     */
    public void SalarySlipDetail(final Context context, Map<String, String> strings, SalarySlipDetailData salarySlipDetailData, final OnResponseListener<SalarySlipDetail> resultOnResponseListener) {
        apiService.SalarySlipDetail(strings, salarySlipDetailData).enqueue(new Callback<SalarySlipDetail>() {
            @Override
            public void onResponse(Call<SalarySlipDetail> call, retrofit2.Response<SalarySlipDetail> response) {
                if (response.isSuccessful()) {
                    SalarySlipDetail r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<SalarySlipDetail> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * The body is parsed as a ClientListResponse. Failures show the offline toast before
     * onFailure.
     */
    public void GetClientSideEmployeeList(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<ClientListResponse> resultOnResponseListener) {
        apiService.GetClientSideEmployeeList(string, employDetails).enqueue(new Callback<ClientListResponse>() {
            @Override
            public void onResponse(Call<ClientListResponse> call, retrofit2.Response<ClientListResponse> response) {
                if (response.isSuccessful()) {
                    ClientListResponse r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<ClientListResponse> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Sends one CurrentLocationCheckInModel. GetClientSideLocationInBulk sends many
     * OfflineLocationModel entries in one request, and both deliver AllRequestResult.
     */
    public void GetClientSideLocation(final Context context, Map<String, String> stringMap, CurrentLocationCheckInModel currentLocationCheckInModel, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.GetClientSideLocation(stringMap, currentLocationCheckInModel).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * The parameter RWFAnnouncementsData hides its own type name inside this method. The
     * APIService method called is GetRWFAnnouncementsApi, without the Call suffix.
     */
    public void GetRWFAnnouncementsApiCall(final Context context, Map<String, String> stringMap, RWFAnnouncementsData RWFAnnouncementsData, final OnResponseListener<GetRWFAnnouncements> resultOnResponseListener) {
        apiService.GetRWFAnnouncementsApi(stringMap, RWFAnnouncementsData).enqueue(new Callback<GetRWFAnnouncements>() {
            @Override
            public void onResponse(Call<GetRWFAnnouncements> call, retrofit2.Response<GetRWFAnnouncements> response) {
                if (response.isSuccessful()) {
                    GetRWFAnnouncements r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<GetRWFAnnouncements> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Sends the whole list as one JSON array in a single request. An empty list is still sent, and
     * one AllRequestResult answers for the batch.
     */
    public void GetClientSideLocationInBulk(final Context context, Map<String, String> stringMap, List<OfflineLocationModel> offlineLocationDataTables, final OnResponseListener<AllRequestResult> resultOnResponseListener) {
        apiService.GetClientSideLocationInBulk(stringMap, offlineLocationDataTables).enqueue(new Callback<AllRequestResult>() {
            @Override
            public void onResponse(Call<AllRequestResult> call, retrofit2.Response<AllRequestResult> response) {
                if (response.isSuccessful()) {
                    AllRequestResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<AllRequestResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Shares its argument and result types with GetLocationRecordsEmployeeWise and differs only in
     * the APIService method called.
     */
    public void LocationsEmployeeWise(final Context context, Map<String, String> string, CurrentLocationCheckInModel currentLocationCheckInModel, final OnResponseListener<LocationsEmployeeWiseResultModel> resultOnResponseListener) {
        apiService.LocationsEmployeeWise(string, currentLocationCheckInModel).enqueue(new Callback<LocationsEmployeeWiseResultModel>() {
            @Override
            public void onResponse(Call<LocationsEmployeeWiseResultModel> call, retrofit2.Response<LocationsEmployeeWiseResultModel> response) {
                if (response.isSuccessful()) {
                    LocationsEmployeeWiseResultModel r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<LocationsEmployeeWiseResultModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same shape as LocationsEmployeeWise. The listener cannot tell from the result type which of
     * the two calls produced a body.
     */
    public void GetLocationRecordsEmployeeWise(final Context context, Map<String, String> stringMap, CurrentLocationCheckInModel currentLocationCheckInModel, final OnResponseListener<LocationsEmployeeWiseResultModel> resultOnResponseListener) {
        apiService.GetLocationRecordsEmployeeWise(stringMap, currentLocationCheckInModel).enqueue(new Callback<LocationsEmployeeWiseResultModel>() {
            @Override
            public void onResponse(Call<LocationsEmployeeWiseResultModel> call, retrofit2.Response<LocationsEmployeeWiseResultModel> response) {
                if (response.isSuccessful()) {
                    LocationsEmployeeWiseResultModel r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<LocationsEmployeeWiseResultModel> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Sends EmployDetails and delivers the parsed CompanyHierarchyResult.
     */
    public void GetCompanyHierarchy(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<CompanyHierarchyResult> resultOnResponseListener) {
        apiService.GetCompanyHierarchy(string, employDetails).enqueue(new Callback<CompanyHierarchyResult>() {
            @Override
            public void onResponse(Call<CompanyHierarchyResult> call, retrofit2.Response<CompanyHierarchyResult> response) {
                if (response.isSuccessful()) {
                    CompanyHierarchyResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<CompanyHierarchyResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * The monthly data is parsed as a ReportResult. Any month or range must travel in the map or
     * the model, since nothing else is sent.
     */
    public void GetMonthlyAttendance(final Context context, Map<String, String> strings, EmployDetails EmployDetails, final OnResponseListener<ReportResult> resultOnResponseListener) {
        apiService.GetMonthlyAttendance(strings, EmployDetails).enqueue(new Callback<ReportResult>() {
            @Override
            public void onResponse(Call<ReportResult> call, retrofit2.Response<ReportResult> response) {
                if (response.isSuccessful()) {
                    ReportResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<ReportResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Sends EmployDetails and delivers the parsed PolicyResult.
     */
    public void CompanyPolicies(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<PolicyResult> resultOnResponseListener) {
        apiService.CompanyPolicies(string, employDetails).enqueue(new Callback<PolicyResult>() {
            @Override
            public void onResponse(Call<PolicyResult> call, retrofit2.Response<PolicyResult> response) {
                if (response.isSuccessful()) {
                    PolicyResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<PolicyResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Lists loans as a LoanResult. LoanDetail, next, returns the more detailed LoanDetailResult
     * from the same argument types.
     */
    public void Loans(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<LoanResult> resultOnResponseListener) {
        apiService.Loans(string, employDetails).enqueue(new Callback<LoanResult>() {
            @Override
            public void onResponse(Call<LoanResult> call, retrofit2.Response<LoanResult> response) {
                if (response.isSuccessful()) {
                    LoanResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<LoanResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Same arguments as Loans, but a different endpoint and result type, LoanDetailResult.
     */
    public void LoanDetail(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<LoanDetailResult> resultOnResponseListener) {
        apiService.LoanDetail(string, employDetails).enqueue(new Callback<LoanDetailResult>() {
            @Override
            public void onResponse(Call<LoanDetailResult> call, retrofit2.Response<LoanDetailResult> response) {
                if (response.isSuccessful()) {
                    LoanDetailResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<LoanDetailResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Nothing here limits the size of the result. The listener gets the EmployeeResult as parsed.
     */
    public void Top5Employees(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<EmployeeResult> resultOnResponseListener) {
        apiService.Top5Employees(string, employDetails).enqueue(new Callback<EmployeeResult>() {
            @Override
            public void onResponse(Call<EmployeeResult> call, retrofit2.Response<EmployeeResult> response) {
                if (response.isSuccessful()) {
                    EmployeeResult r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<EmployeeResult> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

    /**
     * Blocking call, unlike the other read-only lookups. Run it off the main thread. On
     * IOException the stack trace is printed and the listener gets onFailure.
     */
    public void GetEmployeeAttendanceCheckPoints(final Context context, Map<String, String> string, EmployDetails employDetails, final OnResponseListener<CheckPointResult> resultOnResponseListener) {
        try {
            // Calls the lower-case APIService method getEmployeeAttendanceCheckPoints. execute()
            // blocks under the same 30/60/30-second timeouts as the other blocking calls.
            retrofit2.Response<CheckPointResult> response = apiService.getEmployeeAttendanceCheckPoints(string, employDetails).execute();
            if (response.isSuccessful()) {
                CheckPointResult r = response.body();
                resultOnResponseListener.onResponse(r);
            } else {
                try {
                    // Any exception from handleHttpErrorCode is swallowed. A non-2xx response
                    // therefore produces neither a callback nor a throw.
                    handleHttpErrorCode(context, response.code());
                } catch (Exception ex) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            resultOnResponseListener.onFailure(e);
        }
    }

    /**
     * Blocking call that sends the loginDetails model. Run it off the main thread; the listener gets
     * onFailure on IOException and no callback on a non-2xx response.
     */
    public void UpdateOnlineDeviceLog(final Context context, Map<String, String> string, loginDetails _loginDetails, final OnResponseListener<com.solrivia.models.AllRequestResult> resultOnResponseListener) {
        // This blocks the calling thread, and any RuntimeException from the listener escapes,
        // because only IOException is caught.
        try {
            retrofit2.Response<AllRequestResult> response = apiService.UpdateOnlineDeviceLog(string, _loginDetails).execute();
            if (response.isSuccessful()) {
                AllRequestResult r = response.body();
                resultOnResponseListener.onResponse(r);
            } else {
                try {
                    handleHttpErrorCode(context, response.code());
                } catch (Exception ex) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            resultOnResponseListener.onFailure(e);
        }
    }

    /**
     * The fully qualified Result and AllRequestResult names used here and in UpdateOnlineDeviceLog
     * are the same classes as the imports. The alertDetails model is sent with the caller's map,
     * and a toast marks an offline failure.
     */
    public void AcknowledgeAlerts(final Context context, Map<String, String> stringMap, alertDetails _alertDetails, final OnResponseListener<com.solrivia.models.Result> resultOnResponseListener) {
        apiService.AcknowledgeAlerts(stringMap, _alertDetails).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                if (response.isSuccessful()) {
                    Result r = response.body();
                    resultOnResponseListener.onResponse(r);
                } else {
                    handleHttpErrorCode(context, response.code());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                handleRequestFailure(context, t);
                resultOnResponseListener.onFailure(t);
            }
        });
    }

}
