/*
 * Implements the expense-type DAO on a Room database over expenseTypeDetailstable. The constructor
 * builds an insertion adapter and a reusable delete statement once, and the three methods share
 * them. insertAll and deleteALL each run in their own transaction, and getExpenseType runs a plain
 * select and maps each cursor row onto a new ExpenseTypeDetailsTable. Replacing the list takes
 * deleteALL and then insertAll as two separate transactions, so a read between them sees an empty
 * table.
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

import com.solrivia.db.db_models.ExpenseTypeDetailsTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class dao_expenseDetails_Impl implements dao_expenseDetails {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExpenseTypeDetailsTable> __insertionAdapterOfExpenseTypeDetailsTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  public dao_expenseDetails_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseTypeDetailsTable = new EntityInsertionAdapter<ExpenseTypeDetailsTable>(__db) {
      @Override
      public String createQuery() {
        // nullif inserts a zero id as NULL instead of 0. OR ABORT makes a constraint conflict fail
        // the statement with an exception.
        return "INSERT OR ABORT INTO `expenseTypeDetailstable` (`id`,`TypeID`,`Type`,`CompanyID`,`DateCreated`,`CreatedBy`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpenseTypeDetailsTable value) {
        // Positions 1 to 6 follow the column list in createQuery, so reordering one side without
        // the other stores values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.TypeID);
        // Null strings are bound as SQL NULL; the int fields id, TypeID and CreatedBy are always
        // bound as numbers.
        if (value.Type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Type);
        }
        if (value.CompanyID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.CompanyID);
        }
        if (value.DateCreated == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.DateCreated);
        }
        stmt.bindLong(6, value.CreatedBy);
      }
    };
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM expenseTypeDetailstable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ExpenseTypeDetailsTable> expenseTypeDetailsTable) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already inserted.
      __insertionAdapterOfExpenseTypeDetailsTable.insert(expenseTypeDetailsTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALL() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, so it is returned for reuse even if the delete
    // throws.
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
  public List<ExpenseTypeDetailsTable> getExpenseType() {
    final String _sql = "SELECT  * FROM expenseTypeDetailstable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed. An empty table yields an empty list, not null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "TypeID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfCompanyID = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyID");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "DateCreated");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final List<ExpenseTypeDetailsTable> _result = new ArrayList<ExpenseTypeDetailsTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExpenseTypeDetailsTable _item;
        _item = new ExpenseTypeDetailsTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpTypeID;
        _tmpTypeID = _cursor.getInt(_cursorIndexOfTypeID);
        _item.TypeID = _tmpTypeID;
        final String _tmpType;
        // A NULL column becomes a null Java string, the same for CompanyID and DateCreated below.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.Type = _tmpType;
        final String _tmpCompanyID;
        if (_cursor.isNull(_cursorIndexOfCompanyID)) {
          _tmpCompanyID = null;
        } else {
          _tmpCompanyID = _cursor.getString(_cursorIndexOfCompanyID);
        }
        _item.CompanyID = _tmpCompanyID;
        final String _tmpDateCreated;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDateCreated = null;
        } else {
          _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _item.DateCreated = _tmpDateCreated;
        final int _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
        _item.CreatedBy = _tmpCreatedBy;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
