/*
 * Implements the leave-type DAO on Room over leavetypeDetailstable. Rows go in as
 * LeaveTypeDetailsTable entities, with every field except id bound as text, and come back out as
 * LeaveTypeDetail models, with several of those text columns read as integers or booleans.
 * insertAll and deleteALL each run in their own transaction. getLeaveTypes maps each cursor row
 * into a new model through its setters.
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

import com.solrivia.db.db_models.LeaveTypeDetailsTable;
import com.solrivia.models.LeaveTypeDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class dao_leave_request_Impl implements dao_leave_request {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LeaveTypeDetailsTable> __insertionAdapterOfLeaveTypeDetailsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  public dao_leave_request_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaveTypeDetailsTable = new EntityInsertionAdapter<LeaveTypeDetailsTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero id into NULL. The nine placeholders match the nine columns in order.
        return "INSERT OR ABORT INTO `leavetypeDetailstable` (`id`,`LeaveTypeID`,`Type`,`Active`,`isCarryForward`,`isDeleted`,`totalDays`,`Notes`,`CompanyID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaveTypeDetailsTable value) {
        // Every column except id is bound as a string or as NULL, including LeaveTypeID, Active,
        // totalDays and CompanyID, which the reader turns back into numbers.
        stmt.bindLong(1, value.id);
        if (value.LeaveTypeID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.LeaveTypeID);
        }
        if (value.Type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Type);
        }
        if (value.Active == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Active);
        }
        if (value.isCarryForward == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.isCarryForward);
        }
        if (value.isDeleted == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.isDeleted);
        }
        if (value.totalDays == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.totalDays);
        }
        if (value.Notes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Notes);
        }
        if (value.CompanyID == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.CompanyID);
        }
      }
    };
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM leavetypeDetailstable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<LeaveTypeDetailsTable> leaveTypeDetailsTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row aborts, setTransactionSuccessful is skipped and the whole batch rolls back.
      __insertionAdapterOfLeaveTypeDetailsTable.insert(leaveTypeDetailsTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALL() {
    __db.assertNotSuspendingTransaction();
    // The reusable statement is released in finally, so later calls can reuse it even after a
    // failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  @Override
  public List<LeaveTypeDetail> getLeaveTypes() {
    final String _sql = "SELECT  * FROM leavetypeDetailstable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // An empty table gives an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLeaveTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "LeaveTypeID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "Active");
      final int _cursorIndexOfIsCarryForward = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarryForward");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfTotalDays = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDays");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "Notes");
      final int _cursorIndexOfCompanyID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyID");
      final List<LeaveTypeDetail> _result = new ArrayList<LeaveTypeDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeaveTypeDetail _item;
        _item = new LeaveTypeDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is set straight on the field; every other value goes through a setter.
        _item.id = _tmpId;
        final int _tmpLeaveTypeID;
        // LeaveTypeID was stored as text and is read with getInt, using SQLite's conversion of
        // numeric text: a stored "7" reads as 7.
        _tmpLeaveTypeID = _cursor.getInt(_cursorIndexOfLeaveTypeID);
        _item.setLeaveTypeID(_tmpLeaveTypeID);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero integer means true: a stored "1" reads as 1 and gives true, and "0" gives
        // false. The same rule covers isCarryForward and isDeleted below.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final boolean _tmpCarryForward;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarryForward);
        _tmpCarryForward = _tmp_1 != 0;
        _item.setCarryForward(_tmpCarryForward);
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpDeleted = _tmp_2 != 0;
        _item.setDeleted(_tmpDeleted);
        final int _tmpTotalDays;
        // totalDays is stored as text and read as an int, so "12" becomes 12.
        _tmpTotalDays = _cursor.getInt(_cursorIndexOfTotalDays);
        _item.setTotalDays(_tmpTotalDays);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final int _tmpCompanyID;
        // CompanyID is text on insert but is read back as an int here.
        _tmpCompanyID = _cursor.getInt(_cursorIndexOfCompanyID);
        _item.setCompanyID(_tmpCompanyID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
