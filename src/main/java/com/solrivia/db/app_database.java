/*
 * Keeps one Room database per process and hands out a DAO for each of the five entity tables
 * through the abstract accessors that Room implements. getInstance builds the database on the
 * first call and returns the same object on every later call, so all callers share one database
 * object. Callers chain through it, as in getInstance(ctx).userDao().getUser().
 */
package com.solrivia.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solrivia.db.dao.dao_expenseDetails;
import com.solrivia.db.dao.dao_leave_request;
import com.solrivia.db.dao.dao_offlineAttendance;
import com.solrivia.db.dao.dao_offlineLocation;
import com.solrivia.db.dao.doa_user;
import com.solrivia.db.db_models.ExpenseTypeDetailsTable;
import com.solrivia.db.db_models.LeaveTypeDetailsTable;
import com.solrivia.db.db_models.OfflineAttendance;
import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.db.db_models.User;

/**
 * The app's Room database. Room.databaseBuilder loads the generated app_database_Impl by name.
 * Every DAO call in the app runs on the caller's (main) thread, so main-thread queries are allowed.
 */
@Database(entities = {User.class, LeaveTypeDetailsTable.class, ExpenseTypeDetailsTable.class,
        OfflineLocationDataTable.class, OfflineAttendance.class}, version = 6, exportSchema = false)
public abstract class app_database extends RoomDatabase {

    private static final String DB_NAME = "app_database";

    // volatile so that a thread reading instance without taking the lock sees a fully built
    // database, never a half-published one.
    private static volatile app_database instance;

    public abstract doa_user userDao();

    public abstract dao_offlineLocation offlineLocation();

    public abstract dao_leave_request leaveRequestTypeDao();

    public abstract dao_expenseDetails expenseDetailDao();

    public abstract dao_offlineAttendance offlineAttendance();

    public static app_database getInstance(Context context) {
        // The outer check skips the lock once the database exists; the inner check stops a thread
        // that was waiting on the lock from building a second one.
        if (instance == null) {
            synchronized (app_database.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not keep an Activity
                    // alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), app_database.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
