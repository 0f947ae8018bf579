/*
 * Gson maps each private field to the JSON key in its @SerializedName, so one class carries both
 * what a caller sets before a request and what a reply fills in. The accessors show which way a
 * field is used: setter-only fields such as TokenID or LowerRange are sent, and getter-only ones
 * such as UserName or CompanyImage are read. Primitive int and boolean fields are 0 or false when
 * unset and are always written, while null Strings and lists are left out under Gson's default.
 * EmployeeBasicInfoList nests this same type.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The request body of most HR calls (who asks, and what for), and the employee record that
 * Login, Authorize, EmployeeList and TotalEmployeeList return.
 */
public class EmployDetails {

    /**
     * ID, RoleID and UserInfoID are ints, so a missing key reads as 0, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("CompanyID")
    @Expose
    private String CompanyID;
    @SerializedName("EmployeeID")
    @Expose
    private String EmployeeID;
    @SerializedName("UserID")
    @Expose
    private String UserID;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("JobTitle")
    @Expose
    private String JobTitle;
    /**
     * Read through getImage, whose name differs from the key.
     */
    @SerializedName("ImageUrl")
    @Expose
    private String ImageUrl;
    /**
     * An int here but bound as text by doa_user.updateUserDetail, so it must be converted when the
     * user is saved.
     */
    @SerializedName("RoleID")
    @Expose
    private int RoleID;
    @SerializedName("Role")
    @Expose
    private String Role;
    @SerializedName("UserInfoID")
    @Expose
    private int UserInfoID;
    @SerializedName("UserType")
    @Expose
    private String UserType;
    @SerializedName("UserTypeID")
    @Expose
    private String UserTypeID;
    @SerializedName("StartTime")
    @Expose
    private String StartTime;
    @SerializedName("IsHR")
    @Expose
    private String IsHR;
    @SerializedName("EmployeeIDPerRole")
    @Expose
    private String EmployeeIDPerRole;
    @SerializedName("UserIDPerRole")
    @Expose
    private String UserIDPerRole;
    @SerializedName("LocationID")
    @Expose
    private String LocationID;
    @SerializedName("SeriesID")
    @Expose
    private String SeriesID;
    /**
     * "true" when the user may use the app.
     */
    @SerializedName("IsAndroidAllowed")
    @Expose
    private String IsAndroidAllowed;
    @SerializedName("IsActive")
    @Expose
    private String IsActive;
    @SerializedName("WorkingHours")
    @Expose
    private String WorkingHours;
    @SerializedName("CompanyAutoEmail")
    @Expose
    private String CompanyAutoEmail;
    @SerializedName("CompanyEmail")
    @Expose
    private String CompanyEmail;
    /**
     * Null when the reply has no Modules key, so callers must check it before looping.
     */
    @SerializedName("Modules")
    @Expose
    private List<ModulesModel> Modules;
    @SerializedName("CompanyIdentity")
    @Expose
    private String CompanyIdentity;
    /**
     * doa_user's updates find the stored user row by this value; its accessors are spelled
     * getauthorizationCode and setauthorizationCode.
     */
    @SerializedName("AuthorizationCode")
    @Expose
    private String AuthorizationCode;
    /**
     * TokenID, FcmID, DeviceID and DeviceType have only setters and are sent with the request.
     */
    @SerializedName("TokenID")
    @Expose
    private String TokenID;
    @SerializedName("FcmID")
    @Expose
    private String FcmID;
    @SerializedName("DeviceID")
    @Expose
    private String DeviceID;
    @SerializedName("DeviceType")
    @Expose
    private String DeviceType;
    @SerializedName("CompanyImage")
    @Expose
    private String CompanyImage;
    @SerializedName("EmployImage")
    @Expose
    private String EmployImage;
    @SerializedName("ChangeUser")
    @Expose
    private String ChangeUser;
    /**
     * The JSON key is APIKey, while the user table keeps the value in its apiKey column.
     */
    @SerializedName("APIKey")
    @Expose
    private String APIKey;
    @SerializedName("RequestToken")
    @Expose
    private String RequestToken;
    /**
     * false both when the server says the employee is not present and when the key is missing.
     */
    @SerializedName("IsPresent")
    @Expose
    private boolean IsPresent;
    /**
     * The key is lowercase checktime, unlike the other keys; Gson matches keys by exact case, so a
     * reply using CheckTime would leave this null.
     */
    @SerializedName("checktime")
    @Expose
    private String checktime;
    /**
     * One page of the EmployeeList call.
     */
    @SerializedName("EmployeeBasicInfoList")
    @Expose
    private List<EmployDetails> EmployeeBasicInfoList;
    /**
     * Status, LowerRange, UpperRange, LoanID, PolicyType, SelectedMonth and SelectedYear are ints
     * and are always sent, so a request that never sets one still sends 0.
     */
    @SerializedName("Status")
    @Expose
    private int Status;
    @SerializedName("LowerRange")
    @Expose
    private int LowerRange;
    @SerializedName("UpperRange")
    @Expose
    private int UpperRange;
    /**
     * Left out of the request when null; an empty string is sent as given.
     */
    @SerializedName("SearchKeyword")
    @Expose
    private String SearchKeyword;
    @SerializedName("CheckType")
    @Expose
    private String CheckType;
    @SerializedName("LoanID")
    @Expose
    private int LoanID;
    @SerializedName("ModuleID")
    @Expose
    private String ModuleID;
    @SerializedName("PolicyType")
    @Expose
    private int PolicyType;
    /**
     * SelectedDate is text that the caller must format, while month and year go as ints.
     */
    @SerializedName("SelectedDate")
    @Expose
    private String SelectedDate;
    @SerializedName("SelectedMonth")
    @Expose
    private int SelectedMonth;
    @SerializedName("SelectedYear")
    @Expose
    private int SelectedYear;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassword() {
        return Password;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    /**
     * The only accessor for ImageUrl; there is no getImageUrl.
     */
    public String getImage() {
        return ImageUrl;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public String getRole() {
        return Role;
    }

    public int getUserInfoID() {
        return UserInfoID;
    }

    public void setUserInfoID(int userInfoID) {
        UserInfoID = userInfoID;
    }

    public String getUserType() {
        return UserType;
    }

    public String getUserTypeID() {
        return UserTypeID;
    }

    public void setUserTypeID(String userTypeID) {
        UserTypeID = userTypeID;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getIsHR() {
        return IsHR;
    }

    public void setIsHR(String isHR) {
        IsHR = isHR;
    }

    public String getEmployeeIDPerRole() {
        return EmployeeIDPerRole;
    }

    public void setEmployeeIDPerRole(String employeeIDPerRole) {
        EmployeeIDPerRole = employeeIDPerRole;
    }

    public String getUserIDPerRole() {
        return UserIDPerRole;
    }

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public String getSeriesID() {
        return SeriesID;
    }

    public String getIsAndroidAllowed() {
        return IsAndroidAllowed;
    }

    public String getIsActive() {
        return IsActive;
    }

    public String getWorkingHours() {
        return WorkingHours;
    }

    public String getCompanyAutoEmail() {
        return CompanyAutoEmail;
    }

    public String getCompanyEmail() {
        return CompanyEmail;
    }

    public List<ModulesModel> getModules() {
        return Modules;
    }

    public void setCompanyIdentity(String companyIdentity) {
        CompanyIdentity = companyIdentity;
    }

    /**
     * Gson ignores accessors, so the lowercase spelling has no effect on the JSON key.
     */
    public String getauthorizationCode() {
        return AuthorizationCode;
    }

    public void setauthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void settokenID(String tokenID) {
        TokenID = tokenID;
    }

    public void setFcmID(String fcmID) {
        FcmID = fcmID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getCompanyImage() {
        return CompanyImage;
    }

    public String getEmployImage() {
        return EmployImage;
    }

    public String getChangeUser() {
        return ChangeUser;
    }

    public String getAPIKey() {
        return APIKey;
    }

    public String getRequestToken() {
        return RequestToken;
    }

    public boolean isPresent() {
        return IsPresent;
    }

    public String getChecktime() {
        return checktime;
    }

    /**
     * Each entry is a full EmployDetails; any field absent from the reply is left at null, 0 or
     * false.
     */
    public List<EmployDetails> getEmployeeBasicInfoList() {
        return EmployeeBasicInfoList;
    }

    /**
     * Fills the request key Status, which is distinct from the lowercase status key read by the
     * result wrappers.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public void setLowerRange(int lowerRange) {
        LowerRange = lowerRange;
    }

    public void setUpperRange(int upperRange) {
        UpperRange = upperRange;
    }

    public void setSearchKeyword(String searchKeyword) {
        SearchKeyword = searchKeyword;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public void setLoanID(int loanID) {
        LoanID = loanID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public void setPolicyType(int policyType) {
        PolicyType = policyType;
    }

    public void setSelectedDate(String selectedDate) {
        SelectedDate = selectedDate;
    }

    public void setSelectedMonth(int selectedMonth) {
        SelectedMonth = selectedMonth;
    }

    public void setSelectedYear(int selectedYear) {
        SelectedYear = selectedYear;
    }
}
