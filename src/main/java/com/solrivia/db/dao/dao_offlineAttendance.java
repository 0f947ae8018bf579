/*
 * Declares offline attendance storage: insert one OfflineAttendance entity, delete with no
 * arguments, and read back OfflineAttendanceModel items.
 */
package com.solrivia.db.dao;

import com.solrivia.db.db_models.OfflineAttendance;
import com.solrivia.models.eSmsModels.OfflineAttendanceModel;

import java.util.List;

public interface dao_offlineAttendance {

    void insertOfflineAttendance(OfflineAttendance offlineAttendance);

    void deleteOfflineAttendance();

    List<OfflineAttendanceModel> getOfflineAttendance();
}
