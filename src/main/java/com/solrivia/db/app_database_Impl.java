/*
 * Defines and manages the app's local SQLite schema through Room: five tables for user profiles,
 * leave types, expense types, offline location records and offline attendance records. Room calls
 * createOpenHelper when the database is first opened. Its delegate then creates, drops or
 * validates the tables, depending on the stored version and identity hash.
 * createInvalidationTracker lists the same five tables so that observable queries are refreshed
 * when they change. The DAO accessors each build their implementation once per database instance
 * and share it across threads. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.solrivia.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solrivia.db.dao.dao_expenseDetails;
import com.solrivia.db.dao.dao_expenseDetails_Impl;
import com.solrivia.db.dao.dao_leave_request;
import com.solrivia.db.dao.dao_leave_request_Impl;
import com.solrivia.db.dao.dao_offlineAttendance;
import com.solrivia.db.dao.dao_offlineAttendance_Impl;
import com.solrivia.db.dao.dao_offlineLocation;
import com.solrivia.db.dao.dao_offlineLocation_Impl;
import com.solrivia.db.dao.doa_user;
import com.solrivia.db.dao.doa_user_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class handed to Room. Any table added to the schema must appear in
 * createAllTables, dropAllTables, onValidateSchema, the invalidation tracker list and
 * clearAllTables, or those paths fall out of step with each other.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class app_database_Impl extends app_database {
  // Each DAO field starts null and is filled lazily by its accessor below. The field is volatile
  // so that a thread reading it outside the lock sees a fully constructed object.
  private volatile doa_user _doaUser;

  private volatile dao_offlineLocation _daoOfflineLocation;

  private volatile dao_leave_request _daoLeaveRequest;

  private volatile dao_expenseDetails _daoExpenseDetails;

  private volatile dao_offlineAttendance _daoOfflineAttendance;

  // Builds the SQLite open helper that Room uses for every connection. The RoomOpenHelper callback
  // decides on open whether to create, migrate or validate the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6. On open, RoomOpenHelper compares the file's version with this number and
    // runs migrations when they differ. The two strings after the delegate are the identity hash
    // and the legacy hash, which are checked against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns declared NOT NULL here (subUserTypeID, subUserType, RoleID, UserInfoID) must
        // also be marked notNull in onValidateSchema. Otherwise validation of an existing file
        // fails even though the table was created here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` TEXT, `employeeID` TEXT, `password` TEXT, `userName` TEXT, `companyImage` TEXT, `authorizationCode` TEXT, `apiKey` TEXT, `requestToken` TEXT, `rdid` TEXT, `changeUser` TEXT, `fName` TEXT, `lName` TEXT, `nickName` TEXT, `email` TEXT, `code` TEXT, `loginMode` TEXT, `address` TEXT, `secretKey` TEXT, `deviceKey` TEXT, `userType` TEXT, `userTypeID` TEXT, `subUserTypeID` INTEGER NOT NULL, `subUserType` INTEGER NOT NULL, `EmployImage` TEXT, `RoleID` INTEGER NOT NULL, `UserInfoID` INTEGER NOT NULL, `Name` TEXT, `Role` TEXT, `StartTime` TEXT, `IsHR` TEXT, `JobTitle` TEXT, `EmployeeIDPerRole` TEXT, `UserIDPerRole` TEXT, `LocationID` TEXT, `SeriesID` TEXT, `IsAndroidAllowed` TEXT, `IsActive` TEXT, `ImageUrl` TEXT, `WorkingHours` TEXT, `CompanyAutoEmail` TEXT, `CompanyEmail` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `leavetypeDetailstable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LeaveTypeID` TEXT, `Type` TEXT, `Active` TEXT, `isCarryForward` TEXT, `isDeleted` TEXT, `totalDays` TEXT, `Notes` TEXT, `CompanyID` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expenseTypeDetailstable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TypeID` INTEGER NOT NULL, `Type` TEXT, `CompanyID` TEXT, `DateCreated` TEXT, `CreatedBy` INTEGER NOT NULL)");
        // Longitude and Latitude are REAL NOT NULL here, while isLocationMarked is a nullable
        // INTEGER. That nullability must match the TableInfo entries built for this table during
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offlineLocationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EmployeeID` TEXT, `Longitude` REAL NOT NULL, `Latitude` REAL NOT NULL, `Status` TEXT, `Address` TEXT, `DateTime` TEXT, `isLocationMarked` INTEGER, `Remarks` TEXT, `Comment` TEXT)");
        // In this table the coordinates are stored as TEXT, unlike the REAL columns in
        // offlineLocationTable. The separate _ID column is a plain NOT NULL integer, distinct from
        // the autoincrement primary key id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAttendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_ID` INTEGER NOT NULL, `EmployeeID` INTEGER NOT NULL, `CheckTime` TEXT, `CheckType` TEXT, `Latitude` TEXT, `Longitude` TEXT, `LocationAddress` TEXT, `Remarks` TEXT, `AddedBy` TEXT, `Gateway` TEXT, `IsRemoteTimeIn` INTEGER NOT NULL)");
        // Room keeps one row here, with id 42, holding the schema identity hash. On later opens it
        // reads the row back and compares it with the hash passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row rather than adding a second one, so
        // re-running creation after a destructive migration leaves exactly one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85f4bb094a59be92c0e3f94e6ac7a36a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration. No foreign keys are declared, so
        // the order of these drops does not matter. room_master_table is not dropped here; it is
        // rewritten by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `leavetypeDetailstable`");
        _db.execSQL("DROP TABLE IF EXISTS `expenseTypeDetailstable`");
        _db.execSQL("DROP TABLE IF EXISTS `offlineLocationTable`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineAttendance`");
        // mCallbacks is null when no RoomDatabase.Callback was registered, so the loop is skipped
        // rather than throwing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and callbacks run,
        // because both may issue queries through the database object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS sync triggers before migrations alter tables. Room recreates them
      // afterwards as part of its normal open path.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migration, because this schema declares no FTS or view objects
      // that would need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations to confirm the migrated file matches what the entities expect.
      // Each table's expected TableInfo is compared with TableInfo.read from the live database,
      // and the first mismatch is returned. RoomOpenHelper then throws with the returned message,
      // so the app fails on open instead of running against a wrong schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 42 equals the number of user columns put below. The Column arguments
        // are name, SQL type affinity, notNull, primary-key position (1 for id, 0 for non-key
        // columns), default value, and the source flag.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(42);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("employeeID", new TableInfo.Column("employeeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("companyImage", new TableInfo.Column("companyImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("authorizationCode", new TableInfo.Column("authorizationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("apiKey", new TableInfo.Column("apiKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("requestToken", new TableInfo.Column("requestToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("rdid", new TableInfo.Column("rdid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("changeUser", new TableInfo.Column("changeUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fName", new TableInfo.Column("fName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lName", new TableInfo.Column("lName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("loginMode", new TableInfo.Column("loginMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("secretKey", new TableInfo.Column("secretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userTypeID", new TableInfo.Column("userTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subUserTypeID", new TableInfo.Column("subUserTypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subUserType", new TableInfo.Column("subUserType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("EmployImage", new TableInfo.Column("EmployImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("RoleID", new TableInfo.Column("RoleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("UserInfoID", new TableInfo.Column("UserInfoID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("Role", new TableInfo.Column("Role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("IsHR", new TableInfo.Column("IsHR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("JobTitle", new TableInfo.Column("JobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("EmployeeIDPerRole", new TableInfo.Column("EmployeeIDPerRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("UserIDPerRole", new TableInfo.Column("UserIDPerRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("LocationID", new TableInfo.Column("LocationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("SeriesID", new TableInfo.Column("SeriesID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("IsAndroidAllowed", new TableInfo.Column("IsAndroidAllowed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("IsActive", new TableInfo.Column("IsActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("WorkingHours", new TableInfo.Column("WorkingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("CompanyAutoEmail", new TableInfo.Column("CompanyAutoEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("CompanyEmail", new TableInfo.Column("CompanyEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The user table has no foreign keys or indices. TableInfo.equals compares these sets as
        // well as the columns, so an index added to the file by hand would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // The message names the table and its entity class, then prints the expected and found
        // TableInfo side by side, so a failed migration shows exactly which column differs.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.solrivia.db.db_models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Nine leave-type columns, all nullable TEXT apart from the autoincrement id. They are
        // checked the same way as the user table.
        final HashMap<String, TableInfo.Column> _columnsLeavetypeDetailstable = new HashMap<String, TableInfo.Column>(9);
        _columnsLeavetypeDetailstable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("LeaveTypeID", new TableInfo.Column("LeaveTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("Active", new TableInfo.Column("Active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("isCarryForward", new TableInfo.Column("isCarryForward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("isDeleted", new TableInfo.Column("isDeleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("totalDays", new TableInfo.Column("totalDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("Notes", new TableInfo.Column("Notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeavetypeDetailstable.put("CompanyID", new TableInfo.Column("CompanyID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeavetypeDetailstable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeavetypeDetailstable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeavetypeDetailstable = new TableInfo("leavetypeDetailstable", _columnsLeavetypeDetailstable, _foreignKeysLeavetypeDetailstable, _indicesLeavetypeDetailstable);
        final TableInfo _existingLeavetypeDetailstable = TableInfo.read(_db, "leavetypeDetailstable");
        if (! _infoLeavetypeDetailstable.equals(_existingLeavetypeDetailstable)) {
          return new RoomOpenHelper.ValidationResult(false, "leavetypeDetailstable(com.solrivia.db.db_models.LeaveTypeDetailsTable).\n"
                  + " Expected:\n" + _infoLeavetypeDetailstable + "\n"
                  + " Found:\n" + _existingLeavetypeDetailstable);
        }
        // Six expense-type columns. TypeID and CreatedBy are NOT NULL integers and must stay
        // notNull true to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsExpenseTypeDetailstable = new HashMap<String, TableInfo.Column>(6);
        _columnsExpenseTypeDetailstable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTypeDetailstable.put("TypeID", new TableInfo.Column("TypeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTypeDetailstable.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTypeDetailstable.put("CompanyID", new TableInfo.Column("CompanyID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTypeDetailstable.put("DateCreated", new TableInfo.Column("DateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTypeDetailstable.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseTypeDetailstable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseTypeDetailstable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenseTypeDetailstable = new TableInfo("expenseTypeDetailstable", _columnsExpenseTypeDetailstable, _foreignKeysExpenseTypeDetailstable, _indicesExpenseTypeDetailstable);
        final TableInfo _existingExpenseTypeDetailstable = TableInfo.read(_db, "expenseTypeDetailstable");
        if (! _infoExpenseTypeDetailstable.equals(_existingExpenseTypeDetailstable)) {
          return new RoomOpenHelper.ValidationResult(false, "expenseTypeDetailstable(com.solrivia.db.db_models.ExpenseTypeDetailsTable).\n"
                  + " Expected:\n" + _infoExpenseTypeDetailstable + "\n"
                  + " Found:\n" + _existingExpenseTypeDetailstable);
        }
        // Ten offline-location columns. The REAL coordinates are notNull here, mirroring the NOT
        // NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsOfflineLocationTable = new HashMap<String, TableInfo.Column>(10);
        _columnsOfflineLocationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("EmployeeID", new TableInfo.Column("EmployeeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("DateTime", new TableInfo.Column("DateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches the nullable INTEGER declared for isLocationMarked. Changing
        // either side alone would make every open after a migration fail validation.
        _columnsOfflineLocationTable.put("isLocationMarked", new TableInfo.Column("isLocationMarked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineLocationTable.put("Comment", new TableInfo.Column("Comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineLocationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineLocationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineLocationTable = new TableInfo("offlineLocationTable", _columnsOfflineLocationTable, _foreignKeysOfflineLocationTable, _indicesOfflineLocationTable);
        final TableInfo _existingOfflineLocationTable = TableInfo.read(_db, "offlineLocationTable");
        if (! _infoOfflineLocationTable.equals(_existingOfflineLocationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "offlineLocationTable(com.solrivia.db.db_models.OfflineLocationDataTable).\n"
                  + " Expected:\n" + _infoOfflineLocationTable + "\n"
                  + " Found:\n" + _existingOfflineLocationTable);
        }
        // Twelve attendance columns, including IsRemoteTimeIn as a NOT NULL integer and the
        // coordinates as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOfflineAttendance = new HashMap<String, TableInfo.Column>(12);
        _columnsOfflineAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("_ID", new TableInfo.Column("_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("EmployeeID", new TableInfo.Column("EmployeeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("CheckTime", new TableInfo.Column("CheckTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("CheckType", new TableInfo.Column("CheckType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("LocationAddress", new TableInfo.Column("LocationAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("AddedBy", new TableInfo.Column("AddedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("Gateway", new TableInfo.Column("Gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttendance.put("IsRemoteTimeIn", new TableInfo.Column("IsRemoteTimeIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAttendance = new TableInfo("OfflineAttendance", _columnsOfflineAttendance, _foreignKeysOfflineAttendance, _indicesOfflineAttendance);
        final TableInfo _existingOfflineAttendance = TableInfo.read(_db, "OfflineAttendance");
        if (! _infoOfflineAttendance.equals(_existingOfflineAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAttendance(com.solrivia.db.db_models.OfflineAttendance).\n"
                  + " Expected:\n" + _infoOfflineAttendance + "\n"
                  + " Found:\n" + _existingOfflineAttendance);
        }
        // All five tables match, so Room proceeds with the open. The null message is only read on
        // failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "85f4bb094a59be92c0e3f94e6ac7a36a", "f943eff95c5156fc626849093993f379");
    // A null configuration.name gives an in-memory database in SQLiteOpenHelper; otherwise this is
    // the file name on disk. The callback above is what ties version handling to this helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder configuration. The default factory wraps the
    // framework SQLiteOpenHelper, so the same schema logic runs whichever factory is supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
    // therefore watches only the five table names listed after them, which must match the real
    // table names exactly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","leavetypeDetailstable","expenseTypeDetailstable","offlineLocationTable","OfflineAttendance");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries. The
    // bulk delete and VACUUM below can take noticeable time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so readers never see some tables cleared and
      // others not. The invalidation tracker is notified when the transaction ends.
      super.beginTransaction();
      // DELETE clears rows but not SQLite's AUTOINCREMENT counters. If user ids had reached 5, the
      // next insert after clearing gets id 6, not 1.
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `leavetypeDetailstable`");
      _db.execSQL("DELETE FROM `expenseTypeDetailstable`");
      _db.execSQL("DELETE FROM `offlineLocationTable`");
      _db.execSQL("DELETE FROM `OfflineAttendance`");
      // Only a successful pass marks the transaction successful. If any delete throws,
      // endTransaction in finally rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a rollback. A FULL checkpoint copies the write-ahead log back into the
      // main file, so the following VACUUM can shrink that file. The returned cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call was made within an
      // outer transaction still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(doa_user.class, doa_user_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_offlineLocation.class, dao_offlineLocation_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_leave_request.class, dao_leave_request_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_expenseDetails.class, dao_expenseDetails_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_offlineAttendance.class, dao_offlineAttendance_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs, so Room has nothing to instantiate or match
    // against the specs map.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so moving from an older version to version 6 relies only on
    // migrations or destructive fallback set in the builder configuration.
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read serves the common case cheaply. The second null
  // check inside the lock stops two threads from each building an instance, so every caller shares
  // one doa_user_Impl tied to this database.
  @Override
  public doa_user userDao() {
    if (_doaUser != null) {
      return _doaUser;
    } else {
      synchronized(this) {
        if(_doaUser == null) {
          _doaUser = new doa_user_Impl(this);
        }
        return _doaUser;
      }
    }
  }

  // Same lazy single-instance pattern as userDao, locking on this database object for
  // dao_offlineLocation.
  @Override
  public dao_offlineLocation offlineLocation() {
    if (_daoOfflineLocation != null) {
      return _daoOfflineLocation;
    } else {
      synchronized(this) {
        if(_daoOfflineLocation == null) {
          _daoOfflineLocation = new dao_offlineLocation_Impl(this);
        }
        return _daoOfflineLocation;
      }
    }
  }

  // Returns the shared dao_leave_request implementation, created on first call under the same lock
  // as the other accessors.
  @Override
  public dao_leave_request leaveRequestTypeDao() {
    if (_daoLeaveRequest != null) {
      return _daoLeaveRequest;
    } else {
      synchronized(this) {
        if(_daoLeaveRequest == null) {
          _daoLeaveRequest = new dao_leave_request_Impl(this);
        }
        return _daoLeaveRequest;
      }
    }
  }

  // Lazily creates one dao_expenseDetails_Impl. Because every accessor synchronises on this,
  // first-time creation of different DAOs is serialised, which is harmless since construction is
  // cheap.
  @Override
  public dao_expenseDetails expenseDetailDao() {
    if (_daoExpenseDetails != null) {
      return _daoExpenseDetails;
    } else {
      synchronized(this) {
        if(_daoExpenseDetails == null) {
          _daoExpenseDetails = new dao_expenseDetails_Impl(this);
        }
        return _daoExpenseDetails;
      }
    }
  }

  // Last accessor, following the same pattern. After the first call returns, the volatile field
  // lets later calls skip the lock entirely.
  @Override
  public dao_offlineAttendance offlineAttendance() {
    if (_daoOfflineAttendance != null) {
      return _daoOfflineAttendance;
    } else {
      synchronized(this) {
        if(_daoOfflineAttendance == null) {
          _daoOfflineAttendance = new dao_offlineAttendance_Impl(this);
        }
        return _daoOfflineAttendance;
      }
    }
  }
}
