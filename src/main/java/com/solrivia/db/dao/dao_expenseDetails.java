/*
 * Declares stored expense-type operations: bulk insert, wiping the whole table, and reading every
 * row.
 */
package com.solrivia.db.dao;

import com.solrivia.db.db_models.ExpenseTypeDetailsTable;

import java.util.List;

public interface dao_expenseDetails {

    void insertAll(List<ExpenseTypeDetailsTable> expenseTypeDetailsTable);


    void deleteALL();

    List<ExpenseTypeDetailsTable> getExpenseType();
}
