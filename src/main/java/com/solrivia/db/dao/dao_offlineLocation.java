/*
 * Declares the operations on stored offline location points: insert one OfflineLocationDataTable,
 * delete them all, and list them as OfflineLocationModel objects.
 */
package com.solrivia.db.dao;

import com.solrivia.db.db_models.OfflineLocationDataTable;
import com.solrivia.models.OfflineLocationModel;

import java.util.List;

public interface dao_offlineLocation {

    void insertLatLong(OfflineLocationDataTable offlineLocationDataTable);

    public void DeleteOfflineLocationTable();

    List<OfflineLocationModel> getOfflineLocationDataTableList();
}
