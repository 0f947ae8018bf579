/*
 * Maps one flat JSON object of user, company, role and token values onto a single object through
 * Gson @SerializedName keys. Every field except userType is public, so code can read or assign
 * fields directly and skip the accessors. The accessors add no checks, so both routes behave the
 * same. Most values are strings, including flags such as IsHR and ids such as RoleID; only rdid is
 * a primitive int and companyId a boxed Integer. Each setter changes one field, and no call order
 * is required.
 */
package com.solrivia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecretKeys {


    /**
     * Gson serializes public and private fields alike. By default it leaves out any null field, so
     * an unset value produces no key rather than a JSON null.
     */
    @SerializedName("emailAddress")
    @Expose
    public String emailAddress;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("dialingCode")
    @Expose
    public String dialingCode;

    @SerializedName("phone")
    @Expose
    public String phone;

    /**
     * Accessors sit between field declarations, which Java permits; each one reads or writes the
     * single field of the matching name.
     */
    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    @SerializedName("requestToken")
    @Expose
    public String requestToken;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getChangeUser() {
        return changeUser;
    }

    public void setChangeUser(String changeUser) {
        this.changeUser = changeUser;
    }

    @SerializedName("authorizationCode")
    @Expose
    public String authorizationCode;

    @SerializedName("changeUser")
    @Expose
    public String changeUser;

    /**
     * A primitive int, so an absent "rdid" reads as 0 and cannot be told apart from a sent 0.
     */
    @SerializedName("rdid")
    @Expose
    public int rdid;

    @SerializedName("employeeID")
    @Expose
    public String employeeID;

    @SerializedName("userName")
    @Expose
    public String userName;

    @SerializedName("companyImage")
    @Expose
    public String companyImage;

    /**
     * The key is "EmployImage" with a capital E, while neighbouring keys such as "companyImage"
     * start lowercase. Keys match case-sensitively, so this casing must follow the payload
     * exactly.
     */
    @SerializedName("EmployImage")
    @Expose
    public String EmployImage;



    @SerializedName("pincode")
    @Expose
    public String pincode;

    /**
     * A boxed Integer, unlike rdid, so it stays null when the key is absent. Unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("companyId")
    @Expose
    public Integer companyId;

    @SerializedName("userTypeID")
    @Expose
    public String userTypeID;

    /**
     * The only private field, so code outside this class must read it through getUserType.
     */
    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("subUserType")
    @Expose
    public String subUserType;

    @SerializedName("subUserTypeId")
    @Expose
    public String subUserTypeId;

    /**
     * Bound to key "apiKey", but its accessors are spelled getApikey and setApikey with a
     * lowercase k; search for those names rather than getApiKey.
     */
    @SerializedName("apiKey")
    @Expose
    public String apiKey;


    @SerializedName("id")
    @Expose
    public String id;

    /**
     * Ids are held as strings and keep whatever text the payload sent, so a numeric 7 arrives as
     * "7". No parsing or range check happens here.
     */
    @SerializedName("RoleID")
    @Expose
    public String RoleID;

    @SerializedName("UserInfoID")
    @Expose
    public String UserInfoID;

    @SerializedName("Name")
    @Expose
    public String Name;

    @SerializedName("Role")
    @Expose
    public String Role;

    /**
     * Kept as the raw string; no date or time parsing happens in this class.
     */
    @SerializedName("StartTime")
    @Expose
    public String StartTime;

    /**
     * IsHR, IsAndroidAllowed and IsActive are strings, not booleans. Gson's string handling turns
     * a JSON true into the text "true", so comparisons work on text, for example
     * "true".equals(getIsHR()).
     */
    @SerializedName("IsHR")
    @Expose
    public String IsHR;

    @SerializedName("JobTitle")
    @Expose
    public String JobTitle;

    @SerializedName("EmployeeIDPerRole")
    @Expose
    public String EmployeeIDPerRole;

    @SerializedName("UserIDPerRole")
    @Expose
    public String UserIDPerRole;

    @SerializedName("LocationID")
    @Expose
    public String LocationID;

    @SerializedName("SeriesID")
    @Expose
    public String SeriesID;

    @SerializedName("IsAndroidAllowed")
    @Expose
    public String IsAndroidAllowed;

    @SerializedName("IsActive")
    @Expose
    public String IsActive;

    @SerializedName("ImageUrl")
    @Expose
    public String ImageUrl;

    @SerializedName("WorkingHours")
    @Expose
    public String WorkingHours;

    public int getRdid() {
        return rdid;
    }

    public void setRdid(int rdid) {
        this.rdid = rdid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * May return null when the payload lacked "companyId", so callers assigning it to an int must
     * handle that case first.
     */
    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public void setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
    }

    public String getApikey() {
        return apiKey;
    }

    public void setApikey(String apikey) {
        this.apiKey = apikey;
    }

    public String getEmployImage() {
        return EmployImage;
    }

    public void setEmployImage(String EmployImage) {
        this.EmployImage = EmployImage;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserTypeID() {
        return userTypeID;
    }

    public void setUserTypeID(String userTypeID) {
        this.userTypeID = userTypeID;
    }

    public String getSubUserType() {
        return subUserType;
    }

    public void setSubUserType(String subUserType) {
        this.subUserType = subUserType;
    }

    public String getSubUserTypeId() {
        return subUserTypeId;
    }

    public void setSubUserTypeId(String subUserTypeId) {
        this.subUserTypeId = subUserTypeId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String RoleID) {
        this.RoleID = RoleID;
    }

    public String getUserInfoID() {
        return UserInfoID;
    }

    public void setUserInfoID(String UserInfoID) {
        this.UserInfoID = UserInfoID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getIsHR() {
        return IsHR;
    }

    public void setIsHR(String IsHR) {
        this.IsHR = IsHR;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String JobTitle) {
        this.JobTitle = JobTitle;
    }

    public String getEmployeeIDPerRole() {
        return EmployeeIDPerRole;
    }

    public void setEmployeeIDPerRole(String EmployeeIDPerRole) {
        this.EmployeeIDPerRole = EmployeeIDPerRole;
    }

    public String getUserIDPerRole() {
        return UserIDPerRole;
    }

    public void setUserIDPerRole(String UserIDPerRole) {
        this.UserIDPerRole = UserIDPerRole;
    }

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String LocationID) {
        this.LocationID = LocationID;
    }

    public String getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(String SeriesID) {
        this.SeriesID = SeriesID;
    }

    public String getIsAndroidAllowed() {
        return IsAndroidAllowed;
    }

    public void setIsAndroidAllowed(String IsAndroidAllowed) {
        this.IsAndroidAllowed = IsAndroidAllowed;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getWorkingHours() {
        return WorkingHours;
    }

    public void setWorkingHours(String WorkingHours) {
        this.WorkingHours = WorkingHours;
    }


    /**
     * Like the other public fields, these two can be assigned directly, so the setters below are
     * not the only way their values change.
     */
    @SerializedName("CompanyAutoEmail")
    @Expose
    public String CompanyAutoEmail;

    @SerializedName("CompanyEmail")
    @Expose
    public String CompanyEmail;

    public String getCompanyAutoEmail() {
        return CompanyAutoEmail;
    }

    public void setCompanyAutoEmail(String CompanyAutoEmail) {
        this.CompanyAutoEmail = CompanyAutoEmail;
    }

    public String getCompanyEmail() {
        return CompanyEmail;
    }

    public void setCompanyEmail(String CompanyEmail) {
        this.CompanyEmail = CompanyEmail;
    }

}
