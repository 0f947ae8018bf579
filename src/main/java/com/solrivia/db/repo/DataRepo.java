/*
 * Forwards calls to the matching DAOs of one Room database held in a single process-wide instance.
 * The DAOs cover user and key data through userDao, queued offline location and attendance
 * records, and cached leave and expense type lists. Callers obtain the object through getInstance,
 * whose first call opens the database, and every method then works on the static db field. Apart
 * from the argument unpacking in updateUser, no method adds logic of its own, so results, nulls
 * and errors are whatever the DAOs return or throw.
 */
package com.solrivia.db.repo;

import android.content.Context;

import com.solrivia.db.app_database;
import com.solrivia.db.db_models.ExpenseTypeDetailsTable;
import com.solrivia.db.db_models.LeaveTypeDetailsTable;
import com.solrivia.db.db_models.OfflineAttendance;
import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.db.db_models.User;
import com.solrivia.models.LeaveTypeDetail;
import com.solrivia.models.OfflineLocationModel;
import com.solrivia.models.SecretKeys;
import com.solrivia.models.eSmsModels.OfflineAttendanceModel;

import java.util.List;

public class DataRepo {
    /**
     * Static and assigned only in the private constructor, from the Context given to the first
     * getInstance call.
     */
    private static app_database db;

    private static DataRepo repo;

    private DataRepo(Context context) {
        db = app_database.getInstance(context);
    }

    /**
     * Lazy singleton: only the first call's Context is used to open the database, and the Context
     * passed on later calls is ignored.
     */
    public static DataRepo getInstance(Context context) {
        if (repo == null) {
            repo = new DataRepo(context);
        }
        return repo;
    }

    //----------------------------User----------------------------------

    public void insertUser(User user) {
        db.userDao().insertUser(user);
    }

    public User getUser() {
        return db.userDao().getUser();
    }

    public void DeleteUser() {
        db.userDao().DeleteUser();
    }

    //------------------------------------------Secret keys--------------------------------

    public SecretKeys getSecretKeys() {
        // Returns whatever getKeys yields, so a missing row still comes back as null and callers
        // must check for it.
        SecretKeys model = db.userDao().getKeys();
        if (model == null)
            return null;
        else
            return model;
    }


    //----------------------------LatLong------------------------------

    public List<OfflineLocationModel> getOfflineDataTable() {
        // Reads queued rows as OfflineLocationModel, a different type from the
        // OfflineLocationDataTable entity that insertLocation writes.
        return db.offlineLocation().getOfflineLocationDataTableList();
    }

    /**
     * Clears the whole offline location table rather than single rows, so call it only after every
     * row read from getOfflineDataTable has been handled; otherwise those rows are lost.
     */
    public void DeleteLatLong() {
        db.offlineLocation().DeleteOfflineLocationTable();
    }

    public void insertLocation(OfflineLocationDataTable offlineLocationDataTable) {
        db.offlineLocation().insertLatLong(offlineLocationDataTable);
    }

    public void insertOfflineAttendance(OfflineAttendance offlineAttendance) {
        db.offlineAttendance().insertOfflineAttendance(offlineAttendance);
    }

    /**
     * Same all-rows clear for queued attendance, paired with getOfflineAttendance in the same way.
     */
    public void DeleteOfflineAttendance() {
        db.offlineAttendance().deleteOfflineAttendance();
    }

    public List<OfflineAttendanceModel> getOfflineAttendance() {
        return db.offlineAttendance().getOfflineAttendance();
    }

    //--------------------------------------Update Queries--------------------------------

    public void updateUser(User user) {
        // Unpacks the User into updateUserDetail's positional parameters, and the order here must
        // match that DAO signature. id, roleID and userInfoID pass through String.valueOf, so an
        // id of 7 is sent as "7". Because every argument is a string, swapping two of them still
        // compiles but writes values into the wrong columns.
        db.userDao().updateUserDetail(user.getCompanyId(), String.valueOf(user.getId()), user.getEmployeeID(),
                user.getUserName(), user.getPassword(), String.valueOf(user.getRoleID()), String.valueOf(user.getUserInfoID()),
                user.getName(), user.getRole(), user.getUserTypeID(), user.getStartTime(), user.getIsHR(),
                user.getJobTitle(), user.getEmployeeIDPerRole(), user.getUserIDPerRole(), user.getLocationID(),
                user.getSeriesID(), user.getIsAndroidAllowed(), user.getIsActive(), user.getImageUrl(), user.getWorkingHours(),
                user.getCompanyAutoEmail(), user.getApiKey(), user.getCompanyEmail(), user.getAuthorizationCode(), user.getUserType());
    }

    public void updateUserType(String Usertype, String AuthCode) {
        db.userDao().updateUserType(Usertype, AuthCode);
    }

    public void updateRequestID(String authcode, String reqToken) {
        db.userDao().updateRequestID(authcode, reqToken);
    }

    public void updateLocationID(String authCode, String locationID) {
        db.userDao().updateLocationID(authCode, locationID);
    }

    /**
     * Unlike the three updates above it, this one takes no auth code, only the new password.
     */
    public void updatePassword(String password) {
        db.userDao().updatePassword(password);
    }

    //-----------------------------------Leave Request Type---------------------------------------------

    public List<LeaveTypeDetail> getLeaveType() {
        // Returns LeaveTypeDetail models, while the insert below takes LeaveTypeDetailsTable
        // entities.
        return db.leaveRequestTypeDao().getLeaveTypes();
    }


    public List<ExpenseTypeDetailsTable> getExpenseType() {
        return db.expenseDetailDao().getExpenseType();
    }

    /**
     * Adds the whole list without clearing anything, so call Delete first when the stored leave
     * types should be replaced.
     */
    public void insertAllLeaveRequestTypes(List<LeaveTypeDetailsTable> leaveTypeDetailsTables) {
        db.leaveRequestTypeDao().insertAll(leaveTypeDetailsTables);
    }

    public void insertAllExpenseRequestTypes(List<ExpenseTypeDetailsTable> expenseTypeDetailsTables) {
        db.expenseDetailDao().insertAll(expenseTypeDetailsTables);
    }

    public void DeleteExpenseType() {
        db.expenseDetailDao().deleteALL();
    }

    /**
     * Clears only the leave type rows through leaveRequestTypeDao; expense types have their own
     * DeleteExpenseType.
     */
    public void Delete() {
        db.leaveRequestTypeDao().deleteALL();
    }
}
