/*
 * Retrofit interface for the school management service, covering school, branch and class lookups,
 * loading and marking student attendance, and reads and writes for transport vehicles, routes,
 * spots, vehicle logs and fuel logs. Each method returns an unexecuted Call, which the caller runs
 * with execute or enqueue. Relative paths resolve against the base URL of the Retrofit instance
 * that builds the implementation. GET methods carry all their inputs as path segments, while POST
 * methods send a model object as the body through that instance's converter.
 */
package com.solrivia.eSmsApi;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ESmsAPIService {
    @GET("Common/GetSchoolByCompanyID/{companyID}")
    Call<Result_ESms_Model> GetSchoolByCompanyID(@Path("companyID") String CompanyID);

    @GET("Common/GetSchoolBranches/{schoolID}")
    Call<Get_School_Branches_Model> GetSchoolBranches(@Path("schoolID") String schoolID);

    @GET("Academic/GetClassDetails/{branchID}/{classID}")
    Call<Get_Class_Details_Model> GetClassDetails(@Path("branchID") String branchID, @Path("classID") String classID);

    /**
     * The same model type serves as both request body and response, so one object carries the
     * search input out and the server's reply back.
     */
    @POST("Attendance/GetStudentAttendanceByClass")
    Call<SearchStudent> GetStudentAttendanceByClass(@Body SearchStudent class_studentsModel);

    @GET("Academic/GetClasses/{branchID}")
    Call<Get_School_Classes> GetClasses(@Path("branchID") String branchID);

    @POST("Attendance/LoadStudentsForVehicleAtt")
    Call<SearchStudent> LoadStudentsForVehicleAtt(@Body SearchStudent class_studentsModel);

    @POST("Attendance/AddStudentAttendance")
    Call<MarkAttendanceResponseModel> AddStudentAttendance(@Body MarkAttendanceModel markAttendanceModel);

    @POST("Attendance/AddVehicleStudentAttendance")
    Call<MarkAttendanceResponseModel> AddVehicleStudentAttendance(@Body MarkAttendanceModel markAttendanceModel);

    /**
     * Retrofit URL-encodes path values, so a date string containing a slash is sent as %2F inside
     * one segment and does not add a path level. RowFrom and RowTo are sent as given, with no
     * range check on the client.
     */
    @GET("Transport/GetVehicleLog/{LogID}/{BranchID}/{Date}/{RowFrom}/{RowTo}")
    Call<RegisterVehicleLogsModel> GetVehicleLog(@Path("LogID") int logID, @Path("BranchID") int branchID, @Path("Date") String date, @Path("RowFrom") int rowFrom, @Path("RowTo") int rowTo);

    @GET("Transport/GetVehicleFuelLogs/{LogID}/{BranchID}/{Date}/{RowFrom}/{RowTo}")
    Call<RegisterFuelLogs> GetVehicleFuelLogs(@Path("LogID") int logID, @Path("BranchID") int branchID, @Path("Date") String date, @Path("RowFrom") int rowFrom, @Path("RowTo") int rowTo);

    @GET("Transport/GetRoutes/{VehicleID}/{BranchID}")
    Call<GetRoute> GetRoutes(@Path("VehicleID") int vehicleID, @Path("BranchID") int branchID);

    @GET("Transport/GetVehicles/{vehicleID}/{branchID}")
    Call<GetVehicle> GetVehicles(@Path("vehicleID") int companyID, @Path("branchID") int branchID);

    /**
     * Same binding as GetVehicles: the companyID parameter fills the {vehicleID} segment, and the
     * reply uses the same GetVehicle type.
     */
    @GET("Transport/GetVehiclesWithRoutes/{vehicleID}/{branchID}")
    Call<GetVehicle> GetVehiclesWithRoutes(@Path("vehicleID") int companyID, @Path("branchID") int branchID);

    /**
     * All three ids are ints, so each is sent as its decimal text, for example 12 becomes the
     * segment "12".
     */
    @GET("Transport/GetVehicleRoutesWithSpots/{routeID}/{branchID}/{studentID}")
    Call<eSms_GetVehicleRoutesWithSpots> GetVehicleRoutesWithSpots(@Path("routeID") int routeID, @Path("branchID") int branchID, @Path("studentID") int studentID);

    @GET("Transport/GetSpotsForAttendance/{RouteID}/{BranchID}")
    Call<GetVehicleRouteSpotsModel> GetSpotsForAttendance(@Path("RouteID") int routeID, @Path("BranchID") int branchID);

    /**
     * Request and response share StudentAttendanceTotals, like the SearchStudent calls above.
     */
    @POST("Attendance/GetAttendanceTotalsByBranch")
    Call<StudentAttendanceTotals> GetAttendanceTotalsByBranch(@Body StudentAttendanceTotals class_studentsModel);

    /**
     * Both log writes return RegisterLogResponseModel, while the request uses the same model type
     * that GetVehicleLog returns.
     */
    @POST("Transport/RegisterVehicleLogs")
    Call<RegisterLogResponseModel> RegisterVehicleLogs(@Body RegisterVehicleLogsModel vehicleLogsModel);

    /**
     * RegisterFuelLogs is both this request body and the response type of GetVehicleFuelLogs.
     */
    @POST("Transport/RegisterFuelLogs")
    Call<RegisterLogResponseModel> RegisterFuelLogs(@Body RegisterFuelLogs vehicleLogsModel);
}
