/*
 * Keeps one user profile in the SQLite table user through the Room library. It offers one insert,
 * several targeted updates, a bulk delete and two readers that map a single row onto User or
 * SecretKeys. Writes go through reusable statements held as fields: each write method acquires its
 * statement, binds parameters by 1-based position, runs it in its own transaction and releases it
 * in a finally block. Most updates pick the row by matching authorizationCode, so a row written by
 * insertUser with that code must already exist. updatePassword and DeleteUser act on every row
 * instead. Both readers take the one row that LIMIT 1 yields and return null when the table is
 * empty.
 */
package com.solrivia.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrivia.db.db_models.User;
import com.solrivia.models.SecretKeys;

import java.util.Collections;
import java.util.List;

/**
 * Every statement built in the constructor is tied to the one database passed in and is kept for
 * the life of this object, so one instance serves all calls for that database.
 */
public final class doa_user_Impl implements doa_user {
    /**
     * Database used by every statement, query and transaction in this class; none of the methods
     * opens a connection of its own.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole User as one row; its bind step fills 42 parameters from the entity's fields
     * in the order of the column list in createQuery.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    /**
     * Clears the table; DeleteUser acquires it before each use and releases it afterwards so it
     * can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    /**
     * Holds the 26-placeholder UPDATE used by updateUserDetail; its slots are bound again on every
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserDetail;

    /**
     * Single-column update of userType, keyed by authorizationCode.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserType;

    /**
     * Single-column update of requestToken, keyed by authorizationCode.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRequestID;

    /**
     * Single-column update of LocationID, keyed by authorizationCode.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLocationID;

    /**
     * Password update with no key, so one call reaches every row in the table.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

    /**
     * Only wraps each SQL string in a statement object here; SharedSQLiteStatement compiles a
     * statement when it is acquired, so a typo in any query shows up at the first call that uses
     * it, not at construction.
     */
    public doa_user_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            // Parameter positions must line up with the column list in createQuery: 1 is id, 2
            // companyId, and so on up to 42 CompanyEmail. Reordering one side without the other
            // writes values into the wrong columns without raising any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // id is bound as a plain number with no null check; the SQL wraps this slot in
                // nullif(?, 0), so the value 0 is stored as NULL.
                stmt.bindLong(1, value.id);
                // Each String field goes through this pattern: a null value is sent to bindNull
                // instead of bindString, so the column holds SQL NULL rather than text.
                if (value.companyId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.companyId);
                }
                if (value.employeeID == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.employeeID);
                }
                if (value.password == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.password);
                }
                if (value.userName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.userName);
                }
                if (value.companyImage == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.companyImage);
                }
                if (value.authorizationCode == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.authorizationCode);
                }
                if (value.apiKey == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.apiKey);
                }
                if (value.requestToken == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.requestToken);
                }
                if (value.rdid == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.rdid);
                }
                if (value.changeUser == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.changeUser);
                }
                if (value.fName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.fName);
                }
                if (value.lName == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.lName);
                }
                if (value.nickName == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.nickName);
                }
                if (value.email == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.email);
                }
                if (value.code == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.code);
                }
                if (value.loginMode == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.loginMode);
                }
                if (value.address == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.address);
                }
                if (value.secretKey == null) {
                    stmt.bindNull(19);
                } else {
                    // secretKey and deviceKey are written here and read back only by getUser;
                    // getKeys does not read either column.
                    stmt.bindString(19, value.secretKey);
                }
                if (value.deviceKey == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.deviceKey);
                }
                if (value.userType == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.userType);
                }
                if (value.userTypeID == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.userTypeID);
                }
                // subUserTypeID and subUserType are bound with bindLong and no null branch;
                // getUser reads the same two columns back with getInt.
                stmt.bindLong(23, value.subUserTypeID);
                stmt.bindLong(24, value.subUserType);
                if (value.EmployImage == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.EmployImage);
                }
                // RoleID and UserInfoID at slots 26 and 27 are also bound as numbers, between
                // EmployImage at 25 and Name at 28. The string-typed fields of the same names in
                // SecretKeys read these values as text.
                stmt.bindLong(26, value.RoleID);
                stmt.bindLong(27, value.UserInfoID);
                if (value.Name == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.Name);
                }
                if (value.Role == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.Role);
                }
                if (value.StartTime == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.StartTime);
                }
                if (value.IsHR == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.IsHR);
                }
                if (value.JobTitle == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.JobTitle);
                }
                if (value.EmployeeIDPerRole == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.EmployeeIDPerRole);
                }
                if (value.UserIDPerRole == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.UserIDPerRole);
                }
                if (value.LocationID == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.LocationID);
                }
                if (value.SeriesID == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.SeriesID);
                }
                if (value.IsAndroidAllowed == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.IsAndroidAllowed);
                }
                if (value.IsActive == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.IsActive);
                }
                if (value.ImageUrl == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.ImageUrl);
                }
                if (value.WorkingHours == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.WorkingHours);
                }
                if (value.CompanyAutoEmail == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.CompanyAutoEmail);
                }
                if (value.CompanyEmail == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.CompanyEmail);
                }
            }

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with a stored row on a unique or
                // primary key replaces it instead of failing. nullif(?, 0) turns the first slot
                // into NULL only when it is 0: id 0 is inserted as NULL, id 7 as 7. There are 42
                // placeholders, one per listed column.
                return "INSERT OR REPLACE INTO `user` (`id`,`companyId`,`employeeID`,`password`,`userName`,`companyImage`,`authorizationCode`,`apiKey`,`requestToken`,`rdid`,`changeUser`,`fName`,`lName`,`nickName`,`email`,`code`,`loginMode`,`address`,`secretKey`,`deviceKey`,`userType`,`userTypeID`,`subUserTypeID`,`subUserType`,`EmployImage`,`RoleID`,`UserInfoID`,`Name`,`Role`,`StartTime`,`IsHR`,`JobTitle`,`EmployeeIDPerRole`,`UserIDPerRole`,`LocationID`,`SeriesID`,`IsAndroidAllowed`,`IsActive`,`ImageUrl`,`WorkingHours`,`CompanyAutoEmail`,`CompanyEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Has no WHERE clause and no parameters, so every row is removed.
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user";
            }
        };
        this.__preparedStmtOfUpdateUserDetail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The 25 SET placeholders come first and the WHERE placeholder is 26th, which sets
                // the binding order in updateUserDetail. SQLite column names ignore case, so ID,
                // UserTypeID, isActive and UserType refer to id, userTypeID, IsActive and
                // userType.
                return "UPDATE user SET companyId = ? , ID = ?, employeeID = ? , userName = ?, password = ?, RoleID = ?, UserInfoID = ?, Name = ?, Role = ?, UserTypeID = ?, StartTime = ?, IsHR = ?, JobTitle = ?, EmployeeIDPerRole = ?, UserIDPerRole = ?, LocationID = ?, SeriesID = ?, IsAndroidAllowed = ?, isActive = ?, ImageUrl = ?, WorkingHours = ?, CompanyAutoEmail = ?, apiKey = ?, CompanyEmail = ?, UserType = ? WHERE authorizationCode = ?";
            }
        };
        this.__preparedStmtOfUpdateUserType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first slot is the new userType and the second is the authorizationCode to
                // match; rows with another code are left alone.
                return "UPDATE user SET userType = ? WHERE authorizationCode = ?";
            }
        };
        this.__preparedStmtOfUpdateRequestID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The new requestToken takes slot 1 and the authorizationCode to match takes slot
                // 2, whatever order the Java method lists them in.
                return "UPDATE user SET requestToken = ? WHERE authorizationCode = ?";
            }
        };
        this.__preparedStmtOfUpdateLocationID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The new LocationID takes slot 1 and the authorizationCode to match takes slot 2.
                return "UPDATE user SET LocationID = ? WHERE authorizationCode = ?";
            }
        };
        this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, the single bound value becomes the password of every row
                // in the table.
                return "UPDATE user SET password = ?";
            }
        };
    }

    @Override
    public void insertUser(final User users) {
        // Room check that throws when the call runs inside a suspending transaction; each method
        // here makes the same check before touching the database.
        __db.assertNotSuspendingTransaction();
        // endTransaction commits only when setTransactionSuccessful has been reached. If insert
        // throws, the write is rolled back and the finally block still closes the transaction.
        __db.beginTransaction();
        try {
            // A row that clashes on a key replaces the stored one, so repeating the insert with
            // the same key leaves one row, not two.
            __insertionAdapterOfUser.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void DeleteUser() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released only after
        // endTransaction, so it is never returned for reuse while it is still running.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteUser.acquire();
        __db.beginTransaction();
        try {
            // Removes every row, so getUser and getKeys return null after this until insertUser
            // stores a row again.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUser.release(stmt);
        }
    }

    /**
     * Overwrites 25 columns of each row whose authorizationCode equals authCode. Columns outside
     * the SET list, such as companyImage, requestToken, fName, lName, email, secretKey, deviceKey
     * and subUserType, keep their stored values.
     */
    @Override
    public void updateUserDetail(final String companyID, final String ID, final String employeeID,
            final String Username, final String Password, final String RoleID,
            final String UserInfoID, final String Name, final String Role, final String UserTypeID,
            final String StartTime, final String isHR, final String jobTitle,
            final String empIDperRole, final String UserIDperRole, final String LocationId,
            final String SeriesID, final String IsAndroidAllowed, final String isActive,
            final String ImageUrl, final String WorkingHour, final String CompanyAutoEmail,
            final String ApiKey, final String CompanyEmail, final String authCode,
            final String UserType) {
        __db.assertNotSuspendingTransaction();
        // All 26 slots are bound on every call before the transaction starts, so no value from an
        // earlier call survives in the reused statement.
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdateUserDetail.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, so passing null clears that column instead of leaving it
        // unchanged; callers that want to keep a value must pass it back in.
        if (companyID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, companyID);
        }
        _argIndex = 2;
        // The string ID is bound as text into the id column, which insertUser fills from a number
        // through nullif.
        if (ID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, ID);
        }
        _argIndex = 3;
        if (employeeID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, employeeID);
        }
        _argIndex = 4;
        if (Username == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, Username);
        }
        _argIndex = 5;
        // Writes the password column for the matched row only; updatePassword writes the same
        // column for all rows.
        if (Password == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, Password);
        }
        _argIndex = 6;
        if (RoleID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, RoleID);
        }
        _argIndex = 7;
        if (UserInfoID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, UserInfoID);
        }
        _argIndex = 8;
        if (Name == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, Name);
        }
        _argIndex = 9;
        if (Role == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, Role);
        }
        _argIndex = 10;
        if (UserTypeID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, UserTypeID);
        }
        _argIndex = 11;
        if (StartTime == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, StartTime);
        }
        _argIndex = 12;
        if (isHR == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, isHR);
        }
        _argIndex = 13;
        if (jobTitle == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, jobTitle);
        }
        _argIndex = 14;
        if (empIDperRole == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, empIDperRole);
        }
        _argIndex = 15;
        if (UserIDperRole == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, UserIDperRole);
        }
        _argIndex = 16;
        if (LocationId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, LocationId);
        }
        _argIndex = 17;
        if (SeriesID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, SeriesID);
        }
        _argIndex = 18;
        if (IsAndroidAllowed == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, IsAndroidAllowed);
        }
        _argIndex = 19;
        if (isActive == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, isActive);
        }
        _argIndex = 20;
        if (ImageUrl == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, ImageUrl);
        }
        _argIndex = 21;
        if (WorkingHour == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, WorkingHour);
        }
        _argIndex = 22;
        if (CompanyAutoEmail == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, CompanyAutoEmail);
        }
        _argIndex = 23;
        if (ApiKey == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, ApiKey);
        }
        _argIndex = 24;
        if (CompanyEmail == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, CompanyEmail);
        }
        // UserType is the last parameter of the method but goes to slot 25, because userType is
        // the last SET column; authCode, listed earlier in the signature, is bound next at 26 for
        // the WHERE clause.
        _argIndex = 25;
        if (UserType == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, UserType);
        }
        _argIndex = 26;
        // A null authCode binds NULL, and authorizationCode = NULL is never true in SQL, so no row
        // changes and no error is raised.
        if (authCode == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, authCode);
        }
        __db.beginTransaction();
        try {
            // The count of changed rows returned by executeUpdateDelete is dropped, so a call that
            // matches no row looks the same to the caller as one that updates a row.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserDetail.release(stmt);
        }
    }

    @Override
    public void updateUserType(final String userType, final String authCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdateUserType.acquire();
        int _argIndex = 1;
        if (userType == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, userType);
        }
        _argIndex = 2;
        if (authCode == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, authCode);
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserType.release(stmt);
        }
    }

    @Override
    public void updateRequestID(final String authcode, final String reqToken) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdateRequestID.acquire();
        int _argIndex = 1;
        if (reqToken == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, reqToken);
        }
        _argIndex = 2;
        if (authcode == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, authcode);
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRequestID.release(stmt);
        }
    }

    @Override
    public void updateLocationID(final String authcode, final String locationID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdateLocationID.acquire();
        int _argIndex = 1;
        if (locationID == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, locationID);
        }
        _argIndex = 2;
        if (authcode == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, authcode);
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLocationID.release(stmt);
        }
    }

    @Override
    public void updatePassword(final String password) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfUpdatePassword.acquire();
        int _argIndex = 1;
        if (password == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, password);
        }
        __db.beginTransaction();
        try {
            // Runs in its own transaction like the other writes, so an exception leaves every
            // row's password as it was.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePassword.release(stmt);
        }
    }

    @Override
    public SecretKeys getKeys() {
        // LIMIT 1 without ORDER BY gives no order guarantee, so if the table ever holds several
        // rows, this query does not fix which one comes back.
        final String _sql = "SELECT  * FROM user limit 1";
        // Pooled query object with zero bind arguments; it goes back to the pool in the finally
        // block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal; the
        // read runs outside any transaction opened here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the column order produced by SELECT * does not matter.
            // A missing column makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfCompanyImage = CursorUtil.getColumnIndexOrThrow(_cursor, "companyImage");
            final int _cursorIndexOfAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationCode");
            final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
            final int _cursorIndexOfRequestToken = CursorUtil.getColumnIndexOrThrow(_cursor, "requestToken");
            final int _cursorIndexOfRdid = CursorUtil.getColumnIndexOrThrow(_cursor, "rdid");
            final int _cursorIndexOfChangeUser = CursorUtil.getColumnIndexOrThrow(_cursor, "changeUser");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfUserTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "userTypeID");
            final int _cursorIndexOfSubUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "subUserType");
            final int _cursorIndexOfEmployImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployImage");
            final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleID");
            final int _cursorIndexOfUserInfoID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserInfoID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "Role");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
            final int _cursorIndexOfIsHR = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHR");
            final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTitle");
            final int _cursorIndexOfEmployeeIDPerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeIDPerRole");
            final int _cursorIndexOfUserIDPerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIDPerRole");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationID");
            final int _cursorIndexOfSeriesID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeriesID");
            final int _cursorIndexOfIsAndroidAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAndroidAllowed");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
            final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkingHours");
            final int _cursorIndexOfCompanyAutoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyAutoEmail");
            final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyEmail");
            final SecretKeys _result;
            // moveToFirst is false on an empty result, which takes the else branch and returns
            // null rather than an empty object.
            if (_cursor.moveToFirst()) {
                _result = new SecretKeys();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    // id is read as text here although insertUser binds it as a number; SQLite
                    // converts the value, so a stored 7 reads as "7".
                    _result.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _result.companyId = null;
                } else {
                    // companyId is read with getInt although insertUser binds it as a string.
                    // SQLite converts the text: "42" becomes 42, while text with no leading number
                    // becomes 0.
                    _result.companyId = _cursor.getInt(_cursorIndexOfCompanyId);
                }
                if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
                    _result.employeeID = null;
                } else {
                    _result.employeeID = _cursor.getString(_cursorIndexOfEmployeeID);
                }
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _result.userName = null;
                } else {
                    _result.userName = _cursor.getString(_cursorIndexOfUserName);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyImage)) {
                    _result.companyImage = null;
                } else {
                    _result.companyImage = _cursor.getString(_cursorIndexOfCompanyImage);
                }
                if (_cursor.isNull(_cursorIndexOfAuthorizationCode)) {
                    _result.authorizationCode = null;
                } else {
                    _result.authorizationCode = _cursor.getString(_cursorIndexOfAuthorizationCode);
                }
                if (_cursor.isNull(_cursorIndexOfApiKey)) {
                    _result.apiKey = null;
                } else {
                    _result.apiKey = _cursor.getString(_cursorIndexOfApiKey);
                }
                if (_cursor.isNull(_cursorIndexOfRequestToken)) {
                    _result.requestToken = null;
                } else {
                    _result.requestToken = _cursor.getString(_cursorIndexOfRequestToken);
                }
                // rdid is read with getInt and no null branch; text stored by insertUser, such as
                // "15", is converted to 15 on the way out.
                _result.rdid = _cursor.getInt(_cursorIndexOfRdid);
                if (_cursor.isNull(_cursorIndexOfChangeUser)) {
                    _result.changeUser = null;
                } else {
                    _result.changeUser = _cursor.getString(_cursorIndexOfChangeUser);
                }
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _result.address = null;
                } else {
                    _result.address = _cursor.getString(_cursorIndexOfAddress);
                }
                // userType goes through setUserType instead of a field assignment; when the column
                // is NULL, the setter receives null.
                _result.setUserType(_cursor.isNull(_cursorIndexOfUserType) ? null : _cursor.getString(_cursorIndexOfUserType));
                if (_cursor.isNull(_cursorIndexOfUserTypeID)) {
                    _result.userTypeID = null;
                } else {
                    _result.userTypeID = _cursor.getString(_cursorIndexOfUserTypeID);
                }
                if (_cursor.isNull(_cursorIndexOfSubUserType)) {
                    _result.subUserType = null;
                } else {
                    // subUserType is read as text here while insertUser binds it with bindLong, so
                    // a stored 3 comes back as "3".
                    _result.subUserType = _cursor.getString(_cursorIndexOfSubUserType);
                }
                if (_cursor.isNull(_cursorIndexOfEmployImage)) {
                    _result.EmployImage = null;
                } else {
                    _result.EmployImage = _cursor.getString(_cursorIndexOfEmployImage);
                }
                if (_cursor.isNull(_cursorIndexOfRoleID)) {
                    _result.RoleID = null;
                } else {
                    // RoleID and UserInfoID are likewise read as text in this mapping, whereas
                    // getUser reads the same columns with getInt.
                    _result.RoleID = _cursor.getString(_cursorIndexOfRoleID);
                }
                if (_cursor.isNull(_cursorIndexOfUserInfoID)) {
                    _result.UserInfoID = null;
                } else {
                    _result.UserInfoID = _cursor.getString(_cursorIndexOfUserInfoID);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.Name = null;
                } else {
                    _result.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _result.Role = null;
                } else {
                    _result.Role = _cursor.getString(_cursorIndexOfRole);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _result.StartTime = null;
                } else {
                    _result.StartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfIsHR)) {
                    _result.IsHR = null;
                } else {
                    _result.IsHR = _cursor.getString(_cursorIndexOfIsHR);
                }
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                    _result.JobTitle = null;
                } else {
                    _result.JobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                }
                if (_cursor.isNull(_cursorIndexOfEmployeeIDPerRole)) {
                    _result.EmployeeIDPerRole = null;
                } else {
                    _result.EmployeeIDPerRole = _cursor.getString(_cursorIndexOfEmployeeIDPerRole);
                }
                if (_cursor.isNull(_cursorIndexOfUserIDPerRole)) {
                    _result.UserIDPerRole = null;
                } else {
                    _result.UserIDPerRole = _cursor.getString(_cursorIndexOfUserIDPerRole);
                }
                if (_cursor.isNull(_cursorIndexOfLocationID)) {
                    _result.LocationID = null;
                } else {
                    _result.LocationID = _cursor.getString(_cursorIndexOfLocationID);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesID)) {
                    _result.SeriesID = null;
                } else {
                    _result.SeriesID = _cursor.getString(_cursorIndexOfSeriesID);
                }
                if (_cursor.isNull(_cursorIndexOfIsAndroidAllowed)) {
                    _result.IsAndroidAllowed = null;
                } else {
                    _result.IsAndroidAllowed = _cursor.getString(_cursorIndexOfIsAndroidAllowed);
                }
                if (_cursor.isNull(_cursorIndexOfIsActive)) {
                    _result.IsActive = null;
                } else {
                    _result.IsActive = _cursor.getString(_cursorIndexOfIsActive);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _result.ImageUrl = null;
                } else {
                    _result.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
                    _result.WorkingHours = null;
                } else {
                    _result.WorkingHours = _cursor.getString(_cursorIndexOfWorkingHours);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyAutoEmail)) {
                    _result.CompanyAutoEmail = null;
                } else {
                    _result.CompanyAutoEmail = _cursor.getString(_cursorIndexOfCompanyAutoEmail);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
                    _result.CompanyEmail = null;
                } else {
                    _result.CompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
                }
            } else {
                // No row means no result object at all, so callers must handle null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and the pooled query released second, even when mapping
            // throws part way through.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public User getUser() {
        // Same single-row read as getKeys, but this time every column, including password,
        // secretKey and deviceKey, is looked up and mapped.
        final String _sql = "SELECT * FROM user limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeID");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfCompanyImage = CursorUtil.getColumnIndexOrThrow(_cursor, "companyImage");
            final int _cursorIndexOfAuthorizationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationCode");
            final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
            final int _cursorIndexOfRequestToken = CursorUtil.getColumnIndexOrThrow(_cursor, "requestToken");
            final int _cursorIndexOfRdid = CursorUtil.getColumnIndexOrThrow(_cursor, "rdid");
            final int _cursorIndexOfChangeUser = CursorUtil.getColumnIndexOrThrow(_cursor, "changeUser");
            final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "fName");
            final int _cursorIndexOfLName = CursorUtil.getColumnIndexOrThrow(_cursor, "lName");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfLoginMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMode");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfSecretKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secretKey");
            final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceKey");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfUserTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "userTypeID");
            final int _cursorIndexOfSubUserTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "subUserTypeID");
            final int _cursorIndexOfSubUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "subUserType");
            final int _cursorIndexOfEmployImage = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployImage");
            final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleID");
            final int _cursorIndexOfUserInfoID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserInfoID");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "Role");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartTime");
            final int _cursorIndexOfIsHR = CursorUtil.getColumnIndexOrThrow(_cursor, "IsHR");
            final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "JobTitle");
            final int _cursorIndexOfEmployeeIDPerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeIDPerRole");
            final int _cursorIndexOfUserIDPerRole = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIDPerRole");
            final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationID");
            final int _cursorIndexOfSeriesID = CursorUtil.getColumnIndexOrThrow(_cursor, "SeriesID");
            final int _cursorIndexOfIsAndroidAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAndroidAllowed");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
            final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkingHours");
            final int _cursorIndexOfCompanyAutoEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyAutoEmail");
            final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyEmail");
            final User _result;
            if (_cursor.moveToFirst()) {
                _result = new User();
                // id, subUserTypeID, subUserType, RoleID and UserInfoID are read with getInt and
                // no null branch, matching the way bind writes them with bindLong.
                _result.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _result.companyId = null;
                } else {
                    // companyId is read as a string here, whereas getKeys reads the same column
                    // with getInt; the value stored by insertUser is text.
                    _result.companyId = _cursor.getString(_cursorIndexOfCompanyId);
                }
                if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
                    _result.employeeID = null;
                } else {
                    _result.employeeID = _cursor.getString(_cursorIndexOfEmployeeID);
                }
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _result.password = null;
                } else {
                    _result.password = _cursor.getString(_cursorIndexOfPassword);
                }
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _result.userName = null;
                } else {
                    _result.userName = _cursor.getString(_cursorIndexOfUserName);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyImage)) {
                    _result.companyImage = null;
                } else {
                    _result.companyImage = _cursor.getString(_cursorIndexOfCompanyImage);
                }
                if (_cursor.isNull(_cursorIndexOfAuthorizationCode)) {
                    _result.authorizationCode = null;
                } else {
                    _result.authorizationCode = _cursor.getString(_cursorIndexOfAuthorizationCode);
                }
                if (_cursor.isNull(_cursorIndexOfApiKey)) {
                    _result.apiKey = null;
                } else {
                    _result.apiKey = _cursor.getString(_cursorIndexOfApiKey);
                }
                if (_cursor.isNull(_cursorIndexOfRequestToken)) {
                    _result.requestToken = null;
                } else {
                    _result.requestToken = _cursor.getString(_cursorIndexOfRequestToken);
                }
                if (_cursor.isNull(_cursorIndexOfRdid)) {
                    _result.rdid = null;
                } else {
                    // rdid is read as text here but as an int in getKeys; both read the same
                    // stored column.
                    _result.rdid = _cursor.getString(_cursorIndexOfRdid);
                }
                if (_cursor.isNull(_cursorIndexOfChangeUser)) {
                    _result.changeUser = null;
                } else {
                    _result.changeUser = _cursor.getString(_cursorIndexOfChangeUser);
                }
                if (_cursor.isNull(_cursorIndexOfFName)) {
                    _result.fName = null;
                } else {
                    _result.fName = _cursor.getString(_cursorIndexOfFName);
                }
                if (_cursor.isNull(_cursorIndexOfLName)) {
                    _result.lName = null;
                } else {
                    _result.lName = _cursor.getString(_cursorIndexOfLName);
                }
                if (_cursor.isNull(_cursorIndexOfNickName)) {
                    _result.nickName = null;
                } else {
                    _result.nickName = _cursor.getString(_cursorIndexOfNickName);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _result.email = null;
                } else {
                    _result.email = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfLoginMode)) {
                    _result.loginMode = null;
                } else {
                    _result.loginMode = _cursor.getString(_cursorIndexOfLoginMode);
                }
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _result.address = null;
                } else {
                    _result.address = _cursor.getString(_cursorIndexOfAddress);
                }
                // secretKey and deviceKey are mapped only here; this is the one reader that
                // returns them.
                if (_cursor.isNull(_cursorIndexOfSecretKey)) {
                    _result.secretKey = null;
                } else {
                    _result.secretKey = _cursor.getString(_cursorIndexOfSecretKey);
                }
                if (_cursor.isNull(_cursorIndexOfDeviceKey)) {
                    _result.deviceKey = null;
                } else {
                    _result.deviceKey = _cursor.getString(_cursorIndexOfDeviceKey);
                }
                if (_cursor.isNull(_cursorIndexOfUserType)) {
                    _result.userType = null;
                } else {
                    _result.userType = _cursor.getString(_cursorIndexOfUserType);
                }
                if (_cursor.isNull(_cursorIndexOfUserTypeID)) {
                    _result.userTypeID = null;
                } else {
                    _result.userTypeID = _cursor.getString(_cursorIndexOfUserTypeID);
                }
                _result.subUserTypeID = _cursor.getInt(_cursorIndexOfSubUserTypeID);
                _result.subUserType = _cursor.getInt(_cursorIndexOfSubUserType);
                if (_cursor.isNull(_cursorIndexOfEmployImage)) {
                    _result.EmployImage = null;
                } else {
                    _result.EmployImage = _cursor.getString(_cursorIndexOfEmployImage);
                }
                _result.RoleID = _cursor.getInt(_cursorIndexOfRoleID);
                _result.UserInfoID = _cursor.getInt(_cursorIndexOfUserInfoID);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.Name = null;
                } else {
                    _result.Name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _result.Role = null;
                } else {
                    _result.Role = _cursor.getString(_cursorIndexOfRole);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _result.StartTime = null;
                } else {
                    _result.StartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfIsHR)) {
                    _result.IsHR = null;
                } else {
                    _result.IsHR = _cursor.getString(_cursorIndexOfIsHR);
                }
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                    _result.JobTitle = null;
                } else {
                    _result.JobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                }
                if (_cursor.isNull(_cursorIndexOfEmployeeIDPerRole)) {
                    _result.EmployeeIDPerRole = null;
                } else {
                    _result.EmployeeIDPerRole = _cursor.getString(_cursorIndexOfEmployeeIDPerRole);
                }
                if (_cursor.isNull(_cursorIndexOfUserIDPerRole)) {
                    _result.UserIDPerRole = null;
                } else {
                    _result.UserIDPerRole = _cursor.getString(_cursorIndexOfUserIDPerRole);
                }
                if (_cursor.isNull(_cursorIndexOfLocationID)) {
                    _result.LocationID = null;
                } else {
                    _result.LocationID = _cursor.getString(_cursorIndexOfLocationID);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesID)) {
                    _result.SeriesID = null;
                } else {
                    _result.SeriesID = _cursor.getString(_cursorIndexOfSeriesID);
                }
                if (_cursor.isNull(_cursorIndexOfIsAndroidAllowed)) {
                    _result.IsAndroidAllowed = null;
                } else {
                    _result.IsAndroidAllowed = _cursor.getString(_cursorIndexOfIsAndroidAllowed);
                }
                if (_cursor.isNull(_cursorIndexOfIsActive)) {
                    _result.IsActive = null;
                } else {
                    _result.IsActive = _cursor.getString(_cursorIndexOfIsActive);
                }
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _result.ImageUrl = null;
                } else {
                    _result.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
                    _result.WorkingHours = null;
                } else {
                    _result.WorkingHours = _cursor.getString(_cursorIndexOfWorkingHours);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyAutoEmail)) {
                    _result.CompanyAutoEmail = null;
                } else {
                    _result.CompanyAutoEmail = _cursor.getString(_cursorIndexOfCompanyAutoEmail);
                }
                if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
                    _result.CompanyEmail = null;
                } else {
                    _result.CompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
                }
            } else {
                // An empty table gives null, just as in getKeys, so a caller right after
                // DeleteUser gets null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, including when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the type converter classes this DAO depends on; the list is empty because every column
     * is read and written as a plain String or integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
