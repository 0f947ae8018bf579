/*
 * Room stores each object as one row, reading and writing the public fields directly; the getters
 * and setters serve other code, and companyImage, requestToken, changeUser and EmployImage have
 * only a setter. Column names here must match the SQL in doa_user, which finds rows by
 * authorizationCode. SQLite ignores case in column names, so doa_user's isActive and UserType
 * reach IsActive and userType. Primitive int columns hold 0 when never set; String columns hold
 * NULL.
 */
package com.solrivia.db.db_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for the signed-in user: the device authorization (company, code, keys) and the
 * employee details saved at login. The app keeps one row.
 */
@Entity(tableName = "user")
public class User {
    /**
     * autoGenerate: an id of 0 is read as unset, so inserting a fresh User adds a row with the
     * next key; to overwrite the stored row through insertUser, the id must be the one read back
     * from getUser.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "companyId")
    public String companyId;
    @ColumnInfo(name = "employeeID")
    public String employeeID;
    /**
     * doa_user.updatePassword writes this column on every row, not only the row of the current
     * authorization code.
     */
    @ColumnInfo(name = "password")
    public String password;
    @ColumnInfo(name = "userName")
    public String userName;
    @ColumnInfo(name = "companyImage")
    public String companyImage;
    /**
     * Every update query in doa_user except updatePassword finds its row by this value; a row
     * where it is NULL never matches, because NULL = x is not true in SQL.
     */
    @ColumnInfo(name = "authorizationCode")
    public String authorizationCode;
    @ColumnInfo(name = "apiKey")
    public String apiKey;
    /**
     * Also written on its own by doa_user.updateRequestID.
     */
    @ColumnInfo(name = "requestToken")
    public String requestToken;
    @ColumnInfo(name = "rdid")
    public String rdid;
    @ColumnInfo(name = "changeUser")
    public String changeUser;
    @ColumnInfo(name = "fName")
    public String fName;
    @ColumnInfo(name = "lName")
    public String lName;
    @ColumnInfo(name = "nickName")
    public String nickName;
    @ColumnInfo(name = "email")
    public String email;
    @ColumnInfo(name = "code")
    public String code;
    @ColumnInfo(name = "loginMode")
    public String loginMode;
    @ColumnInfo(name = "address")
    public String address;
    /**
     * secretKey and deviceKey have no accessors, so code sets and reads these fields directly.
     */
    @ColumnInfo(name = "secretKey")
    public String secretKey;
    @ColumnInfo(name = "deviceKey")
    public String deviceKey;
    @ColumnInfo(name = "userType")
    public String userType;
    @ColumnInfo(name = "userTypeID")
    public String userTypeID;
    /**
     * subUserTypeID and subUserType are ints, while userTypeID and userType are text; none of the
     * doa_user updates write the sub fields, so they keep their inserted values.
     */
    @ColumnInfo(name = "subUserTypeID")
    public int subUserTypeID;
    @ColumnInfo(name = "subUserType")
    public int subUserType;
    @ColumnInfo(name = "EmployImage")
    public String EmployImage;
    /**
     * RoleID and UserInfoID are INTEGER columns, but updateUserDetail binds them as text; SQLite's
     * column affinity converts numeric text to an integer when storing it.
     */
    @ColumnInfo(name = "RoleID")
    public int RoleID;
    @ColumnInfo(name = "UserInfoID")
    public int UserInfoID;
    @ColumnInfo(name = "Name")
    public String Name;
    @ColumnInfo(name = "Role")
    public String Role;
    @ColumnInfo(name = "StartTime")
    public String StartTime;
    @ColumnInfo(name = "IsHR")
    public String IsHR;
    @ColumnInfo(name = "JobTitle")
    public String JobTitle;
    @ColumnInfo(name = "EmployeeIDPerRole")
    public String EmployeeIDPerRole;
    @ColumnInfo(name = "UserIDPerRole")
    public String UserIDPerRole;
    /**
     * Also changed on its own by doa_user.updateLocationID.
     */
    @ColumnInfo(name = "LocationID")
    public String LocationID;
    @ColumnInfo(name = "SeriesID")
    public String SeriesID;
    /**
     * IsAndroidAllowed, IsActive and IsHR are flags kept as text, so checks on them must compare
     * against the exact string stored.
     */
    @ColumnInfo(name = "IsAndroidAllowed")
    public String IsAndroidAllowed;
    @ColumnInfo(name = "IsActive")
    public String IsActive;
    @ColumnInfo(name = "ImageUrl")
    public String ImageUrl;
    /**
     * WorkingHours stays text as received; nothing here parses it.
     */
    @ColumnInfo(name = "WorkingHours")
    public String WorkingHours;
    @ColumnInfo(name = "CompanyAutoEmail")
    public String CompanyAutoEmail;
    @ColumnInfo(name = "CompanyEmail")
    public String CompanyEmail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setChangeUser(String changeUser) {
        this.changeUser = changeUser;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTypeID() {
        return userTypeID;
    }

    public void setUserTypeID(String userTypeID) {
        this.userTypeID = userTypeID;
    }

    public void setEmployImage(String employImage) {
        EmployImage = employImage;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public int getUserInfoID() {
        return UserInfoID;
    }

    public void setUserInfoID(int userInfoID) {
        UserInfoID = userInfoID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getIsHR() {
        return IsHR;
    }

    public void setIsHR(String isHR) {
        IsHR = isHR;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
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

    public void setUserIDPerRole(String userIDPerRole) {
        UserIDPerRole = userIDPerRole;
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

    public void setSeriesID(String seriesID) {
        SeriesID = seriesID;
    }

    public String getIsAndroidAllowed() {
        return IsAndroidAllowed;
    }

    public void setIsAndroidAllowed(String isAndroidAllowed) {
        IsAndroidAllowed = isAndroidAllowed;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getWorkingHours() {
        return WorkingHours;
    }

    public void setWorkingHours(String workingHours) {
        WorkingHours = workingHours;
    }

    public String getCompanyAutoEmail() {
        return CompanyAutoEmail;
    }

    public void setCompanyAutoEmail(String companyAutoEmail) {
        CompanyAutoEmail = companyAutoEmail;
    }

    public String getCompanyEmail() {
        return CompanyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        CompanyEmail = companyEmail;
    }
}
