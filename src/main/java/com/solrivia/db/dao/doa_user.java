/*
 * Room generates the code for these queries against the user table. The update queries change only
 * rows whose authorizationCode equals the given code, so nothing changes when no row matches.
 * updatePassword and DeleteUser act on every row. Both reads take the first row and return null
 * when the table is empty.
 */
package com.solrivia.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solrivia.db.db_models.User;
import com.solrivia.models.SecretKeys;

/**
 * Room access to the single signed-in user row.
 */
@Dao
public interface doa_user {

    /**
     * With REPLACE, a row whose id already exists is deleted and written again; a User left at id
     * 0 gets a new generated id, so it adds a row instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User users);

    @Query("DELETE FROM user")
    void DeleteUser();

    /**
     * Arguments bind by name, so their Java order (authCode before UserType) need not follow the
     * SET order; SQLite ignores case in column names, so isActive and UserType reach IsActive and
     * userType.
     */
    @Query("UPDATE user SET companyId = :companyID , ID = :ID, employeeID = :employeeID , userName = :Username, password = :Password, RoleID = :RoleID, UserInfoID = :UserInfoID, Name = :Name, Role = :Role, UserTypeID = :UserTypeID, StartTime = :StartTime, IsHR = :isHR, JobTitle = :jobTitle, EmployeeIDPerRole = :empIDperRole, UserIDPerRole = :UserIDperRole, LocationID = :LocationId, SeriesID = :SeriesID, IsAndroidAllowed = :IsAndroidAllowed, isActive = :isActive, ImageUrl = :ImageUrl, WorkingHours = :WorkingHour, CompanyAutoEmail = :CompanyAutoEmail, apiKey = :ApiKey, CompanyEmail = :CompanyEmail, UserType = :UserType WHERE authorizationCode = :authCode")
    void updateUserDetail(String companyID, String ID, String employeeID, String Username, String Password,
                          String RoleID, String UserInfoID, String Name, String Role, String UserTypeID,
                          String StartTime, String isHR, String jobTitle, String empIDperRole,
                          String UserIDperRole, String LocationId, String SeriesID, String IsAndroidAllowed,
                          String isActive, String ImageUrl, String WorkingHour, String CompanyAutoEmail,
                          String ApiKey, String CompanyEmail, String authCode, String UserType);

    @Query("UPDATE user SET userType = :userType WHERE authorizationCode = :authCode")
    void updateUserType(String userType, String authCode);

    @Query("UPDATE user SET requestToken = :reqToken WHERE authorizationCode = :authcode")
    void updateRequestID(String authcode, String reqToken);

    @Query("UPDATE user SET LocationID = :locationID WHERE authorizationCode = :authcode")
    void updateLocationID(String authcode, String locationID);

    /**
     * No WHERE clause: every row gets the new password.
     */
    @Query("UPDATE user SET password = :password")
    void updatePassword(String password);

    /**
     * Room fills SecretKeys from the columns whose names match its fields.
     */
    @Query("SELECT  * FROM user limit 1")
    SecretKeys getKeys();

    @Query("SELECT * FROM user limit 1")
    User getUser();
}
