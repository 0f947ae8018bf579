/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each describe
 * one POST request to a path relative to the Retrofit instance's base URL. Each method returns an
 * unsent Call: nothing goes over the network until the caller executes or enqueues it, and a Call
 * object can be run only once, so a retry needs a clone. The annotated parameter marked @Body
 * becomes the request body through whatever converter the Retrofit builder registers, and the
 * returned type is decoded from the response the same way. Except for ValidateCompany, every
 * method also takes a caller-built header map that is added to that single request.
 */
package com.solrivia.api;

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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The instance is generated by Retrofit.create; the path strings here must match the server
 * exactly, so renaming a method is safe but editing an annotation string moves the endpoint.
 */
public interface APIService {

    /**
     * This is the only endpoint sent without a header map, so it can be called before any login
     * data is available to put in headers.
     */
    @POST("ValidateCompany")
    Call<CompanyResult> ValidateCompany(@Body EmployDetails employDetails);

    /**
     * The header map is passed per call rather than fixed on the interface, so each caller decides
     * which headers the request carries.
     */
    @POST("Login")
    Call<Result> LoginUser(@HeaderMap Map<String, String> header, @Body loginDetails loginDetails);

    @POST("EmployeeList")
    Call<Result> EmployeeList(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("Profile")
    Call<userProfileResponseGetterModel> Profile(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("DashBoard")
    Call<DashBoardResult> GetDashBoard(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("Authorize")
    Call<Result> Authorize(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * It reuses loginDetails as the body, the same model sent to Login, but decodes an
     * AllRequestResult.
     */
    @POST("UpdateOnlineDeviceLog")
    Call<AllRequestResult> UpdateOnlineDeviceLog(@HeaderMap Map<String, String> header, @Body loginDetails loginDetails);

    /**
     * Unlike most lookups here, the body is a Range rather than EmployDetails.
     */
    @POST("RecentActivities")
    Call<RecentResult> RecentActivities(@HeaderMap Map<String, String> header, @Body Range ra);

    @POST("Top5Employees")
    Call<EmployeeResult> Top5Employees(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("TotalEmployeeList")
    Call<EmployeeListResult> TotalEmployeeList(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("LeaveTypeByEmployeeID")
    Call<LeaveTypeResult> LeaveTypeByEmployeeID(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * RequestLeave and RequestOverTime have result types of their own; the other Request*
     * submissions that follow all decode into AllRequestResult.
     */
    @POST("RequestLeave")
    Call<AddResultResult> RequestLeave(@HeaderMap Map<String, String> header, @Body LeaveRequestDetails lr);

    @POST("RequestOverTime")
    Call<OverTimeRequestResult> RequestOverTime(@HeaderMap Map<String, String> header, @Body OverTimeRequestDetails lr);

    @POST("RequestAdvanceSalary")
    Call<AllRequestResult> RequestAdvanceSalary(@HeaderMap Map<String, String> header, @Body AdvanceSalaryDetails lr);

    @POST("RequestExpenseClaim")
    Call<AllRequestResult> RequestExpenseClaim(@HeaderMap Map<String, String> header, @Body ExpenseClaimRequestDetails lr);

    @POST("RequestAttendance")
    Call<AllRequestResult> RequestAttendance(@HeaderMap Map<String, String> header, @Body AttendanceRequestDetails lr);

    @POST("RequestLoan")
    Call<AllRequestResult> RequestLoan(@HeaderMap Map<String, String> header, @Body LoanRequestDetails lr);

    @POST("RequestTravel")
    Call<AllRequestResult> RequestTravel(@HeaderMap Map<String, String> header, @Body TravelRequestDetails lr);

    @POST("RequestResignation")
    Call<AllRequestResult> RequestResignation(@HeaderMap Map<String, String> header, @Body ResignationRequestDetails lr);

    @POST("RequestCard")
    Call<AllRequestResult> RequestCard(@HeaderMap Map<String, String> header, @Body CardRequestDetails lr);

    /**
     * Many endpoints send the same EmployDetails body, so the server can only tell them apart by
     * path; callers fill in whichever fields that endpoint reads.
     */
    @POST("ListRequest")
    Call<RequestResult> GetListRequest(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("Menu")
    Call<MenuResult> GetMenu(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("GetRWFAnnouncements")
    Call<GetRWFAnnouncements> GetRWFAnnouncementsApi(@HeaderMap Map<String, String> header, @Body RWFAnnouncementsData rWFAnnouncements);

    @POST("RequestSalarySlip")
    Call<SalarySlipFirstModel> RequestSalarySlip(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("SalarySlipDetail")
    Call<SalarySlipDetail> SalarySlipDetail(@HeaderMap Map<String, String> header, @Body SalarySlipDetailData employDetails);

    @POST("CompanyPolicies")
    Call<PolicyResult> CompanyPolicies(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("ExpenseType")
    Call<ExpenseTypeResult> ExpenseType(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("Alerts")
    Call<AlertResult> Alerts(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * ApproveRequest, RejectRequest and ChangeRequest share one signature and differ only in the
     * path, so pointing a caller at the wrong method silently performs a different action.
     */
    @POST("ApproveRequest")
    Call<Result> ApproveRequest(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("RejectRequest")
    Call<Result> RejectRequest(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("ChangeRequest")
    Call<Result> ChangeRequest(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * The request goes to the path exactly as written in the annotation, which differs from the
     * method name, so renaming the Java method leaves the endpoint unchanged.
     */
    @POST("MonthlyAttendence")
    Call<ReportResult> GetMonthlyAttendance(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("LocationsEmployeeWise")
    Call<LocationsEmployeeWiseResultModel> LocationsEmployeeWise(@HeaderMap Map<String, String> header, @Body CurrentLocationCheckInModel EmployeeAttendence);

    /**
     * It decodes into the same LocationsEmployeeWiseResultModel as LocationsEmployeeWise, so both
     * can feed the same display code.
     */
    @POST("GetMarkLocationRecordsEmployeeWise")
    Call<LocationsEmployeeWiseResultModel> GetLocationRecordsEmployeeWise(@HeaderMap Map<String, String> header, @Body CurrentLocationCheckInModel EmployeeAttendence);

    @POST("AcknowledgeAlerts")
    Call<Result> AcknowledgeAlerts(@HeaderMap Map<String, String> header, @Body alertDetails alertDetails);

    @POST("Loans")
    Call<LoanResult> Loans(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("LoanDetail")
    Call<LoanDetailResult> LoanDetail(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * Despite the Get prefix, this posts a location to AddClientSideLocation; only the annotation
     * string decides what the server does.
     */
    @POST("AddClientSideLocation")
    Call<AllRequestResult> GetClientSideLocation(@HeaderMap Map<String, String> header, @Body CurrentLocationCheckInModel EmployeeAttendence);

    /**
     * The list is sent as one body, so a list with no elements still produces a request; this is
     * the bulk form of the single-location call above.
     */
    @POST("AddClientSideLocationInBulk")
    Call<AllRequestResult> GetClientSideLocationInBulk(@HeaderMap Map<String, String> header, @Body List<OfflineLocationModel> OfflineAttendance);

    @POST("OrganizationChart")
    Call<CompanyHierarchyResult> GetCompanyHierarchy(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * Like the bulk location call, all queued attendance entries go in one request and succeed or
     * fail together as one response.
     */
    @POST("MarkOfflineAttendance")
    Call<OfflineAttendanceResponse> MarkOfflineAttendance(@HeaderMap Map<String, String> header, @Body List<OfflineAttendanceModel> OfflineAttendance);

    /**
     * The path again differs from the method name as written in the annotation, and it is that
     * string that reaches the server.
     */
    @POST("TodayAttendence")
    Call<AttendanceRequestResponse> getTodayAttendance(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    @POST("GetEmployeeAttendanceCheckPoints")
    Call<CheckPointResult> getEmployeeAttendanceCheckPoints(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

    /**
     * MarkAttendance and MarkAutoAttendance take the same CheckInRequestDetail body and response
     * type; only the path tells the server which way the entry was made.
     */
    @POST("MarkAttendance")
    Call<AttendanceResponse> MarkAttendance(@HeaderMap Map<String, String> header, @Body CheckInRequestDetail checkInDetailss);

    @POST("MarkAutoAttendance")
    Call<AttendanceResponse> MarkAutoAttendance(@HeaderMap Map<String, String> header, @Body CheckInRequestDetail checkInDetails);

    @POST("ClientSideEmployeeList")
    Call<ClientListResponse> GetClientSideEmployeeList(@HeaderMap Map<String, String> header, @Body EmployDetails employDetails);

}
