/*
 * Declares leave-type storage: bulk insert of table rows, wiping the table, and reading rows back
 * as LeaveTypeDetail models.
 */
package com.solrivia.db.dao;

import com.solrivia.db.db_models.LeaveTypeDetailsTable;
import com.solrivia.models.LeaveTypeDetail;

import java.util.List;

public interface dao_leave_request {

    void insertAll(List<LeaveTypeDetailsTable> leaveTypeDetailsTables);

    void deleteALL();

    List<LeaveTypeDetail> getLeaveTypes();
}
