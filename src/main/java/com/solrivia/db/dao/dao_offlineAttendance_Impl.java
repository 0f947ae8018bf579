/*
 * Stores, lists and clears offline attendance records in the SQLite table OfflineAttendance
 * through Room. Inserts go through one reusable insertion adapter. Its bind method maps the twelve
 * fields of an OfflineAttendance onto an INSERT OR REPLACE statement. The read path maps each row
 * into a separate OfflineAttendanceModel class rather than back into the entity. Each write runs
 * in its own transaction, and the delete reuses one shared statement that is acquired and released
 * around every call. All three operations use the RoomDatabase passed to the constructor and first
 * check they are not inside a suspending transaction.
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

import com.solrivia.db.db_models.OfflineAttendance;
import com.solrivia.models.eSmsModels.OfflineAttendanceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class dao_offlineAttendance_Impl implements dao_offlineAttendance {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; its SQL comes from createQuery and bind fills the
   * placeholders for each entity passed in.
   */
  private final EntityInsertionAdapter<OfflineAttendance> __insertionAdapterOfOfflineAttendance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineAttendance;

  public dao_offlineAttendance_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineAttendance = new EntityInsertionAdapter<OfflineAttendance>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity that was never given an id is not
        // written with key 0. Any other id is written as given, and OR REPLACE deletes and
        // replaces a row that clashes on a unique constraint instead of failing. The placeholder
        // order must match the column list and the bind indexes below.
        return "INSERT OR REPLACE INTO `OfflineAttendance` (`id`,`_ID`,`EmployeeID`,`CheckTime`,`CheckType`,`Latitude`,`Longitude`,`LocationAddress`,`Remarks`,`AddedBy`,`Gateway`,`IsRemoteTimeIn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineAttendance value) {
        // Bind indexes are 1-based and follow the column order in createQuery, so 1 is id and 12
        // is IsRemoteTimeIn; adding a column means shifting both together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.get_ID());
        stmt.bindLong(3, value.getEmployeeID());
        // Each nullable string is bound as SQL NULL when absent rather than handed to bindString,
        // so a missing value is stored as NULL.
        if (value.getCheckTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckTime());
        }
        if (value.getCheckType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckType());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getLocationAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationAddress());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemarks());
        }
        if (value.getAddedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddedBy());
        }
        if (value.getGateway() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGateway());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; getOfflineAttendance
        // reads any nonzero value back as true.
        _tmp = value.IsRemoteTimeIn ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    // The SQL has no WHERE clause and no arguments, so one compiled statement can serve every
    // deleteOfflineAttendance call.
    this.__preparedStmtOfDeleteOfflineAttendance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM OfflineAttendance";
        return _query;
      }
    };
  }

  @Override
  public void insertOfflineAttendance(final OfflineAttendance offlineAttendance) {
    // Room check that this blocking call is not made from inside a suspending transaction on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineAttendance.insert(offlineAttendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOfflineAttendance() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is released last in the finally block,
    // so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineAttendance.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned row count is ignored, so deleting from an empty table is
      // not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfflineAttendance.release(_stmt);
    }
  }

  @Override
  public List<OfflineAttendanceModel> getOfflineAttendance() {
    // Columns are looked up by name below rather than by position in the SELECT * result.
    final String _sql = "Select * From OfflineAttendance";
    // Pooled query object with zero bind arguments; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false takes the cursor as returned without copying it, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks a named column, instead of yielding an index of -1 that later
      // reads would trip on.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOf_ID = CursorUtil.getColumnIndexOrThrow(_cursor, "_ID");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckTime");
      final int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckType");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationAddress");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedBy");
      final int _cursorIndexOfGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "Gateway");
      final int _cursorIndexOfIsRemoteTimeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "IsRemoteTimeIn");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<OfflineAttendanceModel> _result = new ArrayList<OfflineAttendanceModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineAttendanceModel _item;
        _item = new OfflineAttendanceModel();
        // The fields are copied into an OfflineAttendanceModel, not into the OfflineAttendance
        // entity used for inserts.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final int _tmp__ID;
        _tmp__ID = _cursor.getInt(_cursorIndexOf_ID);
        _item.set_ID(_tmp__ID);
        final int _tmpEmployeeID;
        _tmpEmployeeID = _cursor.getInt(_cursorIndexOfEmployeeID);
        _item.setEmployeeID(_tmpEmployeeID);
        final String _tmpCheckTime;
        // isNull is checked first so a NULL column reaches the model as null.
        if (_cursor.isNull(_cursorIndexOfCheckTime)) {
          _tmpCheckTime = null;
        } else {
          _tmpCheckTime = _cursor.getString(_cursorIndexOfCheckTime);
        }
        _item.setCheckTime(_tmpCheckTime);
        final String _tmpCheckType;
        if (_cursor.isNull(_cursorIndexOfCheckType)) {
          _tmpCheckType = null;
        } else {
          _tmpCheckType = _cursor.getString(_cursorIndexOfCheckType);
        }
        _item.setCheckType(_tmpCheckType);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item.setLocationAddress(_tmpLocationAddress);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final String _tmpAddedBy;
        if (_cursor.isNull(_cursorIndexOfAddedBy)) {
          _tmpAddedBy = null;
        } else {
          _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        }
        _item.setAddedBy(_tmpAddedBy);
        final String _tmpGateway;
        if (_cursor.isNull(_cursorIndexOfGateway)) {
          _tmpGateway = null;
        } else {
          _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
        }
        _item.setGateway(_tmpGateway);
        final boolean _tmpIsRemoteTimeIn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemoteTimeIn);
        _tmpIsRemoteTimeIn = _tmp != 0;
        _item.IsRemoteTimeIn = _tmpIsRemoteTimeIn;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released; both happen even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here is bound and read with built-in string,
   * integer and boolean handling, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
