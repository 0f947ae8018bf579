/*
 * Keeps offline location points in the SQLite table offlineLocationTable through Room.
 * insertLatLong writes one OfflineLocationDataTable, DeleteOfflineLocationTable empties the table,
 * and getOfflineLocationDataTableList reads every row into OfflineLocationModel objects. Inserts
 * go through a reusable insertion adapter whose bind maps ten entity fields onto an INSERT OR
 * REPLACE statement. The delete reuses one shared statement acquired and released per call, and
 * each write runs in its own transaction. Longitude and latitude are stored as doubles; the id and
 * location flag are integers and the rest are text.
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

import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.models.OfflineLocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class dao_offlineLocation_Impl implements dao_offlineLocation {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; bind fills the placeholders for each
   * OfflineLocationDataTable passed in.
   */
  private final EntityInsertionAdapter<OfflineLocationDataTable> __insertionAdapterOfOfflineLocationDataTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOfflineLocationTable;

  public dao_offlineLocation_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineLocationDataTable = new EntityInsertionAdapter<OfflineLocationDataTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL by nullif, so a new point is not stored with key 0. Longitude
        // precedes Latitude in the column list, so it binds to index 3 and latitude to 4.
        return "INSERT OR REPLACE INTO `offlineLocationTable` (`id`,`EmployeeID`,`Longitude`,`Latitude`,`Status`,`Address`,`DateTime`,`isLocationMarked`,`Remarks`,`Comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineLocationDataTable value) {
        stmt.bindLong(1, value.id);
        // Nullable strings are bound as SQL NULL when absent rather than passed to bindString.
        if (value.EmployeeID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.EmployeeID);
        }
        // Coordinates go through bindDouble with no null branch, so these two columns never
        // receive NULL from this adapter.
        stmt.bindDouble(3, value.longitude);
        stmt.bindDouble(4, value.latitude);
        if (value.Status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Status);
        }
        if (value.address == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.address);
        }
        if (value.DateTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.DateTime);
        }
        // isLocationMarked is a nullable Boolean with three outcomes: null is stored as NULL in
        // column 8, true as 1 and false as 0.
        final Integer _tmp;
        if (value.isLocationMarked == null) {
          _tmp = null;
        } else {
          _tmp = value.isLocationMarked ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.Remarks == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.Remarks);
        }
        if (value.comment == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.comment);
        }
      }
    };
    // No WHERE clause and no arguments, so one compiled statement can serve every
    // DeleteOfflineLocationTable call.
    this.__preparedStmtOfDeleteOfflineLocationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM offlineLocationTable";
        return _query;
      }
    };
  }

  @Override
  public void insertLatLong(final OfflineLocationDataTable offlineLocationDataTable) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineLocationDataTable.insert(offlineLocationDataTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteOfflineLocationTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released last in the finally block, so it goes back even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfflineLocationTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is ignored, so an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOfflineLocationTable.release(_stmt);
    }
  }

  @Override
  public List<OfflineLocationModel> getOfflineLocationDataTableList() {
    final String _sql = "Select * From offlineLocationTable";
    // Pooled query with zero bind arguments, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false takes the cursor without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name and throws if the column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeID = CursorUtil.getColumnIndexOrThrow(_cursor, "EmployeeID");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTime");
      final int _cursorIndexOfIsLocationMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationMarked");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "Remarks");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "Comment");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<OfflineLocationModel> _result = new ArrayList<OfflineLocationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineLocationModel _item;
        _item = new OfflineLocationModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfEmployeeID)) {
          _item.EmployeeID = null;
        } else {
          _item.EmployeeID = _cursor.getString(_cursorIndexOfEmployeeID);
        }
        // Read with getDouble and no null check, matching the bind, which always writes a double
        // here.
        _item.Longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.Latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.Status = null;
        } else {
          _item.Status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.Address = null;
        } else {
          _item.Address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _item.DateTime = null;
        } else {
          _item.DateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final boolean _tmpIsLocationMarked;
        final int _tmp;
        // Any nonzero integer becomes true, so the model flag is always set to true or false and
        // never null.
        _tmp = _cursor.getInt(_cursorIndexOfIsLocationMarked);
        _tmpIsLocationMarked = _tmp != 0;
        _item.isLocationMarked = _tmpIsLocationMarked;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _item.Remarks = null;
        } else {
          _item.Remarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.Comment = null;
        } else {
          _item.Comment = _cursor.getString(_cursorIndexOfComment);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and then the pooled query released, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column here is bound and read with built-in string, number and boolean
   * handling, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
